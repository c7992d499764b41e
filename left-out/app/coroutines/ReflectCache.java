/*
 * Holds a shared QuoteController built from three null methods, plus a static cachedMethods slot
 * that starts null.
 */
package app.coroutines;

import app.util.QuoteController;

import java.lang.reflect.Method;

public abstract class ReflectCache {
  public static final QuoteController
      emptyMethods =
      new QuoteController((Method) null, (Method) null, (Method) null);
  public static QuoteController cachedMethods;
}

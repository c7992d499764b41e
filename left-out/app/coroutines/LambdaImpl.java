/*
 * Base for suspend lambdas with a fixed arity of 2. Its toString names the function interface when
 * the lambda has no completion.
 */
package app.coroutines;

import coroutines.Continuation;
import app.functions.Lambda;

public abstract class LambdaImpl extends ContinuationImpl implements Lambda {

  public final int arity;

  public LambdaImpl(Continuation completion) {
    super(completion);
    arity = 2;
  }

  @Override
  public final int getArity() {
    return arity;
  }

  @Override
  public final String toString() {
    // Only a lambda without a completion gets this rendering, e.g.
    // kotlin.jvm.functions.Function2<...> prints as Function2<...>.
    if (completion == null) {
            String obj = getClass().getGenericInterfaces()[0].toString();
            // Drop the "kotlin.jvm.functions." prefix (21 characters).
           String ol = obj.startsWith("kotlin.jvm.functions.") ? obj.substring(21) : obj;
            com.google.android.material.timepicker.RecentAppsAndPatterns.n(ol,
                "renderLambdaToString(this)");
      return ol;
    }
    return super.toString();
  }
}

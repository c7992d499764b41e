/*
 * Context holding no elements, shared as a single INSTANCE. fold returns the initial value
 * untouched, get finds nothing, minusKey returns itself, and plus returns the other context, which
 * makes it the identity for plus. FoldOperation tests for emptiness by reference against INSTANCE,
 * so any other instance of this class would not be recognized as empty there.
 */
package coroutines;

import com.google.android.material.timepicker.RecentAppsAndPatterns;

import java.io.Serializable;

import functions.SwipeTileView;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override // coroutines.CoroutineContext
    public final Object fold(Object obj, SwipeTileView swipeTileView) {
        return obj;
    }

    @Override // coroutines.CoroutineContext
    public final ContextElement get(ContextKey contextKey) {
        RecentAppsAndPatterns.o(contextKey, "key");
        return null;
    }

    @Override // coroutines.CoroutineContext
    public final CoroutineContext minusKey(ContextKey contextKey) {
        RecentAppsAndPatterns.o(contextKey, "key");
        return this;
    }

    @Override // coroutines.CoroutineContext
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        RecentAppsAndPatterns.o(coroutineContext, "context");
        return coroutineContext;
    }

    public final int hashCode() {
        return 0;
    }

    public final String toString() {
        return "EmptyCoroutineContext";
    }
}

/*
 * A context element that also acts as a context holding only itself, identified by the key it is
 * given. fold makes exactly one combine call, on the initial value and this element; for example,
 * CONCAT_ELEMENTS on "" yields this element's toString. get and minusKey delegate to
 * ContextDefaults, and plus passes this and the other context to RecentAppsAndPatterns.N.
 */
package coroutines;

import com.google.android.material.timepicker.RecentAppsAndPatterns;

import defaults.ContextDefaults;

import functions.SwipeTileView;

public abstract class AbstractContextElement implements ContextElement {
    public final ContextKey key;

    public AbstractContextElement(ContextKey key) {
        this.key = key;
    }

    @Override // coroutines.CoroutineContext
    public final Object fold(Object obj, SwipeTileView swipeTileView) {
        return swipeTileView.combine(obj, this);
    }

    @Override // coroutines.CoroutineContext
    public ContextElement get(ContextKey contextKey) {
        return ContextDefaults.getDefault(this, contextKey);
    }

    @Override // coroutines.ContextElement
    public final ContextKey getKey() {
        return this.key;
    }

    @Override // coroutines.CoroutineContext
    public CoroutineContext minusKey(ContextKey contextKey) {
        return ContextDefaults.minusKeyDefault(this, contextKey);
    }

    @Override // coroutines.CoroutineContext
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        RecentAppsAndPatterns.o(coroutineContext, "context");
        return RecentAppsAndPatterns.N(this, coroutineContext);
    }
}

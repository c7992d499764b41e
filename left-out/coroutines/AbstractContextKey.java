/*
 * Key derived from a base key that carries a transform for elements. The constructor flattens
 * chains: when the base is itself an AbstractContextKey, its topKey is copied, so topKey is never
 * an AbstractContextKey. transformElement runs the transform and casts the result to
 * ContextElement.
 */
package coroutines;

import com.google.android.material.timepicker.RecentAppsAndPatterns;

import support.KeyFilter;

import functions.ElementTransform;

public abstract class AbstractContextKey implements ContextKey {
    public final ContextKey topKey;
    public final ElementTransform transform;

    public AbstractContextKey(ContextKey contextKey, KeyFilter keyFilter) {
        RecentAppsAndPatterns.o(contextKey, "baseKey");
        this.transform = keyFilter;
        this.topKey = contextKey instanceof AbstractContextKey ? ((AbstractContextKey) contextKey).topKey : contextKey;
    }

    public final ContextElement transformElement(ContextElement contextElement) {
        RecentAppsAndPatterns.o(contextElement, "element");
        return (ContextElement) this.transform.transform(contextElement);
    }
}

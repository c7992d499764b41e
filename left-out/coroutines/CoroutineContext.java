/*
 * Keyed collection of context elements supporting lookup, removal by key, merging and folding.
 */
package coroutines;

import functions.SwipeTileView;

public interface CoroutineContext {
    Object fold(Object obj, SwipeTileView swipeTileView);

    ContextElement get(ContextKey contextKey);

    CoroutineContext minusKey(ContextKey contextKey);

    CoroutineContext plus(CoroutineContext coroutineContext);
}

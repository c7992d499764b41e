/*
 * Two-argument fold step whose kind chooses the behaviour, with CONCAT_ELEMENTS and MERGE_CONTEXTS
 * as the shared instances. Kind 0 joins element strings with ", ". Any other kind adds an element
 * to an accumulated context and keeps an interceptor stored under ContinuationKey as the first
 * argument of the outer CombinedContext.
 */
package coroutines;

import com.google.android.material.timepicker.RecentAppsAndPatterns;

import functions.SwipeTileView;

import lambdas.FunctionBase;

public final class FoldOperation extends FunctionBase implements SwipeTileView {
    public static final FoldOperation CONCAT_ELEMENTS = new FoldOperation(0);
    public static final FoldOperation MERGE_CONTEXTS = new FoldOperation(1);
    public final int kind;

    public FoldOperation(int i) {
        super(2);
        this.kind = i;
    }

    @Override // functions.SwipeTileView
    public final Object combine(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                ContextElement contextElement = (ContextElement) obj2;
                RecentAppsAndPatterns.o(str, "acc");
                RecentAppsAndPatterns.o(contextElement, "element");
                // An empty accumulator means this is the first element, so no leading separator:
                // elements A then B give "A", then "A, B".
                if (str.length() == 0) {
                    return contextElement.toString();
                }
                return str + ", " + contextElement;
            default:
                CoroutineContext coroutineContext = (CoroutineContext) obj;
                ContextElement contextElement2 = (ContextElement) obj2;
                RecentAppsAndPatterns.o(coroutineContext, "acc");
                RecentAppsAndPatterns.o(contextElement2, "element");
                // Any element with the same key is dropped first, so the new element replaces it
                // instead of appearing twice.
                CoroutineContext minusKey = coroutineContext.minusKey(contextElement2.getKey());
                EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
                // Reference comparison with the shared empty context.
                if (minusKey == emptyCoroutineContext) {
                    return contextElement2;
                }
                ContinuationInterceptorElement continuationInterceptorElement = (ContinuationInterceptorElement) minusKey.get(ContinuationKey.INSTANCE);
                if (continuationInterceptorElement == null) {
                    return new CombinedContext(contextElement2, minusKey);
                }
                CoroutineContext minusKey2 = minusKey.minusKey(ContinuationKey.INSTANCE);
                return minusKey2 == emptyCoroutineContext ? new CombinedContext(continuationInterceptorElement, contextElement2) : new CombinedContext(continuationInterceptorElement, new CombinedContext(contextElement2, minusKey2));
        }
    }
}

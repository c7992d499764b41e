/*
 * Singleton key FoldOperation uses to find the ContinuationInterceptorElement.
 */
package coroutines;

public final class ContinuationKey implements ContextKey {
    public static final ContinuationKey INSTANCE = new ContinuationKey();
}

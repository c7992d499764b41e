/*
 * Receives a resumed value through resume and exposes its CoroutineContext.
 */
package coroutines;

public interface Continuation {
    CoroutineContext getContext();

    void resume(Object obj);
}

/*
 * Adds a coroutine context and an intercepted continuation to AbstractContinuation. The context is
 * fixed at construction and is taken from the completion when none is given. releaseIntercepted
 * reads the interceptor element from that context, then waits for the intercepted continuation's
 * state to leave StateMarker.marker. It then disposes any handle held in that state's
 * AtomicHandleCell, and finally stores DockTouchListener.instance in intercepted.
 */
package app.coroutines;

import coroutines.Continuation;
import coroutines.ContinuationInterceptorElement;
import coroutines.ContinuationKey;
import coroutines.ContextElement;
import coroutines.CoroutineContext;

import app.dispatch.CancellableState;
import app.dispatch.StateMarker;

import app.job.AtomicHandleCell;
import app.job.DisposableHandle;
import app.job.FreeParaglider;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class ContinuationImpl extends AbstractContinuation {

  /**
   * Null until assigned from outside. releaseIntercepted always leaves DockTouchListener.instance
   * here, whether or not there was anything to release. Being transient, the field is not
   * serialized.
   */
  public transient Continuation intercepted;
  public final CoroutineContext context;

  public ContinuationImpl(
      Continuation userDefinedObserver,
      CoroutineContext context) {
    super(userDefinedObserver);
    this.context = context;
  }

  @Override
  public final CoroutineContext getContext() {
    CoroutineContext coroutineContext = this.context;
    com.google.android.material.timepicker.RecentAppsAndPatterns.l(coroutineContext);
    return coroutineContext;
  }

  @Override
  public final void releaseIntercepted() {
    CoroutineContext coroutineContext;
    ContinuationInterceptorElement continuationInterceptorElement;
    Continuation continuation = this.intercepted;
    // Nothing is released when intercepted was never set or points back at this continuation, but
    // the field is still overwritten at the end.
    if (!(continuation == null || continuation == this)) {
      coroutineContext = this.context;
      com.google.android.material.timepicker.RecentAppsAndPatterns.l(coroutineContext);
      ContextElement element =
          coroutineContext.get(ContinuationKey.instance);
      com.google.android.material.timepicker.RecentAppsAndPatterns.l(element);
      continuationInterceptorElement =
          (ContinuationInterceptorElement) element;
      // The intercepted continuation must be a CancellableState here, or this cast throws
      // ClassCastException.
      CancellableState state = (CancellableState) continuation;
      // Wait until the state no longer holds the marker, then dispose its handle.
      AtomicReferenceFieldUpdater stateUpdater;
      do {
        stateUpdater = CancellableState.stateUpdater;
      } while (stateUpdater.get(state) == StateMarker.marker);
      Object obj = stateUpdater.get(state);
      AtomicHandleCell decoration;
      if (obj instanceof AtomicHandleCell) {
        decoration = (AtomicHandleCell) obj;
      } else {
        decoration = null;
      }
      if (decoration != null) {
        AtomicReferenceFieldUpdater
            atomicReferenceFieldUpdater =
            AtomicHandleCell.handleUpdater;
        DisposableHandle
            disposableHandle =
            (DisposableHandle) atomicReferenceFieldUpdater.get(decoration);
        if (disposableHandle != null) {
          disposableHandle.dispose();
          // After dispose the cell holds FreeParaglider.instance in place of the disposed handle.
          atomicReferenceFieldUpdater.set(decoration, FreeParaglider.instance);
        }
      }
    }
    this.intercepted = DockTouchListener.instance;
  }

  public ContinuationImpl(Continuation userDefinedObserver) {
    // A null completion gives a null context as well.
    this(userDefinedObserver, userDefinedObserver != null ? userDefinedObserver.getContext() : null);
  }
}

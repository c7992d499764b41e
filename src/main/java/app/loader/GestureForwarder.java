/*
 * Passes GestureDetector callbacks on to a listener kept as a plain Object. When that listener is
 * a SwipeGestureListener, taps, scrolls, flings, long presses and double taps go to its matching
 * hooks. Only the long press hands over its MotionEvent; the other hooks get no coordinates or
 * velocities. Any other listener gets no calls, but the events are still reported as consumed.
 */
package app.loader;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.theme.SwipeGestureListener;

/**
 * Gesture callbacks of a touch listener's GestureDetector. A SwipeGestureListener gets its tap,
 * scroll, fling, long-press and double-tap hooks; a GestureTouchListener handles its taps itself
 * and only needs the events consumed.
 */
public final class GestureForwarder extends GestureDetector.SimpleOnGestureListener {
    public final Object listener;

    public GestureForwarder(Object listener) {
        this.listener = listener;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // True claims the down event, so a touch listener that returns the detector's result keeps
        // getting the rest of the gesture.
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // This fires only after the double-tap timeout passes with no second tap, so a double tap
        // reaches onDoubleTap and never onTap.
        if (listener instanceof SwipeGestureListener) {
            ((SwipeGestureListener) listener).onTap();
        }
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (listener instanceof SwipeGestureListener) {
            ((SwipeGestureListener) listener).onScroll();
        }
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (listener instanceof SwipeGestureListener) {
            ((SwipeGestureListener) listener).onFling();
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // The return type is void, so a long press reports no consumption.
        if (listener instanceof SwipeGestureListener) {
            ((SwipeGestureListener) listener).onLongPress(e);
        }
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (listener instanceof SwipeGestureListener) {
            ((SwipeGestureListener) listener).onDoubleTap();
        }
        return true;
    }
}

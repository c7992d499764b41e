/*
 * Touch listener that feeds every event to a GestureDetector and separately tracks two-finger
 * vertical swipes. It calls onSwipeUp or onSwipeDown when both fingers travel more than 100 pixels
 * in the same direction. Subclasses may override the empty hooks and must implement onTap and
 * onScroll. The start and current finger positions are fields kept between calls, so one instance
 * tracks one swipe at a time.
 */
package app.theme;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.loader.GestureForwarder;

public abstract class SwipeGestureListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    public float startY0, startY1;
    public float currentY0, currentY1;
    public int twoFingerActive = 0;

    public SwipeGestureListener(Context c) {
        gestureDetector = new GestureDetector(c, new GestureForwarder(this));
    }

    public void onFling() {}

    public void onLongPress(MotionEvent e) {}

    public void onDoubleTap() {}

    public void onSwipeUp() {}

    public void onSwipeDown() {}

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {

        gestureDetector.onTouchEvent(motionEvent);

        // two-finger vertical swipe detection
        int count = motionEvent.getPointerCount();
        // Single-pointer events skip the swipe logic; only multi-pointer events, including the
        // second finger going down or up, reach the switch.
        if (count != 1) {
            switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {

                case MotionEvent.ACTION_POINTER_DOWN:
                    twoFingerActive = 1;
                    startY0 = motionEvent.getY(0);
                    startY1 = motionEvent.getY(1);
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (twoFingerActive == 1) {
                        currentY0 = motionEvent.getY(0);
                        currentY1 = motionEvent.getY(1);
                    }
                    break;

                case MotionEvent.ACTION_POINTER_UP:
                    twoFingerActive = 0;
                    // Distances are start minus current, so a positive value means the finger
                    // moved up; for example, start 500 and current 350 give 150, which passes the
                    // threshold as an upward move.
                    float upY0 = startY0 - currentY0;
                    float upY1 = startY1 - currentY1;
                    if (Math.abs(upY0) > 100 && Math.abs(upY1) > 100) {
                        if (upY0 > 0.0f && upY1 > 0.0f) {
                            onSwipeUp();
                        } else if (upY1 < 0.0f && upY0 < 0.0f) {
                            onSwipeDown();
                        }
                    }
                    twoFingerActive = 0;
                    break;

                default:
                    break;
            }
        }
        motionEvent.getAction();
        // Every event is reported as consumed, so the view keeps receiving the rest of the
        // gesture.
        return true;
    }

    public abstract void onTap();

    public abstract void onScroll();
}

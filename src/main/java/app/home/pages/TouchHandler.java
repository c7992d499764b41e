package app.home.pages;

import android.content.Context;
import android.view.MotionEvent;

import com.lw.revolutionarylauncher3.Launcher;

import app.theme.HexFormat;
import app.theme.SwipeGestureListener;
import app.weather.WeatherFragment;

/**
 * Touch listener of the home pages and of the weather tiles on them: its gestures go to the
 * launcher's gesture shortcuts, and a long press on a weather tile opens the weather page, as on
 * the other weather cards (CardTouchListener). kind tells where it sits: 0 the home page in the
 * dock page, 1 a page of the home pager, 2 and 3 the weather tiles (CurvedWeatherView).
 */
public final class TouchHandler extends SwipeGestureListener {
    public final Object target;
    public final int kind;

    public TouchHandler(Object target, Context context, int kind) {
        super(context);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onTap() {
        // Every kind sends the same gesture codes, so Launcher.instance must be set before any
        // touch reaches these handlers.
        Launcher.instance.handleGesture(Launcher.GESTURE_TAP);
    }

    @Override
    public void onScroll() {
        Launcher.instance.handleGesture(Launcher.GESTURE_SCROLL);
    }

    @Override
    public void onFling() {
        Launcher.instance.handleGesture(Launcher.GESTURE_FLING);
    }

    @Override
    public void onDoubleTap() {
        Launcher.instance.handleGesture(Launcher.GESTURE_DOUBLE_TAP);
    }

    @Override
    public void onSwipeUp() {
        Launcher.instance.handleGesture(Launcher.GESTURE_SWIPE_UP);
    }

    @Override
    public void onSwipeDown() {
        Launcher.instance.handleGesture(Launcher.GESTURE_SWIPE_DOWN);
    }

    @Override
    public void onLongPress(MotionEvent event) {
        // Only the weather tiles react to a long press; each press builds a new weather page view.
        if ((kind == 2) || (kind == 3)) {
            HexFormat.openPage(new WeatherFragment().buildView(), "WEATHER");
        }
    }
}

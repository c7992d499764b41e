package app.touch;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.lw.revolutionarylauncher3.Launcher;

import app.theme.HexFormat;
import app.theme.SwipeGestureListener;
import app.weather.WeatherFragment;

/**
 * Touches on a home-screen card (kind 1 ring, 2 weather condition, 3 current temperature,
 * 4 calendar, 5 sun times). Swipes, flings, taps and double taps go to the launcher's gesture
 * handling like on the home pages; a long press opens the card's screen: the calendar for the
 * calendar card, the weather page for the weather cards.
 */
public final class CardTouchListener extends SwipeGestureListener {
    public final View card;
    public final int width;
    public final int height;
    public final String colorHex;
    public final int kind;

    /**
     * colorHex stays null here; the other constructor makes a square card with a colour.
     */
    public CardTouchListener(View card, Context context, int width, int height, int kind) {
        super(context);
        this.card = card;
        this.width = width;
        this.height = height;
        this.colorHex = null;
        this.kind = kind;
    }

    public CardTouchListener(View card, Context context, int size, String colorHex, int kind) {
        super(context);
        this.card = card;
        this.width = size;
        this.height = size;
        this.colorHex = colorHex;
        this.kind = kind;
    }

    /**
     * Every gesture goes to Launcher.instance, which must be set, so a card does not swallow the
     * home pages' gestures.
     */
    @Override
    public final void onTap() {
        Launcher.instance.handleGesture(Launcher.GESTURE_TAP);
    }

    @Override
    public final void onScroll() {
        Launcher.instance.handleGesture(Launcher.GESTURE_SCROLL);
    }

    @Override
    public final void onFling() {
        Launcher.instance.handleGesture(Launcher.GESTURE_FLING);
    }

    @Override
    public final void onDoubleTap() {
        Launcher.instance.handleGesture(Launcher.GESTURE_DOUBLE_TAP);
    }

    @Override
    public final void onSwipeUp() {
        Launcher.instance.handleGesture(Launcher.GESTURE_SWIPE_UP);
    }

    @Override
    public final void onSwipeDown() {
        Launcher.instance.handleGesture(Launcher.GESTURE_SWIPE_DOWN);
    }

    @Override
    public final void onLongPress(MotionEvent event) {
        // only a press inside the card counts
        if (event.getX() <= 0 || event.getX() >= width || event.getY() <= 0 || event.getY() >= height) {
            // Edges count as outside: with width 200, x must lie strictly between 0 and 200.
            return;
        }
        // Kind 1, the ring, and any unknown kind do nothing on a long press.
        switch (kind) {
            case 2:
            case 3:
            case 5:
                // A new WeatherFragment is built for every long press.
                HexFormat.openPage(new WeatherFragment().buildView(), "WEATHER");
                return;
            case 4:
                HexFormat.openCalendar();
                return;
            default:
                return;
        }
    }
}

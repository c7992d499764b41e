package app.theme;

import android.view.View;

/**
 * The state home icons check before acting: while the home layout is locked they take no taps
 * and no long presses; currentPopup is the popup open over the home screen, if any.
 */
public final class ActionClickListener {
    public static boolean locked;
    public static View currentPopup;

    /**
     * Only static state; the private constructor keeps instances from being made.
     */
    private ActionClickListener() {
    }
}

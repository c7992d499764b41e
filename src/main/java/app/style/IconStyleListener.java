package app.style;

import android.graphics.Typeface;

/**
 * A home-screen view that follows the launcher's style: the theme colour, the language of its
 * labels and the chosen typeface. Launcher.widgetRegistry keeps every registered one and calls
 * these when the setting changes.
 */
public interface IconStyleListener {

    /** The new theme colour, as hex digits without "#". */
    void setColorHex(String colorHex);

    /** Reloads the view's texts from resources, e.g. after a language change. */
    void refreshLabels();

    /** The new text style and typeface. */
    void setTypeface(int style, Typeface typeface);
}

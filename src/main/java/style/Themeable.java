package style;

import android.graphics.Typeface;

/**
 * A home widget that follows the theme: its colour, the texts it loads from resources, the
 * settings it shows, and the font.
 */
public interface Themeable {

    /**
     * The theme's colour, given as a hex string.
     */
    void setColorHex(String hex);

    // texts from resources, e.g. after a language change
    void refreshResources();

    // the stored values it shows, e.g. after a weather update
    void refreshSettings();

    /**
     * The font used for every text the widget shows.
     */
    void setTypeface(Typeface typeface);
}

package app.theme;

import android.graphics.Typeface;

/**
 * How an app icon is drawn in a list: its size and shape, colours (hex without '#'), label style
 * and icon pack.
 */
public class IconConfig {
    public int width;
    public int height;
    public int padding;
    // corner radii of the icon shape
    public int radiusX;
    public int radiusY;
    public int fontSize;
    public int offsetX;
    public int offsetY;
    public int shadowSize;
    public String primaryColor;
    public String secondaryColor;
    public String textColor;
    public String iconPackName;
    public Typeface typeface;
    public int[] flags;
    public boolean showLabel;
    public boolean rounded;
    public boolean selected;
    // the ring and arc icon styles: size, insets in percent of it, stroke width and colour
    public int size;
    public int insetPercent;
    public int heightPercent;
    public int radiusPercent;
    public float lineWidth;
    public String colorHex;

    public IconConfig() {
    }
}

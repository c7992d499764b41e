/*
 * Forwards colour-string steps to ColorUtil and ColorUtils: appending an alpha, joining two
 * strings, and parsing a builder plus hex into a paint's colour.
 */
package app.ui2;

import android.graphics.Paint;

/**
 * Colour-string helpers used by the wallpaper patterns.
 */
public final class ColorStrings {

    private ColorStrings() {
    }

    public static void appendAlpha(int percent, int offset, StringBuilder builder) {
        ColorUtil.appendAlpha(percent, offset, builder);
    }

    public static String concat(String prefix, String suffix) {
        return ColorUtil.concat(prefix, suffix);
    }

    /**
     * Hex stays appended to builder afterwards.
     */
    public static void setParsedColor(StringBuilder builder, String hex, Paint paint) {
        ColorUtils.applyColor(builder, hex, paint);
    }
}

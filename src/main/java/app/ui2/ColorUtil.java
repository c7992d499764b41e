package app.ui2;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.theme.HexFormat;

/**
 * Colour-string, paint and path helpers shared by the app's views.
 */
public final class ColorUtil {

    private ColorUtil() {
    }

    public static String concat(String prefix, String suffix) {
        return prefix + suffix;
    }

    public static String b(String prefix, String suffix) {
        return concat(prefix, suffix);
    }

    public static String withPrefix(String prefix, String suffix) {
        return concat(prefix, suffix);
    }

    /**
     * Appends the alpha for percent - offset, e.g. (45, 25) appends "33".
     */
    public static void appendAlpha(int percent, int offset, StringBuilder builder) {
        builder.append(HexFormat.toHex(percent - offset));
    }

    public static void applyColor(String color, Paint paint, float strokeWidth) {
        paint.setColor(Color.parseColor(color));
        paint.setStrokeWidth(strokeWidth);
    }

    /** a * b / c + d */
    public static float a(float a, float b, float c, float d) {
        return a * b / c + d;
    }

    /**
     * Starts a new contour at (x, y) and returns a * b / c.
     */
    public static int moveToThenScale(Path path, float x, int y, int a, int b, int c) {
        path.moveTo(x, y);
        return a * b / c;
    }

    /**
     * Clears path and returns a * b / c.
     */
    public static int resetThenScale(Path path, int a, int b, int c) {
        path.reset();
        return a * b / c;
    }
}

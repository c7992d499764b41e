package app.ui2;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Colour-string and path helpers shared by the app's views.
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    public static String concat(String prefix, String suffix) {
        return ColorUtil.concat(prefix, suffix);
    }

    public static String join(String prefix, String suffix) {
        return ColorUtil.concat(prefix, suffix);
    }

    /**
     * Sets the colour of paint to the builder's text followed by hex.
     */
    public static void applyColor(StringBuilder builder, String hex, Paint paint) {
        // The builder keeps the appended hex. Reusing it for another colour gives a longer string,
        // which parseColor rejects.
        paint.setColor(Color.parseColor(builder.append(hex).toString()));
    }

    /** d + a * b / c */
    public static float addPercent(float a, float b, float c, float d) {
        return d + a * b / c;
    }

    public static float scaledOffset(float a, float b, float c, float d) {
        return addPercent(a, b, c, d);
    }

    /** Adds a line to (x, c - a * b). */
    public static void lineToAboveScaled(int a, float b, int c, Path path, float x) {
        // Canvas y grows downward, so subtracting from c moves the point up.
        path.lineTo(x, c - a * b);
    }

    /** Adds a line to (x, c + a * b). */
    public static void lineToBelowScaled(int a, float b, int c, Path path, float x) {
        path.lineTo(x, c + a * b);
    }
}

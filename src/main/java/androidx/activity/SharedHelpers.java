/*
 * Static forwarders to DrawMath for colour strings, paint styling, path lines and integer scaling.
 */
package androidx.activity;

import android.graphics.Paint;
import android.graphics.Path;

/**
 * Colour-string, paint and path helpers used by the wallpaper patterns.
 */
public final class SharedHelpers {

    private SharedHelpers() {
    }

    public static String appendHexColor(int percent, StringBuilder builder, String rgb) {
        return DrawMath.appendAlphaColor(percent, builder, rgb);
    }

    public static String appendOffsetHexColor(int percent, int offset, StringBuilder builder, String rgb) {
        return DrawMath.appendOffsetAlphaColor(percent, offset, builder, rgb);
    }

    public static Paint styleAndNewPaint(Paint paint, Paint.Style style, int flags) {
        // Only the given paint is styled; the returned Paint is new, with just flags.
        return DrawMath.styleAndNewPaint(paint, style, flags);
    }

    public static int lineToAndPercent(Path path, float x, int y, int a, int b, int c) {
        // Adds the line first; the integer result truncates, so a 3, b 50, c 100 gives 1.
        return DrawMath.lineToAndScale(path, x, y, a, b, c);
    }

    public static void lineToTwice(Path path, float x1, float y1, float x2, float y2) {
        DrawMath.lineToTwice(path, x1, y1, x2, y2);
    }

    /** d + a * b / c */
    public static int scaleAndAdd(int a, int b, int c, int d) {
        // (7, 10, 4, 1) gives 70 / 4 = 17, then 18.
        return DrawMath.scaleAndAdd(a, b, c, d);
    }
}

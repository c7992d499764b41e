package androidx.activity;

import android.graphics.Paint;
import android.graphics.Path;

import app.theme.HexFormat;

/**
 * Small arithmetic, path and colour-string steps shared by the app's views.
 */
public final class DrawMath {

    private DrawMath() {
    }

    /**
     * Appends the alpha for percent and then rgb, e.g. (20, "#", "FF0000") gives "#33FF0000".
     */
    public static String appendAlphaColor(int percent, StringBuilder builder, String rgb) {
        // builder is appended to, not cleared, so reusing one builder keeps its earlier text in
        // front.
        return builder.append(HexFormat.toHex(percent)).append(rgb).toString();
    }

    /**
     * Like appendAlphaColor, with the alpha for percent - offset.
     */
    public static String appendOffsetAlphaColor(int percent, int offset, StringBuilder builder, String rgb) {
        // The offset is subtracted before the alpha is built, so (50, 30) uses the alpha for 20.
        return appendAlphaColor(percent - offset, builder, rgb);
    }

    /**
     * Sets the style of paint and returns a new Paint with the given flags.
     */
    public static Paint styleAndNewPaint(Paint paint, Paint.Style style, int flags) {
        paint.setStyle(style);
        // The new Paint does not take the style just set on paint.
        return new Paint(flags);
    }

    /** d - a * b / c */
    public static float subtractScaled(float a, float b, float c, float d) {
        // This is float division, so c of 0 gives an infinite or NaN result rather than throwing.
        return d - a * b / c;
    }

    /** a * b / c + d */
    public static int scaleAndAdd(int a, int b, int c, int d) {
        // The product is formed before integer division truncates toward zero, so (3, 5, 2, 1)
        // gives 15 / 2 + 1 = 8. A c of 0 throws ArithmeticException.
        return a * b / c + d;
    }

    /** a * b + c + d */
    public static int multiplyAndAdd(int a, int b, int c, int d) {
        return a * b + c + d;
    }

    /**
     * Adds a line to (x, y) and returns a * b / c.
     */
    public static int lineToAndScale(Path path, float x, int y, int a, int b, int c) {
        // The int y widens to float.
        path.lineTo(x, y);
        // If c is 0, ArithmeticException is thrown after the line has already been added to path.
        return a * b / c;
    }

    /**
     * Adds a line to (x, y) and returns c - a * b.
     */
    public static int lineToAndSubtract(Path path, float x, int y, int a, int b, int c) {
        path.lineTo(x, y);
        return c - a * b;
    }

    /**
     * Adds lines to (x1, y1) and then (x2, y2).
     */
    public static void lineToTwice(Path path, float x1, float y1, float x2, float y2) {
        path.lineTo(x1, y1);
        path.lineTo(x2, y2);
    }

    /** The x offset of a point at radius r and angle degrees. */
    public static double polarOffsetX(double degrees, double r) {
        // 0 degrees gives r. At 90 degrees the result is a tiny nonzero value, because cos of the
        // double radians is not exactly 0.
        return r * Math.cos(Math.toRadians(degrees));
    }

    /** The y offset of a point at radius r and angle degrees. */
    public static double polarOffsetY(double degrees, double r) {
        return r * Math.sin(Math.toRadians(degrees));
    }

    /** The x of a point at radius r and angle degrees around centerX. */
    public static double polarPointX(double degrees, double r, double centerX) {
        return centerX + polarOffsetX(degrees, r);
    }

    /** The y of a point at radius r and angle degrees around centerY. */
    public static double polarPointY(double degrees, double r, double centerY) {
        return centerY + polarOffsetY(degrees, r);
    }

    /** The text followed by the number, e.g. ("NOTES_SEQ=", 4) gives "NOTES_SEQ=4". */
    public static String withNumber(String text, int number) {
        return text + number;
    }
}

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

    public static String withPrefix(String prefix, String suffix) {
        return concat(prefix, suffix);
    }

    /**
     * Appends the alpha for percent - offset, e.g. (45, 25) appends "33".
     */
    public static void appendAlpha(int percent, int offset, StringBuilder builder) {
        // The difference goes to HexFormat.toHex as it is; a negative or large difference is not
        // clamped here.
        builder.append(HexFormat.toHex(percent - offset));
    }

    public static void applyColor(String color, Paint paint, float strokeWidth) {
        paint.setColor(Color.parseColor(color));
        paint.setStrokeWidth(strokeWidth);
    }

    /**
     * Starts a new contour at (x, y) and returns a * b / c.
     */
    public static int moveToThenScale(Path path, float x, int y, int a, int b, int c) {
        path.moveTo(x, y);
        // Integer arithmetic with the product taken first: (7, 50, 100) gives 3, not 0. A c of 0
        // throws ArithmeticException.
        return a * b / c;
    }

    /**
     * Clears path and returns a * b / c.
     */
    public static int resetThenScale(Path path, int a, int b, int c) {
        path.reset();
        // Same integer rule as moveToThenScale: multiply first, then divide, with the remainder
        // dropped.
        return a * b / c;
    }

    /** Sets the paint's colour to prefix followed by hex, e.g. "#4D" and "FF0000". */
    public static void applyColor(StringBuilder prefix, String hex, Paint paint) {
        // The caller's builder is changed in place. Applying again with the same builder appends
        // hex a second time, so each colour needs a fresh builder.
        prefix.append(hex);
        // Color.parseColor throws IllegalArgumentException when the joined text is not a colour it
        // accepts.
        paint.setColor(Color.parseColor(prefix.toString()));
    }

    /** True when view shows exactly text. */
    public static boolean textIs(android.widget.TextView view, String text) {
        return view.getText().toString().equals(text);
    }

    public static void setPaintColor(StringBuilder prefix, String hex, Paint paint) {
        applyColor(prefix, hex, paint);
    }

    public static void applyHexColor(StringBuilder prefix, String hex, Paint paint) {
        applyColor(prefix, hex, paint);
    }

    /**
     * Sets the style of paint and returns a builder holding prefix, ready for applyColor.
     */
    public static StringBuilder applyStyle(Paint paint, Paint.Style style, String prefix) {
        paint.setStyle(style);
        // A new builder on every call, so hex appended later by applyColor never piles up across
        // paints.
        return new StringBuilder(prefix);
    }

    public static StringBuilder setStyleAndPrefix(Paint paint, Paint.Style style, String prefix) {
        return applyStyle(paint, style, prefix);
    }

    public static StringBuilder createBuilder(Paint paint, Paint.Style style, String prefix) {
        return applyStyle(paint, style, prefix);
    }

    /** d + a * b / c */
    public static float addScaled(float a, float b, float c, float d) {
        // Float division: (45, 20, 100, 10) gives 19.0. A c of 0 gives Infinity or NaN rather than
        // throwing.
        return a * b / c + d;
    }

    /** Adds a line to (x, c + a * b). */
    public static void lineToOffset(float a, float b, float c, Path path, float x) {
        path.lineTo(x, c + a * b);
    }

    public static void lineToScaled(float a, float b, float c, Path path, float x) {
        lineToOffset(a, b, c, path, x);
    }

    /** Tints the image in the colour prefix followed by hex, e.g. "#" and "787878". */
    public static void applyIconTint(StringBuilder prefix, String hex, android.widget.ImageView view) {
        prefix.append(hex);
        view.setColorFilter(Color.parseColor(prefix.toString()));
    }

    /** Sets the text colour to prefix followed by hex, e.g. "#" and "787878". */
    public static void applyTextTint(StringBuilder prefix, String hex, android.widget.TextView view) {
        prefix.append(hex);
        view.setTextColor(Color.parseColor(prefix.toString()));
    }

    /** a * b / c + d */
    public static float percentOffset(float a, float b, float c, float d) {
        return a * b / c + d;
    }

    /** path.lineTo(x, c - a * b) */
    public static void lineToNearBottom(int a, float b, int c, Path path, float x) {
        // a is an int, but the product is taken in float: (3, 0.5, 100) lines to y 98.5.
        path.lineTo(x, c - a * b);
    }
}

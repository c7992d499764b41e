package app.ui.pattern;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.ui2.ColorUtil;

/**
 * Colour and path steps the patterns share.
 */
public final class CurveMath {

    private CurveMath() {
    }

    public static void appendAlpha(int percent, int offset, StringBuilder builder) {
        ColorUtil.appendAlpha(percent, offset, builder);
    }

    /**
     * Same call as appendAlpha; the two are interchangeable.
     */
    public static void appendScaledAlpha(int percent, int offset, StringBuilder builder) {
        ColorUtil.appendAlpha(percent, offset, builder);
    }

    public static void applyColor(String color, Paint paint, float strokeWidth) {
        ColorUtil.applyColor(color, paint, strokeWidth);
    }

    /**
     * Same call as applyColor.
     */
    public static void applyStrokeColor(String color, Paint paint, float strokeWidth) {
        ColorUtil.applyColor(color, paint, strokeWidth);
    }

    /**
     * Sets the colour of colorPaint, then draws path with drawPaint.
     */
    public static void drawColoredPath(String color, Paint colorPaint, Canvas canvas, Path path, Paint drawPaint) {
        // Only colorPaint gets the colour; the path is drawn with drawPaint, so the colour shows
        // only when both are the same Paint. parseColor throws IllegalArgumentException unless
        // given a form like "#RRGGBB" or "#AARRGGBB".
        colorPaint.setColor(Color.parseColor(color));
        canvas.drawPath(path, drawPaint);
    }

    /**
     * Draws path, clears it and returns a / b.
     */
    public static int drawThenDivide(Canvas canvas, Path path, Paint paint, int a, int b) {
        // The draw has to come before the reset, or nothing is drawn. If b is 0,
        // ArithmeticException comes after the path is drawn and cleared.
        canvas.drawPath(path, paint);
        path.reset();
        // Integer division truncates toward zero: 7 / 2 = 3 and -7 / 2 = -3.
        return a / b;
    }

    public static int drawAndDivide(Canvas canvas, Path path, Paint paint, int a, int b) {
        return drawThenDivide(canvas, path, paint, a, b);
    }

    public static int resetThenScale(Path path, int a, int b, int c) {
        return ColorUtil.resetThenScale(path, a, b, c);
    }

    /**
     * Same call as resetThenScale.
     */
    public static int beginPercent(Path path, int a, int b, int c) {
        return ColorUtil.resetThenScale(path, a, b, c);
    }

    public static int moveToThenScale(Path path, float x, int y, int a, int b, int c) {
        return ColorUtil.moveToThenScale(path, x, y, a, b, c);
    }

    /**
     * Same call as moveToThenScale.
     */
    public static int moveToAndPercent(Path path, float x, int y, int a, int b, int c) {
        return ColorUtil.moveToThenScale(path, x, y, a, b, c);
    }

    /** a * b / c - d */
    public static int scaledMinus(int a, int b, int c, int d) {
        // Multiplying before dividing keeps precision: (10, 9, 2, 1) gives 44, where 10 * (9 / 2)
        // - 1 would give 39. a * b can overflow int before the division.
        return a * b / c - d;
    }

    /** c - a / b - d */
    public static int minusQuotientMinus(int a, int b, int c, int d) {
        // Integer division: (7, 2, 20, 1) gives 20 - 3 - 1 = 16.
        return c - a / b - d;
    }

    /** Adds a line to (x, c - a / b). */
    public static void lineToAbove(int a, int b, float c, Path path, float x) {
        // The cast makes this float division: (7, 2, 10) gives 10 - 3.5 = 6.5. b = 0 gives an
        // infinite y, not an exception.
        path.lineTo(x, c - (float) a / b);
    }

    /** Adds a line to (x, c + a / b). */
    public static void lineToBelow(int a, int b, float c, Path path, float x) {
        path.lineTo(x, c + (float) a / b);
    }

    /** Starts a new contour at (x, c - a / b). */
    public static void moveToAbove(int a, int b, float c, Path path, float x) {
        path.moveTo(x, c - (float) a / b);
    }

    /** Starts a new contour at (x, c + a / b). */
    public static void moveToBelow(int a, int b, float c, Path path, float x) {
        path.moveTo(x, c + (float) a / b);
    }

    /**
     * Adds a line to (x, a / b) and returns c * d.
     */
    public static float lineToNext(int a, int b, Path path, float x, int c, int d) {
        path.lineTo(x, (float) a / b);
        // c * d is multiplied in int and only then widened, so an overflow happens before the
        // conversion to float.
        return c * d;
    }

    /**
     * Starts a new contour at (x, a / b) and returns c * d.
     */
    public static float moveToNext(int a, int b, Path path, float x, int c, int d) {
        path.moveTo(x, (float) a / b);
        return c * d;
    }

    /** Adds a line to (x, a * b / c). */
    public static void lineToPart(int a, float b, int c, Path path, float x) {
        // b is a float, so a * b / c is float arithmetic: (5, 0.5f, 2) gives 1.25.
        path.lineTo(x, a * b / c);
    }

    /** Adds a line to (x, a * b / c). */
    public static void lineToScaled(float a, float b, float c, Path path, float x) {
        path.lineTo(x, a * b / c);
    }

    /** Adds a line to (x, c + a / b). */
    public static void lineToShifted(int a, float b, float c, Path path, float x) {
        // With a float b the division is not truncated: (5, 2f, 1) gives 3.5.
        path.lineTo(x, c + a / b);
    }

    /** c - a / b - d */
    public static float curveY(int a, float b, int c, int d) {
        return c - a / b - d;
    }

    /**
     * The int version of curveY; its quotient is truncated.
     */
    public static int inset(int a, int b, int c, int d) {
        return minusQuotientMinus(a, b, c, d);
    }

    /** Adds a line to (x, a * b / c). */
    public static void buildCurve(float a, float b, float c, Path path, float x) {
        lineToScaled(a, b, c, path, x);
    }

    /** path.lineTo(x, a * b / c) */
    public static void lineToPercent(float a, float b, float c, Path path, float x) {
        path.lineTo(x, a * b / c);
    }

    /** path.lineTo(x, a / b + c) */
    public static void addCurve(int a, float b, int c, Path path, float x) {
        // Float division, then c is added: (5, 2f, 10) gives 12.5.
        path.lineTo(x, a / b + c);
    }

    /** path.moveTo(x, a / b + c) */
    public static void addSmoothCurve(int a, float b, int c, Path path, float x) {
        // Same y as addCurve, but it starts a new contour.
        path.moveTo(x, a / b + c);
    }

    /** a * b / c - d */
    public static int scaledY(int a, int b, int c, int d) {
        // Same formula as scaledMinus.
        return a * b / c - d;
    }

    /** Draws the path, then gives a builder holding prefix for the next colour. */
    public static StringBuilder prepareShade(Canvas canvas, Path path, Paint paint, String prefix) {
        // The path is kept, so the caller must reset it before building the next shape.
        canvas.drawPath(path, paint);
        return new StringBuilder(prefix);
    }
}

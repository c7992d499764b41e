package app.ui.pattern;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Polar points and the small path steps the patterns share. Angles are in radians.
 */
public final class PolarMath {

    private PolarMath() {
    }

    /** The x of the point at angle and radius r around centerX. */
    public static double polarX(double angle, double r, double centerX) {
        // Angle 0 lies to the right of the centre. Canvas y grows downward, so a growing angle
        // turns clockwise.
        return centerX + r * Math.cos(angle);
    }

    /** The y of the point at angle and radius r around centerY. */
    public static double polarY(double angle, double r, double centerY) {
        // Angle π/2, r 10 and centerY 50 give 60, below the centre.
        return centerY + r * Math.sin(angle);
    }

    public static double pointX(double angle, double r, double centerX) {
        return polarX(angle, r, centerX);
    }

    public static double pointY(double angle, double r, double centerY) {
        return polarY(angle, r, centerY);
    }

    /** d - a * b / c */
    public static int minusScaled(int a, int b, int c, int d) {
        // Multiplication comes first and the division is truncated: (10, 9, 2, 400) gives 400 - 45
        // = 355. a * b can overflow int.
        return d - a * b / c;
    }

    /**
     * Alias of minusScaled; so are scaledInset, inset and scaleMinus.
     */
    public static int minusPercent(int a, int b, int c, int d) {
        return minusScaled(a, b, c, d);
    }

    public static int scaledInset(int a, int b, int c, int d) {
        return minusScaled(a, b, c, d);
    }

    /**
     * Draws path, clears it and returns c - a * b.
     */
    public static int drawThenMinusProduct(Canvas canvas, Path path, Paint paint, int a, int b, int c) {
        // The draw has to come before the reset. c - a * b: (3, 4, 20) gives 8.
        canvas.drawPath(path, paint);
        path.reset();
        return c - a * b;
    }

    public static int drawAndMirror(Canvas canvas, Path path, Paint paint, int a, int b, int c) {
        return drawThenMinusProduct(canvas, path, paint, a, b, c);
    }

    /**
     * Draws path, keeping it, and returns a * b / c.
     */
    public static int drawThenScale(Canvas canvas, Path path, Paint paint, int a, int b, int c) {
        // The path is kept for further drawing. (10, 9, 2) gives 45.
        canvas.drawPath(path, paint);
        return a * b / c;
    }

    public static int drawAndPercent(Canvas canvas, Path path, Paint paint, int a, int b, int c) {
        return drawThenScale(canvas, path, paint, a, b, c);
    }

    /**
     * Adds a line to (x, y) and returns c - a / b.
     */
    public static int lineToThenMinusQuotient(Path path, float x, int y, int a, int b, int c) {
        path.lineTo(x, y);
        // Integer quotient: (7, 2, 20) gives 20 - 3 = 17.
        return c - a / b;
    }

    /**
     * Adds a line to (x, y) and returns a / b + c.
     */
    public static int lineToThenQuotientPlus(Path path, float x, int y, int a, int b, int c) {
        path.lineTo(x, y);
        return a / b + c;
    }

    /**
     * Adds a line to (x, y) and returns a / b - c.
     */
    public static int lineToThenQuotientMinus(Path path, float x, int y, int a, int b, int c) {
        path.lineTo(x, y);
        return a / b - c;
    }

    /**
     * Only quotient plus c; nothing is shifted bitwise.
     */
    public static int lineToThenShiftRight(Path path, float x, int y, int a, int b, int c) {
        return lineToThenQuotientPlus(path, x, y, a, b, c);
    }

    /**
     * Only quotient minus c: (7, 2, 1) gives 2.
     */
    public static int lineToThenShiftLeft(Path path, float x, int y, int a, int b, int c) {
        return lineToThenQuotientMinus(path, x, y, a, b, c);
    }

    /**
     * Starts a new contour at (x, y) and returns c - a * b.
     */
    public static int moveToThenMinusProduct(Path path, float x, float y, int a, int b, int c) {
        path.moveTo(x, y);
        return c - a * b;
    }

    public static int moveToMirrored(Path path, float x, float y, int a, int b, int c) {
        return moveToThenMinusProduct(path, x, y, a, b, c);
    }

    /** Starts a new contour at (x, c - a * b). */
    public static void moveToAboveScaled(int a, float b, float c, Path path, float x) {
        // a * b is float: (3, 0.5f, 10) gives 8.5.
        path.moveTo(x, c - a * b);
    }

    /** Starts a new contour at (x, c + a * b). */
    public static void moveToBelowScaled(int a, float b, float c, Path path, float x) {
        path.moveTo(x, c + a * b);
    }

    /** Sets the text of view to the string resource resId. */
    public static void setText(android.content.Context context, int resId, android.widget.TextView view) {
        // getString throws Resources.NotFoundException for an unknown id.
        view.setText(context.getResources().getString(resId));
    }

    /** The colour of prefix + hex, e.g. "#" and "FF0000". */
    public static int parseColor(StringBuilder prefix, String hex) {
        // append changes the caller's builder: after the call it holds prefix + hex, so reusing it
        // appends again. A malformed result throws IllegalArgumentException.
        return android.graphics.Color.parseColor(prefix.append(hex).toString());
    }

    /** Gives view layout params of the width and height (pixels, or -1 / -2). */
    public static void setLayoutSize(int width, int height, android.view.View view) {
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT. Plain ViewGroup params carry no margins or
        // rules and replace the ones the view had.
        view.setLayoutParams(new android.view.ViewGroup.LayoutParams(width, height));
    }

    /** Appends a, b, c and d to builder in that order. */
    public static void appendAll(StringBuilder builder, String a, String b, String c, String d) {
        // A null argument is appended as the text "null".
        builder.append(a).append(b).append(c).append(d);
    }

    /** d - a * b / c, e.g. (10, 9, 2, 400) gives 355. */
    public static int inset(int a, int b, int c, int d) {
        return minusScaled(a, b, c, d);
    }

    public static int scaleMinus(int a, int b, int c, int d) {
        return minusScaled(a, b, c, d);
    }

    /**
     * Alias of polarX; pt_y is the alias of polarY.
     */
    public static double pt_x(double angle, double r, double centerX) {
        return polarX(angle, r, centerX);
    }

    public static double pt_y(double angle, double r, double centerY) {
        return polarY(angle, r, centerY);
    }

    /** Gives view a RelativeLayout size of width by height. */
    public static void applySize(int width, int height, android.view.View view) {
        // These params start with no rules or margins and replace any the view had.
        view.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(width, height));
    }

    /**
     * Same call as setText.
     */
    public static void setEffectText(android.content.Context context, int resId, android.widget.TextView view) {
        setText(context, resId, view);
    }

    /** path.moveTo(x, c + a * b) */
    public static void moveToOffset(float a, float b, float c, Path path, float x) {
        path.moveTo(x, c + a * b);
    }

    /** path.moveTo(x, c - a * b) */
    public static void addArc(int a, float b, int c, Path path, float x) {
        path.moveTo(x, c - a * b);
    }

    /** Appends a language (its name as shown, its code) to the language list. */
    public static void addLanguage(String name, String code, java.util.ArrayList<app.language.LanguageItem> list) {
        // Duplicates are not checked; the list keeps the order of the calls.
        list.add(new app.language.LanguageItem(name, code));
    }
}

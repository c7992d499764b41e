/*
 * Forwards pattern colour steps: an alpha hex appended through ColorUtil, and a path drawn in a
 * colour through CurveMath.
 */
package app.ui.pattern;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import app.ui2.ColorUtil;

/**
 * Colour steps the patterns share.
 */
public final class PatternUtils {

    private PatternUtils() {
    }

    /**
     * The hex that gets appended is for percent - offset, not for percent.
     */
    public static void appendAlpha(int percent, int offset, StringBuilder builder) {
        ColorUtil.appendAlpha(percent, offset, builder);
    }

    public static void drawPathInColor(String color, Paint colorPaint, Canvas canvas, Path path, Paint drawPaint) {
        CurveMath.drawColoredPath(color, colorPaint, canvas, path, drawPaint);
    }
}

package app.ui.pattern;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import app.ui2.ColorUtil;
import app.ui2.ColorUtils;

/**
 * Colour and path steps the patterns share.
 */
public final class DrawUtils {

    private DrawUtils() {
    }

    /**
     * Same call as ColorUtil.appendAlpha.
     */
    public static void appendNumbers(int percent, int offset, StringBuilder builder) {
        ColorUtil.appendAlpha(percent, offset, builder);
    }

    /**
     * Draws path with paint and returns a new builder holding prefix.
     */
    public static StringBuilder drawPathAndBuilder(Canvas canvas, Path path, Paint paint, String prefix) {
        // The path is not reset here, unlike drawThenDivide.
        canvas.drawPath(path, paint);
        return new StringBuilder(prefix);
    }

    /**
     * Sets the colour of paint to the builder's text followed by hex and clears path.
     */
    public static void applyPathColor(StringBuilder builder, String hex, Paint paint, Path path) {
        // The colour is applied first; the path is cleared whatever the builder held.
        ColorUtils.applyColor(builder, hex, paint);
        path.reset();
    }

    /**
     * Starts a new contour at (x, y) and returns a * b / c.
     */
    public static float moveToAndScale(Path path, float x, float y, float a, float b, float c) {
        // Float arithmetic: c = 0 gives infinity or NaN rather than an exception.
        path.moveTo(x, y);
        return a * b / c;
    }
}

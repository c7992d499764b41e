package app.ui.pattern;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Path steps the patterns share.
 */
public final class PathOutlines {

    private PathOutlines() {
    }

    /**
     * Closes and draws path, clears it and returns value + step.
     */
    public static float closeDrawAndAdd(Canvas canvas, Path path, Paint paint, float value, float step) {
        // Closing before the draw adds the closing edge to the outline; the reset afterwards makes
        // the next shape start empty.
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        return value + step;
    }

    /**
     * Closes and draws path, clears it and returns value - step.
     */
    public static float closeDrawAndSubtract(Canvas canvas, Path path, Paint paint, float value, float step) {
        // Subtracts by adding a negative step: value 10 and step 3 give 7.
        return closeDrawAndAdd(canvas, path, paint, value, -step);
    }
}

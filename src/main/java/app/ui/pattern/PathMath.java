package app.ui.pattern;

import android.graphics.Path;

/**
 * Path step of the dialog frames (IconPreviewView).
 */
public final class PathMath {

    private PathMath() {
    }

    /** path.lineTo(x, c - a / b) */
    public static void lineToNearBottom(int a, float b, int c, Path path, float x) {
        // b is a float, so (5, 2f, 100) gives 100 - 2.5 = 97.5.
        path.lineTo(x, c - a / b);
    }
}

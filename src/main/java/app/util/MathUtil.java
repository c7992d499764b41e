package app.util;

/**
 * Arithmetic helper used by the wallpaper patterns.
 */
public final class MathUtil {

    private MathUtil() {
    }

    /** d + a * b / c */
    public static float scaleAndAdd(float a, float b, float c, float d) {
        // Float arithmetic: (50, 20, 100, 5) gives 15.0. A c of 0 gives Infinity or NaN.
        return d + a * b / c;
    }
}

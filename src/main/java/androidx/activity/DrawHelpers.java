/*
 * Static forwarders to DrawMath that build alpha-prefixed colour strings and polar coordinates,
 * holding no state.
 */
package androidx.activity;

/**
 * Colour-string and polar helpers used by the wallpaper patterns.
 */
public final class DrawHelpers {

    private DrawHelpers() {
    }

    public static String appendAlphaColor(int percent, StringBuilder builder, String rgb) {
        return DrawMath.appendAlphaColor(percent, builder, rgb);
    }

    public static String appendScaledAlphaColor(int percent, int offset, StringBuilder builder, String rgb) {
        // The alpha comes from percent minus offset, so (30, 10, ...) writes the alpha for 20.
        return DrawMath.appendOffsetAlphaColor(percent, offset, builder, rgb);
    }

    public static double polarOffsetX(float degrees, double r) {
        // Floats widen to double; 90 degrees at r 5 gives about 0 here, 5 from polarOffsetY.
        return DrawMath.polarOffsetX(degrees, r);
    }

    public static double polarOffsetY(float degrees, double r) {
        return DrawMath.polarOffsetY(degrees, r);
    }

    public static double polarPointX(float degrees, float r, float centerX) {
        return DrawMath.polarPointX(degrees, r, centerX);
    }

    public static double polarPointY(float degrees, float r, float centerY) {
        return DrawMath.polarPointY(degrees, r, centerY);
    }
}

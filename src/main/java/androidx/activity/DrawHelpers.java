package androidx.activity;

/**
 * Colour-string and polar helpers used by the wallpaper patterns.
 */
public final class DrawHelpers {

    private DrawHelpers() {
    }

    public static String appendAlphaColor(int percent, StringBuilder builder, String rgb) {
        return i_2.n(percent, builder, rgb);
    }

    public static String appendScaledAlphaColor(int percent, int offset, StringBuilder builder, String rgb) {
        return i_2.m(percent, offset, builder, rgb);
    }

    public static double polarOffsetX(float degrees, double r) {
        return i_2.d(degrees, r);
    }

    public static double polarOffsetY(float degrees, double r) {
        return i_2.y(degrees, r);
    }

    public static double polarPointX(float degrees, float r, float centerX) {
        return i_2.e(degrees, r, centerX);
    }

    public static double polarPointY(float degrees, float r, float centerY) {
        return i_2.z(degrees, r, centerY);
    }
}

package app.ui.pattern;

/**
 * Points on a circle. Angles are in radians.
 */
public final class CircleMath {

    private CircleMath() {
    }

    /**
     * Delegates to PolarMath, so both classes always give the same points.
     */
    public static double pointX(double angle, double r, double centerX) {
        return PolarMath.polarX(angle, r, centerX);
    }

    public static double pointY(double angle, double r, double centerY) {
        return PolarMath.polarY(angle, r, centerY);
    }
}

/*
 * Builds a closed regular polygon into one reusable Path.
 */
package ui.polygon;

import android.graphics.Path;

import app.ui.pattern.PolarMath;

public final class PolygonPathBuilder {
    public final Path path;

    public PolygonPathBuilder() {
        this.path = new Path();
    }

    public final void addPolygon(float centerX, float centerY, float radius, int pointCount) {
        double startAngle = 0.0d;
        // Vertices are spaced evenly by 2π divided by pointCount, so 6 points step by π/3.
        double angleStep = 2.0d * 3.141592653589793d / pointCount;
            Path builtPath = this.path;
            // Resetting first means each call replaces the previous shape instead of adding to it.
            builtPath.reset();
            double cx = centerX;
            double cy = centerY;
            double r = radius;
            builtPath.moveTo((float) PolarMath.polarX(startAngle, r, cx),
            (float) PolarMath.polarY(startAngle, r, cy));

            // Vertex 0 is the moveTo, so the loop adds the other pointCount−1, and with 0 or 1
            // points the path holds a single point.
            for (int i = 1; i < pointCount; i++) {
                double angle = angleStep * i;
                builtPath.lineTo((float) PolarMath.polarX(angle, r, cx),
                        (float) PolarMath.polarY(angle, r, cy));
            }

        builtPath.close();
    }
}

/*
 * Draws a brightness icon into a rectangle as theme-colored strokes: arcs at several insets, a
 * dashed arc, a full circle, a filled triangle on top and a filled polygon on the right. Every
 * length is a multiple of unit, a fifty-fifth of size, so the icon scales with the rectangle.
 * drawIcon reconfigures the caller's Paint, including a full reset midway, so the paint does not
 * come back in the state it was passed in. The geometry fields keep the last draw's values.
 */
package app.brightness;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import androidx.activity.DrawMath;

import com.lw.revolutionarylauncher3.Launcher;

import app.ui.pattern.PolarMath;

import app.ui2.ColorUtil;

public abstract class BrightnessIconView
        extends View {
    public double angle;
    public float unit;
    public DashPathEffect dashEffect;
    public float centerX;
    public float centerY;
    public float radius;
    public float size;
    public float strokeRatio = 0.4f;

    public final RectF arcBounds = new RectF();
    public final Path path = new Path();

    public BrightnessIconView(Launcher launcher) {
        super(launcher);
    }

    public final void drawIcon(
            Canvas canvas,
            Paint paint,
            RectF insetBounds) {

        // size uses the unit left over from the previous draw
        float div4 = insetBounds.width() + 2.0f * unit;
        // On the first call unit is 0, so a 110-wide rectangle gives size 110 and unit 2. A second
        // call then gets size 114 and unit about 2.07.
        size = div4;

        centerX = insetBounds.centerX();
        centerY = insetBounds.centerY();

        unit = size / 55.0f;

        // With size 110 and unit 2, the radius is 55 - 4 = 51.
        radius = size / 2.0f - unit * 2.0f;

        // Dashes are half a unit long with one-unit gaps: at unit 2 that is 1 px on and 2 px off.
        dashEffect = new DashPathEffect(new float[] {unit / 2, unit}, 1.0f);

        paint.setStrokeWidth(unit * (float) 2);
        Paint.Style style = Paint.Style.STROKE;
        StringBuilder colorBuilder = ColorUtil.applyStyle(paint, style, "#");
        ColorUtil.applyColor(colorBuilder, Launcher.instance.getThemeColorHex(), paint);

        /* 第一步 画外圈弧线 */
        float unit_diff;
        // Insets are unit multiples: this outer arc sits 6 px in at unit 2.
        unit_diff = unit * 3;
        arcBounds.set(
                insetBounds.left + unit_diff,
                insetBounds.top + unit_diff,
                insetBounds.right - unit_diff,
                insetBounds.bottom - unit_diff);
        // Angles run clockwise from 3 o'clock. This 110-degree arc starts at 255 and ends 5
        // degrees past 3 o'clock.
        canvas.drawArc(arcBounds, 255f, 110f, false, paint);
        /* 第二步 画较粗的内圈弧线 */
        paint.setStrokeWidth(unit * (float) 3 / 2);
        arcBounds.set(
                ColorUtil.addScaled(unit, 9.0f, 2.0f, insetBounds.left),
                ColorUtil.addScaled(unit, 9.0f, 2.0f, insetBounds.top),
                DrawMath.subtractScaled(unit, 9.0f, 2.0f, insetBounds.right),
                DrawMath.subtractScaled(unit, 9.0f, 2.0f, insetBounds.bottom));
        // Both arcs use the same bounds: 160 degrees across the top and 60 degrees across the
        // bottom.
        canvas.drawArc(arcBounds, 170f, 160f, false, paint);
        canvas.drawArc(arcBounds, 70f, 60f, false, paint);

        /* 第三步 画虚线弧 */
        paint.setStrokeWidth(unit * (float) 3);
        // The dash effect stays on the paint until the reset below. Without that reset, every
        // later stroke would be dashed too.
        paint.setPathEffect(dashEffect);
        unit_diff = unit * 4;
        arcBounds.set(
                insetBounds.left + unit_diff,
                insetBounds.top + unit_diff,
                insetBounds.right - unit_diff,
                insetBounds.bottom - unit_diff);
        canvas.drawArc(arcBounds, 30f, 35f, false, paint);

        /* 第四步 画内圈弧线和整圆 */
        paint.reset();
        // The reset also cleared anti-aliasing, style and color, so all three are applied again,
        // with a fresh "#" builder for the color.
        paint.setAntiAlias(true);
        paint.setStyle(style);
        ColorUtil.applyColor(new StringBuilder("#"), Launcher.instance.getThemeColorHex(), paint);
        // The stroke is three quarters of a unit.
        paint.setStrokeWidth(unit - unit / 4);

        arcBounds.set(
                ColorUtil.addScaled(unit, 13.0f, 2.0f, insetBounds.left),
                ColorUtil.addScaled(unit, 13.0f, 2.0f, insetBounds.top),
                DrawMath.subtractScaled(unit, 13.0f, 2.0f, insetBounds.right),
                DrawMath.subtractScaled(unit, 13.0f, 2.0f, insetBounds.bottom));
        canvas.drawArc(arcBounds, 15f, 190f, false, paint);

        paint.setStrokeWidth(unit / 2);
        unit_diff = unit * 8;
        arcBounds.set(
                insetBounds.left + unit_diff,
                insetBounds.top + unit_diff,
                insetBounds.right - unit_diff,
                insetBounds.bottom - unit_diff);
        // A 360-degree sweep closes the circle, so the start angle has no visible effect.
        canvas.drawArc(arcBounds, 15f, 360f, false, paint);

        /* 第五步 画顶部三角形 */
        path.reset();
        paint.setStrokeWidth(unit / 4);
        // With FILL, the stroke width just set does not show. The open three-point path is closed
        // implicitly when it is filled.
        paint.setStyle(Paint.Style.FILL);

        // The literal and the angle field hold the same value, so both coordinates describe one
        // point on the radius circle. The middle point is placed relative to centerY - radius, the
        // top of that circle.
        angle = 4.625122517784973;
        path.moveTo((float) (PolarMath.polarX(4.625122517784973, radius, centerX)),
                (float) (PolarMath.polarY(angle, radius, centerY)));
        ColorUtil.lineToOffset(unit, 6.0f, centerY - radius, path, centerX);
        angle = 4.799655442984406;
        path.lineTo((float) (PolarMath.polarX(4.799655442984406, radius, centerX)),
                (float) (PolarMath.polarY(angle, radius, centerY)));
        canvas.drawPath(path, paint);
        // The path is cleared so the next polygon starts a new contour instead of joining the
        // triangle.
        path.reset();

        /* 第六步 画右侧多边形 */
        radius = DrawMath.subtractScaled(unit, 13.0f, 2.0f, size / 2.0f);
        // radius was just shrunk and stays shrunk in the field after this call; the next drawIcon
        // recomputes it from size.
        paint.setStrokeWidth(unit / 4);
        // FILL_AND_STROKE widens the shape's edge by half the quarter-unit stroke.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        angle = 0.17453292519943295;
        // The start point is moved half a unit left of the polar point.
        path.moveTo(
                (float) (PolarMath.polarX(0.17453292519943295, radius, centerX)) - unit / 2,
                (float) (PolarMath.polarY(angle, radius, centerY)));
        ColorUtil.lineToOffset(unit, 5.0f, centerY, path,
                ColorUtil.addScaled(unit, 13.0f, 2.0f, centerX + radius));
        ColorUtil.lineToOffset(unit, 11.0f, centerY, path,
                ColorUtil.addScaled(unit, 9.0f, 2.0f, centerX + radius));
        ColorUtil.lineToOffset(unit, 10.0f, centerY, path,
                ColorUtil.addScaled(unit, 6.0f, 2.0f, centerX + radius));
        ColorUtil.lineToOffset(unit, 6.0f, centerY, path,
                ColorUtil.addScaled(unit, 6.0f, 2.0f, centerX + radius));
        angle = 0.40142572795869574;
        path.lineTo((float) (PolarMath.polarX(0.40142572795869574, radius, centerX)),
                (float) (PolarMath.polarY(angle, radius, centerY)));
        canvas.drawPath(path, paint);
    }
}

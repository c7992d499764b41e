/*
 * Draws a circular, gauge-like figure of concentric arcs and two filled shapes, sized from the
 * width and height given at construction and coloured from a hex string. The constructor derives a
 * stroke unit, a centre and a radius once, and onDraw scales each ring and shape from that stroke
 * unit. setColorHex stores the colour and repaints only while the attached flag is set, which the
 * window attach and detach callbacks keep.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import androidx.activity.DrawMath;

import app.style.IconStyleListener;
import app.ui.pattern.PolarMath;
import app.ui2.ColorUtil;

public final class GaugeView extends RelativeLayout implements IconStyleListener {
    public int centerX;
    public int centerY;
    public double angle;
    public Paint paint;
    public Path path;
    public int stroke;
    public int radius;
    public RectF bounds;
    public String text = "";
    public boolean attached = false;
    public int height;
    public int width;
    public DashPathEffect dashEffect;

    /**
     * Example: w=400, h=300 gives stroke 10, centre (200,150) and radius 150-10=140, with a dash
     * of 5 on and 10 off. If only one dimension is zero, paint and path exist but the sizes,
     * bounds and dashEffect keep their defaults.
     */
    public GaugeView(int w, int h, Context context, String rgb) {
        super(context);
        if (w == 0 && h == 0) {
            return;
        }
        width = w;
        height = h;
        text = rgb;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        if (w != 0 && h != 0) {
            stroke = w / 40;
            centerX = w / 2;
            centerY = h / 2;
            if (w < h) {
                radius = centerX - stroke;
            } else {
                radius = centerY - stroke;
            }
            // stroke / 2 is integer division before the cast, so an odd stroke rounds the dash
            // length down.
            dashEffect = new DashPathEffect(new float[]{(float) (stroke / 2), (float) stroke}, 1f);
            bounds = new RectF();
        }
    }

    @Override
    public final void setColorHex(String text) {
        this.text = text;
        if (attached)
            invalidate();
    }

    @Override
    public final void refreshLabels() {

    }

    @Override
    public final void setTypeface(int style, Typeface tf) {
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // radius is recomputed every frame because the second shape overwrites it; for 400x300 it
        // becomes 150-30=120 before the first pointer uses it.
        if (height < width)
            radius = height / 2 - (stroke * 3);
        else
            radius = width / 2 - (stroke * 3);

        paint.setStrokeWidth(stroke * 2);
        paint.setStyle(Paint.Style.STROKE);
        // text holds the hex colour without the leading '#'
        ColorUtil.applyColor(new StringBuilder("#"), text, paint);
        bounds.set(stroke * 3, stroke * 3, width - stroke * 3, height - stroke * 3);
        // Canvas arcs take degrees clockwise from the positive x axis, so this arc runs from 255
        // to 365 degrees and passes over the top at 270.
        canvas.drawArc(bounds, 255, 110, false, paint);
        paint.setStrokeWidth(stroke * 3 / 2);
        bounds.set(stroke * 9 / 2, stroke * 9 / 2, PolarMath.inset(stroke, 9, 2, width), PolarMath.inset(stroke, 9, 2, height));
        canvas.drawArc(bounds, 170, 160, false, paint);
        canvas.drawArc(bounds, 70, 60, false, paint);
        paint.setStrokeWidth(stroke * 3);
        paint.setPathEffect(dashEffect);
        bounds.set(stroke * 4, stroke * 4, width - stroke * 4, height - stroke * 4);
        canvas.drawArc(bounds, 30, 35, false, paint);
        // reset also clears the dash effect and the colour, so the colour is applied again and the
        // inner rings draw solid.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        ColorUtil.applyColor(new StringBuilder("#"), text, paint);
        paint.setStrokeWidth(stroke - (stroke / 4));
        bounds.set(stroke * 13 / 2, stroke * 13 / 2, PolarMath.inset(stroke, 13, 2, width), PolarMath.inset(stroke, 13, 2, height));
        canvas.drawArc(bounds, 15, 190, false, paint);
        paint.setStrokeWidth(stroke / 2);
        bounds.set(stroke * 8, stroke * 8, width - stroke * 8, height - stroke * 8);
        // A 360 degree sweep draws a full ring whatever the start angle.
        canvas.drawArc(bounds, 15, 360, false, paint);
        path.reset();
        paint.setStrokeWidth(stroke / 4);
        paint.setStyle(Paint.Style.FILL);
        // angles are in radians
        angle = 4.625122517784973;
        // A filled triangle runs from a point on radius, to a point on the vertical centre line
        // six strokes inside the circle's top, to a second point on radius.
        path.moveTo((float) PolarMath.pt_x(4.625122517784973, radius, centerX),
                (float) PolarMath.pt_y(angle, (double) radius, (double) centerY));
        path.lineTo(centerX, centerY - radius + (stroke * 6));// top
        angle = 4.799655442984406;
        path.lineTo((float) PolarMath.pt_x(4.799655442984406, radius, centerX),
                (float) PolarMath.pt_y(angle, radius, centerY));// 275
        canvas.drawPath(path, paint);
        path.reset();
        // From here radius takes the inset value, so the second shape lies on a different circle
        // from the first.
        radius = PolarMath.inset(stroke, 13, 2, width / 2);
        paint.setStrokeWidth(stroke / 4);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        angle = 0.17453292519943295;
        path.moveTo((float) PolarMath.pt_x(0.17453292519943295, radius, centerX) - (stroke / 2),
                (float) PolarMath.pt_y(angle, radius, centerY));
        // These vertices are offset from the circle's right edge (centerX + radius) and sit below
        // the centre by multiples of stroke.
        path.lineTo(DrawMath.scaleAndAdd(stroke, 13, 2, centerX + radius), centerY + (stroke * 5));
        path.lineTo(DrawMath.scaleAndAdd(stroke, 9, 2, centerX + radius), centerY + (stroke * 11));
        path.lineTo(DrawMath.scaleAndAdd(stroke, 6, 2, centerX + radius), centerY + (stroke * 10));
        path.lineTo(DrawMath.scaleAndAdd(stroke, 6, 2, centerX + radius), centerY + (stroke * 6));
        angle = 0.40142572795869574;
        path.lineTo((float) PolarMath.pt_x(0.40142572795869574, radius, centerX),
                (float) PolarMath.pt_y(angle, radius, centerY));
        canvas.drawPath(path, paint);

    }
}

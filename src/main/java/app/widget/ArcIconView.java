/*
 * Draws an icon made of concentric arcs, a dashed arc segment, a full thin ring and two filled
 * path shapes, all in the configured colour, with the superclass icon, label and badge on top. The
 * constructor derives layout geometry from IconConfig once. onDraw rebuilds every shape on each
 * pass from lineUnit and config.size, reusing one Paint, RectF and Path. Because the paint is
 * shared, each stroke width, style and path effect carries over to later shapes until it is
 * changed or reset.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.ui2.AppIconView;

import app.theme.IconConfig;

import app.ui.pattern.PolarMath;

import app.ui2.ColorUtil;

public final class ArcIconView extends AppIconView {

    public final RectF rect;
    public final Path path;
    public final Paint arcPaint;
    public final DashPathEffect dashEffect;
    /**
     * One sixth of the configured line width; every stroke width, inset and dash length in onDraw
     * is a multiple of it.
     */
    public final float lineUnit;
    public double angle;
    public float radius;

    public ArcIconView(Context context, IconConfig iconConfig) {
        super(context);
        this.config = iconConfig;
        setup();

        // The centre is half the icon size; for size 200 it is (100, 100).
        centerY = centerX = iconConfig.size / 2; 
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG); 
        path = new Path();
        // These are integer steps: for size 200 and insetPercent 50, 200*50/100 = 100, times 15 =
        // 1500, divided by 100 = 15, so innerWidth is 185 and contentLeft is 100 - 92 = 8.
        int inset = ((iconConfig.size * iconConfig.insetPercent) / 100 * 15) / 100;
        this.inset = inset;
        int innerWidth = iconConfig.size - inset;
        contentWidth = innerWidth;
        int centerShift = (iconConfig.size * iconConfig.heightPercent) / 100;
        int halfWidth = innerWidth / 2;
        int halfHeight = centerShift / 2;
        contentLeft = centerX - halfWidth;
        contentTop = centerY - halfHeight;
        int tenthWidth = innerWidth / 10;
        int fortiethWidth = innerWidth / 40;
        cornerRadius = ((iconConfig.size * iconConfig.radiusPercent) / 120);
        rect = new RectF();
        lineUnit = iconConfig.lineWidth / 6;
        float dashLength = lineUnit;
        // Dash pattern: on for half a unit, off for a full unit, starting one pixel into the
        // pattern.
        dashEffect = new DashPathEffect(new float[]{dashLength / 2.0f, dashLength}, 1);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With lineUnit 2 and size 200, radius is 96 and the stroke is 4; the first triangle's
        // outer corners are placed on this radius.
        radius = centerX - (2 * lineUnit);
        arcPaint.setStrokeWidth(2 * lineUnit);
        ColorUtil.setPaintColor(ColorUtil.setStyleAndPrefix(arcPaint, Paint.Style.STROKE, "#"), config.colorHex, arcPaint);
        
        float unit = lineUnit;
        float arcInset = 3 * unit;
        // Each rect is inset equally from all four edges, so every arc shares the view's centre
        // and a larger inset gives a smaller arc. Angles are degrees clockwise from the positive x
        // axis.
        rect.set(arcInset, arcInset, config.size - arcInset, config.size - arcInset);
        float startAngle = 255.0f;
        float sweepAngle = 110.0f;
        canvas.drawArc(rect, startAngle, sweepAngle, false, arcPaint);
        
        arcPaint.setStrokeWidth(arcInset / 2);
        float midInset = (9 * unit) / 2;
        rect.set(midInset, midInset, config.size - midInset, config.size - midInset);
        startAngle = 170.0f;
        sweepAngle = 160.0f;
        canvas.drawArc(rect, startAngle, sweepAngle, false, arcPaint);
        startAngle = 70.0f;
        sweepAngle = 60.0f;
        canvas.drawArc(rect, startAngle, sweepAngle, false, arcPaint);
        
        arcPaint.setStrokeWidth(arcInset);
        // The dash effect stays on the paint only for the next arc, because the reset below clears
        // it.
        arcPaint.setPathEffect(dashEffect);
        unit = lineUnit;
        arcInset = 4 * unit;
        rect.set(arcInset, arcInset, config.size - arcInset, config.size - arcInset);
        startAngle = 30.0f;
        sweepAngle = 35.0f;
        canvas.drawArc(rect, startAngle, sweepAngle, false, arcPaint);
        
        // reset clears colour, style, stroke width, path effect and anti-aliasing together, which
        // is why each is set again before the later shapes.
        arcPaint.reset();
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        
        StringBuilder colorBuilder = new StringBuilder();
        colorBuilder.append("#");
        colorBuilder.append(config.colorHex);
        arcPaint.setColor(Color.parseColor(colorBuilder.toString()));
        unit = lineUnit;
        float thickStroke = unit - (unit / 4.0f);
        arcPaint.setStrokeWidth(thickStroke);
        arcInset = 13 * unit;
        // The ring inset is 6.5 units; for lineUnit 2 and size 200 the ring spans 13 to 187.
        float ringInset = arcInset / 2;
        rect.set(ringInset, ringInset, config.size - ringInset, config.size - ringInset);
        startAngle = 15.0f;
        sweepAngle = 190.0f;
        canvas.drawArc(rect, startAngle, sweepAngle, false, arcPaint);
        
        arcPaint.setStrokeWidth(unit / 2);
        arcInset = 8 * unit;
        rect.set(arcInset, arcInset, config.size - arcInset, config.size - arcInset);
        startAngle = 15.0f;
        // A 360-degree sweep draws a whole circle.
        sweepAngle = 360.0f;
        canvas.drawArc(rect, startAngle, sweepAngle, false, arcPaint);
        
        path.reset();
        arcPaint.setStrokeWidth(unit / 4.0f);
        // FILL makes the three points an implicitly closed, filled triangle.
        arcPaint.setStyle(Paint.Style.FILL);
        angle = 4.625122517784973d;
        float width = (float) PolarMath.polarX(angle, radius, (double) centerX);
        float height = (float) PolarMath.polarY(angle, (double) radius, (double) centerY);
        path.moveTo(width, height);
        
        width = centerX;
        // The middle corner sits straight above the centre, six units inside the radius.
        height = (centerY - radius) + (lineUnit * 6);
        path.lineTo(width, height);
        
        angle = 4.799655442984406d;
        width = (float) PolarMath.polarX(angle, radius, (double) centerX);
        height = (float) PolarMath.polarY(angle, (double) radius, (double) centerY);
        path.lineTo(width, height);
        canvas.drawPath(path, arcPaint);
        
        path.reset();
        // The radius now equals that of the ring drawn at ringInset, so when centerX is half of
        // size the second shape's polar corners lie on that ring.
        radius = centerX - ringInset;
        arcPaint.setStrokeWidth(unit / 4.0f);
        arcPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        angle = 0.17453292519943295d;
        width = (float) PolarMath.polarX(angle, radius, (double) centerX) - (unit / 2);
        height = (float) PolarMath.polarY(angle, (double) radius, (double) centerY);
        path.moveTo(width, height);
        
        width = (centerX + radius) + ringInset;
        ColorUtil.lineToScaled(unit, 5.0f, centerY, path, width);
        
        width = (centerX + radius) + midInset;
        ColorUtil.lineToScaled(unit, 11.0f, centerY, path, width);
        
        width = centerX + radius;
        float tipOffset = 6 * unit;
        float halfTip = tipOffset / 2.0f;
        ColorUtil.lineToScaled(unit, 10.0f, centerY, path, width + halfTip);
        
        width = centerX + radius + halfTip;
        height = centerY + tipOffset;
        path.lineTo(width, height);
        
        angle = 0.40142572795869574d;
        width = (float) PolarMath.polarX(angle, radius, (double) centerX);
        height = (float) PolarMath.polarY(angle, (double) radius, (double) centerY);
        path.lineTo(width, height);
        canvas.drawPath(path, arcPaint);
        
        // Superclass content is drawn last so the icon, label and badge sit above the arcs.
        drawIcon(canvas);
        drawLabel(canvas);
        drawBadge(canvas);
    }
}

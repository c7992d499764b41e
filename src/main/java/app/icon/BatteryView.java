/*
 * Draws a battery gauge on a Canvas from public fields that other code fills in: size, center,
 * radius, strokeBase, innerRadius, colorHex, percent, sweepAngle, hourText and label, plus the
 * paints, path and bounds, which must be non-null before the first draw. onDraw lays down two thin
 * arcs across the top, a small ring below the middle with the percent text above it, two radial
 * end lines, and a thick three-layer track whose brightest layer sweeps sweepAngle degrees.
 * Attaching sets attached and posts a KindTask for this view 350 ms later; detaching clears the
 * flag.
 */
package app.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.ui.pattern.PolarMath;

import app.battery.BatteryWidget;

public final class BatteryView extends RelativeLayout implements BatteryWidget {
    public float touchX;
    public Paint strokePaint;
    public TextPaint textPaint;
    public int width;
    public int height;
    public int centerX;
    public int centerY;
    public int radius;
    public int strokeBase;
    /**
     * Scratch radius reused for each ring in turn; the ring size and the percent path width below
     * read whichever value was stored last.
     */
    public int tickRadius;
    public int innerRadius;
    public Typeface typeface;
    public float percent;
    /**
     * Degrees of the 70-degree track to fill, so 35 fills half of it.
     */
    public float sweepAngle;
    public float lineStartX;
    public float lineStartY;
    public float lineEndX;
    public double angle;
    public String hourText;
    public String label;
    public Path path;
    public RectF arcBounds;
    public boolean attached;
    public Context context;
    /**
     * Hex digits without the leading #; the track layers prepend two alpha digits, so only a
     * six-digit value parses for those colours.
     */
    public String colorHex;

    public BatteryView(Context context) {
        super(context);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
        (new Handler()).postDelayed(new androidx.activity.KindTask(this, 22), 350L);
    }


    @Override
    public final void onDetachedFromWindow() {
        this.attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = this.strokePaint;
        paint.setStyle(Paint.Style.STROKE);
        // With strokeBase 36 the thin arcs, ring and end lines are 9 px wide; the track widens the
        // stroke later.
        int quarterStroke = this.strokeBase / 4;
        float strokeWidth = (float) quarterStroke;
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(Color.parseColor("#" + this.colorHex));
        TextPaint textPaint = this.textPaint;
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(this.typeface);
        float textSize = (float) (this.width / 15);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        int halfRadius = this.radius / 2;
        // With radius 200, halfRadius is 100, so this first thin arc sits at 110 and the next, at
        // radius/10 over half, at 120.
        int outerTick = this.radius / 20 + halfRadius;
        this.tickRadius = outerTick;
        RectF arcBounds = this.arcBounds;
        arcBounds.set((float) (this.centerX - outerTick), (float) (this.centerY - outerTick), (float) (this.centerX + outerTick), (float) (this.centerY + outerTick));
        // In Android arc angles 0 is three o'clock and positive sweeps run clockwise, so 235 to
        // 305 covers the top, centred on 270.
        canvas.drawArc(arcBounds, 235.0F, 70.0F, false, paint);
        int innerTick = this.radius / 10 + halfRadius;
        this.tickRadius = innerTick;
        arcBounds.set((float) (this.centerX - innerTick), (float) (this.centerY - innerTick), (float) (this.centerX + innerTick), (float) (innerTick + this.centerY));
        canvas.drawArc(arcBounds, 235.0F, 70.0F, false, paint);
        paint.setStrokeWidth(strokeWidth);
        // tickRadius still holds the second arc's radius, so radius 200 gives a ring of radius 24,
        // centred a fifteenth of the height below height/2.
        int dotRadius = this.tickRadius / 5;
        int halfHeight = this.height / 2;
        int heightStep = this.height / 15;
        int dotCenterY = heightStep + halfHeight;
        arcBounds.set((float) (this.centerX - dotRadius), (float) (dotCenterY - dotRadius), (float) (dotRadius + this.centerX), (float) (dotRadius + dotCenterY));
        paint.setColor(Color.parseColor("#" + this.colorHex));
        canvas.drawArc(arcBounds, 0.0F, 360.0F, false, paint);
        Path path = this.path;
        path.reset();
        int halfWidth = this.width / 2;
        float textY = (float) (halfHeight - heightStep);
        // The text path is horizontal at a fifteenth of the height above height/2, ending
        // tickRadius/4 either side of width/2; with tickRadius 120 that is 30 px each way.
        path.moveTo((float) (this.tickRadius / 4 + halfWidth), textY);
        path.lineTo((float) (halfWidth - this.tickRadius / 4), textY);
        // The float percent is cast to int, so 57.9 prints as 57%.
        canvas.drawTextOnPath((int) this.percent + "%", path, 0.0F, 0.0F, textPaint);
        // 235 and 305 degrees in radians: the two ends of the gauge arc
        this.angle = 4.101523742186674;
        double center = (double) this.centerX;
        double outer = (double) outerTick;
        // Each end line runs outward along one angle from the first thin arc's radius to radius/4
        // + halfRadius, e.g. 110 to 150 at radius 200, with centerX and centerY passed to
        // PolarMath.
        this.lineStartX = (float) PolarMath.polarX(4.101523742186674, outer, center);
        double middle = (double) this.centerY;
        this.lineStartY = (float) PolarMath.polarY(this.angle, outer, middle);
        double lineEnd = (double) (this.radius / 4 + halfRadius);
        this.lineEndX = (float) PolarMath.polarX(this.angle, lineEnd, center);
        float btm = (float) PolarMath.polarY(this.angle, lineEnd, middle);
        canvas.drawLine(this.lineStartX, this.lineStartY, this.lineEndX, btm, paint);
        this.angle = 5.323254218582705;
        this.lineStartX = (float) PolarMath.polarX(5.323254218582705, outer, center);
        this.lineStartY = (float) PolarMath.polarY(this.angle, outer, middle);
        this.lineEndX = (float) PolarMath.polarX(this.angle, lineEnd, center);
        btm = (float) PolarMath.polarY(this.angle, lineEnd, middle);
        canvas.drawLine(this.lineStartX, this.lineStartY, this.lineEndX, btm, paint);
        // Integer division: strokeBase 36 gives 54 + 36 - 9 = 81 px, and the track radius below is
        // 15 + 100 - 4 = 111 at radius 200.
        paint.setStrokeWidth((float) (this.strokeBase * 3 / 2 + this.strokeBase - quarterStroke));
        int gaugeRadius = this.radius / 13 + halfRadius - this.strokeBase / 9;
        this.tickRadius = gaugeRadius;
        arcBounds.set((float) (this.centerX - gaugeRadius), (float) (this.centerY - gaugeRadius), (float) (this.centerX + gaugeRadius), (float) (this.centerY + gaugeRadius));
        paint.setColor(Color.parseColor("#000000"));
        // Opaque black goes down first, so the 0x4d-alpha full track and the 0xD9-alpha fill blend
        // over black rather than over whatever lies behind the view; the negative sweep fills from
        // 305 back toward 235.
        canvas.drawArc(arcBounds, 305.0F, -70.0F, false, paint);
        paint.setColor(Color.parseColor("#4d" + this.colorHex));
        canvas.drawArc(arcBounds, 305.0F, -70.0F, false, paint);
        paint.setColor(Color.parseColor("#D9" + this.colorHex));
        canvas.drawArc(arcBounds, 305.0F, -this.sweepAngle, false, paint);
        int inner = this.innerRadius;
        arcBounds.set((float) (this.centerX - inner), (float) (this.centerY - inner), (float) (this.centerX + inner), (float) (inner + this.centerY));
        path.reset();
        path.addArc(arcBounds, 305.0F, -70.0F);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(this.typeface);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawTextOnPath(this.hourText, path, 0.0F, 0.0F, textPaint);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        path.reset();
        // The label path is a short slanted segment in the lower left, from x width/7 to width/11,
        // with the text right-aligned on it.
        path.moveTo((float) (this.width / 7), (float) (this.height / 3 + halfHeight));
        path.lineTo((float) (this.width / 11), (float) (this.height / 9 + halfHeight));
        canvas.drawTextOnPath(this.label, path, 0.0F, 0.0F, textPaint);
    }
}

/*
 * Draws a temperature gauge: tick arcs, nine scale labels, min and max end labels, and a thick arc
 * that sweeps from the bottom point by needleAngle. updateNeedle reads unit and temperature from
 * Preferences, picks the label set and computes needleAngle; onDraw only reads those fields, so
 * the needle moves only after refreshResources or refreshSettings runs it. Invalidation happens
 * only while attached is true, and attaching posts a ViewRefreshTask 350 ms later.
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

import app.theme.HexFormat;
import app.theme.Preferences;
import app.touch.CardTouchListener;
import app.ui.pattern.PolarMath;
import app.ui2.ColorUtil;
import style.Themeable;

public final class SunTileView extends RelativeLayout implements Themeable {

    public static final int ORIGIN = 0;
    public final int size;
    public final int margin;
    public final RectF bounds;
    public final Paint paint;
    public final TextPaint textPaint;
    public final Path path;
    public final Preferences settings;
    public String unitLabel;
    public String mode = "";
    public String minLabel = "";
    public String maxLabel = "";
    public int value = ORIGIN;

    public int centerX;
    public int centerY;
    public int radius;
    /**
     * Indexes 0 and 8 hold spaces, leaving blank the slots beside the minLabel and maxLabel
     * positions. Entries run from the right end of the gauge to the left.
     */
    public final String[] celsiusLabels = new String[]{" ", "45", "30", "15", "0", "-15", "-30", "-45", " "};
    public final String[] fahrenheitLabels = new String[]{" ", "90", "60", "30", "0", "-30", "-60", "-90", " "};


    public float needleStartX;
    public float needleStartY;
    public float needleEndX;

    public float scaleFactor;
    public double needleAngle;
    public boolean celsius = false;
    public int arcRadius;
    public boolean attached = false;
    public Typeface typeface;

    public SunTileView(final Context context, final int size, final int colorCode, final String unitLabel, final Typeface typeface, final Preferences settings) {
        super(context);
        this.unitLabel = unitLabel;
        this.settings = settings;
        this.bounds = new RectF();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        this.typeface = typeface;

        this.size = size;
        margin = size / 60;

        setOnTouchListener(new CardTouchListener(this, context, size, colorCode, 5));
    }

    @Override
    public void setColorHex(final String unitLabel) {
        this.unitLabel = unitLabel;
        if (attached) invalidate();
    }

    @Override
    public void refreshResources() {
        updateNeedle();
        if (attached) invalidate();
    }

    @Override
    public void refreshSettings() {
        updateNeedle();
        if (attached) invalidate();
    }

    @Override
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        if (attached) invalidate();
    }

    /**
     * Celsius maps 0.87 degrees per unit, so 60 gives 52.2, about the 52° half-width of the
     * 38°–142° tick arc. Fahrenheit uses half that rate over ±120 after HexFormat.convert, so 120
     * also gives 52.2. Values past the range get fixed angles: above it -52, below it 52.
     */
    public void updateNeedle() {
        mode = settings.getUnit();
        value = settings.getTemperature();
        if ( "C".equalsIgnoreCase(mode) ) {
            celsius = true;
            minLabel = "-60";
            maxLabel = "60";
        } else {
            HexFormat.convert(value);
            celsius = false;
            minLabel = "-120";
            maxLabel = "120";
        }

        if ( mode.equalsIgnoreCase("C")  ) {
            if (value > 0)
                if(value <= 60){
                    needleAngle = (float) (value * 0.87);
                }
                else{
                    needleAngle = -52;
                }
            else if (value >= -60) {
                // Negative values give a negative angle. For example, -30 gives -26.1.
                needleAngle = ((float) (value * 0.87));
            } else {
                needleAngle = 52;
            }
        } else {
            // value is overwritten with the converted number before the angle is taken from it.
            value = HexFormat.convert(value);
            if (value > 0)
                if(value <= 120){
                        needleAngle = (float) (value * 0.87)/2;
                }
                else{
                    needleAngle = -52;
                }
            else if (value >= -120) {
                needleAngle = ((float) (value * 0.87)/2);
            } else {
                needleAngle = 52;
            }
        }

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        new Handler().postDelayed(new ViewRefreshTask(this, 3), 350);
    }

    @Override
    public void onDetachedFromWindow() {
        this.attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final Paint paint = this.paint;
        paint.setStyle(Paint.Style.STROKE);


        // Geometry is recomputed on every draw. Size 600 gives margin 10, center (300, -120) and
        // radius 210, so the center lies above the top edge and the arcs at clockwise canvas
        // angles 38° to 142° fall below it.
        centerX = size / 2;
        centerY = -size / 4 + (margin * 3);
        radius = size / 3 + margin;

        final TextPaint textPaint = this.textPaint;
        textPaint.setTextSize(size / 35);
        textPaint.setStrokeWidth(margin / 3);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(this.typeface);


        //SHADOW OUTTER GAUGE
        paint.setStyle(Paint.Style.STROKE);
        ColorUtil.applyHexColor(new StringBuilder("#BF"), unitLabel, paint);
        paint.setStrokeWidth((margin * 3));
        paint.setTypeface(this.typeface);
        bounds.set((centerX - radius - radius / 40), (centerY - radius - radius / 40),
                (centerX + radius + radius / 40), (centerY + radius + radius / 40));
        // The arc starts straight down at 90° and sweeps by -needleAngle. A positive angle runs
        // toward 38° on the right, and a negative one toward 142° on the left: 30 °C sweeps
        // -26.1°.
        canvas.drawArc(bounds, 90, (float) -needleAngle, false, paint);


        //DASHES
        ColorUtil.applyHexColor(new StringBuilder("#"), unitLabel, paint);
        paint.setStrokeWidth(margin / 4f);
        final Path path = this.path;
        path.reset();
        path.moveTo((margin * 2), centerY);
        path.lineTo((size - (margin * 2)), centerY);
        canvas.drawPath(path, paint);

        // arcRadius is reused: the inner arc uses radius - radius/20 (200), the outer arc radius +
        // radius/10 (231), and the tick loop reads the outer value.
        arcRadius = (radius - (radius / 20));
        bounds.set((centerX - arcRadius), (centerY - arcRadius),
                (centerX + arcRadius), (centerY + arcRadius));
        canvas.drawArc(bounds, 38, 104, false, paint);

        arcRadius = (radius + (radius / 10));
        bounds.set((centerX - arcRadius), (centerY - arcRadius),
                (centerX + arcRadius), (centerY + arcRadius));
        canvas.drawArc(bounds, 38, 104, false, paint);

        paint.setStrokeWidth(margin / 5f);
        int angle = 38;
        int units = 9;
        // 104 / 8 = 13, so ticks fall at 38, 51, ..., 142: nine ticks, matching the label arrays.
        int dashAngle = 104 / (units - 1);

        for (int i = angle; i <= 142; i += dashAngle) {
            final double angleRad = i * Math.PI / 180;
            // Each tick runs from the outer arc in to the inner one, with endpoints from PolarMath
            // at the tick angle.
            final float minX = (float) PolarMath.pointX(angleRad, arcRadius, centerX);
            final float minY = (float) PolarMath.pointY(angleRad, arcRadius, centerY);
            final float maxX = (float) PolarMath.pointX(angleRad, radius - (radius / 20), centerX);
            final float maxY = (float) PolarMath.pointY(angleRad, radius - (radius / 20), centerY);
            canvas.drawLine(minX, minY, maxX, maxY, paint);
        }


        //TEXT ARC MEASURE
        for (int i = 0; i <= 8; i++) {
            path.reset();
            // Labels sit on a wider ring, radius + radius/5 (252). Slot i is a 13° arc drawn
            // backwards from 45 + 13i, so index 1 spans 58° back to 45°.
            arcRadius = (radius + (radius / 5));
            bounds.set((centerX - arcRadius), (centerY - arcRadius),
                    (centerX + arcRadius), (centerY + arcRadius));
            path.addArc(bounds, 45 + i * dashAngle, -dashAngle);

            if (celsius) {
                canvas.drawTextOnPath(celsiusLabels[i], path, -margin / 4f, 0, textPaint);
            } else {
                canvas.drawTextOnPath(fahrenheitLabels[i], path, -margin / 4f, 0, textPaint);
            }
        }

        //MIN MAX LABEL ARC
        arcRadius = (radius + (radius / 5));
        bounds.set((centerX - arcRadius), (centerY - arcRadius),
                (centerX + arcRadius), (centerY + arcRadius));

        path.reset();
        path.addArc(bounds, 152, -dashAngle);
        canvas.drawTextOnPath(minLabel, path, -margin / 4f, 0, textPaint);

        path.reset();
        path.addArc(bounds, 41, -dashAngle);
        canvas.drawTextOnPath(maxLabel, path, -margin / 4f, 0, textPaint);

        //GAUGE END LINES
        needleStartX = (float) PolarMath.pointX(2.478367537831948, arcRadius + radius / 3, centerX);
        needleStartY = (float) PolarMath.pointY(2.478367537831948, arcRadius + radius / 3, centerY);
        needleEndX = (float) PolarMath.pointX(2.478367537831948, radius - radius / 20, centerX);
        float needleEndY = (float) PolarMath.pointY(2.478367537831948, radius - radius / 20, centerY);
        canvas.drawLine(needleStartX, needleStartY, needleEndX, needleEndY, paint);

        needleStartX = (float) PolarMath.pointX(0.6632251157578452, arcRadius + radius / 3, centerX);
        needleStartY = (float) PolarMath.pointY(0.6632251157578452, arcRadius + radius / 3, centerY);
        needleEndX = (float) PolarMath.pointX(0.6632251157578452, radius - radius / 20, centerX);
        needleEndY = (float) PolarMath.pointY(0.6632251157578452, radius - radius / 20, centerY);
        canvas.drawLine(needleStartX, needleStartY, needleEndX, needleEndY, paint);
    }

}

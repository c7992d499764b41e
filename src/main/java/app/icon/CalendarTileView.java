/*
 * Draws a two-choice unit selector: two outlined rings at one fifth and four fifths of the width,
 * labelled "C" and "F", and a filled circle over whichever ring updateUnit picks from
 * Preferences.getUnit(). Color, typeface and settings changes arrive through the Themeable
 * methods, which store the new value and call invalidate only while attached is true; the attach
 * and detach callbacks keep that flag. Attaching also posts a ViewRefreshTask on a Handler to run
 * 350 ms later.
 */
package app.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.theme.Preferences;
import app.touch.CardTouchListener;
import app.ui2.ColorUtil;
import style.Themeable;

public final class CalendarTileView extends RelativeLayout implements Themeable {

    public static final int ZERO = 0;
    public final Preferences settings;
    public final int width;
    public final int height;
    public final Paint strokePaint;
    public final TextPaint textPaint;
    public final Path arcPath;
    public String label = "";
    public String unit = "";
    public int unitX = ZERO;
    public float scale;
    public final int strokeWidth;
    public boolean attached = false;
    public Typeface typeface;

    public CalendarTileView(final Context context, final int width, final int height, final String label, final Typeface typeface, final Preferences settings) {
        super(context);
        this.settings = settings;
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(1f);
        this.arcPath = new Path();
        this.label = label;
        this.typeface = typeface;
        this.width = width;
        this.height= height;
        // Base unit for stroke and text sizes: width 600 gives 10, so onDraw uses a 2 px ring
        // stroke and 30 px text.
        this.strokeWidth = width / 60;

        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        setOnTouchListener(new CardTouchListener(this, context, width, height, 4));
    }

    @Override
    public void setColorHex(final String label) {
        this.label = label;
        if (attached) invalidate();
    }

    @Override
    public void refreshResources() {

    }

    @Override
    public void refreshSettings() {
        updateUnit();
        if (attached) invalidate();
    }

    @Override
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        if (attached) invalidate();
    }

    /**
     * A unit equal to "C" in any letter case puts unitX on the left ring's center (120 for width
     * 600). Any other value, null included, puts it on the right ring (480).
     */
    public void updateUnit() {
        unit = settings.getUnit();
        settings.getTemperature();
        if ("C".equalsIgnoreCase(unit)) {
           unitX = (width/5);
        } else {
            unitX = (width - (width / 5));
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // The Handler uses the calling thread's Looper, and nothing here cancels the posted task
        // on detach.
        new Handler().postDelayed(new ViewRefreshTask(this, 2), 350);
    }

    @Override
    public void onDetachedFromWindow() {
        this.attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Paint paint = this.strokePaint;
        ColorUtil.applyHexColor(new StringBuilder("#"), label, paint);
        paint.setStyle(Paint.Style.STROKE);
        // Integer division: a strokeWidth below 5 gives 0, which Paint draws as a hairline.
        paint.setStrokeWidth(strokeWidth / 5);
        // Both rings have radius 45% of height (90 for height 200) and use the same x centers that
        // updateUnit gives unitX.
        canvas.drawCircle(width / 5, height / 2, (height * 45/100), paint);
        canvas.drawCircle(width - (width / 5), height / 2, (height * 45/100), paint);

        final TextPaint textPaint = this.textPaint;
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(strokeWidth * 3);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(this.typeface);

        Path arcPath = this.arcPath;
        arcPath.reset();
        // Each letter sits on a horizontal segment one height long, centered on its ring and a
        // little below the middle, so center alignment places it under the ring's center.
        arcPath.moveTo((width / 5) - (height / 2), (height / 2)+(height /6));
        arcPath.lineTo((width / 5) + height/2, (height / 2)+(height /6));
        canvas.drawTextOnPath("C", arcPath, 0, 0, textPaint);
        arcPath.reset();
        arcPath.moveTo((width - (width / 5)) - (height / 2), (height / 2)+(height /5));
        arcPath.lineTo((width - (width / 5)) + height/2, (height / 2)+(height /5));
        canvas.drawTextOnPath("F", arcPath, 0, 0, textPaint);

        // The marker reuses the ring paint with the FILL style passed to createBuilder. Its radius
        // is 40% of height, so it sits inside the 45% ring.
        ColorUtil.applyHexColor(ColorUtil.createBuilder(paint, Paint.Style.FILL, "#80"), label, paint);
        canvas.drawCircle(unitX, height / 2, (height * 40/100), paint);
    }
}

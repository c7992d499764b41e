/*
 * Draws a white title and a temperature range, centred one above the other at a third and two
 * thirds of the view's height. updateText takes the title from HexFormat with key 4 and derives
 * the range bounds from the current temperature in Preferences, formatting them for units other
 * than C. Refresh calls and a task posted 350 ms after attach drive it, and invalidate runs only
 * while attached.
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

import style.Themeable;
import app.theme.HexFormat;
import app.theme.Preferences;

public final class SummaryTextView extends RelativeLayout implements Themeable {

    public boolean attached;

    public Typeface typeface;
    public int canvasWidth, canvasHeight, strokeUnit, temperature;
    public String unit, title, range;
    public float ratio;

    public TextPaint textPaint;
    public Preferences settings;
    public Path path;

    public SummaryTextView(Context c) {
        super(c);
    }

    @Override
    public final void setColorHex(String label) {
    }

    @Override
    public final void refreshResources() {
        title = HexFormat.getTitle(4);
        updateText();
        if (attached)
            invalidate();
    }

    @Override
    public final void refreshSettings() {
        updateText();
        if (attached)
            invalidate();
    }

    @Override
    public final void setTypeface(Typeface typeface) {

    }

    public final void updateText() {
        unit = settings.getUnit();
        temperature = settings.getTemperature();

        title = HexFormat.getTitle(4);
        if ("C".equalsIgnoreCase(unit)) {
            // With unit C the bounds are joined as min-max°C; a null unit fails the literal's
            // equalsIgnoreCase and goes to the formatted branch.
            range = HexFormat.getMinTemp(temperature) + "-" + HexFormat.getMaxTemp(temperature) + "°" + unit;
        } else {
            HexFormat.formatTemp(temperature);
            range = HexFormat.formatTemp(HexFormat.getMinTemp(temperature)) + "-" + HexFormat.formatTemp(HexFormat.getMaxTemp(temperature)) + "°" + unit;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        new Handler().postDelayed(new androidx.activity.KindTask(this, 28), 350);
    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas c) {
        super.onDraw(c);
        canvasWidth = getWidth();
        canvasHeight = getHeight();
        // Integer division: a 600 px wide view gives strokeUnit 10 and text size 80.
        strokeUnit = canvasWidth / 60;

        //Text
        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(typeface);

        textPaint.setTextSize(strokeUnit * 8);
        path.reset();
        path.moveTo(0, canvasHeight / 3);
        path.lineTo(canvasWidth, canvasHeight / 3);
        c.drawTextOnPath(title, path, 0, 0, textPaint);

        // Same path moved down by canvasHeight / 3, so with height 300 the title sits at y 100 and
        // the range at y 200.
        c.drawTextOnPath(range, path, 0, canvasHeight / 3, textPaint);

    }
}

/*
 * Draws a minimum and a maximum temperature label side by side, each centred in its half of the
 * view three fifths down, in a colour given as hex digits. refreshResources loads the localized
 * min and max words and then rebuilds the labels; refreshSettings only rebuilds them. A task
 * posted 350 ms after attach refreshes them again, and invalidate is called only while attached.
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

import com.lw.revolutionarylauncher3.R;
import style.Themeable;
import app.theme.HexFormat;
import app.theme.Preferences;

public final class MinMaxTempView extends RelativeLayout implements Themeable {

    public static final int DEFAULT_MODE = 0;

    public String colorHex, minLabel, minWord, maxLabel, maxWord, unit;
    public boolean attached;
    public TextPaint textPaint;
    public int canvasWidth, canvasHeight, strokeUnit, temperature, minTemp, maxTemp;
    public float ratio;
    public Typeface typeface;
    public Preferences settings;
    public Path path;
    public Context context;

    public MinMaxTempView(Context c) {
        super(c);
    }

    @Override
    public final void setColorHex(String hex) {
        // Stored without a leading #, since onDraw prepends one; Color.parseColor throws
        // IllegalArgumentException if the result is not a valid colour.
        colorHex = hex;
        if (attached)
            invalidate();
    }

    @Override
    public final void refreshResources() {
        // The words are loaded before updateLabels because both labels are built from them;
        // refreshSettings does not reload them, so this call must come first.
        minWord = context.getResources().getString(R.string.min);
        maxWord = context.getResources().getString(R.string.max);
        updateLabels();
        if (attached)
            invalidate();
    }

    @Override
    public final void refreshSettings() {
        updateLabels();
        if (attached)
            invalidate();
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        if (attached)
            invalidate();
    }

    public final void updateLabels() {
        unit = settings.getUnit();
        temperature = settings.getTemperature();
        minTemp = settings.getInt(R.string.pref_key__temp_min, 5);
        maxTemp = settings.getInt(R.string.pref_key__temp_max, 10);
        // With min word Min, value 5 and unit C the left label reads Min : 5°C; a null unit fails
        // the literal's equalsIgnoreCase and takes the formatted branch.
        if ("C".equalsIgnoreCase(unit)) {
            minLabel = minWord + " : " + minTemp + "°" + unit;
            maxLabel = maxWord + " : " + maxTemp + "°" + unit;
        } else {
            HexFormat.formatTemp(temperature);
            minLabel = minWord + " : " + HexFormat.formatTemp(minTemp) + "°" + unit;
            maxLabel = maxWord + " : " + HexFormat.formatTemp(maxTemp) + "°" + unit;
        }

    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // The flag is set first because ViewRefreshTask kind 0 rebuilds the labels only if the
        // view is still attached when it runs.
        new Handler().postDelayed(new ViewRefreshTask(this, 0), 350);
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
        strokeUnit = canvasWidth / 60;

        //Text
        textPaint.setColor(Color.parseColor("#" + colorHex));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(typeface);

        // A 600 px wide view gives strokeUnit 10 and text size 20.
        textPaint.setTextSize(strokeUnit * 2);
        path.reset();

        // Each label gets its own half-width path, and Align.CENTER places it at that half's
        // midpoint, which is x 150 and x 450 for a width of 600.
        path.moveTo(0, canvasHeight * 3 / 5);
        path.lineTo(canvasWidth / 2, canvasHeight * 3 / 5);
        c.drawTextOnPath(minLabel, path, 0, 0, textPaint);

        path.reset();
        path.moveTo(canvasWidth / 2, canvasHeight * 3 / 5);
        path.lineTo(canvasWidth, canvasHeight * 3 / 5);
        c.drawTextOnPath(maxLabel, path, 0, 0, textPaint);
    }
}

/*
 * Draws a white title over a temperature range, centred on lines at one third and two thirds of
 * the view's height. The title comes from HexFormat with key 3, and the range bounds are derived
 * from the current temperature held in Preferences. refreshResources, refreshSettings and a task
 * posted 350 ms after attach rebuild the text. invalidate runs only while attached, a flag the
 * attach callbacks keep, and setTypeface stores the font that onDraw applies to the paint.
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

public final class TemperatureTextView extends RelativeLayout implements Themeable {

    public static final int DEFAULT_MODE = 0;

    public boolean attached;

    public Typeface typeface;
    public int canvasWidth, canvasHeight, strokeUnit, temperature;
    public String unit, title, range;
    public float ratio;

    public TextPaint textPaint;
    public Preferences settings;
    public Path path;

    public TemperatureTextView(Context c) {
        super(c);
        // A layout skips onDraw unless drawing is turned on.
        setWillNotDraw(false);
    }

    @Override
    public final void setColorHex(String label) {
    }

    @Override
    public final void refreshResources() {
        title = HexFormat.getTitle(3);
        HexFormat.getTitle(4);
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
        this.typeface = typeface;
        if (attached)
            invalidate();
    }

    public final void updateText() {
        unit = settings.getUnit();
        temperature = settings.getTemperature();

        title = HexFormat.getTitle(3);
        HexFormat.getTitle(4);
        if ("C".equalsIgnoreCase(unit)) {
            // With unit C the raw bounds are joined as min-max°C; any other unit, null included
            // since equalsIgnoreCase is called on the literal, sends each bound through
            // HexFormat.formatTemp.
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
        new Handler().postDelayed(new androidx.activity.KindTask(this, 27), 350);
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
        // Sizes follow the current width on each draw: 600 px gives strokeUnit 10 and text size
        // 80.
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

        // The range reuses the title's path with a vertical offset of canvasHeight / 3, which
        // places it at two thirds of the height.
        c.drawTextOnPath(range, path, 0, canvasHeight / 3, textPaint);

    }
}

/*
 * Draws one large white temperature string, such as 21°C, centred on a horizontal line three
 * fifths down the view. The paint and path are fixed once in the constructor from the given width
 * and height, so onDraw only reapplies the current typeface and draws. updateText rebuilds the
 * string from the unit and temperature in Preferences. Refresh calls and a task posted 350 ms
 * after attach drive it, and redraws are requested only while attached.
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
import app.touch.CardTouchListener;

public final class CurrentTempView extends RelativeLayout implements Themeable {

    public static final int DEFAULT_MODE = 0;

    public final Preferences settings;
    public final TextPaint textPaint;
    public final Path path;
    public Typeface typeface;
    public float strokeWidth;
    public int temperature = 0;
    public boolean attached = false;
    public String temperatureText = "", unit = "";

    public CurrentTempView(Context c, int width, int height, Typeface typeface, Preferences preferences) {
        super(c);
        settings = preferences;
        int sw=width/30;
        this.typeface = typeface;
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        setOnTouchListener(new CardTouchListener(this, c, width, height, 3));
        //Text
        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(sw);
        // Integer division: a width of 300 gives text size 60.
        textPaint.setTextSize(width / 5);
        textPaint.setTextAlign(Paint.Align.CENTER);
        //Use width and height instead of canvas dims
        path.moveTo(0, height * 3 / 5);
        path.lineTo(width, height * 3 / 5);
    }

    @Override
    public final void setColorHex(String label) {
    }

    @Override
    public final void refreshResources() {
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

        // equalsIgnoreCase is called on the literal, so a null unit takes the else branch instead
        // of throwing; with unit "C" and 21 the text is 21°C, while any other unit passes the
        // value through HexFormat.formatTemp first.
        if ("C".equalsIgnoreCase(unit)) {
            temperatureText = temperature + "°" + unit;
        } else {
            temperatureText = HexFormat.formatTemp(temperature) + "°" + unit;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // Attached is set first so that this task, which ViewRefreshTask handles as kind 1, finds
        // the flag on and refreshes the text 350 ms later.
        new Handler().postDelayed(new ViewRefreshTask(this, 1), 350);
    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas c) {
        super.onDraw(c);

        //Text
        textPaint.setTypeface(typeface);
        c.drawTextOnPath(temperatureText, path, 0, 0, textPaint);
    }
}

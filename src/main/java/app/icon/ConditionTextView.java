/*
 * Draws two centred lines of white text, a temperature and a weather condition, both read from
 * Preferences. refreshResources and refreshSettings reload the two strings and setTypeface swaps
 * the font. Each of them asks for a redraw only while the attached flag, kept by the attach and
 * detach callbacks, is set. onDraw lays both strings on one horizontal path a third of the way
 * down, with the second pushed a further third lower.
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
import app.theme.Preferences;
import app.touch.CardTouchListener;

public final class ConditionTextView extends RelativeLayout implements Themeable {

    public static final int DEFAULT_MODE = 0;

    public Typeface typeface;
    public final int width, height, strokeWidth;
    public String condition = "", temperature = "";
    public float lineSpacing;
    public boolean attached = false;

    public final Preferences settings;
    public final TextPaint textPaint;
    public final Path path;

    public ConditionTextView(Context c, int width, int height, Typeface typeface, Preferences preferences) {
        super(c);
        this.width = width;
        this.height = height;
        // Integer division: a width of 300 gives a stroke width of 10.
        strokeWidth = width / 30;
        settings = preferences;
        this.typeface = typeface;
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        setOnTouchListener(new CardTouchListener(this, c, width, height, 2));
    }

    @Override
    public final void setColorHex(String label) {
    }

    @Override
    public final void refreshResources() {
        temperature = settings.getTemperatureText();
        // "Clear" is handed over as the default condition text.
        condition = settings.getString(R.string.pref_key__temp_condition, "Clear");
        if (attached)
            invalidate();
    }

    @Override
    public final void refreshSettings() {
        temperature = settings.getTemperatureText();
        condition = settings.getString(R.string.pref_key__temp_condition, "Clear");
        if (attached)
            invalidate();
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        if (attached)
            invalidate();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // The flag is set before this task is posted for 350 ms later; Handler() with no arguments
        // binds to this thread's looper, which is the UI thread during attach.
        new Handler().postDelayed(new androidx.activity.KindTask(this, 29), 350);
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
        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(strokeWidth);
        // Size is width / 13 in whole pixels, so a width of 300 gives 23; with Align.CENTER each
        // string is centred on the path's length.
        textPaint.setTextSize(width / 13);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(typeface);

        path.reset();
        path.moveTo(0, height / 3);
        path.lineTo(width, height / 3);
        c.drawTextOnPath(temperature, path, 0, 0, textPaint);

        // Same path, shifted down by a further height / 3: with height 150 the temperature sits on
        // y 50 and the condition on y 100.
        c.drawTextOnPath(condition, path, 0, height / 3.0F, textPaint);
    }
}

/*
 * Draws the localized "weather" string along a horizontal baseline rebuilt on each draw from the
 * public startX, endX and baseY fields. refreshLabels reloads the string and setTypeface swaps the
 * font, and each invalidates only while the view is attached. path, textPaint, context and the
 * coordinates must be set by the caller, since the constructor sets none of them.
 */
package app.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.style.IconStyleListener;
import com.lw.revolutionarylauncher3.R;

public final class WeatherLabelView extends RelativeLayout implements IconStyleListener
{
    public int startX;
    public int baseY;
    public int endX;
    public Path path;
    public String label;
    public TextPaint textPaint;
    public Typeface typeface;
    public Context context;
    public boolean attached;


    /**
     * Colour changes are ignored; the text colour comes from textPaint as the caller configured
     * it.
     */
    @Override
    public void setColorHex(String colorHex)
    {

    }

    @Override
    public void refreshLabels()
    {
        label = context.getResources().getString(R.string.weather);

        if(attached) invalidate();

    }

    @Override
    public void setTypeface(int style, Typeface typeface)
    {
        this.typeface = typeface;

        if(attached) invalidate();

    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    public void onDetachedFromWindow()
    {
        attached = false;

        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        TextPaint lpPnt = textPaint;

        // Only the typeface is applied here, and size, colour and alignment stay as textPaint
        // already holds them.
        lpPnt.setTypeface(typeface);
        path.reset();
        // The baseline height depends on both fields. A baseY of 100 with a startX of 10 gives y =
        // 50 + 20 = 70, and the line runs from x = startX to endX.
        path.moveTo(startX, baseY/2f + startX*2);
        path.lineTo(endX, baseY/2f + startX*2);
        canvas.drawTextOnPath(label, path, 0, 0,lpPnt);
    }

    public WeatherLabelView(Context context)
    {
        super(context);
    }

}

/*
 * Draws the localized "music" string along a path supplied by the caller. refreshLabels reloads
 * the label from resources, and setTypeface stores the typeface and the style value. Both request
 * a redraw only while the view is attached. context, textPaint and path are public fields that the
 * caller must set before drawing, since the constructor sets none of them.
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

public final class MusicLabelView extends RelativeLayout implements IconStyleListener
{
    public String label;
    public Context context;
    public Typeface typeface;
    public TextPaint textPaint;
    public Path path;
    public boolean attached;
    public int size;

    /**
     * Colour changes are ignored; the text colour is whatever textPaint already holds.
     */
    @Override
    public void setColorHex(String colorHex)
    {

    }

    @Override
    public void refreshLabels()
    {
        label = context.getResources().getString(R.string.music);

        // No redraw is requested while the view is off-window, but the new label is still kept for
        // the next draw.
        if(attached) invalidate();

    }

    @Override
    public void setTypeface(int style, Typeface typeface)
    {
        this.typeface = typeface;
        this.size = style;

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
        lpPnt.setTypeface(typeface);
        // The size, colour and alignment all come from textPaint as the caller configured it; only
        // the typeface is applied here.
        canvas.drawTextOnPath(label, path, 0, 0, lpPnt);
    }

    public MusicLabelView(Context context)
    {
        super(context);
    }
}

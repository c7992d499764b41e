/*
 * Draws a rectangle in the current colour over the view's width and height, then the localized
 * "today quotes" string along a path supplied by the caller. setColorHex, refreshLabels and
 * setTypeface each store their value and redraw only while the view is attached. The paints, path,
 * sizes and context are public fields that the caller fills, since the constructor sets none of
 * them.
 */
package app.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.style.IconStyleListener;
import com.lw.revolutionarylauncher3.R;

public final class QuotesLabelView extends RelativeLayout implements IconStyleListener
{

    public String label;
    public Context context;
    public Typeface typeface;
    public String colorHex;
    public TextPaint textPaint;
    public Path path;
    public int width;
    public int height;
    public int textSize;
    public boolean attached;
    public int strokeUnit;
    public Paint paint;


    @Override
    public void setColorHex(String colorHex)
    {
        this.colorHex = colorHex;

        if(attached) invalidate();

    }

    @Override
    public void refreshLabels()
    {
        label = context.getResources().getString(R.string.today_quotes);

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

        Paint paint = this.paint;
        // colorHex is hex digits with no '#' and must parse as a colour, or parseColor throws.
        paint.setColor(Color.parseColor("#" + colorHex));
        // The width is integer division: a strokeUnit of 5 gives 2. The paint's style is not set
        // here, so whether the rectangle is an outline or a solid fill depends on how paint was
        // configured.
        paint.setStrokeWidth(strokeUnit / 2);
        canvas.drawRect(0, 0, width, height, paint);

        TextPaint lpPnt = textPaint;
        // The text shrinks by half a stroke unit: a textSize of 40 with a strokeUnit of 5 gives
        // 38.
        lpPnt.setTextSize(textSize - strokeUnit / 2);
        lpPnt.setTypeface(typeface);

        canvas.drawTextOnPath(label, path, 0, 0, lpPnt);
    }

    public QuotesLabelView(Context context)
    {
        super(context);
    }
}

/*
 * Draws the localized "notes" string in white on a straight horizontal baseline scaled to the
 * view's width and height fields. refreshLabels reloads the string and setTypeface swaps the font,
 * and each invalidates only while the view is attached. textPath, textPaint, context, width and
 * height are public fields that the caller must set, since the constructor sets none of them.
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

public final class NotesLabelView extends RelativeLayout implements IconStyleListener
{

    public Path textPath;
    public TextPaint textPaint;
    public String label;
    public Typeface typeface;
    public boolean attached;
    public int height;
    public int width;
    public Context context;
    
    @Override
    public void refreshLabels()
    {
        label = context.getResources().getString(R.string.notes);
        
        if(attached) invalidate();
        
    }
    
    @Override
    public void setColorHex(String colorHex)
    {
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
        
        Paint lpPnt = textPaint;
        
        // These paint settings are reapplied on every draw and override whatever textPaint held: a
        // white fill, left alignment and the current typeface.
        lpPnt.setStyle(Paint.Style.FILL);
        lpPnt.setColor(Color.WHITE);
        
        // The text is 60% of the height, computed as a float: a height of 100 gives 60.
        lpPnt.setTextSize(60 * height / 100f);
        lpPnt.setTextAlign(Paint.Align.LEFT);
        lpPnt.setTypeface(typeface);

        // The reset stops moveTo and lineTo from appending a new segment to the old ones on each
        // draw.
        textPath.reset();
        // The baseline lies at 75% of the height and starts 4% in from the left, with integer
        // math. A width of 200 starts it at x = 8, and a height of 50 puts it at y = 37.
        textPath.moveTo(width*4/100, height * 75 / 100);
        textPath.lineTo(width, height * 75 / 100);
        
        canvas.drawTextOnPath(label, textPath, 0, 0, lpPnt);
    }
    
    public NotesLabelView(Context context)
    {
        super(context);
    }
    
}

/*
 * Draws the same dial face as the spinning ring: a thin outer circle, two inner circles, a black
 * band between them and radial ticks every 30 degrees. Here the geometry is fixed in the
 * constructor from the given width and height, and only the colour can change afterwards.
 * setColorHex redraws only while the view is attached, and the typeface and label hooks do
 * nothing.
 */
package app.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.style.IconStyleListener;
import app.ui.pattern.PolarMath;

public final class TickRingView extends RelativeLayout implements IconStyleListener
{
    public final Paint paint;
    public final int radius;
    public final int centerX;
    public final int centerY;
    public final int strokeUnit;
    public String colorHex;
    public boolean attached = false;
    public final RectF arcBounds;

    public TickRingView(int width, int height, Context context, String colorHex)
    {
        super(context);

        this.colorHex = colorHex;
        arcBounds = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.centerX = width/2;
        this.centerY = height/2;
        // The radius equals centerX, so the outer circle touches the left and right edges and the
        // outer half of its stroke falls outside them. A width of 290 gives a strokeUnit of 10 and
        // a radius of 145.
        strokeUnit = width/29;
        radius = centerX;
    }
    @Override
    public void refreshLabels()
    {
    }
    @Override
    public void setColorHex(String colorHex)
    {
        this.colorHex = colorHex;

        if(attached) invalidate();
    }
    @Override
    public void setTypeface(int style, Typeface typeface)
    {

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

        Paint lpPnt = paint;
        lpPnt.setStrokeWidth(strokeUnit/6);

        lpPnt.setStyle(Paint.Style.STROKE);
        lpPnt.setColor(Color.parseColor("#"+colorHex));

        canvas.drawCircle(centerX,centerY,radius,lpPnt);

        lpPnt.setStrokeWidth(strokeUnit/4);
        canvas.drawCircle(centerX,centerY,radius- strokeUnit,lpPnt);
        canvas.drawCircle(centerX,centerY,radius-2* strokeUnit,lpPnt);

        lpPnt.setColor(Color.parseColor("#000000"));
        lpPnt.setStrokeWidth(strokeUnit);
        // A radius of 145 with a unit of 10 gives r = 145 - 15 = 130. The band's 10 px stroke then
        // spans 125 to 135, filling the gap between the inner circles.
        int r = radius-(3* strokeUnit/2);
               arcBounds.set(centerX-r,centerY-r,centerX+r,centerY+r);
        canvas.drawArc(arcBounds, 0, 360, false, lpPnt);

        lpPnt.setColor(Color.parseColor("#"+colorHex));

        lpPnt.setStrokeWidth(strokeUnit/8);
        // 0 and 360 degrees coincide, so the 13 passes draw 12 distinct ticks, each running from
        // radius minus one unit to radius minus two units.
        for(int i = 0; i <= 360; i+=30)
        {
            canvas.drawLine((float)PolarMath.polarX(i*Math.PI/180, radius- strokeUnit,centerX),
                    (float)PolarMath.polarY(i*Math.PI/180, radius- strokeUnit,centerY),
                    (float)PolarMath.polarX(i*Math.PI/180, radius-2* strokeUnit,centerX),
                    (float)PolarMath.polarY(i*Math.PI/180, radius-2* strokeUnit,centerY), lpPnt);
        }

        r = radius-(radius/3);

        arcBounds.set(centerX-r,centerY-r,centerX+r,centerY+r);

    }
}

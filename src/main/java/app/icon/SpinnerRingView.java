/*
 * Draws a dial face made of a thin outer circle, two inner circles, a black band between them and
 * radial ticks every 30 degrees, and can rotate the view like the other spinning rings. Every
 * field is public and set by the caller, since the constructor sets none. setSpinning and
 * onAttachedToWindow start spinAnimation only when it is non-null and clear any animation when
 * spinning is false.
 */
package app.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;

import app.spin.SpinListener;
import app.style.IconStyleListener;
import app.ui.pattern.PolarMath;

public final class SpinnerRingView extends RelativeLayout implements IconStyleListener, SpinListener
{
    public Paint paint;
    public int radius;
    public int centerX,centerY;
    public String colorHex;
    public RectF arcBounds;
    public int strokeUnit;
    public boolean spinning;
    public RotateAnimation spinAnimation;
    public boolean attached;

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
    public void setSpinning(boolean spinning)
    {
        // The flag is stored even while the view is detached, and onAttachedToWindow applies it on
        // the next attach.
        this.spinning = spinning;

        if(attached)
        {
            if (spinning)
            {
                if (spinAnimation!=null) startAnimation(spinAnimation);
            }
            else clearAnimation();
        }
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        attached = true;

        if(spinning)
        {
            if (spinAnimation!=null) startAnimation(spinAnimation);
        }
        else clearAnimation();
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
        // Stroke widths are integer fractions of strokeUnit. For 24 they are 4 for the outer
        // circle, 6 for the inner circles, 24 for the band and 3 for the ticks.
        lpPnt.setStrokeWidth(strokeUnit/6);

        lpPnt.setStyle(Paint.Style.STROKE);
        lpPnt.setColor(Color.parseColor("#"+colorHex));

        canvas.drawCircle(centerX,centerY,radius,lpPnt);

        lpPnt.setStrokeWidth(strokeUnit/4);
        canvas.drawCircle(centerX,centerY,radius- strokeUnit,lpPnt);
        canvas.drawCircle(centerX,centerY,radius-2* strokeUnit,lpPnt);

        lpPnt.setColor(Color.parseColor("#000000"));
        lpPnt.setStrokeWidth(strokeUnit);
        // The band is centred halfway between the inner circles, which sit at radius minus one
        // unit and minus two units. Its full-unit stroke therefore fills exactly that gap: radius
        // 100 with a unit of 10 gives r = 85, covering 80 to 90.
        int r = radius-(3* strokeUnit/2);

        arcBounds.set(centerX-r,centerY-r,centerX+r,centerY+r);
        canvas.drawArc(arcBounds, 0, 360, false, lpPnt);

        lpPnt.setColor(Color.parseColor("#4D"+colorHex));

        lpPnt.setColor(Color.parseColor("#"+colorHex));

        lpPnt.setStrokeWidth(strokeUnit/8);
        // This loop runs 13 times, and 0 and 360 degrees land on the same spot, so 12 distinct
        // ticks are drawn. They are drawn after the black band, so they show on top of it.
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

    public SpinnerRingView(Context context)
    {
        super(context);
    }
}

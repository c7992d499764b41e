/*
 * Draws two concentric ring outlines plus two thick, semi-transparent quarter arcs on the outer
 * ring, and can rotate the whole view endlessly. All geometry is fixed in the constructor from the
 * given width and height, while colorHex and the spinning flag can change later. setSpinning acts
 * at once only while the view is attached, and onAttachedToWindow reapplies the flag, so a change
 * made while detached takes effect on the next attach. Touches are routed to a CardTouchListener.
 */
package app.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;

import app.spin.SpinListener;
import app.style.IconStyleListener;
import app.touch.CardTouchListener;

public final class RotatingRingView extends RelativeLayout implements IconStyleListener, SpinListener
{
    public final Paint paint;
    public final Path path;
    public final int strokeUnit;
    public final int centerX;
    public final int centerY;
    public final int outerSize;
    public final RectF arcBounds;
    public String colorHex;
    public boolean spinning;
    public final RotateAnimation spinAnimation;
    public float angle;
    public boolean attached = false;

    public final static int initialValue;

    static
    {
        initialValue = 0;
    }

    @Override
    public void setColorHex(String colorHex)
    {
        this.colorHex = colorHex;

        if(attached) invalidate();
    }

    @Override
    public void refreshLabels()
    {

    }

    @Override
    public void setTypeface(int style, Typeface typeface)
    {

    }

    @Override
    public void setSpinning(boolean spinning)
    {
        // The flag is stored whether or not the view is attached, so onAttachedToWindow can apply
        // it later.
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

        // The animation starts or clears here because a setSpinning call made while detached only
        // stored the flag.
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

    public RotatingRingView(Context context, int width, int height, String colorHex, boolean spinning, float xCoord, float yCoord)
    {
        super(context);

        this.colorHex = colorHex;
        arcBounds = new RectF();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();

        getWidth();
        getHeight();

        // Worked values for a width of 600: strokeUnit is 10, outerSize is 290 and centerX is 300.
        this.strokeUnit = width / 60;
        this.outerSize = (width / 2 - strokeUnit);
        this.centerX = width/2;
        this.centerY = height/2;
        this.spinning = spinning;
        // The pivot uses absolute pixel coordinates from xCoord and yCoord rather than centerX and
        // centerY, so the caller chooses the point the view turns around.
        spinAnimation = new RotateAnimation(
                0,360,
                xCoord, yCoord
        );

        // With a linear interpolator, infinite repeats and 2500 ms per turn, the view turns at a
        // constant speed with no easing at each loop.
        spinAnimation.setInterpolator(new LinearInterpolator());
        spinAnimation.setRepeatCount(RotateAnimation.INFINITE);
        spinAnimation.setDuration(2500);

        setOnTouchListener(new CardTouchListener(this, context, width, height, 1));
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        Paint lpPnt = paint;
        lpPnt.setDither(true);
        lpPnt.setStrokeWidth(strokeUnit);
        lpPnt.setStyle(Paint.Style.STROKE);

        // colorHex must be six bare hex digits, because the "#66" prefix below also has to form a
        // valid eight-digit colour.
        lpPnt.setColor(Color.parseColor("#" + colorHex));
        path.reset();

        int radius = outerSize;
        // The outer ring is at outerSize minus a sixth and the inner one at outerSize minus a
        // third. An outerSize of 290 gives radii 242 and 194.
        int newRadius = radius - (radius / 6);
        arcBounds.set(centerX - newRadius, centerY - newRadius, centerX + newRadius, centerY + newRadius);
        canvas.drawArc(arcBounds,0,360,false,lpPnt);

        newRadius = radius -(radius / 3);
        arcBounds.set(centerX - newRadius, centerY - newRadius, centerX + newRadius, centerY + newRadius);
        canvas.drawArc(arcBounds,0,360,false,lpPnt);

        // The segments are ten times the ring stroke. With a strokeUnit of 10 this is 100 px
        // centred on radius 242, which reaches from 192 to 292 and so slightly covers the inner
        // ring at 194.
        lpPnt.setStrokeWidth(strokeUnit*10);

        lpPnt.setColor(Color.parseColor("#66"+colorHex));
        // The thick segments go back onto the outer ring
        newRadius = radius - (radius / 6);
        arcBounds.set(centerX - newRadius, centerY - newRadius, centerX + newRadius, centerY + newRadius);
        // Android arc angles run clockwise from the positive x-axis. These two sweeps cover 90 to
        // 180 degrees (bottom to left) and 270 to 360 degrees (top to right).
        canvas.drawArc(arcBounds,90,90,false,lpPnt);
        canvas.drawArc(arcBounds,270,90,false,lpPnt);
    }
}

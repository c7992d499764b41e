/*
 * Draws a partial dial made of two thin 70-degree arcs starting at 235 degrees, two radial strokes
 * at fixed angles, a thick faint track with a brighter overlay whose length is sweepAngle, and a
 * label curved along a text arc. All geometry and drawing objects are public fields: centerX,
 * centerY, diameter, strokeSize, textRadius, the paints, arcBounds and textPath. The constructor
 * sets none of them, so the caller must fill them before the first draw. Attaching marks the view
 * attached and posts one extra redraw 350 ms later.
 */
package app.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.brightness.BrightnessWidget;
import app.ui.pattern.PolarMath;

public final class ArcDialView extends RelativeLayout implements BrightnessWidget
{
    public String label;
    public String colorHex;
    public int strokeSize;
    public Paint strokePaint;
    public float sweepAngle;
    public int textRadius;
    public TextPaint textPaint;
    public Path textPath;
    public Typeface typeface;
    public int textSize;
    public RectF arcBounds;
    public int centerX;
    public int centerY;
    public int diameter;
    public Context context;
    public boolean attached;



    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        attached = true;
        // A Handler built with no argument posts to the current thread's Looper, and attach
        // callbacks run on the UI thread. The delayed invalidate therefore redraws there once, 350
        // ms after attach.
        new Handler().postDelayed(this::invalidate, 350);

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

        Paint lpPnt = strokePaint;

        lpPnt.setStyle(Paint.Style.STROKE);
        // This is integer division, so a strokeSize of 20 gives a width of 5, and any strokeSize
        // below 4 gives 0, which Paint draws as a one-pixel hairline.
        lpPnt.setStrokeWidth(strokeSize/4);

        // colorHex must be bare hex digits with no '#', or parseColor throws
        // IllegalArgumentException.
        lpPnt.setColor(Color.parseColor("#"+colorHex));

        // This is the inner thin arc: a diameter of 200 gives radius 100 + 10 = 110, and the
        // second arc below uses 100 + 20 = 120.
        int r = diameter/2+diameter/20;
        arcBounds.set(centerX-r,centerY-r,centerX+r,centerY+r);
        canvas.drawArc(arcBounds,235,70,false,lpPnt);

        r = diameter/2+diameter/10;
        arcBounds.set(centerX-r,centerY-r,centerX+r,centerY+r);
        canvas.drawArc(arcBounds,235,70,false,lpPnt);

        // Each radial stroke runs from radius diameter/2 + diameter/20 out to diameter/2 +
        // diameter/4. For a diameter of 200 that is 110 to 150, past the outer thin arc at 120.
        float xCoord = (float) PolarMath.polarX(4.101523742186674, diameter/2 + (diameter/20), centerX);
        float yCoord =(float) PolarMath.polarY(4.101523742186674, diameter/2 + (diameter/20), centerY);

        canvas.drawLine(xCoord, yCoord,
                (float) PolarMath.polarX(4.101523742186674, diameter/2 + (diameter/4), centerX),
                (float) PolarMath.polarY(4.101523742186674, diameter/2 + (diameter/4), centerY),
                lpPnt);

        xCoord = (float) PolarMath.polarX(5.323254218582705, diameter/2 + (diameter/20), centerX);
        yCoord =(float) PolarMath.polarY(5.323254218582705, diameter/2 + (diameter/20), centerY);

        canvas.drawLine(xCoord, yCoord,
                (float) PolarMath.polarX(5.323254218582705, diameter/2 + (diameter/4), centerX),
                (float) PolarMath.polarY(5.323254218582705, diameter/2 + (diameter/4), centerY),
                lpPnt);


        //Fill Dial
        lpPnt.setStrokeWidth(strokeSize+(3*strokeSize/2) - (strokeSize/4));
        // Worked values for strokeSize 20 and diameter 200: the track width is 20 + 30 - 5 = 45
        // and the radius is 100 + 15 - 2 = 113.
        r = diameter/2+diameter/13 - strokeSize/9;
        arcBounds.set(centerX-r,centerY-r,centerX+r,centerY+r);

        // The two-digit prefixes add alpha, so colorHex needs exactly six digits for these
        // eight-digit strings to parse. The faint full 70-degree track is drawn first and the
        // stronger sweepAngle overlay goes on top, so a sweepAngle above 70 runs past the track.
        lpPnt.setColor(Color.parseColor("#4d"+colorHex));
        canvas.drawArc(arcBounds,235,70,false,lpPnt);
        lpPnt.setColor(Color.parseColor("#D9"+colorHex));
        canvas.drawArc(arcBounds,235,sweepAngle,false,lpPnt);

        lpPnt = textPaint;
        // textSize/15 is integer division: 300 gives 20.
        lpPnt.setTextSize(textSize/15);

        r = textRadius;
        arcBounds.set(centerX-r,centerY-r,centerX+r,centerY+r);

        // The reset keeps only this frame's arc in the path. Without it the arcs from earlier
        // draws would pile up and the label would follow them.
        textPath.reset();
        textPath.addArc(arcBounds,235,70);

        lpPnt.setStyle(Paint.Style.FILL);
        lpPnt.setTypeface(typeface);
        canvas.drawTextOnPath(label, textPath, 0,0, lpPnt);
    }

    public ArcDialView(Context context)
    {
        super(context);
    }

}

/*
 * Draws the current time as one arc that starts just before twelve o'clock and sweeps clockwise
 * six degrees per unit of the value parsed through hourFormat. Attaching creates a Handler, sets
 * attached and runs a KindTask for this view at once; detaching sets paused and clears attached.
 * Colour changes repaint only while attached, and label and typeface updates are ignored.
 */
package app.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.style.IconStyleListener;

public final class ClockView extends RelativeLayout implements IconStyleListener {
    public float[] handDegrees;
    public Date date;
    public SimpleDateFormat hourFormat;
    public SimpleDateFormat minuteFormat;
    public SimpleDateFormat secondFormat;
    public float[] degrees;
    public int hour;
    public int minute;
    public Handler handler;
    public Paint paint;
    public RectF arcBounds;
    public boolean attached;
    public String timeColorHex;
    public boolean paused;
    public float touchX;
    public androidx.activity.KindTask refreshTask;

    public ClockView(Context context) {
        super(context);
    }

    @Override
    public final void setColorHex(String hex) {
        this.timeColorHex = hex;
        if (this.attached) {
            this.invalidate();
        }
    }

    @Override
    public final void refreshLabels() {
    }

    @Override
    public final void setTypeface(int index, Typeface typeface) {
    }

    /**
     * Reads the clock now and parses the three formatted fields with Integer.parseInt; if any
     * format is null the previous angles come back untouched, and degrees must already hold three
     * slots. Parsed values 10, 30 and 45 give 60, 180 + 1 = 181 and 1350 + 15 = 1365 degrees.
     */
    public float[] getSecondsInDegree() {
        this.date = Calendar.getInstance().getTime();
        if (this.hourFormat != null && this.minuteFormat != null && this.secondFormat != null) {
            this.hour = Integer.parseInt(this.hourFormat.format(this.date));
            this.minute = Integer.parseInt(this.minuteFormat.format(this.date));
            int secondValue = (Integer.parseInt(this.secondFormat.format(this.date)));
            this.degrees[0] = (float) (this.hour * 6);
            this.degrees[1] = (float) (this.minute * 6) + (float) this.hour * 0.1F;
            this.degrees[2] = (float) (secondValue * 30) + (float) this.minute * 0.5F;
        }

        return this.degrees;
    }

    @Override
    public final void onAttachedToWindow() {
        this.paused = false;
        super.onAttachedToWindow();
        this.handler = new Handler();
        this.attached = true;
        this.refreshTask = new androidx.activity.KindTask(this, 21);
        this.refreshTask.run();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.paused = true;
        this.attached = false;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.paint.setColor(Color.parseColor("#" + this.timeColorHex));
        this.handDegrees = this.getSecondsInDegree();
        this.paint.setColor(Color.parseColor("#" + this.timeColorHex));
        // Only the first angle is drawn; starting at -90.5 places the arc's start half a degree
        // before straight up.
        canvas.drawArc(this.arcBounds, -90.5F, this.handDegrees[0], false, this.paint);
    }


}

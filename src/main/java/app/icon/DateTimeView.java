/*
 * Shows the time, an AM/PM marker, the weekday, the day, the month and the year as text bent along
 * one curve. updateTime rebuilds every string field from the clock, the 24-hour system setting and
 * the language preference, and onDraw only reads those strings. A caller must therefore run
 * updateTime before invalidating for new values to appear. Text sizes and offsets scale with the
 * width and height passed to the constructor. path is created only when either dimension is
 * nonzero, so onDraw requires a nonzero size.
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
import android.text.format.DateFormat;
import android.widget.RelativeLayout;

import app.clock.TimeWidget;
import app.theme.HexFormat;
import app.ui.pattern.CurveMath;
import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateTimeView extends RelativeLayout implements TimeWidget
{
    public final Context context;
    public Calendar calendar;

    public final TextPaint textPaint;

    public Typeface typeface;
    public Path path;
    public String hourFormat = "";
    public float width;
    public float height;
    public float spacing;
    public String hourText = "";
    public String minuteText = "";
    public String amPm = "";
    public String weekdayText = "";
    public String dayText = "";
    public String monthText = "";
    public String yearText = "";
    public float scale;

    public boolean attached = false;

    public final static int initialValue;

    static
    {
        initialValue = 0;
    }

    public DateTimeView(Context context, int width, int height, Typeface typeface)
    {
        super(context);

        this.context = context;
        this.typeface = typeface;
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        // The touch handler is registered even when both dimensions are zero.
        setOnTouchListener(new WidgetTouchHandler(this, context, width, height, context, 2));

        // spacing is computed in int before it is stored as a float: a width of 300 gives 10.
        if(width != 0 || height != 0)
        {
            this.width= width;
            this.height= height;

            this.spacing = width/30;

            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(Color.WHITE);
            textPaint.setTypeface(this.typeface);
            textPaint.setTextAlign(Paint.Align.CENTER);

            this.path = new Path();
        }
    }

    public void updateTime()
    {
        // The Calendar is created once on first use and then reused, with only its time reset on
        // each call.
        if (calendar == null)
        {
            calendar = Calendar.getInstance();
        }
        calendar.setTimeInMillis(System.currentTimeMillis());

        // In 24-hour mode the hour uses "HH" and amPm is empty. Otherwise it uses "hh" and amPm
        // gets the locale's marker from "aa".
        if(DateFormat.is24HourFormat(context))
        {
            hourFormat = "HH";
            amPm = "";
        }
        else
        {
            hourFormat = "hh";
            amPm = (String) DateFormat.format("aa", calendar);
        }

        java.text.DateFormat weekdayFormatter;
        // The weekday, day, month and year read a fresh instant rather than the calendar field, so
        // they come from the moment of each line.
        Date now = Calendar.getInstance().getTime();

        // With the language preference "en", weekdayText keeps only the first three characters of
        // the HexFormat result, and shorter results stay whole. Any other code keeps the full
        // result. Both branches format the name in English before HexFormat.
        if(Launcher.preferences.getString(R.string.pref_key__language_code, "").equals("en"))
        {
            weekdayFormatter = new SimpleDateFormat("EEEE", Locale.ENGLISH);

            if(HexFormat.formatWeekday(weekdayFormatter.format(now.getTime())).length() >=3)
                weekdayText = HexFormat.formatWeekday(weekdayFormatter.format(now.getTime())).substring(0,3);
            else
                weekdayText = HexFormat.formatWeekday(weekdayFormatter.format(now.getTime()));
        }
        else
        {
            weekdayFormatter= new SimpleDateFormat("EEEE", Locale.ENGLISH);
            weekdayText = HexFormat.formatWeekday(weekdayFormatter.format(now.getTime()));
        }

        // hourText and minuteText come from the calendar set above, and minutes are always two
        // digits.
        hourText = (String) DateFormat.format(hourFormat, calendar);
        minuteText =(String) DateFormat.format("mm", calendar);

        now = Calendar.getInstance().getTime();

        // The day and the year use the device's default locale, unlike the weekday and month,
        // which are formatted in English.
        dayText = new SimpleDateFormat("dd", Locale.getDefault()).format(now.getTime());

        now = Calendar.getInstance().getTime();

        java.text.DateFormat monthFormatter;

        // The month follows the same rule as the weekday: a three-character prefix for "en" and
        // the full HexFormat result otherwise.
        if(Launcher.preferences.getString(R.string.pref_key__language_code, "").equals("en"))
        {
            monthFormatter = new SimpleDateFormat("MMMM", Locale.ENGLISH);
            if(HexFormat.formatMonth(monthFormatter.format(now.getTime())).length() >=3)
                monthText = HexFormat.formatMonth(monthFormatter.format(now.getTime())).substring(0,3);
            else
                monthText = HexFormat.formatMonth(monthFormatter.format(now.getTime()));
        }
        else
        {
            monthFormatter= new SimpleDateFormat("MMMM", Locale.ENGLISH);
            monthText = HexFormat.formatMonth(monthFormatter.format(now.getTime()));
        }

        now = Calendar.getInstance().getTime();

        yearText = new SimpleDateFormat("yyyy", Locale.getDefault()).format(now.getTime());

    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        attached = true;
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

        TextPaint lpPnt = textPaint;

        lpPnt.setTypeface(typeface);
        // The path is cleared on every draw before the curve is rebuilt; drawTextOnPath then runs
        // along that single curve.
        path.reset();
        // The curve starts at the left edge, halfway down the view, and CurveMath extends it from
        // there.
        path.moveTo(0, height*50f/100);
        CurveMath.buildCurve(height, 50, 100, path, width);

        //HOUR AND TIME TEXT
        lpPnt.setTextSize(width/7);
        // A positive vertical offset places text below the curve and a negative one above it. The
        // time sits spacing*2 below, the weekday height/10 above and the day height/5 above, while
        // the month is height/6 below and the year height/4 below.
        canvas.drawTextOnPath(hourText+" : "+minuteText, path, 0, spacing*2, lpPnt);

        //AM/PM
        lpPnt.setTextSize(width/15);
        // The marker is shifted width/4 along the curve from the time's start offset and shares
        // its vertical offset.
        canvas.drawTextOnPath(amPm, path, width/4, spacing*2, lpPnt);

        //Day NAME
        lpPnt.setTextSize(width/13);
        canvas.drawTextOnPath(weekdayText, path, 0, -height/10, lpPnt);

        //Day of month
        canvas.drawTextOnPath(dayText, path, 0, -height/5, lpPnt);

        //Month name
        canvas.drawTextOnPath(monthText, path, 0, height/6,lpPnt);

        //year
        canvas.drawTextOnPath(yearText, path, 0, height/4, lpPnt);
    }
}

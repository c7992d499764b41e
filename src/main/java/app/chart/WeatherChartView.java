package app.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.view.View;

import app.theme.Preferences;

/**
 * The weather page's chart: the current temperature, the condition and the day's range at the
 * top, and six day columns below, each a bar from the day's low to its high with the range under
 * it. The values are filled in by a KindTask task of kind 17, posted 350 ms after attach; they are
 * kept as given, so the chart draws whatever unit they were made in.
 */
public final class WeatherChartView extends View {

    // one colour per day column, ARGB
    private static final int[] DAY_COLORS = {
            0xFFFFC107, 0xFFFF7043, 0xFFEC407A, 0xFFAB47BC, 0xFF42A5F5, 0xFF26A69A
    };

    public final int width, height;
    public final Preferences preferences;
    public Typeface typeface;
    public boolean attached = false;

    // drawable resource ids; 0 draws no icon
    public int iconCode;
    public int icon1, icon2, icon3, icon4, icon5, icon6;
    public int color1, color2, color3, color4, color5, color6;
    // the stored Celsius bounds of each day, which place the bars
    public int dayMin1, dayMin2, dayMin3, dayMin4, dayMin5, dayMin6;
    public int dayMax1, dayMax2, dayMax3, dayMax4, dayMax5, dayMax6;
    // the bounds as shown, in the chosen unit
    public int low1, low2, low3, low4, low5, low6;
    public int high1, high2, high3, high4, high5, high6;
    public String range1 = "", range2 = "", range3 = "", range4 = "", range5 = "", range6 = "";
    public String condition = "", currentText = "", minText = "", maxText = "";

    public final TextPaint textPaint;
    public final Paint barPaint;

    public WeatherChartView(Context context, int width, int height, Typeface typeface, Preferences preferences) {
        super(context);
        this.width = width;
        this.height = height;
        this.typeface = typeface;
        this.preferences = preferences;
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * The colour of day column 1 to 6; other days wrap around, e.g. day 7 has the colour of day 1.
     */
    public static int dayColor(int day) {
        // Java's % keeps the sign of the left operand, so adding the length and taking % again
        // keeps the index in 0..5 for any day; e.g. day 0 gives index 5, the colour of day 6.
        return DAY_COLORS[((day - 1) % DAY_COLORS.length + DAY_COLORS.length) % DAY_COLORS.length];
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // The Handler is bound to the looper of the attaching thread, the UI thread, so the task
        // runs there. It is posted again on every attach.
        new Handler().postDelayed(new androidx.activity.KindTask(this, 17), 350);
    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas c) {
        super.onDraw(c);
        // Sizes follow the width given at construction; the chart takes two thirds of the page
        // height, so the rows are laid out in the canvas height.
        int canvasHeight = getHeight() > 0 ? getHeight() : height * 2 / 3;
        // Integer division: a 1080 px width gives an 18 px unit, so the current temperature is 216
        // px tall.
        int unit = width / 60;

        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(typeface);

        // current temperature, e.g. "21°C", with the condition and the day's range below it
        textPaint.setTextSize(unit * 12);
        // The y values are text baselines at 22, 31 and 38 percent of the canvas height.
        c.drawText(currentText, width / 2f, canvasHeight * 22 / 100f, textPaint);
        textPaint.setTextSize(unit * 4);
        c.drawText(condition, width / 2f, canvasHeight * 31 / 100f, textPaint);
        textPaint.setTextSize(unit * 3);
        c.drawText(minText + " - " + maxText, width / 2f, canvasHeight * 38 / 100f, textPaint);

        int[] mins = {dayMin1, dayMin2, dayMin3, dayMin4, dayMin5, dayMin6};
        int[] maxs = {dayMax1, dayMax2, dayMax3, dayMax4, dayMax5, dayMax6};
        int[] colors = {color1, color2, color3, color4, color5, color6};
        int[] icons = {icon1, icon2, icon3, icon4, icon5, icon6};
        String[] ranges = {range1, range2, range3, range4, range5, range6};

        // The bars share one scale from the lowest low to the highest high of the six days.
        int lowest = mins[0], highest = maxs[0];
        for (int i = 1; i < 6; i++) {
            lowest = Math.min(lowest, mins[i]);
            highest = Math.max(highest, maxs[i]);
        }
        // At least 1, so when all six days have the same bounds the division below cannot be by
        // zero.
        int span = Math.max(1, highest - lowest);
        float top = canvasHeight * 50 / 100f;
        float bottom = canvasHeight * 85 / 100f;
        float column = width / 6f;
        barPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(unit * 3);
        for (int i = 0; i < 6; i++) {
            float centerX = column * i + column / 2;
            // e.g. canvas 1200: top 600, bottom 1020. With lowest 10, highest 24 (span 14), a high
            // of 17 gives 1020 - 420 * 7 / 14 = 810. The bar space is a float, so the products are
            // computed in float.
            float barTop = bottom - (bottom - top) * (maxs[i] - lowest) / span;
            float barBottom = bottom - (bottom - top) * (mins[i] - lowest) / span;
            // a bar at least one unit high, so a day with equal bounds still shows
            if (barBottom - barTop < unit) {
                // The bar grows upward from its low, so the low keeps its place.
                barTop = barBottom - unit;
            }
            barPaint.setColor(colors[i]);
            // Each bar is two units wide, centred in its sixth of the width, with corners of one
            // unit radius.
            c.drawRoundRect(centerX - unit, barTop, centerX + unit, barBottom, unit, unit, barPaint);
            if (icons[i] != 0) {
                // A square icon four units wide, centred five units above the bar's top, so it
                // moves with the day's high.
                drawIcon(c, icons[i], centerX, barTop - unit * 5, unit * 4);
            }
            c.drawText(ranges[i], centerX, bottom + unit * 5, textPaint);
        }
        if (iconCode != 0) {
            // The condition icon, ten units square, at the top right beside the current
            // temperature.
            drawIcon(c, iconCode, width - unit * 8, canvasHeight * 14 / 100f, unit * 10);
        }
    }

    private void drawIcon(Canvas c, int resId, float centerX, float centerY, int size) {
        // The drawable is loaded from resources on every draw. Callers skip id 0, as getDrawable
        // throws for an id not in the resources.
        Drawable drawable = getContext().getResources().getDrawable(resId, null);
        if (drawable != null) {
            // The bounds are a size x size square centred on the point, truncated to whole pixels.
            drawable.setBounds((int) (centerX - size / 2f), (int) (centerY - size / 2f), (int) (centerX + size / 2f), (int) (centerY + size / 2f));
            drawable.draw(c);
        }
    }
}

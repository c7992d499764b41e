/*
 * Draws a weather card: a closed curved panel that is filled black, tinted with the label colour
 * and outlined, with a white title and temperature range centred over it. The mode given at
 * construction picks the touch handler, the title key, the way the range is found and the delayed
 * task kind. All other behaviour, and the whole drawing, is the same in both branches. updateText
 * pulls unit and temperature from Preferences into title and range, and onDraw reads those fields.
 * The attached flag kept by the attach callbacks gates every invalidate and the scheduled redraw.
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
import android.widget.RelativeLayout;

import com.lw.revolutionarylauncher3.R;
import app.home.pages.TouchHandler;
import app.ui.pattern.CurveMath;
import style.Themeable;
import app.theme.HexFormat;
import app.theme.Preferences;
import app.ui2.ColorUtil;

public final class CurvedWeatherView extends RelativeLayout implements Themeable {

    /**
     * Read by every switch below: the constructor tests it against WEEK_MODE, so any value but 1
     * builds like mode 0. The other methods test DEFAULT_MODE, so any value but 0, 1 included,
     * takes their default branch.
     */
    public final int mode;
    public static final int DEFAULT_MODE = 0;
    private static final int WEEK_MODE = 1;
    public int temperature;

    public final Paint fillPaint;
    public final TextPaint textPaint;
    public final Preferences settings;
    public final Path path;
    public boolean attached = false;

    public Typeface typeface;
    public String label;
    /**
     * Recomputed from getWidth and getHeight on each draw; strokeUnit is canvasWidth / 60 and
     * sizes the stroke, the curve insets and the text.
     */
    public int canvasWidth, canvasHeight, strokeUnit;
    public String unit;
    public String title;
    public String range;
    public float spacing;

    public CurvedWeatherView(Context c, String label, Typeface typeface, Preferences preferences, int mode) {
        super(c);
        this.mode = mode;
        // Both branches build the same paints and path and differ only in the touch handler
        // argument and in which fields are preset; in week mode temperature keeps 0 and unit stays
        // null until updateText runs.
        switch (mode) {
            case WEEK_MODE:
                title = "";
                range = "";
                this.typeface = typeface;
                this.label = label;
                settings = preferences;
                fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                path = new Path();
                setOnTouchListener(new TouchHandler(this, c, 3));
                break;
            default:
                // Both modes start with an empty title and range; only this mode also sets the unit
                temperature = 0;
                unit = "";
                title = "";
                range = "";
                this.typeface = typeface;
                this.label = label;
                settings = preferences;
                fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                path = new Path();
                setOnTouchListener(new TouchHandler(this, c, 2));
                break;
        }
    }

    @Override
    public final void setColorHex(String label) {
        // The two branches are identical: label is stored for ColorUtil to turn into the tint and
        // outline colours at the next draw.
        switch (mode) {
            case DEFAULT_MODE:
                this.label = label;
                if (attached) {
                    invalidate();
                }
                break;
            default:
                this.label = label;
                if (attached) {
                    invalidate();
                }
                break;
        }
    }

    @Override
    public final void refreshResources() {
        // The branches differ only in the title key, 1 for mode 0 and 2 otherwise; updateText then
        // sets the same title again before building the range.
        switch (mode) {
            case DEFAULT_MODE:
                title = HexFormat.getTitle(1);
                updateText();
                if (attached)
                    invalidate();
                break;
            default:
                title = HexFormat.getTitle(2);
                updateText();
                if (attached)
                    invalidate();
                break;
        }
    }

    @Override
    public final void refreshSettings() {
        switch (mode) {
            case DEFAULT_MODE:
                updateText();
                if (attached)
                    invalidate();
                break;
            default:
                updateText();
                if (attached)
                    invalidate();
                break;
        }
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        switch (mode) {
            case DEFAULT_MODE:
                this.typeface = typeface;
                if (attached) {
                    invalidate();
                }
                break;
            default:
                this.typeface = typeface;
                if (attached) {
                    invalidate();
                }
                break;
        }
    }

    public final void updateText() {
        switch (mode) {
            case DEFAULT_MODE:
                unit = settings.getUnit();
                temperature = settings.getTemperature();
                // Mode 0 reads the range bounds from their own preferences, with 5 and 10 passed
                // as defaults.
                int tempMin = settings.getInt(R.string.pref_key__temp_min, 5);
                int tempMax = settings.getInt(R.string.pref_key__temp_max, 10);

                title = HexFormat.getTitle(1);
                // Calling equalsIgnoreCase on the literal keeps a null unit from throwing and
                // sends it to the else branch. With unit C, min 5 and max 10 the range reads
                // 5-10°C; other units have each bound passed through HexFormat.formatTemp.
                if ("C".equalsIgnoreCase(unit)) {
                    range = tempMin + "-" + tempMax + "°" + unit;
                } else {
                    HexFormat.formatTemp(temperature);
                    range = HexFormat.formatTemp(tempMin) + "-" + HexFormat.formatTemp(tempMax) + "°" + unit;
                }
                break;
            default:
                unit = settings.getUnit();
                temperature = settings.getTemperature();

                title = HexFormat.getTitle(2);
                if ("C".equalsIgnoreCase(unit)) {
                    // Other modes derive both bounds from the single current temperature through
                    // HexFormat.getMinTemp and getMaxTemp instead of from stored preferences.
                    range = HexFormat.getMinTemp(temperature) + "-" + HexFormat.getMaxTemp(temperature) + "°" + unit;
                } else {
                    HexFormat.formatTemp(temperature);
                    range = HexFormat.formatTemp(HexFormat.getMinTemp(temperature)) + "-" + HexFormat.formatTemp(HexFormat.getMaxTemp(temperature)) + "°" + unit;
                }
                break;
        }

    }

    /**
     * Posts a redraw task 350 ms ahead only while attached; mode 0 builds it with kind 25 and
     * other modes with kind 26.
     */
    public final void scheduleRedraw() {
        switch (mode) {
            case DEFAULT_MODE:
                if (attached) {
                    new Handler().postDelayed(new androidx.activity.KindTask(this, 25), 350);
                }
                break;
            default:
                if (attached) {
                    new Handler().postDelayed(new androidx.activity.KindTask(this, 26), 350);
                }
                break;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        // Both branches set attached before scheduleRedraw, which posts nothing while the flag is
        // false.
        switch (mode) {
            case DEFAULT_MODE:
                super.onAttachedToWindow();
                attached = true;
                scheduleRedraw();
                break;
            default:
                super.onAttachedToWindow();
                attached = true;
                scheduleRedraw();
                break;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        switch (mode) {
            case DEFAULT_MODE:
                attached = false;
                super.onDetachedFromWindow();
                break;
            default:
                attached = false;
                super.onDetachedFromWindow();
                break;
        }
    }

    @Override
    public final void onDraw(Canvas c) {
        // The default branch is listed first, but both branches run the same drawing code, so a
        // change to one must be copied to the other.
        switch (mode) {
            default:
                super.onDraw(c);
                canvasWidth = getWidth();
                canvasHeight = getHeight();
                // Integer division: a 600 px wide view gives strokeUnit 10, an outline width of 5
                // and text size 80.
                strokeUnit = canvasWidth / 60;

                //Background
                fillPaint.setColor(Color.parseColor("#" + "000000"));
                fillPaint.setStyle(Paint.Style.FILL);
                fillPaint.setStrokeWidth(strokeUnit / 2);
                // With 600 by 300 the outline starts at (0, 10) and bows up through the control
                // point (300, -20) to (580, 50). It drops straight to (540, 270), then curves back
                // through (300, 220) to the left edge at the height CurveMath.curveY gives; close
                // joins it to the start.
                path.reset();
                path.moveTo(0, strokeUnit);
                path.quadTo(
                        canvasWidth / 2,
                        -strokeUnit * 2,
                        canvasWidth - strokeUnit * 2,
                        canvasHeight / 6);
                path.lineTo(
                        canvasWidth - strokeUnit * 6,
                        canvasHeight - canvasHeight / 10);
                path.quadTo(
                        canvasWidth / 2,
                        canvasHeight - canvasHeight / 3 + strokeUnit * 2,
                        0,
                        CurveMath.curveY(canvasHeight, 5, canvasHeight, strokeUnit));
                path.close();
                // Three passes over one path, in this order: first the black fill underneath, then
                // a fill in the colour ColorUtil builds from the "#4D" prefix and label. Last
                // comes the outline in the colour from the bare "#" prefix and label, so it stays
                // on top.
                c.drawPath(path, fillPaint);

                ColorUtil.applyColor(new StringBuilder("#4D"), label, fillPaint);
                c.drawPath(path, fillPaint);

                ColorUtil.applyColor(new StringBuilder("#"), label, fillPaint);
                fillPaint.setStyle(Paint.Style.STROKE);
                c.drawPath(path, fillPaint);

                //Text
                textPaint.setColor(Color.WHITE);
                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setTypeface(typeface);

                // The title lies on a line at a third of the height and the range is shifted a
                // further third down, so with height 300 they sit at y 100 and y 200.
                textPaint.setTextSize(strokeUnit * 8);
                path.reset();
                path.moveTo(0, canvasHeight / 3);
                path.lineTo(canvasWidth, canvasHeight / 3);
                c.drawTextOnPath(title, path, 0, 0, textPaint);

                c.drawTextOnPath(range, path, 0, canvasHeight / 3, textPaint);

                break;
            case DEFAULT_MODE:
                super.onDraw(c);
                canvasWidth = getWidth();
                canvasHeight = getHeight();
                strokeUnit = canvasWidth / 60;

                //Background
                fillPaint.setColor(Color.parseColor("#" + "000000"));
                fillPaint.setStyle(Paint.Style.FILL);
                fillPaint.setStrokeWidth(strokeUnit / 2);
                path.reset();
                path.moveTo(0, strokeUnit);
                path.quadTo(
                        canvasWidth / 2,
                        -strokeUnit * 2,
                        canvasWidth - strokeUnit * 2,
                        canvasHeight / 6);
                path.lineTo(
                        canvasWidth - strokeUnit * 6,
                        canvasHeight - canvasHeight / 10);
                path.quadTo(
                        canvasWidth / 2,
                        canvasHeight - canvasHeight / 3 + strokeUnit * 2,
                        0,
                        CurveMath.curveY(canvasHeight, 5, canvasHeight, strokeUnit));
                path.close();
                c.drawPath(path, fillPaint);

                ColorUtil.applyColor(new StringBuilder("#4D"), label, fillPaint);
                c.drawPath(path, fillPaint);

                ColorUtil.applyColor(new StringBuilder("#"), label, fillPaint);
                fillPaint.setStyle(Paint.Style.STROKE);
                c.drawPath(path, fillPaint);

                //Text
                textPaint.setColor(Color.WHITE);
                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setTypeface(typeface);

                textPaint.setTextSize(strokeUnit * 8);
                path.reset();
                path.moveTo(0, canvasHeight / 3);
                path.lineTo(canvasWidth, canvasHeight / 3);
                c.drawTextOnPath(title, path, 0, 0, textPaint);

                c.drawTextOnPath(range, path, 0, canvasHeight / 3, textPaint);

                break;
        }
    }
}

/*
 * Draws a black background with 64 straight rays that spread from the horizontal centre line to
 * the top and bottom edges, plus a black disc over the middle, its outline and a horizontal bar
 * through it. The constructor picks one colour, either from the text hex with alpha 20 through
 * DrawMath or from a preset chosen by position, and derives every size from the view width.
 * setBrightness replaces the colour array, and onDraw reads colors[0] again on each pass, so the
 * paint always follows the latest brightness.
 */
package app.ui.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.theme.NumberUtils;

import java.util.LinkedList;
import java.util.List;

public final class RadialBurstView extends BaseColorView {
    /**
     * Holds a single colour string. setBrightness replaces the whole array, so read it fresh
     * rather than caching the element.
     */
    public String[] colors;

    public final float slope;
    public final Paint linePaint;
    public final Paint fillPaint;
    public final int height;
    public final int unit;
    public final int barLength;
    public final int gap;
    public final int centerX;
    public final int circleRadius;
    public final int centerY;
    public final Path path;
    public final String text;


    public RadialBurstView(int w, int h, int position, Context context, String text) {
        super(context);
        slope = 4;
        this.text = text;

        // Position -1 with non-null text selects the custom colour. Any other position outside the
        // preset range falls back to the first preset.
        if (position == -1 && text != null) {
            colors = new String[1];
            colors[0] = androidx.activity.DrawMath.appendAlphaColor(20, new StringBuilder("#"), text);
        } else {
            List<String[]> s = getPossibleColorList();
            if (s != null && position >= 0 && position < s.size()) {
                colors = s.get(position);
            } else {
                colors = s.get(0);
            }
        }

        height = h;
        path = new Path();
        // These use integer division. For w = 1080: unit = 30, barLength = 150, gap = 6, centerX =
        // 540 and circleRadius = 135, so the bar (about w/7) reaches just past the circle (w/8) on
        // both sides.
        unit = w / 35;
        barLength = unit * 5;
        gap = unit / 5;

        centerX = w / 2;

        circleRadius = w / 8;

        centerY = h / 2;

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(3f);
        linePaint.setColor(Color.parseColor(colors[0]));
        // fillPaint is derived from linePaint through DrawMath, then given its own width, black
        // colour and FILL style so it can blank out the disc.
        fillPaint = androidx.activity.DrawMath.styleAndNewPaint(linePaint, Paint.Style.STROKE, Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStrokeWidth(3f);
        fillPaint.setColor(Color.BLACK);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void setBrightness(int brightness) {
        // For a preset such as "#26FFCD02" the last six characters give "FFCD02"; a custom colour
        // uses the text itself.
        String rgb = text != null ? text : colors[0].substring(colors[0].length() - 6);
        colors = new String[1];
        // Only the alpha changes with brightness. The text is expected to be a six-digit hex
        // colour; without text the current colour's RGB is kept.
        colors[0] = "#" + NumberUtils.toHexAlpha(brightness) + rgb;
        invalidate();
    }

    @Override
    public int getDefaultBrightness() {
        // Matches the alpha value 20 that the constructor passes for a custom colour.
        return 20;
    }

    @Override
    public void release() {

    }

    @Override
    public List<String[]> getPossibleColorList() {

        List<String[]> list = new LinkedList<>();

        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#26FF0000"});
        list.add(new String[]{"#260BD318"});
        list.add(new String[]{"#2687CEFA"});
        list.add(new String[]{"#2601FDD7"});
        list.add(new String[]{"#26FF2D55"});
        list.add(new String[]{"#26C86EDF"});
        list.add(new String[]{"#26808000"});
        list.add(new String[]{"#26F0A30A"});
        list.add(new String[]{"#26A04000"});
        list.add(new String[]{"#26CCCCCC"});
        list.add(new String[]{"#2676608A"});
        list.add(new String[]{"#2687794E"});
        list.add(new String[]{"#26D80073"});
        list.add(new String[]{"#266D8764"});
        list.add(new String[]{"#26825A2C"});
        list.add(new String[]{"#264d79ff"});
        list.add(new String[]{"#26ff6600"});
        list.add(new String[]{"#266A00FF"});
        list.add(new String[]{"#261BA1E2"});

        return list;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        // Set again on every draw because setBrightness replaces colors without touching the
        // paint.
        linePaint.setColor(Color.parseColor(colors[0]));

        // rays fanning out from the centre to the top and bottom edges
        path.reset();
        // For i = 1 to 16, each pass adds four segments, mirrored left/right and up/down, each
        // starting gap*i from the centre. The far end lies (i + slope) * i * unit across. With
        // unit 30, i = 1 gives 150 and i = 16 gives 9600, so the outer rays end far outside the
        // view and are clipped at its sides.
        for (int i = 1; i < 17; i++) {


            path.moveTo(centerX + (gap * i), centerY);
            path.lineTo(centerX + ((i + slope) * i * unit), 0);

            path.moveTo(centerX - (gap * i), centerY);
            path.lineTo(centerX - ((i + slope) * i * unit), 0);

            path.moveTo(centerX + (gap * i), centerY);
            path.lineTo(centerX + ((i + slope) * i * unit), height);

            path.moveTo(centerX - (gap * i), centerY);
            path.lineTo(centerX - ((i + slope) * i * unit), height);


        }

        // All 64 segments are drawn in one call with the same paint.
        canvas.drawPath(path, linePaint);


        // The black disc hides the inner ends of the rays. Drawing the same circle with linePaint
        // afterwards puts the ray colour on top.
        canvas.drawCircle(centerX, centerY, circleRadius, fillPaint);
        canvas.drawCircle(centerX, centerY, circleRadius, linePaint);

        // The path is reused for the bar, which spans barLength on either side of the centre. It
        // is drawn last so it crosses the disc.
        path.reset();
        path.moveTo(centerX - barLength, centerY);
        path.lineTo(centerX + barLength, centerY);


        canvas.drawPath(path, linePaint);

    }

}

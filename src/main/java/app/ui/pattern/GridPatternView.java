/*
 * Draws a square grid of thin lines in one translucent colour over black. The constructor takes
 * the colour from a custom RGB suffix or from a preset, sets the cell size to a 35th of the width,
 * and prepares the paints. setBrightness swaps the colour, and onDraw parses the colour string
 * again on every redraw.
 */
package app.ui.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.theme.HexFormat;

import java.util.LinkedList;
import java.util.List;

public final class GridPatternView extends BaseColorView {
    public final String suffix;
    public final int width;
    public final int height;
    public final int step;
    public final Paint fillPaint;
    public final Paint strokePaint;
    /**
     * The constructor and setBrightness always leave exactly one colour string here.
     */
    public String[] colors;

    public GridPatternView(int width, int height, int colorIndex, Context context, String suffix) {
        super(context);

        this.suffix = suffix;

        if (colorIndex == -1 && suffix != null) {
            // The custom colour is built by appendAlphaColor from 20 and the suffix.
            this.colors = new String[]{androidx.activity.DrawMath.appendAlphaColor(20, new StringBuilder("#"), suffix)};
        } else {
            List<String[]> presets = getPossibleColorList();
            if (presets == null || colorIndex < 0 || colorIndex >= presets.size()) {
                // Index -1 without a suffix, or any index outside 0 to 19, falls back to the first
                // preset.
                this.colors = presets.get(0);
            } else {
                this.colors = presets.get(colorIndex);
            }
        }

        this.width = width;
        this.height = height;
        // Integer division: width 700 gives 20 px cells, and width 710 leaves a 10 px partial cell
        // at the right.
        this.step = this.width / 35;
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        CurveMath.applyStrokeColor(this.colors[0], this.fillPaint, 4.0f);

        this.strokePaint = androidx.activity.DrawMath.styleAndNewPaint(this.fillPaint, Paint.Style.STROKE, 1);
        // Paint.set copies every setting of fillPaint onto strokePaint, replacing what
        // styleAndNewPaint gave it. applyStrokeColor then receives 3.0f rather than 4.0f.
        this.strokePaint.set(this.fillPaint);
        CurveMath.applyStrokeColor(this.colors[0], this.strokePaint, 3.0f);
    }

    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> presets = new LinkedList<>();
        presets.add(new String[]{"#2687CEFA"});
        presets.add(new String[]{"#26FFCD02"});
        presets.add(new String[]{"#260BD318"});
        presets.add(new String[]{"#26FF0000"});
        presets.add(new String[]{"#2601FDD7"});
        presets.add(new String[]{"#26b3ffb3"});
        presets.add(new String[]{"#26C86EDF"});
        presets.add(new String[]{"#26808000"});
        presets.add(new String[]{"#26F0A30A"});
        presets.add(new String[]{"#26A04000"});
        presets.add(new String[]{"#26CCCCCC"});
        presets.add(new String[]{"#2676608A"});
        presets.add(new String[]{"#2687794E"});
        presets.add(new String[]{"#26D80073"});
        presets.add(new String[]{"#266D8764"});
        presets.add(new String[]{"#26825A2C"});
        presets.add(new String[]{"#264d79ff"});
        presets.add(new String[]{"#26ff6600"});
        presets.add(new String[]{"#266A00FF"});
        presets.add(new String[]{"#261BA1E2"});
        return presets;
    }

    @Override
    public final void setBrightness(int alpha) {
        String alphaHex = HexFormat.toHex(alpha);
        // The single colour becomes '#', then the hex alpha, then the suffix; invalidate requests
        // an onDraw that uses it.
        this.colors = new String[]{"#" + alphaHex + this.suffix};
        invalidate();
    }

    @Override
    public final void release() {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);

        fillPaint.setColor(Color.parseColor(this.colors[0]));
        strokePaint.setColor(Color.parseColor(this.colors[0]));

        // Vertical lines go at x 0, step, 2*step and so on while below width; horizontal lines
        // then follow the same way down the height. Width 700 with step 20 gives 35 vertical
        // lines.
        for (int x = 0; x < width; x += step) {
            canvas.drawLine((float) x, 0.0f, (float) x, (float) height, strokePaint);
        }

        for (int y = 0; y < height; y += step) {
            canvas.drawLine(0.0f, (float) y, (float) width, (float) y, strokePaint);
        }
    }
}

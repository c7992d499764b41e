/*
 * Fills the view with a woven hatch of short translucent bars on black. onDraw walks a grid of
 * tiles and in each calls drawRotatedLines twice, once at 45 degrees and once at 135, and each
 * call draws a group of four parallel lines. Every size comes from step, a 35th of the width.
 */
package app.ui.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.theme.HexFormat;

import java.util.LinkedList;
import java.util.List;

public final class HatchPatternView2 extends BaseColorView {

    public final String suffix;
    public String[] colors;
    public final int width;
    public final int height;
    public final int step;
    public final Paint paint;

    public HatchPatternView2(int width, int height, int colorIndex, Context context, String suffix) {
        super(context);

        this.suffix = suffix;

        if (colorIndex == -1 && suffix != null) {
            this.colors = new String[]{androidx.activity.DrawMath.appendAlphaColor(10, new StringBuilder("#"), suffix)};
        } else {
            List<String[]> presets = getPossibleColorList();
            // Only one preset exists, so without a custom suffix every index ends up with it.
            if (presets == null || colorIndex < 0 || colorIndex >= presets.size()) {
                this.colors = presets.get(0);
            } else {
                this.colors = presets.get(colorIndex);
            }
        }

        this.width = width;
        this.height = height;
        this.step = this.width / 35;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public int getDefaultBrightness() {
        return 10;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> colors = new LinkedList<>();
        colors.add(new String[]{"#1A00ff00"});
        return colors;
    }

    @Override
    public final void setBrightness(int alpha) {
        String alphaHex = HexFormat.toHex(alpha);
        this.colors = new String[]{"#" + alphaHex + this.suffix};
        invalidate();
    }

    @Override
    public final void release() {

    }

    /**
     * Each line is 6.8 steps long and centred on cx. The first passes through cy and each next one
     * lies 0.9 step further in the rotated frame; with step 20 the lines span cx-68 to cx+68 at
     * offsets 0, 18, 36 and 54.
     */
    public final void drawRotatedLines(float cx, float cy, float length, int rotation, Canvas canvas) {
        // save and restore keep this rotation from carrying over to later groups.
        canvas.save();
        canvas.rotate(rotation, cx, cy);
        // reset returns the shared paint to its defaults, so each group starts from the same
        // state. The stroke width then becomes length/2, which is 15 px for the step*1.5 that
        // onDraw passes when step is 20.
        paint.reset();
        paint.setAntiAlias(true);
        float stroke = length / 2.0f;
        paint.setStrokeWidth(stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(this.colors[0]));

        float offset = 0.0f;
        for (float i = 1.0f; i <= 4.0f; i += 1.0f) {
            float x1 = cx - step * 3.4f;
            float y1 = cy + offset;
            float x2 = cx + step * 3.4f;
            float y2 = cy + offset;
            canvas.drawLine(x1, y1, x2, y2, paint);
            offset += (step * 90) / 100.0f;
        }
        canvas.restore();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);

        paint.setStrokeWidth(step / 2.0f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);

        int y = 0;
        while (y <= height) {
            int x = 0;
            // Tiles are 7.5 steps square. Groups are also placed up to 8 steps past the right
            // edge, and the first group of each tile sits 2.1 steps above its row.
            while (x <= width + step * 8) {
                float cx1 = x + step;
                float cy1 = y - step * 2.1f;
                drawRotatedLines(cx1, cy1, step * 1.5f, 45, canvas);

                float cx2 = x + step * 4.75f;
                float cy2 = y + step * 3.55f;
                drawRotatedLines(cx2, cy2, step * 1.5f, 135, canvas);

                // The cast to int drops any fraction at each advance: step 20 gives exactly 150
                // px, while step 3 turns 22.5 into 22.
                x = (int) (x + step * 7.5);
            }
            y = (int) (y + step * 7.5);
        }
    }
}

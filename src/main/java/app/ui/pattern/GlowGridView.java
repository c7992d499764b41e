/*
 * Draws a grid of small glowing marks on black, 15 rows by 6 columns. Even rows draw a short stub
 * and a square; odd rows draw two short segments, each painted twice, first blurred and then
 * sharp. Cell spacing, mark size and blur radius all derive from the width and height passed to
 * the constructor. The constructor picks colors from a background hex string or from the indexed
 * palette, and setBrightness rebuilds them and requests a redraw. onDraw reads up to three colors
 * and clamps its indexes so that shorter sets still work.
 */
package app.ui.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.theme.HexFormat;
import app.ui2.ColorUtil;

import java.util.LinkedList;
import java.util.List;

public final class GlowGridView extends BaseColorView {
    public String[] colors;
    /**
     * Scaled from the view width; e.g. width 500 gives blurRadius 12.5, cellWidth 100 and
     * lineWidth 50, while rowHeight is height / 15.
     */
    public final float blurRadius;
    public final float cellWidth;
    public final float rowHeight;
    public final float lineWidth;
    /**
     * Built once from blurRadius. OUTER keeps only the blur outside the drawn shape, and onDraw
     * attaches the filter to glowPaint on each frame.
     */
    public final BlurMaskFilter blurFilter;
    public final Paint glowPaint;
    public final Paint linePaint;
    public final Path path;

    public final String colorSuffix;

    /**
     * index == -1 with a non-null bgHex builds three colors from bgHex. Otherwise the palette
     * entry at index is used, or entry 0 when index falls outside the 20 entries.
     */
    public GlowGridView(Context context, float width, float height, int index, String bgHex, boolean isColorSlot1) {
        super(context);
        this.colorSuffix = bgHex;

        blurRadius = width / 40.0f;
        cellWidth = width / 5.0f;
        rowHeight = height / 15.0f;
        lineWidth = width / 10.0f;

        if (index == -1 && bgHex != null) {
            if (isColorSlot1) {
                colors = new String[]{ColorUtil.concat("#BF", bgHex), ColorUtil.concat("#73", bgHex), ColorUtil.concat("#1A", bgHex)};
            } else {
                colors = new String[]{androidx.activity.DrawMath.appendAlphaColor(50, new StringBuilder("#"), bgHex),
                        androidx.activity.DrawMath.appendAlphaColor(20, new StringBuilder("#"), bgHex),
                        androidx.activity.DrawMath.appendAlphaColor(10, new StringBuilder("#"), bgHex)};
            }
        } else {
            List<String[]> colorList = getPossibleColorList();
            if (colorList == null || index < 0 || index >= colorList.size()) {
                colors = colorList.get(0);
            } else {
                colors = colorList.get(index);
            }
        }

        path = new Path();
        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint.setColor(Color.BLACK);
        // The paint returned by DrawMath.styleAndNewPaint is given its own stroke width, stroke
        // style, dithering and round joins and caps; onDraw overrides the stroke width on every
        // frame.
        linePaint = androidx.activity.DrawMath.styleAndNewPaint(glowPaint, Paint.Style.FILL, 1);
        linePaint.setStrokeWidth(2.2f);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setDither(true);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        blurFilter = new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.OUTER);
    }

    @Override
    public final void setBrightness(int brightness) {
        // The fallback takes the last six characters of the current first color; e.g. "#26FF0000"
        // yields "FF0000", so a palette color keeps its RGB while the prefix changes.
        String prefix = HexFormat.toHex(brightness);
        String suffix = colorSuffix != null ? colorSuffix : colors[0].substring(colors[0].length() - 6);
        // All three colors share one RGB suffix (colorSuffix, or the current palette color) and
        // differ only in the alpha prefix derived from brightness.
        colors = new String[]{
                "#" + prefix + suffix,
                androidx.activity.DrawMath.appendOffsetAlphaColor(brightness, 30, new StringBuilder("#"), suffix),
                androidx.activity.DrawMath.appendOffsetAlphaColor(brightness, 40, new StringBuilder("#"), suffix)
        };
        invalidate();
    }

    @Override
    public int getDefaultBrightness() {
        return 50;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Each palette entry holds a single color, so onDraw's clamped indexes make every slot
        // read colors[0] for these sets.
        LinkedList<String[]> list = new LinkedList<>();
        list.add(new String[]{"#26FF0000"});
        list.add(new String[]{"#26FFCD02"});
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
    public final void release() {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // Only glowPaint gets the blur filter and linePaint stays sharp, so drawing the same path
        // with both gives a halo around a crisp line.
        glowPaint.setMaskFilter(blurFilter);
        Paint.Style style = Paint.Style.STROKE;
        linePaint.setStyle(style);
        glowPaint.setStyle(style);
        glowPaint.setColor(Color.parseColor(colors[0]));
        glowPaint.setStrokeWidth(blurRadius / 4.0f);
        // Math.min clamps the slot to the last entry, so a one-color set resolves to colors[0];
        // sets built from bgHex or by setBrightness have three colors.
        linePaint.setColor(Color.parseColor(colors[Math.min(1, colors.length - 1)]));
        linePaint.setStrokeWidth(blurRadius / 3.0f);

        // Even rows draw boxes, odd rows draw glowing crosses
        for (int i = 0; i < 15; i++) {
            // Columns j = 0..5 place centers from x = 0 to x = 5 * cellWidth, which puts them on
            // both view edges. Rows put centers at (i + 1) * rowHeight, so row 14 lands on the
            // bottom edge, e.g. y = 1500 for height 1500.
            for (int j = 0; j <= 5; j++) {
                // Rows 0, 4, 8 and 12 stroke in the second color slot, and rows 2, 6, 10 and 14
                // fill in the third. Each odd row keeps whatever style and color the even row
                // before it left on linePaint.
                if (i % 2 == 0) {
                    if (i % 4 == 0) {
                        linePaint.setStyle(Paint.Style.STROKE);
                        linePaint.setColor(Color.parseColor(colors[Math.min(1, colors.length - 1)]));
                    } else {
                        linePaint.setStyle(Paint.Style.FILL);
                        linePaint.setColor(Color.parseColor(colors[Math.min(2, colors.length - 1)]));
                    }
                    float centerX = j * cellWidth;
                    float centerY = (i * rowHeight) + rowHeight;
                    path.reset();
                    // A horizontal stub from 1.5 to 0.5 lineWidth left of center, then a separate
                    // square of side lineWidth around the center; close() adds the square's fourth
                    // side.
                    path.moveTo(centerX - ((lineWidth * 3.0f) / 2.0f), centerY);
                    path.lineTo(centerX - (lineWidth / 2.0f), centerY);
                    path.moveTo(centerX - (lineWidth / 2.0f), centerY - (lineWidth / 2.0f));
                    path.lineTo(centerX + (lineWidth / 2.0f), centerY - (lineWidth / 2.0f));
                    path.lineTo(centerX + (lineWidth / 2.0f), centerY + (lineWidth / 2.0f));
                    path.lineTo(centerX - (lineWidth / 2.0f), centerY + (lineWidth / 2.0f));
                    path.close();
                    canvas.drawPath(path, linePaint);
                } else {
                    float centerX2 = j * cellWidth;
                    float centerY2 = (i * rowHeight) + rowHeight;
                    path.reset();
                    // A vertical segment one lineWidth left of center and lineWidth tall, plus the
                    // same horizontal stub as the even rows; without close() these stay open
                    // lines.
                    float gap = centerX2 - lineWidth;
                    path.moveTo(gap, centerY2 - (lineWidth / 2.0f));
                    path.lineTo(gap, centerY2 + (lineWidth / 2.0f));
                    path.moveTo(centerX2 - ((lineWidth * 3.0f) / 2.0f), centerY2);
                    path.lineTo(centerX2 - (lineWidth / 2.0f), centerY2);
                    // The blurred glow is drawn first, and the sharp line on top of it.
                    canvas.drawPath(path, glowPaint);
                    canvas.drawPath(path, linePaint);
                }
            }
        }
    }
}

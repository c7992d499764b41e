/*
 * Paints a black background covered by two staggered grids of the same motif: five digit labels
 * above a pair of overlapping open arcs, with a short horizontal tick at each arc. Every size is a
 * multiple of one unit, a hundredth of the view width. The constructor picks a color array either
 * from a caller-supplied hex string or from a fixed palette, and setBrightness later swaps in a
 * new three-entry array and requests a redraw. onDraw reads that array on every pass and
 * reconfigures the shared paints each frame, reusing one RectF and the tick fields as scratch for
 * every motif.
 */
package app.ui.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;

import app.theme.HexFormat;
import app.ui2.ColorUtil;

import java.util.LinkedList;
import java.util.List;

public final class ScaleDialView extends BaseColorView {

    public final float width;
    public final float height;
    /**
     * Float division keeps the fraction, so width 1000 gives unit 10 and width 1050 gives 10.5.
     */
    public final float unit;
    /**
     * setBrightness appends this text after a brightness-derived prefix to build every color, so
     * it is read again long after construction.
     */
    public final String hexValue;
    /**
     * Read by onDraw through Color.parseColor on each draw and replaced as a whole array by
     * setBrightness, never edited in place.
     */
    public String[] colors;
    // 可以复用的Paint对象
    public final Paint strokePaint, blurPaint;
    public final TextPaint textPaint;
    // 可以复用的 BlurMaskFilter
    public final BlurMaskFilter blurFilter;
    /**
     * Reset with set() before each arc so onDraw allocates no rectangle per motif.
     */
    public final RectF arcRect;
    /**
     * Diameter of each arc's bounding square; with unit 10 it is 60 px.
     */
    public final float arcSize;
    /**
     * Half of arcSize, so it is both the arc radius and the horizontal offset between the two arcs
     * of a motif; 30 px when unit is 10.
     */
    public final float tickLength;

    // 预计算的标签偏移量
    public final float labelOffsetX, labelOffsetY, labelSpacingA, labelSpacingB, labelSpacingC;
    /**
     * tickAngle, tickSize, tickX and tickY are overwritten before each tick line and carry nothing
     * from one motif to the next.
     */
    public double tickAngle;
    public float tickSize;

    public float tickX;

    public float tickY;


    public ScaleDialView(Context context, int width, int height, int col, String s, boolean b) {
        super(context);
        hexValue = s;

        // A caller color is used only with col -1; the flag then chooses between ColorUtil.concat
        // prefixes and DrawMath alpha offsets, giving three entries either way.
        if (col == -1 && s != null) {
            if (b) {
                colors = new String[]{ColorUtil.concat("#73", s), ColorUtil.concat("#4D", s), ColorUtil.concat("#66", s)};
            } else
                colors = new String[]{androidx.activity.DrawMath.appendAlphaColor(30, new StringBuilder("#"), s),
                        androidx.activity.DrawMath.appendAlphaColor(10, new StringBuilder("#"), s),
                        androidx.activity.DrawMath.appendAlphaColor(20, new StringBuilder("#"), s)};
        } else {
            // Any other case uses the palette: an in-range col picks that entry, and anything
            // else, including -1 with a null string, falls back to entry 0.
            List<String[]> colorList = getPossibleColorList();
            colors = (colorList != null && col >= 0 && col < colorList.size()) ?
                    colorList.get(col) : colorList.get(0);
        }

        this.width = width;
        this.height = height;
        this.unit = width / 100f;

        // 预计算固定值
        this.blurFilter = new BlurMaskFilter(15.0f, BlurMaskFilter.Blur.NORMAL);
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.arcRect = new RectF();

        // 预计算常量
        this.arcSize = 6 * unit;
        this.tickLength = 3 * unit;
        // With unit 10 the label offsets are 15, 5, 35, 55 and 75 px, and onDraw puts the five
        // digits at x offsets -0.5, 1.5, 3.5, 5.5 and 7.5 units. That is a 2-unit pitch, with
        // labelOffsetY reused as the second digit's x offset, and every baseline sits 1.5 units
        // above the motif top.
        this.labelOffsetY = 3 * unit / 2;
        this.labelOffsetX = unit / 2;
        this.labelSpacingA = 7 * unit / 2;
        this.labelSpacingB = 11 * unit / 2;
        this.labelSpacingC = 15 * unit / 2;
    }

    @Override
    public final void setBrightness(int brightness) {
        // Unlike the constructor's order, slot 0 is built straight from the brightness hex and
        // slots 1 and 2 from DrawMath offsets 20 and 10. The array always has three entries, so
        // the text paint uses slot 2.
        String[] param = new String[3];
        param[0] = "#" + HexFormat.toHex(brightness) + hexValue;
        param[1] = androidx.activity.DrawMath.appendOffsetAlphaColor(brightness, 20, new StringBuilder("#"), hexValue);
        param[2] = androidx.activity.DrawMath.appendOffsetAlphaColor(brightness, 10, new StringBuilder("#"), hexValue);
        this.colors = param;
        // Needed because the colors are parsed only in onDraw.
        invalidate();
    }

    @Override
    public final void release() {

    }

    @Override
    public int getDefaultBrightness() {
        // Brightness value used when no other is given.
        return 30;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // A new list is built on each call. Entry 0 has three colors and every other entry has
        // two, so a palette pick other than 0 leaves onDraw's text paint on colors[1].
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#4D6e52ec", "#1A6e52ec", "#336e52ec"});
        colorList.add(new String[]{"#4DFF0000", "#1AFF0000"});
        colorList.add(new String[]{"#4DFFCD02", "#1AFFCD02"});
        colorList.add(new String[]{"#4D0BD318", "#1A0BD318"});
        colorList.add(new String[]{"#4D87CEFA", "#1A87CEFA"});
        colorList.add(new String[]{"#1Ab3ffb3", "#4Db3ffb3"});
        colorList.add(new String[]{"#1AC86EDF", "#4DC86EDF"});
        colorList.add(new String[]{"#4D808000", "#1A808000"});
        colorList.add(new String[]{"#4DF0A30A", "#1AF0A30A"});
        colorList.add(new String[]{"#4DA04000", "#1AA04000"});
        colorList.add(new String[]{"#4DCCCCCC", "#1ACCCCCC"});
        colorList.add(new String[]{"#4D76608A", "#1A76608A"});
        colorList.add(new String[]{"#4D87794E", "#1A87794E"});
        colorList.add(new String[]{"#4DD80073", "#1AD80073"});
        colorList.add(new String[]{"#4D6D8764", "#1A6D8764"});
        colorList.add(new String[]{"#4D825A2C", "#1A825A2C"});
        colorList.add(new String[]{"#4D4d79ff", "#1A4d79ff"});
        colorList.add(new String[]{"#4Dff6600", "#1Aff6600"});
        colorList.add(new String[]{"#4D6A00FF", "#1A6A00FF"});
        colorList.add(new String[]{"#4D1BA1E2", "#1A1BA1E2"});
        return colorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Fills the whole canvas first, so each frame fully repaints over the previous one.
        canvas.drawColor(Color.BLACK);

        // 设置Paint样式
        Paint p1 = strokePaint;
        // Paint settings are reapplied each frame because setBrightness may have replaced the
        // colors since the last draw.
        p1.setStyle(Paint.Style.STROKE);
        // colors[1] is the plain stroke, colors[0] the blurred stroke and colors[2] the text fill,
        // which falls back to colors[1] when a colors array has only two entries.
        p1.setColor(Color.parseColor(colors[1]));
        p1.setStrokeWidth(unit / 3);
        // The stroke paint also draws the digits, so it needs the same text size as the fill
        // paint.
        p1.setTextSize(unit * 3);

        Paint p2 = blurPaint;
        // One BlurMaskFilter instance is shared by the blurred stroke and the text fill.
        p2.setMaskFilter(blurFilter);
        p2.setStyle(Paint.Style.STROKE);
        p2.setColor(Color.parseColor(colors[0]));
        p2.setStrokeWidth(unit / 3);

        Paint p3 = textPaint;
        p3.setStyle(Paint.Style.FILL);
        p3.setColor(Color.parseColor(colors.length > 2 ? colors[2] : colors[1]));
        p3.setTextSize(unit * 3);
        p3.setMaskFilter(blurFilter);


        // The first grid starts at 10% of the height and steps 25 units per row. With height 2000
        // and unit 10 that gives rows at 200, 450 … 1950, eight rows.
        float localHeight = height * 10 / 100;

        // 从上到下绘制所有的刻度以及标签
        while (localHeight <= height) {
            // Columns start at 10 units and step 16 units; with width 1000 and unit 10 they land
            // at 100, 260 … 900, six columns.
            float localWidth = 10 * unit;

            while (localWidth <= width) {

                // 第一行标签
                canvas.drawText("0", localWidth - labelOffsetX, localHeight - labelOffsetY, p1);
                // Each digit is drawn twice at the same spot, first with the plain stroke and then
                // with the blurred fill.
                canvas.drawText("0", localWidth - labelOffsetX, localHeight - labelOffsetY, p3);
                canvas.drawText("1", localWidth + labelOffsetY, localHeight - labelOffsetY, p1);
                canvas.drawText("1", localWidth + labelOffsetY, localHeight - labelOffsetY, p3);
                canvas.drawText("0", localWidth + labelSpacingA, localHeight - labelOffsetY, p1);
                canvas.drawText("0", localWidth + labelSpacingA, localHeight - labelOffsetY, p3);
                canvas.drawText("0", localWidth + labelSpacingB, localHeight - labelOffsetY, p1);
                canvas.drawText("0", localWidth + labelSpacingB, localHeight - labelOffsetY, p3);
                canvas.drawText("1", localWidth + labelSpacingC, localHeight - labelOffsetY, p1);
                canvas.drawText("1", localWidth + labelSpacingC, localHeight - labelOffsetY, p3);

                // 绘制第一个弧形
                arcRect.set(localWidth, localHeight, localWidth + arcSize, localHeight + arcSize);
                // Starting at 10° and sweeping 340° leaves a 20° gap around the 0° direction of
                // this circle.
                canvas.drawArc(arcRect, 10f, 340f, false, p1);
                canvas.drawArc(arcRect, 10f, 340f, false, p2);

                // 绘制第二个弧形
                arcRect.set(localWidth + tickLength, localHeight, localWidth + 9 * unit, localHeight + arcSize);
                // This square spans 3 to 9 units, so it is the same size as the first, shifted by
                // half its width. Starting at 190° puts its 20° gap on the opposite side of the
                // 180° direction.
                canvas.drawArc(arcRect, 190f, 340f, false, p1);
                canvas.drawArc(arcRect, 190f, 340f, false, p2);


                // 绘制第一个刻度
                tickAngle = 10;
                tickSize = tickLength;
                // The arguments are the first arc's centre (localWidth + tickLength, localHeight +
                // tickLength) and its radius tickLength, with the 10° angle where its arc starts.
                tickX = (float) androidx.activity.DrawMath.polarPointX(10.0, tickLength, localWidth + tickLength);
                tickY = (float) androidx.activity.DrawMath.polarPointY(tickAngle, tickSize, localHeight + tickLength);
                canvas.drawLine(tickX, tickY, tickX - unit, tickY, p1);
                // The tick runs one unit to the left of the computed point and is drawn plain,
                // then blurred.
                canvas.drawLine(tickX, tickY, tickX - unit, tickY, p2);

                // 绘制第二个刻度
                tickAngle = 170;
                tickSize = tickLength;
                // localWidth + arcSize is the second arc's horizontal centre, since its square
                // spans 3 to 9 units. Its tick runs one unit to the right instead.
                tickX = (float) androidx.activity.DrawMath.polarPointX(170.0, tickLength, localWidth + arcSize);
                tickY = (float) androidx.activity.DrawMath.polarPointY(tickAngle, tickSize, localHeight + tickLength);

                canvas.drawLine(tickX, tickY, tickX + unit, tickY, p1);
                canvas.drawLine(tickX, tickY, tickX + unit, tickY, p2);

                // Sixteen units per motif leave room for the 9-unit arc pair and the 7.5-unit
                // label run.
                localWidth += 16 * unit;
            }
            localHeight += 25 * unit;
        }


        // 从上到下以及从左自右错位绘制第二组刻度以及标签
        localHeight = 13 * unit + 10 * height / 100;
        // The second grid is offset 13 units down and starts at x 0, so its motifs fall between
        // the first grid's. With height 2000 and unit 10 rows sit at 330 … 1830, and columns at 0,
        // 160 … 960. The body repeats the first loop exactly, so edits to the motif must be made
        // in both places.
        while (localHeight <= height) {
            float localWidth = 0 * unit;

            while (localWidth <= width) {

                // 第二行标签
                canvas.drawText("0", localWidth - labelOffsetX, localHeight - labelOffsetY, p1);
                // At localWidth 0 the first digit starts half a unit left of the edge.
                canvas.drawText("0", localWidth - labelOffsetX, localHeight - labelOffsetY, p3);
                canvas.drawText("1", localWidth + labelOffsetY, localHeight - labelOffsetY, p1);
                canvas.drawText("1", localWidth + labelOffsetY, localHeight - labelOffsetY, p3);
                canvas.drawText("0", localWidth + labelSpacingA, localHeight - labelOffsetY, p1);
                canvas.drawText("0", localWidth + labelSpacingA, localHeight - labelOffsetY, p3);
                canvas.drawText("0", localWidth + labelSpacingB, localHeight - labelOffsetY, p1);
                canvas.drawText("0", localWidth + labelSpacingB, localHeight - labelOffsetY, p3);
                canvas.drawText("1", localWidth + labelSpacingC, localHeight - labelOffsetY, p1);
                canvas.drawText("1", localWidth + labelSpacingC, localHeight - labelOffsetY, p3);


                // 绘制第一个弧形
                arcRect.set(localWidth, localHeight, localWidth + arcSize, localHeight + arcSize);
                canvas.drawArc(arcRect, 10f, 340f, false, p1);
                canvas.drawArc(arcRect, 10f, 340f, false, p2);

                // 绘制第二个弧形
                arcRect.set(localWidth + tickLength, localHeight, localWidth + 9 * unit, localHeight + arcSize);
                canvas.drawArc(arcRect, 190f, 340f, false, p1);
                canvas.drawArc(arcRect, 190f, 340f, false, p2);


                // 绘制第一个刻度
                tickAngle = 10;
                tickSize = tickLength;
                tickX = (float) androidx.activity.DrawMath.polarPointX(10.0, tickLength, localWidth + tickLength);
                tickY = (float) androidx.activity.DrawMath.polarPointY(tickAngle, tickSize, localHeight + tickLength);
                canvas.drawLine(tickX, tickY, tickX - unit, tickY, p1);
                canvas.drawLine(tickX, tickY, tickX - unit, tickY, p2);

                // 绘制第二个刻度
                tickAngle = 170;
                tickSize = tickLength;
                tickX = (float) androidx.activity.DrawMath.polarPointX(170.0, tickLength, localWidth + arcSize);
                tickY = (float) androidx.activity.DrawMath.polarPointY(tickAngle, tickSize, localHeight + tickLength);
                canvas.drawLine(tickX, tickY, tickX + unit, tickY, p1);
                canvas.drawLine(tickX, tickY, tickX + unit, tickY, p2);

                localWidth += 16 * unit;
            }
            localHeight += 25 * unit;
        }


    }

}

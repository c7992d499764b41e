/*
 * Paints a fixed decorative scene on a black background: columns of "0" and "1" text and eleven
 * six-sided shapes. Everything is placed in units of one sixtieth of the view's width and height,
 * so the layout scales with the size passed to the constructor. The constructor picks a
 * three-color set, either from a background hex string or from the indexed palette, and
 * precomputes the scaled sizes and rows. setBrightness later replaces the set and requests a
 * redraw. onDraw reads colors[0], colors[1] and colors[2], and drawHexagon shares the view's
 * single Paint and Path with it.
 */
package app.ui.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.ui2.ColorUtil;

import java.util.LinkedList;
import java.util.List;

public final class DigitPatternView extends BaseColorView {

    /**
     * Scratch values overwritten by every drawHexagon call; they hold only the last point and
     * angle computed and carry nothing from one call to the next.
     */
    public float tempX, tempY;
    public float angle;
    /**
     * One sixtieth of the width, one sixtieth of the height, and half the width; e.g. a 600 by
     * 1200 view gives baseUnit 10, heightUnit 20 and halfWidth 300.
     */
    public final float baseUnit, heightUnit, halfWidth;
    /**
     * Multiples of baseUnit used as text sizes, x offsets and shape radii; each field's number is
     * its multiple, except sizeSmall, which is 2 units, and sizeLabel24, which holds 24.5 units.
     */
    public final float sizeSmall, sizeLabel3, sizeLabel4, sizeLabel5, sizeLabel7, sizeLabel9;
    public final float sizeLabel12, sizeLabel15, sizeLabel16, sizeLabel20, sizeLabel23, sizeLabel24;

    /**
     * Multiples of heightUnit used as text baselines and shape centers; onDraw computes the other
     * rows inline from heightUnit.
     */
    public final float rowTwo, rowFourteen, rowSixteen, rowTwentyEight, rowFortyFive;
    public final float rowFortySeven, rowFiftyOne, rowFiftyThree, rowTen, rowTwelve;
    public final float rowFortyOne, rowTwentyNine, rowThirtyThree, rowThirtySix, rowFifteen;

    /**
     * Shared by the text drawing and by drawHexagon, which changes its color, style and stroke
     * width on each call.
     */
    public final Paint paint;
    public final Path path;
    /**
     * onDraw reads indexes 0 to 2, so every set assigned here must hold at least three colors;
     * each palette entry and each built set has three.
     */
    public String[] colors;

    public final String colorSuffix;

    /**
     * index == -1 with a non-null bgHex builds the colors from bgHex. Any other combination reads
     * the palette and falls back to entry 0 for an index outside it, e.g. index 40 against the 22
     * entries.
     */
    public DigitPatternView(Context context, int width, int height, int index, String bgHex, boolean isColorSlot1) {
        super(context);
        this.colorSuffix = bgHex;

        if (index == -1 && bgHex != null) {
            if (isColorSlot1) {
                // Each slot gets its own fixed two-digit prefix, joined to bgHex by
                // ColorUtil.concat.
                this.colors = new String[]{ColorUtil.concat("#73", bgHex), ColorUtil.concat("#66", bgHex), ColorUtil.concat("#8C", bgHex)};
            } else {
                // The other branch builds the three colors through DrawMath.appendAlphaColor with
                // 25, 20 and 35 on bgHex.
                this.colors = new String[]{androidx.activity.DrawMath.appendAlphaColor(25, new StringBuilder("#"), bgHex), androidx.activity.DrawMath.appendAlphaColor(20, new StringBuilder("#"), bgHex), androidx.activity.DrawMath.appendAlphaColor(35, new StringBuilder("#"), bgHex)};
            }
        } else {
            List<String[]> colorList = getPossibleColorList();
            if (colorList == null || index < 0 || index >= colorList.size()) {
                this.colors = colorList.get(0);
            } else {
                this.colors = colorList.get(index);
            }
        }

        // The width alone drives text sizes, x positions and shape radii, and the height alone
        // drives the rows, so a non-square view stretches the layout unevenly.
        baseUnit = width / 60.0f;
        heightUnit = height / 60.0f;
        halfWidth = width / 2.0f;
        sizeSmall = baseUnit * 2.0f;
        sizeLabel3 = baseUnit * 3.0f;
        sizeLabel4 = baseUnit * 4.0f;
        sizeLabel5 = baseUnit * 5.0f;
        sizeLabel7 = baseUnit * 7.0f;
        sizeLabel9 = baseUnit * 9.0f;
        sizeLabel12 = baseUnit * 12.0f;
        sizeLabel15 = baseUnit * 15.0f;
        sizeLabel16 = baseUnit * 16.0f;
        sizeLabel20 = baseUnit * 20.0f;
        sizeLabel23 = baseUnit * 23.0f;
        sizeLabel24 = baseUnit * 24.5f;

        rowTwo = heightUnit * 2.0f;
        rowFourteen = heightUnit * 14.0f;
        rowSixteen = heightUnit * 16.0f;
        rowTwentyEight = heightUnit * 28.0f;
        rowFortyFive = heightUnit * 45.0f;
        rowFortySeven = heightUnit * 47.0f;
        rowFiftyOne = heightUnit * 51.0f;
        rowFiftyThree = heightUnit * 53.0f;
        rowTen = heightUnit * 10.0f;
        rowTwelve = heightUnit * 12.0f;
        rowFortyOne = heightUnit * 41.0f;
        rowTwentyNine = heightUnit * 29.0f;
        rowThirtyThree = heightUnit * 33.0f;
        rowThirtySix = heightUnit * 36.0f;
        rowFifteen = heightUnit * 15.0f;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    /**
     * Replaces all three colors from brightness and colorSuffix, then invalidate() schedules
     * onDraw to repaint with them; no other field changes.
     */
    @Override
    public final void setBrightness(int brightness) {
        StringBuilder builder = new StringBuilder("#");
        // The first color is the hash sign, then what ColorHexBuilder appends for brightness with
        // 10, then colorSuffix.
        ColorHexBuilder.append(brightness, 10, builder);
        // The second color comes from DrawMath.appendOffsetAlphaColor with offset 15, and the
        // third from DrawMath.appendAlphaColor with brightness alone; both helpers are given
        // colorSuffix.
        colors = new String[]{
                builder.append(colorSuffix).toString(),
                androidx.activity.DrawMath.appendOffsetAlphaColor(brightness, 15, new StringBuilder("#"), colorSuffix),
                androidx.activity.DrawMath.appendAlphaColor(brightness, new StringBuilder("#"), colorSuffix)
        };
        invalidate();
    }

    @Override
    public int getDefaultBrightness() {
        return 35;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // A new list is built on every call, and the constructor takes one entry from it, so the
        // constructor's index counts from 0 in this order.
        LinkedList<String[]> list = new LinkedList<>();
        list.add(new String[]{"#3300FF00", "#4000FF00", "#5900FF00"});
        list.add(new String[]{"#33000000", "#FFFFFF", "#33000000"});
        list.add(new String[]{"#3300FFFF", "#3300FFFF", "#3300FFFF"});
        list.add(new String[]{"#33FF0000", "#33FF0000", "#33FF0000"});
        list.add(new String[]{"#33FFCD02", "#33FFCD02", "#33FFCD02"});
        list.add(new String[]{"#330BD318", "#330BD318", "#330BD318"});
        list.add(new String[]{"#3387CEFA", "#3387CEFA", "#3387CEFA"});
        list.add(new String[]{"#33b3ffb3", "#33b3ffb3", "#33b3ffb3"});
        list.add(new String[]{"#33C86EDF", "#33C86EDF", "#33C86EDF"});
        list.add(new String[]{"#33808000", "#33808000", "#33808000"});
        list.add(new String[]{"#33F0A30A", "#33F0A30A", "#33F0A30A"});
        list.add(new String[]{"#33A04000", "#33A04000", "#33A04000"});
        list.add(new String[]{"#33CCCCCC", "#33CCCCCC", "#33CCCCCC"});
        list.add(new String[]{"#3376608A", "#3376608A", "#3376608A"});
        list.add(new String[]{"#3387794E", "#3387794E", "#3387794E"});
        list.add(new String[]{"#33D80073", "#33D80073", "#33D80073"});
        list.add(new String[]{"#336D8764", "#336D8764", "#336D8764"});
        list.add(new String[]{"#33825A2C", "#33825A2C", "#33825A2C"});
        list.add(new String[]{"#334d79ff", "#334d79ff", "#334d79ff"});
        list.add(new String[]{"#33ff6600", "#33ff6600", "#33ff6600"});
        list.add(new String[]{"#336A00FF", "#336A00FF", "#336A00FF"});
        list.add(new String[]{"#331BA1E2", "#331BA1E2", "#331BA1E2"});
        return list;
    }

    /**
     * Draws a closed six-point shape around (centerX, centerY) at radius size, placing points
     * through DrawMath at 30 to 330 degrees in 60-degree steps and ending back at the 30-degree
     * point. The paint is set up first, so callers need not prepare it. path.reset() discards the
     * previous shape before the new one is built.
     */
    public final void drawHexagon(float centerX, float centerY, float size, Canvas canvas, String color, Paint.Style style, float strokeWidth) {
        paint.setColor(Color.parseColor(color));
        paint.setStyle(style);
        paint.setStrokeWidth(strokeWidth);

        // The first point is only a moveTo; the final lineTo back at 30 degrees draws the sixth
        // side that joins the shape back to it.
        angle = 30.0f;
        tempX = (float) androidx.activity.DrawMath.polarPointX(angle, size, centerX);
        tempY = (float) androidx.activity.DrawMath.polarPointY(angle, size, centerY);

        path.reset();
        path.moveTo(tempX, tempY);
        angle = 90.0f;
        tempX = (float) androidx.activity.DrawMath.polarPointX(angle, size, centerX);
        tempY = (float) androidx.activity.DrawMath.polarPointY(angle, size, centerY);
        path.lineTo(tempX, tempY);
        angle = 150.0f;
        tempX = (float) androidx.activity.DrawMath.polarPointX(angle, size, centerX);
        tempY = (float) androidx.activity.DrawMath.polarPointY(angle, size, centerY);
        path.lineTo(tempX, tempY);
        angle = 210.0f;
        tempX = (float) androidx.activity.DrawMath.polarPointX(angle, size, centerX);
        tempY = (float) androidx.activity.DrawMath.polarPointY(angle, size, centerY);
        path.lineTo(tempX, tempY);
        angle = 270.0f;
        tempX = (float) androidx.activity.DrawMath.polarPointX(angle, size, centerX);
        tempY = (float) androidx.activity.DrawMath.polarPointY(angle, size, centerY);
        path.lineTo(tempX, tempY);
        angle = 330.0f;
        tempX = (float) androidx.activity.DrawMath.polarPointX(angle, size, centerX);
        tempY = (float) androidx.activity.DrawMath.polarPointY(angle, size, centerY);
        path.lineTo(tempX, tempY);
        angle = 30.0f;
        tempX = (float) androidx.activity.DrawMath.polarPointX(angle, size, centerX);
        tempY = (float) androidx.activity.DrawMath.polarPointY(angle, size, centerY);
        path.lineTo(tempX, tempY);
        canvas.drawPath(path, paint);
    }

    @Override
    public final void release() {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Painting black first means translucent palette colors always blend over black.
        canvas.drawColor(Color.BLACK);

        // The first column, at x = 5 units, uses colors[0] at text size 5 units, with baselines at
        // rows 44 to 56 in steps of 3; e.g. with heightUnit 20 the first baseline is at 880.
        paint.setColor(Color.parseColor(colors[0]));
        paint.setTextSize(sizeLabel5);
        canvas.drawText("0", sizeLabel5, 44.0f * heightUnit, paint);
        canvas.drawText("1", sizeLabel5, rowFortySeven, paint);
        canvas.drawText("1", sizeLabel5, 50.0f * heightUnit, paint);
        canvas.drawText("0", sizeLabel5, rowFiftyThree, paint);
        canvas.drawText("0", sizeLabel5, 56.0f * heightUnit, paint);

        // The column at x = 12 units uses text size 3 units. Only its first digit keeps colors[0];
        // the paint then switches to colors[1] for all the remaining text.
        paint.setTextSize(sizeLabel3);
        canvas.drawText("0", sizeLabel12, 3.0f * heightUnit, paint);
        paint.setColor(Color.parseColor(colors[1]));
        canvas.drawText("0", sizeLabel12, 8.0f * heightUnit, paint);
        canvas.drawText("1", sizeLabel12, rowTen, paint);
        canvas.drawText("0", sizeLabel12, rowTwelve, paint);

        // The right-half columns add halfWidth, so their x positions are 5, 16, 20 and 24.5 units
        // past the center.
        paint.setTextSize(sizeLabel4);
        canvas.drawText("1", sizeLabel5 + halfWidth, rowFortyOne, paint);
        canvas.drawText("1", sizeLabel5 + halfWidth, 43.0f * heightUnit, paint);
        canvas.drawText("0", sizeLabel5 + halfWidth, rowFortyFive, paint);
        paint.setTextSize(sizeLabel5);
        canvas.drawText("0", sizeLabel5 + halfWidth, 48.0f * heightUnit, paint);
        canvas.drawText("1", sizeLabel5 + halfWidth, rowFiftyOne, paint);
        canvas.drawText("0", sizeLabel5 + halfWidth, 54.0f * heightUnit, paint);

        // Smallest text, 2 units, in a column 16 units right of center, with a gap between rows 29
        // and 33.
        paint.setTextSize(sizeSmall);
        canvas.drawText("1", sizeLabel16 + halfWidth, 24.0f * heightUnit, paint);
        canvas.drawText("0", sizeLabel16 + halfWidth, 25.0f * heightUnit, paint);
        canvas.drawText("1", sizeLabel16 + halfWidth, 26.0f * heightUnit, paint);
        canvas.drawText("1", sizeLabel16 + halfWidth, rowTwentyEight, paint);
        canvas.drawText("0", sizeLabel16 + halfWidth, rowTwentyNine, paint);
        canvas.drawText("0", sizeLabel16 + halfWidth, rowThirtyThree, paint);
        canvas.drawText("0", sizeLabel16 + halfWidth, 34.0f * heightUnit, paint);
        canvas.drawText("1", sizeLabel16 + halfWidth, 35.0f * heightUnit, paint);
        canvas.drawText("0", sizeLabel16 + halfWidth, rowThirtySix, paint);

        paint.setTextSize(sizeLabel4);
        canvas.drawText("1", sizeLabel20 + halfWidth, rowTwo, paint);
        canvas.drawText("0", sizeLabel20 + halfWidth, 4.0f * heightUnit, paint);
        canvas.drawText("1", sizeLabel20 + halfWidth, 6.0f * heightUnit, paint);
        canvas.drawText("0", sizeLabel20 + halfWidth, rowTen, paint);
        canvas.drawText("0", sizeLabel20 + halfWidth, rowTwelve, paint);
        canvas.drawText("1", sizeLabel20 + halfWidth, rowFourteen, paint);
        canvas.drawText("0", sizeLabel20 + halfWidth, rowSixteen, paint);

        // Largest text, 9 units, with baselines every 4 rows from 29 to 53.
        paint.setTextSize(sizeLabel9);
        canvas.drawText("0", sizeLabel24 + halfWidth, rowTwentyNine, paint);
        canvas.drawText("1", sizeLabel24 + halfWidth, rowThirtyThree, paint);
        canvas.drawText("1", sizeLabel24 + halfWidth, 37.0f * heightUnit, paint);
        canvas.drawText("0", sizeLabel24 + halfWidth, rowFortyOne, paint);
        canvas.drawText("0", sizeLabel24 + halfWidth, 45.0f * heightUnit, paint);
        canvas.drawText("1", sizeLabel24 + halfWidth, 49.0f * heightUnit, paint);
        canvas.drawText("0", sizeLabel24 + halfWidth, rowFiftyThree, paint);

        // The two filled shapes use colors[0]. The second is centered at 65 units across, beyond
        // the 60-unit width, so only part of it is visible.
        drawHexagon(sizeLabel5 / 2.0f, rowFifteen / 2.0f, sizeLabel16, canvas, colors[0], Paint.Style.FILL, baseUnit / 4.0f);
        drawHexagon(baseUnit * 65.0f, (75.0f * heightUnit) / 2.0f, sizeLabel16, canvas, colors[0], Paint.Style.FILL, baseUnit / 6.0f);

        // The next eight are outlines in colors[1], with strokes from a sixth of a unit to half a
        // unit. Their centers mix width and height units; e.g. the first is centered at y = 23
        // width units plus 17 height units.
        drawHexagon(baseUnit * 33.0f, sizeLabel23 + (heightUnit * 17.0f), sizeLabel23, canvas, colors[1], Paint.Style.STROKE, baseUnit / 6.0f);
        // Centered one unit from the left edge with radius 13 units, so more than half of this
        // outline lies left of the view.
        drawHexagon(baseUnit, heightUnit * 19.0f, baseUnit * 13.0f, canvas, colors[1], Paint.Style.STROKE, baseUnit / 4.0f);
        drawHexagon(baseUnit * 12.0f, heightUnit * 13.0f, sizeLabel7, canvas, colors[1], Paint.Style.STROKE, baseUnit / 3.0f);
        drawHexagon(sizeLabel16, rowThirtySix + baseUnit, sizeLabel15, canvas, colors[1], Paint.Style.STROKE, baseUnit / 6.0f);
        drawHexagon(baseUnit * 27.0f, heightUnit * 42.0f, sizeLabel5, canvas, colors[1], Paint.Style.STROKE, baseUnit / 2.0f);
        drawHexagon((107.0f * baseUnit) / 2.0f, rowFiftyOne / 2.0f, sizeLabel7, canvas, colors[1], Paint.Style.STROKE, baseUnit / 3.0f);
        drawHexagon(baseUnit * 58.0f, (heightUnit * 83.0f) / 2.0f, sizeLabel16, canvas, colors[1], Paint.Style.STROKE, baseUnit / 6.0f);
        drawHexagon(baseUnit * 34.0f, rowFiftyThree, sizeLabel15, canvas, colors[1], Paint.Style.STROKE, baseUnit / 6.0f);
        // The last outline alone uses colors[2], with a half-unit stroke.
        drawHexagon(baseUnit * 30.0f, rowFifteen + sizeLabel23, sizeLabel23, canvas, colors[2], Paint.Style.STROKE, baseUnit / 2.0f);
    }
}

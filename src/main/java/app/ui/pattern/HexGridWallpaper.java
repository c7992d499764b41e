/*
 * Draws a fixed, non-animated wallpaper of vertical lines and hexagon outlines on black. The
 * constructor picks a two-colour pair from a seed or the preset table, then turns the view size
 * into integer fractions that serve as line positions and hexagon radii. onDraw draws each line
 * twice, once with a dashed paint and once with a second paint, then strokes thirteen hexagons
 * through drawHexagon. setBrightness swaps the pair and asks for a redraw.
 */
package app.ui.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;

import app.ui2.ColorUtil;

import java.util.LinkedList;
import java.util.List;

public final class HexGridWallpaper extends BaseColorView {
    public final int halfUnit;
    public final int a125;
    public final int a500;
    public final int a286;
    public final int a143;
    public final int a200;
    public final String colorSeed;
    public final Paint hexPaint;
    public final Paint fillPaint;
    public final Paint dashLine;
    public final int viewWidth;
    public final int viewHeight;
    /**
     * Entry 0 colours both line passes, and entry 1 colours the hexagon outlines.
     */
    public String[] colorPair;
    /**
     * Base unit, one 35th of the width. a18 and a125 are two and three of these units, and
     * halfUnit is half of one.
     */
    public final int c35;
    public final int a18;
    public final int a2;
    public final int a1429;
    public final int a1250;
    public final int a1000;
    public final int a313;
    public final int a286_1;
    public final int a250;
    public final int a2000;
    public final int a167_2;
    public final int a1667;
    public final int a125_2;
    public final int a100;
    public final int a143_2;

    public HexGridWallpaper(final int iwidth, final int iheight, final int colorType, final Context c, final String replacement) {
        super(c);
        colorSeed = replacement;

        // A seed with index -1 yields two alpha variants of the seed. Otherwise the preset pair is
        // used as it stands, since preset entries already carry their alpha prefixes.
        if (colorType == -1 && colorSeed != null)
            colorPair = new String[]{androidx.activity.DrawMath.appendAlphaColor(20, new StringBuilder("#"), colorSeed),
                    androidx.activity.DrawMath.appendAlphaColor(30, new StringBuilder("#"), colorSeed)};
        else {
            final List<String[]> colorList = getPossibleColorList();
            // Any index outside the list range falls back to the first pair.
            if (colorList != null && colorType >= 0 && colorType < colorList.size()) {
                colorPair = colorList.get(colorType);
            } else {
                colorPair = colorList.get(0);
            }
        }
        viewWidth = iwidth;
        viewHeight = iheight;
        // For 1080×1920: c35 = 30, halfUnit = 15, a500 = 540, a286 = 360, a250 = 270, a2 = 216,
        // a143 = 154, a200 = 108, a2000 = 960, a1667 = 640, a125_2 = 480, a1429 = 384, a1250 =
        // 274, a1000 = 192.
        c35 = iwidth / 35;
        a18 = 2 * c35;
        a125 = 3 * c35;
        halfUnit = c35 / 2;
        a500 = iwidth / 2;
        a286 = iwidth / 3;
        a250 = iwidth / 4;
        a2 = iwidth / 5;
        a143 = iwidth / 7;
        a200 = iwidth / 10;
        a2000 = iheight / 2;
        a1667 = iheight / 3;
        a125_2 = iheight / 4;
        a1429 = iheight / 5;
        a1250 = iheight / 7;
        a1000 = iheight / 10;
        // The hexagon radii are fractions of half the width less 1.5 units. With width 1080 this
        // is 495, giving a100 = 123, a167_2 = 99, a143_2 = 70, a286_1 = 61 and a313 = 49.
        final int a111 = (a500 - c35 - c35 / 2);
        a100 = a111 / 4;
        a167_2 = a111 / 5;
        a143_2 = a111 / 7;
        a286_1 = a111 / 8;
        a313 = a111 / 10;

        dashLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Dashes of 3 pixels on and 5 off, with the pattern started at offset 10.
        DashPathEffect effect = new DashPathEffect(new float[]{3.0f, 5.0f}, 10.0f);
        dashLine.setPathEffect(effect);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        hexPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        PathEffect roundEffect = new CornerPathEffect(0);
        hexPaint.setPathEffect(roundEffect);
    }

    /**
     * Builds a closed hexagon with its first vertex at angle 0 and the rest at 60-degree steps
     * (2π/6). The vertices come from PolarMath around the given centre. It uses hexPaint as onDraw
     * left it, so it should be called only after onDraw has set that paint's style, width and
     * colour.
     */
    public final void drawHexagon(float centerX, float centerY, int radius, Canvas c) {
        Path path = new Path();
        final double step = Math.PI * 2 / 6;
        path.reset();
        path.moveTo((float) PolarMath.polarX(0, (float) radius, centerX), (float) PolarMath.polarY(0, (float) radius, centerY));
        for (int i = 1; i < 6; i++) {
            final double value = i * step;
            path.lineTo((float) PolarMath.polarX(value, (float) radius, centerX), (float) PolarMath.polarY(value, (float) radius, centerY));
        }
        path.close();
        c.drawPath(path, hexPaint);
    }


    @Override
    public final void setBrightness(int brightness) {
        // Entry 0 gets an alpha that ColorUtil derives from brightness and 10. Entry 1 gets one
        // from the DrawMath helper, and both use the seed colour.
        StringBuilder builder = new StringBuilder("#");
        ColorUtil.appendAlpha(brightness, 10, builder);
        colorPair = new String[]{builder.append(colorSeed).toString(),
                androidx.activity.DrawMath.appendAlphaColor(brightness, new StringBuilder("#"), colorSeed)};
        invalidate();
    }

    @Override
    public final void release() {
    }

    @Override
    public int getDefaultBrightness() {
        // With 30, the second entry from setBrightness is the same helper call as the
        // constructor's seed branch uses for its second entry.
        return 30;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Twenty pairs, each one colour with two different alpha prefixes. A new list is built on
        // each call.
        List<String[]> colorList = new LinkedList<String[]>();
        colorList.add(new String[]{"#2687CEFA", "#4087CEFA"});
        colorList.add(new String[]{"#26FFCD02", "#40FFCD02"});
        colorList.add(new String[]{"#260BD318", "#400BD318"});
        colorList.add(new String[]{"#26FF0000", "#40FF0000"});
        colorList.add(new String[]{"#2601FDD7", "#4001FDD7"});
        colorList.add(new String[]{"#26FF2D55", "#40FF2D55"});
        colorList.add(new String[]{"#26C86EDF", "#40C86EDF"});
        colorList.add(new String[]{"#26808000", "#40808000"});
        colorList.add(new String[]{"#26F0A30A", "#40F0A30A"});
        colorList.add(new String[]{"#26A04000", "#40A04000"});
        colorList.add(new String[]{"#26CCCCCC", "#40CCCCCC"});
        colorList.add(new String[]{"#2676608A", "#4076608A"});
        colorList.add(new String[]{"#2687794E", "#4087794E"});
        colorList.add(new String[]{"#26D80073", "#40D80073"});
        colorList.add(new String[]{"#266D8764", "#406D8764"});
        colorList.add(new String[]{"#26825A2C", "#40825A2C"});
        colorList.add(new String[]{"#264d79ff", "#404d79ff"});
        colorList.add(new String[]{"#26ff6600", "#40ff6600"});
        colorList.add(new String[]{"#266A00FF", "#406A00FF"});
        colorList.add(new String[]{"#261BA1E2", "#401BA1E2"});
        return colorList;
    }


    @Override
    public final void onDraw(final Canvas c) {
        super.onDraw(c);
        c.drawColor(Color.BLACK);

        // The paints are set up on every draw so that a pair replaced by setBrightness takes
        // effect on the next frame.
        dashLine.setColor(Color.parseColor(colorPair[0]));
        dashLine.setStyle(Paint.Style.STROKE);
        dashLine.setStrokeWidth(halfUnit);
        ColorUtil.applyColor(colorPair[0], fillPaint, 30.0f);

        hexPaint.setStyle(Paint.Style.STROKE);
        hexPaint.setStrokeWidth(c35 / 10.0f);
        hexPaint.setColor(Color.parseColor(colorPair[1]));
        // vertical lines
        c.drawLine(a200, 0, a200, a2000, dashLine);
        c.drawLine(a2, 0, a2, viewHeight - a1250, dashLine);
        c.drawLine(a286 - c35, 0, a286 - c35, a1250, dashLine);
        c.drawLine(a286 + a125, 0, a286 + a125, a125_2, dashLine);
        c.drawLine(a500 + c35, 0, a500 + c35, a1667, dashLine);
        c.drawLine(viewWidth - a286 - c35, 0, viewWidth - a286 - c35, a2000 + a125, dashLine);
        c.drawLine(viewWidth - a250, 0, viewWidth - a250, viewHeight - a125_2, dashLine);
        c.drawLine(viewWidth - a143, 0, viewWidth - a143, a2000 - a125, dashLine);

        // The only dashed line that isn't vertical. It slants from an inset on the top edge to
        // (width − 1.5 units, a1429). Its second-pass partner, drawn below, is vertical at that x.
        c.drawLine(
                PolarMath.scaledInset(c35, 3, 2, viewWidth),
                0, viewWidth - c35 - halfUnit, a1429, dashLine);

        // Second pass over the same coordinates with fillPaint, which ColorUtil styled from entry
        // 0.
        c.drawLine(a200, 0, a200, a2000, fillPaint);
        c.drawLine(a2, 0, a2, viewHeight - a1250, fillPaint);
        c.drawLine(a286 - c35, 0, a286 - c35, a1250, fillPaint);
        c.drawLine(a286 + a125, 0, a286 + a125, a125_2, fillPaint);
        c.drawLine(a500 + c35, 0, a500 + c35, a1667, fillPaint);
        c.drawLine(viewWidth - a286 - c35, 0, viewWidth - a286 - c35, a2000 + a125, fillPaint);
        c.drawLine(viewWidth - a250, 0, viewWidth - a250, viewHeight - a125_2, fillPaint);
        c.drawLine(viewWidth - a143, 0, viewWidth - a143, a2000 - a125, fillPaint);
        c.drawLine(viewWidth - c35 - halfUnit, 0, viewWidth - c35 - halfUnit, a1429, fillPaint);

        // Three hexagons on the right, three on the left, then seven of varied radius across the
        // middle.
        drawHexagon(viewWidth - a125, a2000, a286_1, c);
        drawHexagon(viewWidth - a143 - c35, viewHeight - a1667, a286_1, c);
        drawHexagon(viewWidth - a250 - c35, a125_2, a286_1, c);

        drawHexagon(a125, a2000 + a18, a286_1, c);
        drawHexagon(a2, a2000 - c35, a286_1, c);
        drawHexagon(a2, a2000 + a1000 - halfUnit, a286_1, c);

        drawHexagon(a286, a2000 + a1429, a100, c);
        drawHexagon(a500 + a18, a2000 + a1250, a143_2, c);
        drawHexagon(a500, a2000, a100, c);
        drawHexagon(a500, a1000, a313, c);
        drawHexagon(a250, a1429, a167_2, c);
        drawHexagon(viewWidth - a2, a1000, a167_2, c);
        drawHexagon(a500 - a18, a1667, a286_1, c);
    }
}

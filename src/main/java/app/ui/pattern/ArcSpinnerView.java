/*
 * Draws a fixed decorative panel in one tint over black: a hexagon mesh, black bands with tick
 * marks at top and bottom, a large notched emblem with dots and arcs, wide arcs with radial ticks,
 * and three small dial figures. The tint comes from a preset list picked by index or from a
 * caller-given hex suffix. setBrightness can later rebuild it from an alpha value and that suffix,
 * then redraw. onDraw draws everything with one shared Paint and one shared Path, then calls
 * drawDial, drawGauge, drawWaves and drawRays in that order. The geometry sits in float fields
 * that each step overwrites, so later steps read values left by earlier ones and the call order
 * matters.
 */
package app.ui.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.BlurMaskFilter.Blur;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;

import app.theme.HexFormat;
import app.ui2.ColorUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * All geometry is scaled from the size and height fields passed to the constructor; the view's
 * measured dimensions are never read here.
 */
public final class ArcSpinnerView extends BaseColorView {
    /**
     * Shared by onDraw and every helper, so style, width and mask filter carry from one step to
     * the next unless a step sets them again or calls reset.
     */
    public final Paint paint;
    /**
     * Reused for every shape; each shape starts with reset so that earlier contours are not drawn
     * a second time.
     */
    public final Path path;
    /**
     * Integer scale step for stroke widths: size 450 gives 450 / 45 = 10, and any size below 45
     * gives 0, which makes every unit-based width 0.
     */
    public final int unit;
    /**
     * Scratch geometry rewritten during each draw. The same name means different things per
     * section: radius is the hexagon radius in the mesh and the emblem's outer radius later;
     * centerX and centerY move for every figure.
     */
    public float radius, pointX, pointY, ctrlX, ctrlY, pointX2, cycle, dx, dy, tickSize,
        innerRadius, midRadius, tinyRadius, glowSize, centerX, centerY, arcRadius, bandHeight,
        dotOrbit, dotSize, ringSize, outerRadius;
    /**
     * Set in onDraw to a sixth of a full turn, so its multiples 1 to 5 give the other five hexagon
     * vertices.
     */
    public Double angleStep;
    /**
     * Spacing in pixels between tick marks on the two bands, recomputed from size in onDraw by
     * integer division.
     */
    public int size, tickInterval;
    public final int height;
    /**
     * Both are built once from the constructor's height and innerRadius, so later changes to
     * innerRadius do not change glowBlur's radius.
     */
    public final BlurMaskFilter shadowBlur, glowBlur;
    /**
     * Only element 0 is read by the drawing code; every path that assigns colors gives each entry
     * one string.
     */
    public String[] colors;
    /**
     * Hex digits placed after an alpha part by setBrightness and by the custom-color branch of the
     * constructor.
     */
    public final String colorPrefix;

    /**
     * Picks the tint, then derives unit, innerRadius and the two blur filters from size and
     * height. colorId of -1 with a non-null prefix selects a custom color, and isBg chooses which
     * of two alpha treatments it gets.
     */
    public ArcSpinnerView(Context context, int size, int height, int colorId, String prefix, boolean isBg) {
        super(context);
        this.colorPrefix = prefix;
        // The custom branch is taken only when both conditions hold. colorId -1 with a null prefix
        // falls to the preset branch and, being below 0, gets preset 0.
        if (colorId == -1 && prefix != null) {
            if (isBg) {
                this.colors = new String[]{ColorUtils.concat("#4D", prefix)};
            } else {
                this.colors = new String[]{androidx.activity.DrawMath.appendAlphaColor(10, new StringBuilder("#"), prefix)};
            }
        } else {
            // An index outside 0 to 20 (the list has 21 entries) also falls back to the first
            // preset rather than throwing.
            List<String[]> colorList = getPossibleColorList();
            if (colorList != null && colorId >= 0 && colorId < colorList.size()) {
                this.colors = colorList.get(colorId);
            } else {
                this.colors = colorList.get(0);
            }
        }
        this.size = size;
        this.unit = size / 45;
        this.path = new Path();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.size = size;
        this.height = height;
        // The integer product is formed before the float division: size 450 gives 151650 / 1000.0
        // = 151.65.
        this.innerRadius = size * 337 / 1000.0F;
        // The blur radius is 6 percent of height: height 800 gives 4800 / 100.0 = 48.
        this.shadowBlur = new BlurMaskFilter(height * 6 / 100.0F, Blur.NORMAL);
        // Half of innerRadius as it is at construction: size 450 gives 151.65 / 2 = 75.825.
        this.glowBlur = new BlurMaskFilter(this.innerRadius / 2.0F, Blur.NORMAL);
    }

    @Override public final void release() {}

    /**
     * Replaces the tint with "#", the hex of alphaInt, then colorPrefix, so any preset chosen by
     * colorId is discarded. invalidate schedules onDraw so the new color shows.
     */
    @Override
    public final void setBrightness(int alphaInt) {
        this.colors = new String[]{"#" + HexFormat.toHex(alphaInt) + colorPrefix};
        invalidate();
    }

    @Override
    public int getDefaultBrightness() {
        return 10;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#30FFCD02"});
        colorList.add(new String[]{"#30FF0000"});
        colorList.add(new String[]{"#300BD318"});
        colorList.add(new String[]{"#3087CEFA"});
        colorList.add(new String[]{"#3001FDD7"});
        colorList.add(new String[]{"#30b3ffb3"});
        colorList.add(new String[]{"#30C86EDF"});
        colorList.add(new String[]{"#30808000"});
        colorList.add(new String[]{"#30F0A30A"});
        colorList.add(new String[]{"#30A04000"});
        colorList.add(new String[]{"#30CCCCCC"});
        colorList.add(new String[]{"#3076608A"});
        colorList.add(new String[]{"#3087794E"});
        colorList.add(new String[]{"#30D80073"});
        colorList.add(new String[]{"#306D8764"});
        colorList.add(new String[]{"#30825A2C"});
        colorList.add(new String[]{"#304d79ff"});
        colorList.add(new String[]{"#30ff6600"});
        colorList.add(new String[]{"#306A00FF"});
        colorList.add(new String[]{"#301BA1E2"});
        colorList.add(new String[]{"#3080ccff"});
        return colorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fills the whole canvas black first, so every later shape is drawn over black whatever
        // the view's own background is.
        canvas.drawColor(Color.BLACK);
        Paint p = this.paint;
        p.setStrokeWidth(3.0F);
        p.setColor(Color.parseColor(this.colors[0]));
        p.setStyle(Style.STROKE);
        Path hashPath = this.path;
        // The path still holds the last shape from the previous frame, so it must be cleared
        // before the mesh is added.
        hashPath.reset();
        float width = this.size;
        // The mesh is scaled from width: size 450 gives a cycle of 7.5, a hexagon radius of 15,
        // and a first center at (30, 30).
        this.cycle = width / 60.0F;
        p.setStrokeWidth(5.0F);
        p.setColor(Color.parseColor(this.colors[0]));
        p.setStyle(Style.STROKE);
        this.pointY = this.pointX = this.cycle * 4.0F;
        this.radius = this.cycle * 2.0F;
        // A full turn divided by 6, about 1.047 radians (60 degrees). Vertex k of a hexagon lies
        // at angle k times this step.
        this.angleStep = 6.283185307179586 / 6.0F;
        // ctrlX and pointX2 are the x of vertices 1 and 2. With radius 15 they are 37.5 and 22.5,
        // so dx is the 15-pixel width of the hexagon's top edge.
        this.ctrlX = (float) (Math.cos(this.angleStep * 1.0) * this.radius + this.pointX);
        this.pointX2 = (float) (Math.cos(this.angleStep * 2.0) * this.radius + this.pointX);
        this.ctrlY = (float) PolarMath.polarY(0.0, this.radius, this.pointY);
        float firstSideY = (float) (Math.sin(this.angleStep * 1.0) * this.radius + this.pointY);
        this.dx = this.ctrlX - this.pointX2;
        // dy is the vertical gap from the y of the angle-0 vertex, taken from PolarMath, to the y
        // of vertex 1. Rows below step by twice this value.
        this.dy = firstSideY - this.ctrlY;
        // Hexagon grid: first set of columns
        float startX = 0.0F;
        int endX = this.size;
        int bottomY;
        // bottomY is declared outside the loop and assigned before the break test, so after the
        // loop it still holds height for the second set of columns.
        while (true) {
            float limitX = (float) endX;
            float margin = this.cycle * 6.0F;
            bottomY = this.height;
            // Columns continue past the right edge by six cycles (45 pixels at size 450), so
            // partial hexagons cover that edge.
            if (!(startX < limitX + margin)) break;
            float startY = 0.0F;
            while (startY < bottomY) {
                // Each hexagon starts at the angle-0 vertex from PolarMath and visits vertices 1
                // to 5 in turn.
                hashPath.moveTo((float) PolarMath.polarX(0.0, this.radius, startX), (float) PolarMath.polarY(0.0, this.radius, startY));
                hashPath.lineTo((float) (Math.cos(this.angleStep * 1.0) * this.radius + startX), (float) (Math.sin(this.angleStep * 1.0) * this.radius + startY));
                hashPath.lineTo((float) (Math.cos(this.angleStep * 2.0) * this.radius + startX), (float) (Math.sin(this.angleStep * 2.0) * this.radius + startY));
                hashPath.lineTo((float) (Math.cos(this.angleStep * 3.0) * this.radius + startX), (float) (Math.sin(this.angleStep * 3.0) * this.radius + startY));
                hashPath.lineTo((float) (Math.cos(this.angleStep * 4.0) * this.radius + startX), (float) (Math.sin(this.angleStep * 4.0) * this.radius + startY));
                hashPath.lineTo((float) (Math.cos(this.angleStep * 5.0) * this.radius + startX), (float) (Math.sin(this.angleStep * 5.0) * this.radius + startY));
                // Repeats the start vertex so the outline closes. Path.close is not used, so the
                // whole mesh stays one path drawn by a single drawPath call.
                hashPath.lineTo((float) PolarMath.polarX(0.0, this.radius, startX), (float) PolarMath.polarY(0.0, this.radius, startY));
                startY += this.dy * 2.0F;
            }
            // Column step is two radii plus dx: 30 + 15 = 45 pixels at size 450.
            startX = this.radius * 2.0F + startX + this.dx;
        }
        // Hexagon grid: interleaved columns, shifted by half a step in both directions
        float nextX;
        // The second set starts half a step to the right (dx / 2 + radius = 22.5 at size 450) and
        // one dy lower. It advances by the same 2 * radius + dx as the first set, so its hexagons
        // fill the gaps of the first.
        for (float currentX = this.dx / 2.0F + this.radius; currentX < this.cycle * 6.0F + this.size; currentX = this.dx + nextX) {
            float offsetY = this.dy;
            while (offsetY < bottomY) {
                hashPath.moveTo((float) PolarMath.polarX(0.0, this.radius, currentX), (float) PolarMath.polarY(0.0, this.radius, offsetY));
                hashPath.lineTo((float) (Math.cos(this.angleStep * 1.0) * this.radius + currentX), (float) (Math.sin(this.angleStep * 1.0) * this.radius + offsetY));
                hashPath.lineTo((float) (Math.cos(this.angleStep * 2.0) * this.radius + currentX), (float) (Math.sin(this.angleStep * 2.0) * this.radius + offsetY));
                hashPath.lineTo((float) (Math.cos(this.angleStep * 3.0) * this.radius + currentX), (float) (Math.sin(this.angleStep * 3.0) * this.radius + offsetY));
                hashPath.lineTo((float) (Math.cos(this.angleStep * 4.0) * this.radius + currentX), (float) (Math.sin(this.angleStep * 4.0) * this.radius + offsetY));
                hashPath.lineTo((float) (Math.cos(this.angleStep * 5.0) * this.radius + currentX), (float) (Math.sin(this.angleStep * 5.0) * this.radius + offsetY));
                hashPath.lineTo((float) PolarMath.polarX(0.0, this.radius, currentX), (float) PolarMath.polarY(0.0, this.radius, offsetY));
                offsetY += this.dy * 2.0F;
            }
            nextX = this.radius * 2.0F + currentX;
        }
        // The mesh is stroked once at width 5 in the tint. Every later shape is drawn on top of
        // it.
        canvas.drawPath(hashPath, p);
        p.setColor(Color.BLACK);
        // Ten units wide, 100 pixels at size 450. The line across mid-height is blurred by
        // shadowBlur into a soft dark stripe over the mesh.
        int maskWidth = this.unit * 10;
        p.setStrokeWidth(maskWidth);
        p.setMaskFilter(this.shadowBlur);
        float drawHeight = height / 2.0F;
        canvas.drawLine(0.0F, drawHeight, (float) this.size, drawHeight, p);
        // Clears the mask filter so the bands and all later shapes are drawn sharp. Anti-aliasing
        // must then be switched back on.
        p.reset();
        p.setAntiAlias(true);
        p.setColor(Color.BLACK);
        p.setStrokeWidth(maskWidth);
        p.setStyle(Style.STROKE);
        // This overrides the width set two lines above. The width only matters after the style
        // becomes STROKE for the divider and ticks.
        p.setStrokeWidth(this.unit / 3.0F);
        // Integer arithmetic: size 450 gives 8100 / 1000 = 8. Any size below 56 yields 0, and the
        // tick loops below advance by this value.
        this.tickInterval = this.size * 18 / 1000;
        // Band depth is 11 percent of size, 49.5 at size 450.
        this.bandHeight = this.size * 11 / 100.0F;
        p.setColor(Color.BLACK);
        p.setStyle(Style.FILL);
        hashPath.reset();
        // A filled black shape hangs from the top edge. Its lower corners are cut at 45 degrees by
        // half the band depth, and its right edge is closed through (size, bandHeight / 2) and
        // (size, 0).
        hashPath.moveTo(0.0F, 0.0F);
        hashPath.lineTo(0.0F, this.bandHeight / 2.0F);
        hashPath.lineTo(this.bandHeight / 2.0F, this.bandHeight);
        hashPath.lineTo((float) this.size - this.bandHeight / 2.0F, this.bandHeight);
        androidx.activity.DrawMath.lineToTwice(hashPath, (float) this.size, this.bandHeight / 2.0F, (float) this.size, 0.0F);
        canvas.drawPath(hashPath, p);
        p.setStyle(Style.STROKE);
        hashPath.reset();
        // The divider along the band's lower edge is stroked black at unit / 3, over the mesh that
        // shows below it.
        hashPath.moveTo(0.0F, this.bandHeight);
        hashPath.lineTo((float) this.size, this.bandHeight);
        canvas.drawPath(hashPath, p);
        p.setStrokeWidth(this.unit / 4.0F);
        // One tick every tickInterval pixels from x = 0 to x = size inclusive: 57 ticks at size
        // 450 (0 to 448 in steps of 8). Each tick starts on the divider line.
        for (int xTick = 0; xTick <= this.size; xTick += this.tickInterval) {
            hashPath.reset();
            hashPath.moveTo((float) xTick, this.bandHeight);
            CurveMath.lineToScaled(this.bandHeight, 126.0F, 100.0F, hashPath, (float) xTick);
            canvas.drawPath(hashPath, p);
        }
        // This mirrors the top divider and ticks, measured up from height rather than down from 0.
        hashPath.reset();
        hashPath.moveTo(0.0F, this.height - this.bandHeight);
        hashPath.lineTo((float) this.size, this.height - this.bandHeight);
        canvas.drawPath(hashPath, p);
        p.setStrokeWidth(this.unit / 4.0F);
        for (int xTick = 0; xTick <= this.size; xTick += this.tickInterval) {
            hashPath.reset();
            hashPath.moveTo((float) xTick, this.height - this.bandHeight);
            hashPath.lineTo((float) xTick, androidx.activity.DrawMath.subtractScaled(this.bandHeight, 126.0F, 100.0F, (float) this.height));
            canvas.drawPath(hashPath, p);
        }
        // Switches back to the tint for the emblem. The style and width are set a few lines below.
        p.setColor(Color.parseColor(this.colors[0]));
        // Emblem radii for size 450: radius 144, midRadius 180, tinyRadius 184.5, tickSize 186.75,
        // centred at (225, 121.5). The dots orbit at 131.04 and the thin arc at 118.08.
        this.radius = this.size * 32 / 100.0F;
        this.midRadius = this.size * 40 / 100.0F;
        this.tinyRadius = this.size * 41 / 100.0F;
        this.tickSize = this.size * 415 / 1000.0F;
        this.centerX = this.size / 2.0F;
        this.centerY = this.size * 27 / 100.0F;
        this.dotOrbit = this.radius * 91.0F / 100.0F;
        // Reads innerRadius, which is the constructor's value only on the first draw. The helpers
        // later overwrite it (drawRays leaves size * 9 / 100), so later frames get a smaller dot
        // and an inner contour at a different radius.
        this.dotSize = this.innerRadius * 1.0F / 100.0F;
        this.arcRadius = this.radius * 82.0F / 100.0F;
        p.setStyle(Style.FILL);
        p.setStrokeWidth(this.unit / 8.0F);
        hashPath.reset();
        // The outer arc runs from -30 to 160 degrees, clockwise on screen. The contour then
        // returns through notch points and innerRadius arcs with negative sweeps, and close joins
        // it into one filled crescent.
        hashPath.addArc(this.centerX - this.radius, this.centerY - this.radius, 
                        this.centerX + this.radius, this.centerY + this.radius, -30.0F, 190.0F);
        // Because arcTo is called with forceMoveTo false, each arcTo draws a straight line from
        // the last point to the arc's start before drawing the arc.
        hashPath.lineTo(androidx.activity.DrawMath.subtractScaled(this.innerRadius, 95.0F, 100.0F, this.centerX), this.bandHeight + this.centerY);
        hashPath.arcTo(this.centerX - this.innerRadius, this.centerY - this.innerRadius, 
                       this.centerX + this.innerRadius, this.centerY + this.innerRadius, 160.0F, -30.0F, false);
        hashPath.lineTo(androidx.activity.DrawMath.subtractScaled(this.radius, 68.0F, 100.0F, this.centerX), ColorUtils.addPercent(this.radius, 92.0F, 100.0F, this.centerY));
        hashPath.lineTo(androidx.activity.DrawMath.subtractScaled(this.radius, 56.0F, 100.0F, this.centerX), this.centerY + this.radius);
        hashPath.lineTo(androidx.activity.DrawMath.subtractScaled(this.radius, 47.0F, 100.0F, this.centerX), ColorUtils.addPercent(this.radius, 95.0F, 100.0F, this.centerY));
        hashPath.arcTo(this.centerX - this.innerRadius, this.centerY - this.innerRadius, 
                       this.centerX + this.innerRadius, this.centerY + this.innerRadius, 116.0F, -52.0F, false);
        hashPath.lineTo(ColorUtils.addPercent(this.radius, 56.0F, 100.0F, this.centerX), this.centerY + this.radius);
        hashPath.lineTo(ColorUtils.addPercent(this.radius, 68.0F, 100.0F, this.centerX), ColorUtils.addPercent(this.radius, 92.0F, 100.0F, this.centerY));
        hashPath.lineTo(ColorUtils.addPercent(this.radius, 68.0F, 100.0F, this.centerX), ColorUtils.addPercent(this.radius, 80.0F, 100.0F, this.centerY));
        hashPath.arcTo(this.centerX - this.innerRadius, this.centerY - this.innerRadius, 
                       this.centerX + this.innerRadius, this.centerY + this.innerRadius, 50.0F, -28.0F, false);
        hashPath.lineTo(ColorUtils.addPercent(this.radius, 109.0F, 100.0F, this.centerX), ColorUtils.addPercent(this.radius, 38.0F, 100.0F, this.centerY));
        hashPath.lineTo(ColorUtils.addPercent(this.radius, 113.0F, 100.0F, this.centerX), ColorUtils.addPercent(this.radius, 24.0F, 100.0F, this.centerY));
        hashPath.lineTo(ColorUtils.addPercent(this.radius, 104.0F, 100.0F, this.centerX), ColorUtils.addPercent(this.radius, 16.0F, 100.0F, this.centerY));
        hashPath.arcTo(this.centerX - this.innerRadius, this.centerY - this.innerRadius, 
                       this.centerX + this.innerRadius, this.centerY + this.innerRadius, 8.0F, -27.0F, false);
        hashPath.lineTo(ColorUtils.addPercent(this.radius, 107.0F, 100.0F, this.centerX), androidx.activity.DrawMath.subtractScaled(this.radius, 44.0F, 100.0F, this.centerY));
        hashPath.lineTo(ColorUtils.addPercent(this.radius, 104.0F, 100.0F, this.centerX), androidx.activity.DrawMath.subtractScaled(this.radius, 51.0F, 100.0F, this.centerY));
        hashPath.close();
        canvas.drawPath(hashPath, p);
        // Angles -10, -2, ... up to 118 degrees give 17 dots along the crescent, each with radius
        // dotSize.
        for (int angle = -10; angle < 125; angle += 8) {
            this.pointX = (float) PolarMath.polarX(angle * 3.141592653589793 / 180.0, this.dotOrbit, this.centerX);
            this.pointY = (float) PolarMath.polarY(angle * 3.141592653589793 / 180.0, this.dotOrbit, this.centerY);
            canvas.drawCircle(this.pointX, this.pointY, this.dotSize, p);
        }
        p.setStyle(Style.STROKE);
        // A thin stroked arc from -15 to 125 degrees, inside the crescent's outer edge.
        canvas.drawArc(this.centerX - this.arcRadius, this.centerY - this.arcRadius, 
                       this.centerX + this.arcRadius, this.centerY + this.arcRadius, -15.0F, 140.0F, false, p);
        p.setStyle(Style.FILL);
        hashPath.reset();
        // Four small filled sectors between midRadius and tinyRadius sit at about -14, 28, 70 and
        // 135 degrees. Each is followed by a jagged piece that starts on the tickSize arc just
        // outside it.
        hashPath.addArc(this.centerX - this.midRadius, this.centerY - this.midRadius, 
                        this.centerX + this.midRadius, this.centerY + this.midRadius, -14.0F, 18.0F);
        hashPath.lineTo(ColorUtils.addPercent(this.midRadius, 102.0F, 100.0F, this.centerX), ColorUtils.addPercent(this.midRadius, 9.0F, 100.0F, this.centerY));
        hashPath.arcTo(this.centerX - this.tinyRadius, this.centerY - this.tinyRadius, 
                       this.centerX + this.tinyRadius, this.centerY + this.tinyRadius, 5.0F, -20.0F, false);
        hashPath.close();
        canvas.drawPath(hashPath, p);
        hashPath.reset();
        hashPath.addArc(this.centerX - this.tickSize, this.centerY - this.tickSize, 
                        this.centerX + this.tickSize, this.centerY + this.tickSize, -15.0F, 20.0F);
        hashPath.lineTo(ColorUtils.addPercent(this.tinyRadius, 104.0F, 100.0F, this.centerX), ColorUtils.addPercent(this.tinyRadius, 11.0F, 100.0F, this.centerY));
        hashPath.lineTo(ColorUtils.addPercent(this.tinyRadius, 105.0F, 100.0F, this.centerX), ColorUtils.addPercent(this.tinyRadius, 2.0F, 100.0F, this.centerY));
        hashPath.lineTo(ColorUtils.addPercent(this.tinyRadius, 103.0F, 100.0F, this.centerX), androidx.activity.DrawMath.subtractScaled(this.tinyRadius, 1.0F, 100.0F, this.centerY));
        hashPath.lineTo(ColorUtils.addPercent(this.tinyRadius, 101.5F, 100.0F, this.centerX), androidx.activity.DrawMath.subtractScaled(this.tinyRadius, 17.0F, 100.0F, this.centerY));
        hashPath.lineTo(ColorUtils.addPercent(this.tinyRadius, 103.0F, 100.0F, this.centerX), androidx.activity.DrawMath.subtractScaled(this.tinyRadius, 20.0F, 100.0F, this.centerY));
        hashPath.lineTo(ColorUtils.addPercent(this.tinyRadius, 101.0F, 100.0F, this.centerX), androidx.activity.DrawMath.subtractScaled(this.tinyRadius, 29.0F, 100.0F, this.centerY));
        hashPath.close();
        canvas.drawPath(hashPath, p);
        hashPath.reset();
        hashPath.addArc(this.centerX - this.midRadius, this.centerY - this.midRadius, 
                        this.centerX + this.midRadius, this.centerY + this.midRadius, 28.0F, 18.0F);
        hashPath.lineTo(ColorUtils.addPercent(this.tinyRadius, 68.0F, 100.0F, this.centerX), ColorUtils.addPercent(this.tinyRadius, 73.0F, 100.0F, this.centerY));
        hashPath.arcTo(this.centerX - this.tinyRadius, this.centerY - this.tinyRadius, 
                       this.centerX + this.tinyRadius, this.centerY + this.tinyRadius, 47.0F, -20.0F, false);
        hashPath.close();
        canvas.drawPath(hashPath, p);
        hashPath.reset();
        hashPath.addArc(this.centerX - this.tickSize, this.centerY - this.tickSize, 
                        this.centerX + this.tickSize, this.centerY + this.tickSize, 27.0F, 20.0F);
        hashPath.lineTo(ColorUtils.addPercent(this.tinyRadius, 70.0F, 100.0F, this.centerX), ColorUtils.addPercent(this.tinyRadius, 78.0F, 100.0F, this.centerY));
        hashPath.lineTo(ColorUtils.addPercent(this.tinyRadius, 77.0F, 100.0F, this.centerX), ColorUtils.addPercent(this.tinyRadius, 71.0F, 100.0F, this.centerY));
        hashPath.lineTo(ColorUtils.addPercent(this.tinyRadius, 77.0F, 100.0F, this.centerX), ColorUtils.addPercent(this.tinyRadius, 68.0F, 100.0F, this.centerY));
        hashPath.lineTo(ColorUtils.addPercent(this.tinyRadius, 87.0F, 100.0F, this.centerX), ColorUtils.addPercent(this.tinyRadius, 55.0F, 100.0F, this.centerY));
        hashPath.lineTo(ColorUtils.addPercent(this.tinyRadius, 90.0F, 100.0F, this.centerX), ColorUtils.addPercent(this.tinyRadius, 54.0F, 100.0F, this.centerY));
        hashPath.lineTo(ColorUtils.addPercent(this.tinyRadius, 94.0F, 100.0F, this.centerX), ColorUtils.addPercent(this.tinyRadius, 46.0F, 100.0F, this.centerY));
        hashPath.close();
        canvas.drawPath(hashPath, p);
        hashPath.reset();
        hashPath.addArc(this.centerX - this.midRadius, this.centerY - this.midRadius, 
                        this.centerX + this.midRadius, this.centerY + this.midRadius, 70.0F, 40.0F);
        hashPath.lineTo(androidx.activity.DrawMath.subtractScaled(this.tinyRadius, 36.0F, 100.0F, this.centerX), ColorUtils.addPercent(this.tinyRadius, 93.0F, 100.0F, this.centerY));
        hashPath.arcTo(this.centerX - this.tinyRadius, this.centerY - this.tinyRadius, 
                       this.centerX + this.tinyRadius, this.centerY + this.tinyRadius, 111.0F, -42.0F, false);
        hashPath.close();
        canvas.drawPath(hashPath, p);
        hashPath.reset();
        hashPath.addArc(this.centerX - this.tickSize, this.centerY - this.tickSize, 
                        this.centerX + this.tickSize, this.centerY + this.tickSize, 69.0F, 42.0F);
        hashPath.lineTo(androidx.activity.DrawMath.subtractScaled(this.tinyRadius, 40.0F, 100.0F, this.centerX), ColorUtils.addPercent(this.tinyRadius, 97.0F, 100.0F, this.centerY));
        hashPath.lineTo(androidx.activity.DrawMath.subtractScaled(this.tinyRadius, 26.0F, 100.0F, this.centerX), ColorUtils.addPercent(this.tinyRadius, 102.0F, 100.0F, this.centerY));
        hashPath.lineTo(androidx.activity.DrawMath.subtractScaled(this.tinyRadius, 24.0F, 100.0F, this.centerX), ColorUtils.addPercent(this.tinyRadius, 101.0F, 100.0F, this.centerY));
        // This arc's box is 2 percent larger than tickSize, which pushes the middle of this
        // piece's outer edge slightly outward.
        hashPath.arcTo(this.centerX - this.tickSize * 102.0F / 100.0F, this.centerY - this.tickSize * 102.0F / 100.0F, 
                       this.centerX + this.tickSize * 102.0F / 100.0F, this.centerY + this.tickSize * 102.0F / 100.0F, 103.0F, -26.0F, false);
        hashPath.lineTo(ColorUtils.addPercent(this.tinyRadius, 26.0F, 100.0F, this.centerX), ColorUtils.addPercent(this.tinyRadius, 102.0F, 100.0F, this.centerY));
        hashPath.lineTo(ColorUtils.addPercent(this.tinyRadius, 40.0F, 100.0F, this.centerX), ColorUtils.addPercent(this.tinyRadius, 97.0F, 100.0F, this.centerY));
        hashPath.close();
        canvas.drawPath(hashPath, p);
        hashPath.reset();
        hashPath.addArc(this.centerX - this.midRadius, this.centerY - this.midRadius, 
                        this.centerX + this.midRadius, this.centerY + this.midRadius, 135.0F, 29.0F);
        hashPath.lineTo(androidx.activity.DrawMath.subtractScaled(this.midRadius, 99.0F, 100.0F, this.centerX), ColorUtils.addPercent(this.midRadius, 27.0F, 100.0F, this.centerY));
        hashPath.arcTo(this.centerX - this.tinyRadius, this.centerY - this.tinyRadius, 
                       this.centerX + this.tinyRadius, this.centerY + this.tinyRadius, 164.0F, -30.0F, false);
        hashPath.close();
        canvas.drawPath(hashPath, p);
        hashPath.reset();
        hashPath.addArc(this.centerX - this.tickSize, this.centerY - this.tickSize, 
                        this.centerX + this.tickSize, this.centerY + this.tickSize, 134.0F, 31.0F);
        hashPath.lineTo(androidx.activity.DrawMath.subtractScaled(this.tinyRadius, 102.0F, 100.0F, this.centerX), ColorUtils.addPercent(this.tinyRadius, 26.0F, 100.0F, this.centerY));
        hashPath.lineTo(androidx.activity.DrawMath.subtractScaled(this.tinyRadius, 98.0F, 100.0F, this.centerX), ColorUtils.addPercent(this.tinyRadius, 39.0F, 100.0F, this.centerY));
        hashPath.lineTo(androidx.activity.DrawMath.subtractScaled(this.tinyRadius, 95.0F, 100.0F, this.centerX), ColorUtils.addPercent(this.tinyRadius, 40.0F, 100.0F, this.centerY));
        hashPath.arcTo(this.centerX - this.tickSize * 102.0F / 100.0F, this.centerY - this.tickSize * 102.0F / 100.0F, 
                       this.centerX + this.tickSize * 102.0F / 100.0F, this.centerY + this.tickSize * 102.0F / 100.0F, 156.0F, -14.0F, false);
        hashPath.lineTo(androidx.activity.DrawMath.subtractScaled(this.tinyRadius, 82.0F, 100.0F, this.centerX), ColorUtils.addPercent(this.tinyRadius, 67.0F, 100.0F, this.centerY));
        hashPath.lineTo(androidx.activity.DrawMath.subtractScaled(this.tinyRadius, 73.0F, 100.0F, this.centerX), ColorUtils.addPercent(this.tinyRadius, 77.0F, 100.0F, this.centerY));
        hashPath.close();
        canvas.drawPath(hashPath, p);
        // drawDial moves centerX and centerY and ends with a paint reset. The tint, width unit / 8
        // and FILL are restored there, so later steps must not rely on earlier paint settings.
        this.drawDial(canvas);
        // A new centre at (99, 81) for size 450. The first ring's radius of 454.5 reaches beyond
        // the width, so only part of each 10-to-160-degree arc is visible.
        this.centerX = this.size * 22 / 100.0F;
        this.centerY = this.size * 18 / 100.0F;
        this.ringSize = this.size * 101 / 100.0F;
        p.setStyle(Style.STROKE);
        p.setStrokeWidth((float) this.unit);
        canvas.drawArc(this.centerX - this.ringSize, this.centerY - this.ringSize, 
                       this.centerX + this.ringSize, this.centerY + this.ringSize, 10.0F, 150.0F, false, p);
        // The inner ring, at radius 414, is drawn with the same sweep but a quarter of the stroke
        // width.
        this.ringSize = this.size * 92 / 100.0F;
        p.setStrokeWidth(this.unit / 4.0F);
        canvas.drawArc(this.centerX - this.ringSize, this.centerY - this.ringSize, 
                       this.centerX + this.ringSize, this.centerY + this.ringSize, 10.0F, 150.0F, false, p);
        // Angles 10 to 140 degrees give 14 radial ticks. Each runs outward from the inner ring by
        // size * 6 / 100, integer division, so 27 pixels at size 450.
        for (int angle = 10; angle < 150; angle += 10) {
            hashPath.reset();
            this.pointX = (float) PolarMath.polarX(angle * 3.141592653589793 / 180.0, this.ringSize, this.centerX);
            this.pointY = (float) PolarMath.polarY(angle * 3.141592653589793 / 180.0, this.ringSize, this.centerY);
            this.ctrlX = (float) PolarMath.polarX(angle * 3.141592653589793 / 180.0, this.ringSize + (this.size * 6 / 100), this.centerX);
            this.ctrlY = (float) PolarMath.polarY(angle * 3.141592653589793 / 180.0, this.ringSize + (this.size * 6 / 100), this.centerY);
            hashPath.moveTo(this.pointX, this.pointY);
            hashPath.lineTo(this.ctrlX, this.ctrlY);
            canvas.drawPath(hashPath, p);
        }
        // These three must run in this order. drawGauge does not set a style and inherits STROKE
        // from above, and drawWaves reads tinyRadius as drawGauge left it.
        this.drawGauge(canvas);
        this.drawWaves(canvas);
        this.drawRays(canvas);
    }

    /**
     * Draws a segmented ring at (108, 387) for size 450. It has four 85-degree ring segments and a
     * 270-degree inner band, each filled then stroked, plus five small squares and a blurred glow
     * circle.
     */
    public final void drawDial(Canvas canvas) {
        this.outerRadius = this.size * 10 / 100.0F;
        this.innerRadius = this.size * 8 / 100.0F;
        this.midRadius = this.size * 7 / 100.0F;
        this.tinyRadius = this.size * 6 / 100.0F;
        this.tickSize = this.size * 2 / 100.0F;
        this.centerX = this.size * 24 / 100.0F;
        this.centerY = this.size * 86 / 100.0F;
        Paint p = this.paint;
        p.setStyle(Style.FILL);
        // The segments start at 4, 94, 184 and 274 degrees. Each is an outer arc of 85 degrees,
        // then an inner arc swept back by -84 degrees from baseAngle + 85; close seals the
        // segment.
        for (int baseAngle = 4; baseAngle < 360; baseAngle += 90) {
            this.path.reset();
            // On a freshly reset path, arcTo begins with a move to the arc's start rather than a
            // line from the origin.
            this.path.arcTo(this.centerX - this.outerRadius, this.centerY - this.outerRadius, 
                            this.centerX + this.outerRadius, this.centerY + this.outerRadius, baseAngle, 85.0F, false);
            this.path.arcTo(this.centerX - this.innerRadius, this.centerY - this.innerRadius, 
                            this.centerX + this.innerRadius, this.centerY + this.innerRadius, baseAngle + 85, -84.0F, false);
            this.path.close();
            canvas.drawPath(this.path, p);
        }
        this.path.reset();
        // The inner band is a 270-degree arc on midRadius starting at 270, then a -270-degree
        // sweep back on tinyRadius from 180, leaving a quarter of the band open.
        this.path.arcTo(this.centerX - this.midRadius, this.centerY - this.midRadius, 
                        this.centerX + this.midRadius, this.centerY + this.midRadius, 270.0F, 270.0F, false);
        this.path.arcTo(this.centerX - this.tinyRadius, this.centerY - this.tinyRadius, 
                        this.centerX + this.tinyRadius, this.centerY + this.tinyRadius, 180.0F, -270.0F, false);
        this.path.close();
        canvas.drawPath(this.path, p);
        p.setStyle(Style.STROKE);
        // The same outlines are stroked after being filled, which adds an edge of the current
        // stroke width around each segment.
        for (int baseAngle = 4; baseAngle < 360; baseAngle += 90) {
            this.path.reset();
            this.path.arcTo(this.centerX - this.outerRadius, this.centerY - this.outerRadius, 
                            this.centerX + this.outerRadius, this.centerY + this.outerRadius, baseAngle, 85.0F, false);
            this.path.arcTo(this.centerX - this.innerRadius, this.centerY - this.innerRadius, 
                            this.centerX + this.innerRadius, this.centerY + this.innerRadius, baseAngle + 85, -84.0F, false);
            this.path.close();
            canvas.drawPath(this.path, p);
        }
        this.path.reset();
        this.path.arcTo(this.centerX - this.midRadius, this.centerY - this.midRadius, 
                        this.centerX + this.midRadius, this.centerY + this.midRadius, 270.0F, 270.0F, false);
        this.path.arcTo(this.centerX - this.tinyRadius, this.centerY - this.tinyRadius, 
                        this.centerX + this.tinyRadius, this.centerY + this.tinyRadius, 180.0F, -270.0F, false);
        this.path.close();
        canvas.drawPath(this.path, p);
        p.setStyle(Style.FILL);
        // Squares at 45, 135, 225 and 315 degrees, tickSize from the centre, each 2 * tickSize / 3
        // wide: 6 pixels at size 450.
        for (int baseAngle = 45; baseAngle < 405; baseAngle += 90) {
            this.pointX = (float) PolarMath.polarX(baseAngle * 3.141592653589793 / 180.0, this.tickSize, this.centerX);
            this.pointY = (float) PolarMath.polarY(baseAngle * 3.141592653589793 / 180.0, this.tickSize, this.centerY);
            canvas.drawRect(this.pointX - this.tickSize / 3.0F, this.pointY - this.tickSize / 3.0F, 
                            this.pointX + this.tickSize / 3.0F, this.pointY + this.tickSize / 3.0F, p);
        }
        canvas.drawRect(this.centerX - this.tickSize / 3.0F, this.centerY - this.tickSize / 3.0F, 
                        this.centerX + this.tickSize / 3.0F, this.centerY + this.tickSize / 3.0F, p);
        // The glow circle is drawn 10 percent of size below the dial centre and blurred by
        // glowBlur, whose radius was fixed at construction.
        p.setMaskFilter(this.glowBlur);
        canvas.drawCircle(this.centerX, this.centerY + this.size * 10 / 100.0F, this.tinyRadius, p);
        // Clears the mask filter so nothing drawn after the dial is blurred, then restores the
        // paint settings that onDraw expects.
        p.reset();
        p.setAntiAlias(true);
        p.setColor(Color.parseColor(this.colors[0]));
        p.setStrokeWidth(this.unit / 8.0F);
        p.setStyle(Style.FILL);
    }

    /**
     * Draws a gauge-like figure at (373.5, 517.5) for size 450, which can fall outside the drawn
     * area when height is small. It consists of rings, a 250-degree arc about twice the outer
     * radius, and filled discs.
     */
    public final void drawGauge(Canvas canvas) {
        this.centerX = this.size * 83 / 100.0F;
        this.centerY = this.size * 115 / 100.0F;
        this.outerRadius = this.size * 7 / 100.0F;
        // A float fraction of unit is subtracted: size 450 gives 27 - 3.33, which is about 23.67.
        this.innerRadius = this.size * 6 / 100.0F - (this.unit / 3.0F);
        this.midRadius = this.size * 4 / 100.0F - (this.unit / 4.0F);
        this.tinyRadius = this.size * 3 / 100.0F - (this.unit / 4.0F);
        this.tickSize = this.size * 2 / 100.0F - (this.unit / 20.0F);
        this.glowSize = this.size / 100.0F;
        Paint p = this.paint;
        // The stroke style is the one onDraw set before the large rings, so these two circles are
        // outlines.
        p.setStrokeWidth(this.unit / 2.0F);
        canvas.drawCircle(this.centerX, this.centerY, this.outerRadius, p);
        canvas.drawCircle(this.centerX, this.centerY, this.innerRadius, p);
        p.setStrokeWidth(this.unit / 6.0F);
        // The arc's box is twice outerRadius less unit / 3 on each side: 63 - 3.33, about 59.67 at
        // size 450. The arc runs from -5 to 245 degrees.
        canvas.drawArc(this.centerX - this.outerRadius * 2.0F + (this.unit / 3.0F), this.centerY - this.outerRadius * 2.0F + (this.unit / 3.0F), 
                       this.centerX + this.outerRadius * 2.0F - (this.unit / 3.0F), this.centerY + this.outerRadius * 2.0F - (this.unit / 3.0F), 
                       -5.0F, 250.0F, false, p);
        p.setStrokeWidth(this.unit / 7.0F);
        canvas.drawCircle(this.centerX, this.centerY, this.midRadius, p);
        canvas.drawCircle(this.centerX, this.centerY, this.tinyRadius, p);
        // The filled outerRadius disc is drawn after the smaller rings in the same tint, covering
        // their area.
        p.setStyle(Style.FILL);
        canvas.drawCircle(this.centerX, this.centerY, this.outerRadius, p);
        canvas.drawCircle(this.centerX, this.centerY, this.tickSize, p);
        canvas.drawCircle(this.centerX, this.centerY, this.glowSize, p);
    }

    /**
     * Draws a ring and a disc at 40 percent of width and 84 percent of height, then a stroked line
     * from the ring out to the right. CurveMath helpers add three more points to that line.
     */
    public final void drawWaves(Canvas canvas) {
        this.outerRadius = this.size * 4 / 100.0F - (this.unit / 4.0F);
        this.innerRadius = this.size * 3 / 100.0F - (this.unit / 4.0F);
        this.centerX = this.size * 40 / 100.0F;
        // Uses height, unlike the other helpers, which place their centres from size alone.
        this.centerY = this.height * 84 / 100.0F;
        Paint p = this.paint;
        p.setStyle(Style.STROKE);
        p.setStrokeWidth(this.unit / 3.0F);
        canvas.drawCircle(this.centerX, this.centerY, this.outerRadius, p);
        p.setStyle(Style.FILL);
        canvas.drawCircle(this.centerX, this.centerY, this.innerRadius, p);
        p.setStyle(Style.STROKE);
        Path hashPath = this.path;
        hashPath.reset();
        // The line starts tinyRadius right of the centre, using the value drawGauge left: size * 3
        // / 100 - unit / 4, which is 11 at size 450.
        hashPath.moveTo(this.centerX + this.tinyRadius, this.centerY);
        // A straight run to 90 percent of width (405 at size 450) before the CurveMath segments.
        hashPath.lineTo(this.size - this.size * 10 / 100.0F, this.centerY);
        CurveMath.lineToShifted(this.size * 5, 100.0F, this.centerY, hashPath, this.size - this.size * 5 / 100.0F);
        CurveMath.lineToShifted(this.size * 10, 100.0F, this.centerY, hashPath, this.size - this.size * 5 / 100.0F);
        CurveMath.lineToShifted(this.size * 15, 100.0F, this.centerY, hashPath, this.size - this.size * 10 / 100.0F);
        canvas.drawPath(hashPath, p);
    }

    /**
     * Draws two concentric rings of short radial strokes around (108, 432) for size 450: one from
     * 54 in to 40.5, and one from 81 in to 63.
     */
    public final void drawRays(Canvas canvas) {
        this.outerRadius = this.size * 12 / 100.0F;
        this.innerRadius = this.size * 9 / 100.0F;
        this.midRadius = this.size * 18 / 100.0F;
        this.tinyRadius = this.size * 14 / 100.0F;
        this.centerX = this.size * 24 / 100.0F;
        this.centerY = this.size * 96 / 100.0F;
        Paint p = this.paint;
        p.setStyle(Style.STROKE);
        p.setStrokeWidth(this.unit / 6.0F);
        // The angle steps 3 degrees from 0 to 357, giving 120 angles. Each draws two strokes, one
        // per ring, and resets the path before each so they are drawn separately.
        for (int angle = 0; angle < 360; angle += 3) {
            Path hashPath = this.path;
            hashPath.reset();
            this.pointX = (float) PolarMath.polarX(angle * 3.141592653589793 / 180.0, this.outerRadius, this.centerX);
            this.pointY = (float) PolarMath.polarY(angle * 3.141592653589793 / 180.0, this.outerRadius, this.centerY);
            this.ctrlX = (float) PolarMath.polarX(angle * 3.141592653589793 / 180.0, this.innerRadius, this.centerX);
            this.ctrlY = (float) PolarMath.polarY(angle * 3.141592653589793 / 180.0, this.innerRadius, this.centerY);
            hashPath.moveTo(this.pointX, this.pointY);
            hashPath.lineTo(this.ctrlX, this.ctrlY);
            canvas.drawPath(hashPath, p);
            hashPath.reset();
            this.pointX = (float) PolarMath.polarX(angle * 3.141592653589793 / 180.0, this.midRadius, this.centerX);
            this.pointY = (float) PolarMath.polarY(angle * 3.141592653589793 / 180.0, this.midRadius, this.centerY);
            this.ctrlX = (float) PolarMath.polarX(angle * 3.141592653589793 / 180.0, this.tinyRadius, this.centerX);
            this.ctrlY = (float) PolarMath.polarY(angle * 3.141592653589793 / 180.0, this.tinyRadius, this.centerY);
            hashPath.moveTo(this.pointX, this.pointY);
            hashPath.lineTo(this.ctrlX, this.ctrlY);
            canvas.drawPath(hashPath, p);
        }
    }
}

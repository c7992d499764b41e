/*
 * Paints a decorative dial pattern in one colour on a black background. The centre holds
 * concentric rings, tick arcs, leader lines and a notched band; around it sit a honeycomb of
 * hexagon outlines, a fan of filled petals, slanted bars and two corner gauges. The constructor
 * stores one colour string in colorArgs, taken either from a caller-supplied hex suffix or from
 * the twenty-entry list that getPossibleColorList returns, and setBrightness can later replace it
 * and request a redraw. onDraw sets the paint colour, draws the dial, then calls drawTriangle,
 * drawHexGrid and drawPetals, which in turn call drawHexagon. All of these share one Paint, one
 * Path, one RectF and a set of public float scratch fields, so each step reads what the previous
 * step left behind and the calls must keep their current order.
 */
package app.ui.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.RectF;

import app.theme.HexFormat;
import app.ui2.ColorUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * Every geometry field below except the finals is scratch state: the drawing methods overwrite it
 * freely, so its value is only meaningful right after the line that set it.
 */
public final class DialPatternView extends BaseColorView {
    /**
     * Current point being placed. onDraw and the helpers reuse it for anchors, path vertices and
     * gauge centres alike.
     */
    public float cursorY;
    public float cursorX;
    /**
     * Length unit for the current step. It is reused as a radius, a half-width, a hexagon
     * circumradius or a parallelogram size, and drawTriangle reads it implicitly, so it must be
     * set before that call.
     */
    public float unitSize;
    /**
     * Secondary point. drawHexGrid uses it as each hexagon's centre, drawPetals as the fan's
     * origin, and onDraw as the far end of a leader line.
     */
    public float lastX;
    public float lastY;
    /**
     * Angle in radians most recently passed to PolarMath by drawPetals and the leader-line code in
     * onDraw.
     */
    public double angle;
    /**
     * Dial radius. onDraw sets it to 28% of the view width and scales most other dial measurements
     * from it.
     */
    public float radius;
    /**
     * View width in pixels as given to the constructor. Horizontal positions, many sizes and
     * strokeBase are derived from it.
     */
    public int size;
    /**
     * View height in pixels. It is used only for vertical placement, for example centerY at 45%
     * and the hexagon clusters at 12% to 75%.
     */
    public final int height;

    /**
     * Rounds the corners of the notched band that onDraw fills; 30 is the corner radius in pixels.
     */
    public final CornerPathEffect cornerEffect;
    /**
     * Second radius used alongside unitSize. In the notched band it is the inner edge, and in the
     * centre emblem it is a vertical half-height.
     */
    public float innerRadius;
    /**
     * Shared oval bounds for drawArc and arcTo. Each use calls set() first, because the previous
     * caller leaves a different square in it.
     */
    public final RectF bounds;
    /**
     * Base stroke width, the view width divided by 35 with integer division. Thin lines use a
     * fraction of it and the thick tick marks use it whole.
     */
    public final int strokeBase;
    /**
     * Hex colour suffix from the constructor. setBrightness puts an alpha prefix in front of it,
     * and onDraw never reads it directly.
     */
    public final String hexSuffix;
    /**
     * Single path reused by every shape. Each drawing method resets it before building, so it must
     * not be kept between calls.
     */
    public final Path path;
    /**
     * Single anti-aliased paint shared by all methods. Style, width, colour and path effect carry
     * over between steps unless a step sets them again.
     */
    public final Paint paint;
    /**
     * Dial centre, computed once from the constructor sizes, so it does not follow later layout
     * changes.
     */
    public final float centerX;
    public final float centerY;
    /**
     * Horizontal and vertical steps between neighbouring hexagon centres. drawHexGrid recomputes
     * both from unitSize on every draw.
     */
    public float stepX;
    /**
     * Colour strings for the paint; only index 0 is read, and it is passed to Color.parseColor in
     * onDraw.
     */
    public String[] colorArgs;
    public float stepY;

    /**
     * width and h become size and height. Passing variant -1 together with a non-null hexBase
     * selects the custom colour path, and bright chooses which alpha form is built.
     */
    public DialPatternView(Context context, int width, int h, int variant, String hexBase, boolean bright) {
        super(context);
        this.hexSuffix = hexBase;
        // The bright branch joins the "#4D" prefix with hexBase; the other branch hands the alpha
        // value 10 and hexBase to DrawMath.appendAlphaColor. In both cases colorArgs ends up with
        // a single entry.
        if (variant == -1 && hexBase != null) {
            if (bright) colorArgs = new String[]{ColorUtils.concat("#4D", hexBase)};
            else colorArgs = new String[]{androidx.activity.DrawMath.appendAlphaColor(10, new StringBuilder("#"), hexBase)};
        } else {
            // Any variant outside 0 to 19 falls back to the first palette entry. The same fallback
            // applies when variant is -1 but hexBase is null.
            List<String[]> palette = getPossibleColorList();
            if (palette == null || variant < 0 || variant >= palette.size()) colorArgs = palette.get(0);
            else colorArgs = palette.get(variant);
        }
        this.size = width;
        // Example: a width of 1080 gives 1080 / 35 = 30 by integer division, so the thin dial
        // lines drawn at strokeBase / 15 come out 2 pixels wide.
        this.strokeBase = width / 35;
        this.path = new Path();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.size = width;
        this.height = h;
        this.centerX = width / 2.0F;
        // The dial centre sits slightly above the vertical middle. A height of 1920 puts it at y =
        // 864.
        this.centerY = h * 45 / 100.0F;
        this.bounds = new RectF();
        // Allocated once here so onDraw does not create it on every frame. The emblem chevrons
        // later build their own effect with radius 60.
        this.cornerEffect = new CornerPathEffect(30.0F);
    }

    // Prefixes the given alpha as hex to the stored color suffix.
    @Override
    public final void setBrightness(int alpha) {
        // The result discards any palette or constructor colour. invalidate() schedules onDraw,
        // which parses colorArgs[0] again and so picks up the new value.
        this.colorArgs = new String[]{"#" + HexFormat.toHex(alpha) + this.hexSuffix};
        invalidate();
    }

    /**
     * Nothing is held that needs freeing, so this override does nothing.
     */
    @Override
    public final void release() {
    }

    /**
     * Draws hexagon outlines in stroke style using the colour and stroke width the caller left on
     * the paint. It draws a staggered block at the left, a second block below it, and five
     * seven-hexagon rosettes. Only drawHexagon is called, and every centre comes from cursorX or
     * cursorY plus whole multiples of stepX and stepY.
     */
    public final void drawHexGrid(Canvas canvas) {
        // The left block is anchored at 7% of the width and 55% of the height, and the hexagon
        // circumradius is 3% of the width.
        this.cursorX = this.size * 7 / 100.0F;
        this.cursorY = this.height * 55 / 100.0F;
        this.unitSize = this.size * 3 / 100.0F;
        this.paint.setStyle(Style.STROKE);
        // stepX is unitSize times the square root of 3, and stepY is unitSize itself, both shrunk
        // to 98%. Example: a width of 1080 gives unitSize 32.4, stepX about 55.0 and stepY about
        // 31.75.
        this.stepX = this.unitSize * (float) Math.sqrt(3.0D) * 98.0F / 100.0F;
        this.stepY = (this.unitSize * 98.0F) / 100.0F;
        // Column 0 of the left block uses even row offsets 0, 4, 6, 8, 10 and 12 times stepY.
        // Later columns use odd offsets where this one uses even ones, which staggers neighbouring
        // columns by one stepY.
        drawHexagon(this.cursorX, this.cursorY, this.unitSize, canvas);
        this.lastX = this.cursorX;
        this.lastY = this.cursorY + this.stepY * 4.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastY = this.cursorY + this.stepY * 6.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastY = this.cursorY + this.stepY * 8.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastY = this.cursorY + this.stepY * 10.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastY = this.cursorY + this.stepY * 12.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        // Column 1, one stepX to the right, uses the odd offsets 1 to 13.
        this.lastX = this.cursorX + this.stepX;
        this.lastY = this.cursorY + this.stepY;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastX = this.cursorX + this.stepX;
        this.lastY = this.cursorY + this.stepY * 3.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastY = this.cursorY + this.stepY * 5.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastY = this.cursorY + this.stepY * 7.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastY = this.cursorY + this.stepY * 9.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastY = this.cursorY + this.stepY * 11.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastY = this.cursorY + this.stepY * 13.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        // Column 2 returns to even offsets, 4 to 12.
        this.lastX = this.cursorX + this.stepX * 2.0F;
        this.lastY = this.cursorY + this.stepY * 4.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastY = this.cursorY + this.stepY * 6.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastY = this.cursorY + this.stepY * 8.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastY = this.cursorY + this.stepY * 10.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastY = this.cursorY + this.stepY * 12.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        // Column 3 uses odd offsets 3 to 13.
        this.lastX = this.cursorX + this.stepX * 3.0F;
        this.lastY = this.cursorY + this.stepY * 3.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastY = this.cursorY + this.stepY * 5.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastY = this.cursorY + this.stepY * 7.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastY = this.cursorY + this.stepY * 9.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastY = this.cursorY + this.stepY * 11.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastY = this.cursorY + this.stepY * 13.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        // Column 4 uses offsets 4, 6, 8 and 12 only, and column 5 below has just 7 and 9, so the
        // block thins out to the right.
        this.lastX = this.cursorX + this.stepX * 4.0F;
        this.lastY = this.cursorY + this.stepY * 4.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastY = this.cursorY + this.stepY * 6.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastY = this.cursorY + this.stepY * 8.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastY = this.cursorY + this.stepY * 12.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        // Column 5 holds two hexagons at offsets 7 and 9.
        this.lastX = this.cursorX + this.stepX * 5.0F;
        this.lastY = this.cursorY + this.stepY * 7.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastY = this.cursorY + this.stepY * 9.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        // The lower block's x positions are absolute multiples of stepX starting at 0, not offsets
        // from cursorX, so its first column is centred on the left edge. Its rows run from 16 to
        // 25 stepY below cursorY; with a height of 1920 the last row ends near y = 1056 + 25 ×
        // 31.75 ≈ 1850.
        this.lastX = 0.0F;
        this.lastY = this.cursorY + this.stepY * 16.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastY = this.cursorY + this.stepY * 18.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastY = this.cursorY + this.stepY * 20.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastY = this.cursorY + this.stepY * 22.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastY = this.cursorY + this.stepY * 24.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastX = this.stepX;
        this.lastY = this.cursorY + this.stepY * 17.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastY = this.cursorY + this.stepY * 19.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastY = this.cursorY + this.stepY * 21.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastY = this.cursorY + this.stepY * 23.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastY = this.cursorY + this.stepY * 25.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastX = this.stepX * 2.0F;
        this.lastY = this.cursorY + this.stepY * 16.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastY = this.cursorY + this.stepY * 18.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastY = this.cursorY + this.stepY * 20.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastY = this.cursorY + this.stepY * 22.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastY = this.cursorY + this.stepY * 24.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastX = this.stepX * 3.0F;
        this.lastY = this.cursorY + this.stepY * 17.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastY = this.cursorY + this.stepY * 19.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastY = this.cursorY + this.stepY * 21.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastY = this.cursorY + this.stepY * 23.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastY = this.cursorY + this.stepY * 25.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        // Column 4 of the lower block has only offsets 20, 22 and 24, while columns 0 to 3 and 5
        // have five rows each.
        this.lastX = this.stepX * 4.0F;
        this.lastY = this.cursorY + this.stepY * 20.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastY = this.cursorY + this.stepY * 22.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastY = this.cursorY + this.stepY * 24.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastX = this.stepX * 5.0F;
        this.lastY = this.cursorY + this.stepY * 17.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastY = this.cursorY + this.stepY * 19.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastY = this.cursorY + this.stepY * 21.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastY = this.cursorY + this.stepY * 23.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastY = this.cursorY + this.stepY * 25.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        // Each rosette is a centre hexagon with six neighbours: two straight above and below at ±2
        // stepY, and four diagonal at ±stepX, ±stepY. This first one is centred at 55% of the
        // width and 75% of the height.
        this.cursorX = this.size * 55 / 100.0F;
        this.cursorY = this.height * 75 / 100.0F;
        drawHexagon(this.cursorX, this.cursorY, this.unitSize, canvas);
        this.lastX = this.cursorX;
        this.lastY = this.cursorY + this.stepY * 2.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastX = this.cursorX;
        this.lastY = this.cursorY - this.stepY * 2.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastX = this.cursorX + this.stepX;
        this.lastY = this.cursorY - this.stepY;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastX = this.cursorX - this.stepX;
        this.lastY = this.cursorY - this.stepY;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastX = this.cursorX - this.stepX;
        this.lastY = this.cursorY + this.stepY;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastX = this.cursorX + this.stepX;
        this.lastY = this.cursorY + this.stepY;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        // Same seven-hexagon rosette, centred at 18% of the width and 23% of the height.
        this.cursorX = this.size * 18 / 100.0F;
        this.cursorY = this.height * 23 / 100.0F;
        drawHexagon(this.cursorX, this.cursorY, this.unitSize, canvas);
        this.lastX = this.cursorX;
        this.lastY = this.cursorY + this.stepY * 2.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastX = this.cursorX;
        this.lastY = this.cursorY - this.stepY * 2.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastX = this.cursorX + this.stepX;
        this.lastY = this.cursorY - this.stepY;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastX = this.cursorX - this.stepX;
        this.lastY = this.cursorY - this.stepY;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastX = this.cursorX - this.stepX;
        this.lastY = this.cursorY + this.stepY;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastX = this.cursorX + this.stepX;
        this.lastY = this.cursorY + this.stepY;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        // Rosette at the horizontal middle, 12% down the view; its top neighbour sits 2 stepY
        // higher still.
        this.cursorX = this.size / 2.0F;
        this.cursorY = this.height * 12 / 100.0F;
        drawHexagon(this.cursorX, this.cursorY, this.unitSize, canvas);
        this.lastX = this.cursorX;
        this.lastY = this.cursorY + this.stepY * 2.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastX = this.cursorX;
        this.lastY = this.cursorY - this.stepY * 2.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastX = this.cursorX + this.stepX;
        this.lastY = this.cursorY - this.stepY;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastX = this.cursorX - this.stepX;
        this.lastY = this.cursorY - this.stepY;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastX = this.cursorX - this.stepX;
        this.lastY = this.cursorY + this.stepY;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastX = this.cursorX + this.stepX;
        this.lastY = this.cursorY + this.stepY;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        // Rosette at 82% of the width and 23% of the height, mirroring the one at 18%.
        this.cursorX = this.size * 82 / 100.0F;
        this.cursorY = this.height * 23 / 100.0F;
        drawHexagon(this.cursorX, this.cursorY, this.unitSize, canvas);
        this.lastX = this.cursorX;
        this.lastY = this.cursorY + this.stepY * 2.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastX = this.cursorX;
        this.lastY = this.cursorY - this.stepY * 2.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastX = this.cursorX + this.stepX;
        this.lastY = this.cursorY - this.stepY;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastX = this.cursorX - this.stepX;
        this.lastY = this.cursorY - this.stepY;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastX = this.cursorX - this.stepX;
        this.lastY = this.cursorY + this.stepY;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastX = this.cursorX + this.stepX;
        this.lastY = this.cursorY + this.stepY;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        // Last rosette, at 82% of the width and 65% of the height.
        this.cursorX = this.size * 82 / 100.0F;
        this.cursorY = this.height * 65 / 100.0F;
        drawHexagon(this.cursorX, this.cursorY, this.unitSize, canvas);
        this.lastX = this.cursorX;
        this.lastY = this.cursorY + this.stepY * 2.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastX = this.cursorX;
        this.lastY = this.cursorY - this.stepY * 2.0F;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastX = this.cursorX + this.stepX;
        this.lastY = this.cursorY - this.stepY;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastX = this.cursorX - this.stepX;
        this.lastY = this.cursorY - this.stepY;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastX = this.cursorX - this.stepX;
        this.lastY = this.cursorY + this.stepY;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
        this.lastX = this.cursorX + this.stepX;
        this.lastY = this.cursorY + this.stepY;
        drawHexagon(this.lastX, this.lastY, this.unitSize, canvas);
    }

    // Slanted parallelogram whose size is taken from unitSize.
    public final void drawTriangle(Canvas canvas, float x, float y) {
        // The vertices are (x, y+u), (x+u, y+u), (x+1.5u, y−u) and (x+0.5u, y−u), where u is the
        // current unitSize. The shape is u wide and 2u tall and leans right by half a unit. Fill
        // or stroke depends on the style the caller left on the paint.
        Path p = this.path;
        p.reset();
        p.moveTo(x, y + this.unitSize);
        p.lineTo(x + this.unitSize, y + this.unitSize);
        p.lineTo(x + this.unitSize * 1.5F, y - this.unitSize);
        p.lineTo(x + this.unitSize / 2.0F, y - this.unitSize);
        p.close();
        canvas.drawPath(p, this.paint);
    }

    /**
     * Draws five filled wedge-like quadrilaterals fanned around one origin, then a dashed ring
     * around the same origin. The method sets the paint's style and width itself but keeps the
     * caller's colour. It leaves the paint in stroke style with width strokeBase.
     */
    public final void drawPetals(Canvas canvas) {
        Paint paint = this.paint;
        paint.setStyle(Style.FILL);
        int stroke = this.strokeBase;
        paint.setStrokeWidth(stroke / 10.0F);
        // The fan origin is 85% across and 85% down the view, and is kept in lastX/lastY for all
        // five shapes and the ring.
        this.lastX = this.size * 85 / 100.0F;
        this.lastY = this.height * 85 / 100.0F;
        this.unitSize = this.size * 4 / 100.0F;
        // Each quad follows the same four steps: inner radius at the first angle, inner radius at
        // the second angle, outer radius at the second angle, then outer radius at the first
        // angle. The first quad spans 0.5236 to 1.2217 rad (30° to 70°) between 4% and 15% of the
        // width.
        this.angle = 0.5235987755982988D;
        this.cursorX = (float) PolarMath.polarX(this.angle, this.unitSize, this.lastX);
        this.cursorY = (float) PolarMath.polarY(this.angle, this.unitSize, this.lastY);
        Path p = this.path;
        p.reset();
        p.moveTo(this.cursorX, this.cursorY);
        this.angle = 1.2217304763960306D;
        this.cursorX = (float) PolarMath.polarX(this.angle, this.unitSize, this.lastX);
        this.cursorY = (float) PolarMath.polarY(this.angle, this.unitSize, this.lastY);
        p.lineTo(this.cursorX, this.cursorY);
        // Switching to the outer distance before the next two PolarMath calls turns the inner edge
        // into the far edge of the same wedge.
        this.unitSize = this.size * 15 / 100.0F;
        this.cursorX = (float) PolarMath.polarX(this.angle, this.unitSize, this.lastX);
        this.cursorY = (float) PolarMath.polarY(this.angle, this.unitSize, this.lastY);
        p.lineTo(this.cursorX, this.cursorY);
        this.angle = 0.5235987755982988D;
        this.cursorX = (float) PolarMath.polarX(this.angle, this.unitSize, this.lastX);
        this.cursorY = (float) PolarMath.polarY(this.angle, this.unitSize, this.lastY);
        p.lineTo(this.cursorX, this.cursorY);
        p.close();
        canvas.drawPath(p, paint);
        // Second quad: 1.7453 to 2.2689 rad (100° to 130°), from 2% to 12% of the width.
        this.unitSize = this.size * 2 / 100.0F;
        this.angle = 1.7453292519943295D;
        this.cursorX = (float) PolarMath.polarX(this.angle, this.unitSize, this.lastX);
        this.cursorY = (float) PolarMath.polarY(this.angle, this.unitSize, this.lastY);
        p.reset();
        p.moveTo(this.cursorX, this.cursorY);
        this.angle = 2.2689280275926285D;
        this.cursorX = (float) PolarMath.polarX(this.angle, this.unitSize, this.lastX);
        this.cursorY = (float) PolarMath.polarY(this.angle, this.unitSize, this.lastY);
        p.lineTo(this.cursorX, this.cursorY);
        this.unitSize = this.size * 12 / 100.0F;
        this.cursorX = (float) PolarMath.polarX(this.angle, this.unitSize, this.lastX);
        this.cursorY = (float) PolarMath.polarY(this.angle, this.unitSize, this.lastY);
        p.lineTo(this.cursorX, this.cursorY);
        this.angle = 1.7453292519943295D;
        this.cursorX = (float) PolarMath.polarX(this.angle, this.unitSize, this.lastX);
        this.cursorY = (float) PolarMath.polarY(this.angle, this.unitSize, this.lastY);
        p.lineTo(this.cursorX, this.cursorY);
        p.close();
        canvas.drawPath(p, paint);
        // Third quad: 3.3161 to 3.8397 rad (190° to 220°), from 5% to 10% of the width.
        this.unitSize = this.size * 5 / 100.0F;
        this.angle = 3.3161255787892263D;
        this.cursorX = (float) PolarMath.polarX(this.angle, this.unitSize, this.lastX);
        this.cursorY = (float) PolarMath.polarY(this.angle, this.unitSize, this.lastY);
        p.reset();
        p.moveTo(this.cursorX, this.cursorY);
        this.angle = 3.839724354387525D;
        this.cursorX = (float) PolarMath.polarX(this.angle, this.unitSize, this.lastX);
        this.cursorY = (float) PolarMath.polarY(this.angle, this.unitSize, this.lastY);
        p.lineTo(this.cursorX, this.cursorY);
        this.unitSize = this.size * 10 / 100.0F;
        this.cursorX = (float) PolarMath.polarX(this.angle, this.unitSize, this.lastX);
        this.cursorY = (float) PolarMath.polarY(this.angle, this.unitSize, this.lastY);
        p.lineTo(this.cursorX, this.cursorY);
        this.angle = 3.3161255787892263D;
        this.cursorX = (float) PolarMath.polarX(this.angle, this.unitSize, this.lastX);
        this.cursorY = (float) PolarMath.polarY(this.angle, this.unitSize, this.lastY);
        p.lineTo(this.cursorX, this.cursorY);
        p.close();
        canvas.drawPath(p, paint);
        // Fourth quad: 4.3633 to 4.7124 rad (250° to 270°), from 3% to 10% of the width.
        this.unitSize = this.size * 3 / 100.0F;
        this.angle = 4.363323129985823D;
        this.cursorX = (float) PolarMath.polarX(this.angle, this.unitSize, this.lastX);
        this.cursorY = (float) PolarMath.polarY(this.angle, this.unitSize, this.lastY);
        p.reset();
        p.moveTo(this.cursorX, this.cursorY);
        this.angle = 4.71238898038469D;
        this.cursorX = (float) PolarMath.polarX(this.angle, this.unitSize, this.lastX);
        this.cursorY = (float) PolarMath.polarY(this.angle, this.unitSize, this.lastY);
        p.lineTo(this.cursorX, this.cursorY);
        this.unitSize = this.size * 10 / 100.0F;
        this.cursorX = (float) PolarMath.polarX(this.angle, this.unitSize, this.lastX);
        this.cursorY = (float) PolarMath.polarY(this.angle, this.unitSize, this.lastY);
        p.lineTo(this.cursorX, this.cursorY);
        this.angle = 4.363323129985823D;
        this.cursorX = (float) PolarMath.polarX(this.angle, this.unitSize, this.lastX);
        this.cursorY = (float) PolarMath.polarY(this.angle, this.unitSize, this.lastY);
        p.lineTo(this.cursorX, this.cursorY);
        p.close();
        canvas.drawPath(p, paint);
        // Fifth quad: 5.2360 to 5.9341 rad (300° to 340°), from 2% to 10% of the width.
        this.unitSize = this.size * 2 / 100.0F;
        this.angle = 5.235987755982989D;
        this.cursorX = (float) PolarMath.polarX(this.angle, this.unitSize, this.lastX);
        this.cursorY = (float) PolarMath.polarY(this.angle, this.unitSize, this.lastY);
        p.reset();
        p.moveTo(this.cursorX, this.cursorY);
        this.angle = 5.934119456780721D;
        this.cursorX = (float) PolarMath.polarX(this.angle, this.unitSize, this.lastX);
        this.cursorY = (float) PolarMath.polarY(this.angle, this.unitSize, this.lastY);
        p.lineTo(this.cursorX, this.cursorY);
        this.unitSize = this.size * 10 / 100.0F;
        this.cursorX = (float) PolarMath.polarX(this.angle, this.unitSize, this.lastX);
        this.cursorY = (float) PolarMath.polarY(this.angle, this.unitSize, this.lastY);
        p.lineTo(this.cursorX, this.cursorY);
        this.angle = 5.235987755982989D;
        this.cursorX = (float) PolarMath.polarX(this.angle, this.unitSize, this.lastX);
        this.cursorY = (float) PolarMath.polarY(this.angle, this.unitSize, this.lastY);
        p.lineTo(this.cursorX, this.cursorY);
        p.close();
        canvas.drawPath(p, paint);
        // The ring uses the full strokeBase width, and its radius of 5% of the width matches the
        // inner radius of the third quad.
        paint.setStyle(Style.STROKE);
        paint.setStrokeWidth(stroke);
        this.unitSize = this.size * 5 / 100.0F;
        RectF b = this.bounds;
        b.set(this.lastX - this.unitSize, this.lastY - this.unitSize,
                this.lastX + this.unitSize, this.lastY + this.unitSize);
        // Arcs start at 20, 50, …, 350 degrees, which gives twelve 20° dashes with 10° gaps. The
        // next start, 380, fails the test, so no arc overlaps the first.
        for (int angle = 20; angle <= 360; angle += 30) {
            canvas.drawArc(b, angle, 20.0F, false, paint);
        }
    }

    // Regular hexagon of the given circumradius centred on (x, y).
    public final void drawHexagon(float x, float y, float size, Canvas canvas) {
        // One sixth of 2π, so the six vertices are 60 degrees apart. The first vertex sits at
        // angle 0 and close() adds the sixth edge back to it.
        double step = 6.283185307179586D / 6;
        Path p = this.path;
        p.reset();
        p.moveTo((float) PolarMath.polarX(0.0D, size, x),
                (float) PolarMath.polarY(0.0D, size, y));
        // Vertices 1 to 5; vertex 0 was placed by moveTo above.
        for (int i = 1; i < 6; i++) {
            double angle = step * i;
            p.lineTo((float) PolarMath.polarX(angle, size, x),
                    (float) PolarMath.polarY(angle, size, y));
        }
        p.close();
        canvas.drawPath(p, this.paint);
    }

    @Override
    public int getDefaultBrightness() {
        // Fixed value of 10 this view reports to BaseColorView.
        return 10;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Builds a new list on every call. Each entry is a one-element array holding an #AARRGGBB
        // string, and all twenty share the alpha byte 30. The constructor indexes into this list
        // by position, so reordering entries changes which colour each variant maps to.
        List<String[]> colors = new LinkedList<>();
        colors.add(new String[]{"#30FFCD02"});
        colors.add(new String[]{"#30FF0000"});
        colors.add(new String[]{"#300BD318"});
        colors.add(new String[]{"#3087CEFA"});
        colors.add(new String[]{"#3001FDD7"});
        colors.add(new String[]{"#30b3ffb3"});
        colors.add(new String[]{"#30C86EDF"});
        colors.add(new String[]{"#30808000"});
        colors.add(new String[]{"#30F0A30A"});
        colors.add(new String[]{"#30A04000"});
        colors.add(new String[]{"#30CCCCCC"});
        colors.add(new String[]{"#3076608A"});
        colors.add(new String[]{"#3087794E"});
        colors.add(new String[]{"#30D80073"});
        colors.add(new String[]{"#306D8764"});
        colors.add(new String[]{"#30825A2C"});
        colors.add(new String[]{"#304d79ff"});
        colors.add(new String[]{"#30ff6600"});
        colors.add(new String[]{"#306A00FF"});
        colors.add(new String[]{"#301BA1E2"});
        return colors;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The black fill covers whatever super.onDraw painted, and every later shape is drawn in
        // the single colour taken from colorArgs[0].
        canvas.drawColor(Color.BLACK);
        Paint paint = this.paint;
        int s = this.size;
        // Color.parseColor throws IllegalArgumentException for a malformed string, so a bad
        // hexBase from the constructor or setBrightness fails here at draw time rather than
        // earlier.
        paint.setColor(Color.parseColor(this.colorArgs[0]));
        paint.setStyle(Style.STROKE);
        // Thin-line width. With strokeBase 30 this is 2 pixels, and the same value is restored
        // before every later thin-line section.
        paint.setStrokeWidth(this.strokeBase / 15.0F);
        // Example: a width of 1080 gives a dial radius of 302.4. The circles at 100% and 96% then
        // form a narrow double rim.
        this.radius = s * 28 / 100.0F;
        float cx = this.centerX;
        float cy = this.centerY;
        canvas.drawCircle(cx, cy, this.radius, paint);
        this.unitSize = (this.radius * 96.0F) / 100.0F;
        canvas.drawCircle(cx, cy, this.unitSize, paint);
        this.unitSize = (this.radius * 80.0F) / 100.0F;
        RectF b = this.bounds;
        b.set(cx - this.unitSize, cy - this.unitSize, cx + this.unitSize, cy + this.unitSize);
        // Canvas arc angles run clockwise from the positive x axis. The arc starts straight up at
        // −90 and sweeps 280 degrees, ending at 190, which leaves a gap on the upper left.
        canvas.drawArc(b, -90.0F, 280.0F, false, paint);
        this.unitSize = (this.radius * 63.0F) / 100.0F;
        b.set(cx - this.unitSize, cy - this.unitSize, cx + this.unitSize, cy + this.unitSize);
        // Starts 90, 99, …, 225 give sixteen 5° ticks across the lower-left quarter at 63% of the
        // radius; the next start, 234, exceeds 230 and stops the loop.
        for (int s2 = 90; s2 <= 230; s2 += 9) {
            canvas.drawArc(b, s2, 5.0F, false, paint);
        }
        this.unitSize = (this.radius * 50.0F) / 100.0F;
        canvas.drawCircle(cx, cy, this.unitSize, paint);
        this.unitSize = (this.radius * 40.0F) / 100.0F;
        canvas.drawCircle(cx, cy, this.unitSize, paint);
        // Thick ticks: starts −60 to 60 in steps of 6 give twenty-one 3° marks on the right side
        // at 45% of the radius, each drawn at the full strokeBase width.
        paint.setStrokeWidth(this.strokeBase);
        this.unitSize = (this.radius * 45.0F) / 100.0F;
        b.set(cx - this.unitSize, cy - this.unitSize, cx + this.unitSize, cy + this.unitSize);
        for (int angle = -60; angle <= 60; angle += 6) {
            canvas.drawArc(b, angle, 3.0F, false, paint);
        }
        // Thin ticks outside the rim at 110% of the radius. Starts −100, −89, …, 32 give thirteen
        // 7° marks; the next start, 43, exceeds 40.
        this.unitSize = (this.radius * 110.0F) / 100.0F;
        paint.setStrokeWidth(this.strokeBase / 15.0F);
        b.set(cx - this.unitSize, cy - this.unitSize, cx + this.unitSize, cy + this.unitSize);
        for (int angle2 = -100; angle2 <= 40; angle2 += 11) {
            canvas.drawArc(b, angle2, 7.0F, false, paint);
        }
        // First leader line, at 5.0615 rad (290°): from 50% to 140% of the radius, then a
        // horizontal tail to the right. The path is stroked and left open.
        this.angle = 5.061454830783555D;
        this.unitSize = (this.radius * 50.0F) / 100.0F;
        this.cursorX = (float) PolarMath.polarX(this.angle, this.unitSize, cx);
        this.cursorY = (float) PolarMath.polarY(this.angle, this.unitSize, cy);
        Path p = this.path;
        p.reset();
        p.moveTo(this.cursorX, this.cursorY);
        this.unitSize = (this.radius * 140.0F) / 100.0F;
        this.cursorX = (float) PolarMath.polarX(this.angle, this.unitSize, cx);
        this.cursorY = (float) PolarMath.polarY(this.angle, this.unitSize, cy);
        p.lineTo(this.cursorX, this.cursorY);
        // The tail length is half the current unitSize, 70% of the radius, about 212 pixels when
        // the radius is 302.4.
        p.lineTo(this.unitSize / 2.0F + this.cursorX, this.cursorY);
        canvas.drawPath(p, paint);
        // Second leader, at 5.2360 rad (300°), a straight line from 50% to 130% of the radius.
        this.angle = 5.235987755982989D;
        this.unitSize = (this.radius * 50.0F) / 100.0F;
        this.cursorX = (float) PolarMath.polarX(this.angle, this.unitSize, cx);
        this.cursorY = (float) PolarMath.polarY(this.angle, this.unitSize, cy);
        this.unitSize = (this.radius * 130.0F) / 100.0F;
        this.lastX = (float) PolarMath.polarX(this.angle, this.unitSize, cx);
        this.lastY = (float) PolarMath.polarY(this.angle, this.unitSize, cy);
        canvas.drawLine(this.cursorX, this.cursorY, this.lastX, this.lastY, paint);
        // Two leaders on the lower right at 0.6981 rad (40°) and 0.7505 rad (43°). The first
        // starts at 29% of the radius, the edge of the centre emblem circle; the second starts at
        // 50%. Both end at 140%.
        this.unitSize = (this.radius * 29.0F) / 100.0F;
        this.cursorX = (float) PolarMath.polarX(0.6981317007977318D, this.unitSize, cx);
        this.cursorY = (float) PolarMath.polarY(0.6981317007977318D, this.unitSize, cy);
        this.unitSize = (this.radius * 140.0F) / 100.0F;
        this.lastX = (float) PolarMath.polarX(0.6981317007977318D, this.unitSize, cx);
        this.lastY = (float) PolarMath.polarY(0.6981317007977318D, this.unitSize, cy);
        canvas.drawLine(this.cursorX, this.cursorY, this.lastX, this.lastY, paint);
        this.unitSize = (this.radius * 50.0F) / 100.0F;
        this.cursorX = (float) PolarMath.polarX(0.7504915783575616D, this.unitSize, cx);
        this.cursorY = (float) PolarMath.polarY(0.7504915783575616D, this.unitSize, cy);
        this.unitSize = (this.radius * 140.0F) / 100.0F;
        this.lastX = (float) PolarMath.polarX(0.7504915783575616D, this.unitSize, cx);
        this.lastY = (float) PolarMath.polarY(0.7504915783575616D, this.unitSize, cy);
        canvas.drawLine(this.cursorX, this.cursorY, this.lastX, this.lastY, paint);
        // The notched band is filled and has its corners rounded by cornerEffect. The path effect
        // stays on the paint until paint.reset() below.
        paint.setStyle(Style.FILL);
        paint.setPathEffect(this.cornerEffect);
        this.radius = s * 28 / 100.0F;
        this.unitSize = (this.radius * 96.0F) / 100.0F;
        this.innerRadius = (this.radius * 82.0F) / 100.0F;
        // The band outline uses Math.cos and Math.sin directly around the dial centre. It starts
        // on the 96% circle at π (180°, the left side) and moves in to the 82% inner radius.
        this.cursorX = (float) (this.unitSize * Math.cos(3.141592653589793D) + cx);
        this.cursorY = (float) (this.unitSize * Math.sin(3.141592653589793D) + cy);
        p.reset();
        p.moveTo(this.cursorX, this.cursorY);
        this.cursorX = (float) (this.innerRadius * Math.cos(3.141592653589793D) + cx);
        this.cursorY = (float) (this.innerRadius * Math.sin(3.141592653589793D) + cy);
        p.lineTo(this.cursorX, this.cursorY);
        // Between 180° and 280° the outline alternates: it follows the 82% inner radius for about
        // 10°, then steps out to 94% for about 8°. The inner stretches are 180–190, 198–208,
        // 216–226, 234–244, 252–262 and 270–280, giving five teeth.
        this.cursorX = (float) (this.innerRadius * Math.cos(3.3161255787892263D) + cx);
        this.cursorY = (float) (this.innerRadius * Math.sin(3.3161255787892263D) + cy);
        p.lineTo(this.cursorX, this.cursorY);
        this.unitSize = (this.radius * 94.0F) / 100.0F;
        this.cursorX = (float) (this.unitSize * Math.cos(3.3161255787892263D) + cx);
        this.cursorY = (float) (this.unitSize * Math.sin(3.3161255787892263D) + cy);
        p.lineTo(this.cursorX, this.cursorY);
        this.cursorX = (float) (this.unitSize * Math.cos(3.455751918948773D) + cx);
        this.cursorY = (float) (this.unitSize * Math.sin(3.455751918948773D) + cy);
        p.lineTo(this.cursorX, this.cursorY);
        this.cursorX = (float) (this.innerRadius * Math.cos(3.455751918948773D) + cx);
        this.cursorY = (float) (this.innerRadius * Math.sin(3.455751918948773D) + cy);
        p.lineTo(this.cursorX, this.cursorY);
        this.cursorX = (float) (this.innerRadius * Math.cos(3.6302848441482056D) + cx);
        this.cursorY = (float) (this.innerRadius * Math.sin(3.6302848441482056D) + cy);
        p.lineTo(this.cursorX, this.cursorY);
        this.cursorX = (float) (this.unitSize * Math.cos(3.6302848441482056D) + cx);
        this.cursorY = (float) (this.unitSize * Math.sin(3.6302848441482056D) + cy);
        p.lineTo(this.cursorX, this.cursorY);
        this.cursorX = (float) (this.unitSize * Math.cos(3.7699111843077517D) + cx);
        this.cursorY = (float) (this.unitSize * Math.sin(3.7699111843077517D) + cy);
        p.lineTo(this.cursorX, this.cursorY);
        this.cursorX = (float) (this.innerRadius * Math.cos(3.7699111843077517D) + cx);
        this.cursorY = (float) (this.innerRadius * Math.sin(3.7699111843077517D) + cy);
        p.lineTo(this.cursorX, this.cursorY);
        this.cursorX = (float) (this.innerRadius * Math.cos(3.9444441095071845D) + cx);
        this.cursorY = (float) (this.innerRadius * Math.sin(3.9444441095071845D) + cy);
        p.lineTo(this.cursorX, this.cursorY);
        this.cursorX = (float) (this.unitSize * Math.cos(3.9444441095071845D) + cx);
        this.cursorY = (float) (this.unitSize * Math.sin(3.9444441095071845D) + cy);
        p.lineTo(this.cursorX, this.cursorY);
        this.cursorX = (float) (this.unitSize * Math.cos(4.084070449666731D) + cx);
        this.cursorY = (float) (this.unitSize * Math.sin(4.084070449666731D) + cy);
        p.lineTo(this.cursorX, this.cursorY);
        this.cursorX = (float) (this.innerRadius * Math.cos(4.084070449666731D) + cx);
        this.cursorY = (float) (this.innerRadius * Math.sin(4.084070449666731D) + cy);
        p.lineTo(this.cursorX, this.cursorY);
        this.cursorX = (float) (this.innerRadius * Math.cos(4.258603374866164D) + cx);
        this.cursorY = (float) (this.innerRadius * Math.sin(4.258603374866164D) + cy);
        p.lineTo(this.cursorX, this.cursorY);
        this.cursorX = (float) (this.unitSize * Math.cos(4.258603374866164D) + cx);
        this.cursorY = (float) (this.unitSize * Math.sin(4.258603374866164D) + cy);
        p.lineTo(this.cursorX, this.cursorY);
        this.cursorX = (float) (this.unitSize * Math.cos(4.39822971502571D) + cx);
        this.cursorY = (float) (this.unitSize * Math.sin(4.39822971502571D) + cy);
        p.lineTo(this.cursorX, this.cursorY);
        this.cursorX = (float) (this.innerRadius * Math.cos(4.39822971502571D) + cx);
        this.cursorY = (float) (this.innerRadius * Math.sin(4.39822971502571D) + cy);
        p.lineTo(this.cursorX, this.cursorY);
        this.cursorX = (float) (this.innerRadius * Math.cos(4.572762640225144D) + cx);
        this.cursorY = (float) (this.innerRadius * Math.sin(4.572762640225144D) + cy);
        p.lineTo(this.cursorX, this.cursorY);
        this.cursorX = (float) (this.unitSize * Math.cos(4.572762640225144D) + cx);
        this.cursorY = (float) (this.unitSize * Math.sin(4.572762640225144D) + cy);
        p.lineTo(this.cursorX, this.cursorY);
        this.cursorX = (float) (this.unitSize * Math.cos(4.71238898038469D) + cx);
        this.cursorY = (float) (this.unitSize * Math.sin(4.71238898038469D) + cy);
        p.lineTo(this.cursorX, this.cursorY);
        this.cursorX = (float) (this.innerRadius * Math.cos(4.71238898038469D) + cx);
        this.cursorY = (float) (this.innerRadius * Math.sin(4.71238898038469D) + cy);
        p.lineTo(this.cursorX, this.cursorY);
        this.cursorX = (float) (this.innerRadius * Math.cos(4.886921905584122D) + cx);
        this.cursorY = (float) (this.innerRadius * Math.sin(4.886921905584122D) + cy);
        p.lineTo(this.cursorX, this.cursorY);
        // The last outward step uses 96.1% so that it meets the 96% arc that closes the band.
        this.unitSize = (this.radius * 96.1F) / 100.0F;
        this.cursorX = (float) (this.unitSize * Math.cos(4.886921905584122D) + cx);
        this.cursorY = (float) (this.unitSize * Math.sin(4.886921905584122D) + cy);
        p.lineTo(this.cursorX, this.cursorY);
        this.unitSize = (this.radius * 96.0F) / 100.0F;
        b.set(cx - this.unitSize, cy - this.unitSize, cx + this.unitSize, cy + this.unitSize);
        // Sweeps back −100 degrees along the 96% circle from 280 to 180, joining the outline's
        // start point so the band closes along the rim.
        p.arcTo(b, 280.0F, -100.0F);
        p.close();
        canvas.drawPath(p, paint);
        // Paint.reset() clears the corner path effect and the colour along with everything else,
        // so anti-aliasing, stroke width and colour must be set again before the emblem is drawn.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Style.FILL);
        paint.setStrokeWidth(this.strokeBase / 15.0F);
        paint.setColor(Color.parseColor(this.colorArgs[0]));
        paint.setStyle(Style.STROKE);
        this.radius = s * 28 / 100.0F;
        // Centre emblem: a circle at 29% of the radius with a horizontal diameter. Pairs of
        // horizontal bars sit 10% and 20% of the radius above and below the centre, with
        // half-lengths of 27% and 21%.
        this.unitSize = this.radius * 29.0F / 100.0F;
        canvas.drawCircle(cx, cy, this.unitSize, paint);
        canvas.drawLine(cx - this.unitSize, cy, cx + this.unitSize, cy, paint);
        this.unitSize = (this.radius * 27.0F) / 100.0F;
        this.innerRadius = (this.radius * 10.0F) / 100.0F;
        float top = cy - this.innerRadius;
        canvas.drawLine(cx - this.unitSize, top, cx + this.unitSize, top, paint);
        float bot = cy + this.innerRadius;
        canvas.drawLine(cx - this.unitSize, bot, cx + this.unitSize, bot, paint);
        this.unitSize = (this.radius * 21.0F) / 100.0F;
        this.innerRadius = (this.radius * 20.0F) / 100.0F;
        top = cy - this.innerRadius;
        canvas.drawLine(cx - this.unitSize, top, cx + this.unitSize, top, paint);
        bot = cy + this.innerRadius;
        canvas.drawLine(cx - this.unitSize, bot, cx + this.unitSize, bot, paint);
        this.unitSize = (this.radius * 13.0F) / 100.0F;
        this.innerRadius = (this.radius * 29.0F) / 100.0F;
        // The inner chevrons run from the circle's top point (29% above the centre) out to ±13% of
        // the radius at the centre's height and down to the bottom point. Their corners are
        // rounded with radius 60, forming a lens shape.
        paint.setPathEffect(new CornerPathEffect(60.0F));
        p.reset();
        p.moveTo(cx, cy - this.innerRadius);
        p.lineTo(cx - this.unitSize, cy);
        p.lineTo(cx, cy + this.innerRadius);
        canvas.drawPath(p, paint);
        p.reset();
        p.moveTo(cx, cy - this.innerRadius);
        p.lineTo(cx + this.unitSize, cy);
        p.lineTo(cx, cy + this.innerRadius);
        canvas.drawPath(p, paint);
        // The outer chevrons start ±6.5% of the radius off-axis at ±28% vertically and reach tips
        // at ±26%, twice unitSize, on each side.
        this.unitSize = (this.radius * 13.0F) / 100.0F;
        this.innerRadius = (this.radius * 28.0F) / 100.0F;
        p.reset();
        p.moveTo(cx - this.unitSize / 2.0F, cy - this.innerRadius);
        p.lineTo(cx - this.unitSize * 2.0F, cy);
        p.lineTo(cx - this.unitSize / 2.0F, cy + this.innerRadius);
        canvas.drawPath(p, paint);
        p.reset();
        p.moveTo(this.unitSize / 2.0F + cx, cy - this.innerRadius);
        p.lineTo(this.unitSize * 2.0F + cx, cy);
        p.lineTo(this.unitSize / 2.0F + cx, cy + this.innerRadius);
        canvas.drawPath(p, paint);
        // A second reset drops the emblem's radius-60 path effect. PaintStyles.applyColor then
        // applies the colour again before the fill style is set.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Style.STROKE);
        paint.setStrokeWidth(this.strokeBase / 15.0F);
        PaintStyles.applyColor(this.colorArgs[0], paint, this.strokeBase / 15.0F);
        paint.setStyle(Style.FILL);
        // Six filled parallelograms along the left edge at the dial centre's height. With unitSize
        // at 2% of the width they start at 0, 2u, …, 10u, leaving one unit of gap between each
        // pair.
        this.cursorX = 0.0F;
        this.cursorY = this.height * 45 / 100.0F;
        this.unitSize = this.size * 2 / 100.0F;
        drawTriangle(canvas, this.cursorX, this.cursorY);
        this.cursorX = this.unitSize * 2.0F;
        drawTriangle(canvas, this.cursorX, this.cursorY);
        this.cursorX = this.unitSize * 4.0F;
        drawTriangle(canvas, this.cursorX, this.cursorY);
        this.cursorX = this.unitSize * 6.0F;
        drawTriangle(canvas, this.cursorX, this.cursorY);
        this.cursorX = this.unitSize * 8.0F;
        drawTriangle(canvas, this.cursorX, this.cursorY);
        this.cursorX = this.unitSize * 10.0F;
        drawTriangle(canvas, this.cursorX, this.cursorY);

        paint.setStyle(Style.STROKE);
        // Three horizontal lines run from just past the last parallelogram, at 10.5u, to the dial
        // centre. They sit at the centre height and about half a unit above and below it.
        canvas.drawLine(this.cursorX + this.unitSize / 2.0F, this.cursorY - this.unitSize / 2.1F,
                this.centerX, this.cursorY - this.unitSize / 2.1F, paint);
        canvas.drawLine(this.cursorX + this.unitSize / 2.0F, this.cursorY,
                this.centerX, this.cursorY, paint);
        canvas.drawLine(this.cursorX + this.unitSize / 2.0F, this.cursorY + this.unitSize / 2.1F,
                this.centerX, this.cursorY + this.unitSize / 2.1F, paint);
        this.radius = s * 28 / 100.0F;
        // Small ring offset up and to the right of the dial centre by 11% of the width, with a
        // radius of 7% of the width. It is drawn with a stroke width of strokeBase / 6, which
        // drawHexGrid then reuses because it sets no width of its own.
        this.cursorX = cx + (s * 11 / 100.0F);
        this.cursorY = cy - (s * 11 / 100.0F);
        this.unitSize = s * 7 / 100.0F;
        paint.setStrokeWidth(this.strokeBase / 6.0F);
        canvas.drawCircle(this.cursorX, this.cursorY, this.unitSize, paint);
        // Both helpers overwrite cursorX, cursorY, lastX, lastY, unitSize and angle. drawPetals
        // also leaves the paint at full strokeBase width, which is why the gauge code below sets
        // style and width again.
        drawHexGrid(canvas);
        drawPetals(canvas);
        // Corner gauge centred on the view's top-left corner: a ring at 15% of the width, dashes
        // at 18%, a ring at 21% and a filled disc at 9%. Most of it lies outside the view's area.
        this.cursorX = 0.0F;
        this.cursorY = 0.0F;
        this.unitSize = s * 15 / 100.0F;
        paint.setStyle(Style.STROKE);
        paint.setStrokeWidth(this.strokeBase / 2.0F);
        canvas.drawCircle(this.cursorX, this.cursorY, this.unitSize, paint);
        this.unitSize = s * 18 / 100.0F;
        b.set(this.cursorX - this.unitSize, this.cursorY - this.unitSize,
                this.cursorX + this.unitSize, this.cursorY + this.unitSize);
        // Starts 0, 30, …, 360 give thirteen 20° dashes; the ones at 0 and 360 cover the same arc,
        // so twelve distinct dashes appear.
        for (int angle3 = 0; angle3 <= 360; angle3 += 30) {
            canvas.drawArc(b, angle3, 20.0F, false, paint);
        }
        this.unitSize = s * 21 / 100.0F;
        canvas.drawCircle(this.cursorX, this.cursorY, this.unitSize, paint);
        paint.setStyle(Style.FILL);
        this.unitSize = s * 9 / 100.0F;
        canvas.drawCircle(this.cursorX, this.cursorY, this.unitSize, paint);
        // Mirror gauge centred on the top-right corner at x = size, built the same way as the one
        // at the top-left.
        this.cursorX = s;
        this.cursorY = 0.0F;
        this.unitSize = s * 15 / 100.0F;
        paint.setStyle(Style.STROKE);
        paint.setStrokeWidth(this.strokeBase / 2.0F);
        canvas.drawCircle(this.cursorX, this.cursorY, this.unitSize, paint);
        this.unitSize = s * 18 / 100.0F;
        b.set(this.cursorX - this.unitSize, this.cursorY - this.unitSize,
                this.cursorX + this.unitSize, this.cursorY + this.unitSize);
        for (int angle4 = 0; angle4 <= 360; angle4 += 30) {
            canvas.drawArc(b, angle4, 20.0F, false, paint);
        }
        this.unitSize = s * 21 / 100.0F;
        canvas.drawCircle(this.cursorX, this.cursorY, this.unitSize, paint);
        paint.setStyle(Style.FILL);
        this.unitSize = s * 9 / 100.0F;
        canvas.drawCircle(this.cursorX, this.cursorY, this.unitSize, paint);
    }
}

/*
 * Paints a black background, then one colour of stroked line segments and small rings along the
 * top and bottom edges, then a thicker central figure with solid dots. The colour pair comes from
 * the constructor, either built from a hex suffix or picked by index from a fixed list, and
 * setBrightness can rebuild it later. onDraw reads colors[0] on every pass. All sizes scale from
 * unit, which is one fortieth of the width passed in, and from percentages of the height passed
 * in. One Path and one Paint are reused for every shape, and each pass resets what it needs before
 * drawing.
 */
package app.ui.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.theme.NumberUtils;
import app.ui2.ColorUtils;

import java.util.LinkedList;
import java.util.List;

public final class BrightnessIconView extends BaseColorView {

    /**
     * Shared by every shape in onDraw. Each shape resets it before adding segments, so nothing
     * carries over between shapes or between frames.
     */
    public final Path path;

    /**
     * onDraw lays everything out from these constructor values, not from the view's measured size,
     * so a view laid out at another size still draws at the size given here.
     */
    public final int width;
    public final int height;
    /**
     * Style, stroke width and colour are changed several times within one onDraw pass, so any new
     * drawing code must set what it needs rather than assume earlier values.
     */
    public final Paint paint;
    /**
     * Integer division: a width of 1080 gives 27, a width of 1010 gives 25, and any width under 40
     * gives 0, which puts every unit-based coordinate at 0.
     */
    public final int unit;

    /**
     * Integer halves, so an odd size rounds down: 1081 gives 540. onDraw uses them as the centre
     * of the central figure.
     */
    public final int halfWidth;
    public final int halfHeight;

    /**
     * When null, the colours come only from the preset list, and setBrightness leaves them
     * unchanged.
     */
    public final String hexSuffix;

    /**
     * A pair of colour strings that is always replaced as a whole array by the constructor or
     * setBrightness.
     */
    public String[] colors;

    /**
     * Picks the colours before the size fields are set; the colour step reads none of them.
     */
    public BrightnessIconView(Context context, int width, int height, int brightness, String typeSuffix, boolean isIOS) {
        super(context);

        this.hexSuffix = typeSuffix;

        // Only -1 combined with a non-null suffix builds colours from the suffix. A -1 with a null
        // suffix falls to the preset list, where it is out of range and so selects entry 0.
        if (brightness == -1 && typeSuffix != null) {
            if (isIOS) {
                // Joins the fixed two-digit prefixes "#59" and "#4D" with the suffix through
                // ColorUtils.concat.
                colors = new String[]{ColorUtils.concat("#59", typeSuffix), ColorUtils.concat("#4D", typeSuffix)};
            } else {
                colors = new String[]{androidx.activity.DrawMath.appendAlphaColor(15, new StringBuilder("#"), typeSuffix), '#' + NumberUtils.toHex(10) + typeSuffix + typeSuffix};
            }
        } else {
            // The list holds 20 pairs, indexed 0 to 19. For example, brightness 3 picks
            // "#3387CEFA" and "#2687CEFA", while 20 or -5 fall back to the first pair.
            List<String[]> colorList = getPossibleColorList();
            if (colorList != null && brightness >= 0 && brightness < colorList.size())
                colors = colorList.get(brightness);
            else
                colors = colorList.get(0);
        }

        this.width = width;
        this.height = height;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        // For example, a width of 1080 gives unit 27, so 40 units span exactly 1080 px. A width of
        // 1010 gives 25, so 40 units span only 1000 px. The right-hand shapes use w - unit * k, so
        // they still line up with the real right edge.
        this.unit = width / 40;

        halfWidth = width / 2;
        halfHeight = height / 2;
    }

    @Override
    public final void setBrightness(int brightness) {
        // The second colour is 5 steps below the first and, unlike the first, repeats hexSuffix
        // twice. For brightness 15, the values passed to NumberUtils.toHex are 15 and 10, which
        // match the non-iOS constructor branch. Values below 5 make the second argument negative.
        // The whole array is replaced, so onDraw never sees a half-updated pair.
        // A view built without a suffix keeps its preset colours.
        if (hexSuffix != null)
            colors = new String[]{'#' + NumberUtils.toHex(brightness) + hexSuffix, '#' + NumberUtils.toHex(brightness - 5) + hexSuffix + hexSuffix};
        // This runs even when hexSuffix is null, so a redraw is requested with the colours
        // unchanged.
        invalidate();
    }

    @Override
    public final void release() {

    }

    /**
     * The radius is 7 * unit / 20 with the multiply done in int first: unit 27 gives 189 / 20f =
     * 9.45 px. It uses the paint's current style, and onDraw calls it while STROKE is set, so
     * these come out as rings.
     */
    public final void drawSmallDot(int x, int y, Canvas canvas) {
        canvas.drawCircle(x, y, 7 * unit / 20f, paint);
    }

    /**
     * The radius equals unit, for example 27 px. onDraw calls this only after switching the paint
     * to FILL, so these come out as solid discs.
     */
    public final void drawDot(int x, int y, Canvas canvas) {
        canvas.drawCircle(x, y, unit, paint);
    }

    @Override
    public int getDefaultBrightness() {
        return 15;
    }

    /**
     * Builds a new LinkedList on each call, so a caller may change the returned list without
     * affecting later calls. Indexing walks the list, which is cheap at 20 entries.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();

        // Each pair shares its last six hex digits and differs only in its first two. For an
        // eight-digit string, Color.parseColor reads those first two digits as alpha, so each pair
        // differs only in opacity. Appending new pairs at the end keeps existing brightness
        // indices stable.
        colorList.add(new String[]{"#3301FDD7", "#2601FDD7"});
        colorList.add(new String[]{"#33FFCD02", "#26FFCD02"});
        colorList.add(new String[]{"#330BD318", "#260BD318"});
        colorList.add(new String[]{"#3387CEFA", "#2687CEFA"});

        colorList.add(new String[]{"#33FF0000", "#26FF0000"});
        colorList.add(new String[]{"#33FF2D55", "#26FF2D55"});
        colorList.add(new String[]{"#33C86EDF", "#26C86EDF"});
        colorList.add(new String[]{"#33808000", "#26808000"});
        colorList.add(new String[]{"#33F0A30A", "#26F0A30A"});
        colorList.add(new String[]{"#33A04000", "#26A04000"});
        colorList.add(new String[]{"#33CCCCCC", "#26CCCCCC"});
        colorList.add(new String[]{"#3376608A", "#2676608A"});
        colorList.add(new String[]{"#3387794E", "#2687794E"});
        colorList.add(new String[]{"#33D80073", "#26D80073"});
        colorList.add(new String[]{"#336D8764", "#266D8764"});
        colorList.add(new String[]{"#33825A2C", "#26825A2C"});
        colorList.add(new String[]{"#334d79ff", "#264d79ff"});
        colorList.add(new String[]{"#33ff6600", "#26ff6600"});
        colorList.add(new String[]{"#336A00FF", "#266A00FF"});
        colorList.add(new String[]{"#331BA1E2", "#261BA1E2"});

        return colorList;
    }

    /**
     * Draws in this order: the background, the top traces (left then right), the bottom traces
     * (left then right), the rings, the central figure, and the solid dots. The paint is
     * reconfigured at the top because the previous pass leaves it at FILL with width unit.
     */
    @Override
    public final void onDraw(Canvas c) {
        super.onDraw(c);
        // Covers the whole clip, so everything after this draws on black no matter what
        // super.onDraw painted.
        c.drawColor(Color.BLACK);

        Paint paint = this.paint;
        // With unit 27, the edge traces are 6.75 px wide.
        paint.setStrokeWidth(unit / 4f);
        paint.setStyle(Paint.Style.STROKE);

        // The colour string is parsed on every frame. A malformed colors[0] makes Color.parseColor
        // throw IllegalArgumentException during drawing.
        paint.setColor(Color.parseColor(colors[0]));

        // These are two short vertical lines hanging from the top edge. With unit 27 and height
        // 1920, they sit at x 13.5 and 54 and end at y 192.
        c.drawLine(unit / 2f, 0, unit / 2f, height * 10 / 100f, paint);
        c.drawLine(unit * 2, 0, unit * 2, height * 10 / 100f, paint);

        Path p = path;
        // Without this reset, each drawPath would draw the previous shape's segments again along
        // with the new ones.
        p.reset();
        p.moveTo(unit * 6, 0);
        CurveMath.lineToPart(height, 2.5f, 100, p, unit * 6);
        p.lineTo(unit * 3.5f, height * 5 / 100f);
        p.lineTo(unit * 3.5f, height * 8 / 100f);
        c.drawPath(p, paint);

        p.reset();
        p.moveTo(unit * 7, 0);
        CurveMath.lineToBelow(unit, 2, height * 2.5f / 100f, p, unit * 7);
        CurveMath.lineToBelow(unit, 2, height * 5 / 100f, p, unit * 4.5f);
        p.lineTo(unit * 4.5f, height * 12 / 100f);
        c.drawPath(p, paint);

        p.reset();
        p.moveTo(unit * 5.5f, unit * 3 / 2f + (height * 2.5f / 100f));
        p.lineTo(unit * 7, height * 6 / 100f + unit);
        p.lineTo(unit * 7, height * 13 / 100f);
        c.drawPath(p, paint);

        p.reset();
        p.moveTo(unit * 8, 0);
        p.lineTo(unit * 8, height * 10 / 100f);
        // Java evaluates the innermost lineToNext first. Its returned float becomes an argument to
        // the outer call, whose result becomes the x of this lineTo. Both helpers receive p, so
        // reordering them changes what p holds when each one runs.
        p.lineTo(CurveMath.lineToNext(height * 15, 100, p, CurveMath.lineToNext(height * 13, 100, p, unit * 10.5f, unit, 9), unit, 9), height * 20 / 100f);
        c.drawPath(p, paint);

        p.reset();
        p.lineTo(CurveMath.lineToNext(height * 15, 100, p, CurveMath.moveToNext(height * 13, 100, p, unit * 10.5f, unit, 12), unit, 12), height * 20 / 100f);
        c.drawPath(p, paint);

        p.reset();
        p.moveTo(unit * 9, 0);
        p.lineTo(unit * 9, (height * 10 / 100f) - unit / 2f);
        p.lineTo(unit * 13, (height * 15 / 100f) - unit / 2f);
        p.lineTo(unit * 13, height * 17 / 100f);
        c.drawPath(p, paint);

        c.drawLine(unit * 11, 0, unit * 11, height * 5 / 100f, paint);

        c.drawLine(unit * 13.5f, 0, unit * 13.5f, height * 7 / 100f, paint);

        p.reset();
        p.moveTo(unit * 12.5f, height * 9 / 100f);
        p.lineTo(unit * 13.5f, height * 7 / 100f);
        p.lineTo(unit * 14.5f, height * 9 / 100f);
        c.drawPath(p, paint);

        c.drawLine(unit * 16, 0, unit * 16, height * 5 / 100f, paint);

        p.reset();
        p.moveTo(unit * 18, 0);
        p.lineTo(unit * 18, (height * 10 / 100f) - unit / 2f);
        p.lineTo(unit * 14, (height * 15 / 100f) - unit / 2f);
        p.lineTo(unit * 14, height * 17 / 100f);
        c.drawPath(p, paint);

        p.reset();
        p.moveTo(unit * 19, 0);
        p.lineTo(CurveMath.lineToNext(height * 15, 100, p, CurveMath.lineToNext(height * 10, 100, p, unit * 19, unit, 15), unit, 15), height * 20 / 100f);
        c.drawPath(p, paint);

        p.reset();
        CurveMath.moveToBelow(unit * 3, 2, height * 10 / 100f, p, unit * 17);
        CurveMath.lineToBelow(unit, 2, height * 15 / 100f, p, unit * 20.5f);
        p.lineTo(unit * 20.5f, height * 20 / 100f);
        c.drawPath(p, paint);

        // These are the right-hand counterparts of the left-hand top traces. Each x is written as
        // w - unit * k. With width 1080 and unit 27, w - unit * 20 is 540.
        p.reset();
        int w = width;
        // Several sub-shapes are chained on one path here. PolarMath.drawAndMirror receives the
        // canvas and the path partway through the chain, so the segments added before each such
        // call are already in p when it runs.
        p.lineTo(PolarMath.moveToMirrored(p, w - unit * 20, 0, unit, 20, w), height * 10 / 100f);
        p.lineTo(w - unit * 16, height * 15 / 100f);
        p.lineTo(w - unit * 16, height * 20 / 100f);
        // The value returned by drawAndMirror becomes the last argument of moveToBelowScaled, so
        // the canvas call happens before the path move.
        PolarMath.moveToBelowScaled(unit, 2.5f, height * 10 / 100f, p, PolarMath.drawAndMirror(c, p, paint, unit, 17, w));
        p.lineTo(w - unit * 18.5f, height * 15 / 100f);
        p.lineTo(w - unit * 18.5f, height * 20 / 100f);
        p.lineTo(PolarMath.moveToMirrored(p, PolarMath.drawAndMirror(c, p, paint, unit, 19, w), 0, unit, 19, w), (height * 10 / 100f) - (unit / 2f));
        p.lineTo(w - unit * 15, (height * 15 / 100f) - (unit / 2f));
        p.lineTo(w - unit * 15, height * 17 / 100f);
        c.drawPath(p, paint);

        c.drawLine(w - unit * 12, 0, w - unit * 12, height * 5 / 100f, paint);

        c.drawLine(w - unit * 14.5f, 0, w - unit * 14.5f, height * 7 / 100f, paint);

        p.reset();
        p.moveTo(w - unit * 13.5f, height * 9 / 100f);
        p.lineTo(w - unit * 14.5f, height * 7 / 100f);
        p.lineTo(w - unit * 15.5f, height * 9 / 100f);
        c.drawPath(p, paint);

        c.drawLine(w - unit * 17, 0, w - unit * 17, height * 5 / 100f, paint);

        p.reset();
        p.moveTo(w - unit * 11.5f, height * 13 / 100f);
        p.lineTo(w - unit * 13, height * 15 / 100f);
        p.lineTo(w - unit * 13, height * 20 / 100f);
        p.lineTo(PolarMath.moveToMirrored(p, PolarMath.drawAndMirror(c, p, paint, unit, 10, w), 0, unit, 10, w), (height * 10 / 100f) - (unit / 2f));
        p.lineTo(w - unit * 14, (height * 15 / 100f) - (unit / 2f));
        p.lineTo(w - unit * 14, height * 17 / 100f);
        p.lineTo(PolarMath.moveToMirrored(p, PolarMath.drawAndMirror(c, p, paint, unit, 9, w), 0, unit, 9, w), (height * 10 / 100f));
        p.lineTo(w - unit * 11.5f, height * 13 / 100f);
        p.lineTo(w - unit * 9, height * 15 / 100f);
        p.lineTo(w - unit * 9, height * 20 / 100f);
        c.drawPath(p, paint);

        p.reset();
        p.moveTo(w - unit * 5.5f, unit * 3 / 2f + (height * 2.5f / 100f));
        p.lineTo(w - unit * 7, height * 6 / 100f + unit);
        p.lineTo(w - unit * 7, height * 13 / 100f);
        c.drawPath(p, paint);

        c.drawLine(w - unit * 8, 0, w - unit * 8, height * 7 / 100f, paint);

        p.reset();
        CurveMath.lineToBelow(unit, 2, height * 2.5f / 100f, p, PolarMath.moveToMirrored(p, w - unit * 7, 0, unit, 7, w));
        CurveMath.lineToBelow(unit, 2, height * 5 / 100f, p, w - unit * 4.5f);
        p.lineTo(w - unit * 4.5f, height * 12 / 100f);
        c.drawPath(p, paint);

        c.drawLine(w - unit / 2f, 0, w - unit / 2f, height * 10 / 100f, paint);
        c.drawLine(w - unit * 2, 0, w - unit * 2, height * 10 / 100f, paint);

        p.reset();
        CurveMath.lineToPart(height, 2.5f, 100, p, PolarMath.moveToMirrored(p, w - unit * 6, 0, unit, 6, w));
        p.lineTo(w - unit * 3.5f, height * 5 / 100f);
        p.lineTo(w - unit * 3.5f, height * 8 / 100f);
        c.drawPath(p, paint);

        // The bottom-edge traces repeat the top offsets with y measured up from height. With
        // height 1920, these lines run from 1920 up to 1728.
        c.drawLine(unit / 2f, height, unit / 2f, height - (height * 10 / 100f), paint);
        c.drawLine(unit * 2, height, unit * 2, height - (height * 10 / 100f), paint);

        p.reset();
        p.moveTo(unit * 6, height);
        // Here DrawMath.subtractScaled(height, 2.5f, 100, height) stands where the top half uses
        // height * 2.5f / 100f directly.
        p.lineTo(unit * 6, androidx.activity.DrawMath.subtractScaled(height, 2.5f, 100, height));
        CurveMath.lineToAbove((height * 5), 100, height, p, unit * 3.5f);
        CurveMath.lineToAbove((height * 8), 100, height, p, unit * 3.5f);
        c.drawPath(p, paint);

        p.reset();
        p.moveTo(unit * 7, height);
        CurveMath.lineToAbove(unit, 2, androidx.activity.DrawMath.subtractScaled(height, 2.5f, 100, height), p, unit * 7);
        CurveMath.lineToAbove(unit, 2, height - (height * 5 / 100f), p, unit * 4.5f);
        CurveMath.lineToAbove((height * 12), 100, height, p, unit * 4.5f);
        c.drawPath(p, paint);

        p.reset();
        p.moveTo(unit * 5.5f, androidx.activity.DrawMath.subtractScaled(height, 2.5f, 100, height) - (unit * 3 / 2f));
        p.lineTo(unit * 7, height - (height * 6 / 100f) - unit);
        CurveMath.lineToAbove((height * 13), 100, height, p, unit * 7);
        c.drawPath(p, paint);

        p.reset();
        p.moveTo(unit * 8, height);
        CurveMath.lineToAbove((height * 10), 100, height, p, unit * 8);
        p.lineTo(unit * 10.5f, height - (height * 13 / 100f));
        p.lineTo(unit * 9, height - (height * 15 / 100f));
        CurveMath.lineToAbove((height * 20), 100, height, p, unit * 9);

        c.drawPath(p, paint);

        p.reset();
        p.moveTo(unit * 10.5f, height - (height * 13 / 100f));
        p.lineTo(unit * 12, height - (height * 15 / 100f));
        CurveMath.lineToAbove((height * 20), 100, height, p, unit * 12);
        c.drawPath(p, paint);

        p.reset();
        p.moveTo(unit * 9, height);
        p.lineTo(unit * 9, unit / 2f + (height - (height * 10 / 100f)));
        p.lineTo(unit * 13, unit / 2f + (height - (height * 15 / 100f)));
        CurveMath.lineToAbove((height * 17), 100, height, p, unit * 13);
        c.drawPath(p, paint);

        c.drawLine(unit * 11, height, unit * 11, height - (height * 5 / 100f), paint);

        c.drawLine(unit * 13.5f, height, unit * 13.5f, height - (height * 7 / 100f), paint);

        p.reset();
        CurveMath.moveToAbove(height * 9, 100, height, p, unit * 12.5f);
        CurveMath.lineToAbove(height * 7, 100, height, p, unit * 13.5f);
        CurveMath.lineToAbove(height * 9, 100, height, p, unit * 14.5f);
        c.drawPath(p, paint);

        c.drawLine(unit * 16, height, unit * 16, height - (height * 5 / 100f), paint);

        p.reset();
        p.moveTo(unit * 18, height);
        p.lineTo(unit * 18, unit / 2f + (height - (height * 10 / 100f)));
        p.lineTo(unit * 14, unit / 2f + (height - (height * 15 / 100f)));
        CurveMath.lineToAbove((height * 17), 100, height, p, unit * 14);
        c.drawPath(p, paint);

        p.reset();
        p.moveTo(unit * 19, height);
        p.lineTo(unit * 19, height - (height * 10 / 100f));
        p.lineTo(unit * 15, height - (height * 15 / 100f));
        CurveMath.lineToAbove((height * 20), 100, height, p, unit * 15);
        c.drawPath(p, paint);

        p.reset();
        CurveMath.moveToAbove(unit * 3, 2, height - (height * 10 / 100f), p, unit * 17);
        CurveMath.lineToAbove(unit, 2, height - (height * 15 / 100f), p, unit * 20.5f);
        CurveMath.lineToAbove((height * 20), 100, height, p, unit * 20.5f);
        // This chain mirrors the one at the top right. drawAndMirror and moveToMirrored now
        // receive height instead of 0 as their y argument.
        p.lineTo(PolarMath.moveToMirrored(p, PolarMath.drawAndMirror(c, p, paint, unit, 20, w), height, unit, 20, w), height - (height * 10 / 100f));
        p.lineTo(w - unit * 16, height - (height * 15 / 100f));
        CurveMath.lineToAbove((height * 20), 100, height, p, w - unit * 16);
        PolarMath.moveToAboveScaled(unit, 2.5f, height - (height * 10 / 100f), p, PolarMath.drawAndMirror(c, p, paint, unit, 17, w));
        CurveMath.lineToAbove((height * 15), 100, height, p, w - unit * 18.5f);
        CurveMath.lineToAbove((height * 20), 100, height, p, w - unit * 18.5f);
        p.lineTo(PolarMath.moveToMirrored(p, PolarMath.drawAndMirror(c, p, paint, unit, 19, w), height, unit, 19, w), unit / 2f + (height - (height * 10 / 100f)));
        p.lineTo(w - unit * 15, unit / 2f + (height - (height * 15 / 100f)));
        CurveMath.lineToAbove(height * 17, 100, height, p, w - unit * 15);
        c.drawPath(p, paint);

        c.drawLine(w - unit * 12, height, w - unit * 12, height - (height * 5 / 100f), paint);

        c.drawLine(w - unit * 14.5f, height, w - unit * 14.5f, height - (height * 7 / 100f), paint);

        p.reset();
        CurveMath.moveToAbove(height * 9, 100, height, p, w - unit * 13.5f);
        CurveMath.lineToAbove(height * 7, 100, height, p, w - unit * 14.5f);
        CurveMath.lineToAbove(height * 9, 100, height, p, w - unit * 15.5f);
        c.drawPath(p, paint);

        c.drawLine(w - unit * 17, height, w - unit * 17, height - (height * 5 / 100f), paint);

        p.reset();
        p.moveTo(w - unit * 11.5f, height - (height * 13 / 100f));
        p.lineTo(w - unit * 13, height - (height * 15 / 100f));
        CurveMath.lineToAbove(height * 20, 100, height, p, w - unit * 13);
        p.lineTo(PolarMath.moveToMirrored(p, PolarMath.drawAndMirror(c, p, paint, unit, 10, w), height, unit, 10, w), unit / 2f + (height - (height * 10 / 100f)));
        p.lineTo(w - unit * 14, unit / 2f + (height - (height * 15 / 100f)));
        CurveMath.lineToAbove(height * 17, 100, height, p, w - unit * 14);
        CurveMath.lineToAbove(height * 10, 100, height, p, PolarMath.moveToMirrored(p, PolarMath.drawAndMirror(c, p, paint, unit, 9, w), height, unit, 9, w));
        p.lineTo(w - unit * 11.5f, height - (height * 13 / 100f));
        p.lineTo(w - unit * 9, height - (height * 15 / 100f));
        CurveMath.lineToAbove(height * 20, 100, height, p, w - unit * 9);
        c.drawPath(p, paint);

        p.reset();
        p.moveTo(w - unit * 5.5f, androidx.activity.DrawMath.subtractScaled(height, 2.5f, 100, height) - (unit * 3 / 2f));
        p.lineTo(w - unit * 7, height - (height * 6 / 100f) - unit);
        CurveMath.lineToAbove((height * 13), 100, height, p, w - unit * 7);
        c.drawPath(p, paint);

        c.drawLine(w - unit * 8, height, w - unit * 8, height - (height * 7 / 100f), paint);

        p.reset();
        // centerX holds the float returned by moveToMirrored, which is passed on as the x of the
        // next lineToAbove call.
        float centerX = PolarMath.moveToMirrored(p, w - unit * 7, height, unit, 7, w);
        CurveMath.lineToAbove(unit, 2, androidx.activity.DrawMath.subtractScaled(height, 2.5f, 100, height), p, centerX);
        CurveMath.lineToAbove(unit, 2, height - (height * 5 / 100f), p, w - unit * 4.5f);
        CurveMath.lineToAbove((height * 12), 100, height, p, w - unit * 4.5f);
        c.drawPath(p, paint);

        c.drawLine(w - unit / 2f, height, w - unit / 2f, height - (height * 10 / 100f), paint);
        c.drawLine(w - unit * 2, height, w - unit * 2, height - (height * 10 / 100f), paint);

        p.reset();
        p.lineTo(PolarMath.moveToMirrored(p, w - unit * 6, height, unit, 6, w), androidx.activity.DrawMath.subtractScaled(height, 2.5f, 100, height));
        CurveMath.lineToAbove((height * 5), 100, height, p, w - unit * 3.5f);
        CurveMath.lineToAbove((height * 8), 100, height, p, w - unit * 3.5f);
        c.drawPath(p, paint);

        // The paint is still STROKE here, so each small dot is a ring. With unit 27, the ring line
        // is 9 px wide around a 9.45 px radius.
        paint.setStrokeWidth(unit / 3f);

        // These arguments use int arithmetic, so they can sit slightly off the float line ends.
        // With height 1001, 1001 * 13 / 100 gives 130 against 130.13. With unit 27, unit / 2 gives
        // 13 against 13.5, and (int) (unit * 12.5f) gives 337 against 337.5.
        drawSmallDot(unit * 9, height * 20 / 100, c);
        drawSmallDot(unit / 2, height * 10 / 100, c);

        drawSmallDot((int) (unit * 12.5f), height * 9 / 100, c);

        drawSmallDot(unit * 16, height * 5 / 100, c);

        drawSmallDot((int) (unit * 14.5f), height * 9 / 100, c);

        drawSmallDot(unit * 11, height * 5 / 100, c);

        drawSmallDot(unit * 2, height * 10 / 100, c);

        drawSmallDot((int) (unit * 3.5f), height * 8 / 100, c);

        drawSmallDot((int) (unit * 4.5f), height * 12 / 100, c);

        drawSmallDot(unit * 7, (height * 13 / 100), c);

        drawSmallDot(unit * 12, height * 20 / 100, c);

        drawSmallDot(unit * 13, height * 17 / 100, c);

        drawSmallDot(unit * 14, height * 17 / 100, c);

        drawSmallDot(unit * 15, height * 20 / 100, c);

        drawSmallDot((int) (unit * 20.5f), height * 20 / 100, c);

        drawSmallDot(w - (unit * 16), height * 20 / 100, c);

        drawSmallDot((int) (w - unit * 18.5f), height * 20 / 100, c);

        drawSmallDot(w - unit * 15, height * 17 / 100, c);

        drawSmallDot(w - unit * 12, height * 5 / 100, c);

        drawSmallDot((int) (w - unit * 13.5f), height * 9 / 100, c);

        drawSmallDot((int) (w - unit * 15.5f), height * 9 / 100, c);

        drawSmallDot(w - unit * 17, height * 5 / 100, c);

        drawSmallDot(w - unit * 13, height * 20 / 100, c);

        drawSmallDot(w - unit * 14, height * 17 / 100, c);

        drawSmallDot(w - unit * 9, height * 20 / 100, c);
        drawSmallDot(w - unit * 7, (height * 13 / 100), c);
        drawSmallDot(w - unit * 8, height * 7 / 100, c);
        drawSmallDot((int) (w - unit * 4.5f), height * 12 / 100, c);
        drawSmallDot(w - unit / 2, height * 10 / 100, c);
        drawSmallDot(w - unit * 2, height * 10 / 100, c);
        drawSmallDot((int) (w - unit * 3.5f), height * 8 / 100, c);
        // These are the bottom-row rings at the same x offsets as the top row. Each y comes from
        // PolarMath.minusPercent with the matching percentage and height.
        drawSmallDot(unit * 9, PolarMath.minusPercent(height, 20, 100, height), c);
        drawSmallDot(unit / 2, PolarMath.minusPercent(height, 10, 100, height), c);
        drawSmallDot((int) (unit * 12.5f), PolarMath.minusPercent(height, 9, 100, height), c);
        drawSmallDot(unit * 16, PolarMath.minusPercent(height, 5, 100, height), c);
        drawSmallDot((int) (unit * 14.5f), PolarMath.minusPercent(height, 9, 100, height), c);

        drawSmallDot(unit * 11, PolarMath.minusPercent(height, 5, 100, height), c);

        drawSmallDot(unit * 2, PolarMath.minusPercent(height, 10, 100, height), c);
        drawSmallDot((int) (unit * 3.5f), PolarMath.minusPercent(height, 8, 100, height), c);
        drawSmallDot((int) (unit * 4.5f), PolarMath.minusPercent(height, 12, 100, height), c);
        drawSmallDot(unit * 7, PolarMath.minusPercent(height, 13, 100, height), c);
        drawSmallDot(unit * 12, PolarMath.minusPercent(height, 20, 100, height), c);
        drawSmallDot(unit * 13, PolarMath.minusPercent(height, 17, 100, height), c);
        drawSmallDot(unit * 14, PolarMath.minusPercent(height, 17, 100, height), c);
        drawSmallDot(unit * 15, PolarMath.minusPercent(height, 20, 100, height), c);
        drawSmallDot((int) (unit * 20.5f), PolarMath.minusPercent(height, 20, 100, height), c);
        drawSmallDot(w - (unit * 16), PolarMath.minusPercent(height, 20, 100, height), c);
        drawSmallDot((int) (w - unit * 18.5f), PolarMath.minusPercent(height, 20, 100, height), c);
        drawSmallDot(w - unit * 15, PolarMath.minusPercent(height, 17, 100, height), c);
        drawSmallDot(w - unit * 12, PolarMath.minusPercent(height, 5, 100, height), c);
        drawSmallDot((int) (w - unit * 13.5f), PolarMath.minusPercent(height, 9, 100, height), c);
        drawSmallDot((int) (w - unit * 15.5f), PolarMath.minusPercent(height, 9, 100, height), c);
        drawSmallDot(w - unit * 17, PolarMath.minusPercent(height, 5, 100, height), c);
        drawSmallDot(w - unit * 13, PolarMath.minusPercent(height, 20, 100, height), c);
        drawSmallDot(w - unit * 14, PolarMath.minusPercent(height, 17, 100, height), c);
        drawSmallDot(w - unit * 9, PolarMath.minusPercent(height, 20, 100, height), c);
        drawSmallDot(w - unit * 7, PolarMath.minusPercent(height, 13, 100, height), c);
        drawSmallDot(w - unit * 8, PolarMath.minusPercent(height, 7, 100, height), c);
        drawSmallDot((int) (w - unit * 4.5f), PolarMath.minusPercent(height, 12, 100, height), c);
        drawSmallDot(w - unit / 2, PolarMath.minusPercent(height, 10, 100, height), c);
        drawSmallDot(w - unit * 2, PolarMath.minusPercent(height, 10, 100, height), c);
        drawSmallDot((int) (w - unit * 3.5f), PolarMath.minusPercent(height, 8, 100, height), c);

        // The central figure is stroked one unit wide (27 px when unit is 27), and the style is
        // still STROKE.
        paint.setStrokeWidth(unit);

        p.reset();
        // The figure's horizontal offsets run from -13.5 to +13.5 units around the centre. With
        // halfWidth 540 and unit 27, that spans x 175.5 to 904.5.
        int cX = halfWidth;
        int cY = halfHeight;
        PolarMath.moveToAboveScaled(unit, 10.5f, cY, p, cX + unit * 1.5f);
        p.lineTo(cX + unit * 1.5f, cY);
        p.lineTo(cX + unit * 4.5f, cY);
        ColorUtils.lineToAboveScaled(unit, 10.5f, cY, p, cX + unit * 4.5f);
        ColorUtils.lineToAboveScaled(unit, 10.5f, cY, p, cX + unit * 7.5f);
        ColorUtils.lineToAboveScaled(unit, 6.5f, cY, p, cX + unit * 7.5f);
        c.drawPath(p, paint);

        p.reset();
        PolarMath.moveToAboveScaled(unit, 4.5f, cY, p, cX + unit * 7.5f);
        p.lineTo(cX + unit * 7.5f, cY);
        p.lineTo(cX + unit * 10.5f, cY);
        p.lineTo(cX + unit * 10.5f, cY - unit * 9);
        p.lineTo(cX + unit * 13.5f, cY - unit * 9);
        ColorUtils.lineToBelowScaled(unit, 3.5F, cY, p, cX + unit * 13.5f);
        c.drawPath(p, paint);

        p.reset();
        PolarMath.moveToBelowScaled(unit, 5.5f, cY, p, cX + unit * 13.5f);
        ColorUtils.lineToBelowScaled(unit, 10.5f, cY, p, cX + unit * 13.5f);
        ColorUtils.lineToBelowScaled(unit, 13.5f, cY, p, cX + unit * 10.5f);
        ColorUtils.lineToBelowScaled(unit, 13.5f, cY, p, cX - unit * 2.5f);
        c.drawPath(p, paint);

        p.reset();
        PolarMath.moveToBelowScaled(unit, 13.5f, cY, p, cX - unit * 4.5f);
        ColorUtils.lineToBelowScaled(unit, 13.5f, cY, p, cX - unit * 10.5f);
        ColorUtils.lineToBelowScaled(unit, 9.5f, cY, p, cX - unit * 13.5f);
        p.lineTo(cX - unit * 13.5f, cY);
        c.drawPath(p, paint);

        p.reset();
        PolarMath.moveToAboveScaled(unit, 3.5f, cY, p, cX - unit * 13.5f);
        ColorUtils.lineToAboveScaled(unit, 3.5f, cY, p, cX - unit * 10.5f);
        ColorUtils.lineToBelowScaled(unit, 5.5f, cY, p, cX - unit * 10.5f);
        ColorUtils.lineToBelowScaled(unit, 5.5f, cY, p, cX - unit * 7.5f);
        ColorUtils.lineToAboveScaled(unit, 10.5f, cY, p, cX - unit * 7.5f);
        ColorUtils.lineToAboveScaled(unit, 10.5f, cY, p, cX - unit * 4.5f);
        ColorUtils.lineToAboveScaled(unit, 8.5f, cY, p, cX - unit * 4.5f);
        c.drawPath(p, paint);

        p.reset();
        PolarMath.moveToAboveScaled(unit, 6.5f, cY, p, cX - unit * 4.5f);
        p.lineTo(cX - unit * 4.5f, cY);
        p.lineTo(cX - unit * 1.5f, cY);
        ColorUtils.lineToAboveScaled(unit, 14.5f, cY, p, cX - unit * 1.5f);
        ColorUtils.lineToAboveScaled(unit, 14.5f, cY, p, cX + unit * 1.5f);
        ColorUtils.lineToAboveScaled(unit, 12.5f, cY, p, cX + unit * 1.5f);
        c.drawPath(p, paint);

        // FILL stays set after this pass ends. The next onDraw switches back to STROKE before
        // drawing any edge traces.
        paint.setStyle(Paint.Style.FILL);
        // Each of these dots repeats the x offset and unit multiple given to the last call of one
        // of the six central paths above. When editing a path's end, keep its dot in step.
        drawDot((int) (cX + unit * 7.5f), (int) (cY - unit * 6.5f), c);
        drawDot((int) (cX + unit * 13.5f), (int) (cY + unit * 3.5f), c);
        drawDot((int) (cX - unit * 2.5f), (int) (cY + unit * 13.5f), c);
        drawDot((int) (cX - unit * 13.5f), cY, c);
        drawDot((int) (cX - unit * 4.5f), (int) (cY - unit * 8.5f), c);
        drawDot((int) (cX + unit * 1.5f), (int) (cY - unit * 12.5f), c);
    }
}

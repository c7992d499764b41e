/*
 * Renders a fixed decorative pattern of circuit-like traces, dot rows, end dots and concentric
 * squares, sized from the width and height given to the constructor and tinted with a single color
 * string. The constructor takes that string either from a custom hex suffix or from the built-in
 * palette in getPossibleColorList, then derives the unit and offset step sizes and three paints
 * from it. onDraw clears to black and applies colors[0] to all three paints again. It then builds
 * each shape in the one shared Path, passing it to canvas draw calls or to the PolarMath,
 * CurveMath and DrawMath helpers, and calls reset() between many of the groups. setAlpha replaces
 * colors and calls invalidate, so the new tint appears on the next onDraw.
 */
package app.ui.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.color.ColorUtils;
import app.number.NumberUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * Draws a line-and-dot pattern tinted with the selected color.
 **/
public final class PatternPickerView extends BaseColorView {
    /**
     * Single Path reused for every trace in onDraw instead of allocating one per shape. Segments
     * are added to it and it is cleared with reset() between groups, so anything added between a
     * reset() and the next draw call ends up in the same drawn outline.
     */
    public final Path path;
    /**
     * Stroke paint with width smallUnit, twice strokePaint's width. It is used for the first top
     * trace, for the top-loop pass where n is 8, for the last left-edge trace, for the first
     * middle trace and for the first bottom-left trace.
     */
    public final Paint accentPaint;
    /**
     * Stroke paint with width unit / 4. It draws most traces and every concentric square. Unlike
     * fillPaint it is created without ANTI_ALIAS_FLAG.
     */
    public final Paint strokePaint;
    /**
     * Anti-aliased FILL paint used by every drawCircle call in onDraw. Because its style is FILL,
     * the stroke width set on it has no effect on the dots it paints.
     */
    public final Paint fillPaint;
    /**
     * One RectF, set() again for each concentric square in onDraw, rather than a new rectangle per
     * square.
     */
    public final RectF bounds;

    /**
     * Size given to the constructor, not the view's measured size. Every coordinate in onDraw is
     * derived from width and height, and both are final, so the pattern keeps this size even if
     * the view is laid out at another one.
     */
    public final int width;
    public final int height;
    /**
     * height / 100 in integer division. It is the vertical gap between parallel horizontal traces
     * and between staggered end dots; for example, height 1920 gives 19.
     */
    public final int offset;
    /**
     * width / 60 in integer division. It is the horizontal spacing of traces and dots and the base
     * for stroke widths and the dot radius unit / 3. Width 1080 gives 18 and a radius of 6; any
     * width under 60 gives 0, so dots get radius 0 and both stroke paints draw Android hairlines.
     */
    public final int unit;

    /**
     * Only element 0 is ever read. It must be a string Color.parseColor accepts, or the
     * constructor or onDraw throws IllegalArgumentException. Because the field is public and
     * non-final, replacing it takes effect at the next onDraw, which is why setAlpha also
     * invalidates.
     */
    public String[] colors;

    /**
     * Color digits that go after an alpha part; it is kept so setAlpha can rebuild the string with
     * a new alpha. When it is null, the constructor takes the palette branch.
     */
    public final String hexSuffix;

    @Override
    public final void onSelectionChanged() {
    }

    /**
     * Returns the constant 20 whatever the current colors or size; the constructor's non-alpha
     * custom-color branch also passes the literal 20 to appendAlphaColor.
     */
    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    /**
     * Builds a new LinkedList on every call, so a caller can change the returned list without
     * affecting later calls. The position in the list is the selectedColorIndex the constructor
     * accepts, and entry 0 is the fallback, so inserting or reordering entries changes which color
     * an existing index selects.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        // Each entry is a one-element array because colors holds an array and only its first
        // element is read. Every entry starts with alpha byte 26 hex, which is 38 of 255 or about
        // 15% opacity, so the traces stay faint on the black background.
        final List<String[]> colorList = new LinkedList<>();
        // Format is #AARRGGBB where AA=alpha RR=red, BB=blue, GG=green.
        colorList.add(new String[]{"#2600FFFF"});   // cyan
        colorList.add(new String[]{"#26FF0000"});   // red
        colorList.add(new String[]{"#26FFCD02"});   // light:yellow
        colorList.add(new String[]{"#260BD318"});   // light:green
        colorList.add(new String[]{"#2687CEFA"});   // light:blue
        colorList.add(new String[]{"#26b3ffb3"});   // light:green
        colorList.add(new String[]{"#26C86EDF"});   // light:purple
        colorList.add(new String[]{"#26808000"});   // light:olive
        colorList.add(new String[]{"#26F0A30A"});   // light:orange
        colorList.add(new String[]{"#26A04000"});   // light:chocolate
        colorList.add(new String[]{"#26CCCCCC"});   // light:gray
        colorList.add(new String[]{"#2676608A"});
        colorList.add(new String[]{"#2687794E"});
        colorList.add(new String[]{"#26D80073"});   // light:magenta
        colorList.add(new String[]{"#266D8764"});
        colorList.add(new String[]{"#26825A2C"});   // light:sienna
        colorList.add(new String[]{"#264d79ff"});   // light:blue
        colorList.add(new String[]{"#26ff6600"});   // light:orange
        colorList.add(new String[]{"#266A00FF"});   // light:purple
        colorList.add(new String[]{"#261BA1E2"});   // light:blue

        return colorList;
    }

    /**
     * Rebuilds the color from "#", NumberUtils.toHex(alphaValue) and hexSuffix, replacing any
     * palette choice made in the constructor. Nothing is parsed here, so a string Color.parseColor
     * rejects only fails during the next onDraw.
     */
    @Override
    public final void setAlpha(final int alphaValue) {
        colors = new String[]{"#" + NumberUtils.toHex(alphaValue) + hexSuffix};
        // Schedules a redraw. onDraw applies colors[0] to the three paints again, which is what
        // makes the new alpha visible; the paints are not updated here.
        invalidate();
    }

    /**
     * selectedColorIndex is either a palette position or -1 for a custom color built from
     * hexSuffix; selectedIsAlpha chooses between the two ways the custom color's alpha is
     * prefixed.
     */
    public PatternPickerView(final Context context, final int width, final int height,
                      final int selectedColorIndex, final String hexSuffix,
                      final boolean selectedIsAlpha) {
        super(context);

        System.currentTimeMillis();
        this.hexSuffix = hexSuffix;
        // The custom branch runs only when the index is exactly -1 and a suffix exists. Any other
        // negative index, or -1 with a null suffix, falls through to the palette branch and gets
        // entry 0.
        if (selectedColorIndex == -1 && hexSuffix != null) {
            if (selectedIsAlpha) {
                // Custom color built by ColorUtils.concat from the fixed prefix "#66" and the
                // suffix.
                colors = new String[]{ColorUtils.concat("#66", hexSuffix)};
            } else {
                // Custom color built by DrawMath.appendAlphaColor from the value 20, a builder
                // that already holds "#", and the suffix.
                colors = new String[]{androidx.activity.DrawMath.appendAlphaColor(20, new StringBuilder("#"), hexSuffix)};
            }

        } else {
            final List<String[]> possibleColorList = getPossibleColorList();
            // Range check against the list size, 20 entries here. For example, index 3 selects
            // "#260BD318", while 20 or -5 fall back to entry 0, "#2600FFFF".
            if (possibleColorList != null &&
                    selectedColorIndex >= 0 && selectedColorIndex < possibleColorList.size()) {
                // The array stored is the one inside the freshly built list, and no other holder
                // of that list exists.
                colors = possibleColorList.get(selectedColorIndex);
            } else {
                colors = possibleColorList.get(0);
            }
        }

        this.width = width;
        this.height = height;
        // All horizontal spacing is derived from unit, so the pattern scales with width; for
        // example, 1080 gives 18.
        unit = width / 60;
        // All vertical staggering of parallel traces is derived from offset; for example, 1920
        // gives 19.
        offset = height / 100;
        // Half a unit in integer division, for example 18 gives 9 and 1 gives 0; it sets the
        // accent stroke width.
        final int smallUnit = unit / 2;

        path = new Path();

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Parsing here means an invalid initial color makes construction fail immediately rather
        // than at draw time.
        fillPaint.setColor(Color.parseColor(colors[0]));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(smallUnit);

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor(colors[0]));
        // unit / 4 is integer division before widening, so unit 18 gives a stroke width of 4, not
        // 4.5.
        strokePaint.setStrokeWidth(unit / 4);

        accentPaint = new Paint();
        accentPaint.setStyle(Paint.Style.STROKE);
        accentPaint.setColor(Color.parseColor(colors[0]));
        // Accent strokes are smallUnit wide, so unit 18 gives 9, roughly twice the plain stroke.
        accentPaint.setStrokeWidth(smallUnit);

        bounds = new RectF();
    }

    /**
     * Order matters: background first, then the recoloring, then the shape groups in sequence.
     * Later shapes paint over earlier ones, and where translucent strokes overlap their alpha
     * accumulates, so crossings look brighter than single strokes.
     */
    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // Fills the whole canvas with opaque black, covering anything super.onDraw drew, so the
        // low-alpha palette colors show against a dark ground.
        canvas.drawColor(Color.BLACK);

        // colors[0] is parsed on every frame so that a replacement made by setAlpha, or a direct
        // assignment to colors, reaches all three paints.
        fillPaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setColor(Color.parseColor(colors[0]));
        accentPaint.setColor(Color.parseColor(colors[0]));

        // Rows of dots near the top
        for (int i = 0; i <= 5; i++) {
            // First top row: six dots (i from 0 to 5), one unit apart, starting at width / 3 with
            // y at height / 40. At 1080 by 1920 they sit at x 360 to 450, y 48, radius 6.
            canvas.drawCircle(unit * i + width / 3, height / 40, unit / 3, fillPaint);
        }
        for (int i = 0; i <= 13; i++) {
            // Fourteen dots starting 17 units right of width / 3, from 666 to 900 at 1080 wide,
            // leaving a gap after the first row's last dot at 450.
            canvas.drawCircle(unit * i + (unit * 17 + width / 3), height / 40, unit / 3, fillPaint);
        }
        for (int i = 0; i <= 30; i++) {
            // Full second row: 31 dots from width / 3 across 30 units, that is x 360 to 900 at y
            // height / 25, which is 76 for a height of 1920.
            canvas.drawCircle(unit * i + width / 3, height / 25, unit / 3, fillPaint);
        }
        for (int i = 0; i <= 13; i++) {
            // Fourteen dots whose start x comes from DrawMath.scaleAndAdd, at y height / 20, which
            // is 96 for a height of 1920.
            canvas.drawCircle(unit * i + androidx.activity.DrawMath.scaleAndAdd(unit, 3, 2, width / 3), height / 20, unit / 3, fillPaint);
        }
        for (int i = 0; i <= 3; i++) {
            // Four dots from x 666 to 720 at y 96, using the same 17-unit start as the second
            // short row above.
            canvas.drawCircle(unit * i + (unit * 17 + width / 3), height / 20, unit / 3, fillPaint);
        }
        // Single dots at y height / 60 + height / 20, that is 32 + 96 = 128; this one's x comes
        // from DrawMath.multiplyAndAdd.
        canvas.drawCircle(androidx.activity.DrawMath.multiplyAndAdd(unit, 2, width / 3, unit), height / 60 + height / 20, unit / 3, fillPaint);
        // Fixed positions 10, 14 and 20 units right of width / 3, that is 540, 612 and 720 at 1080
        // wide.
        canvas.drawCircle(unit * 10 + width / 3, height / 60 + height / 20, unit / 3, fillPaint);
        canvas.drawCircle(unit * 14 + width / 3, height / 60 + height / 20, unit / 3, fillPaint);
        canvas.drawCircle(unit * 20 + width / 3, height / 60 + height / 20, unit / 3, fillPaint);
        canvas.drawCircle(unit * 20 + width / 3, height / 60 + height / 20, unit / 3, fillPaint);

        // Traces coming in from the right edge, each ending in a dot
        path.moveTo(width, height / 5);
        // The first right-edge trace starts at (width, height / 5). Each
        // PolarMath.lineToAndRemainder call receives the path, and its return value plus unit * 4
        // becomes the x of the next step. The y targets are height / 3 and height / 2, which are
        // 640 and 960 at a height of 1920.
        float x = unit * 4 + PolarMath.lineToAndRemainder(path,
                PolarMath.lineToAndRemainder(path, width - width / 4, height / 3, width, 4, width),
                height / 2, width, 4, width);
        // The y targets height / 40 + height / 2, then height / 30 + height * 3 / 5, then height /
        // 15 + height * 3 / 5 give 1008, 1216 and 1280 at a height of 1920.
        x = unit * 4 + PolarMath.lineToAndRemainder(path, x, height / 40 + height / 2, width, 4, width);
        x = unit * 8 + PolarMath.lineToAndRemainder(path, x, height / 30 + height * 3 / 5, width, 4, width);
        x = unit * 8 + PolarMath.lineToAndRemainder(path, x, height / 15 + height * 3 / 5, width, 4, width);
        // The last vertex is at height / 15 + height * 3 / 4, which is 128 + 1440 = 1568.
        path.lineTo(x, height / 15 + height * 3 / 4);
        canvas.drawPath(path, strokePaint);
        // The end dot uses the fixed x unit * 8 + (width - width / 4), 954 at 1080 wide, not the x
        // returned by the helpers.
        canvas.drawCircle(unit * 8 + (width - width / 4), height / 15 + height * 3 / 4, unit / 3, fillPaint);
        // Without this reset, the next drawPath would paint this trace a second time and double
        // its visible alpha.
        path.reset();

        // The second trace starts one unit higher at the right edge and one unit further left at
        // height / 3. Its end dot is one unit further left, 7 units from width - width / 4 instead
        // of 8.
        path.moveTo(width, height / 5 - unit);
        path.lineTo(width - width / 4 - unit, height / 3);
        x = unit * 3 + PolarMath.lineToAndRemainder(path, width - width / 4 - unit, height / 2, width, 4, width);
        x = unit * 3 + PolarMath.lineToAndRemainder(path, x, height / 40 + height / 2, width, 4, width);
        x = unit * 7 + PolarMath.lineToAndRemainder(path, x, height / 30 + height * 3 / 5, width, 4, width);
        x = unit * 7 + PolarMath.lineToAndRemainder(path, x, height / 15 + height * 3 / 5, width, 4, width);
        path.lineTo(x, height / 15 + height * 3 / 4);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(unit * 7 + (width - width / 4), height / 15 + height * 3 / 4, unit / 3, fillPaint);
        path.reset();

        // The third trace is shifted by two units, and its end dot sits 6 units from width - width
        // / 4. At 1080 wide the four end dots of this group step left 954, 936, 918, 900.
        path.moveTo(width, height / 5 - unit * 2);
        x = unit * 2 + PolarMath.lineToAndRemainder(path,
                PolarMath.lineToAndRemainder(path, width - width / 4 - unit * 2, height / 3, width, 4, width) - unit * 2,
                height / 2, width, 4, width);
        x = unit * 2 + PolarMath.lineToAndRemainder(path, x, height / 40 + height / 2, width, 4, width);
        x = unit * 6 + PolarMath.lineToAndRemainder(path, x, height / 30 + height * 3 / 5, width, 4, width);
        x = unit * 6 + PolarMath.lineToAndRemainder(path, x, height / 15 + height * 3 / 5, width, 4, width);
        path.lineTo(x, height / 15 + height * 3 / 4);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(unit * 6 + (width - width / 4), height / 15 + height * 3 / 4, unit / 3, fillPaint);
        path.reset();

        path.moveTo(width, height / 5 - unit * 3);
        // The helper's return value minus three units is used directly as the x at height / 2.
        path.lineTo(PolarMath.lineToAndRemainder(path, width - width / 4 - unit * 3, height / 3, width, 4, width) - unit * 3, height / 2);
        // Fixed vertex one unit right of width - width / 4 at height / 40 + height / 2.
        path.lineTo(width - width / 4 + unit, height / 40 + height / 2);
        x = unit * 5 + PolarMath.lineToAndRemainder(path, width - width / 4 + unit, height / 30 + height * 3 / 5, width, 4, width);
        x = unit * 5 + PolarMath.lineToAndRemainder(path, x, height / 15 + height * 3 / 5, width, 4, width);
        path.lineTo(x, height / 15 + height * 3 / 4);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(unit * 5 + (width - width / 4), height / 15 + height * 3 / 4, unit / 3, fillPaint);
        path.reset();

        // Traces running down from the top edge
        path.moveTo(width / 5, 0.0F);
        // First top trace, at 1080 by 1920: it runs down from (216, 0) to (216, 384), steps to
        // (306, 512) and runs down to (306, 768). It then steps to (396, 896), runs down to (396,
        // 1344), cuts left to (135, 1728) and ends at the bottom edge (135, 1920).
        path.lineTo(width / 5, height / 5);
        path.lineTo(width / 5, height / 5);
        path.lineTo(unit * 5 + width / 5, height / 15 + height / 5);
        path.lineTo(unit * 5 + width / 5, height * 2 / 5);
        path.lineTo(unit * 5 + width / 5, height * 2 / 5);
        path.lineTo(unit * 10 + width / 5, height / 15 + height * 2 / 5);
        path.lineTo(unit * 10 + width / 5, height * 70 / 100);
        path.lineTo(width / 8, height * 90 / 100);
        path.lineTo(width / 8, height);
        // The first top trace is the only one drawn here with an explicit drawPath, using
        // accentPaint.
        canvas.drawPath(path, accentPaint);
        path.reset();

        // The second top trace starts one unit right of the first; its vertices come through the
        // PolarMath and DrawMath helpers, and it is not drawn by a drawPath call here.
        path.moveTo(width / 5 + unit, 0.0F);
        path.lineTo(PolarMath.lineToAndShiftRight(path, width / 5 + unit, height / 5, width, 5, unit), height / 5);
        path.lineTo(androidx.activity.DrawMath.multiplyAndAdd(unit, 5, width / 5, unit), height / 15 + height / 5);
        path.lineTo(androidx.activity.DrawMath.multiplyAndAdd(unit, 5, width / 5, unit), height * 2 / 5);
        path.lineTo(androidx.activity.DrawMath.multiplyAndAdd(unit, 5, width / 5, unit), height * 2 / 5);
        path.lineTo(androidx.activity.DrawMath.multiplyAndAdd(unit, 10, width / 5, unit), height / 15 + height * 2 / 5);
        path.lineTo(PolarMath.lineToAndShiftRight(path,
                PolarMath.lineToAndShiftRight(path, androidx.activity.DrawMath.multiplyAndAdd(unit, 10, width / 5, unit), height * 70 / 100, width, 8, unit),
                height * 90 / 100, width, 8, unit), height);

        // Each trace draws the previous one; the trace before the last is drawn with the accent paint
        for (int n = 2; n <= 8; n++) {
            // Each pass passes the path and a paint to CurveMath.drawAndDivide, and only the new
            // trace's start x depends on that return value. Every later vertex is the first
            // trace's vertex shifted n units right; for example, n = 3 at 1080 wide puts the
            // height / 5 corner at 216 + 54 = 270.
            path.moveTo(unit * n + CurveMath.drawAndDivide(canvas, path, n == 8 ? accentPaint : strokePaint, width, 5), 0.0F);
            path.lineTo(unit * n + width / 5, height / 5);
            path.lineTo(unit * n + width / 5, height / 5);
            path.lineTo(unit * n + (unit * 5 + width / 5), height / 15 + height / 5);
            path.lineTo(unit * n + (unit * 5 + width / 5), height * 2 / 5);
            path.lineTo(unit * n + (unit * 5 + width / 5), height * 2 / 5);
            path.lineTo(unit * n + (unit * 10 + width / 5), height / 15 + height * 2 / 5);
            path.lineTo(unit * n + (unit * 10 + width / 5), height * 70 / 100);
            path.lineTo(unit * n + width / 8, height * 90 / 100);
            // Each trace added in the loop ends on the bottom edge, n units right of width / 8.
            path.lineTo(unit * n + width / 8, height);
        }

        // Traces bending towards the left edge
        path.moveTo(CurveMath.drawAndDivide(canvas, path, strokePaint, width, 5) - unit * 2, 0.0F);
        // Left-edge traces zigzag. From x near width / 5 at height / 5 they step right over height
        // / 15, run down to height / 3, step back over height / 12, run down to height / 12 +
        // height / 2 and finish at x = 0. For the first one at 1080 by 1920: (180, 384), (270,
        // 512), (270, 640), (180, 800), (180, 1120).
        path.lineTo(width / 5 - unit * 2, height / 5);
        path.lineTo(width / 5 - unit * 2, height / 5);
        path.lineTo(unit * 3 + width / 5, height / 15 + height / 5);
        path.lineTo(unit * 3 + width / 5, height / 3);
        path.lineTo(width / 5 - unit * 2, height / 12 + height / 3);
        path.lineTo(width / 5 - unit * 2, height / 12 + height / 2);
        // The final vertex sits on the left edge, x = 0, with its y taken from
        // DrawMath.lineToAndScale.
        path.lineTo(0.0F, androidx.activity.DrawMath.lineToAndScale(path, unit * 3, height * 7 / 10, height, 7, 10));

        // Traces here alternate between whole-unit shifts written inline (2, 3, 4 units left) and
        // shifts computed by PolarMath.subtractScaled with odd multipliers over 2.
        path.moveTo(PolarMath.subtractScaled(unit, 5, 2, CurveMath.drawAndDivide(canvas, path, strokePaint, width, 5)), 0.0F);
        path.lineTo(PolarMath.subtractScaled(unit, 5, 2, width / 5), height / 5);
        path.lineTo(PolarMath.subtractScaled(unit, 5, 2, width / 5), height / 5);
        path.lineTo(androidx.activity.DrawMath.scaleAndAdd(unit, 5, 2, width / 5), height / 15 + height / 5);
        path.lineTo(androidx.activity.DrawMath.scaleAndAdd(unit, 5, 2, width / 5), height / 3);
        path.lineTo(PolarMath.subtractScaled(unit, 5, 2, width / 5), height / 12 + height / 3);
        path.lineTo(PolarMath.subtractScaled(unit, 5, 2, width / 5), height / 12 + height / 2);
        path.lineTo(0.0F, androidx.activity.DrawMath.lineToAndScale(path, unit * 3 - unit / 4, height * 7 / 10 - unit / 2, height, 7, 10) - unit / 2);

        path.moveTo(CurveMath.drawAndDivide(canvas, path, strokePaint, width, 5) - unit * 3, 0.0F);
        path.lineTo(width / 5 - unit * 3, height / 5);
        path.lineTo(width / 5 - unit * 3, height / 5);
        path.lineTo(unit * 2 + width / 5, height / 15 + height / 5);
        path.lineTo(unit * 2 + width / 5, height / 3);
        path.lineTo(width / 5 - unit * 3, height / 12 + height / 3);
        path.lineTo(width / 5 - unit * 3, height / 12 + height / 2);
        // Before reaching the left edge, this trace passes the point at three units less half a
        // unit, whose y comes from CurveMath.scaleMinus.
        path.lineTo(unit * 3 - unit / 2, CurveMath.scaleMinus(height, 7, 10, unit));
        // Ends at the left edge one unit above height * 7 / 10, that is 1344 - 18 = 1326 at 1080
        // by 1920.
        path.lineTo(0.0F, height * 7 / 10 - unit);

        path.moveTo(PolarMath.subtractScaled(unit, 7, 2, CurveMath.drawAndDivide(canvas, path, strokePaint, width, 5)), 0.0F);
        path.lineTo(PolarMath.subtractScaled(unit, 7, 2, width / 5), height / 5);
        path.lineTo(PolarMath.subtractScaled(unit, 7, 2, width / 5), height / 5);
        path.lineTo(androidx.activity.DrawMath.scaleAndAdd(unit, 3, 2, width / 5), height / 15 + height / 5);
        path.lineTo(androidx.activity.DrawMath.scaleAndAdd(unit, 3, 2, width / 5), height / 3);
        path.lineTo(PolarMath.subtractScaled(unit, 7, 2, width / 5), height / 12 + height / 3);
        path.lineTo(PolarMath.subtractScaled(unit, 7, 2, width / 5), height / 12 + height / 2);
        path.lineTo(0.0F,
                PolarMath.subtractScaled(unit, 3, 2,
                        androidx.activity.DrawMath.lineToAndScale(path, PolarMath.subtractScaled(unit, 3, 4, unit * 3),
                                PolarMath.subtractScaled(unit, 3, 2, height * 7 / 10), height, 7, 10)));

        path.moveTo(CurveMath.drawAndDivide(canvas, path, strokePaint, width, 5) - unit * 4, 0.0F);
        path.lineTo(width / 5 - unit * 4, height / 5);
        x = PolarMath.lineToAndShiftRight(path, width / 5 - unit * 4, height / 5, width, 5, unit);
        path.lineTo(PolarMath.lineToAndShiftRight(path, x, height / 15 + height / 5, width, 5, unit), height / 3);
        path.lineTo(width / 5 - unit * 4, height / 12 + height / 3);
        path.lineTo(width / 5 - unit * 4, height / 12 + height / 2);
        path.lineTo(0.0F, androidx.activity.DrawMath.lineToAndScale(path, unit * 3 - unit, height * 7 / 10 - unit * 2, height, 7, 10) - unit * 2);

        path.moveTo(PolarMath.subtractScaled(unit, 9, 2, CurveMath.drawAndDivide(canvas, path, strokePaint, width, 5)), 0.0F);
        path.lineTo(PolarMath.subtractScaled(unit, 9, 2, width / 5), height / 5);
        path.lineTo(PolarMath.subtractScaled(unit, 9, 2, width / 5), height / 5);
        path.lineTo(unit / 2 + width / 5, height / 15 + height / 5);
        path.lineTo(unit / 2 + width / 5, height / 3);
        path.lineTo(PolarMath.subtractScaled(unit, 9, 2, width / 5), height / 12 + height / 3);
        path.lineTo(PolarMath.subtractScaled(unit, 9, 2, width / 5), height / 12 + height / 2);
        path.lineTo(0.0F,
                PolarMath.subtractScaled(unit, 5, 2,
                        androidx.activity.DrawMath.lineToAndScale(path, PolarMath.subtractScaled(unit, 4, 3, unit * 3),
                                PolarMath.subtractScaled(unit, 5, 2, height * 7 / 10), height, 7, 10)));

        // This trace starts at height / 12 instead of the top edge and ends with a dot drawn at
        // its start point, the first left-edge trace to do so.
        path.moveTo(PolarMath.subtractScaled(unit, 11, 2, CurveMath.drawAndDivide(canvas, path, strokePaint, width, 5)), height / 12);
        path.lineTo(PolarMath.subtractScaled(unit, 11, 2, width / 5), height / 5);
        path.lineTo(PolarMath.subtractScaled(unit, 11, 2, width / 5), height / 5);
        path.lineTo(width / 5 - unit / 2, height / 15 + height / 5);
        path.lineTo(width / 5 - unit / 2, height / 3);
        path.lineTo(PolarMath.subtractScaled(unit, 11, 2, width / 5), height / 12 + height / 3);
        path.lineTo(PolarMath.subtractScaled(unit, 11, 2, width / 5), height / 12 + height / 2);
        path.lineTo(0.0F,
                PolarMath.subtractScaled(unit, 7, 2,
                        androidx.activity.DrawMath.lineToAndScale(path, PolarMath.subtractScaled(unit, 3, 4, unit * 2),
                                PolarMath.subtractScaled(unit, 7, 2, height * 7 / 10), height, 7, 10)));
        // Draws everything added since the previous helper call that took the path, then marks the
        // start point with a dot before the reset.
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(PolarMath.subtractScaled(unit, 11, 2, width / 5), height / 12, unit / 3, fillPaint);
        path.reset();

        path.moveTo(PolarMath.subtractScaled(unit, 11, 2, width / 5), height / 12);
        path.lineTo(PolarMath.subtractScaled(unit, 11, 2, width / 5), height / 5);
        path.lineTo(PolarMath.subtractScaled(unit, 11, 2, width / 5), height / 5);
        path.lineTo(width / 5 - unit / 2, height / 15 + height / 5);
        path.lineTo(width / 5 - unit / 2, height / 3);
        path.lineTo(PolarMath.subtractScaled(unit, 11, 2, width / 5), height / 12 + height / 3);
        path.lineTo(PolarMath.subtractScaled(unit, 11, 2, width / 5), height / 12 + height / 2);
        path.lineTo(0.0F,
                PolarMath.subtractScaled(unit, 7, 2,
                        androidx.activity.DrawMath.lineToAndScale(path, PolarMath.subtractScaled(unit, 3, 4, unit * 2),
                                PolarMath.subtractScaled(unit, 7, 2, height * 7 / 10), height, 7, 10)));
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(PolarMath.subtractScaled(unit, 11, 2, width / 5), height / 12, unit / 3, fillPaint);
        path.reset();

        // The start moves down as the traces move left: height / 11 here, which is 174 at a height
        // of 1920, at x 216 - 108 = 108.
        path.moveTo(width / 5 - unit * 6, height / 11);
        path.lineTo(width / 5 - unit * 6, height / 5);
        x = PolarMath.lineToAndShiftLeft(path, width / 5 - unit * 6, height / 5, width, 5, unit);
        path.lineTo(PolarMath.lineToAndShiftLeft(path, x, height / 15 + height / 5, width, 5, unit), height / 3);
        path.lineTo(width / 5 - unit * 6, height / 12 + height / 3);
        path.lineTo(width / 5 - unit * 6, height / 12 + height / 2);
        path.lineTo(0.0F, androidx.activity.DrawMath.lineToAndScale(path, unit * 2 - unit, height * 7 / 10 - unit * 4, height, 7, 10) - unit * 4);
        canvas.drawPath(path, strokePaint);
        // The dot repeats the start point exactly, so it caps the trace's top end.
        canvas.drawCircle(width / 5 - unit * 6, height / 11, unit / 3, fillPaint);
        path.reset();

        // Starts at height / 10, which is 192 at a height of 1920.
        path.moveTo(PolarMath.subtractScaled(unit, 13, 2, width / 5), height / 10);
        path.lineTo(PolarMath.subtractScaled(unit, 13, 2, width / 5), height / 5);
        path.lineTo(PolarMath.subtractScaled(unit, 13, 2, width / 5), height / 5);
        path.lineTo(PolarMath.subtractScaled(unit, 3, 2, width / 5), height / 15 + height / 5);
        path.lineTo(PolarMath.subtractScaled(unit, 3, 2, width / 5), height / 3);
        path.lineTo(PolarMath.subtractScaled(unit, 13, 2, width / 5), height / 12 + height / 3);
        path.lineTo(0.0F,
                PolarMath.subtractScaled(unit, 9, 2,
                        androidx.activity.DrawMath.lineToAndScale(path,
                                PolarMath.lineToAndRemainder(path, PolarMath.subtractScaled(unit, 13, 2, width / 5),
                                        height / 12 + height / 2, unit, 4, unit),
                                PolarMath.subtractScaled(unit, 9, 2, height * 7 / 10), height, 7, 10)));
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(PolarMath.subtractScaled(unit, 13, 2, width / 5), height / 10, unit / 3, fillPaint);
        path.reset();

        // Starts at height / 9, which is 213 at a height of 1920, at x 216 - 126 = 90.
        path.moveTo(width / 5 - unit * 7, height / 9);
        path.lineTo(width / 5 - unit * 7, height / 5);
        path.lineTo(width / 5 - unit * 7, height / 5);
        path.lineTo(width / 5 - unit * 2, height / 15 + height / 5);
        path.lineTo(width / 5 - unit * 2, height / 3);
        path.lineTo(width / 5 - unit * 7, height / 12 + height / 3);
        x = PolarMath.lineToAndRemainder(path, width / 5 - unit * 7, height / 12 + height / 2, unit, 2, unit);
        path.lineTo(0.0F, androidx.activity.DrawMath.lineToAndScale(path, x, height * 7 / 10 - unit * 5, height, 7, 10) - unit * 5);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width / 5 - unit * 7, height / 9, unit / 3, fillPaint);
        path.reset();

        // Starts at height / 8, which is 240 at a height of 1920, at x 216 - 144 = 72. The start
        // dots step down 160, 174, 192, 213, 240 as the traces step left.
        path.moveTo(width / 5 - unit * 8, height / 8);
        path.lineTo(width / 5 - unit * 8, height / 5);
        path.lineTo(width / 5 - unit * 8, height / 5);
        path.lineTo(width / 5 - unit * 3, height / 15 + height / 5);
        path.lineTo(width / 5 - unit * 3, height / 3);
        path.lineTo(width / 5 - unit * 8, height / 12 + height / 3);
        path.lineTo(0.0F,
                androidx.activity.DrawMath.lineToAndScale(path, 0.0F,
                        androidx.activity.DrawMath.lineToAndScale(path, width / 5 - unit * 8, height / 12 + height / 2, height, 7, 10) - unit * 6,
                        height, 7, 10) - unit * 6);
        // The last left-edge trace is drawn with accentPaint.
        canvas.drawPath(path, accentPaint);
        canvas.drawCircle(width / 5 - unit * 8, height / 8, unit / 3, fillPaint);

        // Horizontal traces across the middle
        path.moveTo(0.0F, CurveMath.resetAndScale(path, height, 2, 5));
        // The middle traces start on the left edge near height * 2 / 5 (768 at a height of 1920)
        // and end on the right edge at height / 15 + height * 2 / 5 (896). This vertex is at (54,
        // 768).
        path.lineTo(unit * 3, height * 2 / 5);
        // The x returned by each helper is fed to the next step, so the helpers set the horizontal
        // positions of the bends.
        x = androidx.activity.DrawMath.lineToAndScale(path, width / 3, height * 3 / 5, width, 2, 3);
        x = PolarMath.lineToAndRemainder(path, x, height * 3 / 5, width, 4, width);
        path.lineTo(androidx.activity.DrawMath.lineToAndSubtract(path, x, height / 2, unit, 3, width), height / 2);
        path.lineTo(width, height / 15 + height * 2 / 5);
        // The first middle trace is drawn with accentPaint; the parallel ones after it use
        // strokePaint.
        canvas.drawPath(path, accentPaint);
        path.reset();

        path.lineTo(CurveMath.moveToAndScale(path, 0.0F, height * 2 / 5 + offset, unit, 5, 2), androidx.activity.DrawMath.scaleAndAdd(height, 2, 5, offset));
        // The DrawMath.lineToAndScale result is stored in an int, so these bend positions are
        // integral.
        int left = androidx.activity.DrawMath.lineToAndScale(path, width / 3 - unit / 2, androidx.activity.DrawMath.scaleAndAdd(height, 3, 5, offset), width, 2, 3);
        left = PolarMath.lineToAndRemainder(path, unit / 2 + left, androidx.activity.DrawMath.scaleAndAdd(height, 3, 5, offset), width, 4, width);
        // This trace is the first one moved down by offset: height / 2 + offset is 979 and its
        // right-edge end is 896 + 19 = 915 at a height of 1920.
        path.lineTo(androidx.activity.DrawMath.lineToAndSubtract(path, unit / 2 + left, height / 2 + offset, unit, 3, width), height / 2 + offset);
        path.lineTo(width, height / 15 + height * 2 / 5 + offset);
        canvas.drawPath(path, strokePaint);
        path.reset();

        path.moveTo(0.0F, androidx.activity.DrawMath.scaleAndAdd(offset, 3, 2, height * 2 / 5));
        path.lineTo(PolarMath.lineToAndShiftLeft(path, unit * 2, androidx.activity.DrawMath.scaleAndAdd(offset, 3, 2, height * 2 / 5), width, 3, unit),
                androidx.activity.DrawMath.scaleAndAdd(offset, 3, 2, height * 3 / 5));
        // Fixed bend one unit right of width * 2 / 3, that is 738 at 1080 wide.
        path.lineTo(width * 2 / 3 + unit, androidx.activity.DrawMath.scaleAndAdd(offset, 3, 2, height * 3 / 5));
        path.lineTo(androidx.activity.DrawMath.lineToAndSubtract(path, width - width / 4 + unit, androidx.activity.DrawMath.scaleAndAdd(offset, 3, 2, height / 2), unit, 3, width),
                androidx.activity.DrawMath.scaleAndAdd(offset, 3, 2, height / 2));
        path.lineTo(width, androidx.activity.DrawMath.scaleAndAdd(offset, 3, 2, height / 15 + height * 2 / 5));
        canvas.drawPath(path, strokePaint);
        path.reset();

        // This trace is moved up by half an offset, which is 9 in integer division when offset is
        // 19.
        path.lineTo(CurveMath.moveToAndScale(path, 0.0F, height * 2 / 5 - offset / 2, unit, 7, 2), height * 2 / 5 - offset / 2);
        path.lineTo(PolarMath.lineToAndRemainder(path,
                androidx.activity.DrawMath.lineToAndScale(path, unit / 2 + width / 3, height * 3 / 5 - offset / 2, width, 2, 3) - unit / 2,
                height * 3 / 5 - offset / 2, width, 4, width) - unit / 2, height / 2 - offset / 2);
        // unit * 7 / 2 is integer arithmetic, 126 / 2 = 63, so the bend sits at x 1017 and y 960 -
        // 9 = 951.
        path.lineTo(width - unit * 7 / 2, height / 2 - offset / 2);
        // Ends a whole offset higher, at 877, than the unshifted 896.
        path.lineTo(width, height / 15 + height * 2 / 5 - offset);
        canvas.drawPath(path, strokePaint);
        path.reset();

        // Starts one offset higher, at (0, 749).
        path.moveTo(0.0F, height * 2 / 5 - offset);
        path.lineTo(PolarMath.lineToAndShiftRight(path, unit * 4, CurveMath.scaleMinus(height, 2, 5, offset), width, 3, unit),
                CurveMath.scaleMinus(height, 3, 5, offset));
        x = PolarMath.lineToAndRemainder(path, width * 2 / 3 - unit, CurveMath.scaleMinus(height, 3, 5, offset), width, 4, width) - unit / 2;
        path.lineTo(androidx.activity.DrawMath.lineToAndSubtract(path, x, height / 2 - offset, unit, 4, width), height / 2 - offset);
        path.lineTo(width, PolarMath.subtractScaled(offset, 3, 2, height / 15 + height * 2 / 5));
        canvas.drawPath(path, strokePaint);
        path.reset();

        path.lineTo(CurveMath.moveToAndScale(path, 0.0F, PolarMath.subtractScaled(offset, 3, 2, height * 2 / 5), unit, 9, 2),
                PolarMath.subtractScaled(offset, 3, 2, height * 2 / 5));
        path.lineTo(PolarMath.subtractScaled(unit, 3, 2,
                        androidx.activity.DrawMath.lineToAndScale(path, androidx.activity.DrawMath.scaleAndAdd(unit, 3, 2, width / 3),
                                PolarMath.subtractScaled(offset, 3, 2, height * 3 / 5), width, 2, 3)),
                PolarMath.subtractScaled(offset, 3, 2, height * 3 / 5));
        path.lineTo(width - width / 4 - unit, PolarMath.subtractScaled(offset, 3, 2, height / 2));
        // unit * 9 / 2 gives 81, so this bend is at x 999 at 1080 wide.
        path.lineTo(width - unit * 9 / 2, PolarMath.subtractScaled(offset, 3, 2, height / 2));
        path.lineTo(width, PolarMath.subtractScaled(offset, 5, 2, height / 15 + height * 2 / 5));
        canvas.drawPath(path, strokePaint);
        path.reset();

        // Starts two offsets higher, at (0, 730), then runs flat to x = 5 units, which is 90.
        path.moveTo(0.0F, height * 2 / 5 - offset * 2);
        path.lineTo(unit * 5, height * 2 / 5 - offset * 2);
        path.lineTo(androidx.activity.DrawMath.lineToAndSubtract(path,
                PolarMath.subtractScaled(unit, 3, 2,
                        PolarMath.lineToAndRemainder(path,
                                androidx.activity.DrawMath.lineToAndScale(path, unit * 2 + width / 3, height * 3 / 5 - offset * 2, width, 2, 3) - unit * 2,
                                height * 3 / 5 - offset * 2, width, 4, width)),
                height / 2 - offset * 2, unit, 5, width), height / 2 - offset * 2);
        path.lineTo(width, PolarMath.subtractScaled(offset, 7, 2, height / 15 + height * 2 / 5));
        canvas.drawPath(path, strokePaint);
        path.reset();

        // Traces rising from the bottom, each ending in a dot
        left = CurveMath.moveToAndScale(path, width * 3 / 5, height, width, 3, 5);
        left = unit * 5 + androidx.activity.DrawMath.lineToAndScale(path, left, height - height / 6, width, 3, 5);
        left = unit * 5 + androidx.activity.DrawMath.lineToAndScale(path, left, height - height / 5, width, 3, 5);
        // The end point is at height - height / 4, which is 1440.
        path.lineTo(left, height - height / 4);
        // The dot's x is rebuilt from PolarMath.drawAndScale's return plus five units, which
        // receives the path and strokePaint; its y matches the trace's last vertex.
        canvas.drawCircle(unit * 5 + PolarMath.drawAndScale(canvas, path, strokePaint, width, 3, 5), height - height / 4, unit / 3, fillPaint);

        left = CurveMath.resetAndScale(path, width, 3, 5);
        left = CurveMath.moveToAndScale(path, unit / 2 + left, height, width, 3, 5);
        left = unit * 5 + androidx.activity.DrawMath.lineToAndScale(path, unit / 2 + left, height - height / 6, width, 3, 5);
        left = unit * 5 + androidx.activity.DrawMath.lineToAndScale(path, unit / 2 + left, height - height / 5, width, 3, 5);
        // The second trace's end height comes from CurveMath.subtractPart, and the dot below
        // reuses the same call for its y.
        path.lineTo(unit / 2 + left, CurveMath.subtractPart(height, 4, height, offset));
        left = unit * 5 + PolarMath.drawAndScale(canvas, path, strokePaint, width, 3, 5);
        canvas.drawCircle(unit / 2 + left, CurveMath.subtractPart(height, 4, height, offset), unit / 3, fillPaint);

        path.reset();
        // Starts one unit right of width * 3 / 5, that is 666 at 1080 wide.
        path.moveTo(width * 3 / 5 + unit, height);
        path.lineTo(androidx.activity.DrawMath.multiplyAndAdd(unit, 5,
                androidx.activity.DrawMath.lineToAndScale(path,
                        androidx.activity.DrawMath.multiplyAndAdd(unit, 5,
                                androidx.activity.DrawMath.lineToAndScale(path, width * 3 / 5 + unit, height - height / 6, width, 3, 5), unit),
                        height - height / 5, width, 3, 5), unit), height - height / 4 - offset * 2);
        canvas.drawCircle(androidx.activity.DrawMath.multiplyAndAdd(unit, 5, PolarMath.drawAndScale(canvas, path, strokePaint, width, 3, 5), unit),
                height - height / 4 - offset * 2, unit / 3, fillPaint);

        // From here each trace's start x comes from CurveMath.resetAndScale plus a growing shift,
        // half a unit more each time through DrawMath.scaleAndAdd or whole units inline, added
        // again at every step. The end y drops by one offset per trace: k = 3 to 10 gives 1383
        // down to 1250 at a height of 1920.
        x = androidx.activity.DrawMath.scaleAndAdd(unit, 3, 2, CurveMath.resetAndScale(path, width, 3, 5));
        path.lineTo(androidx.activity.DrawMath.scaleAndAdd(unit, 3, 2,
                unit * 5 + androidx.activity.DrawMath.lineToAndScale(path,
                        androidx.activity.DrawMath.scaleAndAdd(unit, 3, 2,
                                unit * 5 + androidx.activity.DrawMath.lineToAndScale(path,
                                        androidx.activity.DrawMath.scaleAndAdd(unit, 3, 2, CurveMath.moveToAndScale(path, x, height, width, 3, 5)),
                                        height - height / 6, width, 3, 5)),
                        height - height / 5, width, 3, 5)), height - height / 4 - offset * 3);
        canvas.drawCircle(androidx.activity.DrawMath.scaleAndAdd(unit, 3, 2, unit * 5 + PolarMath.drawAndScale(canvas, path, strokePaint, width, 3, 5)),
                height - height / 4 - offset * 3, unit / 3, fillPaint);

        // Whole-unit variant: two units are added at the start and again before every bend.
        x = unit * 2 + CurveMath.resetAndScale(path, width, 3, 5);
        path.lineTo(unit * 2 + (unit * 5 + androidx.activity.DrawMath.lineToAndScale(path,
                unit * 2 + (unit * 5 + androidx.activity.DrawMath.lineToAndScale(path, unit * 2 + CurveMath.moveToAndScale(path, x, height, width, 3, 5),
                        height - height / 6, width, 3, 5)), height - height / 5, width, 3, 5)), height - height / 4 - offset * 4);
        canvas.drawCircle(unit * 2 + (unit * 5 + PolarMath.drawAndScale(canvas, path, strokePaint, width, 3, 5)),
                height - height / 4 - offset * 4, unit / 3, fillPaint);

        x = androidx.activity.DrawMath.scaleAndAdd(unit, 5, 2, CurveMath.resetAndScale(path, width, 3, 5));
        path.lineTo(androidx.activity.DrawMath.scaleAndAdd(unit, 5, 2,
                unit * 5 + androidx.activity.DrawMath.lineToAndScale(path,
                        androidx.activity.DrawMath.scaleAndAdd(unit, 5, 2,
                                unit * 5 + androidx.activity.DrawMath.lineToAndScale(path,
                                        androidx.activity.DrawMath.scaleAndAdd(unit, 5, 2, CurveMath.moveToAndScale(path, x, height, width, 3, 5)),
                                        height - height / 6, width, 3, 5)),
                        height - height / 5, width, 3, 5)), height - height / 4 - offset * 5);
        canvas.drawCircle(androidx.activity.DrawMath.scaleAndAdd(unit, 5, 2, unit * 5 + PolarMath.drawAndScale(canvas, path, strokePaint, width, 3, 5)),
                height - height / 4 - offset * 5, unit / 3, fillPaint);

        x = unit * 3 + CurveMath.resetAndScale(path, width, 3, 5);
        path.lineTo(unit * 3 + (unit * 5 + androidx.activity.DrawMath.lineToAndScale(path,
                unit * 3 + (unit * 5 + androidx.activity.DrawMath.lineToAndScale(path, unit * 3 + CurveMath.moveToAndScale(path, x, height, width, 3, 5),
                        height - height / 6, width, 3, 5)), height - height / 5, width, 3, 5)), height - height / 4 - offset * 6);
        canvas.drawCircle(unit * 3 + (unit * 5 + PolarMath.drawAndScale(canvas, path, strokePaint, width, 3, 5)),
                height - height / 4 - offset * 6, unit / 3, fillPaint);

        x = androidx.activity.DrawMath.scaleAndAdd(unit, 7, 2, CurveMath.resetAndScale(path, width, 3, 5));
        path.lineTo(androidx.activity.DrawMath.scaleAndAdd(unit, 7, 2,
                unit * 5 + androidx.activity.DrawMath.lineToAndScale(path,
                        androidx.activity.DrawMath.scaleAndAdd(unit, 7, 2,
                                unit * 5 + androidx.activity.DrawMath.lineToAndScale(path,
                                        androidx.activity.DrawMath.scaleAndAdd(unit, 7, 2, CurveMath.moveToAndScale(path, x, height, width, 3, 5)),
                                        height - height / 6, width, 3, 5)),
                        height - height / 5, width, 3, 5)), height - height / 4 - offset * 7);
        canvas.drawCircle(androidx.activity.DrawMath.scaleAndAdd(unit, 7, 2, unit * 5 + PolarMath.drawAndScale(canvas, path, strokePaint, width, 3, 5)),
                height - height / 4 - offset * 7, unit / 3, fillPaint);

        x = unit * 4 + CurveMath.resetAndScale(path, width, 3, 5);
        path.lineTo(unit * 4 + (unit * 5 + androidx.activity.DrawMath.lineToAndScale(path,
                unit * 4 + (unit * 5 + androidx.activity.DrawMath.lineToAndScale(path, unit * 4 + CurveMath.moveToAndScale(path, x, height, width, 3, 5),
                        height - height / 6, width, 3, 5)), height - height / 5, width, 3, 5)), height - height / 4 - offset * 8);
        canvas.drawCircle(unit * 4 + (unit * 5 + PolarMath.drawAndScale(canvas, path, strokePaint, width, 3, 5)),
                height - height / 4 - offset * 8, unit / 3, fillPaint);

        x = androidx.activity.DrawMath.scaleAndAdd(unit, 9, 2, CurveMath.resetAndScale(path, width, 3, 5));
        path.lineTo(androidx.activity.DrawMath.scaleAndAdd(unit, 9, 2,
                unit * 5 + androidx.activity.DrawMath.lineToAndScale(path,
                        androidx.activity.DrawMath.scaleAndAdd(unit, 9, 2,
                                unit * 5 + androidx.activity.DrawMath.lineToAndScale(path,
                                        androidx.activity.DrawMath.scaleAndAdd(unit, 9, 2, CurveMath.moveToAndScale(path, x, height, width, 3, 5)),
                                        height - height / 6, width, 3, 5)),
                        height - height / 5, width, 3, 5)), height - height / 4 - offset * 9);
        canvas.drawCircle(androidx.activity.DrawMath.scaleAndAdd(unit, 9, 2, unit * 5 + PolarMath.drawAndScale(canvas, path, strokePaint, width, 3, 5)),
                height - height / 4 - offset * 9, unit / 3, fillPaint);

        // The last bottom trace is shifted by five units and ends at offset * 10 above height -
        // height / 4.
        x = unit * 5 + CurveMath.resetAndScale(path, width, 3, 5);
        path.lineTo(unit * 5 + (unit * 5 + androidx.activity.DrawMath.lineToAndScale(path,
                unit * 5 + (unit * 5 + androidx.activity.DrawMath.lineToAndScale(path, unit * 5 + CurveMath.moveToAndScale(path, x, height, width, 3, 5),
                        height - height / 6, width, 3, 5)), height - height / 5, width, 3, 5)), height - height / 4 - offset * 10);
        canvas.drawCircle(unit * 5 + (unit * 5 + PolarMath.drawAndScale(canvas, path, strokePaint, width, 3, 5)),
                height - height / 4 - offset * 10, unit / 3, fillPaint);

        // Stepped traces from the bottom centre, each ending in a dot
        path.reset();
        // Stepped traces from the bottom centre, for k = 5 at 1080 by 1920: up from (450, 1920) to
        // (450, 1600), left five units to (360, 1536), up to a y given by
        // PolarMath.subtractScaled, left five units to (270, 1280), and up to (270, 960). Each
        // trace uses k, k + 5 and k + 10 units left of width / 2.
        path.moveTo(width / 2 - unit * 5, height);
        path.lineTo(width / 2 - unit * 5, height - height / 6);
        path.lineTo(width / 2 - unit * 10, height - height / 5);
        path.lineTo(width / 2 - unit * 10, PolarMath.subtractScaled(height, 29, 100, height));
        path.lineTo(width / 2 - unit * 15, height - height / 3);
        path.lineTo(width / 2 - unit * 15, height / 2);
        canvas.drawPath(path, strokePaint);
        // The dot caps the trace at height / 2.
        canvas.drawCircle(width / 2 - unit * 15, height / 2, unit / 3, fillPaint);
        path.reset();
        path.moveTo(width / 2 - unit * 5, height);
        path.lineTo(width / 2 - unit * 5, height - height / 6);
        path.lineTo(width / 2 - unit * 10, height - height / 5);
        path.lineTo(width / 2 - unit * 10, PolarMath.subtractScaled(height, 29, 100, height));
        path.lineTo(width / 2 - unit * 15, height - height / 3);
        path.lineTo(width / 2 - unit * 15, height / 2);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width / 2 - unit * 15, height / 2, unit / 3, fillPaint);
        path.reset();
        // With k = 7 the end dot is at 540 - 306 = 234; with k = 9 and k = 3 it is at 198 and 306.
        // The end dots are two units apart along height / 2.
        path.moveTo(width / 2 - unit * 7, height);
        path.lineTo(width / 2 - unit * 7, height - height / 6);
        path.lineTo(width / 2 - unit * 12, height - height / 5);
        path.lineTo(width / 2 - unit * 12, PolarMath.subtractScaled(height, 29, 100, height));
        path.lineTo(width / 2 - unit * 17, height - height / 3);
        path.lineTo(width / 2 - unit * 17, height / 2);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width / 2 - unit * 17, height / 2, unit / 3, fillPaint);
        path.reset();
        path.moveTo(width / 2 - unit * 9, height);
        path.lineTo(width / 2 - unit * 9, height - height / 6);
        path.lineTo(width / 2 - unit * 14, height - height / 5);
        path.lineTo(width / 2 - unit * 14, PolarMath.subtractScaled(height, 29, 100, height));
        path.lineTo(width / 2 - unit * 19, height - height / 3);
        path.lineTo(width / 2 - unit * 19, height / 2);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width / 2 - unit * 19, height / 2, unit / 3, fillPaint);
        path.reset();
        path.moveTo(width / 2 - unit * 3, height);
        path.lineTo(width / 2 - unit * 3, height - height / 6);
        path.lineTo(width / 2 - unit * 8, height - height / 5);
        path.lineTo(width / 2 - unit * 8, PolarMath.subtractScaled(height, 29, 100, height));
        path.lineTo(width / 2 - unit * 13, height - height / 3);
        path.lineTo(width / 2 - unit * 13, height / 2);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width / 2 - unit * 13, height / 2, unit / 3, fillPaint);
        path.reset();

        // Traces along the top right edge; each step draws the previous one
        path.moveTo(width - unit * 2, 0.0F);
        // First top-right trace at 1080 by 1920: (1044, 0) to (1062, 38), down to (1062, 480),
        // then to the right edge at (1080, 499).
        path.lineTo(width - unit, offset * 2);
        path.lineTo(width - unit, height / 4);
        path.lineTo(width, height / 4 + offset);
        for (int step = 2; step <= 9; step++) {
            // Eight passes, step from 2 to 9. Each pass passes the path and strokePaint to
            // PolarMath.drawAndBackOff with step + 3, and its return becomes the next trace's x.
            x = PolarMath.drawAndBackOff(canvas, path, strokePaint, unit, step + 3, width);
            path.lineTo(androidx.activity.DrawMath.lineToAndSubtract(path, PolarMath.moveToAndBackOff(path, x, 0.0F, unit, step, width),
                    offset * 4, unit, step, width), height / 4);
            // Each trace ends on the right edge one offset lower than the last: step 2 gives 518
            // and step 9 gives 651 at a height of 1920.
            path.lineTo(width, offset * step + height / 4);
        }

        // Concentric squares
        final float centerX = PolarMath.drawAndScale(canvas, path, strokePaint, width, 60, 100);
        final float centerY = height * 20 / 100;
        // Innermost square: half side width / 20, which is 54, so the square spans y 330 to 438.
        float half = width / 20;
        // RectF.set takes left, top, right and bottom, so each square has side 2 * half around the
        // centre.
        bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(bounds, strokePaint);
        // unit / 2 + width / 20 is summed in int before being stored as float: 9 + 54 = 63.
        half = unit / 2 + width / 20;
        bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(bounds, strokePaint);
        half = width / 20 + unit;
        bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(bounds, strokePaint);
        half = androidx.activity.DrawMath.scaleAndAdd(unit, 3, 2, width / 20);
        bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(bounds, strokePaint);
        // Whole-unit sizes grow by one unit: 90 here, then 108, 126, 144, 162 and 180; the
        // DrawMath.scaleAndAdd sizes lie between them.
        half = unit * 2 + width / 20;
        bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(bounds, strokePaint);
        half = androidx.activity.DrawMath.scaleAndAdd(unit, 5, 2, width / 20);
        bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(bounds, strokePaint);
        half = unit * 3 + width / 20;
        bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(bounds, strokePaint);
        half = androidx.activity.DrawMath.scaleAndAdd(unit, 7, 2, width / 20);
        bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(bounds, strokePaint);
        half = unit * 4 + width / 20;
        bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(bounds, strokePaint);
        half = androidx.activity.DrawMath.scaleAndAdd(unit, 9, 2, width / 20);
        bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(bounds, strokePaint);
        half = unit * 5 + width / 20;
        bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(bounds, strokePaint);
        half = androidx.activity.DrawMath.scaleAndAdd(unit, 11, 2, width / 20);
        bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(bounds, strokePaint);
        half = unit * 6 + width / 20;
        bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(bounds, strokePaint);
        half = androidx.activity.DrawMath.scaleAndAdd(unit, 13, 2, width / 20);
        bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(bounds, strokePaint);
        // The largest whole-unit square, half 7 units + 54 = 180, spans 360 pixels at 1080 wide.
        half = unit * 7 + width / 20;
        bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(bounds, strokePaint);
        half = androidx.activity.DrawMath.scaleAndAdd(unit, 15, 2, width / 20);
        // Sixteenth and last square, using the size from DrawMath.scaleAndAdd with 15 and 2.
        bounds.set(centerX - half, centerY - half, centerX + half, centerY + half);
        canvas.drawRect(bounds, strokePaint);

        // Traces along the bottom left corner
        path.reset();
        // First bottom-left trace at 1080 by 1920: from the corner (0, 1920) to (180, 1680), that
        // is width / 6 at height - height / 8, then up to (180, 1536).
        path.moveTo(0.0F, height);
        path.lineTo(width / 6, height - height / 8);
        path.lineTo(width / 6, height - height / 5);
        // The y target height - height / 5 - height / 20 is 1920 - 384 - 96 = 1440. Each later x
        // comes back from DrawMath.lineToAndScale and feeds the next call.
        x = androidx.activity.DrawMath.lineToAndScale(path, unit * 3 + width / 5, height - height / 5 - height / 20, width, 44, 100);
        x = androidx.activity.DrawMath.lineToAndScale(path, x, height - height / 4, width, 60, 100);
        x = androidx.activity.DrawMath.lineToAndScale(path, x, height - height / 3, width, 75, 100);
        x = androidx.activity.DrawMath.lineToAndScale(path, x, height - height / 3, width, 80, 100);
        // offset * 3 + (height - height / 3) is 57 + 1280 = 1337 at a height of 1920.
        x = androidx.activity.DrawMath.lineToAndScale(path, x, offset * 3 + (height - height / 3), width, 80, 100);
        x = androidx.activity.DrawMath.lineToAndScale(path, x, offset * 2 + (height - height / 4), width, 85, 100);
        x = androidx.activity.DrawMath.lineToAndScale(path, x, offset * 6 + (height - height / 4), width, 85, 100);
        path.lineTo(x, height);
        // The first bottom-left trace is drawn with accentPaint.
        canvas.drawPath(path, accentPaint);
        path.reset();

        // offset * 3 / 2 in integer division: 57 / 2 = 28, so this trace starts at (0, 1892).
        path.moveTo(0.0F, height - offset * 3 / 2);
        path.lineTo(PolarMath.lineToAndShiftLeft(path, width / 6 - unit, height - height / 8, width, 6, unit), height - height / 5);
        x = androidx.activity.DrawMath.lineToAndScale(path, unit * 3 + width / 5, CurveMath.subtractPart(height, 20, height - height / 5, offset), width, 43, 100);
        x = androidx.activity.DrawMath.lineToAndScale(path, x, CurveMath.subtractPart(height, 20, height - height / 5, offset), width, 60, 100);
        x = androidx.activity.DrawMath.lineToAndScale(path, x, CurveMath.subtractPart(height, 3, height, offset), width, 75, 100);
        x = androidx.activity.DrawMath.lineToAndScale(path, x, CurveMath.subtractPart(height, 3, height, offset), width, 75, 100);
        path.lineTo(x, CurveMath.subtractPart(height, 3, height, offset));
        // Fixed bends one unit right of width * 80 / 100 (882 at 1080 wide) at 1337 and at 1459,
        // that is 1440 + 19.
        path.lineTo(width * 80 / 100 + unit, offset * 3 + (height - height / 3));
        path.lineTo(width * 80 / 100 + unit, height - height / 4 + offset);
        // Then one unit right of width * 85 / 100 (936) at 1440 + 5 * 19 = 1535, and down to the
        // bottom edge.
        path.lineTo(width * 85 / 100 + unit, offset * 5 + (height - height / 4));
        path.lineTo(width * 85 / 100 + unit, height);

        // This trace's start y comes from PolarMath.drawAndBackOff, which receives the path still
        // holding the previous bottom-left trace, and strokePaint.
        path.moveTo(0.0F, PolarMath.drawAndBackOff(canvas, path, strokePaint, offset, 2, height));
        path.lineTo(PolarMath.subtractScaled(unit, 3, 2, width / 6), height - height / 8);
        path.lineTo(PolarMath.subtractScaled(unit, 3, 2, width / 6), height - height / 5);
        x = androidx.activity.DrawMath.lineToAndScale(path, unit * 3 + width / 5,
                PolarMath.subtractScaled(offset, 3, 2, height - height / 5 - height / 20), width, 43, 100);
        x = androidx.activity.DrawMath.lineToAndScale(path, x, PolarMath.subtractScaled(offset, 3, 2, height - height / 5 - height / 20), width, 60, 100);
        x = androidx.activity.DrawMath.lineToAndScale(path, x, PolarMath.subtractScaled(offset, 3, 2, height - height / 3), width, 75, 100);
        x = androidx.activity.DrawMath.lineToAndScale(path, x, PolarMath.subtractScaled(offset, 3, 2, height - height / 3), width, 75, 100);
        x = unit * 2 + androidx.activity.DrawMath.lineToAndScale(path, x, PolarMath.subtractScaled(offset, 3, 2, height - height / 3), width, 80, 100);
        x = unit * 2 + androidx.activity.DrawMath.lineToAndScale(path, x, androidx.activity.DrawMath.scaleAndAdd(offset, 7, 2, height - height / 3), width, 80, 100);
        // The last two bends are half a unit further right through DrawMath.scaleAndAdd, and the
        // trace finishes on the bottom edge.
        path.lineTo(androidx.activity.DrawMath.scaleAndAdd(unit, 3, 2,
                androidx.activity.DrawMath.lineToAndScale(path,
                        androidx.activity.DrawMath.scaleAndAdd(unit, 3, 2,
                                androidx.activity.DrawMath.lineToAndScale(path, x, offset / 2 + (height - height / 4), width, 85, 100)),
                        offset * 5 + (height - height / 4) - offset / 2, width, 85, 100)), height);
        canvas.drawPath(path, strokePaint);

        // Rows of dots in the middle of the left half
        for (int i = 0; i <= 5; i++) {
            // The middle dot rows repeat the top rows' spacing from a base y of height / 2 -
            // height / 15, which is 832 at a height of 1920, so rows sit at 880, 908 and 928. This
            // row has six dots from width / 8 = 135 to 225.
            canvas.drawCircle(unit * i + width / 8, height / 40 + (height / 2 - height / 15), unit / 3, fillPaint);
        }
        for (int i = 0; i <= 3; i++) {
            // Four dots starting 17 units right of width / 8, that is 441 to 495.
            canvas.drawCircle(unit * i + (unit * 17 + width / 8), height / 40 + (height / 2 - height / 15), unit / 3, fillPaint);
        }
        for (int i = 0; i <= 20; i++) {
            // Full row of 21 dots from 135 to 135 + 20 * 18 = 495.
            canvas.drawCircle(unit * i + width / 8, height / 25 + (height / 2 - height / 15), unit / 3, fillPaint);
        }
        for (int i = 0; i <= 13; i++) {
            // Fourteen dots whose start x comes from DrawMath.scaleAndAdd.
            canvas.drawCircle(unit * i + androidx.activity.DrawMath.scaleAndAdd(unit, 3, 2, width / 8), height / 20 + (height / 2 - height / 15), unit / 3, fillPaint);
        }
        for (int i = 0; i <= 3; i++) {
            // Four dots from 441 at the lowest middle row, y 928.
            canvas.drawCircle(unit * i + (unit * 17 + width / 8), height / 20 + (height / 2 - height / 15), unit / 3, fillPaint);
        }
    }
}

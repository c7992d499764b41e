/*
 * Draws a fixed pattern of straight traces, dots and nested squares in one translucent color over
 * a black background, scaled to a width and height given at construction. The constructor picks
 * the color string, either from a caller-supplied hex suffix or from a twenty-entry palette, and
 * derives the grid sizes unit (width/60) and step (height/100) that most offsets in onDraw are
 * multiples of. onDraw copies colors[0] into all three paints on every pass, so setBrightness only
 * has to replace the array and call invalidate. One Path and one RectF are shared by all shapes,
 * and many coordinates come back from helper methods that are handed that same path.
 */
package app.ui.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.theme.HexFormat;
import app.ui2.ColorUtil;

import java.util.LinkedList;
import java.util.List;

/**
 * A final class, so the getPossibleColorList call in the constructor always runs this class's
 * version, which builds its list without reading any field and so works before width, height and
 * the paints are assigned.
 */
public final class PatternColorView extends BaseColorView {

    /**
     * Hex text placed after an alpha prefix; null means the color came from the palette.
     * setBrightness reuses it, and when it is null takes the last six characters of the current
     * color instead.
     */
    public final String hexSuffix;
    /**
     * Only element 0 is ever read. Not final because setBrightness swaps in a new one-element
     * array; in the palette case it starts out as the palette's own array.
     */
    public String[] colors;
    /**
     * Drawing reads these constructor values, not the laid-out view size, so the pattern follows
     * the size passed in, whatever size layout later gives the view.
     */
    public final int width;
    /**
     * Every vertical position is derived from this; with height 1920 the middle is 960 and
     * height/5 is 384.
     */
    public final int height;
    /**
     * Horizontal grid unit, width/60 with integer division: width 1080 gives 18, while width 59 or
     * less gives 0, which collapses every unit offset and makes every dot radius (unit/3) zero.
     */
    public final int unit;
    /**
     * Vertical spacing, height/100: height 1920 gives 19. It separates the traces that run side by
     * side, such as the horizontal bands and the rising traces.
     */
    public final int step;
    /**
     * Reused for every trace; points are added, the path is drawn, and reset is called before the
     * next shape, except where several shapes are deliberately collected and drawn by one
     * drawPath.
     */
    public final Path path;
    /**
     * Anti-aliased fill paint used for every dot.
     */
    public final Paint fillPaint;
    /**
     * Thin stroke, unit/4 wide (4 px for unit 18), used for most traces and for all the squares.
     */
    public final Paint strokePaint;
    /**
     * Thicker stroke, unit/2 wide (9 px for unit 18), used for a few traces that stand out among
     * the thin ones.
     */
    public final Paint boldStrokePaint;
    /**
     * Reused for each square so onDraw allocates no RectF per square.
     */
    public final RectF rect;

    /**
     * Chooses the color string first, then stores the size and derives the grid units and paints.
     * colorIndex -1 together with a non-null hexSuffix selects the suffix path, and isBg only
     * matters on that path; any other index picks a palette entry.
     */
    public PatternColorView(
            final Context context,
            final int width,
            final int height,
            final int colorIndex,
            final String hexSuffix,
            final boolean isBg
    ) {
        super(context);


        // Kept so later brightness changes can rebuild the color from the same hex digits.
        this.hexSuffix = hexSuffix;

        // Example: colorIndex -1 with hexSuffix null is not the suffix case; it goes to the
        // palette branch, where -1 fails the range check and entry 0 is used.
        if (colorIndex == -1 && hexSuffix != null) {
            if (isBg) {
                // Background variant: the fixed prefix "#66" is combined with the suffix by
                // ColorUtil.concat. The resulting text must be a form Color.parseColor accepts,
                // since the paint setup below parses it and would throw IllegalArgumentException
                // otherwise.
                this.colors = new String[]{ColorUtil.concat("#66", hexSuffix)};
            } else {
                // Foreground variant: the digits come from a helper given 20, the same number
                // getDefaultBrightness returns, together with a StringBuilder already holding "#"
                // and the suffix.
                this.colors = new String[]{androidx.activity.DrawMath.appendAlphaColor(20, new StringBuilder("#"), hexSuffix)};
            }
        } else {
            // Builds a fresh palette list; this class's version never returns null.
            final List<String[]> colors = getPossibleColorList();
            // Accepts indexes 0 to size()-1, that is 0 to 19 for the twenty palette entries; index
            // 4, for example, picks the fifth entry.
            if (colors != null && colorIndex >= 0 && colorIndex < colors.size()) {
                // The palette's one-element array is used as is, not copied; setBrightness later
                // replaces the field rather than writing into this array.
                this.colors = colors.get(colorIndex);
            } else {
                // Any index outside the range, such as 25 or a negative value other than the
                // suffix case, falls back to entry 0.
                this.colors = colors.get(0);
            }
        }

        this.width = width;
        this.height = height;

        // Integer division: width 1080 gives unit 18, width 720 gives 12. All dot radii (unit/3)
        // and most horizontal offsets scale from this value.
        unit = width / 60;
        // Height 1920 gives step 19; heights under 100 give 0, and the parallel traces offset by
        // step then lie on top of each other.
        step = height / 100;

        // Only fillPaint gets this width; for unit 18 it is 9.
        final int strokeWidth = unit / 2;

        path = new Path();
        // All three paints start from colors[0]; onDraw sets them again before drawing, but
        // parsing here means a string Color.parseColor rejects fails in the constructor rather
        // than at the first draw.
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.parseColor(colors[0]));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(strokeWidth);

        // Created without ANTI_ALIAS_FLAG, unlike fillPaint, so trace edges are drawn without
        // anti-aliasing.
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor(colors[0]));
        // unit/4 truncates: unit 18 gives 4, and unit 3 or less gives 0, which Android treats as a
        // hairline stroke.
        strokePaint.setStrokeWidth(unit / 4);

        boldStrokePaint = new Paint();
        boldStrokePaint.setStyle(Paint.Style.STROKE);
        boldStrokePaint.setColor(Color.parseColor(colors[0]));
        // unit/2 and unit/4 truncate separately, so for unit 18 the bold width is 9 against the
        // thin 4, slightly more than double.
        boldStrokePaint.setStrokeWidth(unit / 2);

        // Allocated once; onDraw only calls set on it.
        rect = new RectF();
    }

    /**
     * Replaces the color array with a single entry in which the value supplies the leading alpha
     * digits, followed by the stored suffix, or by the current color's RGB digits when no suffix
     * was given. A new array is assigned, so the palette arrays
     * returned earlier are never modified. invalidate() matters because the paints only pick up
     * the new color in onDraw.
     */
    @Override
    public final void setBrightness(int value) {
        // The brightness becomes the alpha part of the color
        final String suffix = hexSuffix != null ? hexSuffix : colors[0].substring(colors[0].length() - 6);
        // substring keeps the last six characters, so colors[0] must be at least six long; palette
        // strings have nine, and "#26FF0000" gives "FF0000". The old alpha digits are dropped
        // either way.
        colors = new String[]{"#" + HexFormat.toHex(value) + suffix};
        invalidate();
    }

    /**
     * Empty: the view holds only paints, a path, a rect and strings, and this method frees none of
     * them.
     */
    @Override
    public final void release() {
    }

    @Override
    public int getDefaultBrightness() {
        // Returns 20, the same value the constructor passes when it builds a foreground color from
        // a suffix.
        return 20;
    }

    /**
     * Each call builds a new list of twenty one-element arrays, in a fixed order that the
     * constructor's colorIndex counts into. On a LinkedList get(i) walks the list, which for
     * twenty entries costs little.
     */
    @Override
    public List<String[]> getPossibleColorList() {

        // Fresh list per call, so a caller may keep or change it without affecting later calls.
        final LinkedList<String[]> result = new LinkedList<>();

        // Every entry is "#" followed by eight hex digits, the AARRGGBB form Color.parseColor
        // accepts, and all twenty share the same two leading alpha digits; letter case varies and
        // parseColor reads either.
        result.add(new String[]{"#2600FFFF"});
        result.add(new String[]{"#26FF0000"});
        result.add(new String[]{"#26FFCD02"});
        result.add(new String[]{"#260BD318"});
        result.add(new String[]{"#2687CEFA"});
        result.add(new String[]{"#26b3ffb3"});
        result.add(new String[]{"#26C86EDF"});
        result.add(new String[]{"#26808000"});
        result.add(new String[]{"#26F0A30A"});
        result.add(new String[]{"#26A04000"});
        result.add(new String[]{"#26CCCCCC"});
        result.add(new String[]{"#2676608A"});
        result.add(new String[]{"#2687794E"});
        result.add(new String[]{"#26D80073"});
        result.add(new String[]{"#266D8764"});
        result.add(new String[]{"#26825A2C"});
        result.add(new String[]{"#264d79ff"});
        result.add(new String[]{"#26ff6600"});
        result.add(new String[]{"#266A00FF"});
        result.add(new String[]{"#261BA1E2"});

        return result;
    }

    /**
     * Draws the whole pattern on every call, in a fixed order: black background, top dot rows,
     * traces leaving the right edge, traces around x = width/5, horizontal bands across the middle
     * height, traces rising from the bottom, traces from the top-right corner, squares, bottom
     * traces and the middle dot rows. Later shapes paint over earlier ones where they cross.
     */
    @Override
    public final void onDraw(final Canvas canvas) {
        // Lets the base class draw first; everything below paints over it, starting with the black
        // fill.
        super.onDraw(canvas);

        // Fills the canvas with opaque black so the translucent pattern color is always blended
        // over the same background.
        canvas.drawColor(Color.BLACK);
        // The paints are refreshed from colors[0] on every draw because setBrightness only swaps
        // the array; without these calls the view would keep the color from construction.
        fillPaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setColor(Color.parseColor(colors[0]));
        boldStrokePaint.setColor(Color.parseColor(colors[0]));

        // Dotted rows along the top
        for (int i = 0; i <= 5; i++) {
            // Row 1 at y = height/40: six dots starting at width/3. For width 1080 and height 1920
            // (unit 18) x runs 360, 378 ... 450 at y 48, each with radius 6.
            canvas.drawCircle(unit * i + width / 3, height / 40, unit / 3, fillPaint);
        }

        for (int i = 0; i <= 13; i++) {
            // Second part of row 1, starting 17 units right of width/3 (666 for width 1080) and
            // running 14 dots to 900; the stretch between 450 and 666 stays empty.
            canvas.drawCircle(unit * i + (unit * 17 + width / 3), height / 40, unit / 3, fillPaint);
        }

        for (int i = 0; i <= 30; i++) {
            // Row 2 at y = height/25 (76 for height 1920, truncated from 76.8): 31 dots from
            // width/3 to width/3 + 30 units, 360 to 900 for width 1080, spanning the empty stretch
            // of row 1.
            canvas.drawCircle(unit * i + width / 3, height / 25, unit / 3, fillPaint);
        }

        for (int i = 0; i <= 13; i++) {
            // Row 3 at y = height/20 (96 for 1920): 14 dots whose start is a helper result
            // computed from unit and width/3.
            canvas.drawCircle(unit * i + androidx.activity.DrawMath.scaleAndAdd(unit, 3, 2, width / 3), height / 20, unit / 3, fillPaint);
        }

        for (int i = 0; i <= 3; i++) {
            // Last four dots of row 3, starting at the same x as the second part of row 1.
            canvas.drawCircle(unit * i + (unit * 17 + width / 3), height / 20, unit / 3, fillPaint);
        }

        // Single dots one row lower, at y = height/20 + height/60 (96 + 32 = 128 for 1920).
        canvas.drawCircle(androidx.activity.DrawMath.multiplyAndAdd(unit, 2, width / 3, unit), height / 20 + height / 60, unit / 3, fillPaint);
        canvas.drawCircle(unit * 10 + width / 3, height / 20 + height / 60, unit / 3, fillPaint);

        // At x = width/3 + 14 units and + 20 units, 612 and 720 for width 1080.
        canvas.drawCircle(unit * 14 + width / 3, height / 20 + height / 60, unit / 3, fillPaint);
        canvas.drawCircle(unit * 20 + width / 3, height / 20 + height / 60, unit / 3, fillPaint);

        canvas.drawCircle(unit * 20 + width / 3, height / 20 + height / 60, unit / 3, fillPaint);


        // First of four traces leaving the right edge: each starts at x = width near height/5,
        // then bends left and down in steps to y about three quarters down. Each start is one unit
        // higher than the last (height/5 minus 0, 1, 2 and 3 units), and each end dot lies one
        // unit further left.
        path.moveTo(width, height / 5);
        // Nested call: Java evaluates the inner call first, so its result, the x for the height/2
        // point, exists before the outer call runs. The outer result then gets unit*4 added before
        // it is used.
        float x = unit * 4 + PolarMath.lineToThenMinusQuotient(path,
                PolarMath.lineToThenMinusQuotient(path, width - width / 4, height / 3, width, 4, width),
                height / 2, width, 4, width);
        // The following calls chain x: each helper result plus a growing offset (4, then 8 units)
        // is passed on as the x of the next call.
        x = unit * 4 + PolarMath.lineToThenMinusQuotient(path, x, height / 2 + height / 40, width, 4, width);
        x = unit * 8 + PolarMath.lineToThenMinusQuotient(path, x, height * 3 / 5 + height / 30, width, 4, width);
        x = unit * 8 + PolarMath.lineToThenMinusQuotient(path, x, height * 3 / 5 + height / 15, width, 4, width);
        // Final point at y = height*3/4 + height/15 (1440 + 128 = 1568 for height 1920); the end
        // dot is drawn at the same y.
        path.lineTo(x, height * 3 / 4 + height / 15);
        // Drawn before the reset that follows the dot, so this drawPath holds only this trace's
        // points.
        canvas.drawPath(path, strokePaint);

        // End dot placed by its own formula, width - width/4 + 8 units (810 + 144 = 954 for width
        // 1080), not from x, so a change to the trace's offsets must be mirrored here.
        canvas.drawCircle(unit * 8 + (width - width / 4), height * 3 / 4 + height / 15, unit / 3, fillPaint);
        // Reset so the next trace's moveTo starts in an empty path.
        path.reset();

        // Second trace, one unit higher at the start and one unit further left at the height/3
        // bend.
        path.moveTo(width, height / 5 - unit);
        path.lineTo(width - width / 4 - unit, height / 3);
        // From here on each step adds one unit less than the first trace did (3 and 7 instead of 4
        // and 8).
        x = unit * 3 + PolarMath.lineToThenMinusQuotient(path, width - width / 4 - unit, height / 2, width, 4, width);
        x = unit * 3 + PolarMath.lineToThenMinusQuotient(path, x, height / 2 + height / 40, width, 4, width);
        x = unit * 7 + PolarMath.lineToThenMinusQuotient(path, x, height * 3 / 5 + height / 30, width, 4, width);
        x = unit * 7 + PolarMath.lineToThenMinusQuotient(path, x, height * 3 / 5 + height / 15, width, 4, width);
        path.lineTo(x, height * 3 / 4 + height / 15);
        canvas.drawPath(path, strokePaint);

        canvas.drawCircle(unit * 7 + (width - width / 4), height * 3 / 4 + height / 15, unit / 3, fillPaint);
        path.reset();

        // Third trace, two units higher; the x returned by the inner helper is moved a further two
        // units left before it is passed to the outer call.
        path.moveTo(width, height / 5 - unit * 2);
        x = unit * 2 + PolarMath.lineToThenMinusQuotient(path,
                PolarMath.lineToThenMinusQuotient(path, width - width / 4 - unit * 2, height / 3, width, 4, width) - unit * 2,
                height / 2, width, 4, width);
        x = unit * 2 + PolarMath.lineToThenMinusQuotient(path, x, height / 2 + height / 40, width, 4, width);
        x = unit * 6 + PolarMath.lineToThenMinusQuotient(path, x, height * 3 / 5 + height / 30, width, 4, width);
        x = unit * 6 + PolarMath.lineToThenMinusQuotient(path, x, height * 3 / 5 + height / 15, width, 4, width);
        path.lineTo(x, height * 3 / 4 + height / 15);
        canvas.drawPath(path, strokePaint);

        canvas.drawCircle(unit * 6 + (width - width / 4), height * 3 / 4 + height / 15, unit / 3, fillPaint);
        path.reset();

        // Fourth trace, three units higher. Here the helper result minus three units becomes the x
        // of a lineTo at height/2, and the next point is written directly at width - width/4 +
        // unit.
        path.moveTo(width, height / 5 - unit * 3);
        path.lineTo(PolarMath.lineToThenMinusQuotient(path, width - width / 4 - unit * 3, height / 3, width, 4, width) - unit * 3, height / 2);
        path.lineTo(width - width / 4 + unit, height / 2 + height / 40);
        x = unit * 5 + PolarMath.lineToThenMinusQuotient(path, width - width / 4 + unit, height * 3 / 5 + height / 30, width, 4, width);
        x = unit * 5 + PolarMath.lineToThenMinusQuotient(path, x, height * 3 / 5 + height / 15, width, 4, width);
        path.lineTo(x, height * 3 / 4 + height / 15);
        canvas.drawPath(path, strokePaint);

        // End dot five units right of width - width/4, 900 for width 1080.
        canvas.drawCircle(unit * 5 + (width - width / 4), height * 3 / 4 + height / 15, unit / 3, fillPaint);
        path.reset();

        //COLMNA DX FINE


        path.moveTo(width / 5, 0.0F);
        // Bold trace near x = width/5 (216 for width 1080) running from the top edge to the
        // bottom: down to height/5, diagonally 5 units right, down to 2/5 of the height,
        // diagonally another 5 units right, down to 70%, across to width/8 at 90% and down to y =
        // height.
        path.lineTo(width / 5, height / 5);
        path.lineTo(width / 5, height / 5);
        path.lineTo(unit * 5 + width / 5, height / 5 + height / 15);
        path.lineTo(unit * 5 + width / 5, height * 2 / 5);
        path.lineTo(unit * 5 + width / 5, height * 2 / 5);
        path.lineTo(unit * 10 + width / 5, height * 2 / 5 + height / 15);
        // height*70/100 multiplies before dividing, so for height 1920 it gives 1344 without
        // truncating the fraction early.
        path.lineTo(unit * 10 + width / 5, height * 70 / 100);
        path.lineTo(width / 8, height * 90 / 100);
        path.lineTo(width / 8, height);
        // Drawn bold; the thin copies that follow run beside it one unit apart.
        canvas.drawPath(path, boldStrokePaint);
        path.reset();

        // Copy one unit to the right of the bold trace. No drawPath or reset follows its points;
        // the canvas, path and thin paint are next handed to CurveMath.drawThenDivide, whose
        // result is the following copy's starting x.
        path.moveTo(width / 5 + unit, 0.0F);
        path.lineTo(PolarMath.lineToThenQuotientPlus(path, width / 5 + unit, height / 5, width, 5, unit), height / 5);
        path.lineTo(androidx.activity.DrawMath.multiplyAndAdd(unit, 5, width / 5, unit), height / 5 + height / 15);
        path.lineTo(androidx.activity.DrawMath.multiplyAndAdd(unit, 5, width / 5, unit), height * 2 / 5);
        path.lineTo(androidx.activity.DrawMath.multiplyAndAdd(unit, 5, width / 5, unit), height * 2 / 5);
        path.lineTo(androidx.activity.DrawMath.multiplyAndAdd(unit, 10, width / 5, unit), height * 2 / 5 + height / 15);
        path.lineTo(PolarMath.lineToThenQuotientPlus(path,
                PolarMath.lineToThenQuotientPlus(path, androidx.activity.DrawMath.multiplyAndAdd(unit, 10, width / 5, unit), height * 70 / 100, width, 8, unit),
                height * 90 / 100, width, 8, unit), height);

        // Copy two units right. Each copy from here to the unit*8 one repeats the bold trace's
        // points shifted right by a fixed number of units, with its moveTo x taken from a helper
        // given the canvas, path, a paint, width and 5.
        path.moveTo(unit * 2 + CurveMath.drawThenDivide(canvas, path, strokePaint, width, 5), 0.0F);
        path.lineTo(unit * 2 + width / 5, height / 5);
        path.lineTo(unit * 2 + width / 5, height / 5);
        path.lineTo(unit * 2 + (unit * 5 + width / 5), height / 5 + height / 15);
        path.lineTo(unit * 2 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 2 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 2 + (unit * 10 + width / 5), height * 2 / 5 + height / 15);
        path.lineTo(unit * 2 + (unit * 10 + width / 5), height * 70 / 100);
        path.lineTo(unit * 2 + width / 8, height * 90 / 100);
        path.lineTo(unit * 2 + width / 8, height);

        path.moveTo(unit * 3 + CurveMath.drawThenDivide(canvas, path, strokePaint, width, 5), 0.0F);
        path.lineTo(unit * 3 + width / 5, height / 5);
        path.lineTo(unit * 3 + width / 5, height / 5);
        path.lineTo(unit * 3 + (unit * 5 + width / 5), height / 5 + height / 15);
        path.lineTo(unit * 3 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 3 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 3 + (unit * 10 + width / 5), height * 2 / 5 + height / 15);
        path.lineTo(unit * 3 + (unit * 10 + width / 5), height * 70 / 100);
        path.lineTo(unit * 3 + width / 8, height * 90 / 100);
        path.lineTo(unit * 3 + width / 8, height);

        // Copy four units right; for width 1080 its lower points sit at width/8 + 72 = 207.
        path.moveTo(unit * 4 + CurveMath.drawThenDivide(canvas, path, strokePaint, width, 5), 0.0F);
        path.lineTo(unit * 4 + width / 5, height / 5);
        path.lineTo(unit * 4 + width / 5, height / 5);
        path.lineTo(unit * 4 + (unit * 5 + width / 5), height / 5 + height / 15);
        path.lineTo(unit * 4 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 4 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 4 + (unit * 10 + width / 5), height * 2 / 5 + height / 15);
        path.lineTo(unit * 4 + (unit * 10 + width / 5), height * 70 / 100);
        path.lineTo(unit * 4 + width / 8, height * 90 / 100);
        path.lineTo(unit * 4 + width / 8, height);

        path.moveTo(unit * 5 + CurveMath.drawThenDivide(canvas, path, strokePaint, width, 5), 0.0F);
        path.lineTo(unit * 5 + width / 5, height / 5);
        path.lineTo(unit * 5 + width / 5, height / 5);
        path.lineTo(unit * 5 + (unit * 5 + width / 5), height / 5 + height / 15);
        path.lineTo(unit * 5 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 5 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 5 + (unit * 10 + width / 5), height * 2 / 5 + height / 15);
        path.lineTo(unit * 5 + (unit * 10 + width / 5), height * 70 / 100);
        path.lineTo(unit * 5 + width / 8, height * 90 / 100);
        path.lineTo(unit * 5 + width / 8, height);

        // Copy six units right; the same nine points as the bold trace, each moved 108 px for
        // width 1080.
        path.moveTo(unit * 6 + CurveMath.drawThenDivide(canvas, path, strokePaint, width, 5), 0.0F);
        path.lineTo(unit * 6 + width / 5, height / 5);
        path.lineTo(unit * 6 + width / 5, height / 5);
        path.lineTo(unit * 6 + (unit * 5 + width / 5), height / 5 + height / 15);
        path.lineTo(unit * 6 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 6 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 6 + (unit * 10 + width / 5), height * 2 / 5 + height / 15);
        path.lineTo(unit * 6 + (unit * 10 + width / 5), height * 70 / 100);
        path.lineTo(unit * 6 + width / 8, height * 90 / 100);
        path.lineTo(unit * 6 + width / 8, height);

        path.moveTo(unit * 7 + CurveMath.drawThenDivide(canvas, path, strokePaint, width, 5), 0.0F);
        path.lineTo(unit * 7 + width / 5, height / 5);
        path.lineTo(unit * 7 + width / 5, height / 5);
        path.lineTo(unit * 7 + (unit * 5 + width / 5), height / 5 + height / 15);
        path.lineTo(unit * 7 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 7 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 7 + (unit * 10 + width / 5), height * 2 / 5 + height / 15);
        path.lineTo(unit * 7 + (unit * 10 + width / 5), height * 70 / 100);
        path.lineTo(unit * 7 + width / 8, height * 90 / 100);
        path.lineTo(unit * 7 + width / 8, height);

        // Copy eight units right; its helper call receives the bold paint, unlike the calls for
        // its neighbours.
        path.moveTo(unit * 8 + CurveMath.drawThenDivide(canvas, path, boldStrokePaint, width, 5), 0.0F);
        path.lineTo(unit * 8 + width / 5, height / 5);
        path.lineTo(unit * 8 + width / 5, height / 5);
        path.lineTo(unit * 8 + (unit * 5 + width / 5), height / 5 + height / 15);
        path.lineTo(unit * 8 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 8 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 8 + (unit * 10 + width / 5), height * 2 / 5 + height / 15);
        path.lineTo(unit * 8 + (unit * 10 + width / 5), height * 70 / 100);
        path.lineTo(unit * 8 + width / 8, height * 90 / 100);
        path.lineTo(unit * 8 + width / 8, height);

        // Copies now move left of width/5 and follow another shape: down to height/5, out right,
        // down to height/3, back left, down to height/2 + height/12, then to the left edge at x =
        // 0 near 70% of the height. Shifts alternate between whole units written out and values
        // from PolarMath.minusScaled with factors 5, 7, 9, 11 and 13 over 2.
        path.moveTo(CurveMath.drawThenDivide(canvas, path, strokePaint, width, 5) - unit * 2, 0.0F);
        path.lineTo(width / 5 - unit * 2, height / 5);
        path.lineTo(width / 5 - unit * 2, height / 5);
        path.lineTo(unit * 3 + width / 5, height / 5 + height / 15);
        path.lineTo(unit * 3 + width / 5, height / 3);
        path.lineTo(width / 5 - unit * 2, height / 3 + height / 12);
        path.lineTo(width / 5 - unit * 2, height / 2 + height / 12);
        // The y of this last point comes from a helper that is also given the path and the values
        // unit*3 and height*7/10; by Java's evaluation order it runs before this lineTo.
        path.lineTo(0.0F, androidx.activity.DrawMath.lineToAndScale(path, unit * 3, height * 7 / 10, height, 7, 10));

        path.moveTo(PolarMath.minusScaled(unit, 5, 2, CurveMath.drawThenDivide(canvas, path, strokePaint, width, 5)), 0.0F);
        path.lineTo(PolarMath.minusScaled(unit, 5, 2, width / 5), height / 5);
        path.lineTo(PolarMath.minusScaled(unit, 5, 2, width / 5), height / 5);
        path.lineTo(androidx.activity.DrawMath.scaleAndAdd(unit, 5, 2, width / 5), height / 5 + height / 15);
        path.lineTo(androidx.activity.DrawMath.scaleAndAdd(unit, 5, 2, width / 5), height / 3);
        path.lineTo(PolarMath.minusScaled(unit, 5, 2, width / 5), height / 3 + height / 12);
        path.lineTo(PolarMath.minusScaled(unit, 5, 2, width / 5), height / 2 + height / 12);
        path.lineTo(0.0F, androidx.activity.DrawMath.lineToAndScale(path, unit * 3 - unit / 4, height * 7 / 10 - unit / 2, height, 7, 10) - unit / 2);

        path.moveTo(CurveMath.drawThenDivide(canvas, path, strokePaint, width, 5) - unit * 3, 0.0F);
        path.lineTo(width / 5 - unit * 3, height / 5);
        path.lineTo(width / 5 - unit * 3, height / 5);
        path.lineTo(unit * 2 + width / 5, height / 5 + height / 15);
        path.lineTo(unit * 2 + width / 5, height / 3);
        path.lineTo(width / 5 - unit * 3, height / 3 + height / 12);
        path.lineTo(width / 5 - unit * 3, height / 2 + height / 12);
        // Here the step before the left edge is written out: (unit*3 - unit/2, a helper value),
        // then (0, height*7/10 - unit), which is 1344 - 18 = 1326 for height 1920.
        path.lineTo(unit * 3 - unit / 2, CurveMath.scaledMinus(height, 7, 10, unit));
        path.lineTo(0.0F, height * 7 / 10 - unit);

        path.moveTo(PolarMath.minusScaled(unit, 7, 2, CurveMath.drawThenDivide(canvas, path, strokePaint, width, 5)), 0.0F);
        path.lineTo(PolarMath.minusScaled(unit, 7, 2, width / 5), height / 5);
        path.lineTo(PolarMath.minusScaled(unit, 7, 2, width / 5), height / 5);
        path.lineTo(androidx.activity.DrawMath.scaleAndAdd(unit, 3, 2, width / 5), height / 5 + height / 15);
        path.lineTo(androidx.activity.DrawMath.scaleAndAdd(unit, 3, 2, width / 5), height / 3);
        path.lineTo(PolarMath.minusScaled(unit, 7, 2, width / 5), height / 3 + height / 12);
        path.lineTo(PolarMath.minusScaled(unit, 7, 2, width / 5), height / 2 + height / 12);
        path.lineTo(0.0F, PolarMath.minusScaled(unit, 3, 2,
                androidx.activity.DrawMath.lineToAndScale(path, PolarMath.minusScaled(unit, 3, 4, unit * 3),
                        PolarMath.minusScaled(unit, 3, 2, height * 7 / 10), height, 7, 10)));

        // x for the height/3 bend comes from two chained lineToThenQuotientPlus calls, the first
        // result feeding the second.
        path.moveTo(CurveMath.drawThenDivide(canvas, path, strokePaint, width, 5) - unit * 4, 0.0F);
        path.lineTo(width / 5 - unit * 4, height / 5);
        x = PolarMath.lineToThenQuotientPlus(path, width / 5 - unit * 4, height / 5, width, 5, unit);
        path.lineTo(PolarMath.lineToThenQuotientPlus(path, x, height / 5 + height / 15, width, 5, unit), height / 3);
        path.lineTo(width / 5 - unit * 4, height / 3 + height / 12);
        path.lineTo(width / 5 - unit * 4, height / 2 + height / 12);
        path.lineTo(0.0F, androidx.activity.DrawMath.lineToAndScale(path, unit * 3 - unit, height * 7 / 10 - unit * 2, height, 7, 10) - unit * 2);

        path.moveTo(PolarMath.minusScaled(unit, 9, 2, CurveMath.drawThenDivide(canvas, path, strokePaint, width, 5)), 0.0F);
        path.lineTo(PolarMath.minusScaled(unit, 9, 2, width / 5), height / 5);
        path.lineTo(PolarMath.minusScaled(unit, 9, 2, width / 5), height / 5);
        path.lineTo(unit / 2 + width / 5, height / 5 + height / 15);
        path.lineTo(unit / 2 + width / 5, height / 3);
        path.lineTo(PolarMath.minusScaled(unit, 9, 2, width / 5), height / 3 + height / 12);
        path.lineTo(PolarMath.minusScaled(unit, 9, 2, width / 5), height / 2 + height / 12);
        path.lineTo(0.0F, PolarMath.minusScaled(unit, 5, 2,
                androidx.activity.DrawMath.lineToAndScale(path, PolarMath.minusScaled(unit, 4, 3, unit * 3),
                        PolarMath.minusScaled(unit, 5, 2, height * 7 / 10), height, 7, 10)));

        // This copy starts lower, at height/12 (160 for 1920) instead of the top edge, and
        // receives a dot at that start after drawing.
        path.moveTo(PolarMath.minusScaled(unit, 11, 2, CurveMath.drawThenDivide(canvas, path, strokePaint, width, 5)), height / 12);
        path.lineTo(PolarMath.minusScaled(unit, 11, 2, width / 5), height / 5);
        path.lineTo(PolarMath.minusScaled(unit, 11, 2, width / 5), height / 5);
        path.lineTo(width / 5 - unit / 2, height / 5 + height / 15);
        path.lineTo(width / 5 - unit / 2, height / 3);
        path.lineTo(PolarMath.minusScaled(unit, 11, 2, width / 5), height / 3 + height / 12);
        path.lineTo(PolarMath.minusScaled(unit, 11, 2, width / 5), height / 2 + height / 12);
        path.lineTo(0.0F, PolarMath.minusScaled(unit, 7, 2,
                androidx.activity.DrawMath.lineToAndScale(path, PolarMath.minusScaled(unit, 3, 4, unit * 2),
                        PolarMath.minusScaled(unit, 7, 2, height * 7 / 10), height, 7, 10)));
        // Draws the collected traces with the thin paint, then places the start dot.
        canvas.drawPath(path, strokePaint);

        // Start dot at the same point the moveTo above used.
        canvas.drawCircle(PolarMath.minusScaled(unit, 11, 2, width / 5), height / 12, unit / 3, fillPaint);
        path.reset();

        path.moveTo(PolarMath.minusScaled(unit, 11, 2, width / 5), height / 12);
        path.lineTo(PolarMath.minusScaled(unit, 11, 2, width / 5), height / 5);
        path.lineTo(PolarMath.minusScaled(unit, 11, 2, width / 5), height / 5);
        path.lineTo(width / 5 - unit / 2, height / 5 + height / 15);
        path.lineTo(width / 5 - unit / 2, height / 3);
        path.lineTo(PolarMath.minusScaled(unit, 11, 2, width / 5), height / 3 + height / 12);
        path.lineTo(PolarMath.minusScaled(unit, 11, 2, width / 5), height / 2 + height / 12);
        path.lineTo(0.0F, PolarMath.minusScaled(unit, 7, 2,
                androidx.activity.DrawMath.lineToAndScale(path, PolarMath.minusScaled(unit, 3, 4, unit * 2),
                        PolarMath.minusScaled(unit, 7, 2, height * 7 / 10), height, 7, 10)));
        canvas.drawPath(path, strokePaint);

        canvas.drawCircle(PolarMath.minusScaled(unit, 11, 2, width / 5), height / 12, unit / 3, fillPaint);
        path.reset();

        // From here each trace starts lower (height/11, /10, /9, /8, that is 174, 192, 213, 240
        // for 1920) and further left of width/5, and each is drawn on its own with a dot at its
        // start point.
        path.moveTo(width / 5 - unit * 6, height / 11);
        path.lineTo(width / 5 - unit * 6, height / 5);
        x = PolarMath.lineToThenQuotientMinus(path, width / 5 - unit * 6, height / 5, width, 5, unit);
        path.lineTo(PolarMath.lineToThenQuotientMinus(path, x, height / 5 + height / 15, width, 5, unit), height / 3);
        path.lineTo(width / 5 - unit * 6, height / 3 + height / 12);
        path.lineTo(width / 5 - unit * 6, height / 2 + height / 12);
        path.lineTo(0.0F, androidx.activity.DrawMath.lineToAndScale(path, unit * 2 - unit, height * 7 / 10 - unit * 4, height, 7, 10) - unit * 4);
        canvas.drawPath(path, strokePaint);

        // Start dot; for width 1080 and height 1920 it sits at x = 216 - 108 = 108, y = 174.
        canvas.drawCircle(width / 5 - unit * 6, height / 11, unit / 3, fillPaint);
        path.reset();

        path.moveTo(PolarMath.minusScaled(unit, 13, 2, width / 5), height / 10);
        path.lineTo(PolarMath.minusScaled(unit, 13, 2, width / 5), height / 5);
        path.lineTo(PolarMath.minusScaled(unit, 13, 2, width / 5), height / 5);
        path.lineTo(PolarMath.minusScaled(unit, 3, 2, width / 5), height / 5 + height / 15);
        path.lineTo(PolarMath.minusScaled(unit, 3, 2, width / 5), height / 3);
        path.lineTo(PolarMath.minusScaled(unit, 13, 2, width / 5), height / 3 + height / 12);
        path.lineTo(0.0F, PolarMath.minusScaled(unit, 9, 2,
                androidx.activity.DrawMath.lineToAndScale(path,
                        PolarMath.lineToThenMinusQuotient(path, PolarMath.minusScaled(unit, 13, 2, width / 5), height / 2 + height / 12, unit, 4, unit),
                        PolarMath.minusScaled(unit, 9, 2, height * 7 / 10), height, 7, 10)));
        canvas.drawPath(path, strokePaint);

        canvas.drawCircle(PolarMath.minusScaled(unit, 13, 2, width / 5), height / 10, unit / 3, fillPaint);
        path.reset();

        path.moveTo(width / 5 - unit * 7, height / 9);
        path.lineTo(width / 5 - unit * 7, height / 5);
        path.lineTo(width / 5 - unit * 7, height / 5);
        path.lineTo(width / 5 - unit * 2, height / 5 + height / 15);
        path.lineTo(width / 5 - unit * 2, height / 3);
        path.lineTo(width / 5 - unit * 7, height / 3 + height / 12);
        // x for the point before the left edge comes from a helper given this trace's height/2 +
        // height/12 point.
        x = PolarMath.lineToThenMinusQuotient(path, width / 5 - unit * 7, height / 2 + height / 12, unit, 2, unit);
        path.lineTo(0.0F, androidx.activity.DrawMath.lineToAndScale(path, x, height * 7 / 10 - unit * 5, height, 7, 10) - unit * 5);
        canvas.drawPath(path, strokePaint);

        canvas.drawCircle(width / 5 - unit * 7, height / 9, unit / 3, fillPaint);
        path.reset();

        // Outermost trace of the group, 8 units left of width/5 (72 for width 1080), drawn bold
        // like the innermost one.
        path.moveTo(width / 5 - unit * 8, height / 8);
        path.lineTo(width / 5 - unit * 8, height / 5);
        path.lineTo(width / 5 - unit * 8, height / 5);
        path.lineTo(width / 5 - unit * 3, height / 5 + height / 15);
        path.lineTo(width / 5 - unit * 3, height / 3);
        path.lineTo(width / 5 - unit * 8, height / 3 + height / 12);
        // Two nested helper calls supply the last y; the inner one, given the point (width/5 - 8
        // units, height/2 + height/12), runs first.
        path.lineTo(0.0F, androidx.activity.DrawMath.lineToAndScale(path, 0.0F,
                androidx.activity.DrawMath.lineToAndScale(path, width / 5 - unit * 8, height / 2 + height / 12, height, 7, 10) - unit * 6,
                height, 7, 10) - unit * 6);
        canvas.drawPath(path, boldStrokePaint);

        // No reset follows this dot, so the next statement's helper receives the path still
        // holding this trace.
        canvas.drawCircle(width / 5 - unit * 8, height / 8, unit / 3, fillPaint);

        //COLMNA SX FINE


        path.moveTo(0.0F, CurveMath.resetThenScale(path, height, 2, 5));
        // First horizontal band: from the left edge near height*2/5 (768 for 1920), down to
        // height*3/5 (1152), back up to height/2 and out to the right edge at height*2/5 +
        // height/15 (896). The moveTo y is a helper result given the path, height, 2 and 5.
        path.lineTo(unit * 3, height * 2 / 5);
        x = androidx.activity.DrawMath.lineToAndScale(path, width / 3, height * 3 / 5, width, 2, 3);
        x = PolarMath.lineToThenMinusQuotient(path, x, height * 3 / 5, width, 4, width);
        path.lineTo(androidx.activity.DrawMath.lineToAndSubtract(path, x, height / 2, unit, 3, width), height / 2);
        path.lineTo(width, height * 2 / 5 + height / 15);
        // Bold; the next five bands follow it, offset by multiples of step above and below.
        canvas.drawPath(path, boldStrokePaint);
        path.reset();

        // Band one step lower: each y is the bold band's y plus step (768 + 19 = 787 at the start
        // for height 1920). Its start point comes from a helper given 0 and that y, which runs
        // before this lineTo.
        path.lineTo(CurveMath.moveToThenScale(path, 0.0F, height * 2 / 5 + step, unit, 5, 2), androidx.activity.DrawMath.scaleAndAdd(height, 2, 5, step));
        // bendX is an int because the helper's result is assigned to it; half a unit is added to
        // it before the next call uses it.
        int bendX = androidx.activity.DrawMath.lineToAndScale(path, width / 3 - unit / 2, androidx.activity.DrawMath.scaleAndAdd(height, 3, 5, step), width, 2, 3);
        bendX = PolarMath.lineToThenMinusQuotient(path, unit / 2 + bendX, androidx.activity.DrawMath.scaleAndAdd(height, 3, 5, step), width, 4, width);
        path.lineTo(androidx.activity.DrawMath.lineToAndSubtract(path, unit / 2 + bendX, height / 2 + step, unit, 3, width), height / 2 + step);
        path.lineTo(width, height * 2 / 5 + height / 15 + step);
        canvas.drawPath(path, strokePaint);
        path.reset();

        // Band lower again, its y values taken from DrawMath.scaleAndAdd over step with factors 3
        // and 2.
        path.moveTo(0.0F, androidx.activity.DrawMath.scaleAndAdd(step, 3, 2, height * 2 / 5));
        path.lineTo(PolarMath.lineToThenQuotientMinus(path, unit * 2, androidx.activity.DrawMath.scaleAndAdd(step, 3, 2, height * 2 / 5), width, 3, unit),
                androidx.activity.DrawMath.scaleAndAdd(step, 3, 2, height * 3 / 5));
        path.lineTo(width * 2 / 3 + unit, androidx.activity.DrawMath.scaleAndAdd(step, 3, 2, height * 3 / 5));
        path.lineTo(androidx.activity.DrawMath.lineToAndSubtract(path, width - width / 4 + unit, androidx.activity.DrawMath.scaleAndAdd(step, 3, 2, height / 2), unit, 3, width),
                androidx.activity.DrawMath.scaleAndAdd(step, 3, 2, height / 2));
        path.lineTo(width, androidx.activity.DrawMath.scaleAndAdd(step, 3, 2, height * 2 / 5 + height / 15));
        canvas.drawPath(path, strokePaint);
        path.reset();

        // Bands now go above the bold one: this one starts half a step up, height*2/5 - step/2,
        // 759 for height 1920 since 19/2 truncates to 9.
        path.lineTo(CurveMath.moveToThenScale(path, 0.0F, height * 2 / 5 - step / 2, unit, 7, 2), height * 2 / 5 - step / 2);
        path.lineTo(PolarMath.lineToThenMinusQuotient(path,
                androidx.activity.DrawMath.lineToAndScale(path, unit / 2 + width / 3, height * 3 / 5 - step / 2, width, 2, 3) - unit / 2,
                height * 3 / 5 - step / 2, width, 4, width) - unit / 2, height / 2 - step / 2);
        // width - unit*7/2 multiplies first: 18*7/2 = 63, so x = 1017 for width 1080.
        path.lineTo(width - unit * 7 / 2, height / 2 - step / 2);
        path.lineTo(width, height * 2 / 5 + height / 15 - step);
        canvas.drawPath(path, strokePaint);
        path.reset();

        // One full step up: starts at (0, height*2/5 - step), 749 for height 1920.
        path.moveTo(0.0F, height * 2 / 5 - step);
        path.lineTo(PolarMath.lineToThenQuotientPlus(path, unit * 4, CurveMath.scaledMinus(height, 2, 5, step), width, 3, unit),
                CurveMath.scaledMinus(height, 3, 5, step));
        x = PolarMath.lineToThenMinusQuotient(path, width * 2 / 3 - unit, CurveMath.scaledMinus(height, 3, 5, step), width, 4, width) - unit / 2;
        path.lineTo(androidx.activity.DrawMath.lineToAndSubtract(path, x, height / 2 - step, unit, 4, width), height / 2 - step);
        path.lineTo(width, PolarMath.minusScaled(step, 3, 2, height * 2 / 5 + height / 15));
        canvas.drawPath(path, strokePaint);
        path.reset();

        path.lineTo(CurveMath.moveToThenScale(path, 0.0F, PolarMath.minusScaled(step, 3, 2, height * 2 / 5), unit, 9, 2),
                PolarMath.minusScaled(step, 3, 2, height * 2 / 5));
        path.lineTo(PolarMath.minusScaled(unit, 3, 2,
                androidx.activity.DrawMath.lineToAndScale(path, androidx.activity.DrawMath.scaleAndAdd(unit, 3, 2, width / 3),
                        PolarMath.minusScaled(step, 3, 2, height * 3 / 5), width, 2, 3)),
                PolarMath.minusScaled(step, 3, 2, height * 3 / 5));
        path.lineTo(width - width / 4 - unit, PolarMath.minusScaled(step, 3, 2, height / 2));
        // width - unit*9/2: 18*9/2 = 81, so x = 999 for width 1080.
        path.lineTo(width - unit * 9 / 2, PolarMath.minusScaled(step, 3, 2, height / 2));
        path.lineTo(width, PolarMath.minusScaled(step, 5, 2, height * 2 / 5 + height / 15));
        canvas.drawPath(path, strokePaint);
        path.reset();

        // Two steps up (768 - 38 = 730 for height 1920); the first segment runs level to 5 units
        // in.
        path.moveTo(0.0F, height * 2 / 5 - step * 2);
        path.lineTo(unit * 5, height * 2 / 5 - step * 2);
        // The innermost call runs first: its point at height*3/5 - 2 steps is handled before the
        // outer helpers compute the x for the height/2 - 2 steps point.
        path.lineTo(androidx.activity.DrawMath.lineToAndSubtract(path,
                PolarMath.minusScaled(unit, 3, 2,
                        PolarMath.lineToThenMinusQuotient(path,
                                androidx.activity.DrawMath.lineToAndScale(path, unit * 2 + width / 3, height * 3 / 5 - step * 2, width, 2, 3) - unit * 2,
                                height * 3 / 5 - step * 2, width, 4, width)),
                height / 2 - step * 2, unit, 5, width), height / 2 - step * 2);
        path.lineTo(width, PolarMath.minusScaled(step, 7, 2, height * 2 / 5 + height / 15));
        canvas.drawPath(path, strokePaint);
        path.reset();

        // Traces rising from the bottom edge, each ending in a dot
        path.lineTo(unit * 5 + androidx.activity.DrawMath.lineToAndScale(path,
                unit * 5 + androidx.activity.DrawMath.lineToAndScale(path, CurveMath.moveToThenScale(path, width * 3 / 5, height, width, 3, 5),
                        height - height / 6, width, 3, 5),
                height - height / 5, width, 3, 5), height - height / 4);
        // End dot of the first rising trace at y = height - height/4 (1440 for height 1920); its x
        // is a helper result, given the canvas, path and thin paint, plus five units.
        canvas.drawCircle(unit * 5 + PolarMath.drawThenScale(canvas, path, strokePaint, width, 3, 5), height - height / 4, unit / 3, fillPaint);

        // startX and endX chain: each helper result, with half a unit added, becomes the x of the
        // next point, so this trace runs half a unit right of the first.
        int startX = CurveMath.resetThenScale(path, width, 3, 5);
        int endX = CurveMath.moveToThenScale(path, unit / 2 + startX, height, width, 3, 5);
        endX = unit * 5 + androidx.activity.DrawMath.lineToAndScale(path, unit / 2 + endX, height - height / 6, width, 3, 5);
        endX = unit * 5 + androidx.activity.DrawMath.lineToAndScale(path, unit / 2 + endX, height - height / 5, width, 3, 5);
        // The end y is a helper value from height, 4 and step; the dot below uses the same call,
        // so trace and dot meet.
        path.lineTo(unit / 2 + endX, CurveMath.minusQuotientMinus(height, 4, height, step));
        int dotX = unit * 5 + PolarMath.drawThenScale(canvas, path, strokePaint, width, 3, 5);
        canvas.drawCircle(unit / 2 + dotX, CurveMath.minusQuotientMinus(height, 4, height, step), unit / 3, fillPaint);
        path.reset();

        // Third rising trace, one unit right at the bottom edge, ending two steps above height -
        // height/4 (1440 - 38 = 1402 for 1920).
        path.moveTo(width * 3 / 5 + unit, height);
        path.lineTo(androidx.activity.DrawMath.multiplyAndAdd(unit, 5,
                androidx.activity.DrawMath.lineToAndScale(path,
                        androidx.activity.DrawMath.multiplyAndAdd(unit, 5, androidx.activity.DrawMath.lineToAndScale(path, width * 3 / 5 + unit, height - height / 6, width, 3, 5), unit),
                        height - height / 5, width, 3, 5), unit), height - height / 4 - step * 2);
        canvas.drawCircle(androidx.activity.DrawMath.multiplyAndAdd(unit, 5, PolarMath.drawThenScale(canvas, path, strokePaint, width, 3, 5), unit),
                height - height / 4 - step * 2, unit / 3, fillPaint);

        // From here each trace adds another half unit of x (scaleAndAdd with odd numerators, or
        // whole units written as unit*2, unit*3 ...) and ends one more step higher, from step*3 up
        // to step*10.
        x = androidx.activity.DrawMath.scaleAndAdd(unit, 3, 2, CurveMath.resetThenScale(path, width, 3, 5));
        path.lineTo(androidx.activity.DrawMath.scaleAndAdd(unit, 3, 2,
                unit * 5 + androidx.activity.DrawMath.lineToAndScale(path,
                        androidx.activity.DrawMath.scaleAndAdd(unit, 3, 2,
                                unit * 5 + androidx.activity.DrawMath.lineToAndScale(path,
                                        androidx.activity.DrawMath.scaleAndAdd(unit, 3, 2, CurveMath.moveToThenScale(path, x, height, width, 3, 5)),
                                        height - height / 6, width, 3, 5)),
                        height - height / 5, width, 3, 5)), height - height / 4 - step * 3);
        canvas.drawCircle(androidx.activity.DrawMath.scaleAndAdd(unit, 3, 2, unit * 5 + PolarMath.drawThenScale(canvas, path, strokePaint, width, 3, 5)),
                height - height / 4 - step * 3, unit / 3, fillPaint);

        x = unit * 2 + CurveMath.resetThenScale(path, width, 3, 5);
        path.lineTo(unit * 2 + (unit * 5 + androidx.activity.DrawMath.lineToAndScale(path,
                unit * 2 + (unit * 5 + androidx.activity.DrawMath.lineToAndScale(path, unit * 2 + CurveMath.moveToThenScale(path, x, height, width, 3, 5),
                        height - height / 6, width, 3, 5)), height - height / 5, width, 3, 5)), height - height / 4 - step * 4);
        canvas.drawCircle(unit * 2 + (unit * 5 + PolarMath.drawThenScale(canvas, path, strokePaint, width, 3, 5)),
                height - height / 4 - step * 4, unit / 3, fillPaint);

        x = androidx.activity.DrawMath.scaleAndAdd(unit, 5, 2, CurveMath.resetThenScale(path, width, 3, 5));
        path.lineTo(androidx.activity.DrawMath.scaleAndAdd(unit, 5, 2,
                unit * 5 + androidx.activity.DrawMath.lineToAndScale(path,
                        androidx.activity.DrawMath.scaleAndAdd(unit, 5, 2,
                                unit * 5 + androidx.activity.DrawMath.lineToAndScale(path,
                                        androidx.activity.DrawMath.scaleAndAdd(unit, 5, 2, CurveMath.moveToThenScale(path, x, height, width, 3, 5)),
                                        height - height / 6, width, 3, 5)),
                        height - height / 5, width, 3, 5)), height - height / 4 - step * 5);
        canvas.drawCircle(androidx.activity.DrawMath.scaleAndAdd(unit, 5, 2, unit * 5 + PolarMath.drawThenScale(canvas, path, strokePaint, width, 3, 5)),
                height - height / 4 - step * 5, unit / 3, fillPaint);

        x = unit * 3 + CurveMath.resetThenScale(path, width, 3, 5);
        path.lineTo(unit * 3 + (unit * 5 + androidx.activity.DrawMath.lineToAndScale(path,
                unit * 3 + (unit * 5 + androidx.activity.DrawMath.lineToAndScale(path, unit * 3 + CurveMath.moveToThenScale(path, x, height, width, 3, 5),
                        height - height / 6, width, 3, 5)), height - height / 5, width, 3, 5)), height - height / 4 - step * 6);
        canvas.drawCircle(unit * 3 + (unit * 5 + PolarMath.drawThenScale(canvas, path, strokePaint, width, 3, 5)),
                height - height / 4 - step * 6, unit / 3, fillPaint);

        x = androidx.activity.DrawMath.scaleAndAdd(unit, 7, 2, CurveMath.resetThenScale(path, width, 3, 5));
        path.lineTo(androidx.activity.DrawMath.scaleAndAdd(unit, 7, 2,
                unit * 5 + androidx.activity.DrawMath.lineToAndScale(path,
                        androidx.activity.DrawMath.scaleAndAdd(unit, 7, 2,
                                unit * 5 + androidx.activity.DrawMath.lineToAndScale(path,
                                        androidx.activity.DrawMath.scaleAndAdd(unit, 7, 2, CurveMath.moveToThenScale(path, x, height, width, 3, 5)),
                                        height - height / 6, width, 3, 5)),
                        height - height / 5, width, 3, 5)), height - height / 4 - step * 7);
        canvas.drawCircle(androidx.activity.DrawMath.scaleAndAdd(unit, 7, 2, unit * 5 + PolarMath.drawThenScale(canvas, path, strokePaint, width, 3, 5)),
                height - height / 4 - step * 7, unit / 3, fillPaint);

        x = unit * 4 + CurveMath.resetThenScale(path, width, 3, 5);
        path.lineTo(unit * 4 + (unit * 5 + androidx.activity.DrawMath.lineToAndScale(path,
                unit * 4 + (unit * 5 + androidx.activity.DrawMath.lineToAndScale(path, unit * 4 + CurveMath.moveToThenScale(path, x, height, width, 3, 5),
                        height - height / 6, width, 3, 5)), height - height / 5, width, 3, 5)), height - height / 4 - step * 8);
        canvas.drawCircle(unit * 4 + (unit * 5 + PolarMath.drawThenScale(canvas, path, strokePaint, width, 3, 5)),
                height - height / 4 - step * 8, unit / 3, fillPaint);

        x = androidx.activity.DrawMath.scaleAndAdd(unit, 9, 2, CurveMath.resetThenScale(path, width, 3, 5));
        path.lineTo(androidx.activity.DrawMath.scaleAndAdd(unit, 9, 2,
                unit * 5 + androidx.activity.DrawMath.lineToAndScale(path,
                        androidx.activity.DrawMath.scaleAndAdd(unit, 9, 2,
                                unit * 5 + androidx.activity.DrawMath.lineToAndScale(path,
                                        androidx.activity.DrawMath.scaleAndAdd(unit, 9, 2, CurveMath.moveToThenScale(path, x, height, width, 3, 5)),
                                        height - height / 6, width, 3, 5)),
                        height - height / 5, width, 3, 5)), height - height / 4 - step * 9);
        canvas.drawCircle(androidx.activity.DrawMath.scaleAndAdd(unit, 9, 2, unit * 5 + PolarMath.drawThenScale(canvas, path, strokePaint, width, 3, 5)),
                height - height / 4 - step * 9, unit / 3, fillPaint);

        x = unit * 5 + CurveMath.resetThenScale(path, width, 3, 5);
        path.lineTo(unit * 5 + (unit * 5 + androidx.activity.DrawMath.lineToAndScale(path,
                unit * 5 + (unit * 5 + androidx.activity.DrawMath.lineToAndScale(path, unit * 5 + CurveMath.moveToThenScale(path, x, height, width, 3, 5),
                        height - height / 6, width, 3, 5)), height - height / 5, width, 3, 5)), height - height / 4 - step * 10);
        // Last rising trace, its dot 10 steps above height - height/4, 1440 - 190 = 1250 for
        // height 1920; the path is reset right after.
        canvas.drawCircle(unit * 5 + (unit * 5 + PolarMath.drawThenScale(canvas, path, strokePaint, width, 3, 5)),
                height - height / 4 - step * 10, unit / 3, fillPaint);
        path.reset();

        // Trace from the bottom edge to the middle, stepping 5 units left at each of two
        // diagonals: for width 1080 and height 1920 it goes from (450, 1920) up to (450, 1600), to
        // (360, 1536), up, to (270, 1280) and up to (270, 960), where its dot is drawn.
        path.moveTo(width / 2 - unit * 5, height);
        path.lineTo(width / 2 - unit * 5, height - height / 6);
        path.lineTo(width / 2 - unit * 10, height - height / 5);
        path.lineTo(width / 2 - unit * 10, PolarMath.minusScaled(height, 29, 100, height));
        path.lineTo(width / 2 - unit * 15, height - height / 3);
        path.lineTo(width / 2 - unit * 15, height / 2);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width / 2 - unit * 15, height / 2, unit / 3, fillPaint);
        path.reset();

        path.moveTo(width / 2 - unit * 5, height);
        path.lineTo(width / 2 - unit * 5, height - height / 6);
        path.lineTo(width / 2 - unit * 10, height - height / 5);
        path.lineTo(width / 2 - unit * 10, PolarMath.minusScaled(height, 29, 100, height));
        path.lineTo(width / 2 - unit * 15, height - height / 3);
        path.lineTo(width / 2 - unit * 15, height / 2);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width / 2 - unit * 15, height / 2, unit / 3, fillPaint);
        path.reset();

        // Same shape two units further left, starting at x 414 for width 1080.
        path.moveTo(width / 2 - unit * 7, height);
        path.lineTo(width / 2 - unit * 7, height - height / 6);
        path.lineTo(width / 2 - unit * 12, height - height / 5);
        path.lineTo(width / 2 - unit * 12, PolarMath.minusScaled(height, 29, 100, height));
        path.lineTo(width / 2 - unit * 17, height - height / 3);
        path.lineTo(width / 2 - unit * 17, height / 2);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width / 2 - unit * 17, height / 2, unit / 3, fillPaint);
        path.reset();

        // Four units left of the first, starting at x 378.
        path.moveTo(width / 2 - unit * 9, height);
        path.lineTo(width / 2 - unit * 9, height - height / 6);
        path.lineTo(width / 2 - unit * 14, height - height / 5);
        path.lineTo(width / 2 - unit * 14, PolarMath.minusScaled(height, 29, 100, height));
        path.lineTo(width / 2 - unit * 19, height - height / 3);
        path.lineTo(width / 2 - unit * 19, height / 2);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width / 2 - unit * 19, height / 2, unit / 3, fillPaint);
        path.reset();

        // Two units right of the first, starting at x 486, its dot at width/2 - 13 units (306).
        path.moveTo(width / 2 - unit * 3, height);
        path.lineTo(width / 2 - unit * 3, height - height / 6);
        path.lineTo(width / 2 - unit * 8, height - height / 5);
        path.lineTo(width / 2 - unit * 8, PolarMath.minusScaled(height, 29, 100, height));
        path.lineTo(width / 2 - unit * 13, height - height / 3);
        path.lineTo(width / 2 - unit * 13, height / 2);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width / 2 - unit * 13, height / 2, unit / 3, fillPaint);
        path.reset();

        // Traces coming down from the top right corner
        path.moveTo(width - unit * 2, 0.0F);
        // Fixed lead-in of the top-right group: from two units left of the corner on the top edge
        // to (width - unit, 2 steps), down to height/4 and out to the right edge one step lower;
        // for width 1080 and height 1920 that is (1044, 0), (1062, 38), (1062, 480), (1080, 499).
        path.lineTo(width - unit, step * 2);
        path.lineTo(width - unit, height / 4);
        path.lineTo(width, height / 4 + step);
        // Each following round hands the canvas, path and thin paint to drawThenMinusProduct with
        // a factor growing from 5 to 12, starts at y = 0 from moveToThenMinusProduct with a factor
        // growing from 2 to 9, goes down to step*4 and height/4, and ends on the right edge one
        // step lower each round.
        x = PolarMath.drawThenMinusProduct(canvas, path, strokePaint, unit, 5, width);
        // Java runs moveToThenMinusProduct first, then lineToAndSubtract with its result and y =
        // step*4, then the outer lineTo at height/4.
        path.lineTo(androidx.activity.DrawMath.lineToAndSubtract(path, PolarMath.moveToThenMinusProduct(path, x, 0.0F, unit, 2, width), step * 4, unit, 2, width), height / 4);
        path.lineTo(width, step * 2 + height / 4);
        x = PolarMath.drawThenMinusProduct(canvas, path, strokePaint, unit, 6, width);
        path.lineTo(androidx.activity.DrawMath.lineToAndSubtract(path, PolarMath.moveToThenMinusProduct(path, x, 0.0F, unit, 3, width), step * 4, unit, 3, width), height / 4);
        path.lineTo(width, step * 3 + height / 4);
        x = PolarMath.drawThenMinusProduct(canvas, path, strokePaint, unit, 7, width);
        path.lineTo(androidx.activity.DrawMath.lineToAndSubtract(path, PolarMath.moveToThenMinusProduct(path, x, 0.0F, unit, 4, width), step * 4, unit, 4, width), height / 4);
        path.lineTo(width, step * 4 + height / 4);
        x = PolarMath.drawThenMinusProduct(canvas, path, strokePaint, unit, 8, width);
        path.lineTo(androidx.activity.DrawMath.lineToAndSubtract(path, PolarMath.moveToThenMinusProduct(path, x, 0.0F, unit, 5, width), step * 4, unit, 5, width), height / 4);
        path.lineTo(width, step * 5 + height / 4);
        x = PolarMath.drawThenMinusProduct(canvas, path, strokePaint, unit, 9, width);
        path.lineTo(androidx.activity.DrawMath.lineToAndSubtract(path, PolarMath.moveToThenMinusProduct(path, x, 0.0F, unit, 6, width), step * 4, unit, 6, width), height / 4);
        path.lineTo(width, step * 6 + height / 4);
        x = PolarMath.drawThenMinusProduct(canvas, path, strokePaint, unit, 10, width);
        path.lineTo(androidx.activity.DrawMath.lineToAndSubtract(path, PolarMath.moveToThenMinusProduct(path, x, 0.0F, unit, 7, width), step * 4, unit, 7, width), height / 4);
        path.lineTo(width, step * 7 + height / 4);
        x = PolarMath.drawThenMinusProduct(canvas, path, strokePaint, unit, 11, width);
        path.lineTo(androidx.activity.DrawMath.lineToAndSubtract(path, PolarMath.moveToThenMinusProduct(path, x, 0.0F, unit, 8, width), step * 4, unit, 8, width), height / 4);
        path.lineTo(width, step * 8 + height / 4);
        x = PolarMath.drawThenMinusProduct(canvas, path, strokePaint, unit, 12, width);
        path.lineTo(androidx.activity.DrawMath.lineToAndSubtract(path, PolarMath.moveToThenMinusProduct(path, x, 0.0F, unit, 9, width), step * 4, unit, 9, width), height / 4);
        // Last round ends at (width, height/4 + 9 steps), 651 for height 1920; the next statement
        // hands this path to a helper before anything else touches it.
        path.lineTo(width, step * 9 + height / 4);

        // Concentric squares
        float centerX = PolarMath.drawThenScale(canvas, path, strokePaint, width, 60, 100);
        // All squares share this centre: x from a helper given the canvas, path, thin paint,
        // width, 60 and 100, and y at 20% of the height (384 for 1920).
        float centerY = height * 20 / 100;
        // Smallest half-side, width/20 (54 for width 1080). Sixteen squares follow in half-unit
        // steps: the sizes written out are width/20 plus 1/2, 1, 2, 3 ... 7 units (63, 72, 90 ...
        // 180), and scaleAndAdd calls with odd numerators supply the sizes between.
        float half = width / 20;
        // RectF.set takes left, top, right and bottom, so each square spans 2*half on both axes
        // around the centre.
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, strokePaint);
        half = unit / 2 + width / 20;
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, strokePaint);
        half = width / 20 + unit;
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, strokePaint);
        half = androidx.activity.DrawMath.scaleAndAdd(unit, 3, 2, width / 20);
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, strokePaint);
        half = unit * 2 + width / 20;
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, strokePaint);
        half = androidx.activity.DrawMath.scaleAndAdd(unit, 5, 2, width / 20);
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, strokePaint);
        half = unit * 3 + width / 20;
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, strokePaint);
        half = androidx.activity.DrawMath.scaleAndAdd(unit, 7, 2, width / 20);
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, strokePaint);
        half = unit * 4 + width / 20;
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, strokePaint);
        half = androidx.activity.DrawMath.scaleAndAdd(unit, 9, 2, width / 20);
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, strokePaint);
        half = unit * 5 + width / 20;
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, strokePaint);
        half = androidx.activity.DrawMath.scaleAndAdd(unit, 11, 2, width / 20);
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, strokePaint);
        half = unit * 6 + width / 20;
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, strokePaint);
        half = androidx.activity.DrawMath.scaleAndAdd(unit, 13, 2, width / 20);
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, strokePaint);
        half = unit * 7 + width / 20;
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, strokePaint);
        half = androidx.activity.DrawMath.scaleAndAdd(unit, 15, 2, width / 20);
        // Largest square; rect keeps these bounds until the next draw sets it again.
        rect.set(centerX - half, centerY - half, centerX + half, centerY + half);
        canvas.drawRect(rect, strokePaint);

        // Traces along the bottom edge
        path.reset();
        // Bold trace from the bottom-left corner to (width/6, height - height/8) and up to height
        // - height/5, (180, 1680) and (180, 1536) for 1080 by 1920, then through points whose x
        // values come from nested lineToAndScale calls with factors 44, 60, 75, 80, 80, 85 and 85
        // over 100, ending at y = height.
        path.moveTo(0.0F, height);
        path.lineTo(width / 6, height - height / 8);
        path.lineTo(width / 6, height - height / 5);
        // The innermost call, given unit*3 + width/5 and height - height/5 - height/20, runs
        // first, so the calls execute from the inside out; the outermost, with y = step*6 + height
        // - height/4 (1554 for 1920), runs last, just before the final point at y = height.
        path.lineTo(androidx.activity.DrawMath.lineToAndScale(path,
                androidx.activity.DrawMath.lineToAndScale(path,
                        androidx.activity.DrawMath.lineToAndScale(path,
                                androidx.activity.DrawMath.lineToAndScale(path,
                                        androidx.activity.DrawMath.lineToAndScale(path,
                                                androidx.activity.DrawMath.lineToAndScale(path,
                                                        androidx.activity.DrawMath.lineToAndScale(path, unit * 3 + width / 5, height - height / 5 - height / 20, width, 44, 100),
                                                        height - height / 4, width, 60, 100),
                                                height - height / 3, width, 75, 100),
                                        height - height / 3, width, 80, 100),
                                step * 3 + (height - height / 3), width, 80, 100),
                        step * 2 + (height - height / 4), width, 85, 100),
                step * 6 + (height - height / 4), width, 85, 100), height);
        canvas.drawPath(path, boldStrokePaint);
        path.reset();

        // Thin trace starting one and a half steps above the bottom-left corner, 1920 - 28 = 1892
        // for height 1920, since 19*3/2 truncates to 28.
        path.moveTo(0.0F, height - step * 3 / 2);
        path.lineTo(PolarMath.lineToThenQuotientMinus(path, width / 6 - unit, height - height / 8, width, 6, unit), height - height / 5);
        path.lineTo(androidx.activity.DrawMath.lineToAndScale(path,
                androidx.activity.DrawMath.lineToAndScale(path,
                        androidx.activity.DrawMath.lineToAndScale(path,
                                androidx.activity.DrawMath.lineToAndScale(path, unit * 3 + width / 5,
                                        CurveMath.minusQuotientMinus(height, 20, height - height / 5, step), width, 43, 100),
                                CurveMath.minusQuotientMinus(height, 20, height - height / 5, step), width, 60, 100),
                        CurveMath.minusQuotientMinus(height, 3, height, step), width, 75, 100),
                CurveMath.minusQuotientMinus(height, 3, height, step), width, 75, 100),
                CurveMath.minusQuotientMinus(height, 3, height, step));
        // These points are written out: x at 80% of the width plus a unit (882 for width 1080),
        // then 85% plus a unit (936), down to y = height.
        path.lineTo(width * 80 / 100 + unit, step * 3 + (height - height / 3));
        path.lineTo(width * 80 / 100 + unit, height - height / 4 + step);
        path.lineTo(width * 85 / 100 + unit, step * 5 + (height - height / 4));
        path.lineTo(width * 85 / 100 + unit, height);
        // A second thin trace starts at the left edge, its y a helper result given the canvas,
        // path, thin paint, step, 2 and height.
        path.moveTo(0.0F, PolarMath.drawThenMinusProduct(canvas, path, strokePaint, step, 2, height));
        path.lineTo(PolarMath.minusScaled(unit, 3, 2, width / 6), height - height / 8);
        path.lineTo(PolarMath.minusScaled(unit, 3, 2, width / 6), height - height / 5);
        // x collects the result of six nested helper calls, run innermost first, and is then
        // passed on as the start of the last two points at 85% of the width.
        x = unit * 2 + androidx.activity.DrawMath.lineToAndScale(path,
                unit * 2 + androidx.activity.DrawMath.lineToAndScale(path,
                        androidx.activity.DrawMath.lineToAndScale(path,
                                androidx.activity.DrawMath.lineToAndScale(path,
                                        androidx.activity.DrawMath.lineToAndScale(path,
                                                androidx.activity.DrawMath.lineToAndScale(path, unit * 3 + width / 5,
                                                        PolarMath.minusScaled(step, 3, 2, height - height / 5 - height / 20), width, 43, 100),
                                                PolarMath.minusScaled(step, 3, 2, height - height / 5 - height / 20), width, 60, 100),
                                        PolarMath.minusScaled(step, 3, 2, height - height / 3), width, 75, 100),
                                PolarMath.minusScaled(step, 3, 2, height - height / 3), width, 75, 100),
                        PolarMath.minusScaled(step, 3, 2, height - height / 3), width, 80, 100),
                androidx.activity.DrawMath.scaleAndAdd(step, 7, 2, height - height / 3), width, 80, 100);
        path.lineTo(androidx.activity.DrawMath.scaleAndAdd(unit, 3, 2,
                androidx.activity.DrawMath.lineToAndScale(path,
                        androidx.activity.DrawMath.scaleAndAdd(unit, 3, 2,
                                androidx.activity.DrawMath.lineToAndScale(path, x, height - height / 4 + step / 2, width, 85, 100)),
                        step * 5 + (height - height / 4) - step / 2, width, 85, 100)), height);
        canvas.drawPath(path, strokePaint);

        // Dotted rows in the middle
        for (int i = 0; i <= 5; i++) {
            // Middle row 1 at y = height/2 - height/15 + height/40 (960 - 128 + 48 = 880 for
            // height 1920): six dots from width/8 (135 for width 1080).
            canvas.drawCircle(unit * i + width / 8, height / 2 - height / 15 + height / 40, unit / 3, fillPaint);
        }

        for (int i = 0; i <= 3; i++) {
            // Four more dots on the same row, from width/8 + 17 units (441 for width 1080).
            canvas.drawCircle(unit * i + (unit * 17 + width / 8), height / 2 - height / 15 + height / 40, unit / 3, fillPaint);
        }

        for (int i = 0; i <= 20; i++) {
            // Middle row 2, using height/25 in place of height/40 (908 for 1920): 21 dots from 135
            // to 135 + 20 units = 495.
            canvas.drawCircle(unit * i + width / 8, height / 2 - height / 15 + height / 25, unit / 3, fillPaint);
        }

        for (int i = 0; i <= 13; i++) {
            // Middle row 3 (928 for 1920): 14 dots from a start computed by a helper.
            canvas.drawCircle(unit * i + androidx.activity.DrawMath.scaleAndAdd(unit, 3, 2, width / 8), height / 2 - height / 15 + height / 20, unit / 3, fillPaint);
        }

        for (int i = 0; i <= 3; i++) {
            // Last four dots of row 3, aligned with the second part of middle row 1 (441 for width
            // 1080).
            canvas.drawCircle(unit * i + (unit * 17 + width / 8), height / 2 - height / 15 + height / 20, unit / 3, fillPaint);
        }
    }
}

/*
 * Paints a fixed mesh of straight-edged triangles and segments over a black background, then marks
 * the mesh vertices with dots, all positioned as fractions of a width and height given once at
 * construction. The constructor turns those sizes into percentage coordinates and a base unit of
 * width / 80, and picks an eight-entry colour palette either from the seed text or from the
 * built-in list. onDraw fills the background, strokes every piece of the mesh through one shared
 * Path and Paint, pairing each piece with a palette entry picked at random from indices 1 to 7,
 * and then draws the vertex dots in three passes. setBrightness swaps in a new palette and
 * invalidates the view, so the change shows on the next onDraw. onDraw ends by resetting the
 * shared paint, so it must reapply its stroke settings at the start of every frame.
 */
package app.ui.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.activity.DrawMath;

import app.ui2.ColorUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public final class GlyphView extends BaseColorView {

    /**
     * Kept after construction because setBrightness rebuilds the whole palette from it; the
     * constructor only uses it when colorVariant is -1.
     */
    public final String seedText;
    /**
     * Float copies of the constructor's int sizes; onDraw computes the 24.5, 80.5, 82.5 and 95.5
     * percent coordinates from these on every frame instead of caching them in fields.
     */
    public final float width;
    public final float height;

    /**
     * Each widthAtN field holds N percent of the width, computed once in the constructor, so the
     * mesh scales with the size passed in; for a width of 800, widthAt10 is 80.0 and widthAt55 is
     * 440.0.
     */
    public final float widthAt10;
    public final float widthAt55;
    public final float widthAt70;
    public final float widthAt20;
    public final float widthAt60;
    public final float widthAt30;
    public final float widthAt40;
    public final float widthAt100;
    public final float widthAt90;
    public final float widthAt50;
    public final float widthAt80;
    public final float widthAt15;
    public final float widthAt75;
    public final float widthAt28;
    public final float widthAt35;

    /**
     * Each heightAtN field holds N percent of the height in the same way; for a height of 600,
     * heightAt60 is 360.0 and heightAt7 is 42.0.
     */
    public final float heightAt60;
    public final float heightAt7;
    public final float heightAt12;
    public final float heightAt22;
    public final float heightAt25;
    public final float heightAt10;
    public final float heightAt85;
    public final float heightAt15;
    public final float heightAt90;
    public final float heightAt95;
    public final float heightAt100;
    public final float heightAt45;
    /**
     * Assigned straight from heightAt60, so it always holds the same value, and a point built with
     * either field lands at the same y.
     */
    public final float heightAt60Alias;
    public final float heightAt80;
    public final float heightAt30;
    public final float heightAt50;
    public final float heightAt70;
    public final float heightAt40;
    public final float heightAt16;
    public final float heightAt59;

    /**
     * Used by the left-hand vertex at (20% width, 19% height) that many of the upper-middle
     * strokes run through.
     */
    public final float heightAt19;

    public final float widthAt22;
    public final float widthAt65;
    public final float widthAt25;
    public final float widthAt85;
    public final float widthAt59;
    public final float heightAt73;
    public final float heightAt75;
    public final float heightAt5;
    public final float heightAt35;

    /**
     * A single Path reused for every piece drawn in onDraw, so no Path objects are allocated while
     * drawing.
     */
    public final Path path;
    /**
     * Base size for the drawing: the stroke width is unit / 8, the corner radius is unit * 2 and
     * each dot radius is unit. For a width of 800, unit is 10, which gives a 1.25 px stroke, a 20
     * px corner radius and 10 px dots.
     */
    public final float unit;

    /**
     * Not final, because setBrightness replaces it. Entries are stored without a leading '#',
     * since every use adds one. onDraw's random picks reach only indices 1 to 7, and index 4 is
     * also the dot colour and the colour left on the paint after drawing.
     */
    public String[] colorPalette;
    /**
     * Blur radius of 8 px. It is attached to strokePaint only for the last dot pass and is cleared
     * again by the reset at the end of onDraw.
     */
    public final BlurMaskFilter blurFilter;
    /**
     * Rounds each joint of a stroked path with a radius of twice the unit. It is reattached at the
     * start of every onDraw because the closing paint reset removes it.
     */
    public final CornerPathEffect cornerEffect;
    /**
     * Opaque black fill used only to paint the background rectangle before anything else is drawn.
     */
    public final Paint fillPaint;
    /**
     * Spans from the origin to the width and height given to the constructor. This is the area the
     * background fills.
     */
    public final RectF bounds;

    /**
     * Shared by every stroke and every dot in onDraw. Its style, colour, effects and mask filter
     * are changed in sequence there, so the order of the calls in that method matters.
     */
    public final Paint strokePaint;

    /**
     * width and height are ints here and shadow the float fields of the same names, so the
     * percentage expressions below use the int parameters.
     */
    public GlyphView(int width, int height, int colorVariant, Context context, String seedText) {
        super(context);
        this.seedText = seedText;

        // The seed palette is used only when colorVariant is exactly -1 and seedText is non-null.
        // Any other combination, including -1 with a null seed, falls through to the built-in
        // list.
        if (colorVariant == -1 && seedText != null) {
            // Palette derived from the seed text (8 entries)
            colorPalette = new String[]{
                    DrawMath.appendAlphaColor(15, new StringBuilder(), seedText),
                    DrawMath.appendAlphaColor(20, new StringBuilder(), seedText),
                    DrawMath.appendAlphaColor(35, new StringBuilder(), seedText),
                    DrawMath.appendAlphaColor(40, new StringBuilder(), seedText),
                    ColorUtils.concat("4D", seedText),
                    DrawMath.appendAlphaColor(10, new StringBuilder(), seedText),
                    DrawMath.appendAlphaColor(25, new StringBuilder(), seedText),
                    DrawMath.appendAlphaColor(40, new StringBuilder(), seedText)
            };
        } else {
            // The override in this class returns four palettes, so only colorVariant values 0 to 3
            // select their own entry. For example, 2 picks the green-toned triple, while 7 or -1
            // falls back to entry 0.
            List<String[]> colorList = this.getPossibleColorList();
            if (colorList == null || colorVariant < 0 || colorVariant >= colorList.size()) {
                // Entry 0 is three copies of "#000000", so the fallback palette is "000000" in all
                // eight slots, and every stroke and dot comes out black on the black background.
                colorPalette = toEightEntries(colorList.get(0));
            } else {
                // Example: colorVariant 1 gives {"#bf491f","#f7a98d","#bf491f"}, which is expanded
                // by i % 3 to bf491f, f7a98d, bf491f, bf491f, f7a98d, bf491f, bf491f, f7a98d, so
                // the dot colour at index 4 is f7a98d.
                colorPalette = toEightEntries(colorList.get(colorVariant));
            }
        }

        this.width = width;
        this.height = height;

        // Float division keeps the fraction: a width of 100 gives a unit of 1.25 rather than 1.
        this.unit = (float) width / 80.0f;

        // Each product such as 15 * width is int arithmetic before the division by 100f, so it is
        // exact for normal view sizes. It would overflow only for widths above Integer.MAX_VALUE /
        // 100. Example: width 333 gives 4995 / 100f = 49.95.
        this.widthAt10 = ((10 * width) / 100f);
        this.widthAt15 = ((15 * width) / 100f);
        this.widthAt20 = ((20 * width) / 100f);
        this.widthAt22 = ((22 * width) / 100f);
        this.widthAt25 = ((25 * width) / 100f);
        this.widthAt28 = ((28 * width) / 100f);
        this.widthAt30 = ((30 * width) / 100f);
        this.widthAt35 = ((35 * width) / 100f);
        this.widthAt40 = ((40 * width) / 100f);
        this.widthAt50 = ((50 * width) / 100f);
        this.widthAt55 = ((55 * width) / 100f);
        this.widthAt59 = ((59 * width) / 100f);
        this.widthAt60 = ((60 * width) / 100f);
        this.widthAt65 = ((65 * width) / 100f);
        this.widthAt70 = ((70 * width) / 100f);
        this.widthAt75 = ((75 * width) / 100f);
        this.widthAt80 = ((80 * width) / 100f);
        this.widthAt85 = ((85 * width) / 100f);
        this.widthAt90 = ((90 * width) / 100f);
        this.widthAt100 = ((100 * width) / 100f);
        // Same scheme for heights. With a height of 600: heightAt5 = 30, heightAt12 = 72,
        // heightAt19 = 114 and heightAt100 = 600.
        this.heightAt5 = ((5 * height) / 100f);
        this.heightAt7 = ((7 * height) / 100f);
        this.heightAt10 = ((10 * height) / 100f);
        this.heightAt12 = ((12 * height) / 100f);
        this.heightAt15 = ((15 * height) / 100f);
        this.heightAt16 = ((16 * height) / 100f);
        this.heightAt19 = ((19 * height) / 100f);
        this.heightAt22 = ((22 * height) / 100f);
        this.heightAt25 = ((25 * height) / 100f);
        this.heightAt30 = ((30 * height) / 100f);
        this.heightAt35 = ((35 * height) / 100f);
        this.heightAt40 = ((40 * height) / 100f);
        this.heightAt45 = ((45 * height) / 100f);
        this.heightAt50 = ((50 * height) / 100f);
        this.heightAt59 = ((59 * height) / 100f);
        this.heightAt60 = ((60 * height) / 100f);
        // Copies the computed value rather than recomputing it, which keeps the two fields
        // identical.
        this.heightAt60Alias = this.heightAt60;
        this.heightAt70 = ((70 * height) / 100f);
        this.heightAt73 = ((73 * height) / 100f);
        this.heightAt75 = ((75 * height) / 100f);
        this.heightAt80 = ((80 * height) / 100f);
        this.heightAt85 = ((85 * height) / 100f);
        this.heightAt90 = ((90 * height) / 100f);
        this.heightAt95 = ((95 * height) / 100f);
        this.heightAt100 = ((100 * height) / 100f);

        // NORMAL blurs both inside and outside the edge of each shape, so the blurred dots spread
        // about 8 px past their radius.
        this.blurFilter = new BlurMaskFilter(8.0f, BlurMaskFilter.Blur.NORMAL);
        // Depends on unit having been set above; with a width of 80 the corner radius is 2 px.
        this.cornerEffect = new CornerPathEffect(this.unit * 2.0f);

        // Style and colour are set once here and never changed, because this paint is used only
        // for the background.
        this.fillPaint = new Paint();
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(Color.BLACK);

        // Built from the float fields assigned above, so it must come after them.
        this.bounds = new RectF(0.0f, 0.0f, this.width, this.height);
        this.path = new Path();

        // Only anti-aliasing is set at construction; stroke width, style, cap and path effect are
        // applied at the top of onDraw, because the reset at the end of onDraw would wipe anything
        // set here.
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * nextInt(7) returns 0 to 6, so the result is 1 to 7: always a valid index into the
     * eight-entry palette, and never 0. A new Random is created on each call, and onDraw calls
     * this once per piece.
     */
    public static int randomIndex() {
        return new Random().nextInt(7) + 1;
    }

    /**
     * Repeats the given colours to fill eight entries, without a leading '#', as onDraw adds it.
     */
    private static String[] toEightEntries(String[] colors) {
        // Fills the eight slots by cycling through the input with i % colors.length. A
        // three-colour input maps slots 0 to 7 to inputs 0,1,2,0,1,2,0,1. An empty array throws
        // ArithmeticException from the modulo by zero, and a null element throws
        // NullPointerException at startsWith.
        String[] out = new String[8];
        for (int i = 0; i < out.length; i++) {
            String c = colors[i % colors.length];
            // Only one leading '#' is dropped, which matches the single '#' that onDraw and the
            // colour helpers put back in front of each entry.
            out[i] = c.startsWith("#") ? c.substring(1) : c;
        }
        return out;
    }

    /**
     * Replaces whichever palette the constructor chose, including one from the built-in list, with
     * eight entries derived from colorVariant and seedText. Slot 4 is "4D" followed by the seed
     * text, as in the constructor's seed branch. Slots 3 and 7 come from the same call with the
     * same arguments.
     */
    @Override
    public final void setBrightness(int colorVariant) {
        // Slot 0 is built in two stages on one builder: the helper receives colorVariant and 25,
        // and the seed text is appended to whatever it leaves in the builder.
        StringBuilder builder = new StringBuilder();
        DrawUtils.appendNumbers(colorVariant, 25, builder);
        this.colorPalette = new String[]{
                builder.append(seedText).toString(),
                DrawMath.appendOffsetAlphaColor(colorVariant, 20, new StringBuilder(), seedText),
                DrawMath.appendOffsetAlphaColor(colorVariant, 5, new StringBuilder(), seedText),
                DrawMath.appendAlphaColor(colorVariant, new StringBuilder(), seedText),
                ColorUtils.concat("4D", seedText),
                DrawMath.appendOffsetAlphaColor(colorVariant, 30, new StringBuilder(), seedText),
                DrawMath.appendOffsetAlphaColor(colorVariant, 15, new StringBuilder(), seedText),
                DrawMath.appendAlphaColor(colorVariant, new StringBuilder(), seedText)
        };
        // Requests a redraw so onDraw runs again with the new palette. Because onDraw picks random
        // indices, the colour assigned to each piece also changes on every redraw.
        invalidate();
    }

    /**
     * Left empty; the view holds only its paints, path and effect objects, and nothing here
     * releases them.
     */
    @Override
    public final void release() {
    }

    /**
     * Fixed value of 40 for this view, returned without reference to the current palette.
     */
    @Override
    public int getDefaultBrightness() {
        return 40;
    }

    /**
     * Builds a new list on every call. In entries 1 to 3 the first and third colours match, so
     * after the constructor's i % 3 expansion slots 0, 2, 3, 5 and 6 share that colour and slots
     * 1, 4 and 7 take the middle one.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> linkedList = new LinkedList<>();
        linkedList.add(new String[]{"#000000", "#000000", "#000000"});
        linkedList.add(new String[]{"#bf491f", "#f7a98d", "#bf491f"});
        linkedList.add(new String[]{"#276652", "#83ccb4", "#276652"});
        linkedList.add(new String[]{"#85527a", "#ebabdd", "#85527a"});
        return linkedList;

    }

    /**
     * Draws in a fixed order: background, then mesh strokes in the stroke style, then three passes
     * of dots in the fill style, then a paint reset. Each later layer is painted over the earlier
     * ones.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        // The base class draws first, then the black rectangle covers the whole constructed area,
        // so only this method's own drawing remains visible inside bounds.
        super.onDraw(canvas);
        canvas.drawRect(this.bounds, this.fillPaint);
        
        // The local u is the dot radius as well as the basis for the stroke width; with u = 10,
        // strokes are 1.25 px wide.
        float u = this.unit;
        Paint p = this.strokePaint;
        // These four settings must be reapplied on every frame, because p.reset() at the end of
        // the previous frame returned them to the Paint defaults.
        p.setStrokeWidth(u / 8.0f);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeCap(Paint.Cap.ROUND);
        p.setPathEffect(this.cornerEffect);
        
        // The first piece gets its colour from ColorUtils.applyColor. The builder already holds
        // "#" because palette entries are stored without it.
        ColorUtils.applyColor(new StringBuilder("#"), colorPalette[randomIndex()], p);
        Path path = this.path;
        // The only reset of the path in this method. It clears whatever the previous frame left
        // before the first moveTo.
        path.reset();
        // First closed triangle in the top-left corner; for 800 x 600 its corners are (0,0),
        // (120,60) and (0,90).
        path.moveTo(0.0f, 0.0f);
        path.lineTo(this.widthAt15, this.heightAt10);
        path.lineTo(0.0f, this.heightAt15);
        path.close();
        canvas.drawPath(path, p);
        // From here on, each piece ends with a call to DrawUtils.applyPathColor that receives the
        // paint, the path and a new random palette entry. When the piece was drawn directly with
        // canvas.drawPath, a fresh "#" builder is passed; otherwise the builder returned by
        // drawPathAndBuilder is passed.
        DrawUtils.applyPathColor(new StringBuilder("#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt15, this.heightAt10);
        // The helper is given two more points after this moveTo: (22% width, 0) and then the
        // origin.
        DrawMath.lineToTwice(path, this.widthAt22, 0.0f, 0.0f, 0.0f);
        // drawPathAndBuilder receives the canvas, path, paint and "#", and its return value
        // becomes the builder argument of the colour call, so the drawing and the next colour
        // choice happen in one statement.
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt15, this.heightAt10);
        path.lineTo(this.widthAt22, this.heightAt12);
        path.lineTo(0.0f, this.heightAt15);
        path.close();
        canvas.drawPath(path, p);
        DrawUtils.applyPathColor(new StringBuilder("#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt22, this.heightAt12);
        // Reuses the shared vertices (15%,10%) and (22%,12%). Points repeated across pieces are
        // what make the strokes read as one connected mesh.
        DrawMath.lineToTwice(path, this.widthAt15, this.heightAt10, this.widthAt22, 0.0f);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt22, this.heightAt12);
        DrawMath.lineToTwice(path, this.widthAt30, this.heightAt5, this.widthAt22, 0.0f);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt30, this.heightAt5);
        DrawMath.lineToTwice(path, this.widthAt40, 0.0f, this.widthAt22, 0.0f);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        // The third corner, at 24.5% of the width, is computed inline from the float width; for a
        // width of 800 it is 196.
        path.moveTo(this.widthAt40, 0.0f);
        path.lineTo(this.widthAt40, this.heightAt10);
        // Inline expression for 24.5% of the width, recomputed on each frame.
        path.lineTo((this.width * 24.5f) / 100f, this.heightAt10);
        path.close();
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt40, this.heightAt10);
        path.lineTo(this.widthAt22, this.heightAt12);
        path.lineTo((this.width * 24.5f) / 100f, this.heightAt10);
        path.close();
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt40, this.heightAt10);
        DrawMath.lineToTwice(path, this.widthAt50, this.heightAt7, this.widthAt40, 0.0f);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt50, this.heightAt7);
        DrawMath.lineToTwice(path, this.widthAt60, 0.0f, this.widthAt40, 0.0f);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt50, this.heightAt7);
        DrawMath.lineToTwice(path, this.widthAt55, this.heightAt12, this.widthAt40, this.heightAt10);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        // The top band, from 0 to 12% of the height, is built around the shared vertices (50%,7%),
        // (55%,12%) and (70%,7%); for 800 x 600 these are (400,42), (440,72) and (560,42).
        path.moveTo(this.widthAt70, this.heightAt7);
        DrawMath.lineToTwice(path, this.widthAt60, 0.0f, this.widthAt50, this.heightAt7);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt70, this.heightAt7);
        DrawMath.lineToTwice(path, this.widthAt50, this.heightAt7, this.widthAt55, this.heightAt12);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt70, this.heightAt7);
        DrawMath.lineToTwice(path, this.widthAt90, 0.0f, this.widthAt60, 0.0f);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt90, this.heightAt7);
        // Reaches the right edge at (100%,12%) and (100%,0), so part of the stroke lies exactly on
        // the boundary of bounds.
        DrawMath.lineToTwice(path, this.widthAt100, this.heightAt12, this.widthAt100, 0.0f);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt70, this.heightAt7);
        DrawMath.lineToTwice(path, this.widthAt80, this.heightAt10, this.widthAt55, this.heightAt12);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        // A three-segment open run, followed by two more points given to the helper, forming one
        // five-point piece from (80%,10%) across to (70%,7%).
        path.moveTo(this.widthAt80, this.heightAt10);
        path.lineTo(this.widthAt90, this.heightAt7);
        path.lineTo(this.widthAt100, 0.0f);
        DrawMath.lineToTwice(path, this.widthAt90, 0.0f, this.widthAt70, this.heightAt7);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt100, this.heightAt12);
        path.lineTo(this.widthAt90, this.heightAt16);
        DrawMath.lineToTwice(path, this.widthAt80, this.heightAt10, this.widthAt90, this.heightAt7);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt90, this.heightAt16);
        DrawMath.lineToTwice(path, this.widthAt55, this.heightAt12, this.widthAt80, this.heightAt10);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        // The next band spans 12 to 19% of the height. Its left end starts at (0,15%), the same
        // point that closes the first triangle.
        path.moveTo(0.0f, this.heightAt15);
        DrawMath.lineToTwice(path, this.widthAt20, this.heightAt19, this.widthAt22, this.heightAt12);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        path.moveTo(0.0f, this.heightAt15);
        // Repeats the previous moveTo and point pair exactly, so the same segments are stroked
        // again with another random colour.
        DrawMath.lineToTwice(path, this.widthAt20, this.heightAt19, this.widthAt22, this.heightAt12);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt20, this.heightAt19);
        DrawMath.lineToTwice(path, this.widthAt40, this.heightAt10, this.widthAt22, this.heightAt12);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt20, this.heightAt19);
        DrawMath.lineToTwice(path, this.widthAt55, this.heightAt12, this.widthAt40, this.heightAt10);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        // Links the upper band to the vertex (60%,22%), which later pieces on the right side
        // reuse.
        path.moveTo(this.widthAt55, this.heightAt12);
        DrawMath.lineToTwice(path, this.widthAt60, this.heightAt22, this.widthAt90, this.heightAt16);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt60, this.heightAt22);
        DrawMath.lineToTwice(path, this.widthAt35, this.heightAt16, this.widthAt55, this.heightAt12);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt20, this.heightAt19);
        DrawMath.lineToTwice(path, this.widthAt35, this.heightAt16, this.widthAt60, this.heightAt22);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt90, this.heightAt16);
        DrawMath.lineToTwice(path, this.widthAt100, this.heightAt25, this.widthAt100, this.heightAt12);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        // Closed triangle on the left edge with corners (20%,19%), (0,30%) and (0,15%); for 800 x
        // 600 these are (160,114), (0,180) and (0,90).
        path.moveTo(this.widthAt20, this.heightAt19);
        path.lineTo(0.0f, this.heightAt30);
        path.lineTo(0.0f, this.heightAt15);
        path.close();
        canvas.drawPath(path, p);
        DrawUtils.applyPathColor(new StringBuilder("#"), colorPalette[randomIndex()], p, path);
        path.moveTo(0.0f, this.heightAt30);
        path.lineTo(this.widthAt10, this.heightAt40);
        path.lineTo(0.0f, this.heightAt45);
        path.close();
        canvas.drawPath(path, p);
        DrawUtils.applyPathColor(new StringBuilder("#"), colorPalette[randomIndex()], p, path);
        path.moveTo(0.0f, this.heightAt30);
        path.lineTo(this.widthAt10, this.heightAt40);
        // The third corner lies at 24.5% of the height; for a height of 600 it is 147.
        path.lineTo(this.widthAt10, (this.height * 24.5f) / 100f);
        path.close();
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt20, this.heightAt19);
        DrawMath.lineToTwice(path, this.widthAt60, this.heightAt22, this.widthAt30, this.heightAt30);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt20, this.heightAt19);
        path.lineTo(this.widthAt30, this.heightAt30);
        path.lineTo(this.widthAt10, (this.height * 24.5f) / 100f);
        path.close();
        canvas.drawPath(path, p);
        DrawUtils.applyPathColor(new StringBuilder("#"), colorPalette[randomIndex()], p, path);
        // The helper's return value is used as the first y coordinate. It is given the point
        // (30%,30%) together with the height and the same 24.5 and 100 factors used for the inline
        // 24.5% expressions.
        DrawMath.lineToTwice(path, this.widthAt10, DrawUtils.moveToAndScale(path, this.widthAt30, this.heightAt30, this.height, 24.5f, 100f), this.widthAt10, this.heightAt40);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        // The locals hold the 45% and 50% heights for the short piece along the left edge below.
        float y = this.heightAt45;
        float y2 = this.heightAt50;
        path.moveTo(0.0f, y);
        path.lineTo(0.0f, y2);
        DrawMath.lineToTwice(path, this.widthAt10, y2, this.widthAt10, this.heightAt40);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        // The right side, from 25 to 50% of the height, starts at the edge point (100%,25%) and
        // moves inward through (80%,35%).
        path.moveTo(this.widthAt100, this.heightAt25);
        DrawMath.lineToTwice(path, this.widthAt60, this.heightAt22, this.widthAt90, this.heightAt16);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt100, this.heightAt25);
        DrawMath.lineToTwice(path, this.widthAt80, this.heightAt35, this.widthAt100, this.heightAt40);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt80, this.heightAt35);
        DrawMath.lineToTwice(path, this.widthAt70, this.heightAt25, this.widthAt30, this.heightAt30);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt30, this.heightAt30);
        DrawMath.lineToTwice(path, this.widthAt40, this.heightAt35, this.widthAt10, this.heightAt40);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt40, this.heightAt35);
        DrawMath.lineToTwice(path, this.widthAt10, this.heightAt50, this.widthAt10, this.heightAt45);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt40, this.heightAt35);
        DrawMath.lineToTwice(path, this.widthAt80, this.heightAt35, this.widthAt30, this.heightAt30);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt100, this.heightAt40);
        DrawMath.lineToTwice(path, this.widthAt70, this.heightAt45, this.widthAt80, this.heightAt35);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt70, this.heightAt45);
        DrawMath.lineToTwice(path, this.widthAt70, this.heightAt50, this.widthAt100, this.heightAt50);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        // A single piece of five points that ends at (30%,30%), reaching from the right edge to
        // the left middle of the view.
        path.moveTo(this.widthAt60, this.heightAt22);
        path.lineTo(this.widthAt100, this.heightAt25);
        path.lineTo(this.widthAt80, this.heightAt35);
        DrawMath.lineToTwice(path, this.widthAt70, this.heightAt25, this.widthAt30, this.heightAt30);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt100, this.heightAt50);
        DrawMath.lineToTwice(path, this.widthAt70, this.heightAt45, this.widthAt100, this.heightAt40);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt10, this.heightAt45);
        DrawMath.lineToTwice(path, this.widthAt10, this.heightAt40, this.widthAt40, this.heightAt35);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt70, this.heightAt45);
        DrawMath.lineToTwice(path, this.widthAt60, this.heightAt35, this.widthAt80, this.heightAt35);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt70, this.heightAt45);
        DrawMath.lineToTwice(path, this.widthAt40, this.heightAt35, this.widthAt60, this.heightAt35);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        // The band from 45 to 60% of the height meets at (25%,60%), which nine later strokes and
        // several dot positions reuse.
        path.moveTo(this.widthAt10, this.heightAt50);
        DrawMath.lineToTwice(path, this.widthAt25, this.heightAt60, this.widthAt20, this.heightAt45);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt25, this.heightAt60);
        DrawMath.lineToTwice(path, 0.0f, this.heightAt50, this.widthAt10, this.heightAt50);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt25, this.heightAt60);
        path.lineTo(this.widthAt40, this.heightAt45);
        DrawMath.lineToTwice(path, this.widthAt30, this.heightAt40, this.widthAt20, this.heightAt45);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt40, this.heightAt45);
        DrawMath.lineToTwice(path, this.widthAt40, this.heightAt35, this.widthAt30, this.heightAt40);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt40, this.heightAt45);
        DrawMath.lineToTwice(path, this.widthAt40, this.heightAt35, this.widthAt70, this.heightAt45);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt25, this.heightAt60);
        path.lineTo(this.widthAt70, this.heightAt50);
        DrawMath.lineToTwice(path, this.widthAt70, this.heightAt45, this.widthAt40, this.heightAt45);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        // Closed triangle on the right edge between 50% and 75% of the height; for 800 x 600 its
        // corners are (800,300), (680,420) and (800,450).
        path.moveTo(this.widthAt100, this.heightAt50);
        path.lineTo(this.widthAt85, this.heightAt70);
        path.lineTo(this.widthAt100, this.heightAt75);
        path.close();
        canvas.drawPath(path, p);
        DrawUtils.applyPathColor(new StringBuilder("#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt70, this.heightAt50);
        DrawMath.lineToTwice(path, this.widthAt75, this.heightAt60, this.widthAt100, this.heightAt50);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt85, this.heightAt70);
        DrawMath.lineToTwice(path, this.widthAt75, this.heightAt60, this.widthAt100, this.heightAt50);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt100, this.heightAt75);
        DrawMath.lineToTwice(path, this.widthAt80, this.heightAt80, this.widthAt85, this.heightAt70);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        // Triangle from (80%,80%) to the right edge at 90% and 75% of the height; for a height of
        // 600 these are y = 480, 540 and 450.
        path.moveTo(this.widthAt80, this.heightAt80);
        path.lineTo(this.widthAt100, this.heightAt90);
        path.lineTo(this.widthAt100, this.heightAt75);
        path.close();
        canvas.drawPath(path, p);
        DrawUtils.applyPathColor(new StringBuilder("#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt100, this.heightAt90);
        // Includes the bottom-right corner (100%,100%).
        DrawMath.lineToTwice(path, this.widthAt90, this.heightAt100, this.widthAt100, this.heightAt100);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt90, this.heightAt100);
        DrawMath.lineToTwice(path, this.widthAt100, this.heightAt90, this.widthAt80, this.heightAt80);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        // Left piece from (25%,60%) to the left edge at 60% and 50% of the height.
        path.moveTo(this.widthAt25, this.heightAt60);
        DrawMath.lineToTwice(path, 0.0f, this.heightAt60, 0.0f, this.heightAt50);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt25, this.heightAt60);
        DrawMath.lineToTwice(path, this.widthAt50, this.heightAt59, this.widthAt70, this.heightAt50);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt50, this.heightAt59);
        DrawMath.lineToTwice(path, this.widthAt70, this.heightAt50, this.widthAt75, this.heightAt60);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt75, this.heightAt60);
        DrawMath.lineToTwice(path, this.widthAt85, this.heightAt70, this.widthAt80, this.heightAt80);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt50, this.heightAt59);
        DrawMath.lineToTwice(path, this.widthAt75, this.heightAt60, this.widthAt80, this.heightAt80);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt25, this.heightAt60);
        path.lineTo(this.widthAt10, this.heightAt70);
        // The helper receives (0, heightAt60Alias) and then (0, heightAt60). Both fields hold the
        // same value, so the second point repeats the first.
        DrawMath.lineToTwice(path, 0.0f, this.heightAt60Alias, 0.0f, this.heightAt60);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt10, this.heightAt70);
        DrawMath.lineToTwice(path, this.widthAt50, this.heightAt59, this.widthAt25, this.heightAt60);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        // A thin sliver: for a height of 600, the apex at 59% is y = 354 and the base at 60% is y
        // = 360, only 6 px apart, running from x = 224 to x = 472 at a width of 800.
        path.moveTo(this.widthAt50, this.heightAt59);
        path.lineTo(this.widthAt28, this.heightAt60Alias);
        path.lineTo(this.widthAt59, this.heightAt60Alias);
        path.close();
        canvas.drawPath(path, p);
        DrawUtils.applyPathColor(new StringBuilder("#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt10, this.heightAt70);
        path.lineTo(this.widthAt40, this.heightAt80);
        path.lineTo(this.widthAt28, this.heightAt60Alias);
        path.close();
        canvas.drawPath(path, p);
        DrawUtils.applyPathColor(new StringBuilder("#"), colorPalette[randomIndex()], p, path);
        // The same closed triangle, (40%,80%), (40%,60%), (28%,60%), is drawn here and again
        // immediately after, each time with its own random colour.
        path.moveTo(this.widthAt40, this.heightAt80);
        path.lineTo(this.widthAt40, this.heightAt60Alias);
        path.lineTo(this.widthAt28, this.heightAt60Alias);
        path.close();
        canvas.drawPath(path, p);
        DrawUtils.applyPathColor(new StringBuilder("#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt40, this.heightAt80);
        path.lineTo(this.widthAt40, this.heightAt60Alias);
        path.lineTo(this.widthAt28, this.heightAt60Alias);
        path.close();
        canvas.drawPath(path, p);
        DrawUtils.applyPathColor(new StringBuilder("#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt40, this.heightAt80);
        // Connects the vertex (50%,73%) to the 60% row; for 800 x 600 the point is (400,438).
        DrawMath.lineToTwice(path, this.widthAt50, this.heightAt73, this.widthAt40, this.heightAt60Alias);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt50, this.heightAt73);
        path.lineTo(this.widthAt40, this.heightAt60Alias);
        path.lineTo(this.widthAt59, this.heightAt60Alias);
        path.close();
        canvas.drawPath(path, p);
        DrawUtils.applyPathColor(new StringBuilder("#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt50, this.heightAt73);
        DrawMath.lineToTwice(path, this.widthAt59, this.heightAt60Alias, this.widthAt80, this.heightAt80);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt50, this.heightAt73);
        DrawMath.lineToTwice(path, this.widthAt80, this.heightAt80, this.widthAt40, this.heightAt80);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        // The bottom-left region runs down the left edge from 60% to 85% of the height through
        // (15%,80%).
        path.moveTo(this.widthAt10, this.heightAt70);
        DrawMath.lineToTwice(path, 0.0f, this.heightAt85, 0.0f, this.heightAt60Alias);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt10, this.heightAt70);
        DrawMath.lineToTwice(path, this.widthAt15, this.heightAt80, 0.0f, this.heightAt85);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt15, this.heightAt80);
        DrawMath.lineToTwice(path, this.widthAt10, this.heightAt70, this.widthAt40, this.heightAt80);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        path.moveTo(0.0f, this.heightAt85);
        DrawMath.lineToTwice(path, this.widthAt15, this.heightAt80, this.widthAt40, this.heightAt80);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        path.moveTo(0.0f, this.heightAt85);
        DrawMath.lineToTwice(path, this.widthAt15, this.heightAt100, 0.0f, this.heightAt100);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        // Bottom-edge triangles along y = 100% of the height; for 800 x 600 this one is (120,600),
        // (200,510) and (280,600).
        path.moveTo(this.widthAt15, this.heightAt100);
        path.lineTo(this.widthAt25, this.heightAt85);
        path.lineTo(this.widthAt35, this.heightAt100);
        path.close();
        canvas.drawPath(path, p);
        DrawUtils.applyPathColor(new StringBuilder("#"), colorPalette[randomIndex()], p, path);
        // Next bottom triangle, with corners (280,600), (400,540) and (520,600) at 800 x 600.
        path.moveTo(this.widthAt35, this.heightAt100);
        path.lineTo(this.widthAt50, this.heightAt90);
        path.lineTo(this.widthAt65, this.heightAt100);
        path.close();
        canvas.drawPath(path, p);
        DrawUtils.applyPathColor(new StringBuilder("#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt65, this.heightAt100);
        DrawMath.lineToTwice(path, this.widthAt85, this.heightAt90, this.widthAt90, this.heightAt100);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        // A closed four-point shape whose last corner sits at 82.5% of the height, which is 495 at
        // a height of 600.
        path.moveTo(0.0f, this.heightAt85);
        path.lineTo(this.widthAt15, this.heightAt100);
        path.lineTo(this.widthAt25, this.heightAt85);
        path.lineTo(this.widthAt20, 82.5f * this.height / 100f);
        path.close();
        canvas.drawPath(path, p);
        DrawUtils.applyPathColor(new StringBuilder("#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt25, this.heightAt85);
        DrawMath.lineToTwice(path, this.widthAt35, this.heightAt100, this.widthAt50, this.heightAt90);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt40, this.heightAt80);
        DrawMath.lineToTwice(path, this.widthAt50, this.heightAt90, this.widthAt80, this.heightAt80);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt50, this.heightAt90);
        DrawMath.lineToTwice(path, this.widthAt70, this.heightAt95, this.widthAt80, this.heightAt80);
        DrawUtils.applyPathColor(DrawUtils.drawPathAndBuilder(canvas, path, p, "#"), colorPalette[randomIndex()], p, path);
        // The helper's return value, computed from the point (25%,85%), the height and the factors
        // 82.5 and 100, serves as the y of this lineTo. The path is then carried on without a draw
        // call before the colour call.
        path.lineTo(this.widthAt20, DrawUtils.moveToAndScale(path, this.widthAt25, this.heightAt85, this.height, 82.5f, 100f));
        path.lineTo(this.widthAt40, this.heightAt80);
        path.lineTo(this.widthAt50, this.heightAt90);
        DrawUtils.applyPathColor(new StringBuilder("#"), colorPalette[randomIndex()], p, path);
        // Same pattern with the point (50%,90%) and a factor of 95.5; at a height of 600, 95.5% is
        // 573.
        path.lineTo(this.widthAt75, DrawUtils.moveToAndScale(path, this.widthAt50, this.heightAt90, this.height, 95.5f, 100f));
        path.lineTo(this.widthAt65, this.heightAt100);
        path.close();
        canvas.drawPath(path, p);
        DrawUtils.applyPathColor(new StringBuilder("#"), colorPalette[randomIndex()], p, path);
        path.moveTo(this.widthAt80, this.heightAt80);
        path.lineTo(this.widthAt85, this.heightAt90);
        path.lineTo(this.widthAt65, this.heightAt100);
        path.close();
        canvas.drawPath(path, p);
        DrawUtils.applyPathColor(new StringBuilder("#"), colorPalette[randomIndex()], p, path);
        // The last stroke is drawn without a following colour call, so it uses the paint as it
        // stands after the preceding colour call.
        path.lineTo(this.widthAt20, DrawUtils.moveToAndScale(path, this.widthAt25, this.heightAt85, this.height, 82.5f, 100f));
        DrawMath.lineToTwice(path, this.widthAt40, this.heightAt80, this.widthAt50, this.heightAt90);
        canvas.drawPath(path, p);
        // The local style is reused by the closing paint setup, so the dots and the paint left
        // behind both use the fill style.
        Paint.Style style = Paint.Style.FILL;
        p.setStyle(style);
        // First dot pass in translucent black. The string is in ARGB form with the alpha in the
        // leading byte.
        p.setColor(Color.parseColor("#50000000"));
        // Each dot is centred on a mesh vertex with radius u; for 800 x 600 this first one is at
        // (80,420) with radius 10. Centres at x = 0, x = 100% or y = 100% lie on the edge of
        // bounds, so part of each such dot falls outside it.
        canvas.drawCircle(this.widthAt10, this.heightAt70, u, p);
        canvas.drawCircle(this.widthAt75, 95.5f * this.height / 100f, u, p);
        canvas.drawCircle(this.widthAt70, this.heightAt95, u, p);
        canvas.drawCircle(this.widthAt20, 80.5f * this.height / 100f, u, p);
        canvas.drawCircle(this.widthAt85, this.heightAt90, u, p);
        canvas.drawCircle(this.widthAt90, this.heightAt100, u, p);
        canvas.drawCircle(this.widthAt50, this.heightAt90, u, p);
        canvas.drawCircle(this.widthAt65, this.heightAt100, u, p);
        canvas.drawCircle(this.widthAt25, this.heightAt85, u, p);
        canvas.drawCircle(this.widthAt35, this.heightAt100, u, p);
        canvas.drawCircle(this.widthAt15, this.heightAt100, u, p);
        canvas.drawCircle(this.widthAt15, this.heightAt80, u, p);
        canvas.drawCircle(0.0f, this.heightAt85, u, p);
        canvas.drawCircle(this.widthAt50, this.heightAt73, u, p);
        canvas.drawCircle(this.widthAt40, this.heightAt60Alias, u, p);
        canvas.drawCircle(this.widthAt40, this.heightAt80, u, p);
        canvas.drawCircle(this.widthAt28, this.heightAt60Alias, u, p);
        canvas.drawCircle(0.0f, this.heightAt60Alias, u, p);
        canvas.drawCircle(0.0f, this.heightAt60, u, p);
        canvas.drawCircle(this.widthAt85, this.heightAt70, u, p);
        canvas.drawCircle(this.widthAt75, this.heightAt60, u, p);
        canvas.drawCircle(this.widthAt50, this.heightAt59, u, p);
        canvas.drawCircle(this.widthAt70, this.heightAt50, u, p);
        canvas.drawCircle(0.0f, this.heightAt60, u, p);
        canvas.drawCircle(0.0f, this.heightAt50, u, p);
        canvas.drawCircle(this.widthAt25, this.heightAt60, u, p);
        canvas.drawCircle(this.widthAt90, this.heightAt100, u, p);
        canvas.drawCircle(this.widthAt100, this.heightAt90, u, p);
        canvas.drawCircle(this.widthAt80, this.heightAt80, u, p);
        canvas.drawCircle(this.widthAt100, this.heightAt75, u, p);
        canvas.drawCircle(this.widthAt85, this.heightAt70, u, p);
        canvas.drawCircle(this.widthAt70, this.heightAt50, u, p);
        canvas.drawCircle(this.widthAt85, this.heightAt70, u, p);
        canvas.drawCircle(this.widthAt100, this.heightAt75, u, p);
        canvas.drawCircle(this.widthAt70, this.heightAt45, u, p);
        canvas.drawCircle(this.widthAt30, this.heightAt40, u, p);
        canvas.drawCircle(this.widthAt25, this.heightAt60, u, p);
        canvas.drawCircle(0.0f, this.heightAt50, u, p);
        canvas.drawCircle(this.widthAt10, this.heightAt50, u, p);
        canvas.drawCircle(this.widthAt10, this.heightAt50, u, p);
        canvas.drawCircle(this.widthAt25, this.heightAt60, u, p);
        canvas.drawCircle(this.widthAt20, this.heightAt45, u, p);
        canvas.drawCircle(this.widthAt40, this.heightAt45, u, p);
        canvas.drawCircle(this.widthAt60, this.heightAt35, u, p);
        canvas.drawCircle(this.widthAt70, this.heightAt45, u, p);
        canvas.drawCircle(this.widthAt60, this.heightAt22, u, p);
        canvas.drawCircle(this.widthAt100, this.heightAt25, u, p);
        canvas.drawCircle(this.widthAt75, this.heightAt25, u, p);
        canvas.drawCircle(this.widthAt70, this.heightAt45, u, p);
        canvas.drawCircle(this.widthAt70, this.heightAt50, u, p);
        canvas.drawCircle(this.widthAt100, this.heightAt50, u, p);
        canvas.drawCircle(this.widthAt80, this.heightAt35, u, p);
        canvas.drawCircle(this.widthAt80, this.heightAt35, u, p);
        canvas.drawCircle(this.widthAt10, this.heightAt45, u, p);
        canvas.drawCircle(this.widthAt40, this.heightAt35, u, p);
        canvas.drawCircle(this.widthAt75, this.heightAt25, u, p);
        canvas.drawCircle(this.widthAt30, this.heightAt30, u, p);
        canvas.drawCircle(this.widthAt85, this.heightAt35, u, p);
        canvas.drawCircle(this.widthAt100, this.heightAt40, u, p);
        canvas.drawCircle(this.widthAt100, this.heightAt25, u, p);
        canvas.drawCircle(0.0f, this.heightAt45, u, p);
        canvas.drawCircle(0.0f, this.heightAt50, u, p);
        canvas.drawCircle(this.widthAt10, this.heightAt50, u, p);
        canvas.drawCircle(this.widthAt10, this.heightAt40, u, p);
        canvas.drawCircle(this.widthAt30, this.heightAt30, u, p);
        // Uses the same 24.5%-height vertex as the left-side triangles; at a height of 600 it is y
        // = 147.
        canvas.drawCircle(this.widthAt10, (this.height * 24.5f) / 100f, u, p);
        canvas.drawCircle(0.0f, this.heightAt30, u, p);
        canvas.drawCircle(this.widthAt10, this.heightAt40, u, p);
        canvas.drawCircle(0.0f, this.heightAt45, u, p);
        canvas.drawCircle(0.0f, this.heightAt30, u, p);
        canvas.drawCircle(0.0f, this.heightAt12, u, p);
        canvas.drawCircle(this.widthAt100, this.heightAt25, u, p);
        canvas.drawCircle(this.widthAt100, this.heightAt12, u, p);
        canvas.drawCircle(this.widthAt35, this.heightAt16, u, p);
        canvas.drawCircle(this.widthAt60, this.heightAt22, u, p);
        canvas.drawCircle(this.widthAt55, this.heightAt12, u, p);
        canvas.drawCircle(this.widthAt40, this.heightAt10, u, p);
        canvas.drawCircle(this.widthAt40, this.heightAt10, u, p);
        canvas.drawCircle(this.widthAt20, this.heightAt19, u, p);
        canvas.drawCircle(this.widthAt22, this.heightAt12, u, p);
        canvas.drawCircle(this.widthAt90, this.heightAt16, u, p);
        canvas.drawCircle(this.widthAt80, this.heightAt10, u, p);
        canvas.drawCircle(this.widthAt90, this.heightAt7, u, p);
        canvas.drawCircle(this.widthAt100, this.heightAt12, u, p);
        canvas.drawCircle(this.widthAt70, this.heightAt7, u, p);
        canvas.drawCircle(this.widthAt55, this.heightAt12, u, p);
        canvas.drawCircle(this.widthAt50, this.heightAt7, u, p);
        canvas.drawCircle(this.widthAt40, this.heightAt10, u, p);
        // Uses the same 24.5%-width vertex as the top-band triangles; at a width of 800 it is x =
        // 196.
        canvas.drawCircle((this.width * 24.5f) / 100f, this.heightAt10, u, p);
        canvas.drawCircle(this.widthAt30, this.heightAt5, u, p);
        canvas.drawCircle(this.widthAt22, this.heightAt12, u, p);
        canvas.drawCircle(this.widthAt15, this.heightAt10, u, p);
        // Second pass over the same vertices in palette entry 4. With a built-in palette this is
        // the middle colour of the chosen triple; with a seed palette it is "4D" followed by the
        // seed text.
        ColorUtils.applyColor(new StringBuilder("#"), colorPalette[4], p);
        // The same coordinates as the translucent pass, so each coloured dot covers the
        // translucent one beneath it.
        canvas.drawCircle(this.widthAt10, this.heightAt70, u, p);
        canvas.drawCircle(this.widthAt75, 95.5f * this.height / 100f, u, p);
        canvas.drawCircle(this.widthAt70, this.heightAt95, u, p);
        canvas.drawCircle(this.widthAt20, 80.5f * this.height / 100f, u, p);
        canvas.drawCircle(this.widthAt85, this.heightAt90, u, p);
        canvas.drawCircle(this.widthAt90, this.heightAt100, u, p);
        canvas.drawCircle(this.widthAt50, this.heightAt90, u, p);
        canvas.drawCircle(this.widthAt65, this.heightAt100, u, p);
        canvas.drawCircle(this.widthAt25, this.heightAt85, u, p);
        canvas.drawCircle(this.widthAt35, this.heightAt100, u, p);
        canvas.drawCircle(this.widthAt15, this.heightAt100, u, p);
        canvas.drawCircle(this.widthAt15, this.heightAt80, u, p);
        canvas.drawCircle(0.0f, this.heightAt85, u, p);
        canvas.drawCircle(this.widthAt50, this.heightAt73, u, p);
        canvas.drawCircle(this.widthAt40, this.heightAt60Alias, u, p);
        canvas.drawCircle(this.widthAt40, this.heightAt80, u, p);
        canvas.drawCircle(this.widthAt28, this.heightAt60Alias, u, p);
        canvas.drawCircle(0.0f, this.heightAt60Alias, u, p);
        canvas.drawCircle(0.0f, this.heightAt60, u, p);
        canvas.drawCircle(this.widthAt85, this.heightAt70, u, p);
        canvas.drawCircle(this.widthAt75, this.heightAt60, u, p);
        canvas.drawCircle(this.widthAt50, this.heightAt59, u, p);
        canvas.drawCircle(this.widthAt70, this.heightAt50, u, p);
        canvas.drawCircle(0.0f, this.heightAt60, u, p);
        canvas.drawCircle(0.0f, this.heightAt50, u, p);
        canvas.drawCircle(this.widthAt25, this.heightAt60, u, p);
        canvas.drawCircle(this.widthAt90, this.heightAt100, u, p);
        canvas.drawCircle(this.widthAt100, this.heightAt90, u, p);
        canvas.drawCircle(this.widthAt80, this.heightAt80, u, p);
        canvas.drawCircle(this.widthAt100, this.heightAt75, u, p);
        canvas.drawCircle(this.widthAt85, this.heightAt70, u, p);
        canvas.drawCircle(this.widthAt70, this.heightAt50, u, p);
        canvas.drawCircle(this.widthAt85, this.heightAt70, u, p);
        canvas.drawCircle(this.widthAt100, this.heightAt75, u, p);
        canvas.drawCircle(this.widthAt70, this.heightAt45, u, p);
        canvas.drawCircle(this.widthAt30, this.heightAt40, u, p);
        canvas.drawCircle(this.widthAt25, this.heightAt60, u, p);
        canvas.drawCircle(0.0f, this.heightAt50, u, p);
        canvas.drawCircle(this.widthAt10, this.heightAt50, u, p);
        canvas.drawCircle(this.widthAt10, this.heightAt50, u, p);
        canvas.drawCircle(this.widthAt25, this.heightAt60, u, p);
        canvas.drawCircle(this.widthAt20, this.heightAt45, u, p);
        canvas.drawCircle(this.widthAt40, this.heightAt45, u, p);
        canvas.drawCircle(this.widthAt60, this.heightAt35, u, p);
        canvas.drawCircle(this.widthAt70, this.heightAt45, u, p);
        canvas.drawCircle(this.widthAt60, this.heightAt22, u, p);
        canvas.drawCircle(this.widthAt100, this.heightAt25, u, p);
        canvas.drawCircle(this.widthAt75, this.heightAt25, u, p);
        canvas.drawCircle(this.widthAt70, this.heightAt45, u, p);
        canvas.drawCircle(this.widthAt70, this.heightAt50, u, p);
        canvas.drawCircle(this.widthAt100, this.heightAt50, u, p);
        canvas.drawCircle(this.widthAt80, this.heightAt35, u, p);
        canvas.drawCircle(this.widthAt80, this.heightAt35, u, p);
        canvas.drawCircle(this.widthAt10, this.heightAt45, u, p);
        canvas.drawCircle(this.widthAt40, this.heightAt35, u, p);
        canvas.drawCircle(this.widthAt75, this.heightAt25, u, p);
        canvas.drawCircle(this.widthAt30, this.heightAt30, u, p);
        canvas.drawCircle(this.widthAt85, this.heightAt35, u, p);
        canvas.drawCircle(this.widthAt100, this.heightAt40, u, p);
        canvas.drawCircle(this.widthAt100, this.heightAt25, u, p);
        canvas.drawCircle(0.0f, this.heightAt45, u, p);
        canvas.drawCircle(0.0f, this.heightAt50, u, p);
        canvas.drawCircle(this.widthAt10, this.heightAt50, u, p);
        canvas.drawCircle(this.widthAt10, this.heightAt40, u, p);
        canvas.drawCircle(this.widthAt30, this.heightAt30, u, p);
        // Same left-side 24.5%-height vertex as in the previous pass.
        canvas.drawCircle(this.widthAt10, (this.height * 24.5f) / 100f, u, p);
        canvas.drawCircle(0.0f, this.heightAt30, u, p);
        canvas.drawCircle(this.widthAt10, this.heightAt40, u, p);
        canvas.drawCircle(0.0f, this.heightAt45, u, p);
        canvas.drawCircle(0.0f, this.heightAt30, u, p);
        canvas.drawCircle(0.0f, this.heightAt12, u, p);
        canvas.drawCircle(this.widthAt100, this.heightAt25, u, p);
        canvas.drawCircle(this.widthAt100, this.heightAt12, u, p);
        canvas.drawCircle(this.widthAt35, this.heightAt16, u, p);
        canvas.drawCircle(this.widthAt60, this.heightAt22, u, p);
        canvas.drawCircle(this.widthAt55, this.heightAt12, u, p);
        canvas.drawCircle(this.widthAt40, this.heightAt10, u, p);
        canvas.drawCircle(this.widthAt40, this.heightAt10, u, p);
        canvas.drawCircle(this.widthAt20, this.heightAt19, u, p);
        canvas.drawCircle(this.widthAt22, this.heightAt12, u, p);
        canvas.drawCircle(this.widthAt90, this.heightAt16, u, p);
        canvas.drawCircle(this.widthAt80, this.heightAt10, u, p);
        canvas.drawCircle(this.widthAt90, this.heightAt7, u, p);
        canvas.drawCircle(this.widthAt100, this.heightAt12, u, p);
        canvas.drawCircle(this.widthAt70, this.heightAt7, u, p);
        canvas.drawCircle(this.widthAt55, this.heightAt12, u, p);
        canvas.drawCircle(this.widthAt50, this.heightAt7, u, p);
        canvas.drawCircle(this.widthAt40, this.heightAt10, u, p);
        canvas.drawCircle((this.width * 24.5f) / 100f, this.heightAt10, u, p);
        canvas.drawCircle(this.widthAt30, this.heightAt5, u, p);
        canvas.drawCircle(this.widthAt22, this.heightAt12, u, p);
        canvas.drawCircle(this.widthAt15, this.heightAt10, u, p);
        // Third pass: the blur mask is attached after the solid colour dots are drawn, so the same
        // vertices are painted again with a soft 8 px halo on top. The filter stays on the paint
        // until p.reset() below.
        p.setMaskFilter(this.blurFilter);
        // The colour is still palette entry 4 from the previous pass; only the mask filter has
        // changed.
        canvas.drawCircle(this.widthAt10, this.heightAt70, u, p);
        canvas.drawCircle(this.widthAt75, 95.5f * this.height / 100f, u, p);
        canvas.drawCircle(this.widthAt70, this.heightAt95, u, p);
        canvas.drawCircle(this.widthAt20, 80.5f * this.height / 100f, u, p);
        canvas.drawCircle(this.widthAt85, this.heightAt90, u, p);
        canvas.drawCircle(this.widthAt90, this.heightAt100, u, p);
        canvas.drawCircle(this.widthAt50, this.heightAt90, u, p);
        canvas.drawCircle(this.widthAt65, this.heightAt100, u, p);
        canvas.drawCircle(this.widthAt25, this.heightAt85, u, p);
        canvas.drawCircle(this.widthAt35, this.heightAt100, u, p);
        canvas.drawCircle(this.widthAt15, this.heightAt100, u, p);
        canvas.drawCircle(this.widthAt15, this.heightAt80, u, p);
        canvas.drawCircle(0.0f, this.heightAt85, u, p);
        canvas.drawCircle(this.widthAt50, this.heightAt73, u, p);
        canvas.drawCircle(this.widthAt40, this.heightAt60Alias, u, p);
        canvas.drawCircle(this.widthAt40, this.heightAt80, u, p);
        canvas.drawCircle(this.widthAt28, this.heightAt60Alias, u, p);
        canvas.drawCircle(0.0f, this.heightAt60Alias, u, p);
        canvas.drawCircle(0.0f, this.heightAt60, u, p);
        canvas.drawCircle(this.widthAt85, this.heightAt70, u, p);
        canvas.drawCircle(this.widthAt75, this.heightAt60, u, p);
        canvas.drawCircle(this.widthAt50, this.heightAt59, u, p);
        canvas.drawCircle(this.widthAt70, this.heightAt50, u, p);
        canvas.drawCircle(0.0f, this.heightAt60, u, p);
        canvas.drawCircle(0.0f, this.heightAt50, u, p);
        canvas.drawCircle(this.widthAt25, this.heightAt60, u, p);
        canvas.drawCircle(this.widthAt90, this.heightAt100, u, p);
        canvas.drawCircle(this.widthAt100, this.heightAt90, u, p);
        canvas.drawCircle(this.widthAt80, this.heightAt80, u, p);
        canvas.drawCircle(this.widthAt100, this.heightAt75, u, p);
        canvas.drawCircle(this.widthAt85, this.heightAt70, u, p);
        canvas.drawCircle(this.widthAt70, this.heightAt50, u, p);
        canvas.drawCircle(this.widthAt85, this.heightAt70, u, p);
        canvas.drawCircle(this.widthAt100, this.heightAt75, u, p);
        canvas.drawCircle(this.widthAt70, this.heightAt45, u, p);
        canvas.drawCircle(this.widthAt30, this.heightAt40, u, p);
        canvas.drawCircle(this.widthAt25, this.heightAt60, u, p);
        canvas.drawCircle(0.0f, this.heightAt50, u, p);
        canvas.drawCircle(this.widthAt10, this.heightAt50, u, p);
        canvas.drawCircle(this.widthAt10, this.heightAt50, u, p);
        canvas.drawCircle(this.widthAt25, this.heightAt60, u, p);
        canvas.drawCircle(this.widthAt20, this.heightAt45, u, p);
        canvas.drawCircle(this.widthAt40, this.heightAt45, u, p);
        canvas.drawCircle(this.widthAt60, this.heightAt35, u, p);
        canvas.drawCircle(this.widthAt70, this.heightAt45, u, p);
        canvas.drawCircle(this.widthAt60, this.heightAt22, u, p);
        canvas.drawCircle(this.widthAt100, this.heightAt25, u, p);
        canvas.drawCircle(this.widthAt75, this.heightAt25, u, p);
        canvas.drawCircle(this.widthAt70, this.heightAt45, u, p);
        canvas.drawCircle(this.widthAt70, this.heightAt50, u, p);
        canvas.drawCircle(this.widthAt100, this.heightAt50, u, p);
        canvas.drawCircle(this.widthAt80, this.heightAt35, u, p);
        canvas.drawCircle(this.widthAt80, this.heightAt35, u, p);
        canvas.drawCircle(this.widthAt10, this.heightAt45, u, p);
        canvas.drawCircle(this.widthAt40, this.heightAt35, u, p);
        canvas.drawCircle(this.widthAt75, this.heightAt25, u, p);
        canvas.drawCircle(this.widthAt30, this.heightAt30, u, p);
        canvas.drawCircle(this.widthAt85, this.heightAt35, u, p);
        canvas.drawCircle(this.widthAt100, this.heightAt40, u, p);
        canvas.drawCircle(this.widthAt100, this.heightAt25, u, p);
        canvas.drawCircle(0.0f, this.heightAt45, u, p);
        canvas.drawCircle(0.0f, this.heightAt50, u, p);
        canvas.drawCircle(this.widthAt10, this.heightAt50, u, p);
        canvas.drawCircle(this.widthAt10, this.heightAt40, u, p);
        canvas.drawCircle(this.widthAt30, this.heightAt30, u, p);
        // Same 24.5%-height vertex, now drawn with the blur.
        canvas.drawCircle(this.widthAt10, (this.height * 24.5f) / 100f, u, p);
        canvas.drawCircle(0.0f, this.heightAt30, u, p);
        canvas.drawCircle(this.widthAt10, this.heightAt40, u, p);
        canvas.drawCircle(0.0f, this.heightAt45, u, p);
        canvas.drawCircle(0.0f, this.heightAt30, u, p);
        canvas.drawCircle(0.0f, this.heightAt12, u, p);
        canvas.drawCircle(this.widthAt100, this.heightAt25, u, p);
        canvas.drawCircle(this.widthAt100, this.heightAt12, u, p);
        canvas.drawCircle(this.widthAt35, this.heightAt16, u, p);
        canvas.drawCircle(this.widthAt60, this.heightAt22, u, p);
        canvas.drawCircle(this.widthAt55, this.heightAt12, u, p);
        canvas.drawCircle(this.widthAt40, this.heightAt10, u, p);
        canvas.drawCircle(this.widthAt40, this.heightAt10, u, p);
        canvas.drawCircle(this.widthAt20, this.heightAt19, u, p);
        canvas.drawCircle(this.widthAt22, this.heightAt12, u, p);
        canvas.drawCircle(this.widthAt90, this.heightAt16, u, p);
        canvas.drawCircle(this.widthAt80, this.heightAt10, u, p);
        canvas.drawCircle(this.widthAt90, this.heightAt7, u, p);
        canvas.drawCircle(this.widthAt100, this.heightAt12, u, p);
        canvas.drawCircle(this.widthAt70, this.heightAt7, u, p);
        canvas.drawCircle(this.widthAt55, this.heightAt12, u, p);
        canvas.drawCircle(this.widthAt50, this.heightAt7, u, p);
        canvas.drawCircle(this.widthAt40, this.heightAt10, u, p);
        canvas.drawCircle((this.width * 24.5f) / 100f, this.heightAt10, u, p);
        canvas.drawCircle(this.widthAt30, this.heightAt5, u, p);
        canvas.drawCircle(this.widthAt22, this.heightAt12, u, p);
        canvas.drawCircle(this.widthAt15, this.heightAt10, u, p);
        // The reset clears the blur filter, corner effect, stroke width, cap and style. That is
        // why the next frame's strokes start unblurred and must reapply those settings.
        p.reset();
        p.setAntiAlias(true);
        // The paint is left anti-aliased, filled and set to palette entry 4. Color.parseColor
        // throws IllegalArgumentException if "#" plus that entry is not a valid colour string,
        // which is why the entry must be stored without its own '#'.
        p.setColor(Color.parseColor("#" + colorPalette[4]));
        p.setStyle(style);
    }
}

/*
 * Paints a two-colour ornament on a canvas: a background fill, rings of small circles and chevron
 * strokes around a central disc, and wavy bands along the top and bottom edges. The constructor
 * derives every size from width / 60 and chooses the colour array, either baseHex with a fixed
 * alpha prefix or a preset triple from getPossibleColorList. onDraw reads only colors[0] and
 * colors[1]. setBrightness replaces that array and invalidates the view, so the next onDraw
 * repaints with it. One Paint and one Path are shared by every drawing step, so each step sets the
 * colour, style, stroke width or path it needs before drawing.
 */
package app.ui.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.theme.HexFormat;

import java.util.LinkedList;
import java.util.List;

public final class FlowerColorPicker extends BaseColorView {
    public final String baseHex;
    /**
     * Integer size unit, width / 60 truncated; for width 1000 it is 16, while floatUnit keeps
     * 16.666.
     */
    public final int unit;
    public final int midX;
    public final int halfX;
    public final int quarterX;
    public final int thirdX;
    public final int ringOffset;
    public final int ringGap;
    public final int ringStepWide;
    public final int ringStep;
    public final int gap;
    /**
     * Same unit without truncation; used only for the ring spacing in the first loop of onDraw, so
     * those rings grow by exact half units.
     */
    public final float floatUnit;
    public final Paint paint;
    public final Path path;
    public final int width;
    public final int height;
    /**
     * centerX, centerY and innerRadius are recomputed from width and height at the start of every
     * onDraw, so they hold no state between draws.
     */
    public float centerX;
    public float centerY;
    public float innerRadius;
    /**
     * Colour strings in a form Color.parseColor accepts, each with a leading "#"; onDraw needs at
     * least two entries.
     */
    public String[] colors;

    /**
     * Sizes are fixed here from the width and height passed in, not from the view's laid-out size.
     * For width 1080: unit 18, gap 54, midX 810, ringOffset 234, ringGap 36, ringStep 90,
     * ringStepWide 126, quarterX 216, thirdX 360, halfX 540.
     */
    public FlowerColorPicker(final int width, final int height, final int selectedColor, final Context context, final String baseHex) {
        super(context);
        this.baseHex = baseHex;
        this.width = width;
        this.height = height;
        unit = width / 60;
        floatUnit = (float) width / 60f;
        gap = unit * 3;
        midX = 3 * width / 4;
        ringOffset = unit * 13;
        ringGap = unit * 2;
        ringStep = unit * 5;
        ringStepWide = unit * 7;
        quarterX = width / 5;
        thirdX = width / 3;
        halfX = width / 2;
        RectF rectF = new RectF();
        path = new Path();
        // The style and stroke width set here are replaced at the start of onDraw, which sets its
        // own before drawing anything.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((float) unit * 3 / 4);
        paint.setColor(Color.WHITE);
        // With the -1 selection and a base colour, the array is "#30" followed by baseHex. If
        // baseHex has six digits, Color.parseColor reads this as #AARRGGBB with alpha 30 hex, the
        // same 30 getDefaultBrightness reports.
        if (selectedColor == -1 && baseHex != null) {
            colors = new String[]{"#" + 30 + baseHex, "#000000"};
        } else {
            final List<String[]> colorList = getPossibleColorList();
            // A valid index picks that preset; for example, selectedColor 4 gives "#ad1a53",
            // "#3CA55C", "#000000". Any other value, including -1 when baseHex is null and 5 or
            // more, falls through to preset 0.
            if (colorList != null && selectedColor >= 0 && selectedColor < colorList.size()) {
                colors = withHashPrefix(colorList.get(selectedColor));
            } else {
                // Entries from getPossibleColorList hold three bare hex strings with no "#", so the
                // prefix is added here before Color.parseColor in onDraw reads them. RecentAppsAndPatterns.createPattern builds
                // this view from a preset's colour instead (pattern.Patterns).
                colors = withHashPrefix(colorList.get(0));
            }
        }
    }

    @Override
    public void setBrightness(final int brightness) {
        // Builds a two-entry array of the form "#", then HexFormat.toHex(brightness), then
        // baseHex. invalidate schedules a redraw so onDraw picks up the new colors[0]. colors[1]
        // stays "#000000", so only the outline colour changes.
        colors = new String[]{"#" + HexFormat.toHex(brightness) + this.baseHex, "#000000"};
        invalidate();
    }

    @Override
    public int getDefaultBrightness() {
        return 30;
    }

    @Override
    public void release() {

    }

    /**
     * Returns a new array and leaves the preset entry unchanged; an empty entry gives an empty
     * array.
     */
    private static String[] withHashPrefix(final String[] entry) {
        final String[] prefixed = new String[entry.length];
        for (int i = 0; i < entry.length; i++) {
            prefixed[i] = "#" + entry[i];
        }
        return prefixed;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        final List<String[]> list = new LinkedList<>();
        list.add(new String[]{"3CA55C", "3CA55C", "000" + "000"});
        list.add(new String[]{"3CA55C", "3CA55C", "0" + "00000"});
        list.add(new String[]{"81CDC2", "3CA55C", "0" + "00000"});
        list.add(new String[]{"FFFFFF", "3CA55C", "0" + "00000"});
        list.add(new String[]{"ad1a53", "3CA55C", "000" + "000"});
        return list;
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Clears the whole canvas to "#000000" before any shape, so nothing from an earlier draw
        // shows through.
        canvas.drawColor(Color.parseColor("#" + "000" + "000"));
        centerY = height / 2;
        centerX = width / 2;
        // Integer division: for width 1080, innerRadius is 135 and centerX is 540.
        innerRadius = width / 8;
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        // unit / 6 is integer division; for width 1080 this gives 3. A width under 360 makes it 0,
        // which Android draws as a one-pixel hairline.
        paint.setStrokeWidth(unit / 6);
        double a;
        float r;
        float x;
        float y;
        float x2;
        float y2;
        float x3;
        float y3;

        // Eight outline-only rings of 12 circles each, 96 in all. Ring k sits floatUnit / 2
        // further out than ring k - 1 and is rotated a further 10 degrees, so the rings form a
        // twisted band just outside the disc.
        for (int k = 0; k < 8; k++) {
            for (int i = 0; i < 360; i += 30) {
                a = 10 + k * 10 * Math.PI / 180 + i * Math.PI / 180;
                r = innerRadius + floatUnit / 2f * k;
                x = (float) PolarMath.polarX(a, r, centerX);
                y = (float) PolarMath.polarY(a, innerRadius + floatUnit / 2f * k, centerY);
                canvas.drawCircle(x, y, unit * 2, paint);
            }
        }
        // Each circle is filled with colors[1] and then outlined with colors[0] at the same point.
        // The fill covers anything drawn earlier under it, so the order of these loops decides
        // which circles appear in front.
        for (int i = 0; i < 360; i += 30) {
            a = i * Math.PI / 180 + 10 * Math.PI / 180;
            r = innerRadius;
            x = (float) PolarMath.polarX(a, r, centerX);
            y = (float) PolarMath.polarY(a, innerRadius, centerY);
            paint.setColor(Color.parseColor(colors[1]));
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(unit / 6);
            canvas.drawCircle(x, y, unit * 2, paint);
            paint.setColor(Color.parseColor(colors[0]));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unit / 6);
            canvas.drawCircle(x, y, unit * 2, paint);
        }
        // A step of 52 gives 7 positions per loop (0, 52, …, 312). They are not evenly spaced,
        // since the last gap back to 360 is 48 degrees. The next three loops move out one unit and
        // turn 15 degrees each time.
        for (int i = 0; i < 360; i += 52) {
            a = i * Math.PI / 180 + 10 * Math.PI / 180;
            r = innerRadius + unit * 5;
            x = (float) PolarMath.polarX(a, r, centerX);
            y = (float) PolarMath.polarY(a, innerRadius + unit * 5, centerY);
            paint.setColor(Color.parseColor(colors[1]));
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(unit / 6);
            canvas.drawCircle(x, y, unit * 2, paint);
            paint.setColor(Color.parseColor(colors[0]));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unit / 6);
            canvas.drawCircle(x, y, unit * 2, paint);
        }
        for (int i = 0; i < 360; i += 52) {
            a = i * Math.PI / 180 + 25 * Math.PI / 180;
            r = innerRadius + unit * 6;
            x = (float) PolarMath.polarX(a, r, centerX);
            y = (float) PolarMath.polarY(a, innerRadius + unit * 6, centerY);
            paint.setColor(Color.parseColor(colors[1]));
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(unit / 6);
            canvas.drawCircle(x, y, unit * 2, paint);
            paint.setColor(Color.parseColor(colors[0]));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unit / 6);
            canvas.drawCircle(x, y, unit * 2, paint);
        }
        for (int i = 0; i < 360; i += 52) {
            a = i * Math.PI / 180 + 40 * Math.PI / 180;
            r = innerRadius + unit * 7;
            x = (float) PolarMath.polarX(a, r, centerX);
            y = (float) PolarMath.polarY(a, innerRadius + unit * 7, centerY);
            paint.setColor(Color.parseColor(colors[1]));
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(unit / 6);
            canvas.drawCircle(x, y, unit * 2, paint);
            paint.setColor(Color.parseColor(colors[0]));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unit / 6);
            canvas.drawCircle(x, y, unit * 2, paint);
        }
        for (int i = 0; i < 360; i += 52) {
            a = i * Math.PI / 180 + 55 * Math.PI / 180;
            r = innerRadius + unit * 8;
            x = (float) PolarMath.polarX(a, r, centerX);
            y = (float) PolarMath.polarY(a, innerRadius + unit * 8, centerY);
            paint.setColor(Color.parseColor(colors[1]));
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(unit / 6);
            canvas.drawCircle(x, y, unit * 2, paint);
            paint.setColor(Color.parseColor(colors[0]));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unit / 6);
            canvas.drawCircle(x, y, unit * 2, paint);
        }
        // Twelve filled circles at 30-degree spacing on the same radius as the previous loop
        // (innerRadius + 8 units), offset by 65 degrees.
        for (int i = 0; i < 360; i += 30) {
            a = i * Math.PI / 180 + 65 * Math.PI / 180;
            r = innerRadius + unit * 8;
            x = (float) PolarMath.polarX(a, r, centerX);
            y = (float) PolarMath.polarY(a, innerRadius + unit * 8, centerY);
            paint.setColor(Color.parseColor(colors[1]));
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(unit / 6);
            canvas.drawCircle(x, y, unit * 2, paint);
            paint.setColor(Color.parseColor(colors[0]));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unit / 6);
            canvas.drawCircle(x, y, unit * 2, paint);
        }
        // Six repeats 60 degrees apart. Each draws a V-shaped stroke whose ends lie on radius
        // innerRadius + ringOffset and whose tip dips to innerRadius + 10 units, then a single
        // stroke from 12 units out to 9 units out. The paint colour is still colors[0] from the
        // previous loop.
        for (int i = 0; i < 360; i += 60) {
            a = i * Math.PI / 180;
            r = innerRadius + ringOffset;
            x = (float) PolarMath.polarX(a + 10 * Math.PI / 180, r, centerX);
            y = (float) PolarMath.polarY(a + 10 * Math.PI / 180, innerRadius + ringOffset, centerY);
            x2 = (float) PolarMath.polarX(a + 15 * Math.PI / 180, innerRadius + unit * 10, centerX);
            y2 = (float) PolarMath.polarY(a + 15 * Math.PI / 180, innerRadius + unit * 10, centerY);
            x3 = (float) PolarMath.polarX(a + 40 * Math.PI / 180, innerRadius + ringOffset, centerX);
            y3 = (float) PolarMath.polarY(a + 40 * Math.PI / 180, innerRadius + ringOffset, centerY);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unit / 6);
            path.reset();
            path.moveTo(x, y);
            path.lineTo(x2, y2);
            path.lineTo(x3, y3);
            canvas.drawPath(path, paint);
            x = (float) PolarMath.polarX(a + 50 * Math.PI / 180, innerRadius + unit * 12, centerX);
            y = (float) PolarMath.polarY(a + 50 * Math.PI / 180, innerRadius + unit * 12, centerY);
            x2 = (float) PolarMath.polarX(a + 60 * Math.PI / 180, innerRadius + unit * 9, centerX);
            y2 = (float) PolarMath.polarY(a + 60 * Math.PI / 180, innerRadius + unit * 9, centerY);
            path.reset();
            path.moveTo(x, y);
            path.lineTo(x2, y2);
            canvas.drawPath(path, paint);
        }
        // Paint colour is still colors[0], so these twelve dots of radius unit / 4 use the outline
        // colour, 18 units outside the disc.
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 360; i += 30) {
            a = i * Math.PI / 180 + 65 * Math.PI / 180;
            r = innerRadius + unit * 18;
            x = (float) PolarMath.polarX(a, r, centerX);
            y = (float) PolarMath.polarY(a, innerRadius + unit * 18, centerY);
            canvas.drawCircle(x, y, unit / 4, paint);
        }
        paint.setColor(Color.parseColor(colors[1]));
        paint.setStyle(Paint.Style.FILL);
        // The disc is filled twice on the same spot, and the colors[0] fill covers the colors[1]
        // one. The chevrons that follow are therefore drawn in colors[1] on a colors[0] disc.
        canvas.drawCircle(centerX, centerY, innerRadius, paint);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, centerY, innerRadius, paint);
        paint.setColor(Color.parseColor(colors[1]));
        // Three rings of 24 chevrons, 15 degrees apart, inside the disc. For width 1080 their
        // outer ends lie at radii 99, 45 and 9. innerRadius must exceed ringStepWide (7 units) for
        // the innermost ring to stay positive.
        for (int i = 0; i < 360; i += 15) {
            a = i * Math.PI / 180;
            r = innerRadius - ringGap;
            x = (float) PolarMath.polarX(a + 5 * Math.PI / 180, r, centerX);
            y = (float) PolarMath.polarY(a + 5 * Math.PI / 180, innerRadius - ringGap, centerY);
            x2 = (float) PolarMath.polarX(a + 10 * Math.PI / 180, innerRadius - unit, centerX);
            y2 = (float) PolarMath.polarY(a + 10 * Math.PI / 180, innerRadius - unit, centerY);
            x3 = (float) PolarMath.polarX(a + 15 * Math.PI / 180, innerRadius - ringGap, centerX);
            y3 = (float) PolarMath.polarY(a + 15 * Math.PI / 180, innerRadius - ringGap, centerY);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unit / 6);
            path.reset();
            path.moveTo(x, y);
            path.lineTo(x2, y2);
            path.lineTo(x3, y3);
            canvas.drawPath(path, paint);
        }
        for (int i = 0; i < 360; i += 15) {
            a = i * Math.PI / 180;
            r = innerRadius - ringStep;
            x = (float) PolarMath.polarX(a + 10 * Math.PI / 180, r, centerX);
            y = (float) PolarMath.polarY(a + 10 * Math.PI / 180, innerRadius - ringStep, centerY);
            x2 = (float) PolarMath.polarX(a + 15 * Math.PI / 180, innerRadius - unit * 4, centerX);
            y2 = (float) PolarMath.polarY(a + 15 * Math.PI / 180, innerRadius - unit * 4, centerY);
            x3 = (float) PolarMath.polarX(a + 20 * Math.PI / 180, innerRadius - ringStep, centerX);
            y3 = (float) PolarMath.polarY(a + 20 * Math.PI / 180, innerRadius - ringStep, centerY);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unit / 6);
            path.reset();
            path.moveTo(x, y);
            path.lineTo(x2, y2);
            path.lineTo(x3, y3);
            canvas.drawPath(path, paint);
        }
        for (int i = 0; i < 360; i += 15) {
            a = i * Math.PI / 180;
            r = innerRadius - ringStepWide;
            x = (float) PolarMath.polarX(a + 10 * Math.PI / 180, r, centerX);
            y = (float) PolarMath.polarY(a + 10 * Math.PI / 180, innerRadius - ringStepWide, centerY);
            x2 = (float) PolarMath.polarX(a + 15 * Math.PI / 180, innerRadius - unit * 13 / 2, centerX);
            y2 = (float) PolarMath.polarY(a + 15 * Math.PI / 180, innerRadius - unit * 13 / 2, centerY);
            x3 = (float) PolarMath.polarX(a + 20 * Math.PI / 180, innerRadius - ringStepWide, centerX);
            y3 = (float) PolarMath.polarY(a + 20 * Math.PI / 180, innerRadius - ringStepWide, centerY);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unit / 6);
            path.reset();
            path.moveTo(x, y);
            path.lineTo(x2, y2);
            path.lineTo(x3, y3);
            canvas.drawPath(path, paint);
        }

        // top wave border

        paint.setStyle(Paint.Style.STROKE);
        // Colour has to be reset here because the paint still holds colors[1] from the inner
        // chevrons.
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStrokeWidth(unit);
        // step is height / 7 for this thick band and height / 12 for the thin one below, so the
        // thin line follows a flatter copy of the same curve. Both paths share the x positions
        // built from quarterX, thirdX, halfX, midX, gap and ringGap.
        int step = height / 7;
        path.reset();
        path.moveTo(0, step - step / 10.0f);
        path.quadTo(quarterX, step / 2f, width * 2 / 8, step - step);
        path.quadTo(thirdX - ringGap, step / 8f, thirdX, step / 6f);
        path.quadTo(halfX + ringGap, 3 * step / 4f, midX, step / 10f);
        path.lineTo(midX + gap, step / 10f);
        // The control point lies left of both endpoints, so the curve hooks back before sweeping
        // to the right edge at y = step.
        path.quadTo(midX - gap, step / 4f, midX + gap, step / 4f + step / 2f);
        path.quadTo(midX + unit * 8, step, width, step);
        canvas.drawPath(path, paint);

        paint.setStrokeWidth(unit / 6);
        step = height / 12;
        path.reset();
        path.moveTo(0, step - step / 10.0f);
        // Unlike the thick band, which ends this segment at y 0, the thin line ends it at -step /
        // 10, just above the top edge.
        path.quadTo(quarterX, step / 2f, width * 2 / 8, -step / 10f);
        path.quadTo(thirdX - ringGap, step / 8f, thirdX, step / 6f);
        path.quadTo(halfX + ringGap, 3 * step / 4f, midX, step / 10f);
        path.lineTo(midX + gap, step / 10f);
        path.quadTo(midX - gap, step / 4f, midX + gap, step / 4f + step / 2f);
        path.quadTo(midX + unit * 8, step, width, step);
        canvas.drawPath(path, paint);

        // bottom wave border
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStrokeWidth(unit);
        // The bottom band reuses the top band's x positions and measures each y from height
        // instead of from 0. It is drawn with the same two strokes, thick at height / 7 and thin
        // at height / 12.
        step = height / 7;
        path.reset();
        path.moveTo(0, height - step + step / 10.0f);
        path.quadTo(quarterX, height - step / 2f, width * 2 / 8, height - step + step);
        path.quadTo(thirdX - ringGap, height - step / 8f, thirdX, height - step / 6f);
        // This control point sits 3 * step / 4 below height, outside the view, so this segment
        // bends toward the bottom edge.
        path.quadTo(halfX + ringGap, 3 * step / 4f + height, midX, height - step / 10f);
        path.lineTo(midX + gap, height - step / 10f);
        path.quadTo(midX - gap, height - step / 4f, midX + gap, height - step / 4f - step / 2f);
        path.quadTo(midX + unit * 8, height - step, width, height - step);
        canvas.drawPath(path, paint);

        paint.setStrokeWidth(unit / 6);
        step = height / 12;
        path.reset();
        path.moveTo(0, height - step + step / 10f);
        path.quadTo(quarterX, height - step / 2f, width * 2 / 8, height + step / 10f);
        path.quadTo(thirdX - ringGap, height - step / 8f, thirdX, height - step / 6f);
        path.quadTo(halfX + ringGap, 3 * step / 4f + height, midX, height - step / 10f);
        path.lineTo(midX + gap, height - step / 10f);
        path.quadTo(midX - gap, height - step / 4f, midX + gap, height - step / 4f - step / 2f);
        path.quadTo(midX + unit * 8, height - step, width, height - step);
        canvas.drawPath(path, paint);
    }
}

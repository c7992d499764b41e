/*
 * Paints a black background with a blurred disc and two families of concentric, dashed rings with
 * radial spokes around a point a quarter across and two thirds down the view. The constructor
 * fixes all spacing from the view width, chooses four colour strings, and builds the single paint
 * and blur filter. onDraw reuses that one paint and one bounds rectangle for every shape, changing
 * style, colour and width between groups, so the order of those setter calls matters. The radius,
 * angle and endpoint fields are scratch values overwritten during each draw. setBrightness only
 * swaps colors and requests a redraw.
 */
package app.ui.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.activity.DrawMath;

import java.util.LinkedList;
import java.util.List;

import app.theme.HexFormat;

/**
 * 放射状背景花样的画布
 * Canvas of radial pattern background
 */
public final class RadialPatternView extends BaseColorView {

    /**
     * Width of the view; every length below derives from it, while the height only sets centerY.
     */
    public final float size;
    /**
     * Slot 0 fills the discs, slot 2 draws the first ring family, slot 1 the second family's thin
     * strokes and slot 3 its thick bands.
     */
    public String[] colors;
    public final String colorSuffix;
    /**
     * Base length of width / 40. For width 1080: unit 27, spacing 108, thinStroke 13.5,
     * innerStroke 6.75, tinyOffset 3.375, arcOffset 40.5, blur radius 54.
     */
    public final float unit;
    public final float centerX;
    public final float centerY;
    public final float spacing;
    public final float thinStroke;
    public final float innerStroke;
    public final float tinyOffset;
    public final float arcOffset;
    public final Paint strokePaint;
    public final BlurMaskFilter blurFilter;
    public final RectF arcBounds;

    /**
     * Scratch state for onDraw: the radii and angle step of the family being drawn and the ends of
     * the current spoke. Each family resets them, so values between draws mean nothing.
     */
    public float radiusA;
    public float radiusB;
    public float radiusC;
    public float angleStep;
    public float startX;
    public float startY;
    public float endX;
    public float endY;

    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    public RadialPatternView(Context context, float width, float height, int colorIndex, String colorSuffix) {
        super(context);
        this.size = width;
        this.colorSuffix = colorSuffix;
        this.unit = size / 40;
        this.centerX = size / 4;
        this.centerY = height * 2 / 3;
        this.spacing = unit * 4;
        this.thinStroke = unit / 2;
        this.innerStroke = unit / 4;
        this.tinyOffset = unit / 8;
        this.arcOffset = unit * 3 / 2;
        // Presets apply whenever an index is given or no suffix exists; an out-of-range index,
        // including -1 without a suffix, becomes 0.
        if (colorIndex != -1 || colorSuffix == null) {
            List<String[]> list = getPossibleColorList();
            if (list == null || colorIndex < 0 || colorIndex >= list.size()) {
                colorIndex = 0;
            }
            String color = list.get(colorIndex)[0];
            // A preset supplies one colour, so all four slots share it and differ only in what
            // they draw.
            colors = new String[] {color, color, color, color};
        } else {
            // From a suffix, the four slots get descending alpha amounts 20, 15, 10 and 5 through
            // DrawMath.
            colors = new String[] {DrawMath.appendAlphaColor(20, new StringBuilder("#"), colorSuffix),
                                   DrawMath.appendAlphaColor(15, new StringBuilder("#"), colorSuffix),
                                   DrawMath.appendAlphaColor(10, new StringBuilder("#"), colorSuffix),
                                   DrawMath.appendAlphaColor(5, new StringBuilder("#"), colorSuffix)};
        }
        this.arcBounds = new RectF();
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Dither and the 2.2 width hold only until the reset in the first onDraw returns the paint
        // to defaults.
        this.strokePaint.setStrokeWidth(2.2f);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setDither(true);
        this.blurFilter = new BlurMaskFilter(unit * 2, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public void setBrightness(int brightness) {
        // Slot 0 takes its alpha straight from brightness through HexFormat; slots 1 to 3 go
        // through DrawMath with offsets 5, 10 and 15, all on colorSuffix.
        colors = new String[] {"#" + HexFormat.alphaHex(brightness) + colorSuffix,
                               DrawMath.appendOffsetAlphaColor(brightness, 5, new StringBuilder("#"), colorSuffix),
                               DrawMath.appendOffsetAlphaColor(brightness, 10, new StringBuilder("#"), colorSuffix),
                               DrawMath.appendOffsetAlphaColor(brightness, 15, new StringBuilder("#"), colorSuffix)};
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Twenty single-colour presets, built anew on each call; the constructor reads only
        // element 0 of the chosen entry.
        LinkedList<String[]> list = new LinkedList<>();
        list.add(new String[] {"#26FF0000"});
        list.add(new String[] {"#26FFCD02"});
        list.add(new String[] {"#260BD318"});
        list.add(new String[] {"#2687CEFA"});
        list.add(new String[] {"#2601FDD7"});
        list.add(new String[] {"#26FF2D55"});
        list.add(new String[] {"#26C86EDF"});
        list.add(new String[] {"#26808000"});
        list.add(new String[] {"#26F0A30A"});
        list.add(new String[] {"#26A04000"});
        list.add(new String[] {"#26CCCCCC"});
        list.add(new String[] {"#2676608A"});
        list.add(new String[] {"#2687794E"});
        list.add(new String[] {"#26D80073"});
        list.add(new String[] {"#266D8764"});
        list.add(new String[] {"#26825A2C"});
        list.add(new String[] {"#264d79ff"});
        list.add(new String[] {"#26ff6600"});
        list.add(new String[] {"#266A00FF"});
        list.add(new String[] {"#261BA1E2"});
        return list;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // The blur is reapplied on every draw because the reset below removes it. This disc,
        // radius size / 10 (108 at width 1080), is the soft glow.
        strokePaint.setMaskFilter(blurFilter);
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(Color.parseColor(colors[0]));
        canvas.drawCircle(centerX, centerY, size / 10, strokePaint);
        // Reset clears the filter, style and width so the second disc is sharp; anti-aliasing must
        // be switched back on.
        strokePaint.reset();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStrokeWidth(innerStroke);
        // A solid core of half the glow's radius, drawn over it in the same colour.
        canvas.drawCircle(centerX, centerY, size / 20, strokePaint);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor(colors[2]));
        strokePaint.setStrokeWidth(thinStroke);
        // First family: radiusA 135 and radiusB 270 at width 1080.
        radiusA = size / 8;
        radiusB = radiusA * 2;
        radiusC = radiusA * 3 / 2;
        angleStep = 18;
        // Fourteen rings, each one spacing further out; at width 1080 ring i's arcs sit at radius
        // 135 + 108 i.
        for (int i = 0; i < 14; i++) {
            arcBounds.set(centerX - radiusA - spacing * i, centerY - radiusA - spacing * i,
                    centerX + radiusA + spacing * i, centerY + radiusA + spacing * i);
            // 360 / 18 gives 20 segments per ring, each a 10 degree arc with two radial spokes.
            for (int j = 0; j < 360 / angleStep; j++) {
                // Even rings start segments at multiples of 18 degrees and odd rings 9 degrees
                // later, so neighbouring rings interleave.
                if (i % 2 == 0) {
                    canvas.drawArc(arcBounds, j * angleStep, 10, false, strokePaint);
                    // A spoke runs from radiusA - tinyOffset to radiusB - arcOffset plus the
                    // ring's spacing, so ring 0 at width 1080 spans 131.625 to 229.5; DrawMath
                    // offsets for angle and distance are added to the centre.
                    startX = (float) (DrawMath.polarOffsetX(j * angleStep, radiusA - tinyOffset + spacing * i) + centerX);
                    startY = (float) (DrawMath.polarOffsetY(j * angleStep, radiusA - tinyOffset + spacing * i) + centerY);
                    endX = (float) (DrawMath.polarOffsetX(j * angleStep, radiusB - arcOffset + spacing * i) + centerX);
                    endY = (float) (DrawMath.polarOffsetY(j * angleStep, radiusB - arcOffset + spacing * i) + centerY);
                    canvas.drawLine(startX, startY, endX, endY, strokePaint);
                    // The second spoke lies 8 degrees earlier; its ends are only stored here and
                    // drawn by the shared drawLine after the branch.
                    startX = (float) (DrawMath.polarOffsetX(j * angleStep - 8, radiusA - tinyOffset + spacing * i) + centerX);
                    startY = (float) (DrawMath.polarOffsetY(j * angleStep - 8, radiusA - tinyOffset + spacing * i) + centerY);
                    endX = (float) (DrawMath.polarOffsetX(j * angleStep - 8, radiusB - arcOffset + spacing * i) + centerX);
                    endY = (float) (DrawMath.polarOffsetY(j * angleStep - 8, radiusB - arcOffset + spacing * i) + centerY);
                } else {
                    canvas.drawArc(arcBounds, j * angleStep + 9, 10, false, strokePaint);
                    startX = (float) (DrawMath.polarOffsetX(j * angleStep + 9, radiusA - tinyOffset + spacing * i) + centerX);
                    startY = (float) (DrawMath.polarOffsetY(j * angleStep + 9, radiusA - tinyOffset + spacing * i) + centerY);
                    endX = (float) (DrawMath.polarOffsetX(j * angleStep + 9, radiusB - arcOffset + spacing * i) + centerX);
                    endY = (float) (DrawMath.polarOffsetY(j * angleStep + 9, radiusB - arcOffset + spacing * i) + centerY);
                    canvas.drawLine(startX, startY, endX, endY, strokePaint);
                    startX = (float) (DrawMath.polarOffsetX(j * angleStep - 8 + 9, radiusA - tinyOffset + spacing * i) + centerX);
                    startY = (float) (DrawMath.polarOffsetY(j * angleStep - 8 + 9, radiusA - tinyOffset + spacing * i) + centerY);
                    endX = (float) (DrawMath.polarOffsetX(j * angleStep - 8 + 9, radiusB - arcOffset + spacing * i) + centerX);
                    endY = (float) (DrawMath.polarOffsetY(j * angleStep - 8 + 9, radiusB - arcOffset + spacing * i) + centerY);
                }
                // Draws the second spoke of whichever branch ran, from the endpoint fields it
                // left.
                canvas.drawLine(startX, startY, endX, endY, strokePaint);
            }
            // Outer arcs lie on the circle where the spokes end, radiusB - arcOffset plus the ring
            // spacing.
            arcBounds.set(centerX - (radiusB - arcOffset) - spacing * i, centerY - (radiusB - arcOffset) - spacing * i,
                    centerX + (radiusB - arcOffset) + spacing * i, centerY + (radiusB - arcOffset) + spacing * i);
            angleStep = 18;
            for (int j = 0; j < 360 / angleStep; j++) {
                // Only even rings get these outer arcs; for odd rings the loop draws nothing.
                if (i % 2 == 0) {
                    canvas.drawArc(arcBounds, j * angleStep, 10, false, strokePaint);
                }
            }
        }
        // Second, smaller family: radiusA 72, radiusB 144, radiusC 108 at width 1080.
        radiusA = size / 15;
        radiusB = radiusA * 2;
        radiusC = radiusA * 3 / 2;
        // CurveMath receives colors[1], the paint and innerStroke to set up this family's thin
        // strokes; the end of each ring restores the same colour and width.
        CurveMath.applyStrokeColor(colors[1], strokePaint, innerStroke);
        for (int i = 0; i < 14; i++) {
            arcBounds.set(centerX - radiusA - spacing * i, centerY - radiusA - spacing * i,
                    centerX + radiusA + spacing * i, centerY + radiusA + spacing * i);
            // Twelve 20 degree arcs every 30 degrees on the inner circle.
            angleStep = 30;
            for (int j = 0; j < 360 / angleStep; j++) {
                canvas.drawArc(arcBounds, j * angleStep, 20, false, strokePaint);
            }
            angleStep = 30;
            arcBounds.set(centerX - radiusB - spacing * i, centerY - radiusB - spacing * i,
                    centerX + radiusB + spacing * i, centerY + radiusB + spacing * i);
            for (int j = 0; j < 360 / angleStep; j++) {
                canvas.drawArc(arcBounds, j * angleStep, 20, false, strokePaint);
                // Spokes 10 and 30 degrees before each segment start reach slightly past both
                // circles, from radiusA - tinyOffset to radiusB + tinyOffset: 68.625 to 147.375
                // for ring 0 at width 1080.
                startX = (float) (DrawMath.polarOffsetX(j * angleStep - 10, radiusA - tinyOffset + spacing * i) + centerX);
                startY = (float) (DrawMath.polarOffsetY(j * angleStep - 10, radiusA - tinyOffset + spacing * i) + centerY);
                endX = (float) (DrawMath.polarOffsetX(j * angleStep - 10, radiusB + tinyOffset + spacing * i) + centerX);
                endY = (float) (DrawMath.polarOffsetY(j * angleStep - 10, radiusB + tinyOffset + spacing * i) + centerY);
                canvas.drawLine(startX, startY, endX, endY, strokePaint);
                startX = (float) (DrawMath.polarOffsetX(j * angleStep - 30, radiusA - tinyOffset + spacing * i) + centerX);
                startY = (float) (DrawMath.polarOffsetY(j * angleStep - 30, radiusA - tinyOffset + spacing * i) + centerY);
                endX = (float) (DrawMath.polarOffsetX(j * angleStep - 30, radiusB + tinyOffset + spacing * i) + centerX);
                endY = (float) (DrawMath.polarOffsetY(j * angleStep - 30, radiusB + tinyOffset + spacing * i) + centerY);
                canvas.drawLine(startX, startY, endX, endY, strokePaint);
            }
            // A thick band at radiusC between the two circles, in colors[3] and three units wide
            // (81 at width 1080).
            strokePaint.setColor(Color.parseColor(colors[3]));
            strokePaint.setStrokeWidth(unit * 3);
            angleStep = 30;
            arcBounds.set(centerX - radiusC - spacing * i, centerY - radiusC - spacing * i,
                    centerX + radiusC + spacing * i, centerY + radiusC + spacing * i);
            for (int j = 0; j < 360 / angleStep; j++) {
                canvas.drawArc(arcBounds, j * angleStep, 20, false, strokePaint);
            }
            // Restores the thin colour and width; without this the next ring's arcs and spokes
            // would use the thick band's paint.
            strokePaint.setColor(Color.parseColor(colors[1]));
            strokePaint.setStrokeWidth(innerStroke);
        }
    }

    /**
     * The only resources are the paint, filter and rectangle fields, so the body is empty.
     */
    @Override
    public void release() {
    }
}

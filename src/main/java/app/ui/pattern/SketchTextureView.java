/*
 * Paints a sketch-like texture on black: three groups of slanted straight strokes, two curved
 * strands from top to bottom, and 300 random dots. Every length is a fraction of the view width or
 * height, computed once in the constructor. Colours live in a five-slot array, filled either from
 * the custom text hex or from a preset expanded by expandPreset; setBrightness rebuilds the array
 * and onDraw parses the slots again on each pass. Each stroke group is drawn twice: first with a
 * blurred, slightly wider shadow paint, then with a thinner stroke paint on top.
 */
package app.ui.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public final class SketchTextureView extends BaseColorView {

    /**
     * onDraw reads four of the five slots: 1 for the strands, 2 for the straight strokes and dots,
     * 3 for the strand shadows and 4 for the straight-stroke shadows.
     */
    public String[] colors;
    public final float width;
    public final float height;
    public final float unit;
    public final float halfWidth;
    public final float halfHeight;
    public final float thirdWidth;
    public final float doubleUnit;
    public final float tripleUnit;
    public final float quadrupleUnit;
    public final float quintupleUnit;
    public final float septupleUnit;
    public final float halfUnit;
    public final float thirdUnit;
    public final float quarterUnit;
    public final float twoThirdWidth;
    public final float sixthWidth;
    public final float ninthWidth;
    public final float twelfthWidth;
    public final float eighteenthWidth;
    public final float twentyFourthWidth;
    public final float threeQuarterThirdWidth;
    public final float fiveQuarterThirdWidth;
    public final Paint shadowPaint;
    public final Paint strokePaint;
    public final Path path;
    public final CornerPathEffect cornerEffect;
    public final BlurMaskFilter blurFilter;
    public final Random random;
    public final String text;


    public SketchTextureView(Context context, float viewWidth, float viewHeight, int position, String text) {
        super(context);
        width = viewWidth;
        height = viewHeight;
        // All sizes are floats. For width 1050: unit = 30 and thirdWidth = 350. The fractions
        // below divide thirdWidth, not width, giving sixthWidth 175, ninthWidth about 116.7,
        // twelfthWidth 87.5, eighteenthWidth about 58.3, twentyFourthWidth 43.75,
        // threeQuarterThirdWidth 262.5, fiveQuarterThirdWidth 437.5 and twoThirdWidth 700.
        unit = width / 35;
        halfWidth = width / 2;
        halfHeight = height / 2;
        thirdWidth = width / 3;
        doubleUnit = unit * 2;
        tripleUnit = unit * 3;
        quadrupleUnit = unit * 4;
        quintupleUnit = unit * 5;
        septupleUnit = unit * 7;
        halfUnit = unit / 2;
        thirdUnit = unit / 3;
        quarterUnit = unit / 4;
        twoThirdWidth = thirdWidth * 2;
        sixthWidth = thirdWidth / 2;
        twelfthWidth = thirdWidth / 4;
        eighteenthWidth = thirdWidth / 6;
        twentyFourthWidth = thirdWidth / 8;
        ninthWidth = thirdWidth / 3;
        threeQuarterThirdWidth = thirdWidth * 3 / 4;
        fiveQuarterThirdWidth = thirdWidth * 5 / 4;

        this.text = text;

        // For a custom colour, slot 0 keeps the raw text, slots 1 to 3 get alpha values 30, 20 and
        // 50 through DrawMath, and slot 4 is white with alpha 50.
        if (position == -1 && text != null) {
            colors = new String[5];
            colors[0] = text;
            colors[1] = androidx.activity.DrawMath.appendAlphaColor(30, new StringBuilder("#"), text);
            colors[2] = androidx.activity.DrawMath.appendAlphaColor(20, new StringBuilder("#"), text);
            colors[3] = androidx.activity.DrawMath.appendAlphaColor(50, new StringBuilder("#"), text);
            colors[4] = androidx.activity.DrawMath.appendAlphaColor(50, new StringBuilder("#"), "FFFFFF");
        } else {
            List<String[]> s = getPossibleColorList();
            if (s != null && position >= 0 && position < s.size()) {
                // Built-in palette entries hold only one colour, while onDraw reads indices 1 to
                // 4, so the entry is expanded to all five slots like a custom colour; RecentAppsAndPatterns.createPattern
                // builds this view from a preset's colour instead (pattern.Patterns).
                colors = expandPreset(s.get(position));
            } else {
                // Positions outside the list use the first preset.
                colors = expandPreset(s.get(0));
            }
        }

        path = new Path();
        // shadowPaint receives the blur and corner effect in onDraw. strokePaint is derived from
        // it through DrawMath and then restyled as a round-capped stroke.
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setColor(Color.BLACK);
        strokePaint = androidx.activity.DrawMath.styleAndNewPaint(shadowPaint, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStrokeWidth(2.2f);
        strokePaint.setColor(Color.parseColor(colors[1]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setDither(true); //set the dither to true
        strokePaint.setStrokeJoin(Paint.Join.ROUND); //set the join to round you want
        strokePaint.setStrokeCap(Paint.Cap.ROUND); //set the paint cap to round too
        // Both effects scale with unit, so corners are rounded and edges blurred by about one unit
        // (30 px at width 1050).
        cornerEffect = new CornerPathEffect(unit);
        blurFilter = new BlurMaskFilter(unit, BlurMaskFilter.Blur.NORMAL);
        // One generator serves the whole life of the view, so each onDraw scatters the dots at new
        // positions.
        random = new Random();

    }

    @Override
    public void setBrightness(int brightness) {
        StringBuilder builder = new StringBuilder("#");
        // Slot order matches the constructor: 0 is the raw text, 1 comes from CurveMath with 20, 2
        // is offset by 30, and 3 and 4 take the brightness directly, the last one over white.
        CurveMath.appendScaledAlpha(brightness, 20, builder);
        colors = new String[]{
                text,
                builder.append(text).toString(),
                androidx.activity.DrawMath.appendOffsetAlphaColor(brightness, 30, new StringBuilder("#"), text),
                androidx.activity.DrawMath.appendAlphaColor(brightness, new StringBuilder("#"), text),
                androidx.activity.DrawMath.appendAlphaColor(brightness, new StringBuilder("#"), "FFFFFF")
        };
        invalidate();
    }

    @Override
    public int getDefaultBrightness() {
        // This is the same value the constructor uses as the alpha for slots 3 and 4 of a custom
        // colour.
        return 50;
    }

    private static String[] expandPreset(String[] preset) {
        // substring(3) drops the '#' and the two alpha digits, so "#26FF0000" becomes "FF0000".
        // Presets must therefore be in #AARRGGBB form. The result has the same five-slot layout as
        // a custom colour.
        String base = preset[0].substring(3);
        return new String[]{
                base,
                androidx.activity.DrawMath.appendAlphaColor(30, new StringBuilder("#"), base),
                androidx.activity.DrawMath.appendAlphaColor(20, new StringBuilder("#"), base),
                androidx.activity.DrawMath.appendAlphaColor(50, new StringBuilder("#"), base),
                androidx.activity.DrawMath.appendAlphaColor(50, new StringBuilder("#"), "FFFFFF")
        };
    }

    @Override
    public void release() {

    }

    @Override
    public List<String[]> getPossibleColorList() {

        List<String[]> list = new LinkedList<>();

        list.add(new String[]{"#26FF0000"});
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#260BD318"});
        list.add(new String[]{"#2687CEFA"});
        list.add(new String[]{"#2601FDD7"});
        list.add(new String[]{"#26FF2D55"});
        list.add(new String[]{"#26C86EDF"});
        list.add(new String[]{"#26808000"});
        list.add(new String[]{"#26F0A30A"});
        list.add(new String[]{"#26A04000"});
        list.add(new String[]{"#26CCCCCC"});
        list.add(new String[]{"#2676608A"});
        list.add(new String[]{"#2687794E"});
        list.add(new String[]{"#26D80073"});
        list.add(new String[]{"#266D8764"});
        list.add(new String[]{"#26825A2C"});
        list.add(new String[]{"#264d79ff"});
        list.add(new String[]{"#26ff6600"});
        list.add(new String[]{"#266A00FF"});
        list.add(new String[]{"#261BA1E2"});

        return list;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // Reset is needed because the previous draw left strokePaint set to FILL for the dots; the
        // stroke settings are then rebuilt from scratch.
        strokePaint.reset();
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(2.2f);
        strokePaint.setColor(Color.parseColor(colors[1]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setDither(true); //set the dither to true
        strokePaint.setStrokeJoin(Paint.Join.ROUND); //set the join to round you want
        strokePaint.setStrokeCap(Paint.Cap.ROUND); //set the paint cap to round too

        shadowPaint.setMaskFilter(blurFilter);
        shadowPaint.setPathEffect(cornerEffect);
        shadowPaint.setStyle(Paint.Style.STROKE);
        // This overrides the slot 1 colour set a few lines above. The straight strokes use slot 2,
        // over a slot 4 shadow that is a little wider (unit/5 against unit/6).
        strokePaint.setColor(Color.parseColor(colors[2]));


        strokePaint.setStrokeWidth(unit / 6);
        shadowPaint.setColor(Color.parseColor(colors[4]));
        shadowPaint.setStrokeWidth(unit / 5);

        // upper group of slanted strokes
        path.reset();
        // Each stroke runs from left of centre to the right and ends slightly higher than it
        // starts. For example, the first goes from height/18 up to height/30.
        path.moveTo(halfWidth - thirdWidth, height / 18);
        path.lineTo(halfWidth + thirdWidth - septupleUnit, height * 1 / 30);

        path.moveTo(halfWidth - thirdWidth - doubleUnit, height / 8);
        path.lineTo(halfWidth + thirdWidth - quadrupleUnit - unit, height / 10);

        path.moveTo(halfWidth - fiveQuarterThirdWidth + unit, height * 2 / 10);
        path.lineTo(halfWidth + fiveQuarterThirdWidth - septupleUnit - quarterUnit, height / 6);

        path.moveTo(halfWidth - thirdWidth + halfUnit, height * 27 / 100);
        path.lineTo(halfWidth + thirdWidth - quintupleUnit - unit / 5, height * 23 / 100);

        path.moveTo(halfWidth - sixthWidth - unit, height * 33 / 100);
        path.lineTo(halfWidth + thirdWidth - septupleUnit - thirdUnit, height * 30 / 100);


        // The shadow is drawn first so the sharp stroke lands on top of its blurred halo.
        canvas.drawPath(path, shadowPaint);
        canvas.drawPath(path, strokePaint);
        path.reset();

        // middle group of slanted strokes
        path.moveTo(halfWidth - sixthWidth - unit, height * 52 / 100);
        path.lineTo(halfWidth + thirdWidth - quintupleUnit, height * 46 / 100);

        path.moveTo(halfWidth - thirdWidth, height * 65 / 100);
        path.lineTo(halfWidth + thirdWidth - tripleUnit, height * 50 / 100);

        path.moveTo(halfWidth - thirdWidth + doubleUnit, height * 3 / 4);

        // The end height adds quadrupleUnit, which comes from the width, to halfHeight, so this
        // point moves with both dimensions.
        path.lineTo(halfWidth + thirdWidth - tripleUnit / 2, halfHeight + quadrupleUnit);


        path.moveTo(halfWidth - thirdWidth + quintupleUnit, height * 82 / 100);
        path.lineTo(halfWidth + thirdWidth - quintupleUnit / 4, height * 62 / 100);

        path.moveTo(halfWidth - twelfthWidth, height * 87 / 100);
        path.lineTo(halfWidth + sixthWidth + tripleUnit, height * 69 / 100);

        canvas.drawPath(path, shadowPaint);
        canvas.drawPath(path, strokePaint);
        path.reset();

        // lower group of slanted strokes
        path.moveTo(halfWidth - ninthWidth - halfUnit, height * 95 / 100);
        path.lineTo(halfWidth + twentyFourthWidth + quarterUnit, height * 92 / 100);

        path.moveTo(halfWidth - twelfthWidth - unit, height);
        path.lineTo(halfWidth + eighteenthWidth + quintupleUnit / 4, height * 94 / 100);

        canvas.drawPath(path, shadowPaint);
        canvas.drawPath(path, strokePaint);

        // The strands are thicker: a unit/4 stroke in slot 1 over a slot 3 shadow of unit/3.
        strokePaint.setStrokeWidth(quarterUnit);

        strokePaint.setColor(Color.parseColor(colors[1]));
        shadowPaint.setColor(Color.parseColor(colors[3]));
        shadowPaint.setStrokeWidth(thirdUnit);
        path.reset();

        // two curved strands running from top to bottom
        path.moveTo(halfWidth - threeQuarterThirdWidth, 0);
        path.quadTo(halfWidth - fiveQuarterThirdWidth - septupleUnit, height / 5,
                halfWidth - ninthWidth, height / 3 + doubleUnit);

        path.quadTo(halfWidth + twoThirdWidth, halfHeight + doubleUnit,
                halfWidth, height * 85 / 100);

        path.quadTo(halfWidth - threeQuarterThirdWidth, height * 95 / 100, halfWidth,
                height * 110 / 100);

        // The second strand starts on the top edge at halfWidth + twelfthWidth. After two curves
        // it ends on the bottom edge, a third of the width right of centre.
        path.moveTo(halfWidth + twelfthWidth, 0);
        path.quadTo(halfWidth + fiveQuarterThirdWidth + unit, height / 6,
                halfWidth - sixthWidth, halfHeight);
        path.quadTo(halfWidth - twoThirdWidth, height * 3 / 4, halfWidth + thirdWidth,
                height);

        canvas.drawPath(path, shadowPaint);
        canvas.drawPath(path, strokePaint);

        // Reset again to drop the stroke settings and switch to a plain fill for the dots.
        strokePaint.reset();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(Color.parseColor(colors[2]));

        // scatter small dots over the whole view
        for (int i = 0; i < 300; i++) {
            // nextInt needs a positive bound, so the view must be at least one pixel wide and
            // high. x falls in 0 to width - 1 once the float is truncated.
            int x = random.nextInt((int) (width - 0)) + 0;
            int y = random.nextInt((int) (height - 0)) + 0;
            canvas.drawCircle(x, y, quarterUnit, strokePaint);

        }

    }
}

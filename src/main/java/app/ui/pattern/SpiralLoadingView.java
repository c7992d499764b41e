/*
 * Draws a static pattern on black: a blurred disc in the first colour at the centre, then 14
 * concentric rings of nine curved strokes each, traced with a dotted stamp in the last colour. The
 * constructor scales every size from the width through unit (width/40) and picks the colours from
 * an accent or from the one-colour presets. An accent gives two derived alpha levels, or the fixed
 * prefixes 59 and 73 when cycle is set. The blur filter and the dot stamp are built once, and
 * onDraw only reuses them. setBrightness replaces the array with two rebuilt colours and redraws.
 */
package app.ui.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.RectF;

import app.ui2.ColorStrings;

import java.util.LinkedList;
import java.util.List;

public final class SpiralLoadingView extends BaseColorView {
    public final float arcRadius;
    public final RectF bounds;
    public final String colorSuffix;
    /**
     * Scratch coordinates that onDraw overwrites for each stroke: first the start point, then the
     * curve's control point and its end point.
     */
    public float ctrlX;
    public float ctrlY;
    public String[] colors;
    public final float centerX;
    public final float centerY;
    public final BlurMaskFilter blurFilter;
    public final PathDashPathEffect dashEffect;
    public float angleStep;
    public final Path path;
    public final Paint paint;
    public float pointX;
    public float pointY;
    public final float outerRadius;
    public final float ringSpacing;
    public final float tailLength;
    public final float tailOffset;
    public final float unit;

    public SpiralLoadingView(Context context, float widthPx, float heightPx, int colorIdx, String accentColor, boolean cycle) {
        super(context);
        this.colorSuffix = accentColor;
        // All sizes follow from the width. For 400 px: unit 10, outerRadius 50, ringSpacing 35,
        // tailLength 7.5, arcRadius about 53.3 and tailOffset about 3.3. heightPx sets only
        // centerY.
        this.unit = widthPx / 40.0f;

        centerX = widthPx / 2.0f;
        centerY = heightPx / 2.0f;
        float baseSize = widthPx / 15.0f;
        outerRadius = widthPx / 8.0f;
        ringSpacing = (unit * 7.0f) / 2.0f;
        tailLength = (unit * 3.0f) / 4.0f;
        arcRadius = baseSize * 2.0f;
        tailOffset = baseSize / 8.0f;

        if (colorIdx == -1 && accentColor != null) {
            if (cycle) {
                // These prefixes are joined straight onto the accent, so Color.parseColor in
                // onDraw accepts the result only if the accent is bare hex digits, such as six RGB
                // digits.
                colors = new String[]{"#59" + accentColor, "#73" + accentColor};
            } else {
                colors = new String[]{androidx.activity.DrawMath.appendAlphaColor(10, new StringBuilder("#"), accentColor), androidx.activity.DrawMath.appendAlphaColor(20, new StringBuilder("#"), accentColor)};
            }
        } else {
            // Preset rows hold a single color, so colors[1] does not exist on this path and onDraw
            // uses the last entry for the spiral strokes; only the accent path and setBrightness
            // fill both entries. RecentAppsAndPatterns.createPattern builds this view from a preset's colour instead
            // (pattern.Patterns).
            List<String[]> spiralColors = getPossibleColorList();
            if (spiralColors != null && colorIdx >= 0 && colorIdx < spiralColors.size()) {
                colors = spiralColors.get(colorIdx);
            } else {
                colors = spiralColors.get(0);
            }
        }

        this.bounds = new RectF();
        this.path = new Path();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The blur radius scales with unit, 50 px for a 400 px width, and is used only for the
        // background disc.
        this.blurFilter = new BlurMaskFilter(5.0f * unit, BlurMaskFilter.Blur.NORMAL);

        this.path.reset();
        // The dot stamp is a circle of radius unit/4 placed every unit along a stroked path and
        // rotated with it, which turns each spiral stroke into a row of dots.
        this.path.addCircle(0.0f, 0.0f, unit / 4.0f, Path.Direction.CW);
        this.dashEffect = new PathDashPathEffect(this.path, unit, 0.0f, PathDashPathEffect.Style.ROTATE);
    }

    @Override
    public void release() {
        // nothing to release
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        // Twenty presets, each one colour with the same alpha prefix 26; colorIdx picks one row.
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
    public int getDefaultBrightness() {
        return 20;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        // Background circles with blur
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(2.2f);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        // The disc is filled black first and then drawn again in colors[0] with the blur filter,
        // which spreads the colour past outerRadius.
        canvas.drawCircle(centerX, centerY, outerRadius, paint);
        paint.setMaskFilter(blurFilter);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawCircle(centerX, centerY, outerRadius, paint);

        // Spiral pattern
        paint.setPathEffect(dashEffect);
        // reset removes the blur mask filter so the strokes stay sharp; the dash effect is set
        // after it because reset clears that as well.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setPathEffect(dashEffect);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[colors.length - 1]));
        paint.setStrokeWidth(unit / 4.0f);
        // 360/40 gives nine strokes per ring, so the 14 rings make 126 strokes per draw.
        angleStep = 40.0f;

        for (int i = 0; i < 14; i++) {
            bounds.set(centerX - arcRadius - (i * ringSpacing), centerY - arcRadius - (i * ringSpacing), centerX + arcRadius + (i * ringSpacing), centerY + arcRadius + (i * ringSpacing));
            for (int j = 0; j < 360.0f / angleStep; j++) {
                // Each stroke is a quadratic curve from angle a-20° to a-60° (a = 40*j) at radius
                // arcRadius + tailLength + i*ringSpacing. It bends through a control point at
                // a-45° only tailOffset + i*ringSpacing from the centre. For ring 0 at 400 px that
                // is about 60.8 px out and 3.3 px in, and each further ring adds 35 px to both.
                // Even rings get these points from the DrawMath polar helpers, and odd rings
                // compute them inline.
                path.reset();
                if (i % 2 == 0) {
                    pointX = (float) (androidx.activity.DrawMath.polarOffsetX((angleStep * j) - 20.0f, arcRadius + tailLength + i * ringSpacing) + centerX);
                    pointY = (float) (androidx.activity.DrawMath.polarOffsetY((angleStep * j) - 20.0f, arcRadius + tailLength + i * ringSpacing) + centerY);
                    path.moveTo(pointX, pointY);
                    ctrlX = (float) androidx.activity.DrawMath.polarPointX((angleStep * j) - 45.0f, tailOffset + i * ringSpacing, centerX);
                    ctrlY = (float) androidx.activity.DrawMath.polarPointY((angleStep * j) - 45.0f, tailOffset + i * ringSpacing, centerY);
                    pointX = (float) androidx.activity.DrawMath.polarPointX((angleStep * j) - 60.0f, arcRadius + tailLength + i * ringSpacing, centerX);
                    pointY = (float) androidx.activity.DrawMath.polarPointY((angleStep * j) - 60.0f, arcRadius + tailLength + i * ringSpacing, centerY);
                } else {
                    // After converting to radians, odd rings subtract a further 20 radians (about
                    // 1145.9°, or 65.9° after whole turns), which turns their strokes away from
                    // the plain a-20°, a-45° and a-60° angles.
                    pointX = (float) (centerX + (Math.cos(Math.toRadians((angleStep * j) - 20.0f) - 20.0) * (arcRadius + tailLength + i * ringSpacing)));
                    pointY = (float) (centerY + (Math.sin(Math.toRadians((angleStep * j) - 20.0f) - 20.0) * (arcRadius + tailLength + i * ringSpacing)));
                    path.moveTo(pointX, pointY);
                    ctrlX = (float) (centerX + (Math.cos(Math.toRadians((angleStep * j) - 45.0f) - 20.0) * (tailOffset + i * ringSpacing)));
                    ctrlY = (float) (centerY + (Math.sin(Math.toRadians((angleStep * j) - 45.0f) - 20.0) * (tailOffset + i * ringSpacing)));
                    pointX = (float) (centerX + (Math.cos(Math.toRadians((angleStep * j) - 60.0f) - 20.0) * (arcRadius + tailLength + i * ringSpacing)));
                    pointY = (float) (centerY + (Math.sin(Math.toRadians((angleStep * j) - 60.0f) - 20.0) * (arcRadius + tailLength + i * ringSpacing)));
                }
                path.quadTo(ctrlX, ctrlY, pointX, pointY);
                canvas.drawPath(path, paint);
            }
        }
    }

    @Override
    public void setBrightness(int brightness) {
        // Both colors are rebuilt from colorSuffix; with a preset color (null suffix) the six RGB
        // digits of the current first color are used instead.
        String suffix = colorSuffix != null ? colorSuffix : colors[0].substring(colors[0].length() - 6);
        StringBuilder builder = new StringBuilder("#");
        ColorStrings.appendAlpha(brightness, 10, builder);
        // At the default brightness 20 the second entry gets the same appendAlphaColor level as
        // the non-cycle constructor branch. The new first colour ends with the same suffix, so
        // later calls keep the RGB. The array now always holds two entries, so onDraw's last-entry
        // stroke colour moves from a preset's only colour to the rebuilt second one.
        colors = new String[]{builder.append(suffix).toString(), androidx.activity.DrawMath.appendAlphaColor(brightness, new StringBuilder("#"), suffix)};
        invalidate();
    }
}

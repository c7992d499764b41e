/*
 * Draws on black a set of nested hexagons centered in the view: a blurred outer ring, a filled
 * inner hexagon, thirty concentric outlines whose first seven carry a blurred white glow, six
 * black spokes cutting through them, and a small filled core with a glowing center. The
 * constructor fixes all geometry from width and height. It also turns either a palette entry or a
 * supplied hex color into three color strings, which onDraw reads by index: main stroke (0), inner
 * fill (1) and glow (2). One Paint and one PolygonPathBuilder are reused for every shape, so each
 * step resets or re-sets the paint state it depends on.
 */
package app.ui.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.activity.DrawHelpers;

import java.util.LinkedList;
import java.util.List;

import ui.polygon.PolygonPathBuilder;

public final class SpiralGlowView extends BaseColorView {
    public final PolygonPathBuilder polygon;
    public final Paint strokePaint;
    public final CornerPathEffect cornerEffect;
    public final BlurMaskFilter blurFilter;
    public final String colorHex;
    /**
     * unit is width/35 and step is width/20 (half the width over 10); for width 700, unit is 20,
     * step is 35 and the center is (350, 350) when height is also 700.
     */
    public final float unit;
    public final float centerX;
    public final float centerY;
    public final float step;
    /**
     * Always three entries after construction or setBrightness, read by index as main color, inner
     * fill and white glow.
     */
    public String[] colors;
    public float startX;
    public float startY;
    public float endX;

    public SpiralGlowView(Context context, float width, float height, int brightness, String colorHex) {
        super(context);
        this.colorHex = colorHex;
        this.unit = width / 35.0f;
        this.centerX = width / 2.0f;
        this.centerY = height / 2.0f;
        this.step = (width / 2.0f) / 10.0f;
        // The palette path is taken unless brightness is -1 with a non-null colorHex; in that case
        // colorHex itself is used.
        if (brightness != -1 || this.colorHex == null) {
            List<String[]> possibleColors = getPossibleColorList();
            if (possibleColors != null && brightness >= 0 && brightness < possibleColors.size()) {
                this.colors = possibleColors.get(brightness);
            } else {
                // Each palette entry holds a single color, expanded below into the three entries
                // onDraw reads. An empty array here would fail on the first colors[0] read.
                this.colors = possibleColors != null ? possibleColors.get(0) : new String[0];
            }
            // Keeps only the last six characters of the entry, so "#26FF0000" yields "FF0000",
            // dropping the palette's own alpha before new alphas are applied.
            String rgb = this.colors[0].substring(this.colors[0].length() - 6);
            this.colors = new String[] {
                DrawHelpers.appendAlphaColor(20, new StringBuilder("#"), rgb),
                DrawHelpers.appendAlphaColor(5, new StringBuilder("#"), rgb),
                DrawHelpers.appendAlphaColor(50, new StringBuilder("#"), "FFFFFF")
            };
        } else {
            // The supplied colorHex takes the place of the six-character tail, so it is passed to
            // appendAlphaColor in the same role.
            String str = this.colorHex;
            this.colors = new String[] {
                DrawHelpers.appendAlphaColor(20, new StringBuilder("#"), str),
                DrawHelpers.appendAlphaColor(5, new StringBuilder("#"), str),
                DrawHelpers.appendAlphaColor(50, new StringBuilder("#"), "FFFFFF")
            };
        }
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint.setStrokeWidth(2.2f);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setDither(true);
        this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
        this.polygon = new PolygonPathBuilder();
        // Corner rounding and blur radius both scale with unit: 10 pixels each for width 700.
        this.cornerEffect = new CornerPathEffect(this.unit / 2.0f);
        this.blurFilter = new BlurMaskFilter(this.unit / 2.0f, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public final void setBrightness(int brightness) {
        // All three colors are rebuilt from colorHex here, whichever branch the constructor took;
        // the first two alphas are scaled from brightness with factors 30 and 45, and the glow
        // uses brightness directly.
        String str = this.colorHex;
        StringBuilder builder = new StringBuilder("#");
        CurveMath.appendScaledAlpha(brightness, 30, builder);
        this.colors = new String[] {
            builder.append(str).toString(),
            DrawHelpers.appendScaledAlphaColor(brightness, 45, new StringBuilder("#"), str),
            DrawHelpers.appendAlphaColor(brightness, new StringBuilder("#"), "FFFFFF")
        };
        invalidate();
    }

    @Override
    public final void release() {}

    @Override
    public int getDefaultBrightness() {
        return 50;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> list = new LinkedList();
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
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        Paint paint = strokePaint;
        float hexSize = unit / 6.0f;
        paint.setStrokeWidth(hexSize);
        paint.setPathEffect(cornerEffect);
        // Outer ring radius is unit plus six steps: 20 + 210 = 230 for width 700.
        float outerRadius = unit + (step * 6.0f);
        PolygonPathBuilder polygon = this.polygon;
        polygon.addPolygon(centerX, centerY, outerRadius, 6);
        paint.setMaskFilter(blurFilter);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 2.0f);
        paint.setColor(Color.parseColor(colors[0]));
        // The path is fetched once and drawn after each later addPolygon call, so each draw uses
        // whatever that Path holds at that moment.
        Path spiralPath = polygon.path;
        canvas.drawPath(spiralPath, paint);
        // The blur mask set for the ring is still on the paint, so the inner fill of radius 6
        // steps is also blurred.
        polygon.addPolygon(centerX, centerY, step * 6.0f, 6);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(colors[1]));
        canvas.drawPath(spiralPath, paint);
        // reset clears the mask filter and the corner effect, which is why anti-aliasing, width,
        // style and color are all set again right after.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(hexSize);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
        for (int i = 1; i <= 30; i++) {
            // Radii grow by 1.8 units per ring: for width 700, i = 1 gives 35 + 36 = 71 and i = 30
            // gives 35 + 1080 = 1115, so outer rings extend past the view.
            float spiralRadius = step + (((unit * 90.0f) / 100.0f) * (i * 2));
            polygon.addPolygon(centerX, centerY, spiralRadius, 6);
            // Only rings 1 to 7 get a blurred white pass first; the paint is then reset and
            // restored to the unblurred main color before the ring's own stroke.
            if (i < 8) {
                paint.setMaskFilter(blurFilter);
                float glowWidth = (unit / 20.0f) * i + (unit / 12.0f);
                paint.setStrokeWidth(glowWidth);
                paint.setColor(Color.parseColor(colors[2]));
                canvas.drawPath(spiralPath, paint);
                paint.reset();
                paint.setAntiAlias(true);
                paint.setStrokeWidth(glowWidth);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.parseColor(colors[0]));
            }
            // The ring stroke widens with i: for unit 20, ring 1 is 1 + 2.5 = 3.5 pixels and ring
            // 30 is 32.5.
            paint.setStrokeWidth((unit / 20.0f) * i + (unit / 8.0f));
            canvas.drawPath(spiralPath, paint);
        }
        // The spokes use half-unit-wide black lines so they cut gaps through all rings drawn
        // before them.
        paint.setStrokeWidth(unit / 2.0f);
        paint.setColor(Color.BLACK);
        // six spokes, one every 60 degrees
        for (float angle = 0; angle < 360; angle += 60.0f) {
            startX = (float) (DrawHelpers.polarOffsetX(angle, 0.0) + centerX);
            startY = (float) (DrawHelpers.polarOffsetY(angle, 0.0) + centerY);
            // Spoke length is centerY plus two units (390 for height 700, unit 20), reaching from
            // the center past the edge of a square view.
            float radius = centerY + (unit * 2.0f);
            endX = (float) DrawHelpers.polarPointX(angle, radius, centerX);
            float endY = (float) DrawHelpers.polarPointY(angle, radius, centerY);
            canvas.drawLine(startX, startY, endX, endY, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(colors[0]));
        // The core hexagon, radius step plus three quarters of a unit (50 for width 700), is
        // filled with the main color over the spokes' meeting point.
        polygon.addPolygon(centerX, centerY, step + ((unit * 3.0f) / 4.0f), 6);
        canvas.drawPath(spiralPath, paint);
        paint.setStyle(Paint.Style.FILL);
        // A half-step hexagon drawn with blur and the white glow color marks the very center.
        polygon.addPolygon(centerX, centerY, step / 2.0f, 6);
        paint.setMaskFilter(blurFilter);
        paint.setColor(Color.parseColor(colors[2]));
        canvas.drawPath(spiralPath, paint);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(unit / 2.0f);
        paint.setStyle(Paint.Style.FILL);
        // After a final reset, the last-built path and the main color go to
        // CurveMath.drawColoredPath, with the same paint passed in both paint positions.
        app.ui.pattern.CurveMath.drawColoredPath(colors[0], paint, canvas, spiralPath, paint);
    }
}

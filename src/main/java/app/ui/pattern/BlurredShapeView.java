/*
 * Draws a fixed pattern on a black background: six nested oval outlines with a blurred glow, two
 * narrower ovals right of center, 36 curved strokes fanning out from the center, and a small
 * layered oval on top. The constructor derives every size from the width and picks a four-entry
 * color array. setBrightness rebuilds that array from one alpha and the colorTail suffix, then
 * calls invalidate. onDraw parses the colors on each pass, so the change shows on the next draw.
 * The two paints and the path are shared by every step of onDraw and are reconfigured as it goes.
 */
package app.ui.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.theme.HexFormat;

import java.util.LinkedList;
import java.util.List;

public final class BlurredShapeView extends BaseColorView {
    private final Path path;
    private final Paint fillPaint, strokePaint;
    /**
     * All of these come from the width w: with w = 400, unit = 10, margin = 40 and step = 40. Only
     * centerY comes from h.
     */
    private final float unit, centerX, centerY, size, margin, step;
    /**
     * Scratch values for one tentacle curve, recomputed on every loop pass in onDraw; angle is set
     * back to 0 at the start of each draw.
     */
    float startX, startY, controlX, controlY, endX, endY, angle;
    /**
     * Index 0 colors the strokes, 1 the blurred oval fills, 2 the blurred center oval and 3 its
     * solid fill; each is parsed with Color.parseColor at draw time.
     */
    private String[] colors;
    private final RectF bounds;
    private final BlurMaskFilter blurFilter;
    private final String colorTail;


    public BlurredShapeView(Context ctx, float w, float h, int colorIndex, String colorTail) {
        super(ctx);
        size = w;
        unit = w / 40;
        centerX = w / 2;
        centerY = h / 2;
        margin = w / 10;
        step = unit * 4;
        this.colorTail = colorTail;
        // With colorIndex -1 and a tail, the four slots get different alphas from HexFormat.toHex,
        // all sharing the same tail; otherwise a palette entry is used.
        if (colorIndex == -1 && colorTail != null) {
            colors = new String[]{
                    "#" + HexFormat.toHex(20) + colorTail,
                    "#" + HexFormat.toHex(30) + colorTail,
                    "#" + HexFormat.toHex(50) + colorTail,
                    "#" + HexFormat.toHex(10) + colorTail
            };
        } else {
            List<String[]> possibleColorList = getPossibleColorList();
            if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
                colors = possibleColorList.get(colorIndex);
            } else {
                // An out-of-range index falls back to the first palette entry.
                colors = possibleColorList.get(0);
            }
            // Palette entries hold one color, so it is copied into all four slots and every layer
            // draws in that color.
            colors = new String[]{colors[0], colors[0], colors[0], colors[0]};
        }


        path = new Path();
        bounds = new RectF();

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // onDraw overwrites this color and the 2.2 stroke width below before drawing anything, so
        // only style, anti-aliasing, dither, join and cap carry over.
        fillPaint.setColor(Color.BLACK);
        fillPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStrokeWidth(2.2f);
        strokePaint.setColor(Color.parseColor(colors[1]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setDither(true);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        // OUTER blur paints only the halo outside a shape's edge and leaves its inside empty; the
        // radius is two units, 20 px at w = 400. onDraw attaches it to fillPaint.
        blurFilter = new BlurMaskFilter(unit * 2, BlurMaskFilter.Blur.OUTER);
    }

    @Override
    public void setBrightness(int alpha) {
        // Integer math spreads one alpha over four slots: the default 50 gives 30, 20, 50 and 40,
        // and 255 gives 153, 102, 255 and 204.
        colors = new String[]{
                "#" + HexFormat.toHex(alpha * 30 / 50) + colorTail,
                "#" + HexFormat.toHex(alpha * 20 / 50) + colorTail,
                "#" + HexFormat.toHex(alpha) + colorTail,
                "#" + HexFormat.toHex(alpha * 40 / 50) + colorTail};
        invalidate();
    }

    @Override
    public void release() {

    }


    @Override
    public int getDefaultBrightness() {
        // 0x32 is 50, the alpha the constructor uses for the center blur in the -1 branch.
        return 0x32;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colors = new LinkedList<>();
        colors.add(new String[]{"#26FF0000"});
        colors.add(new String[]{"#26FFCD02"});
        colors.add(new String[]{"#260BD318"});
        colors.add(new String[]{"#2687CEFA"});
        colors.add(new String[]{"#2601FDD7"});
        colors.add(new String[]{"#26FF2D55"});
        colors.add(new String[]{"#26C86EDF"});
        colors.add(new String[]{"#26808000"});
        colors.add(new String[]{"#26F0A30A"});
        colors.add(new String[]{"#26A04000"});
        colors.add(new String[]{"#26CCCCCC"});
        colors.add(new String[]{"#2676608A"});
        colors.add(new String[]{"#2687794E"});
        colors.add(new String[]{"#26D80073"});
        colors.add(new String[]{"#266D8764"});
        colors.add(new String[]{"#26825A2C"});
        colors.add(new String[]{"#264d79ff"});
        colors.add(new String[]{"#26ff6600"});
        colors.add(new String[]{"#266A00FF"});
        colors.add(new String[]{"#261BA1E2"});
        return colors;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        fillPaint.setMaskFilter(blurFilter);
        // The end of this method switches strokePaint to a black FILL, so without these resets the
        // next draw would fill every oval.
        strokePaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStyle(Paint.Style.FILL);

        //color 1
        fillPaint.setColor(Color.parseColor(colors[1]));

        //color 0
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStrokeWidth(unit / 4);
        //ovals
        for (int i = 1; i < 7; i++) {
            // Each oval grows by one step per pass but reaches less far left (0.85 step) than
            // right and vertically (2 step): at w = 400, i = 1 spans centerX-74 to centerX+120 and
            // centerY±120.
            bounds.set(
                    (centerX - margin) - ((step * i) * 85f / 100f),
                    (centerY - margin) - (step * i * 2),
                    (centerX + margin) + (step * i * 2),
                    (centerY + margin) + (step * i * 2)
            );

            // The sharp outline goes first, then the blurred fill adds a glow outside the same
            // edge.
            canvas.drawOval(bounds, strokePaint);
            canvas.drawOval(bounds, fillPaint);
        }

        //half ovals
        for (int i = 1; i < 3; i++) {
            // Both half ovals share this left edge and widen only to the right: at w = 400 it is
            // centerX+10, with right edges at centerX+50 and centerX+90.
            float centerPos = centerX + margin / 2 - unit;
            float left = centerPos;

            bounds.set(
                    left,
                    (centerY - margin / 2) - (step * i * 80 / 100f),
                    centerPos + step * i,
                    (centerY + margin / 2) + (step * i * 80 / 100f)
            );
            canvas.drawOval(bounds, strokePaint);
        }

        //tentacles

        angle = 0;
        // 36 curves at 10-degree steps cover the full circle.
        for (int i = 1; i <= 36; i++) {
            // The start radius is zero, so every curve starts at (centerX - unit/2, centerY); sin
            // on x and cos on y point angle 0 straight down.
            startX = (float) (centerX + Math.sin(Math.toRadians(angle)) * 0 - unit / 2);
            startY = (float) (centerY + Math.cos(Math.toRadians(angle)) * 0);
            // The control point at radius centerX trails by 20 degrees and the end point at radius
            // size by 40, so each curve bends the same way round.
            controlX = (float) (centerX + Math.sin(Math.toRadians(angle - 20)) * centerX - unit / 2);
            controlY = (float) (centerY + Math.cos(Math.toRadians(angle - 20)) * centerX);

            endX = (float) (centerX + Math.sin(Math.toRadians(angle - 40)) * size - unit / 2);
            endY = (float) (centerY + Math.cos(Math.toRadians(angle - 40)) * size);

            // The shared path must be reset; otherwise each drawPath would redraw all earlier
            // curves.
            path.reset();
            path.moveTo(startX, startY);
            path.quadTo(controlX, controlY, endX, endY);
            canvas.drawPath(path, strokePaint);

            angle += 10;
        }
        // At w = 400 this oval spans centerX-19 to centerX+29 and centerY±36, covering the point
        // where all tentacles start.
        bounds.set((centerX - margin / 10) - (unit * 3 / 2), (centerY - margin / 10) - ((step * 80 / 100f)),
                centerX + margin / 10 - (unit * 3 / 2) + step, (centerY + margin / 10) + (step * 80 / 100f));
        canvas.drawOval(bounds, strokePaint); //contour semicircle without blur

        // strokePaint becomes a solid black fill so the oval hides the tentacle starts before the
        // colored layers go on.
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(Color.BLACK);
        canvas.drawOval(bounds, strokePaint); //fill contour semicircle, without blur

        // fillPaint still carries the OUTER blur, so this layer adds only a glow around the oval.
        fillPaint.setColor(Color.parseColor(colors[2]));
        canvas.drawOval(bounds, fillPaint); //center fill semicircle with blur without stroke

        // The last solid layer uses colors[3] within the same bounds; the next onDraw restores
        // strokePaint's style and color.
        strokePaint.setColor(Color.parseColor(colors[3]));
        canvas.drawOval(bounds, strokePaint); // center fill semicircle without blur

    }
}

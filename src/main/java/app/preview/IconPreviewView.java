/*
 * Draws a launcher icon preview frame on a Canvas in one of three styles, chosen by the fixed mode
 * and tinted from the six-digit hex color held in colorHex. Each constructor fixes the size and
 * derives a drawing step, unit, from the width. Every coordinate in onDraw and drawIcon is a
 * multiple or fraction of that step, so the shapes scale with the width passed in. Mode 0 renders
 * through drawIcon, mode 1 draws corner brackets with a thin frame and edge tabs, and any other
 * mode draws a mirrored outline shape. A single Paint and Path are reused by every draw, and
 * setColorHex stores a new color and invalidates so the next draw repaints with it.
 */
package app.preview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import com.lw.revolutionarylauncher3.Launcher;

import androidx.activity.DrawMath;
import app.style.IconStyleListener;
import app.ui.pattern.CurveMath;
import app.ui.pattern.PathMath;
import app.ui.pattern.PolarMath;
import app.ui2.ColorUtil;

public final class IconPreviewView extends RelativeLayout implements IconStyleListener {
    public final int mode;
    public final int width;
    public final int height;
    /**
     * Drawing step in pixels, truncated by integer division: width/20 in mode 1 and width/40
     * otherwise, so a 200-pixel width gives 10 or 5; widths below 20 or 40 give 0, so every offset
     * built from it vanishes.
     */
    public final int unit;
    /**
     * Shared by all draws; each shape resets the path first, and color, style and stroke width are
     * set again before the shapes that depend on them.
     */
    public final Paint paint;
    public final Path path;
    /**
     * Hex digits without the leading '#', joined after "#" or after a two-digit alpha prefix
     * before Color.parseColor, so in mode 0 and the default mode it must be exactly six digits
     * (RRGGBB); null or non-hex text makes parseColor throw during drawing.
     */
    public       String colorHex;

    /**
     * Mode 1 gets a coarser step (width/20) than every other mode (width/40); both branches
     * otherwise set the same fields.
     */
    public IconPreviewView(int width, int height, int mode, Context context, String colorHex) {
        super(context);
        this.mode = mode;
        if (mode == 1) {
            paint  = new Paint(Paint.ANTI_ALIAS_FLAG);
            path   = new Path();
            this.colorHex = colorHex;
            this.width  = width;
            this.height = height;
            unit   = width / 20;
        } else {
            this.colorHex = colorHex;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            path  = new Path();
            this.width  = width;
            this.height = height;
            unit= width / 40;
        }
    }

    /**
     * Builds a mode 0 view, which renders through drawIcon, with the launcher as its Context and
     * the same width/40 step as the other constructor uses outside mode 1.
     */
    public IconPreviewView(Launcher launcher, int width, int height, String colorHex) {
        super(launcher);
        this.mode = 0;
        this.width = width;
        this.height = height;
        this.colorHex = colorHex;
        unit = width / 40;
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Every mode does the same thing: store the color and invalidate, which only schedules a
     * redraw; the new color is read on the next onDraw.
     */
    @Override
    public final void setColorHex(String colorHex) {
        switch (this.mode) {
            case 0:
                this.colorHex = colorHex;
                invalidate();
                break;
            case 1:
                this.colorHex = colorHex;
                invalidate();
                break;
            default:
                this.colorHex = colorHex;
                invalidate();
        }
    }
    @Override
    public final void refreshLabels() {

    }
    @Override
    public final void setTypeface(int type, Typeface typeface) {
    }
    /**
     * Each mode rebuilds its paths from width, height and unit on every call; nothing is cached
     * between frames.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        switch (this.mode) {
            case 0:
                drawIcon(canvas);
                return;
            case 1:
                super.onDraw(canvas);
                // Four L-shaped open subpaths, each with legs two units long starting one unit in
                // from a corner, stroked at full unit width in one drawPath call. With width =
                // height = 200 and unit 10, the top-left one runs (10,30), (10,10), (30,10).
                path.reset();
                path.moveTo(this.unit, this.unit * 3);
                path.lineTo(this.unit, this.unit);
                path.lineTo(this.unit * 3, this.unit);
                // The other corners mirror the first by replacing y with height - y and x with
                // width - x.
                path.moveTo(this.unit, this.height - (this.unit * 3));
                path.lineTo(this.unit, this.height - this.unit);
                path.lineTo(this.unit * 3, this.height - this.unit);
                path.moveTo(this.width - this.unit, this.height - (this.unit * 3));
                path.lineTo(this.width - this.unit, this.height - this.unit);
                path.lineTo(this.width - (this.unit * 3), this.height - this.unit);
                path.moveTo(this.width - this.unit, this.unit * 3);
                path.lineTo(this.width - this.unit, this.unit);
                path.lineTo(this.width - (this.unit * 3), this.unit);
                // reset restores default settings, so anti-aliasing is switched on again here and
                // nothing left by an earlier draw carries over.
                paint.reset();
                paint.setAntiAlias(true);
                paint.setColor(Color.parseColor("#" + this.colorHex));
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth((float) this.unit);
                canvas.drawPath(path, paint);
                // Integer division: unit 10 gives a 2-pixel frame, and a unit below 4 gives width
                // 0, which Android draws as a hairline.
                paint.setStrokeWidth((float) (this.unit / 4));
                // Frame: a closed rectangle inset one unit from every edge, from (10,10) to
                // (190,190) for a 200 by 200 view.
                path.reset();
                path.moveTo((float) this.unit, (float) this.unit);
                path.lineTo(this.width - this.unit, this.unit);
                path.lineTo(this.width - this.unit, this.height - this.unit);
                path.lineTo(this.unit, this.height - this.unit);
                path.close();
                canvas.drawPath(path, paint);
                paint.setStrokeWidth((float) (this.unit / 2));
                paint.setStyle(Paint.Style.FILL);
                path.reset();
                // Four filled tabs follow, one per edge, each spanning 25% to 75% of that edge and
                // reaching from the frame line out to a sixth of a unit from the border.
                path.moveTo((float) this.unit, (float) (this.height * 25 / 100));
                path.lineTo(this.unit / 6.0f, DrawMath.scaleAndAdd(this.height, 25, 100, this.unit));
                path.lineTo(this.unit / 6.0f, CurveMath.scaledY(this.height, 75, 100, this.unit));
                path.lineTo((float) this.unit, (float) (this.height * 75 / 100));
                path.close();
                canvas.drawPath(path, paint);
                path.reset();
                path.moveTo((float) (this.width - this.unit), (float) (this.height * 25 / 100));
                path.lineTo(this.width - (this.unit / 6.0f), DrawMath.scaleAndAdd(this.height, 25, 100, this.unit));
                path.lineTo(this.width - (this.unit / 6.0f), CurveMath.scaledY(this.height, 75, 100, this.unit));
                path.lineTo((float) (this.width - this.unit), (float) (this.height * 75 / 100));
                path.close();
                canvas.drawPath(path, paint);
                path.reset();
                // Top tab for width 200 and unit 10: (50,10), (60,1.67), (140,1.67), (150,10), a
                // trapezoid whose outer edge is one unit shorter at each end.
                path.moveTo((float) (this.width * 25 / 100), (float) this.unit);
                path.lineTo((float) (this.width * 25 / 100 + this.unit), this.unit / 6.0f);
                path.lineTo((float) (this.width * 75 / 100 - this.unit), this.unit / 6.0f);
                path.lineTo((float) (this.width * 75 / 100), (float) this.unit);
                path.close();
                canvas.drawPath(path, paint);
                path.reset();
                path.moveTo((float) (this.width * 25 / 100), (float) (this.height - this.unit));
                PathMath.lineToNearBottom(this.unit, 6f, this.height, path, this.width * 25 / 100 + this.unit);
                PathMath.lineToNearBottom(this.unit, 6f, this.height, path, this.width * 75 / 100 - this.unit);
                path.lineTo((float) (this.width * 75 / 100), (float) (this.height - this.unit));
                path.close();
                canvas.drawPath(path, paint);
                return;
            default:
                super.onDraw(canvas);
                // This branch never resets the paint, so it sets color, style and stroke here;
                // unit/6 truncates, so width 300 gives unit 7 and a 1-pixel stroke.
                paint.setColor(Color.parseColor("#000000"));
                paint.setStyle(Paint.Style.FILL);
                paint.setStrokeWidth(this.unit / 6);
                path.reset();
                // Top half of the outline as one closed subpath: a band raised between width/3 and
                // width - width/3, down the right side to height/2, then back along an inner line
                // offset by unit fractions. With unit 7, unit/8 is 0, so the outermost points
                // touch x = 0 and x = width.
                path.moveTo(this.unit * 3, this.unit * 2);
                path.lineTo(this.width / 3, this.unit * 2);
                path.lineTo((this.width / 3) + this.unit, this.unit / 4);
                path.lineTo(this.width - ((this.width / 3) + this.unit), this.unit / 4);
                path.lineTo(this.width - (this.width / 3), this.unit * 2);
                path.lineTo(this.width - (this.unit * 3), this.unit * 2);
                path.lineTo(this.width - this.unit, this.unit * 4);
                path.lineTo(this.width - this.unit, this.height / 2);
                path.lineTo(this.width - (this.unit / 8), (this.height / 2) - this.unit);
                path.lineTo(this.width - (this.unit / 8), (4 * this.unit) - (this.unit / 4));
                path.lineTo(this.width - ((this.unit * 3) - (this.unit / 6)), this.unit + (this.unit / 6));
                path.lineTo(this.width - ((this.width / 3) - this.unit), this.unit + (this.unit / 6));
                path.lineTo(this.width - ((this.width / 3) - (this.unit / 2)), this.unit / 4);
                path.lineTo((this.width / 3) - (this.unit / 2), this.unit / 4);
                path.lineTo((this.width / 3) - this.unit, this.unit + (this.unit / 6));
                path.lineTo((this.unit * 3) - (this.unit / 6), this.unit + (this.unit / 6));
                path.lineTo(this.unit / 8, (4 * this.unit) - (this.unit / 4));
                path.lineTo(this.unit / 8, (this.height / 2) - this.unit);
                path.lineTo(this.unit, this.height / 2);
                path.lineTo(this.unit, this.unit * 4);
                path.lineTo(this.unit * 3, this.unit * 2);
                path.close();
                // Bottom half repeats each top point with y replaced by height - y; with an odd
                // height such as 201, h/2 is 100 but h - h/2 is 101, so the halves end one pixel
                // apart.
                path.moveTo(this.unit * 3, this.height - (this.unit * 2));
                path.lineTo(this.width / 3, this.height - (this.unit * 2));
                path.lineTo((this.width / 3) + this.unit, this.height - (this.unit / 4));
                path.lineTo(this.width - ((this.width / 3) + this.unit), this.height - (this.unit / 4));
                path.lineTo(this.width - (this.width / 3), this.height - (this.unit * 2));
                path.lineTo(this.width - (this.unit * 3), this.height - (this.unit * 2));
                path.lineTo(this.width - this.unit, this.height - (this.unit * 4));
                path.lineTo(this.width - this.unit, this.height - (this.height / 2));
                path.lineTo(this.width - (this.unit / 8), this.height - ((this.height / 2) - this.unit));
                path.lineTo(this.width - (this.unit / 8), this.height - ((4 * this.unit) - (this.unit / 4)));
                path.lineTo(this.width - ((this.unit * 3) - (this.unit / 6)), this.height - (this.unit + (this.unit / 6)));
                path.lineTo(this.width - ((this.width / 3) - this.unit), this.height - (this.unit + (this.unit / 6)));
                path.lineTo(this.width - ((this.width / 3) - (this.unit / 2)), this.height - (this.unit / 4));
                path.lineTo((this.width / 3) - (this.unit / 2), this.height - (this.unit / 4));
                path.lineTo((this.width / 3) - this.unit, this.height - (this.unit + (this.unit / 6)));
                path.lineTo((this.unit * 3) - (this.unit / 6), this.height - (this.unit + (this.unit / 6)));
                path.lineTo(this.unit / 8, this.height - ((4 * this.unit) - (this.unit / 4)));
                path.lineTo(this.unit / 8, this.height - ((this.height / 2) - this.unit));
                path.lineTo(this.unit, this.height - (this.height / 2));
                path.lineTo(this.unit, this.height - (4 * this.unit));
                path.lineTo(this.unit * 3, this.height - (this.unit * 2));
                path.close();
                // The same path is drawn three times: opaque black fill, the color at alpha 0x4D
                // (about 30%) filled over it, then an outline in the full color; the black
                // underneath makes the tint look the same over any background.
                canvas.drawPath(path, paint);
                Paint paint = this.paint;
                StringBuilder sb = new StringBuilder("#4D");
                sb.append(this.colorHex);
                paint.setColor(Color.parseColor(sb.toString()));
                canvas.drawPath(path, paint);
                paint.setColor(Color.parseColor("#" + this.colorHex));
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(path, paint);
                // Open polyline inside the top band, stroked in the full color from width/5 to
                // width - width/5 at y = 3u, with a raised step in between.
                path.reset();
                path.moveTo(this.width / 5, this.unit * 3);
                path.lineTo((this.width / 3) + this.unit, this.unit * 3);
                path.lineTo((this.width / 3) + (this.unit * 2), this.unit);
                path.lineTo(this.width - ((this.unit * 2) + (this.width / 3)), this.unit);
                path.lineTo(this.width - ((this.width / 3) + this.unit), this.unit * 3);
                path.lineTo(this.width - (this.width / 5), this.unit * 3);
                canvas.drawPath(path, paint);
                return;
        }
    }

    /**
     * Lays shapes on a 40-column grid: with width 400 and unit 10, width - unit is 390, column 39,
     * and columns line up exactly only when width is a multiple of 40. Vertical positions are
     * percentages of height or offsets from its bottom.
     */
    private void drawIcon(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        // Opaque black over the whole bounds, then the color at alpha 0x30 (about 19%) on top,
        // giving a dark tint.
        paint.setColor(Color.BLACK);
        canvas.drawRect(0, 0, width, height, paint);
        paint.setColor(Color.parseColor("#30" + colorHex));
        canvas.drawRect(0, 0, width, height, paint);
        paint.setColor(Color.parseColor("#" + colorHex));
        paint.setStyle(Paint.Style.STROKE);
        // Integer division: unit 10 gives a 1-pixel stroke; a unit under 6 gives 0, a hairline.
        paint.setStrokeWidth(unit / 6);
        path.reset();
        // Top edge: a slant from (2u,4u) up to y = u/2, a flat run to column 15, then a step down
        // to 1.5u; the next path adds an inner line below it.
        path.moveTo(unit * 2, unit * 4);
        path.lineTo(unit * 5, unit / 2);
        path.lineTo(unit * 15, unit / 2);
        path.lineTo(unit * 16, unit * 1.5f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(unit * 12, unit / 2);
        path.lineTo(unit * 11, unit * 1.5f);
        path.lineTo(unit * 4, unit * 1.5f);
        canvas.drawPath(path, paint);
        // Parallelograms every two units; the bound 22u + u/4 lets the last one start at exactly
        // 22u, so unit 10 gives starts 160, 180, 200 and 220 (limit 222), four shapes.
        for (int i = unit * 16; i <= unit * 22 + unit / 4; i += unit * 2) {
            path.reset();
            path.moveTo(i, unit / 2);
            path.lineTo(i + unit, unit / 2);
            path.lineTo(i + unit * 2, unit * 1.5f);
            path.lineTo(i + unit, unit * 1.5f);
            path.close();
            canvas.drawPath(path, paint);
        }
        // Top-right run with a notch between columns 24 and 29, ending at width - unit.
        path.reset();
        path.moveTo(unit * 24, unit / 2);
        path.lineTo(unit * 25, unit * 1.5f);
        path.lineTo(unit * 28, unit * 1.5f);
        path.lineTo(unit * 29, unit / 2);
        path.lineTo(width - unit, unit / 2);
        path.lineTo(width - unit * 2, unit * 1.5f);
        path.lineTo(unit * 34, unit * 1.5f);
        path.lineTo(unit * 33, unit / 2);
        canvas.drawPath(path, paint);

        // Right edge and bottom run down to column 23; the following path reaches (22u, height -
        // u/2) and ends at (2u,4u), where the top edge began.
        path.reset();
        path.moveTo(width - unit / 2, unit * 9.5f);
        path.lineTo(width - unit * 1.5f, unit * 7.5f);
        path.lineTo(width - unit * 1.5f, unit * 1.5f + unit / 4);
        path.lineTo(width - unit / 2, unit / 2 + unit / 4);
        path.lineTo(width - unit / 2, (height * 60) / 100);
        path.lineTo(width - unit, DrawMath.scaleAndAdd(this.height, 60, 100, this.unit));
        ColorUtil.lineToNearBottom(this.unit, 1.5f, this.height, path, width - this.unit);
        ColorUtil.lineToNearBottom(this.unit, 1.5f, this.height, path, unit * 35);
        path.lineTo(unit * 34, height - unit / 2);
        path.lineTo(unit * 29, height - unit / 2);
        ColorUtil.lineToNearBottom(this.unit, 1.5f, this.height, path, unit * 28);
        ColorUtil.lineToNearBottom(unit, 1.5f, this.height, path, unit * 24);
        path.lineTo(unit * 23, height - unit / 2);
        canvas.drawPath(path, paint);
        path.reset();
        PolarMath.addArc(this.unit, 1.5f, this.height, path, unit * 23);
        path.lineTo(unit * 22, height - unit / 2);
        path.lineTo(unit * 16, height - unit / 2);
        ColorUtil.lineToNearBottom(this.unit, 1.5f, this.height, path, unit * 15);
        ColorUtil.lineToNearBottom(this.unit, 1.5f, this.height, path, unit * 8);
        path.lineTo(unit * 7, height - unit / 2);
        path.lineTo(unit * 2, height - unit / 2);
        path.lineTo(unit * 2, unit * 4);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(unit * 2, height - unit / 2);
        path.lineTo(unit, height - unit / 2);
        path.lineTo(unit, (height * 75) / 100);
        path.lineTo(unit * 2, CurveMath.scaledY(height, 75, 100, unit));
        canvas.drawPath(path, paint);
        path.reset();
        // Two closed triangles two units on a side near the bottom corners, stroked because the
        // style is still STROKE.
        path.moveTo(width - unit * 2, height - unit * 2);
        path.lineTo(width - unit * 2, height - unit * 4);
        path.lineTo(width - unit * 4, height - unit * 2);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(unit * 3, height - unit * 2);
        path.lineTo(unit * 3, height - unit * 4);
        path.lineTo(unit * 5, height - unit * 2);
        path.close();
        canvas.drawPath(path, paint);
        // All remaining shapes are filled; this loop makes four small quads at columns 35 to 38,
        // in the strip between height - unit and height - unit/2.
        paint.setStyle(Paint.Style.FILL);
        for (int i2 = unit * 35; i2 <= unit * 38; i2 += unit) {
            path.reset();
            path.moveTo(i2, height - unit / 2);
            path.lineTo(i2 + unit * 0.3f, height - unit);
            path.lineTo(i2 + unit * 0.8f, height - unit);
            path.lineTo(i2 + unit * 0.5f, height - unit / 2);
            path.close();
            canvas.drawPath(path, paint);
        }
        // Slashes stepping left by unit + unit/4 while at or past column 17; unit 10 gives a step
        // of 12 and starts 220, 208, 196, 184, 172, five shapes, each spanning height - 2u to
        // height - u.
        for (int i3 = unit * 22; i3 >= unit * 17; i3 -= unit + unit / 4) {
            path.reset();
            path.moveTo(i3, height - (unit * 2));
            path.lineTo(i3 - unit * 0.6f, height - unit);
            path.lineTo(i3 - unit * 1.1f, height - unit);
            path.lineTo(i3 - unit * 0.5f, height - (unit * 2));
            path.close();
            canvas.drawPath(path, paint);
        }
        path.reset();
        path.moveTo(unit * 15, height - unit / 2);
        path.lineTo(unit * 8, height - unit / 2);
        path.lineTo(unit * 8.5f, height - unit);
        path.lineTo(unit * 14.5f, height - unit);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();

        // Filled strip on the left edge from 73% of the height up to the middle, half a unit wide.
        path.moveTo(unit, ((height * 73) / 100));
        path.lineTo(unit, height / 2);
        path.lineTo(unit + unit / 2, height / 2 + unit);
        path.lineTo(unit + unit / 2, CurveMath.scaledY(height, 73, 100, unit));
        path.close();
        canvas.drawPath(path, paint);
        paint.setStrokeWidth(unit / 2);
        // Diagonal strokes of width unit/2 from (2u, y) up-left to (u, y - u), one per unit from
        // 35% of the height plus u/2 to height/2 + u; height 400 and unit 10 give y = 145, 155 …
        // 205, seven lines.
        for (int i4 = ((height * 35) / 100) + (unit / 2); i4 <= (height / 2) + unit; i4 += unit) {
            canvas.drawLine(unit * 2, i4, unit, i4 - unit, paint);
        }
        path.reset();

        // Another filled strip on the left edge, half a unit wide, running from near 35% of the
        // height up to (u, 4u).
        path.moveTo(unit, CurveMath.scaledY(height, 35, 100, unit));
        path.lineTo(unit, unit * 4);
        path.lineTo(unit + unit / 2, unit * 5);
        path.lineTo(unit + unit / 2, ((height * 35) / 100) - (unit * 2));
        path.close();
        canvas.drawPath(path, paint);
    }
}

/*
 * Draws a full-view background: a black fill, a square grid of thin lines, and one thick oval
 * ring. The grid and ring colours are held as '#'-prefixed strings in colors. The constructor
 * picks those strings from a preset pair list or builds them from a given hex suffix, derives all
 * geometry once from the view size, and builds the two paints. setBrightness only replaces colors
 * and invalidates, and onDraw reloads both paints from colors on every pass.
 */
package app.ui.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.activity.DrawMath;

import java.util.LinkedList;
import java.util.List;

import app.util.MathUtil;

/**
 * 网格花样背景的画布
 * Canvas of grid pattern background
 */
public final class ColorGridView extends BaseColorView {

    /**
     * Index 0 colours the grid lines and index 1 the ring; setBrightness replaces the whole array.
     */
    public String[] colors;
    /**
     * May be null, in which case setBrightness reuses the suffix of the current grid colour
     * instead.
     */
    public final String baseColor;
    public final int width;
    public final int height;
    /**
     * Bounds of a grid square centred on the view and reaching past its edges, so lines cover the
     * whole view.
     */
    public final float minX;
    public final float maxX;
    public final float minY;
    public final float maxY;
    public final float stepX;
    public final float stepY;
    public final Paint gridPaint;
    public final RectF arcRect;
    public final Paint arcPaint;

    @Override
    public int getDefaultBrightness() {
        return 50;
    }

    public ColorGridView(Context context, int width, int height, int colorIndex, String color, boolean isDark) {
        super(context);
        baseColor = color;
        // A preset is used whenever an index is given or no colour is supplied; only index -1 with
        // a non-null colour builds the pair from that colour.
        if (colorIndex != -1 || baseColor == null) {
            List<String[]> list = getPossibleColorList();
            // Any out-of-range index, including -1 when no colour was given, falls back to the
            // first preset.
            if (list == null || colorIndex < 0 || colorIndex >= list.size()) {
                colorIndex = 0;
            }
            colors = list.get(colorIndex);
        } else {
            // The grid string gets alpha amount 30 on the given suffix and the ring string gets 50
            // on a black suffix, both through DrawMath.
            colors = new String[] {DrawMath.appendAlphaColor(30, new StringBuilder("#"), color),
                    DrawMath.appendAlphaColor(50, new StringBuilder("#"), "000000")};
            // In dark mode both strings are replaced by fixed alpha prefixes on the same suffixes,
            // discarding the pair just built.
            if (isDark) {
                colors = new String[] {"#8C" + color, "#BF000000"};
            }
        }
        // 预计算参数
        this.width = width;
        this.height = height;
        // width / 35 is integer division, so the fraction is dropped: width 1080 gives 30 rather
        // than 30.86, and the grid stroke becomes 30 / 5 = 6.
        float strokeWidth = width / 35;
        int centerX = width / 2;
        int centerY = height / 2;
        // Adding the full width to a quarter of the height makes the grid overshoot every edge.
        // Example 1080 x 1920: centre (540, 960), radius 480 + 1080 = 1560, x from -1020 to 2100,
        // y from -600 to 2520.
        int radius = centerY / 2 + width;
        this.minX = centerX - radius;
        this.maxX = centerX + radius;
        this.minY = centerY - radius;
        this.maxY = centerY + radius;
        // Both spans are twice the radius, so stepX equals stepY; in the example each step is 3120
        // / 34 ≈ 91.76, giving about 34 lines per direction.
        this.stepX = (maxX - minX) / 34;
        this.stepY = (maxY - minY) / 34;
        // 初始化
        this.gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.arcRect = new RectF();
        this.gridPaint.setStrokeWidth(strokeWidth / 5.0f);
        this.gridPaint.setColor(Color.parseColor(colors[0]));
        this.gridPaint.setStyle(Paint.Style.STROKE);
        this.gridPaint.setDither(true);
        this.gridPaint.setStrokeJoin(Paint.Join.ROUND);
        this.gridPaint.setStrokeCap(Paint.Cap.ROUND);
        this.gridPaint.setPathEffect(new CornerPathEffect(0));
        this.arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Ten grid steps thick, about 917.6 in the 1080 x 1920 example, so the ring reads as a
        // broad band.
        this.arcPaint.setStrokeWidth(stepY * 10);
        this.arcPaint.setColor(Color.parseColor(colors[1]));
        this.arcPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void setBrightness(int brightness) {
        StringBuilder builder = new StringBuilder("#");
        // CurveMath writes the alpha part for this brightness into the builder before the suffix
        // is appended.
        CurveMath.appendAlpha(brightness, 20, builder);
        // Without a base colour, the last six characters of the current grid string are reused, so
        // "#3387CEFA" yields "87CEFA".
        String base = baseColor != null ? baseColor : colors[0].substring(colors[0].length() - 6);
        colors = new String[] {builder.append(base).toString(),
                DrawMath.appendAlphaColor(brightness, new StringBuilder("#"), "000000")};
        // Only schedules a redraw; onDraw moves the new strings into the paints.
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Twenty fixed pairs of grid and ring colour, built anew on each call and indexed by the
        // constructor.
        LinkedList<String[]> list = new LinkedList<>();
        list.add(new String[] {"#3387CEFA", "#80000000"});
        list.add(new String[] {"#33FFCD02", "#80000000"});
        list.add(new String[] {"#330BD318", "#80000000"});
        list.add(new String[] {"#33FF0000", "#80000000"});
        list.add(new String[] {"#3301FDD7", "#80000000"});
        list.add(new String[] {"#33FF2D55", "#80000000"});
        list.add(new String[] {"#33C86EDF", "#80000000"});
        list.add(new String[] {"#33808000", "#80000000"});
        list.add(new String[] {"#33F0A30A", "#80000000"});
        list.add(new String[] {"#33A04000", "#80000000"});
        list.add(new String[] {"#33CCCCCC", "#80000000"});
        list.add(new String[] {"#3376608A", "#80000000"});
        list.add(new String[] {"#3387794E", "#80000000"});
        list.add(new String[] {"#33D80073", "#80000000"});
        list.add(new String[] {"#336D8764", "#80000000"});
        list.add(new String[] {"#33825A2C", "#80000000"});
        list.add(new String[] {"#334d79ff", "#80000000"});
        list.add(new String[] {"#33ff6600", "#80000000"});
        list.add(new String[] {"#336A00FF", "#80000000"});
        list.add(new String[] {"#331BA1E2", "#80000000"});
        return list;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Reloading both colours here is what makes setBrightness visible, since it only swaps the
        // strings.
        gridPaint.setColor(Color.parseColor(colors[0]));
        arcPaint.setColor(Color.parseColor(colors[1]));
        // 黑色背景
        canvas.drawColor(Color.BLACK);
        // 预先设置好大圆弧的边界
        arcRect.set(-5 * stepX, - 5 * stepX, width + 5 * stepX, MathUtil.scaleAndAdd(stepX, 9.0f, 2.0f, height));
        // 先画竖线
        for (float startX = minX; startX < maxX; startX = startX + stepX) {
            // Repeated float addition of stepX sets the line count, so rounding can add or drop
            // the last line near maxX.
            canvas.drawLine(startX, minY, startX, maxY, gridPaint);
        }
        // 画横线
        for (float startY = minY; startY < maxY; startY = startY + stepY) {
            canvas.drawLine(minX, startY, maxX, startY, gridPaint);
        }
        // Drawn after the grid so the band covers the lines beneath it; a sweep of -360 degrees
        // covers the whole oval.
        canvas.drawArc(arcRect, 0, -360, false, arcPaint);
    }

    /**
     * The only resources are the paint and rectangle fields, so the body is empty.
     */
    @Override
    public void release() {
    }
}

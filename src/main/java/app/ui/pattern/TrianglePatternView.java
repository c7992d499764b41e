/*
 * Paints a black background tiled with five rows of three fan groups. Each fan fills the triangle
 * between a square edge and the two diagonals through a centre point, cut into stripes. Four
 * private helpers draw the top, right, bottom and left fans by moving along the same offsets in
 * different directions, and all of them share one Paint and one Path. preparePaint resets the
 * paint before each fan from colors[0], so a color swapped in by setBrightness is picked up on the
 * next draw. Every offset scales from cellSize, fixed at construction from the given width.
 */
package app.ui.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.theme.HexFormat;

import java.util.LinkedList;
import java.util.List;

public final class TrianglePatternView extends BaseColorView {

    /**
     * Holds exactly one color in every path that assigns it; only colors[0] is read.
     */
    public String[] colors;
    public final Paint fillPaint; // 复用的Paint对象
    public final Path trianglePath; // 复用的Path对象
    /**
     * Integer division, so width 1080 gives 30 and any width under 35 gives 0, which collapses
     * every shape to a point.
     */
    public final int cellSize;
    /**
     * May be null when a palette color was chosen; setBrightness then takes the last six
     * characters of colors[0] instead.
     */
    public final String hexValue;


    public TrianglePatternView(int width, int col, Context context, String color) {
        super(context);
        this.hexValue = color;

        // The palette has a single entry, so every col other than -1 with a non-null color
        // resolves to that entry.
        if (col == -1 && color != null) {
            colors = new String[]{androidx.activity.DrawMath.appendAlphaColor(10, new StringBuilder("#"), color)};
        } else {
            List<String[]> colorList = getPossibleColorList();
            colors = (colorList != null && col >= 0 && col < colorList.size()) ?
                    colorList.get(col) : colorList.get(0);
        }

        this.cellSize = width / 35;
        this.trianglePath = new Path();
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    }

    @Override
    public final void setBrightness(int brightness) {
        // With a caller color the hex is reused directly; otherwise the tail of the current color
        // is kept and only its leading part is rebuilt from the brightness.
        String rgb = hexValue != null ? hexValue : colors[0].substring(colors[0].length() - 6);
        String param = "#" + HexFormat.toHex(brightness) + rgb;
        this.colors = new String[]{param};
        invalidate();
    }

    @Override
    public final void release() {

    }

    @Override
    public int getDefaultBrightness() {
        // Brightness value used when no other is given.
        return 10;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#1A00ff00"});
        return colorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);

        // 共五排，每排三组图案
        float rowY = 0.0f;
        // With cellSize 30 the row step is 558, so rows start at y 0, 558, 1116, 1674 and 2232.
        // Rows stay float, while columns are truncated to int.
        for (float row = 1.0f; row <= 5.0f; row += 1.0f) {
            int columnX = 0;
            for (int column = 1; column <= 3; column++) {
                float x = columnX;
                // Top, right and bottom fans share the column's point; the left fan is drawn only
                // after the advance, at the next column's point.
                drawTopFan(canvas, x, rowY);
                drawRightFan(canvas, x, rowY);
                drawBottomFan(canvas, x, rowY);
                columnX = (int) (cellSize * 18.6 + columnX);
                // After the third column this lands at 3 × 558 = 1674 with cellSize 30, one step
                // past the last column drawn with the other three fans.
                drawLeftFan(canvas, columnX, rowY);
            }
            rowY = (float) (cellSize * 18.6 + rowY);
        }
    }

    // 配置填充画笔
    private void preparePaint() {
        // reset() clears any state a previous fan left behind, so anti-alias and style must be set
        // again.
        fillPaint.reset();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.parseColor(colors[0]));
        fillPaint.setStyle(Paint.Style.FILL);
    }

    // 在 (x, y) 上方绘制一组三角形和梯形
    private void drawTopFan(Canvas canvas, float x, float y) {
        // All offsets are multiples of this, 31.2 when cellSize is 30, so the fan reaches 9 × 31.2
        // = 280.8 px from the centre.
        float size = cellSize * 1.04F;
        Paint paint = fillPaint;
        preparePaint();
        Path path = trianglePath;
        path.reset();
        float step9 = size * 9.0F;
        float top = y - step9;
        // The outermost piece is a triangle from 9 to 7 sizes left, closed back to its start.
        path.moveTo(x - step9, top);
        float step7 = size * 7.0F;
        float left7 = x - step7;
        path.lineTo(left7, top);
        float up7 = y - step7;
        path.lineTo(left7, up7);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        // The next stripe spans 5 to 4 sizes and the one after 2.5 to 1 size, leaving empty gaps
        // between them.
        float step5 = size * 5.0F;
        float left5 = x - step5;
        path.moveTo(left5, top);
        float step4 = size * 4.0F;
        float left4 = x - step4;
        path.lineTo(left4, top);
        float up4 = y - step4;
        path.lineTo(left4, up4);
        float up5 = y - step5;
        path.lineTo(left5, up5);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        float step25 = size * 2.5F;
        float left25 = x - step25;
        path.moveTo(left25, top);
        float left1 = x - size;
        path.lineTo(left1, top);
        float up1 = y - size;
        path.lineTo(left1, up1);
        float up25 = y - step25;
        path.lineTo(left25, up25);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        // The centre stripe straddles x from -1 to +1 size and closes on the centre point itself;
        // lineToTwice receives that end point (x, y).
        path.moveTo(x, top);
        float right1 = size + x;
        path.lineTo(right1, top);
        androidx.activity.DrawMath.lineToTwice(path, right1, up1, x, y);
        // 绘制当前路径并得到下一个形状的起始坐标
        float right25 = PathOutlines.closeDrawAndAdd(canvas, path, paint, x, step25);
        // The next stripe starts at the value closeDrawAndAdd returned, on the top edge, mirroring
        // the left side at 2.5 to 4 sizes.
        path.moveTo(right25, top);
        float right4 = x + step4;
        path.lineTo(right4, top);
        path.lineTo(right4, up4);
        path.lineTo(right25, up25);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        // The last stripe mirrors the outer left one at 5 to 7 sizes.
        float right5 = step5 + x;
        path.moveTo(right5, top);
        float right7 = x + step7;
        path.lineTo(right7, top);
        path.lineTo(right7, up7);
        path.lineTo(right5, up5);
        path.close();
        canvas.drawPath(path, paint);
    }

    // 在 (x, y) 右侧绘制一组三角形和梯形
    private void drawRightFan(Canvas canvas, float x, float y) {
        // The same stripe layout as the top fan turned a quarter turn, with the shared edge 9
        // sizes to the right of x.
        float size = cellSize * 1.04F;
        Paint paint = fillPaint;
        preparePaint();
        Path path = trianglePath;
        path.reset();
        float step9 = size * 9.0F;
        float right = x + step9;
        path.moveTo(right, y - step9);
        float step7 = size * 7.0F;
        float up7 = y - step7;
        path.lineTo(right, up7);
        float right7 = x + step7;
        path.lineTo(right7, up7);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        float step5 = size * 5.0F;
        float up5 = y - step5;
        path.moveTo(right, up5);
        float step4 = size * 4.0F;
        float up4 = y - step4;
        path.lineTo(right, up4);
        float right4 = x + step4;
        path.lineTo(right4, up4);
        float right5 = x + step5;
        path.lineTo(right5, up5);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        float step25 = size * 2.5F;
        float up25 = y - step25;
        path.moveTo(right, up25);
        float up1 = y - size;
        path.lineTo(right, up1);
        float right1 = x + size;
        path.lineTo(right1, up1);
        float right25 = x + step25;
        path.lineTo(right25, up25);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        // The centre stripe here spans y from 0 to +1 size and reaches the centre point through
        // lineToTwice.
        path.moveTo(right, y);
        float down1 = size + y;
        path.lineTo(right, down1);
        androidx.activity.DrawMath.lineToTwice(path, right1, down1, x, y);
        // 绘制当前路径并得到下一个形状的起始坐标
        float down25 = PathOutlines.closeDrawAndAdd(canvas, path, paint, y, step25);
        // Returned from closeDrawAndAdd with y and step25 as inputs, it is the y where the next
        // stripe starts on the right edge.
        path.moveTo(right, down25);
        float down4 = step4 + y;
        path.lineTo(right, down4);
        path.lineTo(right4, down4);
        path.lineTo(right25, down25);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        float down5 = step5 + y;
        path.moveTo(right, down5);
        float down7 = step7 + y;
        path.lineTo(right, down7);
        path.lineTo(right7, down7);
        path.lineTo(right5, down5);
        path.close();
        canvas.drawPath(path, paint);
    }

    // 在 (x, y) 下方绘制一组三角形和梯形
    private void drawBottomFan(Canvas canvas, float x, float y) {
        // Mirror of the top fan, with the shared edge 9 sizes below y.
        float size = cellSize * 1.04F;
        Paint paint = fillPaint;
        preparePaint();
        Path path = trianglePath;
        path.reset();
        float step9 = size * 9.0F;
        float bottom = step9 + y;
        path.moveTo(x + step9, bottom);
        float step7 = size * 7.0F;
        float right7 = x + step7;
        path.lineTo(right7, bottom);
        float down7 = y + step7;
        path.lineTo(right7, down7);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        float step5 = size * 5.0F;
        float right5 = x + step5;
        path.moveTo(right5, bottom);
        float step4 = size * 4.0F;
        float right4 = x + step4;
        path.lineTo(right4, bottom);
        float down4 = y + step4;
        path.lineTo(right4, down4);
        float down5 = y + step5;
        path.lineTo(right5, down5);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        float step25 = size * 2.5F;
        float right25 = x + step25;
        path.moveTo(right25, bottom);
        float right1 = x + size;
        path.lineTo(right1, bottom);
        float down1 = y + size;
        path.lineTo(right1, down1);
        float down25 = y + step25;
        path.lineTo(right25, down25);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        // Only the centre stripe spans x from -1 size to 0 here.
        path.moveTo(x, bottom);
        float left1 = x - size;
        path.lineTo(left1, bottom);
        androidx.activity.DrawMath.lineToTwice(path, left1, down1, x, y);
        // 绘制当前路径并得到下一个形状的起始坐标
        float left25 = PathOutlines.closeDrawAndSubtract(canvas, path, paint, x, step25);
        // closeDrawAndSubtract is given x and step25, and its result starts the next stripe on the
        // bottom edge.
        path.moveTo(left25, bottom);
        float left4 = x - step4;
        path.lineTo(left4, bottom);
        path.lineTo(left4, down4);
        path.lineTo(left25, down25);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        float left5 = x - step5;
        path.moveTo(left5, bottom);
        float left7 = x - step7;
        path.lineTo(left7, bottom);
        path.lineTo(left7, down7);
        path.lineTo(left5, down5);
        path.close();
        canvas.drawPath(path, paint);
    }

    // 在 (x, y) 左侧绘制一组三角形和梯形
    private void drawLeftFan(Canvas canvas, float x, float y) {
        // Mirror of the right fan, with the shared edge 9 sizes to the left of x. It is called
        // with the next column's x, so it fills the space left of that point.
        float size = cellSize * 1.04F;
        Paint paint = fillPaint;
        preparePaint();
        Path path = trianglePath;
        path.reset();
        float step9 = 9.0F * size;
        float left = x - step9;
        path.moveTo(left, y + step9);
        float step7 = 7.0F * size;
        float down7 = y + step7;
        path.lineTo(left, down7);
        float left7 = x - step7;
        path.lineTo(left7, down7);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        float step5 = size * 5.0F;
        float down5 = y + step5;
        path.moveTo(left, down5);
        float step4 = 4.0F * size;
        float down4 = y + step4;
        path.lineTo(left, down4);
        float left4 = x - step4;
        path.lineTo(left4, down4);
        float left5 = x - step5;
        path.lineTo(left5, down5);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        float step25 = 2.5F * size;
        float down25 = y + step25;
        path.moveTo(left, down25);
        float down1 = y + size;
        path.lineTo(left, down1);
        float left1 = x - size;
        path.lineTo(left1, down1);
        float left25 = x - step25;
        path.lineTo(left25, down25);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        // The centre stripe spans y from -1 size to 0 and closes on the centre through
        // lineToTwice.
        path.moveTo(left, y);
        float up1 = y - size;
        path.lineTo(left, up1);
        androidx.activity.DrawMath.lineToTwice(path, left1, up1, x, y);
        // 绘制当前路径并得到下一个形状的起始坐标
        float up25 = PathOutlines.closeDrawAndSubtract(canvas, path, paint, y, step25);
        // The result of closeDrawAndSubtract with y and step25 is where the next stripe starts on
        // the left edge.
        path.moveTo(left, up25);
        float up4 = y - step4;
        path.lineTo(left, up4);
        path.lineTo(left4, up4);
        path.lineTo(left25, up25);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        float up5 = y - step5;
        path.moveTo(left, up5);
        float up7 = y - step7;
        path.lineTo(left, up7);
        path.lineTo(left7, up7);
        path.lineTo(left5, up5);
        path.close();
        canvas.drawPath(path, paint);
    }

}

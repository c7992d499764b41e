/*
 * Fills a black background with a hatch texture: a grid of cells, rotated 60 degrees about the
 * view center, where each cell draws four groups of short straight lines in one color. The
 * constructor picks that color from a tail or a palette and sets the cell size from the width.
 * setBrightness swaps in a new alpha and invalidates; onDraw parses colors[0] on each pass. One
 * Path and one Paint are reused for every line, and each draw logs how long it took.
 */
package app.ui.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;

import app.theme.HexFormat;

import java.util.LinkedList;
import java.util.List;

public final class HatchPatternView extends BaseColorView {
    private String[] colors;
    /**
     * spacing is width / 40 in integer math, so width 1080 gives 27 and a cell size of 135.
     */
    private final int width, height, spacing;
    private final float cellSize;
    private final float offsetX, offsetY;
    private final Path path;
    private final Paint paint;
    private final String colorTail;

    public HatchPatternView(int width, int height, int colorIndex, Context ctx, String colorTail) {
        super(ctx);
        this.colorTail = colorTail;
        // The -1 branch builds one color with alpha 15, matching getDefaultBrightness; otherwise
        // an out-of-range index falls back to the first palette entry.
        if (colorIndex == -1 && colorTail != null) {
            colors = new String[]{"#" + HexFormat.toHex(15) + colorTail};
        } else {
            List<String[]> possibleColorList = getPossibleColorList();
            if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
                colors = possibleColorList.get(colorIndex);
            } else {
                colors = possibleColorList.get(0);
            }
        }
        this.width = width;
        this.height = height;
        spacing = width / 40;
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);

        cellSize = spacing * 5;
        // Both offsets equal one cell, so the whole grid shifts by the same amount on each axis.
        offsetX = cellSize;
        offsetY = offsetX;
    }

    @Override
    public void setBrightness(int alpha) {
        colors = new String[]{"#" + HexFormat.toHex(alpha) + colorTail};
        invalidate();
    }

    @Override
    public void release() {

    }

    @Override
    public int getDefaultBrightness() {
        // 0x0F is 15, the alpha the constructor uses in the -1 branch.
        return 0x0F;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colors = new LinkedList<>();
        colors.add(new String[]{"#3300ff00", "#1A00ff00"});
        colors.add(new String[]{"#26FFCD02", "#000000"});
        colors.add(new String[]{"#260BD318", "#000000"});
        colors.add(new String[]{"#2687CEFA", "#000000"});
        colors.add(new String[]{"#26FF0000", "#000000"});
        colors.add(new String[]{"#26b3ffb3", "#000000"});
        colors.add(new String[]{"#26C86EDF", "#000000"});
        colors.add(new String[]{"#26808000", "#000000"});
        colors.add(new String[]{"#26F0A30A", "#000000"});
        colors.add(new String[]{"#26A04000", "#000000"});
        colors.add(new String[]{"#26CCCCCC", "#000000"});
        colors.add(new String[]{"#2676608A", "#000000"});
        colors.add(new String[]{"#2687794E", "#000000"});
        colors.add(new String[]{"#26D80073", "#000000"});
        colors.add(new String[]{"#266D8764", "#000000"});
        colors.add(new String[]{"#26825A2C", "#000000"});
        colors.add(new String[]{"#264d79ff", "#000000"});
        colors.add(new String[]{"#26ff6600", "#000000"});
        colors.add(new String[]{"#266A00FF", "#000000"});
        colors.add(new String[]{"#261BA1E2", "#000000"});
        return colors;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long t = System.currentTimeMillis();

        canvas.drawColor(Color.BLACK);

        paint.setColor(Color.parseColor(colors[0]));

        // restore below undoes the rotation, so drawing after the grid sees an unrotated canvas.
        canvas.save();
        canvas.rotate(60, width / 2f, height / 2f);

        float d = cellSize;

        // Rotated grid of cells, each filled with four groups of hatch lines
        for (float i = -d * 5; i <= height + d; i += d * 2) {
            // Rows run from five cells above the top to one cell below the bottom in two-cell
            // steps; columns start 4 * spacing left of the edge and step one cell.
            for (float j = -spacing * 4; j <= width; j += d) {
                // The cell origin is sheared: x moves 2 per column step and back a half per row
                // step, while y moves with both. At d = 135, i = 0, j = 0 gives (135, 135) and j =
                // 135 gives (405, 270).
                float x = j * 2 + offsetX - (i / 2);
                float y = i + offsetY + j;

                paint.setStrokeWidth(spacing / 2f);
                float increment = d / 7;


                // Lines are a third as wide as the gap between them: at d = 135 the gap is about
                // 19.3 px and the stroke about 6.4 px.
                paint.setStrokeWidth(increment / 3);
                // Parallel diagonals whose starts step right along roughly y + d and whose ends
                // run halfway along the diagonal from (x, y).
                for (float k = 0; k <= d * 2; k += increment) {
                    path.reset();
                    path.moveTo(x - d + k + increment / 2, y + d - increment / 2);
                    path.lineTo(x + k / 2, y + k / 2);
                    canvas.drawPath(path, paint);

                }

                float incV = d / 10;
                // Vertical lines at tenth-cell spacing hang from y - d and get shorter as k grows,
                // forming a triangle.
                for (float k = incV; k < d; k += incV) {
                    path.reset();
                    path.moveTo(x - d + k, y - d);
                    path.lineTo(x - d + k, y + d - incV - k);
                    canvas.drawPath(path, paint);
                }

                // Slope-one diagonals one cell wide, starting on the edge x and stacked downward
                // by increment.
                for (float k = 0; k < d; k += increment) {
                    path.reset();
                    path.moveTo(x, y - d + k);
                    path.lineTo(x + d, y + k);
                    canvas.drawPath(path, paint);
                }
                // Horizontal lines at y - d + k whose left ends step right with k and whose right
                // ends stay at x + 2d, giving a stepped left edge.
                for (float k = 0; k < d; k += incV) {
                    path.reset();
                    path.moveTo(x + incV + k, y - d + k);
                    path.lineTo(x + d * 2, y - d + k); //horizontal
                    canvas.drawPath(path, paint);
                }
            }
        }
        canvas.restore();

        // Logs the elapsed milliseconds of this draw under the tag wallpaperTime.
        Log.d("wallpaperTime", HatchPatternView.class.getSimpleName() + "-" + (System.currentTimeMillis() - t));

    }
}

/*
 * Fills a black background with pairs of nested six-sided outlines on an 8 by 8 grid. The grid is
 * split into an upper and a lower set, and which set a cell joins depends on which of its indices
 * is larger. The constructor fixes the sizes and picks the colour array, onDraw walks the grid,
 * and drawNode draws one outline plus its corner dots. All nodes share one Path and one Paint,
 * which drawNode resets and restyles on every call, so nothing from one node carries into the
 * next.
 */
package app.ui.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

/**
 * Draws a field of nested hexagons, each outlined in colors[0], with a dot in colors[1] (or
 * colors[0] when only one colour is given) on every vertex.
 */
public final class HexPatternView extends BaseColorView {
    public final String colorSuffix;
    /**
     * unit = width/40 gives the line width and dot radius (both unit/4), and cellSize = width/8 is
     * the grid pitch; for width 320, unit is 8, cellSize 40, and dots and lines are 2.
     */
    public final float unit, halfHeight, cellSize;

    /**
     * A preset gives a single-entry array and a caller colour a two-entry one built with 15 and
     * 20.
     */
    public String[] colors;
    public final Path path;
    public final Paint paint;

    public HexPatternView(Context context, float width, float height, int color, String color16Str) {
        super(context);

        unit = width / 40;
        halfHeight = height / 2;
        cellSize = width / 8;
        colorSuffix = color16Str;

        // Any index other than -1, or a null hex string, picks a preset; an out-of-range index
        // falls back to the first one.
        if(color != -1 || color16Str == null) {
            final List<String[]> possibleColors = getPossibleColorList();
            if(possibleColors != null && color >= 0 && color < possibleColors.size()) {
                colors = possibleColors.get(color);
            } else {
                colors = possibleColors.get(0);
            }
        } else {
            colors = new String[]{androidx.activity.DrawMath.appendAlphaColor(15, new StringBuilder("#"), color16Str),
                    androidx.activity.DrawMath.appendAlphaColor(20, new StringBuilder("#"), color16Str)};
        }

        path = new Path();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(2.2f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // This replaces the 2.2 set above, so the stroke width in use is unit/4.
        paint.setStrokeWidth(unit/4);
    }

    /**
     * Rebuilds both colours from b and colorSuffix, the first through appendAlpha with 5, and
     * invalidate() redraws every node with them.
     */
    @Override
    public final void setBrightness(int b) {
        StringBuilder builder = new StringBuilder("#");
        PatternUtils.appendAlpha(b, 5, builder);
        colors = new String[]{builder.append(colorSuffix).toString(), androidx.activity.DrawMath.appendAlphaColor(b, new StringBuilder("#"), colorSuffix)};
        invalidate();
    }

    @Override
    public final void release() {

    }

    /**
     * Traces a closed outline through six vertices around (x, y) after shrinking size to 90%; size
     * 20 becomes 18, giving vertices 18 above and below and 18 to each side at y ± 9.
     */
    public final void drawNode(Path p,Canvas canvas,float x,float y,float size) {
    	size = 90*size/100;
    	p.reset();
    	p.moveTo(x,y-size);
    	p.lineTo(x+size,y-size/2);
    	p.lineTo(x+size,size/2+y);
    	p.lineTo(x,y+size);
    	p.lineTo((x-size),size/2+y);
    	p.lineTo((x-size),y-size/2);
    	p.close();
    	// Style must be set back to STROKE here, because the previous call left the shared paint
    	// in FILL for its dots.
    	paint.setStyle(Paint.Style.STROKE);
    	paint.setColor(Color.parseColor(colors[0]));
    	canvas.drawPath(p, paint);
    	paint.setStyle(Paint.Style.FILL);
    	paint.setColor(Color.parseColor(colors.length > 1 ? colors[1] : colors[0]));
    	// One dot on each vertex, in the same order as the path.
    	canvas.drawCircle(x, y-size, unit/4, paint);
    	canvas.drawCircle(x+size, y-size/2, unit/4, paint);
    	canvas.drawCircle(x+size, size/2+y, unit/4, paint);
    	canvas.drawCircle(x, y+size, unit/4, paint);
    	canvas.drawCircle(x-size, size/2+y, unit/4, paint);
    	canvas.drawCircle(x-size, y-size/2, unit/4, paint);
    }

    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        final List<String[]> list = new LinkedList<>();

        list.add(new String[]{"#26FF0000"}); // 红色
        list.add(new String[]{"#26FFCD02"}); // 黄色
        list.add(new String[]{"#260BD318"}); // Green
        list.add(new String[]{"#2687CEFA"}); // Sky
        list.add(new String[]{"#2601FDD7"}); // Air
        list.add(new String[]{"#26FF2D55"}); // 石比原红
        list.add(new String[]{"#26C86EDF"}); // 紫色
        list.add(new String[]{"#26808000"}); // 橄榄
        list.add(new String[]{"#26F0A30A"}); // 土黄
        list.add(new String[]{"#26A04000"}); // 棕色
        list.add(new String[]{"#26CCCCCC"}); // 灰色
        list.add(new String[]{"#2676608A"}); // 蓝灰色
        list.add(new String[]{"#2687794E"}); // 苔藓
        list.add(new String[]{"#26D80073"}); // 洋紅
        list.add(new String[]{"#266D8764"}); // Steel
        list.add(new String[]{"#26825A2C"}); // 土色
        list.add(new String[]{"#264d79ff"});
        list.add(new String[]{"#26ff6600"});
        list.add(new String[]{"#266A00FF"}); // 靛色
        list.add(new String[]{"#261BA1E2"});

        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);

        // i is the column and j the row. Cells with i >= j go in the upper set at y = j*cellSize +
        // cellSize/2, and cells with i <= j go in the lower set, shifted down by halfHeight -
        // cellSize/2, so cells on the diagonal are drawn in both.
        int i=0,j=0;
        while (i<8){
        	while(j<8){
        		if(i>=j){
        			// Even rows sit half a cell to the right of odd rows, which staggers the
        			// columns; for cellSize 40, row 0 starts at x = 40 and row 1 at x = 20.
        			if(j%2==0){
        				// Each position gets two outlines, sized cellSize/2 and then cellSize/3
        				// before the 90% shrink, so the smaller sits inside the larger.
        				drawNode(path, canvas, (i*cellSize)+cellSize, (j*cellSize)+cellSize/2, (cellSize)/2);
        				drawNode(path, canvas, (i*cellSize)+cellSize, (j*cellSize)+cellSize/2,(cellSize)/3);
        			} else {
        				drawNode(path, canvas, (i*cellSize)+cellSize/2, (j*cellSize)+cellSize/2, (cellSize)/2);
        				drawNode(path, canvas, (i*cellSize)+cellSize/2, (j*cellSize)+cellSize/2,(cellSize)/3);
        			}
        		}
        		if(i<=j){
        			if(j%2==0){
        				drawNode(path, canvas, (i*cellSize)+cellSize/2, (j*cellSize)+(halfHeight-cellSize/2), (cellSize)/2);
        				drawNode(path, canvas, (i*cellSize)+cellSize/2, (j*cellSize)+(halfHeight-cellSize/2),(cellSize)/3);
        			} else {
        				// In the lower set, odd rows start at x = 0, so their first outline is cut
        				// by the left edge.
        				drawNode(path, canvas, (i*cellSize), (j*cellSize)+(halfHeight-cellSize/2), (cellSize)/2);
        				drawNode(path, canvas, (i*cellSize), (j*cellSize)+(halfHeight-cellSize/2),(cellSize)/3);
        			}
        		}
        		j++;
        	}
        	// j is declared outside both loops, so it must be reset for each column.
        	i++;j=0;
        }
    }
}

/*
 * Draws a black background covered by a lattice of outlined squares in one color: three columns of
 * six cells, each cell a stack of diagonally shifted squares. The constructor picks the color
 * string either from a custom hex suffix (when brightness is -1 and a suffix is given) or from the
 * palette entry at index brightness. It also derives the gap and tile sizes from size. onDraw
 * parses colors[0] on every pass, so setBrightness only has to replace colors and call invalidate.
 */
package app.ui.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

import app.theme.HexFormat;

public final class GridColorView extends BaseColorView {
    public final Paint paint;
    public final RectF rect;
    /**
     * Side length in pixels that all layout derives from; gap is size/40 and tile is size/7, so
     * size 700 gives gap 17 and tile 100 by integer division.
     */
    public final int size;
    public final int gap;
    public final int tile;
    /**
     * Only colors[0] is ever read; it is parsed at each draw, so swapping the array and
     * invalidating is enough to recolor.
     */
    public String[] colors;
    /**
     * offsetX and offsetY are recomputed for every cell inside onDraw; after a draw they hold the
     * values of the last cell drawn.
     */
    public int offsetX;
    public int offsetY;
    public final String hexSuffix;

    public GridColorView(Context context, int size, int brightness, String hexSuffix, boolean isLocked) {
        super(context);
        this.hexSuffix = hexSuffix;
        // A custom color is used only when brightness is exactly -1 and a suffix is given; any
        // other brightness, including -1 with a null suffix, goes to the palette.
        if (brightness == -1 && this.hexSuffix != null) {
            if (isLocked) {
                // The locked variant prepends the fixed "#73" to the suffix instead of building
                // the prefix with appendAlphaColor.
                this.colors = new String[] { "#73".concat(this.hexSuffix) };
            } else {
                this.colors = new String[] { androidx.activity.DrawHelpers.appendAlphaColor(20, new StringBuilder("#"), this.hexSuffix) };
            }
        } else {
            List<String[]> possibleColors = getPossibleColorList();
            // An out-of-range brightness falls back to the first entry: with 20 entries,
            // brightness 25 or -3 picks index 0, while brightness 3 picks the fourth entry.
            if (possibleColors == null || brightness < 0 || brightness >= possibleColors.size()) {
                this.colors = possibleColors.get(0);
            } else {
                this.colors = possibleColors.get(brightness);
            }
        }
        this.size = size;
        this.gap = size / 40;
        this.tile = size / 7;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setColor(Color.parseColor(colors[0]));
        this.paint.setStyle(Paint.Style.STROKE);
        // Integer division again: gap 17 gives a stroke width of 5, and any size below 120 makes
        // gap at most 2 and the width 0, which Paint draws as a hairline.
        this.paint.setStrokeWidth(gap / 3);
        this.rect = new RectF();
    }

    @Override
    public final void setBrightness(int brightness) {
        // The result of alphaHex goes between "#" and hexSuffix, and the whole string must parse
        // with Color.parseColor in the next onDraw.
        this.colors = new String[] { "#" + HexFormat.alphaHex(brightness) + this.hexSuffix };
        invalidate();
    }

    @Override
    public final void release() {}

    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // A fresh list is built on each call, so callers may index into it without affecting later
        // calls; each entry is a one-element array whose first string becomes colors[0].
        LinkedList<String[]> list = new LinkedList<String[]>();
        list.add(new String[]{"#2687CEFA"});
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#260BD318"});
        list.add(new String[]{"#26FF0000"});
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
        int h1;
        super.onDraw(canvas);
        int w = 0;
        canvas.drawColor(Color.BLACK);
        // The color is re-parsed here rather than cached, so a colors array replaced by
        // setBrightness takes effect on the next draw.
        paint.setColor(Color.parseColor(colors[0]));
        // two columns at multiples of a third of the size, then one column at the right edge
        while (true) {
            // w counts the two left columns (0 and 1); once it reaches 2, the else branch draws
            // the right column and returns, ending the loop.
            int h2 = 2;
            if (w < h2) {
                h1 = 6;
                for (int h = 1; h <= h1; h++) {
                    offsetX = size / 3 * w;
                    // Row pitch is offsetY + tile; with size 700, offsetY is 100 + 8 = 108, so row
                    // 1 spans 108 to 208, row 2 spans 316 to 416, and each further row moves down
                    // 208.
                    offsetY = size / 7 + gap / 2;
                    // Base square of the cell, one tile wide and tall, at the column's x and the
                    // row's top.
                    rect.set(offsetX, offsetY * h + (h - 1) * tile, offsetX + tile, offsetY * h + h * tile);
                    canvas.drawRect(rect, paint);
                    // The following squares reuse the base square shifted down and right by 3, 5,
                    // 6, 7 and 1 gaps, then up and left by 1 gap, giving the stacked look; all
                    // share one paint.
                    rect.set(offsetX + gap * 3, offsetY * h + (h - 1) * tile + gap * 3, offsetX + gap * 3 + tile, offsetY * h + h * tile + gap * 3);
                    canvas.drawRect(rect, paint);
                    rect.set(offsetX + gap * 3, offsetY * h + (h - 1) * tile + gap * 3, offsetX + gap * 3 + tile, offsetY * h + h * tile + gap * 3);
                    canvas.drawRect(rect, paint);
                    rect.set(offsetX + gap * 5, offsetY * h + (h - 1) * tile + gap * 5, offsetX + gap * 5 + tile, offsetY * h + h * tile + gap * 5);
                    canvas.drawRect(rect, paint);
                    rect.set(offsetX + gap * 6, offsetY * h + (h - 1) * tile + gap * 6, offsetX + gap * 6 + tile, offsetY * h + h * tile + gap * 6);
                    canvas.drawRect(rect, paint);
                    rect.set(offsetX + gap * 7, offsetY * h + (h - 1) * tile + gap * 7, offsetX + gap * 7 + tile, offsetY * h + h * tile + gap * 7);
                    canvas.drawRect(rect, paint);
                    rect.set(offsetX + gap, offsetY * h + (h - 1) * tile + gap, offsetX + gap + tile, offsetY * h + (h - 1) * tile + gap + tile);
                    canvas.drawRect(rect, paint);
                    rect.set(offsetX - gap, offsetY * h + (h - 1) * tile - gap, offsetX - gap + tile, offsetY * h + (h - 1) * tile - gap + tile);
                    canvas.drawRect(rect, paint);
                }
                w++;
            } else {
                h1 = 6;
                for (int h = 1; h <= h1; h++) {
                    // The right column sits two thirds across: size 700 gives 700 - 233 = 467,
                    // against 0 and 233 for the two left columns.
                    offsetX = (size - (size / 3));
                    offsetY = size / 7 + gap / 2;
                    rect.set(offsetX, offsetY * h + (h - 1) * tile, offsetX + tile, offsetY * h + h * tile);
                    canvas.drawRect(rect, paint);
                    rect.set(offsetX + gap * 3, offsetY * h + (h - 1) * tile + gap * 3, offsetX + gap * 3 + tile, offsetY * h + h * tile + gap * 3);
                    canvas.drawRect(rect, paint);
                    rect.set(offsetX + gap * 3, offsetY * h + (h - 1) * tile + gap * 3, offsetX + gap * 3 + tile, offsetY * h + h * tile + gap * 3);
                    canvas.drawRect(rect, paint);
                    rect.set(offsetX + gap * 5, offsetY * h + (h - 1) * tile + gap * 5, offsetX + gap * 5 + tile, offsetY * h + h * tile + gap * 5);
                    canvas.drawRect(rect, paint);
                    rect.set(offsetX + gap * 6, offsetY * h + (h - 1) * tile + gap * 6, offsetX + gap * 6 + tile, offsetY * h + h * tile + gap * 6);
                    canvas.drawRect(rect, paint);
                    rect.set(offsetX + gap * 7, offsetY * h + (h - 1) * tile + gap * 7, offsetX + gap * 7 + tile, offsetY * h + h * tile + gap * 7);
                    canvas.drawRect(rect, paint);
                    rect.set(offsetX + gap, offsetY * h + (h - 1) * tile + gap, offsetX + gap + tile, offsetY * h + (h - 1) * tile + gap + tile);
                    canvas.drawRect(rect, paint);
                    rect.set(offsetX - gap, offsetY * h + (h - 1) * tile - gap, offsetX - gap + tile, offsetY * h + (h - 1) * tile - gap + tile);
                    canvas.drawRect(rect, paint);
                }
                // Return is the only exit from the while loop, reached after the right column's
                // six cells.
                return;
            }
        }
    }
}

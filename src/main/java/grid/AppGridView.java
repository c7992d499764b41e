/*
 * Measures and draws one drawer section as a header band half a cell tall, followed by a grid of
 * app cells. It also maps the last down point back to an index in apps. getHeaderHeight, getRows,
 * cellWidth and labelTop feed onMeasure, onDraw and getPositionAt alike, so the measured height,
 * the drawn cells and the hit test share one geometry. The size fields must be set before the view
 * is measured or drawn. columns must be above zero whenever apps is non-null, because getRows and
 * onDraw divide by it.
 */
package grid;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import app.loader.AppSectionView;
import app.model.AppEntry;

/**
 * One section of the drawer in grid mode: the letter its apps start with, then the apps in rows
 * of columns cells.
 */
public final class AppGridView extends AppSectionView {
    public int columns;
    public int cellWidth, imageSize, innerSize, labelTop;

    public AppGridView(Context context) {
        super(context);
    }

    @Override
    public int getHeaderHeight() {
        return cellWidth / 2;
    }

    public int getRows() {
        // Ceiling division, so a partly filled last row still counts: 10 apps in 4 columns gives
        // (10 + 3) / 4 = 3 rows, and a null list gives 0.
        return apps == null ? 0 : (apps.size() + columns - 1) / columns;
    }

    /**
     * The index in apps of the cell under the down point, or -1 when it is on the header or off
     * the cells.
     */
    public static int getPositionAt(AppGridView view) {
        float y = view.downY - view.getHeaderHeight();
        // Undoes the same padding / 2 left offset that onDraw gives each cell, so x is measured
        // from the first column's edge.
        float x = view.downX - view.padding / 2f;
        // Rejects points above the header or left of the cells, and skips the divisions below when
        // the sizes are not set yet.
        if (y < 0 || x < 0 || view.cellWidth <= 0 || view.labelTop <= 0) {
            return -1;
        }
        int column = (int) (x / view.cellWidth);
        int row = (int) (y / view.labelTop);
        // Points right of the last column return -1; rows are not bounded here. Example: padding
        // 20, cellWidth 100, header 50, labelTop 150, columns 4, down at (250, 380) gives x 240,
        // column 2, y 330, row 2, index 2 * 4 + 2 = 10.
        if (column >= view.columns) {
            return -1;
        }
        return row * view.columns + column;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores both measure specs: the width is cellSize and the height is the header plus
        // every row, so 3 rows of labelTop 150 under a 50 header give 500.
        setMeasuredDimension(cellSize, getHeaderHeight() + getRows() * labelTop);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTitle(canvas, cellSize / 2f);
        if (apps == null) {
            return;
        }
        for (int i = 0; i < apps.size(); i++) {
            AppEntry app = (AppEntry) apps.get(i);
            // Index to cell: with 4 columns, i = 5 lands in column 5 % 4 = 1 of row 5 / 4 = 1.
            float cellLeft = padding / 2f + (i % columns) * cellWidth;
            float cellTop = getHeaderHeight() + (i / columns) * labelTop;
            // The icon box is a square of innerSize, set imageSize / 2 in from the cell's left and
            // topMargin down from its top.
            boxRect.set(cellLeft + imageSize / 2f, cellTop + topMargin,
                    cellLeft + imageSize / 2f + innerSize, cellTop + topMargin + innerSize);
            canvas.drawRoundRect(boxRect, scale, scale, linePaint);
            Drawable icon = app.icon;
            if (icon != null) {
                // Insets the icon by 15% of the box on each side; innerSize 80 gives a pad of 12
                // and a 56-pixel icon.
                int pad = innerSize * 15 / 100;
                icon.setBounds((int) boxRect.left + pad, (int) boxRect.top + pad,
                        (int) boxRect.right - pad, (int) boxRect.bottom - pad);
                icon.draw(canvas);
            }
            if (app.label != null) {
                CharSequence label = TextUtils.ellipsize(app.label, subtitlePaint, cellWidth, TextUtils.TruncateAt.END);
                // Centres the label between the box bottom and the bottom of the row (cellTop +
                // labelTop), after cutting it to the cell width.
                float lineCenter = (boxRect.bottom + cellTop + labelTop) / 2f;
                canvas.drawText(label, 0, label.length(), cellLeft + cellWidth / 2f, baseline(lineCenter, subtitlePaint), subtitlePaint);
            }
        }
    }
}

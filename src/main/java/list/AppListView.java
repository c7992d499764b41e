package list;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import app.loader.AppSectionView;
import app.model.AppEntry;

/**
 * One section of the drawer in list mode: the letter its apps start with, then one row per app
 * with its icon box and label.
 */
public final class AppListView extends AppSectionView {
    public int contentWidth, rowHeight, rowTotal, iconSize;
    // told when an app is tapped (a ProxyTarget)
    public Object host;

    public AppListView(Context context) {
        super(context);
    }

    @Override
    public int getHeaderHeight() {
        // The header is half a row step tall.
        return rowTotal / 2;
    }

    /**
     * The index in apps of the row under the down point, or -1 on the header.
     */
    public static int getPositionAt(AppListView view) {
        float y = view.downY - view.getHeaderHeight();
        // A zero row step would divide by zero below.
        if (y < 0 || view.rowTotal <= 0) {
            return -1;
        }
        // Rows are rowTotal apart. Below the last row this index passes the end of apps, so it
        // must be checked against apps.size().
        return (int) (y / view.rowTotal);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = apps == null ? 0 : apps.size();
        // One header plus one step per app, so 5 apps with rowTotal 120 give 60 + 600 = 660.
        setMeasuredDimension(cellSize, getHeaderHeight() + rows * rowTotal);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = padding / 2f;
        drawTitle(canvas, left + rowHeight / 2f);
        if (apps == null) {
            return;
        }
        for (int i = 0; i < apps.size(); i++) {
            AppEntry app = (AppEntry) apps.get(i);
            float rowTop = getHeaderHeight() + i * rowTotal;
            boxRect.set(left, rowTop + topMargin, left + rowHeight, rowTop + topMargin + rowHeight);
            canvas.drawRoundRect(boxRect, scale, scale, linePaint);
            Drawable icon = app.icon;
            if (icon != null) {
                // iconSize is the inset on each side of the box, not the size of the icon.
                icon.setBounds((int) boxRect.left + iconSize, (int) boxRect.top + iconSize,
                        (int) boxRect.right - iconSize, (int) boxRect.bottom - iconSize);
                icon.draw(canvas);
            }
            if (app.label != null) {
                // The label starts two top margins to the right of the box.
                float textLeft = boxRect.right + topMargin * 2;
                // The label is cut with an ellipsis to the width left up to the end of the content
                // area.
                CharSequence label = TextUtils.ellipsize(app.label, subtitlePaint, left + contentWidth - textLeft,
                        TextUtils.TruncateAt.END);
                canvas.drawText(label, 0, label.length(), textLeft, baseline(boxRect.centerY(), subtitlePaint), subtitlePaint);
            }
        }
    }
}

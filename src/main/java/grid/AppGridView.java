package grid;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.lw.revolutionarylauncher3.Launcher;

import app.model.AppEntry;

import java.util.HashMap;
import java.util.List;

/**
 * One section of the drawer in grid mode: the letter its apps start with, then the apps in rows
 * of columns cells. The section is a map with "title" (String) and "apps" (List of AppEntry).
 */
public final class AppGridView extends View {
    public int columns;
    public int cellSize, padding, cellWidth, imageSize, innerSize, topMargin, labelTop;
    // the corner radius of an icon box, set as a fraction and then scaled by the box size
    public float scale = 0.2f;
    public Paint linePaint;
    public TextPaint titlePaint, subtitlePaint, detailPaint;
    public RectF boxRect;
    public String title;
    public List apps;
    // where the current touch went down, and whether it moved off as a drag
    public float downX, downY;
    public boolean dragged;

    public AppGridView(Context context) {
        super(context);
    }

    public void applyTextSize(TextPaint textPaint, int sizeDp) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                sizeDp + Launcher.instance.getTextSizeOffset(), getResources().getDisplayMetrics()));
    }

    public void setApps(HashMap section) {
        title = (String) section.get("title");
        apps = (List) section.get("apps");
        requestLayout();
        invalidate();
    }

    public int getHeaderHeight() {
        return cellWidth / 2;
    }

    public int getRows() {
        return apps == null ? 0 : (apps.size() + columns - 1) / columns;
    }

    /**
     * The index in apps of the cell under the down point, or -1 when it is on the header or off
     * the cells.
     */
    public static int getPositionAt(AppGridView view) {
        float y = view.downY - view.getHeaderHeight();
        float x = view.downX - view.padding / 2f;
        if (y < 0 || x < 0 || view.cellWidth <= 0 || view.labelTop <= 0) {
            return -1;
        }
        int column = (int) (x / view.cellWidth);
        int row = (int) (y / view.labelTop);
        if (column >= view.columns) {
            return -1;
        }
        return row * view.columns + column;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(cellSize, getHeaderHeight() + getRows() * labelTop);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (title != null) {
            float baseline = getHeaderHeight() / 2f + ((titlePaint.descent() - titlePaint.ascent()) / 2) - titlePaint.descent();
            canvas.drawText(title, cellSize / 2f, baseline, titlePaint);
        }
        if (apps == null) {
            return;
        }
        for (int i = 0; i < apps.size(); i++) {
            AppEntry app = (AppEntry) apps.get(i);
            float cellLeft = padding / 2f + (i % columns) * cellWidth;
            float cellTop = getHeaderHeight() + (i / columns) * labelTop;
            boxRect.set(cellLeft + imageSize / 2f, cellTop + topMargin,
                    cellLeft + imageSize / 2f + innerSize, cellTop + topMargin + innerSize);
            canvas.drawRoundRect(boxRect, scale, scale, linePaint);
            Drawable icon = app.icon;
            if (icon != null) {
                int pad = innerSize * 15 / 100;
                icon.setBounds((int) boxRect.left + pad, (int) boxRect.top + pad,
                        (int) boxRect.right - pad, (int) boxRect.bottom - pad);
                icon.draw(canvas);
            }
            if (app.label != null) {
                CharSequence label = TextUtils.ellipsize(app.label, subtitlePaint, cellWidth, TextUtils.TruncateAt.END);
                float lineCenter = (boxRect.bottom + cellTop + labelTop) / 2f;
                float baseline = lineCenter + ((subtitlePaint.descent() - subtitlePaint.ascent()) / 2) - subtitlePaint.descent();
                canvas.drawText(label, 0, label.length(), cellLeft + cellWidth / 2f, baseline, subtitlePaint);
            }
        }
    }
}

package list;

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
 * One section of the drawer in list mode: the letter its apps start with, then one row per app
 * with its icon box and label. The section is a map with "title" (String) and "apps" (List of
 * AppEntry).
 */
public final class AppListView extends View {
    public int cellSize, padding, contentWidth, rowHeight, topMargin, rowTotal, iconSize;
    // the corner radius of an icon box, set as a fraction and then scaled by the row height
    public float scale = 0.2f;
    public Paint linePaint;
    public TextPaint titlePaint, subtitlePaint, detailPaint;
    public RectF boxRect;
    public String title;
    public List apps;
    // told when an app is tapped (a ProxyTarget)
    public Object host;
    // where the current touch went down, and whether it moved off as a drag
    public float downX, downY;
    public boolean dragged;

    public AppListView(Context context) {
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
        return rowTotal / 2;
    }

    /**
     * The index in apps of the row under the down point, or -1 on the header.
     */
    public static int getPositionAt(AppListView view) {
        float y = view.downY - view.getHeaderHeight();
        if (y < 0 || view.rowTotal <= 0) {
            return -1;
        }
        return (int) (y / view.rowTotal);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = apps == null ? 0 : apps.size();
        setMeasuredDimension(cellSize, getHeaderHeight() + rows * rowTotal);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = padding / 2f;
        if (title != null) {
            float baseline = getHeaderHeight() / 2f + ((titlePaint.descent() - titlePaint.ascent()) / 2) - titlePaint.descent();
            canvas.drawText(title, left + rowHeight / 2f, baseline, titlePaint);
        }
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
                icon.setBounds((int) boxRect.left + iconSize, (int) boxRect.top + iconSize,
                        (int) boxRect.right - iconSize, (int) boxRect.bottom - iconSize);
                icon.draw(canvas);
            }
            if (app.label != null) {
                float textLeft = boxRect.right + topMargin * 2;
                CharSequence label = TextUtils.ellipsize(app.label, subtitlePaint, left + contentWidth - textLeft,
                        TextUtils.TruncateAt.END);
                float baseline = boxRect.centerY() + ((subtitlePaint.descent() - subtitlePaint.ascent()) / 2) - subtitlePaint.descent();
                canvas.drawText(label, 0, label.length(), textLeft, baseline, subtitlePaint);
            }
        }
    }
}

package app.loader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;

import com.lw.revolutionarylauncher3.Launcher;

import java.util.HashMap;
import java.util.List;

/**
 * One section of the drawer: the letter its apps start with, then its apps (grid.AppGridView in
 * cells, list.AppListView in rows). The section is a map with "title" (String) and "apps" (List of
 * AppEntry).
 */
public abstract class AppSectionView extends View {
    public int cellSize, padding, topMargin;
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

    public AppSectionView(Context context) {
        super(context);
    }

    public void applyTextSize(TextPaint textPaint, int sizeDp) {
        // The offset is added in dp before conversion. 14 dp plus an offset of 2 at density 3
        // gives 48 px.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                sizeDp + Launcher.instance.getTextSizeOffset(), getResources().getDisplayMetrics()));
    }

    public void setApps(HashMap section) {
        // "title" must hold a String and "apps" a List, or the cast throws. A missing key leaves
        // the field null.
        title = (String) section.get("title");
        apps = (List) section.get("apps");
        // Layout is requested as well as a redraw, because a new section may change the view's
        // size.
        requestLayout();
        invalidate();
    }

    public abstract int getHeaderHeight();

    // the baseline that centres text of the paint on the line at y
    protected static float baseline(float y, Paint paint) {
        // With ascent -30 and descent 10, the baseline is y + 20 - 10 = y + 10.
        return y + ((paint.descent() - paint.ascent()) / 2) - paint.descent();
    }

    // the section's letter, centred in the header at x
    protected void drawTitle(Canvas canvas, float x) {
        // A section without a title draws no header text.
        if (title != null) {
            canvas.drawText(title, x, baseline(getHeaderHeight() / 2f, titlePaint), titlePaint);
        }
    }
}

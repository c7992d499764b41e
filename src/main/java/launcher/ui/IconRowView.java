/*
 * Custom view that paints a rounded frame, open at the bottom, and lays out up to two rows of app
 * icon drawables inside it. The constructor derives the icon size and the corner radius from a
 * control height. onDraw recomputes every position from the current width on each frame. The first
 * row shows list entries 0 to 3 and the second row shows all later entries. setIcons swaps the
 * list and requests a redraw.
 */
package launcher.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import com.lw.revolutionarylauncher3.Launcher;

import app.ui2.ColorUtil;

import java.util.ArrayList;
import java.util.List;

public final class IconRowView extends RelativeLayout {
    public final String label;
    /**
     * Raw list whose entries are cast to Drawable when drawn; null entries are skipped.
     */
    public List icons;
    public final float iconSize;
    public final boolean showBorders = true;
    public final Paint strokePaint;
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path outlinePath;
    public final CornerPathEffect cornerEffect;
    public final RectF iconBounds;

    public IconRowView(Launcher context, String title, int controlHeight, ArrayList iconDrawables) {
        super(context);
        new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.outlinePath = new Path();
        this.label = title;
        this.icons = iconDrawables;
        // The icon edge is 13% of the control height, so 800 gives 104 px. The corner radius uses
        // integer division, so 800 gives 80.
        this.iconSize = (float) controlHeight * 0.13f;
        this.cornerEffect = new CornerPathEffect(controlHeight / 10);
        this.iconBounds = new RectF();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int viewWidth = this.getWidth();
        int viewHeight = this.getHeight();
        int margin = viewWidth / 60;

        // Nothing is drawn until layout gives the view a non-zero size.
        if (viewWidth != 0 && viewHeight != 0) {
            Paint p = strokePaint;
            // The stroke colour is set through ColorUtil from the label string.
            ColorUtil.setPaintColor(ColorUtil.applyStyle(p, Paint.Style.STROKE, "#"), this.label, p);
            Path path = this.outlinePath;
            path.reset();
            p.setPathEffect(this.cornerEffect);
            p.setStrokeWidth((float) (3 * margin));
            // The frame path starts and ends on the bottom edge, which leaves the bottom side
            // open. It is inset by 2*margin and stroked 3*margin wide with rounded corners.
            path.moveTo((float) (2 * margin), (float) viewHeight);
            path.lineTo((float) (2 * margin), (float) (2 * margin));
            path.lineTo((float) (viewWidth - 2 * margin), (float) (2 * margin));
            path.lineTo((float) (viewWidth - 2 * margin), (float) viewHeight);
            canvas.drawPath(path, p);
            path.reset();
            // A second outline, inset by 3*margin, is filled dark grey. Filling treats the open
            // path as closed, so it paints the panel's inner background.
            int inner = 3 * margin;
            path.moveTo((float) inner, (float) viewHeight);
            path.lineTo((float) inner, (float) inner);
            path.lineTo((float) (viewWidth - inner), (float) inner);
            path.lineTo((float) (viewWidth - inner), (float) viewHeight);
            p.setStyle(Paint.Style.FILL);
            p.setColor(Color.DKGRAY);
            canvas.drawPath(path, p);
            p.setStrokeCap(Paint.Cap.ROUND);
            Paint bp = borderPaint;
            bp.setColor(Color.DKGRAY);
            RectF bounds = iconBounds;
            // The backing square is inset 2 px from the icon square, so the grey rounded shape
            // sits just inside each icon.
            bounds.set(2.0f, 2.0f, iconSize - 2.0f, iconSize - 2.0f);

            float margin1 = (float) (2 * margin);
            float rowWidth = (float) viewWidth - 3.0f * margin1;
            int row1Count = 4;
            int gap = 4;
            float totalIconSpan = iconSize * row1Count;
            // The free width is split into five equal gaps around four icons. Example: width 600
            // gives margin 10 and rowWidth 540. With iconSize 104, spacing1 = (540 - 416) / 5 =
            // 24.8 and startX1 = 30 + 24.8 = 54.8.
            float spacing1 = (rowWidth - totalIconSpan) / (row1Count + 1);
            float startX1 = margin1 * 1.5f + spacing1;
            // The top offset is 1.5 times startX1 (82.2 in the example above), so the vertical
            // position also depends on the view width.
            float startY = 1.5f * startX1;

            // Draw first row of icons
            for (int i = 0; i < row1Count; i++) {
                // Position uses i directly, so a missing or null entry leaves its slot empty.
                if (this.icons == null || this.icons.size() <= 0 || i >= this.icons.size() || this.icons.get(i) == null) {
                    continue;
                }
                canvas.save();
                float curX = i * spacing1 + (iconSize * i + startX1);
                canvas.translate(curX, startY);
                if (this.showBorders) {
                    canvas.drawRoundRect(bounds, 0.2237f * iconSize, 0.2237f * iconSize, this.borderPaint);
                }
                ((Drawable) this.icons.get(i)).setBounds(0, 0, (int) iconSize, (int) iconSize);
                ((Drawable) this.icons.get(i)).draw(canvas);
                canvas.restore();
            }

            // Draw second row of icons
            float totalIconSpan2 = iconSize * gap;
            // gap equals row1Count, so spacing2 and startX2 match the first row and the columns
            // line up. startY2 moves down by one icon plus one gap.
            float spacing2 = (rowWidth - totalIconSpan2) / (gap + 1);
            float startX2 = margin1 * 1.5f + spacing2;
            float startY2 = startY + iconSize + spacing2;
            int iconDrawIndex = 0;
            if (this.icons != null) {
                // This loop has no upper bound. Each further non-null icon moves one slot right,
                // and iconDrawIndex counts only drawn icons, so null entries leave no hole.
                for (int i = row1Count; i < this.icons.size(); i++) {
                    if (this.icons.get(i) == null) {
                        continue;
                    }
                    canvas.save();
                    float curX2 = iconDrawIndex * spacing2 + (iconSize * iconDrawIndex + startX2);
                    canvas.translate(curX2, startY2);
                    if (this.showBorders) {
                        canvas.drawRoundRect(bounds, 0.2237f * iconSize, 0.2237f * iconSize, this.borderPaint);
                    }
                    ((Drawable) this.icons.get(i)).setBounds(0, 0, (int) iconSize, (int) iconSize);
                    ((Drawable) this.icons.get(i)).draw(canvas);
                    canvas.restore();
                    iconDrawIndex++;
                }
            }

        }
    }

    /**
     * Replaces the icon list and invalidates the view, so onDraw runs again with the new
     * drawables.
     */
    public void setIcons(List<Drawable> newIcons) {
        this.icons = newIcons;
        this.invalidate();
    }
}

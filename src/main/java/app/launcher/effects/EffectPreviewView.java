package app.launcher.effects;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.lw.revolutionarylauncher3.Launcher;

import app.theme.Preferences;

/**
 * A small picture of a home page for the settings previews: a rounded screen outline in the theme
 * colour holding four rows of three icon squares. It fills the size it is given (or laid out to).
 */
public final class EffectPreviewView extends View {
    public final Launcher launcher;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();
    public int previewWidth;
    public int previewHeight;
    // the pager animation in use and the preferences it came from
    public int animationMode;
    public Preferences prefs;

    public EffectPreviewView(Launcher launcher) {
        super(launcher);
        this.launcher = launcher;
    }

    public EffectPreviewView(Launcher launcher, int width, int height, int animationMode, Preferences prefs) {
        super(launcher);
        this.launcher = launcher;
        this.previewWidth = width;
        this.previewHeight = height;
        this.animationMode = animationMode;
        this.prefs = prefs;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // the given size, or the laid-out one when none was given
        int width = previewWidth > 0 ? previewWidth : getWidth();
        int height = previewHeight > 0 ? previewHeight : getHeight();
        // Nothing is drawn until a size is either given or laid out.
        if (width <= 0 || height <= 0) {
            return;
        }
        // The unit is one twentieth of the shorter side, at least 1. A 200 x 300 preview uses 10.
        int unit = Math.max(1, Math.min(width, height) / 20);
        paint.setColor(Color.parseColor("#" + launcher.getThemeColorHex()));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 2f);
        // The outline is inset by one unit on every side, so the stroke stays inside the view.
        bounds.set(unit, unit, width - unit, height - unit);
        canvas.drawRoundRect(bounds, unit * 2, unit * 2, paint);
        // 3 columns and 4 rows of icon squares, each half its cell
        paint.setStyle(Paint.Style.FILL);
        // At 200 x 300 with unit 10, cells are 60 x 70 and each icon square is 30 px wide.
        float cellWidth = (width - 2f * unit) / 3f;
        float cellHeight = (height - 2f * unit) / 4f;
        float side = Math.min(cellWidth, cellHeight) / 2f;
        for (int row = 0; row < 4; row++) {
            for (int column = 0; column < 3; column++) {
                float cx = unit + cellWidth * column + cellWidth / 2f;
                float cy = unit + cellHeight * row + cellHeight / 2f;
                bounds.set(cx - side / 2f, cy - side / 2f, cx + side / 2f, cy + side / 2f);
                // Icon corners round by a quarter of the square's side.
                canvas.drawRoundRect(bounds, side / 4f, side / 4f, paint);
            }
        }
    }
}

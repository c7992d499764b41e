/*
 * Icon-size settings preview: a two-row, four-column grid of sample clock icons above a five-stop
 * slider labelled 4 to 8. The constructor derives all geometry from the given sizes and the real
 * display metrics, then attaches a SizeTouchListener. onDraw reads these public fields on every
 * frame, so changing sliderX or iconScale and redrawing moves the knob or resizes the icons. One
 * paint and one path are shared by every drawing step, so each step resets the path and sets the
 * style and colour it needs before drawing.
 */
package launcher.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.R;

import app.grid.SizeTouchListener;
import app.theme.HexFormat;
import app.ui.pattern.CurveMath;
import app.ui.pattern.PolarMath;
import app.ui2.ColorUtil;

public final class IconSizeView extends RelativeLayout {
    public static final int DEFAULT_MODE = 0;

    public final int columnCount = 4;
    /**
     * The height the grid preview is fitted to; the grid width is derived from it using the
     * screen's aspect ratio.
     */
    public final float rowHeight;

    /**
     * Icon edge as a fraction of the cell width; 0.8 leaves a 10% margin on each side of the cell.
     */
    public float iconScale = 0.8f;
    public float cellWidth = 1.0f;
    public float startX;
    public float lineY;
    public float lineBottomY;
    public float sliderX;
    public float viewWidth;
    public float viewHeight;
    public float unit;
    public Paint paint;
    public Path path;
    public Drawable clockIcon;
    public float circleSpacing;
    public Typeface typeface;
    public String colorHex;

    public IconSizeView(Launcher context, int availableWidth, int controlHeight, int availableHeight) {
        super(context);
        this.rowHeight = availableHeight;
        this.sliderX = (float) availableWidth * 70.0f / 100.0f;
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        // The paint, path and clockIcon that onDraw uses are created only inside this branch,
        // which runs when either size is non-zero.
        if (availableWidth != 0 || controlHeight != 0) {
            this.viewWidth = (float) availableWidth;
            this.viewHeight = (float) controlHeight;
            // Stroke widths, text sizes and radii all scale from unit, which is one fortieth of
            // the width.
            this.unit = viewWidth / 40.0f;
            this.colorHex = Launcher.instance.getThemeColorHex();
            this.typeface = Launcher.instance.getTypeface();
            this.lineY = (15.0f * viewHeight) / 100.0f;
            DisplayMetrics displayMetrics = new DisplayMetrics();
            Launcher.instance.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
            float dpHeight = (float) displayMetrics.heightPixels;

            // Takes the real screen height minus twice the status bar and 12% of the view height.
            // Example: a 1080x2340 display, status bar 60 and view height 500 give 2340 - 120 - 60
            // = 2160. A rowHeight of 600 then gives a grid width of 1080 / 2160 * 600 = 300, and a
            // view width of 800 centres it at startX 250 with cells 75 wide.
            float deviceUnit = dpHeight - (2 * HexFormat.getStatusBarHeight()) - ((12.0f * viewHeight) / 100.0f);
            float desiredWidth = (((float) displayMetrics.widthPixels / deviceUnit) * rowHeight);
            this.startX = (viewWidth - desiredWidth) / 2.0f;
            this.cellWidth = desiredWidth / (float) columnCount;
            this.lineBottomY = (75.0f * viewHeight) / 100.0f;
            // Replaces the 70% start value, so the knob begins on the middle stop, labelled 6.
            this.sliderX = (50.0f * viewWidth) / 100.0f;
            TextPaint tp = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            tp.setTextSize(viewHeight / 6.0f);
            tp.setColor(Color.BLACK);
            tp.setStrokeWidth(unit / 5.0f);
            tp.setTextAlign(Paint.Align.CENTER);
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.path = new Path();
            this.clockIcon = context.getResources().getDrawable(R.drawable.set_clock);
            this.iconScale = 0.8f;
            // A spacing of 20% of the width puts the five stops at 10, 30, 50, 70 and 90%, which
            // spans the 10–90% track exactly.
            this.circleSpacing = (viewWidth * 20.0f) / 100.0f;
        }
        // The listener is attached even when the sizing branch was skipped.
        this.setOnTouchListener(new SizeTouchListener(this, context, 1));
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // --- Row Boundaries ---
        path.reset();
        path.moveTo(startX, lineY);
        path.lineTo(startX + cellWidth * (float) columnCount, lineY);
        path.lineTo(startX + cellWidth * (float) columnCount, lineY + rowHeight);
        path.lineTo(startX, lineY + rowHeight);
        path.close();

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GRAY);
        paint.setTypeface(typeface);
        paint.setTextAlign(Paint.Align.CENTER);

        // --- Title Line ---
        path.reset();
        path.moveTo(startX, viewHeight * 8.0f / 100.0f);
        float x = startX + cellWidth * (float) columnCount;
        CurveMath.lineToScaled(viewHeight, 8.0f, 100.0f, path, x);
        paint.setColor(Color.WHITE);
        paint.setTextSize(unit * 3.0f / 2.0f);
        paint.setStrokeWidth(unit / 20.0f);
        ColorUtil.setPaintColor(new StringBuilder("#"), colorHex, paint);
        paint.setStrokeWidth(unit / 10.0f);
        paint.setStyle(Paint.Style.STROKE);

        // --- Vertical Lines ---
        for (int i = 0; i <= columnCount; i++) {
            path.reset();
            path.moveTo(startX + cellWidth * (float) i, lineY);
            ColorUtil.lineToOffset(cellWidth, 2.0f, lineY, path, startX + cellWidth * (float) i);
            canvas.drawPath(path, paint);

            if (i < columnCount) {
                float scaledHalf1 = (cellWidth * iconScale) / 2.0f;
                // Integer centre coordinates, as used for the icon bounds
                int centerX1 = ((int) ((i + 1) * cellWidth + startX) + (int) (cellWidth * (float) i + startX)) / 2;
                int centerY1 = (int) lineY + (int) (cellWidth / 2.0f);
                // The single clock drawable is reused, so each setBounds must be followed by its
                // draw before the next cell moves it.
                clockIcon.setBounds(
                    (int) (centerX1 - scaledHalf1),
                    (int) (centerY1 - scaledHalf1),
                    (int) (centerX1 + scaledHalf1),
                    (int) (centerY1 + scaledHalf1)
                );
                clockIcon.draw(canvas);
            }

            if (i < columnCount) {
                float scaledHalf2 = (cellWidth * iconScale) / 2.0f;
                int centerX2 = ((int) ((i + 1) * cellWidth + startX) + (int) ((float) i * cellWidth + startX)) / 2;
                // The second icon row sits one cellWidth below the first.
                int centerY2 = (int) (lineY + cellWidth) + (int) (cellWidth / 2.0f);
                clockIcon.setBounds(
                    (int) (centerX2 - scaledHalf2),
                    (int) (centerY2 - scaledHalf2),
                    (int) (centerX2 + scaledHalf2),
                    (int) (centerY2 + scaledHalf2)
                );
                clockIcon.draw(canvas);
            }
        }

        // --- Horizontal grid lines ---
        for (int j = 0; j <= 2; j++) {
            path.reset();
            PolarMath.moveToOffset(cellWidth, (float) j, lineY, path, startX);
            float xEnd = startX + cellWidth * (float) columnCount;
            ColorUtil.lineToOffset(cellWidth, (float) j, lineY, path, xEnd);
            canvas.drawPath(path, paint);
        }

        // --- Slider ---
        path.reset();
        path.moveTo((viewWidth * 10.0f) / 100.0f, lineBottomY);
        path.lineTo((viewWidth * 90.0f) / 100.0f, lineBottomY);
        paint.setStrokeWidth(unit / 10.0f);
        // The full 10–90% track is drawn in the theme colour with the "#80" prefix rather than
        // plain "#".
        ColorUtil.setPaintColor(new StringBuilder("#80"), colorHex, paint);
        canvas.drawPath(path, paint);

        // Label above slider
        paint.setTextSize(unit * 3.0f / 2.0f);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.WHITE);
        // The label follows the track path, centred and lifted 4 units above it.
        canvas.drawTextOnPath("Icon Size", path, 0.0f, -unit * 4.0f, paint);

        paint.setStyle(Paint.Style.STROKE);

        // Slider horizontal track
        path.reset();
        path.moveTo((viewWidth * 10.0f) / 100.0f, lineBottomY);
        // The part from the track start to the knob is drawn slightly thicker (unit/8 against
        // unit/10).
        path.lineTo(sliderX, lineBottomY);
        paint.setStrokeWidth(unit / 8.0f);
        ColorUtil.setPaintColor(new StringBuilder("#"), colorHex, paint);
        canvas.drawPath(path, paint);

        path.reset();
        ColorUtil.setPaintColor(new StringBuilder("#"), colorHex, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(unit * 3.0f / 2.0f);

        for (int k = 0; k <= 4; k++) {
            // The colour is reset on each pass because drawing the label switches the shared paint
            // to white.
            ColorUtil.setPaintColor(new StringBuilder("#"), colorHex, paint);
            float circleX = (viewWidth * 10.0f) / 100.0f + circleSpacing * (float) k;
            canvas.drawCircle(circleX, lineBottomY, unit / 3.0f, paint);
            paint.setColor(Color.WHITE);
            // Stop k is labelled 4 + k, so the stops read 4 to 8. Example: width 400 gives unit 10
            // and stops at x = 40, 120, 200, 280 and 360, each with its label 4 units below.
            String labelText = String.valueOf(4 + k);
            float textX = (viewWidth * 10.0f) / 100.0f + circleSpacing * (float) k;
            float textY = lineBottomY + unit * 4.0f;
            canvas.drawText(labelText, textX, textY, paint);
        }

        ColorUtil.setPaintColor(new StringBuilder("#"), colorHex, paint);
        // The knob has a radius of one unit and is drawn last, so it covers the stop circle it
        // sits on.
        canvas.drawCircle(sliderX, lineBottomY, unit, paint);
    }
}

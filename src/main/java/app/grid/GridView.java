/*
 * Preview for a grid-size setting. It draws a 4-column grid whose overall shape follows the usable
 * screen's aspect ratio, a "Grid Size:CxR" caption, and a five-stop slider labelled 4 to 8 with a
 * knob at endX. The constructor derives all geometry once from the given width, height and the
 * display metrics. onDraw only reads those fields, reusing one Paint and one Path. Touches go to a
 * SizeTouchListener in mode 0.
 */
package app.grid;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Vibrator;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;
import android.graphics.Color;

import app.theme.HexFormat;
import app.ui.pattern.CurveMath;
import app.ui.pattern.PolarMath;
import app.ui2.ColorUtil;

import com.lw.revolutionarylauncher3.Launcher;

public final class GridView extends RelativeLayout {
    /**
     * Side of one square cell; both column and row lines step by this value.
     */
    public float cellWidth;
    public final int columns;
    public String colorHex;
    public float endX;
    /**
     * Grid height in pixels, taken from the rowCount argument.
     */
    public final float height;
    public float labelY;
    public float left;
    public Paint paint;
    public Path path;
    public int rows;
    public float thickness;
    public float top;
    public Typeface typeface;
    /**
     * Available height; top, labelY and the caption line are percentages of it.
     */
    public float unit;
    public float width;

    public GridView(Launcher launcher, int availableWidth, int availableHeight, int rowCount) {
        super(launcher);
        this.cellWidth = 1.0f;
        this.rows = 0;
        this.height = rowCount;
        this.columns = 4;
        Vibrator vibrator = (Vibrator) launcher.getSystemService("vibrator");
        // Geometry, paint and path are set up only when at least one dimension is non-zero.
        if (availableWidth != 0 || availableHeight != 0) {
            this.width = availableWidth;
            this.unit = availableHeight;
            // Base size unit: text sizes, radii and stroke widths are fractions or multiples of
            // it. For example, width 1000 gives 25.
            this.thickness = availableWidth / 40.0f;
            this.colorHex = Launcher.instance.getThemeColorHex();
            this.typeface = Launcher.instance.getTypeface();
            this.top = (this.unit * 5.0f) / 100.0f;
            DisplayMetrics displayMetrics = new DisplayMetrics();
            Launcher.instance.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
            // Screen width divided by the usable height, which excludes twice the status bar
            // height and 12% of unit, so the grid takes the shape of that area.
            float v = displayMetrics.widthPixels / (((float) displayMetrics.heightPixels - (HexFormat.getStatusBarHeight() * 2)) - ((this.unit * 12.0f) / 100.0f));
            float f = this.width;
            float f2 = v * rowCount;
            // Example: width 1000, height 800 and a ratio of 0.5 give a grid width of 400, left
            // 300, cellWidth 100 and rows floor(800 / 100) = 8.
            this.left = (f - f2) / 2.0f;
            float f3 = f2 / 4;
            this.cellWidth = f3;
            // Floor keeps only the whole rows that fit within the grid height.
            this.rows = (int) Math.floor(rowCount / f3);
            this.labelY = (this.unit * 75.0f) / 100.0f;
            // The knob starts at the first stop, 10% of width, so the highlighted track begins
            // with zero length.
            this.endX = (this.width * 10.0f) / 100.0f;
            TextPaint textPaint = new TextPaint(1);
            textPaint.setTextSize(this.unit / 6.0f);
            textPaint.setColor(Color.BLACK);
            textPaint.setStrokeWidth(this.thickness / 5.0f);
            textPaint.setTextAlign(Paint.Align.CENTER);
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.path = new Path();
        }
        setOnTouchListener(new SizeTouchListener(this, launcher, 0));
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.path.reset();
        this.path.moveTo(this.left, this.top);
        this.path.lineTo(this.left + (this.columns * this.cellWidth), this.top);
        this.path.lineTo(this.left + (this.columns * this.cellWidth), this.top + this.height);
        this.path.lineTo(this.left, this.top + this.height);
        this.path.close();
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(-7829368);
        this.paint.setTypeface(this.typeface);
        this.paint.setTextAlign(Paint.Align.CENTER);
        this.path.reset();
        // Caption path from left, 3% of unit down, to the grid's right edge; with CENTER alignment
        // the text is centred along it.
        this.path.moveTo(this.left, (this.unit * 3.0f) / 100.0f);
        float f = this.left;
        float f2 = this.columns;
        float f3 = this.cellWidth;
        CurveMath.lineToPercent(this.unit, 3.0f, 100.0f, this.path, f + (f2 * f3));
        this.paint.setColor(Color.WHITE);
        this.paint.setTextSize((this.thickness * 3.0f) / 2.0f);
        this.paint.setStrokeWidth(this.thickness / 20.0f);
        canvas.drawTextOnPath("Grid Size:" + this.columns + "x" + this.rows, this.path, 0.0f, 0.0f, this.paint);
        ColorUtil.applyHexColor(new StringBuilder("#"), this.colorHex, this.paint);
        this.paint.setStrokeWidth(this.thickness / 10.0f);
        this.paint.setStyle(Paint.Style.STROKE);
        // The inclusive bound draws columns + 1 vertical lines, one at each cell boundary
        // including both outer edges.
        for (int i = 0; i <= this.columns; i++) {
            this.path.reset();
            Path path = this.path;
            float f4 = this.left;
            float f5 = this.cellWidth;
            path.moveTo((i * f5) + f4, this.top);
            Path path2 = this.path;
            float f6 = this.left;
            float f7 = this.cellWidth;
            float f8 = this.top;
            int i2 = this.rows;
            ColorUtil.lineToOffset(f7, i2, f8, path2, (i * f7) + f6);
            canvas.drawPath(this.path, this.paint);
        }
        float f9 = this.top;
        // Likewise rows + 1 horizontal lines, each spanning from left to left + columns *
        // cellWidth.
        for (int i3 = 0; i3 <= this.rows; i3++) {
            this.path.reset();
            Path path3 = this.path;
            float f10 = this.left;
            float f11 = this.cellWidth;
            PolarMath.moveToOffset(f11, i3, f9, path3, f10);
            Path path4 = this.path;
            float f12 = this.left;
            float f13 = this.columns;
            float f14 = this.cellWidth;
            ColorUtil.lineToOffset(f14, i3, f9, path4, (f13 * f14) + f12);
            canvas.drawPath(this.path, this.paint);
        }
        this.path.reset();
        // Full slider track from 10% to 90% of width at labelY; its caption is drawn 4 thickness
        // units above it.
        this.path.moveTo((this.width * 10.0f) / 100.0f, this.labelY);
        this.path.lineTo((this.width * 90.0f) / 100.0f, this.labelY);
        this.paint.setStrokeWidth(this.thickness / 10.0f);
        ColorUtil.applyHexColor(new StringBuilder("#80"), this.colorHex, this.paint);
        canvas.drawPath(this.path, this.paint);
        this.paint.setTextSize((this.thickness * 3.0f) / 2.0f);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setTextAlign(Paint.Align.CENTER);
        this.paint.setColor(Color.WHITE);
        canvas.drawTextOnPath("No. of columns", this.path, 0.0f, -(this.thickness * 4.0f), this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.path.reset();
        // Highlighted part of the track, from the first stop to endX, stroked thicker than the
        // base track.
        this.path.moveTo((this.width * 10.0f) / 100.0f, this.labelY);
        this.path.lineTo(this.endX, this.labelY);
        this.paint.setStrokeWidth(this.thickness / 8.0f);
        ColorUtil.applyHexColor(new StringBuilder("#"), this.colorHex, this.paint);
        canvas.drawPath(this.path, this.paint);
        // Stops are 20% of width apart, starting at 10%, so width 1000 puts them at 100, 300, 500,
        // 700 and 900, the last at the track's end.
        float f15 = (this.width * 20.0f) / 100.0f;
        float f16 = (this.width * 10.0f) / 100.0f;
        this.path.reset();
        ColorUtil.applyHexColor(new StringBuilder("#"), this.colorHex, this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setTextSize((this.thickness * 3.0f) / 2.0f);
        // Five stops labelled i4 + 4, giving 4 to 8, each label drawn 4 thickness units below the
        // line.
        for (int i4 = 0; i4 <= 4; i4++) {
            ColorUtil.applyHexColor(new StringBuilder("#"), this.colorHex, this.paint);
            canvas.drawCircle(f16 + (i4 * f15), this.labelY, this.thickness / 3.0f, this.paint);
            this.paint.setColor(Color.WHITE);
            canvas.drawText("" + (i4 + 4), ColorUtil.percentOffset(this.width, 10.0f, 100.0f, i4 * f15), this.labelY + (this.thickness * 4.0f), this.paint);
        }
        ColorUtil.applyHexColor(new StringBuilder("#"), this.colorHex, this.paint);
        // Knob radius is thickness, three times the stop radius of thickness / 3.
        canvas.drawCircle(this.endX, this.labelY, this.thickness, this.paint);
    }
}

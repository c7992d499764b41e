/*
 * A RelativeLayout that paints a centred circle in a colour given as a hex string, with mode
 * choosing the style. Mode 0 draws a black disc with a thick coloured outline. Mode 1 draws a fill
 * passed with a "#4D" prefix and a thin outline, and any other mode uses the same fill with a
 * thick outline. init sizes the circle once from the given width and height. setColorHex later
 * swaps the colour but repaints only while the view is attached, a state that onAttachedToWindow
 * and onDetachedFromWindow track.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.ui2.ColorUtil;

import app.style.IconStyleListener;

public final class CircleOverlayLayout extends RelativeLayout implements IconStyleListener {

    public final int mode;
    public String colorHex = "";
    /**
     * True only between attach and detach; setColorHex checks it to skip invalidate while the view
     * is not in a window.
     */
    public boolean attached;
    /**
     * One thirtieth of the width; the circle radius and both outline widths are multiples of it.
     */
    public int strokeUnit;
    public int centerX;
    public int centerY;
    public Paint paint;

    public CircleOverlayLayout(int width, int height, int mode, Context context, String colorHex) {
        super(context);
        this.mode = mode;
        init(width, height, colorHex);
    }

    @Override
    public void setColorHex(String colorHex) {
        switch (mode) {
            case 1: 
                this.colorHex = colorHex;
                if (attached) invalidate();
                break;

            case 2: 
                this.colorHex = colorHex;
                if (attached) invalidate();
                break;

            default: 
                this.colorHex = colorHex;
                if (attached) invalidate();
                break;
        }
    }

    @Override
    public void refreshLabels() {
    }

    @Override
    public void setTypeface(int colorInt, Typeface typeface) {
    }

    public final void init(int width, int height, String colorHex) {
        switch (mode) {
            case 1: 
                // If width and height are both zero nothing is set, so colorHex stays empty and
                // paint stays null.
                if (width != 0 || height != 0) {
                    this.colorHex = colorHex;
                    // For width and height 300, strokeUnit is 10 and the centre is (150, 150).
                    strokeUnit = width / 30;
                    centerX = width / 2;
                    centerY = height / 2; 
                    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                }
                break;

            case 2: 
                if (width != 0 || height != 0) {
                    this.colorHex = colorHex;
                    strokeUnit = width / 30;
                    centerX = width / 2;
                    centerY = height / 2;
                    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                }
                break;

            default: 
                if (width != 0 || height != 0) {
                    this.colorHex = colorHex;
                    strokeUnit = width / 30;
                    centerX = width / 2;
                    centerY = height / 2;
                    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                }
                break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        switch (mode) {
            case 1: 
                super.onAttachedToWindow();
                // attached is set after the superclass attach and cleared before the superclass
                // detach.
                attached = true;
                break;

            case 2: 
                super.onAttachedToWindow();
                attached = true;
                break;

            default: 
                super.onAttachedToWindow();
                attached = true;
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        switch (mode) {
            case 1: 
                attached = false;
                super.onDetachedFromWindow();
                break;

            case 2: 
                attached = false;
                super.onDetachedFromWindow();
                break;

            default: 
                attached = false;
                super.onDetachedFromWindow();
                break;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        switch (mode) {
            case 0: 
                super.onDraw(canvas);
                paint.setColor(Color.BLACK);
                paint.setStyle(Paint.Style.FILL);
                // The radius is centerX minus two stroke units, 130 for width 300; fill and
                // outline share it, so the outline is centred on the disc edge.
                canvas.drawCircle(centerX, centerY, centerX - 2 * strokeUnit, paint);
                // The colour switches from black to the configured hex only for the outline.
                ColorUtil.setPaintColor(new StringBuilder("#"), colorHex, paint);
                paint.setStyle(Paint.Style.STROKE);
                // The width is computed in integers before the float conversion: strokeUnit 10
                // gives 15, and strokeUnit 7 gives 10.
                paint.setStrokeWidth(3 * strokeUnit / 2);
                canvas.drawCircle(centerX, centerY, centerX - 2 * strokeUnit, paint);
                break;

            case 1: 
                super.onDraw(canvas);
                // The fill passes a "#4D" prefix and the outline a plain "#" prefix to ColorUtil
                // with the same colorHex.
                ColorUtil.setPaintColor(new StringBuilder("#4D"), colorHex, paint);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(centerX, centerY, centerX - 2 * strokeUnit, paint);
                ColorUtil.setPaintColor(new StringBuilder("#"), colorHex, paint);
                paint.setStyle(Paint.Style.STROKE);
                // This thin outline is half a unit, 5 for strokeUnit 10.
                paint.setStrokeWidth(strokeUnit / 2);
                canvas.drawCircle(centerX, centerY, centerX - 2 * strokeUnit, paint);
                break;

            default: 
                super.onDraw(canvas);
                ColorUtil.setPaintColor(new StringBuilder("#4D"), colorHex, paint);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(centerX, centerY, centerX - 2 * strokeUnit, paint);
                ColorUtil.setPaintColor(new StringBuilder("#"), colorHex, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(3 * strokeUnit / 2);
                canvas.drawCircle(centerX, centerY, centerX - 2 * strokeUnit, paint);
                break;
        }
    }
}

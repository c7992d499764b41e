/*
 * Draws a filled rectangle in a colour set through setColorHex and writes a bold string resource
 * along its bottom edge. The style setters store a value and call invalidate so that onDraw
 * repaints. paint, textPaint, path and context must be assigned before the first draw.
 */
package ui.polygon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.style.IconStyleListener;

import app.ui2.ColorUtil;

import com.lw.revolutionarylauncher3.R;

public final class PolygonView extends RelativeLayout implements IconStyleListener {
    public Typeface typeface;
    public Paint paint;
    public TextPaint textPaint;
    public Path path;
    public int width;
    public int height;
    public String text;
    public Context context;

    @Override
    public final void refreshLabels() {


    }

    public PolygonView(Context context) {
        super(context);
        // A layout skips onDraw unless drawing is turned on.
        setWillNotDraw(false);
    }

    @Override
    public final void setTypeface(int textSize, Typeface typeface) {
        // Only the typeface is stored, and textSize is not used.
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void setColorHex(String text) {
        this.text = text;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint fillPaint = this.paint;
        // The fill colour comes from text through ColorUtil.applyColor, which receives a builder
        // holding "#".
        ColorUtil.applyColor(new StringBuilder("#"), text, fillPaint);
        path.reset();
        path.moveTo(0.0F, 0.0F);
        float right = (float)width;
        path.lineTo(right, 0.0F);
        float bottom = (float)height;
        path.lineTo(right, bottom);
        path.lineTo(0.0F, bottom);
        path.close();
        canvas.drawPath(path, paint);
        textPaint.setTypeface(Typeface.create(typeface, Typeface.BOLD));
        path.reset();
        path.moveTo(width * 5 / 100.0F, bottom);
        path.lineTo(right, (float)height);
        // The negative vertical offset lifts the text a third of the height above the bottom line,
        // so with height 60 the baseline sits at y 40, starting 5% in from the left.
        canvas.drawTextOnPath(context.getResources().getString(R.string.allsongs), path, 0.0F, (float)(-height) / 3.0F, textPaint);
    }
}

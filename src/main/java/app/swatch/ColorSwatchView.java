package app.swatch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import app.theme.Preferences;

/**
 * One colour of a colour picker grid: a round spot of the colour inside a thin ring of the
 * page's theme colour. The colour is set with HexFormat.setSwatchColor.
 */
public final class ColorSwatchView extends View {
    public final int viewWidth;
    public final int viewHeight;
    public final String theme;
    public final Preferences prefs;
    public final Paint paint;
    public final RectF rect;

    // hex without '#'; the spot and the border drawn around it
    public String color;
    public String borderColor;
    // how far the spot stays inside the ring
    public int inset;

    public ColorSwatchView(Context context, int width, int height, String theme, Preferences prefs) {
        super(context);
        this.viewWidth = width;
        this.viewHeight = height;
        this.theme = theme;
        this.prefs = prefs;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.rect = new RectF();
        // Until setSwatchColor runs, the spot is white and its border fully transparent.
        this.color = "FFFFFF";
        this.borderColor = "00000000";
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke grows with the width but is never below 2 px, e.g. 3 on a 120 wide view.
        float stroke = Math.max(2f, viewWidth / 40f);
        float cx = viewWidth / 2f;
        float cy = viewHeight / 2f;
        // Taken from the shorter side and pulled in by the stroke, so the ring is not clipped at
        // the view's edge; 57 on a 120 square.
        float radius = Math.min(viewWidth, viewHeight) / 2f - stroke;
        // the ring in the theme colour
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        // theme, color and borderColor must all be hex without '#', or parseColor throws.
        paint.setColor(Color.parseColor("#" + theme));
        canvas.drawCircle(cx, cy, radius, paint);
        // the spot, inset from the ring, with its border
        float spot = Math.max(0f, radius - stroke - inset / 2f);
        rect.set(cx - spot, cy - spot, cx + spot, cy + spot);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#" + color));
        canvas.drawOval(rect, paint);
        // The border keeps the ring's stroke width.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#" + borderColor));
        canvas.drawOval(rect, paint);
    }
}

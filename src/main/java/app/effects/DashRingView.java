package app.effects;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/**
 * Dash ring of the memory-boost animation: twelve thick arcs of 20 degrees with 10 degree gaps.
 * theme is a hex colour without '#'.
 */
public final class DashRingView extends View {
    public String theme;
    public int viewWidth;
    public int viewHeight;
    public Path path;
    public Paint paint;
    public RectF rect;

    public DashRingView(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = Math.min(viewWidth, viewHeight);
        float cx = viewWidth / 2.0f;
        float cy = viewHeight / 2.0f;
        float unit = size / 30.0f;
        // 1080 gives a radius of 540 - 36 * 9 = 216.
        float radius = size / 2.0f - unit * 9;
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#B3" + theme));
        paint.setStrokeWidth(unit * 2 / 3);
        rect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        path.reset();
        for (int i = 0; i < 12; i++) {
            path.addArc(rect, i * 30, 20);
        }
        canvas.drawPath(path, paint);
    }
}

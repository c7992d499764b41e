package app.effects;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Tick ring of the memory-boost animation: 60 short ticks, every fifth one longer, on a circle.
 * theme is a hex colour without '#'.
 */
public final class SpinRingView extends BoostRingView {
    public SpinRingView(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 1080 gives an outer radius of 540 - 36 * 7 = 288.
        float radius = prepare(viewWidth, viewHeight, 7, Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.parseColor("#" + theme));
        paint.setStrokeWidth(unit / 5);
        path.reset();
        for (int i = 0; i < 60; i++) {
            // Six degrees per tick spaces the 60 ticks evenly round the circle; i % 5 == 0 gives
            // 12 full-length ticks at 0, 30, 60 degrees and so on.
            double angle = Math.toRadians(i * 6);
            float length = i % 5 == 0 ? unit : unit / 2;
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            path.moveTo(cx + radius * cos, cy + radius * sin);
            // Ticks run inward from the radius, so all outer ends share one circle and the long
            // ticks reach nearer the centre.
            path.lineTo(cx + (radius - length) * cos, cy + (radius - length) * sin);
        }
        canvas.drawPath(path, paint);
        // a thin guide circle just outside the ticks
        paint.setColor(Color.parseColor("#4D" + theme));
        paint.setStrokeWidth(unit / 10);
        float outer = radius + unit / 3;
        rect.set(cx - outer, cy - outer, cx + outer, cy + outer);
        canvas.drawArc(rect, 0, 360, false, paint);
    }
}

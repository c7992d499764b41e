package app.effects;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Dash ring of the memory-boost animation: twelve thick arcs of 20 degrees with 10 degree gaps.
 * theme is a hex colour without '#'.
 */
public final class DashRingView extends BoostRingView {
    public DashRingView(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 1080 gives a radius of 540 - 36 * 9 = 216.
        float radius = prepare(viewWidth, viewHeight, 9, Paint.Style.STROKE);
        // B3 is the alpha byte. theme has to be six hex digits, or parseColor throws.
        paint.setColor(Color.parseColor("#B3" + theme));
        // e.g. a 36 px unit gives a 24 px stroke.
        paint.setStrokeWidth(unit * 2 / 3);
        rect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        path.reset();
        for (int i = 0; i < 12; i++) {
            // An arc starts every 30 degrees and runs 20, leaving a 10 degree gap. Angles count
            // clockwise from 3 o'clock. Each addArc is a separate contour, so no lines join the
            // dashes.
            path.addArc(rect, i * 30, 20);
        }
        canvas.drawPath(path, paint);
    }
}

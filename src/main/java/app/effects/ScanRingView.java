package app.effects;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Scanner ring of the memory-boost animation: a thin ring with two opposite thick 60 degree arcs
 * and a translucent wedge trailing each arc. theme is a hex colour without '#'.
 */
public final class ScanRingView extends BoostRingView {
    public ScanRingView(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 1080 gives a radius of 540 - 36 * 5 = 360.
        float radius = prepare(viewWidth, viewHeight, 5, Paint.Style.STROKE);
        // "#80" is the alpha byte, about half opaque; theme must be exactly six hex digits for
        // parseColor to accept the string.
        paint.setColor(Color.parseColor("#80" + theme));
        paint.setStrokeWidth(unit / 6);
        rect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(rect, 0, 360, false, paint);
        paint.setColor(Color.parseColor("#" + theme));
        paint.setStrokeWidth(unit / 2);
        canvas.drawArc(rect, 0, 60, false, paint);
        canvas.drawArc(rect, 180, 60, false, paint);
        // wedges behind the arcs, from the centre to the ring
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#26" + theme));
        path.reset();
        path.moveTo(cx, cy);
        // Angles grow clockwise, so 300 to 360 lies just behind the arc at 0 to 60, and 120 to 180
        // lies behind the arc at 180.
        path.arcTo(rect, 300, 60);
        path.close();
        path.moveTo(cx, cy);
        path.arcTo(rect, 120, 60);
        path.close();
        canvas.drawPath(path, paint);
    }
}

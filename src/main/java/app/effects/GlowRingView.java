package app.effects;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;

/**
 * Core of the memory-boost animation: a disc fading out from the centre inside a thin ring. It has
 * no size fields and draws to its own laid-out size. theme is a hex colour without '#'.
 */
public final class GlowRingView extends BoostRingView {
    public GlowRingView(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before layout the size is 0. The radius works out to size * 4 / 30, so it is above 0
        // whenever the size is, as RadialGradient requires.
        if (Math.min(getWidth(), getHeight()) <= 0) {
            return;
        }
        // 1080 gives a radius of 540 - 36 * 11 = 144.
        float radius = prepare(getWidth(), getHeight(), 11, Paint.Style.FILL);
        // Alpha runs from 80 at the centre to 00 at the radius. CLAMP keeps the edge colour beyond
        // it.
        paint.setShader(new RadialGradient(cx, cy, radius, Color.parseColor("#80" + theme),
                Color.parseColor("#00" + theme), Shader.TileMode.CLAMP));
        path.reset();
        path.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.drawPath(path, paint);
        // The shader is cleared before the ring, or the gradient, transparent at the radius, would
        // paint the ring instead of the solid colour.
        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 4);
        paint.setColor(Color.parseColor("#" + theme));
        rect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(rect, 0, 360, false, paint);
    }
}

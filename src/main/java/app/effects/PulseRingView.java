package app.effects;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * Outer ring of the memory-boost animation: a blurred glow band, a dashed ring on it and a dotted
 * ring just inside. The page sets every field before the view is drawn; theme is a hex colour
 * without '#'.
 */
public final class PulseRingView extends BoostRingView {
    public DashPathEffect dashEffect;
    public DashPathEffect dotEffect;
    public BlurMaskFilter glowBlur;
    public BlurMaskFilter softBlur;

    public PulseRingView(Context context) {
        super(context);
        // Blur mask filters are drawn only in software.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // e.g. 1080 gives a 36 px unit and a 486 px outer radius
        float radius = prepare(viewWidth, viewHeight, 3, Paint.Style.STROKE);
        // glow band under the rings
        paint.setColor(Color.parseColor("#66" + theme));
        paint.setStrokeWidth(unit);
        // glowBlur has to be set before drawing; the blur spreads this wide, faint stroke into a
        // soft band.
        paint.setMaskFilter(glowBlur);
        rect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(rect, 0, 360, false, paint);
        // dashed outer ring
        paint.setMaskFilter(null);
        paint.setColor(Color.parseColor("#" + theme));
        paint.setStrokeWidth(unit / 3);
        paint.setPathEffect(dashEffect);
        path.reset();
        path.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.drawPath(path, paint);
        // dotted ring one unit inside, with a soft halo
        float inner = radius - unit;
        paint.setPathEffect(dotEffect);
        paint.setStrokeWidth(unit / 4);
        path.reset();
        path.addCircle(cx, cy, inner, Path.Direction.CW);
        canvas.drawPath(path, paint);
        // A second pass over the same circle with no dashes, blurred and faint, lays a continuous
        // halo along the dots.
        paint.setPathEffect(null);
        paint.setMaskFilter(softBlur);
        paint.setColor(Color.parseColor("#33" + theme));
        canvas.drawPath(path, paint);
        paint.setMaskFilter(null);
    }
}

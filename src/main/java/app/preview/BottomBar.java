package app.preview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

/**
 * A framed button or cell: an outline with bevelled corners in the given colour over a
 * translucent fill of the same colour. Its children (a label, an icon) are laid out inside.
 */
public class BottomBar extends RelativeLayout {

    public String colorName;
    public int barWidth;
    public int barHeight;
    public final Path path;
    public final Paint paint;

    public BottomBar(int width, int height, Context context, String colorName) {
        super(context);
        this.barWidth = width;
        this.barHeight = height;
        this.colorName = colorName;
        this.path = new Path();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() > 0 ? getWidth() : barWidth;
        int h = getHeight() > 0 ? getHeight() : barHeight;
        float stroke = Math.max(2f, w / 120f);
        float corner = Math.min(w, h) / 5f;
        float s = stroke / 2f;

        path.reset();
        path.moveTo(corner, s);
        path.lineTo(w - corner, s);
        path.lineTo(w - s, corner);
        path.lineTo(w - s, h - corner);
        path.lineTo(w - corner, h - s);
        path.lineTo(corner, h - s);
        path.lineTo(s, h - corner);
        path.lineTo(s, corner);
        path.close();

        // 30% of the colour inside, the full colour on the outline
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#4D" + colorName));
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.parseColor("#" + colorName));
        canvas.drawPath(path, paint);
    }
}

package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.LinearLayout;

/**
 * A row button of the dialogs: a rounded box with a light fill and an outline in the given colour
 * (hex without '#'), holding its icon and text.
 */
public final class ButtonRow extends LinearLayout {
    public final String color;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();

    public ButtonRow(Context context, String color) {
        super(context);
        this.color = color;
        // A LinearLayout skips onDraw by default, so without this neither box would be painted.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = 3;
        // Inset by the stroke width so the 3-pixel outline is not clipped at the view's edges.
        rect.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        // Half the height as radius makes both short ends fully round.
        float radius = rect.height() / 2;
        paint.setStyle(Paint.Style.FILL);
        // The 4D alpha prefix makes the fill translucent; color must be six hex digits for this
        // string to parse.
        paint.setColor(Color.parseColor("#4D" + color));
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.parseColor("#" + color));
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}

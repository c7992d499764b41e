package app.preview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import app.theme.Preferences;

/**
 * One row of a settings list: a horizontal layout of the row's icon and texts, with a divider
 * line along its bottom edge. While the row is pressed it is tinted in the highlight colour.
 */
public class GestureRowLayout extends LinearLayout {

    public final int rowWidth;
    public final int rowHeight;
    // hex colours without '#'
    public final String highlightColor;
    public final String dividerColor;
    public final Preferences prefs;
    public final Paint paint;
    public boolean pressed;

    public GestureRowLayout(Context context, int width, int height, String highlightColor, String dividerColor, Preferences prefs) {
        super(context);
        this.rowWidth = width;
        this.rowHeight = height;
        this.highlightColor = highlightColor;
        this.dividerColor = dividerColor;
        this.prefs = prefs;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        setWillNotDraw(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressed = true;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressed = false;
                invalidate();
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() > 0 ? getWidth() : rowWidth;
        int h = getHeight() > 0 ? getHeight() : rowHeight;
        paint.setStyle(Paint.Style.FILL);
        if (pressed) {
            // 20% of the highlight colour
            paint.setColor(Color.parseColor("#33" + highlightColor));
            canvas.drawRect(0, 0, w, h, paint);
        }
        paint.setColor(Color.parseColor("#" + dividerColor));
        canvas.drawRect(0, h - 3, w, h, paint);
    }
}

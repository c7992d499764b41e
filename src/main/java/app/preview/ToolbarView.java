package app.preview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.LinearLayout;

import app.theme.Preferences;

/**
 * The top bar of a settings page (back button and title), underlined in the theme colour.
 */
public class ToolbarView extends LinearLayout {

    public final int barWidth;
    public final int barHeight;
    // hex colour without '#'
    public final String colorName;
    public final Preferences prefs;
    public final Paint paint;

    public ToolbarView(Context context, int width, int height, String colorName, Preferences prefs) {
        super(context);
        this.barWidth = width;
        this.barHeight = height;
        this.colorName = colorName;
        this.prefs = prefs;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A LinearLayout skips onDraw by default; without this call the underline is never drawn.
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before the first layout getWidth() and getHeight() are 0, so the sizes given to the
        // constructor are used.
        int w = getWidth() > 0 ? getWidth() : barWidth;
        int h = getHeight() > 0 ? getHeight() : barHeight;
        paint.setStyle(Paint.Style.FILL);
        // colorName must be hex digits without '#'; other text makes parseColor throw
        // IllegalArgumentException.
        paint.setColor(Color.parseColor("#" + colorName));
        // A 4 px line along the middle half of the bottom edge, e.g. from 270 to 810 on a 1080
        // wide bar.
        canvas.drawRect(w / 4f, h - 4, w * 3 / 4f, h, paint);
    }
}

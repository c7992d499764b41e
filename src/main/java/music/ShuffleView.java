package music;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.view.View;

import androidx.activity.KindTask;

import java.util.Random;

/**
 * The playing animation of the music player: five bars whose heights change every 300 ms
 * (androidx.activity.KindTask kind 18) until stopped.
 */
public final class ShuffleView extends View {
    public final Random random = new Random();
    /**
     * Posts to the looper of the thread that creates the view.
     */
    public final Handler handler = new Handler();
    public final Runnable updateTask = new KindTask(this, 18);
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean stopped = true;
    public int randomX;
    public int randomY;
    public int randomZ;
    public int randomW;
    public int randomV;

    public ShuffleView(Context context, int color) {
        super(context);
        paint.setColor(color);
    }

    public void start() {
        if (stopped) {
            stopped = false;
            // The first update runs at once; a view that is already running ignores start, so
            // updates do not stack.
            updateTask.run();
        }
    }

    public void stop() {
        stopped = true;
        handler.removeCallbacks(updateTask);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // each value is scaled to its own range, so the bars reach the full height
        float[] heights = {randomX / 14f, randomY / 9f, randomZ / 6f, randomW / 4f, randomV / 19f};
        // Five bars with a gap of one bar width between each take nine widths, so a 90 px wide
        // view gives 10 px bars.
        float barWidth = getWidth() / (heights.length * 2f - 1);
        for (int i = 0; i < heights.length; i++) {
            float left = i * 2 * barWidth;
            // A bar is never lower than a tenth of the view's height, even when its value is 0.
            canvas.drawRect(left, getHeight() * (1 - Math.max(heights[i], 0.1f)), left + barWidth, getHeight(), paint);
        }
    }
}

package app.launcher.effects;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * A Scroller whose scrolls take scrollFactor times the duration they are started with.
 */
public final class DurationScroller extends Scroller {
    /**
     * 1.0 keeps the duration as given.
     */
    public double scrollFactor = 1.0;

    public DurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // A factor of 2.0 turns a 250 ms scroll into 500 ms. The product is truncated to int.
        super.startScroll(startX, startY, dx, dy, (int) (duration * scrollFactor));
    }
}

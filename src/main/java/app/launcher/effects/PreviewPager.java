package app.launcher.effects;

import android.content.Context;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the pager-animation page's preview. Its scroller (a DurationScroller put in by
 * the page) slows the page turns down so the effect can be seen; swipeEnabled lets a finger turn
 * the pages too.
 */
public final class PreviewPager extends ViewPager {
    public DurationScroller scroller;
    public boolean swipeEnabled;

    public PreviewPager(Context context) {
        super(context);
    }

    /** The page turns take factor times their usual time; nothing happens without a scroller. */
    public void setScrollDurationFactor(double factor) {
        if (scroller != null) {
            // The factor applies to scrolls started after this call.
            scroller.scrollFactor = factor;
        }
    }

    /** The effect the preview shows, drawn in the order the pages are stacked. */
    public void setTransformer(ViewPager.PageTransformer transformer) {
        setPageTransformer(true, transformer);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With swipeEnabled false the pager neither intercepts nor handles touches, so only code
        // can turn its pages.
        return swipeEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return swipeEnabled && super.onTouchEvent(event);
    }
}

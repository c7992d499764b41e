/*
 * Margin-aware layout params with an added float weight. Every constructor only delegates to the
 * superclass, so weight starts at 0 whichever one is used.
 */
package app.ui.sheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class WeightedLayoutParams extends ViewGroup.MarginLayoutParams {
    /**
     * Holds the platform layout_weight attribute id in the array form that obtainStyledAttributes
     * takes.
     */
    public static final int[] LAYOUT_ATTRS = new int[] {
            android.R.attr.layout_weight
    };

    public float weight;

    public WeightedLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public WeightedLayoutParams(int width, int height) {
        super(width, height);
    }

    public WeightedLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public WeightedLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}

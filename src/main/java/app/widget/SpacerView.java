package app.widget;

import android.content.Context;
import android.view.View;

/**
 * An empty view that keeps size pixels of room in a layout.
 */
public final class SpacerView extends View {
    public final int size;

    /**
     * size is taken in pixels as given; no density conversion happens here.
     */
    public SpacerView(Context context, int size) {
        super(context);
        this.size = size;
    }
}

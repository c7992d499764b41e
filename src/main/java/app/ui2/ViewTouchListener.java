package app.ui2;

import android.content.Context;
import android.view.View;

import app.loader.GestureTouchListener;

/**
 * The drawer's touch listener on one view: kind 0 an app cell, 1 the search box, 2 a grid row,
 * any other a list row.
 */
public final class ViewTouchListener extends GestureTouchListener {
    public final View target;
    public final int kind;

    /**
     * kind is not checked. Any value other than 0, 1 or 2 counts as a list row.
     */
    public ViewTouchListener(Context context, View target, int kind) {
        super(context);
        this.target = target;
        this.kind = kind;
    }
}

package grid;

import android.view.View;

import recycler.AsyncViewHolder;

/**
 * Holds the grid section view of the drawer in grid mode.
 */
public final class AppGridHolder extends AsyncViewHolder {
    /**
     * The constructor leaves this null; it is set after the holder is made.
     */
    public AppGridView gridView;

    public AppGridHolder(View itemView) {
        super(itemView);
    }
}

package list;

import android.view.View;

import recycler.AsyncViewHolder;

/**
 * Holds the list section view of the drawer in list mode.
 */
public final class AppListHolder extends AsyncViewHolder {
    /**
     * The constructor leaves this null; it is set after the holder is made.
     */
    public AppListView listView;

    public AppListHolder(View itemView) {
        super(itemView);
    }
}

package app.loader;

import android.view.View;

import app.ui2.SearchBoxButtonsListener;

/**
 * Ties the drawer's search box to its page: when the search closes, the page shows its header and
 * the whole app list again.
 */
public final class SearchBoxHandler implements SearchBoxButtonsListener {
    public final AppsPage page;

    public SearchBoxHandler(AppsPage page) {
        this.page = page;
    }

    @Override
    public void searchBoxClose() {
        // A null searchResults marks the search as closed. SearchTextWatcher then ignores the text
        // cleared on the way out.
        page.searchResults = null;
        page.searchHeaderView.setVisibility(View.INVISIBLE);
        page.headerView.setVisibility(View.VISIBLE);
        page.reloadAppList();
    }
}

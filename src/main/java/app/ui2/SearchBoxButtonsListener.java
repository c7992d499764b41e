package app.ui2;

/**
 * Told when the search box closes.
 */
public interface SearchBoxButtonsListener {
    /**
     * Takes and returns nothing, so the listener acts on its own state.
     */
    void searchBoxClose();
}

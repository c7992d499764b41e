package app.theme;

/**
 * Holds the index of the chosen state; a ViewRefreshTask of kind 4 resets it to 0.
 */
public class StateHolder {

    /**
     * 0 is the state a kind-4 refresh returns to; nothing here checks the index against a range.
     */
    public int index;
}

package app.ui.sheet;

/**
 * Something brought up to date from a deferred ViewRefreshTask.
 */
public interface Updater {

    /**
     * value is whatever the deferred task carries; nothing here bounds it.
     */
    void update(int value);
}

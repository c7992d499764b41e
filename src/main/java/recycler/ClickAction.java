package recycler;

/**
 * Carries the notes dialog's state (a NoteDialogConfig) to the note cards' long press.
 */
public final class ClickAction {
    /**
     * Kept as Object, so a reader casts it back to the NoteDialogConfig.
     */
    public final Object payload;

    public ClickAction(Object payload) {
        this.payload = payload;
    }
}

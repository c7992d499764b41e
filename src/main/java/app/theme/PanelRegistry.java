package app.theme;

/**
 * Holds the section views of the notes and music panels, for the screens that lay them out or
 * relabel them. notesView is a NotesViewBase and musicView a MusicViews once the panels are made.
 */
public final class PanelRegistry {
    public static final PanelRegistry instance = new PanelRegistry();

    public Object notesView;
    public Object musicView;
    public Object quoteView;

    private PanelRegistry() {
    }
}

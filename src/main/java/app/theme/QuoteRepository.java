package app.theme;

import app.listener.NoteItem;
import app.notes.NotesPanel;
import app.quote.ui.Quote;

import java.util.ArrayList;
import java.util.List;

/**
 * State the newer screens share through static fields.
 */
public final class QuoteRepository {

    /**
     * Only static members; this class is never instantiated.
     */
    private QuoteRepository() {
    }

    // the locked apps' keys ("activity##package"), read from TAB_LOCKED_APPS once the Launcher
    // runs, and again whenever the locked-apps page saves
    public static List<String> lockedApps = loadLockedApps();

    // raised when a lock was switched on the locked-apps page and not yet saved
    public static boolean lockedAppsChanged;

    // raised when the hidden apps were saved, for the app lists to reload
    public static boolean hiddenAppsChanged;
    // the quotes of the quote page, read from the Launcher database's quotes table
    public static ArrayList<Quote> quotes;

    // the notes of the notes page, read from TAB_NOTES
    public static ArrayList<NoteItem> notes = new ArrayList<>();

    // the notes page's panel; its view holds the notes sections
    public static NotesPanel notesPanel;

    // raised while the note dialog edits a saved note, lowered for a new note
    public static boolean editingNote;

    /**
     * The code keeps some of its texts and links encoded; they stay as they are written, so this
     * returns its argument unchanged.
     */
    public static String decode(String s) {
        // A null argument comes back as null.
        return s;
    }

    // the same as decode, under the name the colour-picker menu uses
    public static String lookup(String s) {
        return decode(s);
    }

    // the same as decode, for the links kept on the Launcher
    public static String resolveUrl(String s) {
        return decode(s);
    }

    /**
     * Runs once, when the class is first used; before a Launcher instance exists it gives an empty
     * list that can still be added to.
     */
    private static List<String> loadLockedApps() {
        // A read made before the Launcher starts sees no locked apps until lockedApps is loaded
        // again.
        if (com.lw.revolutionarylauncher3.Launcher.instance == null) {
            return new ArrayList<>();
        }
        return data.AppConstants.instance.getLockedApps();
    }
}

package app.notes;

import app.listener.IconCache;
import app.listener.NoteDialogConfig;
import app.listener.NotesView;
import app.music.list.SongAdapter;
import app.theme.QuoteRepository;
import recycler.ClickAction;

import com.lw.revolutionarylauncher3.utils.LauncherGlobals;

/**
 * Fills the notes panel's list with the note cards and keeps the note dialog's state: a card's tap
 * edits its note and its long press asks to delete it (NoteViewHolder), the start and add buttons
 * open the dialog for a new note and the save button keeps it (NoteEditListener).
 */
public final class NotesList {
    public final NotesPanel panel;
    public final NoteDialogConfig config;

    public NotesList(NotesPanel panel) {
        this.panel = panel;
        config = new NoteDialogConfig(panel.context, panel.colorHex, panel.width, panel.height, panel.width / 40, panel.typeface);
        config.dbHelper = panel.database;
        config.notesList = panel.notesList;
        config.layoutManager = panel.layoutManager;
        config.adapter = new SongAdapter(panel.context, QuoteRepository.notes, panel.width / NotesPanel.COLUMNS, panel.colorHex, LauncherGlobals.pageState.getFontColor(), panel.context.getTextColor(), panel.typeface, 1);
        config.notesList.setAdapter(config.adapter);
        // the note cards reach the dialog's state through these two holders
        SongAdapter.iconCache = new IconCache(config);
        SongAdapter.clickAction = new ClickAction(config);

        NotesView notesView = (NotesView) panel.view;
        notesView.addNoteStartButton.setOnClickListener(new NoteEditListener(this, 0));
        notesView.addNoteHeadingButton.setOnClickListener(new NoteEditListener(this, 0));
        notesView.saveNoteButton.setOnClickListener(new NoteEditListener(this, 1));
    }
}

package app.notes;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.lw.revolutionarylauncher3.utils.LauncherUtils;

import app.listener.NoteDialogConfig;
import app.listener.NotesView;
import app.theme.QuoteRepository;

/**
 * The note dialog's buttons: 0 opens the dialog for a new note (the start button and the list's
 * add button), 1 saves the dialog's note and goes back to the list.
 */
public final class NoteEditListener implements View.OnClickListener {
    public final NotesList list;
    public final int action;

    public NoteEditListener(NotesList list, int action) {
        this.list = list;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        NotesPanel panel = list.panel;
        NotesView notesView = (NotesView) panel.view;
        NoteDialogConfig config = list.config;
        // each field holds a layout whose first child is the EditText
        EditText titleText = (EditText) ((RelativeLayout) panel.titleField.getChildAt(0)).getChildAt(0);
        EditText contentText = (EditText) ((RelativeLayout) panel.descriptionField.getChildAt(0)).getChildAt(0);
        switch (action) {
            case 0:
                // A new note: editing is off and no row is selected, so the save adds a note
                // rather than updating one.
                QuoteRepository.editingNote = false;
                config.selectedIndex = -1;
                titleText.setText("");
                contentText.setText("");
                notesView.addNoteStartButton.setVisibility(View.GONE);
                notesView.showNotes.setVisibility(View.GONE);
                notesView.addNotesDialog.setVisibility(View.VISIBLE);
                return;
            // Every action other than 0 saves.
            default:
                String title = titleText.getText().toString();
                String content = contentText.getText().toString();
                // a note with neither title nor text is not kept
                if (title.length() > 0 || content.length() > 0) {
                    if (QuoteRepository.editingNote) {
                        config.dbHelper.updateNote(config.selectedIndex, title, content);
                    } else {
                        config.dbHelper.addNote(title, content);
                    }
                }
                // Reset whether or not anything was saved, so the next dialog starts as a new
                // note.
                QuoteRepository.editingNote = false;
                config.selectedIndex = -1;
                titleText.setText("");
                contentText.setText("");
                // The notes are reloaded from the store before the adapter refresh, so the list
                // shows the saved note.
                config.dbHelper.loadNotes(QuoteRepository.notes);
                config.adapter.notifyDataSetChanged();
                LauncherUtils.dismissKeyboard(panel.context);
                panel.showNotes();
                return;
        }
    }
}

package app.notes;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.Gravity;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.R;
import com.lw.revolutionarylauncher3.database.AppDatabase;
import com.lw.revolutionarylauncher3.utils.LauncherGlobals;
import com.lw.revolutionarylauncher3.utils.WrapContentGridLayoutManager;

import app.listener.NotesView;
import app.theme.HexFormat;
import app.theme.PanelRegistry;
import app.theme.QuoteRepository;

/**
 * The notes page's panel: it reads the saved notes and makes the sections of the notes view, the
 * list's heading and the list. NotesList fills the list and handles the note dialog. The page that
 * shows the panel lays the sections out and fills the dialog's fields (HomePagerAdapter, page 0):
 * the sections start hidden, and the page shows the start button when there is no note and the
 * list otherwise.
 */
public final class NotesPanel {
    // note cards per row of the list
    public static final int COLUMNS = 2;

    public final Launcher context;
    public final AppDatabase database;
    public final String colorHex;
    public final int width;
    public final int height;
    public final Typeface typeface;
    // the NotesView holding the sections
    public final Object view;
    public final ViewGroup titleField;
    public final ViewGroup descriptionField;
    // the heading of the notes list
    public final TextView titleView;
    public final RecyclerView notesList;
    public final WrapContentGridLayoutManager layoutManager;

    public NotesPanel(Launcher launcher, String colorHex, int width, int height, Typeface typeface) {
        context = launcher;
        this.colorHex = colorHex;
        this.width = width;
        this.height = height;
        this.typeface = typeface;
        database = new AppDatabase(launcher);
        database.open();
        database.loadNotes(QuoteRepository.notes);

        NotesView notesView = new NotesView(launcher);
        notesView.notesFullScreen = new RelativeLayout(launcher);
        notesView.addNoteStartButton = new RelativeLayout(launcher);
        notesView.showNotes = new RelativeLayout(launcher);
        notesView.addNoteHeadingButton = new RelativeLayout(launcher);
        notesView.addNotesDialog = new RelativeLayout(launcher);
        notesView.saveNoteButton = new RelativeLayout(launcher);
        notesView.titleEditText = new RelativeLayout(launcher);
        notesView.descriptionEditText = new RelativeLayout(launcher);
        notesView.notesFullScreen.addView(notesView.addNoteStartButton);
        notesView.notesFullScreen.addView(notesView.showNotes);
        notesView.notesFullScreen.addView(notesView.addNotesDialog);
        // the save button comes first: the Launcher reads the dialog's first child as a layout
        notesView.addNotesDialog.addView(notesView.saveNoteButton);
        notesView.addNotesDialog.addView(notesView.titleEditText);
        notesView.addNotesDialog.addView(notesView.descriptionEditText);
        notesView.addNoteStartButton.setVisibility(View.GONE);
        notesView.showNotes.setVisibility(View.GONE);
        notesView.addNotesDialog.setVisibility(View.GONE);
        view = notesView;
        titleField = notesView.titleEditText;
        descriptionField = notesView.descriptionEditText;

        // the list's heading row is a ninth of the height; its add button sits on the right
        int unit = width / 40;
        int headingHeight = height / 9;
        titleView = new TextView(launcher);
        titleView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headingHeight));
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        titleView.setPadding(unit * 2, 0, unit * 2, 0);
        titleView.setText(launcher.getResources().getString(R.string.notes));
        HexFormat.styleText(titleView, 18, launcher.getTextColor(), LauncherGlobals.pageState.getFontColor(), typeface, 1);
        notesView.showNotes.addView(titleView);
        Launcher.widgetRegistry.register(titleView);

        notesList = new RecyclerView(launcher);
        RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listParams.topMargin = headingHeight;
        notesList.setLayoutParams(listParams);
        layoutManager = new WrapContentGridLayoutManager(launcher, COLUMNS);
        notesList.setLayoutManager(layoutManager);
        notesView.showNotes.addView(notesList);
        notesView.showNotes.addView(notesView.addNoteHeadingButton);

        QuoteRepository.notesPanel = this;
        PanelRegistry.instance.notesView = notesView;
        launcher.notesPanel = this;
        new NotesList(this);
    }

    // shows the notes list, or the start button when there is no note
    public void showNotes() {
        NotesView notesView = (NotesView) view;
        notesView.addNotesDialog.setVisibility(View.GONE);
        if (QuoteRepository.notes.size() == 0) {
            notesView.showNotes.setVisibility(View.GONE);
            notesView.addNoteStartButton.setVisibility(View.VISIBLE);
        } else {
            notesView.addNoteStartButton.setVisibility(View.GONE);
            notesView.showNotes.setVisibility(View.VISIBLE);
        }
    }

    // the heading again, in the current language
    public void refreshLabels() {
        titleView.setText(context.getResources().getString(R.string.notes));
        titleView.invalidate();
    }
}

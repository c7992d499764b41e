/*
 * Concrete notes panel: each getter returns the public field of the same name, which stays null
 * until code elsewhere assigns it. NoteActionListener and NoteViewHolder reach these views through
 * the NotesViewBase getters. They use them to switch between the notes list, the start button and
 * the edit dialog, and to fill the title and description fields.
 */
package app.listener;

import android.content.Context;
import android.widget.RelativeLayout;

public final class NotesView extends NotesViewBase
{
    @Override
    public final RelativeLayout getAddNoteHeadingButtonBV()
    {
        return addNoteHeadingButton;
    }

    @Override
    public final RelativeLayout getAddNoteStartButtonBV()
    {
        return addNoteStartButton;
    }

    @Override
    public final RelativeLayout getAddNotesDialogBV()
    {
        return addNotesDialog;
    }

    @Override
    public final RelativeLayout getDescriptionEditTextBV()
    {
        return descriptionEditText;
    }

    @Override
    public final RelativeLayout getNotesFullScreenBV()
    {
        return notesFullScreen;
    }

    @Override
    public final RelativeLayout getSaveNoteButtonBV()
    {
        return saveNoteButton;
    }

    @Override
    public final RelativeLayout getShowNotesBV()
    {
        return showNotes;
    }

    @Override
    public final RelativeLayout getTitleEditTextBV()
    {
        return titleEditText;
    }

    public NotesView(Context context)
    {
        super(context);
    }

    public RelativeLayout notesFullScreen;
    public RelativeLayout addNoteStartButton;
    public RelativeLayout addNotesDialog;
    public RelativeLayout titleEditText;
    public RelativeLayout descriptionEditText;
    public RelativeLayout saveNoteButton;
    public RelativeLayout showNotes;
    public RelativeLayout addNoteHeadingButton;
}

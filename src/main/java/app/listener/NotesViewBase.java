/*
 * Abstract RelativeLayout that exposes the notes panel's sub-views through getters. Callers cast
 * QuoteRepository.notesPanel.view to it and can toggle or fill those views without knowing the
 * concrete class.
 */
package app.listener;

import android.content.Context;
import android.widget.RelativeLayout;

public abstract class NotesViewBase extends RelativeLayout
{

    public NotesViewBase(Context context)
    {
        super(context);
    }

    public abstract RelativeLayout getAddNoteHeadingButtonBV();

    public abstract RelativeLayout getAddNoteStartButtonBV();

    public abstract RelativeLayout getAddNotesDialogBV();

    public abstract RelativeLayout getDescriptionEditTextBV();

    public abstract RelativeLayout getNotesFullScreenBV();

    public abstract RelativeLayout getSaveNoteButtonBV();

    public abstract RelativeLayout getShowNotesBV();

    public abstract RelativeLayout getTitleEditTextBV();
}

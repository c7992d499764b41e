/*
 * Holder for one card in the notes list that handles its taps and long presses. A tap copies the
 * note's title and content into the edit dialog's fields, swaps the list for that dialog and
 * records the note id. A long press builds a confirm-delete overlay sized from the configured
 * width. Its Yes button deletes through NoteActionListener, while its No button and backdrop
 * dismiss through ActionClickListener. Both handlers read the note from QuoteRepository.notes at
 * the holder's adapter position.
 */
package app.listener;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.Gravity;
import android.view.ViewGroup;

import com.lw.revolutionarylauncher3.Launcher;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.revolutionarylauncher3.R;
import com.lw.revolutionarylauncher3.utils.LauncherGlobals;

import recycler.ClickAction;

import app.music.list.SongAdapter;

import app.theme.HexFormat;
import app.theme.QuoteRepository;
import app.preview.IconPreviewView;

public final class NoteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener
{
    // the card's title and text, set by the adapter that makes the card
    public TextView title;
    public TextView content;


    public NoteViewHolder(View v)
    {
        super(v);
    }

    @Override
    public final void onClick(View view)
    {
        // The NoteDialogConfig is reached here through SongAdapter.iconCache.cache, while
        // onLongClick reaches it through SongAdapter.clickAction.payload.
        IconCache repository = SongAdapter.iconCache;
        int i = getAdapterPosition();
        NoteItem item = QuoteRepository.notes.get(i);
        int id = item.id;
        String s = item.title;
        // The title and description EditTexts are found as child 0 of child 0 of their wrapper
        // layouts, so those layouts must keep that nesting.
        String content = item.content;
        ((NotesViewBase)QuoteRepository.notesPanel.view).getShowNotesBV().setVisibility(View.GONE);
        ((NotesViewBase)QuoteRepository.notesPanel.view).getAddNotesDialogBV().setVisibility(View.VISIBLE);
        ((EditText)((RelativeLayout)((NotesViewBase)QuoteRepository.notesPanel.view).getTitleEditTextBV().getChildAt(0)).getChildAt(0)).setText(s);
        ((EditText)((RelativeLayout)((NotesViewBase)QuoteRepository.notesPanel.view).getDescriptionEditTextBV().getChildAt(0)).getChildAt(0)).setText(content);
        QuoteRepository.editingNote = true;
        ((NoteDialogConfig)repository.cache).selectedIndex = id;
    }

    @Override
    public final boolean onLongClick(View view)
    {
        ClickAction action = SongAdapter.clickAction;
        int i = getAdapterPosition();
        int id = QuoteRepository.notes.get(i).id;
        NoteDialogConfig config = (NoteDialogConfig)action.payload;
        Context context = config.context;
        String s = config.text;
        Typeface typeface = config.typeface;
        int width = config.width;
        // Sizes derive from the configured width: for width 1080, i1 = 27 and the dialog is 810 by
        // 607 (810 * 3 / 4); the title bar is 594 by 121 at x 108, y 135.
        int i1 = width / 40;
        int dialogWidth = width * 3 / 4;
        int dialogHeight = dialogWidth * 3 / 4;
        RelativeLayout relativelayout = new RelativeLayout(context);
        relativelayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Full-screen translucent backdrop; tapping it hides the overlay, the same as the No
        // button.
        relativelayout.setBackgroundColor(Color.parseColor("#D9000000"));
        relativelayout.setOnClickListener(new ActionClickListener(0));
        IconPreviewView preview = new IconPreviewView(dialogWidth, dialogHeight, 2, context, s);
        RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
        preview.setLayoutParams(layoutparams);
        // A rule added after setLayoutParams still applies because the view holds this same params
        // object.
        layoutparams.addRule(RelativeLayout.CENTER_IN_PARENT);
        preview.setBackgroundColor(Color.TRANSPARENT);
        relativelayout.addView(preview);

        RelativeLayout titleLayout = new RelativeLayout(context);
        titleLayout.setLayoutParams(new RelativeLayout.LayoutParams(dialogWidth - i1 * 8, dialogHeight / 5));
        titleLayout.setBackgroundColor(0xff000000);
        titleLayout.setX(i1 * 4);
        int l = i1 * 5;
        titleLayout.setY(l);
        preview.addView(titleLayout);
        TextView titleText = new TextView(context);
        RelativeLayout.LayoutParams layoutparams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleText.setLayoutParams(layoutparams1);
        layoutparams1.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleText.setText(context.getResources().getString(R.string.delete_note));
        titleText.setTextColor(0xffffffff);
        TextUtils.TruncateAt truncateAt = TextUtils.TruncateAt.END;
        titleText.setEllipsize(truncateAt);
        titleText.setMaxLines(1);
        titleText.setGravity(Gravity.CENTER);
        HexFormat.styleText(titleText, 14, Launcher.instance.getTextColor(), LauncherGlobals.pageState.getFontColor(), typeface, 1);
        titleLayout.addView(titleText);

        RelativeLayout buttonsLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams buttonsParams = new RelativeLayout.LayoutParams(dialogWidth - i1 * 10, dialogHeight / 7);
        buttonsLayout.setLayoutParams(buttonsParams);
        buttonsParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        buttonsLayout.setBackgroundColor(Color.TRANSPARENT);
        // In the 1080 example the button row is 540 by 86 and sits at y 455 - 67 = 388, near the
        // bottom of the dialog.
        buttonsLayout.setY(dialogHeight * 3 / 4 - l / 2);
        preview.addView(buttonsLayout);

        // In the 1080 example each button is (810 - 351) / 2 = 229 wide; aligned left and right in
        // the 540-wide row, they leave an 82 gap.
        int buttonWidth = (dialogWidth - i1 * 13) / 2;
        RelativeLayout yesLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams yesParams = new RelativeLayout.LayoutParams(buttonWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        yesLayout.setLayoutParams(yesParams);
        yesParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        yesLayout.setBackgroundColor(0xff000000);
        buttonsLayout.addView(yesLayout);
        HexFormat.setRoundedBackground(yesLayout, "80" + Launcher.instance.getAccentColor(), Launcher.instance.getAccentColor(), 2, 10);
        TextView yesText = new TextView(context);
        RelativeLayout.LayoutParams yesTextParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        yesText.setLayoutParams(yesTextParams);
        yesTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        yesText.setText(context.getResources().getString(R.string.yes));
        yesText.setTextColor(0xffffffff);
        yesText.setEllipsize(truncateAt);
        yesText.setMaxLines(1);
        yesText.setGravity(Gravity.CENTER);
        HexFormat.styleText(yesText, 12, Launcher.instance.getTextColor(), LauncherGlobals.pageState.getFontColor(), typeface, 0);
        yesLayout.addView(yesText);
        // Yes deletes the note with this id (action 0) using the same config.
        yesLayout.setOnClickListener(new NoteActionListener(id, 0, config));

        RelativeLayout noLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams noParams = new RelativeLayout.LayoutParams(buttonWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        noLayout.setLayoutParams(noParams);
        noParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        noLayout.setBackgroundColor(0xff000000);
        buttonsLayout.addView(noLayout);
        HexFormat.setRoundedBackground(noLayout, "80" + Launcher.instance.getAccentColor(), Launcher.instance.getAccentColor(), 2, 10);
        TextView noText = new TextView(context);
        RelativeLayout.LayoutParams noTextParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        noText.setLayoutParams(noTextParams);
        noTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        noText.setText(context.getResources().getString(R.string.no));
        noText.setTextColor(0xffffffff);
        noText.setEllipsize(truncateAt);
        noText.setMaxLines(1);
        noText.setGravity(Gravity.CENTER);
        HexFormat.styleText(noText, 12, Launcher.instance.getTextColor(), LauncherGlobals.pageState.getFontColor(), typeface, 0);
        noLayout.addView(noText);
        // No only hides the overlay.
        noLayout.setOnClickListener(new ActionClickListener(1));
        // Returning true consumes the long press, so the tap handler does not also run.
        HexFormat.openPage(relativelayout, "NOTES");
        return true;
    }
}

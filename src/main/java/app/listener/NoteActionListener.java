/*
 * Click handler whose actionType selects an action on target, with itemId naming a note id or a
 * position in a colour or effect list. Action 0 deletes a note and refreshes the notes panel.
 * Action 1 saves an icon colour and marks the host as reloading. Action 2 and any unlisted value
 * apply a colour through ThemeApplyTask in two modes. Action 3 switches the preview pager's page
 * effect and starts a preview timer. target must be the type each case casts it to.
 */
package app.listener;

import android.database.Cursor;
import android.view.View;

import androidx.activity.DrawMath;
import androidx.activity.KindTask;

import com.lw.revolutionarylauncher3.R;
import com.lw.revolutionarylauncher3.database.AppDatabase;

import app.colorpicker.ColorPickerPage;
import app.colorpicker.ThemeApplyTask;
import app.launcher.effects.EffectAdapter;
import app.launcher.effects.PagerAnimationPage;
import app.launcher.effects.PreviewPager;
import app.launcher.effects.PreviewTimerTask;
import app.theme.AppContainer;
import app.theme.HexFormat;
import app.theme.QuoteRepository;
import launcher.ui.ClickHost;

import java.util.ArrayList;
import java.util.Timer;

public final class NoteActionListener
    implements View.OnClickListener
{
    public final int actionType;
    public final Object target;
    public final int itemId;


    /**
     * The first argument is the item id and the second the action type; NoteViewHolder passes (id,
     * 0, config) to request a deletion.
     */
    public NoteActionListener(int i, int j, Object obj)
    {
        actionType = j;
        target = obj;
        itemId = i;
    }


    @Override
    public final void onClick(View view)
    {
        String s = null;
        switch(actionType)
        {
        case 0:
        {
            // delete the note with the given id, then reload the list
            NoteDialogConfig notedialogconfig = (NoteDialogConfig)target;
            AppDatabase appconstants = notedialogconfig.dbHelper;
            String as[] = {"NOTES_SEQ"};
            Cursor cursor = appconstants.database.query(true, "TAB_NOTES", as, DrawMath.withNumber("NOTES_SEQ=", itemId), null, null, null, null, null);
            cursor.moveToFirst();
            // The loop leaves s holding the last row found; it stays null when no note has that
            // id, and then nothing is deleted.
            while (!cursor.isAfterLast())
            {
                s = cursor.getString(0);
                cursor.moveToNext();
            }
            if (s != null)
            {
                String s1 = DrawMath.withNumber("delete from TAB_NOTES where NOTES_SEQ =", itemId);
                appconstants.database.execSQL(s1);
            }
            cursor.close();
            // Reloading from the database lets the adapter notified below see the deletion;
            // hideOverlay is the same call the dialog's No button and backdrop make.
            notedialogconfig.dbHelper.loadNotes(QuoteRepository.notes);
            HexFormat.hideOverlay();
            // Once the last note is gone, the list view is hidden and the start button is shown
            // instead.
            if (QuoteRepository.notes.size() == 0)
            {
                ((NotesViewBase)QuoteRepository.notesPanel.view).getShowNotesBV().setVisibility(View.GONE);
                ((NotesViewBase)QuoteRepository.notesPanel.view).getAddNoteStartButtonBV().setVisibility(View.VISIBLE);
            }
            notedialogconfig.adapter.notifyDataSetChanged();
            return;
        }

        case 1:
        {
            ClickHost host = (ClickHost)target;
            String s1 = host.prefs.getIconFilter();
            ArrayList colors = host.colors;
            // The icon filter decides which preference gets the colour: white_appfilter stores a
            // white icon colour, and any other filter a line icon colour; itemId indexes
            // host.colors.
            if (s1.equals("white_appfilter"))
            {
                host.prefs.putString(R.string.pref_key__white_icon_color, (String)colors.get(itemId));
            } else
            {
                host.prefs.putString(R.string.pref_key__line_icon_color, (String)colors.get(itemId));
            }
            // loadingView and reloading are the same ClickHost fields that IconCache.reloadIcons
            // resets.
            host.loadingView.setVisibility(View.VISIBLE);
            host.reloading = true;
            // the reload empties the icon cache, so it cannot serve old colours
            AppContainer.getInstance().iconCache.reloadIcons();
            return;
        }

        case 2:
        {
            ColorPickerPage page = (ColorPickerPage)target;
            (new ThemeApplyTask(page, (String)page.colors.get(itemId), 0)).execute(new Void[0]);
            return;
        }

        case 3:
        {
            PagerAnimationPage page = (PagerAnimationPage)target;
            EffectAdapter adapter = page.adapter = new EffectAdapter();
            PagerAnimationPage.previewPager.setAdapter(adapter);
            page.currentEffect = itemId;
            page.changed = true;
            page.prefs.putInt(R.string.pref_key__pager_animation_number, itemId);
            PreviewPager pager = PagerAnimationPage.previewPager;
            if (pager != null)
            {
                pager.setAdapter(null);
                PagerAnimationPage.previewPager.setAdapter(page.adapter);
            }
            // Reads back the number just stored, so the 9 fallback applies only if nothing was
            // stored.
            PagerAnimationPage.previewPager.setTransformer(HexFormat.getPageTransformer(page.prefs.getInt(R.string.pref_key__pager_animation_number, 9)));
            page.highlightEffect(itemId);
            // The tick count is reset first; the preview timer then starts after 200 ms and fires
            // every 1000 ms.
            PagerAnimationPage.tickCount = 0;
            KindTask task = new KindTask(page, 20);
            Timer timer = new Timer();
            timer.schedule(new PreviewTimerTask(task, timer), 200L, 1000L);
            return;
        }

        default:
        {
            ColorPickerPage page = (ColorPickerPage)target;
            (new ThemeApplyTask(page, (String)page.colors.get(itemId), 1)).execute(new Void[0]);
            return;
        }
        }
    }
}

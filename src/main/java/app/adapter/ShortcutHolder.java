/*
 * Row holder for shortcut lists: a click saves the row's shortcut name under the preference for
 * the gesture named by the adapter, then asks the launcher to refresh its shortcuts.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.R;

import app.preview.GlyphView;
import androidx.recyclerview.widget.RecyclerView;

import app.theme.Preferences;

public final class ShortcutHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final ListAdapter adapter;

    public final TextView label;

    public ShortcutHolder(ListAdapter adapter, GlyphView container) {
        super(container);
        this.adapter = adapter;
        // The label is child 0 because onCreateViewHolder adds the TextView first.
        label = (TextView) container.getChildAt(0);
        container.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // Untranslated name written by onBindViewHolder; null if binding skipped this row.
        String selectedValue = (String) view.getTag(R.string.TAG_CLICK);
        final int swipeType = ((String) adapter.data).hashCode();
        // Each hash case still checks equals, so a key that only shares a hash saves nothing; an
        // unmatched key saves nothing but still refreshes shortcuts.
        switch (swipeType) {
            case 693737952:
                // SWIPE_UP
                if (((String) adapter.data).equals("SWIPE_UP")) {
                    ((Preferences) adapter.prefs).putString(R.string.pref_key__swipe_up_shortcut, selectedValue);
                }
                break;
            case 961736359:
                // SWIPE_DOWN
                if (((String) adapter.data).equals("SWIPE_DOWN")) {
                    ((Preferences) adapter.prefs).putString(R.string.pref_key__swipe_down_shortcut, selectedValue);
                }
                break;
            case 1265144341:
                // DOUBLE_TAP
                if (((String) adapter.data).equals("DOUBLE_TAP")) {
                    ((Preferences) adapter.prefs).putString(R.string.pref_key__double_tap_shortcut, selectedValue);
                }
                break;
        }
        Launcher.instance.refreshShortcuts();
    }
}

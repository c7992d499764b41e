/*
 * A tap reads the position tag on the row and takes the LanguageItem at that index in the
 * adapter's items. It hands the item's code to ListAdapter.applyLanguage along with the adapter's
 * context and preferences, then sets the language-changed flag.
 */
package app.language;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.revolutionarylauncher3.R;

import java.util.ArrayList;

import app.adapter.ListAdapter;
import app.preview.GlyphView;
import app.theme.Preferences;

/**
 * A row of the language list; a tap applies the row's language and marks the change, which the
 * language page completes when it closes.
 */
public final class LanguageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ListAdapter adapter;
    public final TextView label;

    public LanguageHolder(ListAdapter adapter, GlyphView row) {
        super(row);
        this.adapter = adapter;
        // The row's first child must be a TextView, or this cast throws when the holder is made.
        this.label = (TextView) row.getChildAt(0);
        row.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        Object position = view.getTag(R.string.TAG_POSITION);
        // A row without an Integer position tag ignores the tap.
        if (!(position instanceof Integer)) {
            return;
        }
        LanguageItem item = (LanguageItem) ((ArrayList) adapter.items).get((Integer) position);
        Preferences prefs = (Preferences) adapter.prefs;
        ListAdapter.applyLanguage(adapter, adapter.context, item.code, prefs);
        prefs.putBoolean(R.string.pref_key__is_language_changed, true);
    }
}

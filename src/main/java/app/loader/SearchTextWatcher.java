package app.loader;

import android.text.Editable;
import android.text.TextWatcher;

import app.model.AppEntry;
import app.theme.AppRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Filters the drawer while the search text changes: the apps whose label holds the text, ignoring
 * case; an empty text shows them all.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final SearchBoxHandler handler;
    public final int kind;

    public SearchTextWatcher(SearchBoxHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        AppsPage page = handler.page;
        // a closed search box clears its text on the way out; the list is then rebuilt by the page
        if (page.searchResults == null) {
            return;
        }
        // Trimmed and lowered in the default locale, the same as each label, so " MAP" matches
        // "Maps".
        String text = s.toString().trim().toLowerCase(Locale.getDefault());
        List<AppEntry> results = new ArrayList<>();
        for (AppEntry app : AppRepository.getInstance().apps) {
            // An app with a null label shows only when the text is empty.
            if (text.isEmpty() || (app.label != null && app.label.toLowerCase(Locale.getDefault()).contains(text))) {
                results.add(app);
            }
        }
        // Non-null results keep the search open for the next change.
        page.searchResults = results;
        page.appList.setApps(results);
    }
}

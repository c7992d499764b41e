/*
 * Each holder wraps one AppIconView of the hidden-apps grid and is that view's click listener. A
 * tap reads the position tag on the view, finds the AppEntry at that index in the adapter's data
 * list, flips its isSelected flag and asks the icon to redraw.
 */
package app.hidden;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.revolutionarylauncher3.R;

import java.util.List;

import app.adapter.ListAdapter;
import app.model.AppEntry;
import app.ui2.AppIconView;

/**
 * An app of the hidden-apps grid; a tap selects it to be hidden, or clears that.
 */
public final class IconHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ListAdapter adapter;
    public final AppIconView iconView;

    public IconHolder(ListAdapter adapter, AppIconView iconView) {
        super(iconView);
        this.adapter = adapter;
        this.iconView = iconView;
        iconView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        Object position = view.getTag(R.string.TAG_HIDEAPP_POSITION);
        List apps = (List) adapter.data;
        // A missing or non-Integer tag, or an index outside the list (such as 5 in a five-app
        // list), leaves every selection unchanged.
        if (!(position instanceof Integer) || (Integer) position < 0 || (Integer) position >= apps.size()) {
            return;
        }
        AppEntry app = (AppEntry) apps.get((Integer) position);
        app.isSelected = !app.isSelected;
        iconView.invalidate();
    }
}

/*
 * Binds a gesture row to a settings adapter: the row's first child is the icon, its second child
 * is the label, and a tap forwards the row's click tag to SettingsAdapter.handleClick.
 */
package app.colorpicker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lw.revolutionarylauncher3.R;

import app.list.ViewHolderBase;

import app.preview.GestureRowLayout;
import app.preview.SettingsAdapter;

public final class AppItemHolder extends ViewHolderBase implements View.OnClickListener {
    public final SettingsAdapter owner;

    public final ImageView icon;
    public final TextView label;

    public AppItemHolder(SettingsAdapter owner, GestureRowLayout itemView) {
        super(itemView);
        this.owner = owner;
        icon = (ImageView) itemView.getChildAt(0);
        label = (TextView) itemView.getChildAt(1);
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // The value stored under TAG_CLICK must be a String or null, or this cast throws.
        String tag = (String) view.getTag(R.string.TAG_CLICK);
        SettingsAdapter.handleClick(owner, tag);
    }
}

/*
 * Reads the row's icon and label children and forwards the tapped view's TAG_CLICK string, with
 * the owning adapter, to SettingsAdapter.handleClick.
 */
package app.colorpicker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lw.revolutionarylauncher3.R;

import app.list.ViewHolderBase;

import app.preview.GestureRowLayout;
import app.preview.SettingsAdapter;

public final class SectionItemHolder extends ViewHolderBase implements View.OnClickListener {
    public final SettingsAdapter owner;

    public final ImageView icon;
    public final TextView label;

    public SectionItemHolder(SettingsAdapter owner, GestureRowLayout itemView) {
        super(itemView);
        this.owner = owner;
        // The children must come in this order and be of these types, or the casts throw.
        icon = (ImageView) itemView.getChildAt(0);
        label = (TextView) itemView.getChildAt(1);
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        String clickString = (String) view.getTag(R.string.TAG_CLICK);
        SettingsAdapter.handleClick(owner, clickString);
    }
}

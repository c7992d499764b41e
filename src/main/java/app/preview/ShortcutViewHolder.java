/*
 * Binds a RecyclerView row whose first child is an icon and whose second child is a label. A click
 * reads the package name tagged under TAG_CLICK and passes it with the owning adapter to
 * SettingsAdapter.handleClick.
 */
package app.preview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lw.revolutionarylauncher3.R;

import androidx.recyclerview.widget.RecyclerView;

public final class ShortcutViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
	
	public final SettingsAdapter adapter;
	
	public final TextView label;
	public final ImageView icon;
	
	/**
	 * The casts depend on child order; other child types throw ClassCastException.
	 */
	public ShortcutViewHolder(SettingsAdapter adapter, GestureRowLayout view) {
		super(view);
		this.adapter = adapter;
		
		icon = (ImageView) view.getChildAt(0);
		label = (TextView) view.getChildAt(1);
		
		view.setOnClickListener(this);
	}
	
	@Override
	public final void onClick(View view) {
		String packageName = (String) view.getTag(R.string.TAG_CLICK);
		SettingsAdapter.handleClick(adapter, packageName);
	}
}

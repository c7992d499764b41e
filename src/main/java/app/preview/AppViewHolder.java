/*
 * Binds one RecyclerView row whose first child is an icon and whose second child is a LinearLayout
 * holding a title and a subtitle. A click on the row reads the package name stored on the row
 * under the TAG_CLICK key and passes it, with the owning adapter, to SettingsAdapter.handleClick.
 */
package app.preview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lw.revolutionarylauncher3.R;

import androidx.recyclerview.widget.RecyclerView;

public final class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
	
	public final SettingsAdapter adapter;
	
	public final TextView title;
	public final ImageView icon;
	public final TextView subtitle;
	
	/**
	 * The casts rely on the row's child order and types; a layout with other children or another
	 * order throws ClassCastException here.
	 */
	public AppViewHolder(SettingsAdapter adapter, GestureRowLayout view) {
		super(view);
		this.adapter = adapter;
		
		icon = (ImageView) view.getChildAt(0);
		title = (TextView) ((LinearLayout) view.getChildAt(1)).getChildAt(0);
		subtitle = (TextView) ((LinearLayout) view.getChildAt(1)).getChildAt(1);
		
		view.setOnClickListener(this);
	}
	
	@Override
	public final void onClick(View view) {
		// The tag must be a String or absent; an absent tag is passed on as null.
		String packageName = (String) view.getTag(R.string.TAG_CLICK);
		SettingsAdapter.handleClick(adapter, packageName);
	}
}

package app.preview;

import android.view.View;
import android.widget.TextView;

import list.ItemHolder;

/**
 * The title field is left null by the constructor and has to be set by whoever creates the holder.
 */
public final class TitleViewHolder extends ItemHolder {
	
	public TextView title;
	
	public TitleViewHolder(View view) {
		super(view);
	}
}

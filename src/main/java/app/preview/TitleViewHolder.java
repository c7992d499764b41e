/*
 * Wraps a row view for RecyclerView; title starts null because the constructor never assigns it.
 */
package app.preview;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
	
	public TextView title;
	
	public TitleViewHolder(View view) {
		super(view);
	}
}

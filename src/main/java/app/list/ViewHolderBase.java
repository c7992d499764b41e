package app.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The holder of one row of the settings lists.
 */
public class ViewHolderBase extends RecyclerView.ViewHolder {

    /**
     * This adds nothing to RecyclerView.ViewHolder. The row view is kept as itemView.
     */
    public ViewHolderBase(View itemView) {
        super(itemView);
    }
}

package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The holder of one item view of an AsyncResource list.
 */
public class AsyncViewHolder extends RecyclerView.ViewHolder {

    /**
     * itemView must not be null, as RecyclerView's holder refuses a null view.
     */
    public AsyncViewHolder(View itemView) {
        super(itemView);
    }
}

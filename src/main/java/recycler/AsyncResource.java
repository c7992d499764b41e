package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The adapter base of the lists whose items are AsyncViewHolders.
 */
public abstract class AsyncResource extends RecyclerView.Adapter<AsyncViewHolder> {
}

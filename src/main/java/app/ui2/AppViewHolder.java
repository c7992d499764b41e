/*
 * Holder that keeps a typed reference to its AppIconView.
 */
package app.ui2;

import android.view.View;

import recycler.AsyncViewHolder;

public final class AppViewHolder extends AsyncViewHolder {
    public AppIconView appView;

    public AppViewHolder(View v) {
        super(v);
    }
}

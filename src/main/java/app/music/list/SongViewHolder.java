/*
 * A song-list row that plays the song at its adapter position when tapped, using the launcher's
 * shared player. The constructor leaves all four view fields unset.
 */
package app.music.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.revolutionarylauncher3.Launcher;

import music.ListPlayer;

/**
 * A row of the song list; a tap plays its song.
 */
public final class SongViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public ImageView icon;
    public TextView title;
    public TextView artist;
    public TextView duration;

    public SongViewHolder(View view) {
        super(view);
    }

    @Override
    public void onClick(View v) {
        ListPlayer player = Launcher.instance.player;
        int position = getAdapterPosition();
        // NO_POSITION (-1) during a layout change and a player not yet built both drop the tap.
        if (player != null && position >= 0) {
            player.play(position);
        }
    }
}

package app.music.list;

import android.view.View;
import android.widget.TextView;

/**
 * The parts of the music player that show the playing song, and the layer holding the song list.
 */
public interface MusicViews {
    TextView getSongNameView();

    TextView getSingerNameView();

    TextView getSongStartTimeView();

    TextView getSongEndTimeView();

    /**
     * The layer that the song list and its empty label are added to. It must be a ViewGroup.
     */
    View getMusicSongListBackView();
}

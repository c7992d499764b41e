package music;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.KindTask;

import java.io.IOException;
import java.util.ArrayList;

import app.music.list.MusicViews;
import app.music.list.Song;
import app.theme.HexFormat;

/**
 * Plays the songs of the music panel's list, one at a time, going on to the next when one ends.
 * While a song plays, the start-time view shows its position, updated every second.
 */
public final class ListPlayer implements MediaPlayer.OnCompletionListener {
    /**
     * The views, the list and the context are kept for the player's whole life; only the song and
     * its index change.
     */
    public final Context context;
    // one player for every song, so whoever keeps it keeps the playing one
    public final MediaPlayer mediaPlayer = new MediaPlayer();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<Song> songs;
    public final MusicViews views;
    // the index of the song in the player, -1 before the first
    public int current = -1;
    // set once the player is stopped, until a song is prepared again
    private boolean stopped;

    // shows the position every second while it is posted
    private final Runnable ticker = new KindTask(this, 19);
    // the playing animation, set by the panel that shows it
    public ShuffleView shuffleView;

    public ListPlayer(Context context, ArrayList<Song> songs, MusicViews views) {
        this.context = context;
        this.songs = songs;
        this.views = views;
        mediaPlayer.setOnCompletionListener(this);
    }

    // plays the song at index of the list and shows its names and length
    public void play(int index) {
        Song song = songs.get(index);
        // The ticker is taken off before the reset, so no position is read from a player that
        // holds no song; it is posted again once the new song starts.
        handler.removeCallbacks(ticker);
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(context, song.uri);
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            // On a failed load, current and the views keep the last song, and the ticker stays
            // off.
            return;
        }
        current = index;
        stopped = false;
        mediaPlayer.start();
        // shuffleView must be set before the first play or toggle, or this line throws.
        shuffleView.start();
        views.getSongNameView().setText(song.title);
        views.getSingerNameView().setText(song.artist);
        views.getSongEndTimeView().setText(HexFormat.formatDuration(song.duration));
        handler.post(ticker);
    }

    // plays, or pauses the playing song; before the first song it starts the list
    public void togglePlay() {
        if (current < 0) {
            if (!songs.isEmpty()) {
                play(0);
            }
        } else if (mediaPlayer.isPlaying()) {
            pause();
        } else if (stopped) {
            // A stopped MediaPlayer must be prepared again before it can start, so the song is
            // loaded anew from its beginning.
            play(current);
        } else {
            mediaPlayer.start();
            shuffleView.start();
            handler.post(ticker);
        }
    }

    public void pause() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        shuffleView.stop();
        handler.removeCallbacks(ticker);
    }

    public void stop() {
        mediaPlayer.stop();
        stopped = true;
        shuffleView.stop();
        handler.removeCallbacks(ticker);
    }

    public void next() {
        if (!songs.isEmpty()) {
            // From the last song it wraps to 0, and with current at -1 it plays song 0.
            play((current + 1) % songs.size());
        }
    }

    public void previous() {
        if (!songs.isEmpty()) {
            // Adding the size keeps the index from going negative: with 3 songs, from 0 it goes to
            // (0 - 1 + 3) % 3 = 2.
            play((current - 1 + songs.size()) % songs.size());
        }
    }

    // the playing song's position
    public void update() {
        views.getSongStartTimeView().setText(HexFormat.formatDuration(mediaPlayer.getCurrentPosition()));
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        next();
    }
}

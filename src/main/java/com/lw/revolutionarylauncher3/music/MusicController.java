package com.lw.revolutionarylauncher3.music;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.utils.LauncherGlobals;

import java.util.List;

import app.music.list.MusicPanel;
import app.music.list.Song;

/*
 *  The Launcher's music player: its view, the songs on the device and the playing song. The music
 *  panel holds the songs, the song list and the player; mediaPlayer is the player's. The songs are
 *  loaded at once when storage may be read, else that permission is asked for (request code 23,
 *  whose grant Launcher.onRequestPermissionsResult answers by loading them).
 */
public class MusicController implements View.OnClickListener {
    public MediaPlayer mediaPlayer;
    public final List<Song> songs;
    private final MusicPlayerView playerView;
    private final MusicPanel musicPanel;
    private MusicCallback callback;
    private String themeColor;

    public MusicController(Context context, Activity activity, SharedPreferences preferences, String themeColor, int width, int height, int musicMode, Typeface typeface, String fontColor, int fontSize) {
        this.themeColor = themeColor;
        playerView = new MusicPlayerView(context);
        LauncherGlobals.pageState.setMusicPlayerView(playerView);
        musicPanel = new MusicPanel((Launcher) activity, playerView, themeColor, width, height, typeface, fontColor, fontSize);
        songs = musicPanel.songs;
        // The player's MediaPlayer as it is at construction.
        mediaPlayer = musicPanel.player.mediaPlayer;
        applyTextStyle(typeface, fontSize, fontColor);
        // All four controls share this listener; onClick tells them apart by identity.
        for (View control : new View[]{playerView.getSongListButton(), playerView.getPreviousButton(), playerView.getPlayButton(), playerView.getNextButton()}) {
            control.setOnClickListener(this);
        }
        // from API 33 audio is read with READ_MEDIA_AUDIO; the storage permission is never granted there
        String permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ActivityCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            new SongLoader(context, themeColor).execute();
        } else {
            // The songs stay empty until the grant, and refreshLabels shows nothing while they
            // are.
            ActivityCompat.requestPermissions(activity, new String[]{permission}, 23);
        }
    }

    // the player's controls
    @Override
    public void onClick(View control) {
        if (control == playerView.getSongListButton()) {
            musicPanel.showSongList();
        } else if (control == playerView.getPreviousButton()) {
            musicPanel.player.previous();
        } else if (control == playerView.getPlayButton()) {
            musicPanel.player.togglePlay();
        } else {
            // Only the four controls are registered, so the remaining one is next.
            musicPanel.player.next();
        }
    }

    public void setCallback(MusicCallback callback) {
        this.callback = callback;
    }

    // the playing animation's bars take the theme colour
    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
        // themeColor is hex without '#'; parseColor throws on anything that isn't a colour.
        musicPanel.player.shuffleView.paint.setColor(Color.parseColor("#" + themeColor));
        musicPanel.player.shuffleView.invalidate();
    }

    public void applyTextStyle(Typeface typeface, int fontSize, String fontColor) {
        for (TextView view : new TextView[]{playerView.getSongNameView(), playerView.getSingerNameView(), playerView.getSongStartTimeView(), playerView.getSongEndTimeView()}) {
            view.setTypeface(typeface);
            // setTextSize takes sp: a font size of 10 gives 14sp.
            view.setTextSize(1.4f * fontSize);
            view.setTextColor(Color.parseColor("#" + fontColor));
        }
    }

    public void pause() {
        musicPanel.player.pause();
    }

    // shows the playing song again, in the current language
    public void refreshLabels() {
        // The first song, the newest, is shown only while the name view is empty, so a song
        // already shown is kept.
        if (!songs.isEmpty() && playerView.getSongNameView().getText().length() == 0) {
            playerView.getSongNameView().setText(songs.get(0).title);
            playerView.getSingerNameView().setText(songs.get(0).artist);
        }
    }

    /* loads the music on the device, newest first */
    public class SongLoader extends AsyncTask<Void, Void, List<Song>> {
        private final Context context;

        public SongLoader(Context context, String themeColor) {
            this.context = context;
            // The loader sets the controller's theme colour as it is made.
            MusicController.this.themeColor = themeColor;
        }

        @Override
        protected List<Song> doInBackground(Void... voids) {
            // Runs off the main thread, since reading the device's music can be slow.
            return MusicPanel.loadSongs(context);
        }

        @Override
        protected void onPostExecute(List<Song> loaded) {
            // Runs on the main thread, where the views may be changed.
            musicPanel.setSongs(loaded);
            refreshLabels();
        }
    }
}

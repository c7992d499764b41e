package com.lw.revolutionarylauncher3.music;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.widget.TextView;

import com.lw.revolutionarylauncher3.utils.LauncherGlobals;

import java.util.ArrayList;
import java.util.List;

import app.music.list.Song;

/*
 *  The Launcher's music player: its view, the songs on the device and the playing song.
 */
public class MusicController {
    public MediaPlayer mediaPlayer;
    public final List<Song> songs = new ArrayList<>();
    private final MusicPlayerView playerView;
    private MusicCallback callback;
    private String themeColor;

    public MusicController(Context context, Activity activity, SharedPreferences preferences, String themeColor, int width, int height, int musicMode, Typeface typeface, String fontColor, int fontSize) {
        this.themeColor = themeColor;
        playerView = new MusicPlayerView(context);
        LauncherGlobals.pageState.setMusicPlayerView(playerView);
        applyTextStyle(typeface, fontSize, fontColor);
    }

    public void setCallback(MusicCallback callback) {
        this.callback = callback;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    public void applyTextStyle(Typeface typeface, int fontSize, String fontColor) {
        for (TextView view : new TextView[]{playerView.getSongNameView(), playerView.getSingerNameView(), playerView.getSongStartTimeView(), playerView.getSongEndTimeView()}) {
            view.setTypeface(typeface);
            view.setTextSize(1.4f * fontSize);
            view.setTextColor(Color.parseColor("#" + fontColor));
        }
    }

    public void pause() {
        if ((mediaPlayer != null) && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    // shows the playing song again, in the current language
    public void refreshLabels() {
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
            MusicController.this.themeColor = themeColor;
        }

        @Override
        protected List<Song> doInBackground(Void... voids) {
            List<Song> found = new ArrayList<>();
            String[] columns = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DATE_ADDED};
            Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns, MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.DATE_ADDED + " DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    Song song = new Song();
                    song.uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
                    song.title = cursor.getString(1);
                    song.artist = cursor.getString(2);
                    song.duration = cursor.getInt(3);
                    song.dateAdded = cursor.getLong(4);
                    found.add(song);
                }
                cursor.close();
            }
            return found;
        }

        @Override
        protected void onPostExecute(List<Song> loaded) {
            songs.clear();
            songs.addAll(loaded);
            refreshLabels();
        }
    }
}

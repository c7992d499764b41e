package com.lw.revolutionarylauncher3.music;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.music.list.MusicViews;

/*
 *  The music player: song and singer names, start and end times, and the song list layer.
 */
public class MusicPlayerView extends LinearLayout implements MusicViews {
    private final TextView songNameView;
    private final TextView singerNameView;
    private final TextView songStartTimeView;
    private final TextView songEndTimeView;
    private final RelativeLayout musicSongListBackView;

    public MusicPlayerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        songNameView = new TextView(context);
        singerNameView = new TextView(context);
        songStartTimeView = new TextView(context);
        songEndTimeView = new TextView(context);
        musicSongListBackView = new RelativeLayout(context);
        musicSongListBackView.setVisibility(View.GONE);
        addView(songNameView);
        addView(singerNameView);
        addView(songStartTimeView);
        addView(songEndTimeView);
        addView(musicSongListBackView);
    }

    public TextView getSongNameView() {
        return songNameView;
    }

    public TextView getSingerNameView() {
        return singerNameView;
    }

    public TextView getSongStartTimeView() {
        return songStartTimeView;
    }

    public TextView getSongEndTimeView() {
        return songEndTimeView;
    }

    public View getMusicSongListBackView() {
        return musicSongListBackView;
    }
}

/*
 * Lays out the music player in code as a vertical column: song name, singer, start time and end
 * time, then a row of four equal-width controls, then the song-list layer, which starts hidden.
 * The getters expose each view so MusicController can style the texts, attach click listeners to
 * the controls, and show songs.
 */
package com.lw.revolutionarylauncher3.music;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.revolutionarylauncher3.R;

import app.music.list.MusicViews;

/*
 *  The music player: song and singer names, start and end times, its controls (open the song
 *  list, previous, play or pause, next) and the song list layer.
 */
public class MusicPlayerView extends LinearLayout implements MusicViews {
    private final TextView songNameView;
    private final TextView singerNameView;
    private final TextView songStartTimeView;
    private final TextView songEndTimeView;
    private final TextView songListButton;
    private final TextView previousButton;
    private final TextView playButton;
    private final TextView nextButton;
    /**
     * The song-list layer starts GONE, so it takes no space until something shows it.
     */
    private final RelativeLayout musicSongListBackView;

    public MusicPlayerView(Context context) {
        super(context);
        // the player fills its page
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOrientation(VERTICAL);
        songNameView = new TextView(context);
        singerNameView = new TextView(context);
        songStartTimeView = new TextView(context);
        songEndTimeView = new TextView(context);
        musicSongListBackView = new RelativeLayout(context);
        musicSongListBackView.setVisibility(View.GONE);
        // The order of addView calls sets the top-to-bottom order of the column.
        addView(songNameView);
        addView(singerNameView);
        addView(songStartTimeView);
        addView(songEndTimeView);
        LinearLayout controls = new LinearLayout(context);
        songListButton = addControl(controls, R.string.allsongs);
        previousButton = addControl(controls, R.string.previous);
        playButton = addControl(controls, R.string.play_pause);
        nextButton = addControl(controls, R.string.next);
        addView(controls);
        // Added last, so when shown the song-list layer appears below the controls.
        addView(musicSongListBackView);
    }

    // a control: a plain placeholder with its word
    private static TextView addControl(LinearLayout controls, int word) {
        // Each control is created with the row's context, so the static helper needs no context of
        // its own.
        TextView control = new TextView(controls.getContext());
        control.setText(word);
        control.setTextColor(Color.WHITE);
        control.setBackgroundColor(Color.DKGRAY);
        control.setGravity(Gravity.CENTER);
        // Padding and margins here are raw pixels, not density-scaled values.
        control.setPadding(8, 16, 8, 16);
        // Zero width with weight 1 shares the row equally; with four controls, each gets a quarter
        // of the width less its 4-pixel margins.
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        params.setMargins(4, 4, 4, 4);
        controls.addView(control, params);
        return control;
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

    public TextView getSongListButton() {
        return songListButton;
    }

    public TextView getPreviousButton() {
        return previousButton;
    }

    public TextView getPlayButton() {
        return playButton;
    }

    public TextView getNextButton() {
        return nextButton;
    }

    public View getMusicSongListBackView() {
        return musicSongListBackView;
    }
}

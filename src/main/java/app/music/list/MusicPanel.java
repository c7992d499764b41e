/*
 * Builds the music panel from a MusicViews object that must also be a ViewGroup. The song
 * RecyclerView and an empty-list label go into the list layer, and a ListPlayer gets the panel's
 * song list and a shuffle view. The panel and player are then published through PanelRegistry and
 * the Launcher fields, which is how song rows reach the player. loadSongs queries MediaStore for
 * the songs; setSongs swaps them into the shared list, updates the empty label and refreshes the
 * adapter.
 */
package app.music.list;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.Gravity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.R;

import java.util.ArrayList;
import java.util.List;

import app.theme.HexFormat;
import app.theme.PanelRegistry;
import music.ListPlayer;
import music.ShuffleView;

/**
 * The music panel: the songs on the device, the player's views, the song list layer and the player.
 * SongList fills the list with the song rows; a row's tap plays its song. The list layer starts
 * hidden (back hides it again); showSongList opens it.
 */
public final class MusicPanel {
    public final Context context;
    public final String colorHex;
    public final int width;
    public final int height;
    public final Typeface typeface;
    public final String fontColor;
    public final int fontSize;
    public final MusicViews views;
    public final ArrayList<Song> songs = new ArrayList<>();
    public final RecyclerView songList;
    // said in the list layer while there is no song
    public final TextView emptyLabel;
    public final ListPlayer player;

    public MusicPanel(Launcher launcher, MusicViews views, String colorHex, int width, int height, Typeface typeface, String fontColor, int fontSize) {
        context = launcher;
        this.views = views;
        this.colorHex = colorHex;
        this.width = width;
        this.height = height;
        this.typeface = typeface;
        this.fontColor = fontColor;
        this.fontSize = fontSize;

        // The list layer must be a ViewGroup, because the list and the label are added into it.
        ViewGroup listLayer = (ViewGroup) views.getMusicSongListBackView();
        songList = new RecyclerView(launcher);
        songList.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        songList.setLayoutManager(new LinearLayoutManager(launcher));
        listLayer.addView(songList);
        // This must come after songList is created, because SongList sets its adapter on songList
        // and binds it to the songs list.
        new SongList(this);
        emptyLabel = new TextView(launcher);
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        emptyLabel.setLayoutParams(labelParams);
        emptyLabel.setGravity(Gravity.CENTER);
        emptyLabel.setText(launcher.getResources().getString(R.string.no_song_in_the_list));
        HexFormat.styleText(emptyLabel, 14, fontSize, fontColor, typeface, 0);
        listLayer.addView(emptyLabel);
        Launcher.widgetRegistry.register(emptyLabel);

        // The player gets the same songs field that setSongs later fills in place; that field is
        // final and is never reassigned.
        player = new ListPlayer(launcher, songs, views);
        player.shuffleView = new ShuffleView(launcher, Color.parseColor("#" + colorHex));
        ((ViewGroup) views).addView(player.shuffleView, new ViewGroup.LayoutParams(width / 6, height / 20));
        PanelRegistry.instance.musicView = views;
        // SongViewHolder reads Launcher.instance.player, so row taps do nothing until this
        // assignment has run.
        launcher.musicPanel = this;
        launcher.player = player;
    }

    // the loaded songs replace the list's
    public void setSongs(List<Song> loaded) {
        songs.clear();
        songs.addAll(loaded);
        // The label shows only when the loaded list is empty; otherwise it is GONE and takes no
        // space.
        emptyLabel.setVisibility(songs.isEmpty() ? View.VISIBLE : View.GONE);
        // The adapter is set in the constructor by SongList, so this check only guards the case
        // where none is set.
        if (songList.getAdapter() != null) {
            songList.getAdapter().notifyDataSetChanged();
        }
    }

    // opens the song list layer
    public void showSongList() {
        views.getMusicSongListBackView().setVisibility(View.VISIBLE);
    }

    /* the music on the device, newest first; it reads storage, so it is run off the UI thread */
    public static List<Song> loadSongs(Context context) {
        List<Song> found = new ArrayList<>();
        String[] columns = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DATE_ADDED};
        // Only rows flagged IS_MUSIC are returned, and DATE_ADDED DESC puts the newest first.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns, MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.DATE_ADDED + " DESC");
        // A null cursor, meaning the query failed, yields an empty list instead of an exception.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Song song = new Song();
                // The column indexes follow the order of the columns array: 0 is _ID, 1 TITLE, 2
                // ARTIST, 3 DURATION, 4 DATE_ADDED.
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
}

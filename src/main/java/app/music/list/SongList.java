package app.music.list;

/**
 * Fills the music panel's song list with the song rows (SongAdapter mode 0).
 */
public final class SongList {
    public final SongAdapter adapter;

    public SongList(MusicPanel panel) {
        // The adapter shares the panel's songs list, so after setSongs it only needs a refresh.
        adapter = new SongAdapter(panel.context, panel.songs, panel.width, panel.colorHex, panel.fontColor, panel.fontSize, panel.typeface, 0);
        panel.songList.setAdapter(adapter);
    }
}

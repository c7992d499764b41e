/*
 * Drives the notes, quote and music pages of a started launcher under Robolectric by clicking
 * their buttons, then checks both the views and what was persisted. Each Start.accepted() builds a
 * fresh launcher, so a second call inside a test shows what survives a restart. notesPage turns
 * the pager to page 0 and takes the notes view from PanelRegistry, and writeNote pairs a UI save
 * with storedNotes, a direct database read. Main-looper time only moves through idle, so posted
 * saves, list refreshes and player ticks run there. The music test installs a fake media-store
 * provider and a synchronous AsyncTask executor before the launcher starts, since songs are loaded
 * at start or on the permission grant.
 */
package com.lw.revolutionarylauncher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.revolutionarylauncher3.database.AppDatabase;
import com.lw.revolutionarylauncher3.music.MusicPlayerView;
import com.lw.revolutionarylauncher3.utils.LauncherGlobals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;

import app.listener.NoteItem;
import app.listener.NotesView;
import app.music.list.Song;
import app.quote.ui.QuoteView;
import app.theme.PanelRegistry;

/** The notes, quotes and music pages, used from the start through their buttons. */
@RunWith(RobolectricTestRunner.class)
public class UtilityPagesTest {
    /**
     * Advances the paused main looper by the given milliseconds and runs every task due in that
     * window; without it posted saves, list refreshes and player progress updates would never
     * happen.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Page 0 of the pager holds the notes page; passing false skips the scroll animation, and the
     * short idle lets the page attach before PanelRegistry's notesView is read.
     */
    private static NotesView notesPage() {
        LauncherGlobals.pageState.getPager().setCurrentItem(0, false);
        idle(10);
        return (NotesView) PanelRegistry.instance.notesView;
    }

    /**
     * Each input section wraps its EditText two levels deep: the section's first child is a
     * RelativeLayout whose first child is the field.
     */
    private static EditText field(RelativeLayout section) {
        return (EditText) ((RelativeLayout) section.getChildAt(0)).getChildAt(0);
    }

    /**
     * Opens the add dialog through whatever view is given (the start button, the heading button or
     * an existing card), asserts the dialog is shown, fills both fields and saves; the idle lets
     * the save finish before callers read the database.
     */
    private static void writeNote(NotesView notes, View openButton, String title, String text) {
        openButton.performClick();
        assertEquals(View.VISIBLE, notes.getAddNotesDialogBV().getVisibility());
        field(notes.getTitleEditTextBV()).setText(title);
        field(notes.getDescriptionEditTextBV()).setText(text);
        notes.getSaveNoteButtonBV().performClick();
        idle(10);
    }

    /**
     * Reads through a new AppDatabase opened and closed on each call, so assertions see what was
     * persisted rather than what the list shows.
     */
    private static ArrayList<NoteItem> storedNotes() {
        AppDatabase database = new AppDatabase(RuntimeEnvironment.getApplication());
        database.open();
        ArrayList<NoteItem> notes = new ArrayList<>();
        database.loadNotes(notes);
        database.close();
        return notes;
    }

    /**
     * The notes list is the second child of the show-notes container.
     */
    private static RecyclerView notesList(NotesView notes) {
        return (RecyclerView) notes.getShowNotesBV().getChildAt(1);
    }

    /**
     * position indexes the list's laid-out child views, not adapter positions; a card's title is
     * its first child.
     */
    private static String cardTitle(RecyclerView list, int position) {
        return ((TextView) ((ViewGroup) list.getChildAt(position)).getChildAt(0)).getText().toString();
    }

    @Test
    public void aNoteAddedFromTheStartButtonIsStoredListedAndKeptOverARestart() {
        Start.accepted();
        NotesView notes = notesPage();
        // A note with an empty title and text is not stored, and the start button stays since
        // there is still nothing to list.
        writeNote(notes, notes.getAddNoteStartButtonBV(), "", "");
        assertTrue(storedNotes().isEmpty());
        assertEquals(View.VISIBLE, notes.getAddNoteStartButtonBV().getVisibility());

        // The first real note hides the start button, shows the list and puts its title on card 0.
        writeNote(notes, notes.getAddNoteStartButtonBV(), "Shopping", "Bread and tea");
        assertEquals("Bread and tea", storedNotes().get(0).content);
        assertEquals(View.GONE, notes.getAddNoteStartButtonBV().getVisibility());
        assertEquals(View.VISIBLE, notes.getShowNotesBV().getVisibility());
        assertEquals("Shopping", cardTitle(notesList(notes), 0));

        // A new launcher on the same database must bring the note back from storage: exactly one
        // card with the same title.
        Start.accepted();
        notes = notesPage();
        assertEquals(View.VISIBLE, notes.getShowNotesBV().getVisibility());
        assertEquals(1, notesList(notes).getChildCount());
        assertEquals("Shopping", cardTitle(notesList(notes), 0));
    }

    // taps the delete dialog's button that holds the word
    private static void answer(String word) {
        ((View) Start.withText(LauncherGlobals.dialogLayout, word).getParent()).performClick();
    }

    @Test
    public void aCardIsEditedAndDeletedOnlyAfterYes() {
        Start.accepted();
        NotesView notes = notesPage();
        // The second note goes in through the heading button, which is the way to add once the
        // list is showing.
        writeNote(notes, notes.getAddNoteStartButtonBV(), "Call", "at noon");
        writeNote(notes, notes.getAddNoteHeadingButtonBV(), "Walk", "");
        RecyclerView list = notesList(notes);
        // Clicking a card opens the same dialog for editing; saving replaces note 0 in place
        // instead of adding a third, as its stored title and content show.
        writeNote(notes, list.getChildAt(0), "Call Sam", "at two");
        assertEquals("Call Sam", storedNotes().get(0).title);
        assertEquals("at two", storedNotes().get(0).content);
        assertEquals("Call Sam", cardTitle(list, 0));

        // A long click asks for confirmation first; No hides the dialog and both notes stay
        // stored.
        list.getChildAt(1).performLongClick();
        answer("No");
        assertEquals(View.GONE, LauncherGlobals.dialogLayout.getVisibility());
        assertEquals(2, storedNotes().size());
        list.getChildAt(1).performLongClick();
        // Yes deletes the note, and after the idle the list is down to one child.
        answer("Yes");
        idle(10);
        assertEquals(1, storedNotes().size());
        assertEquals(1, list.getChildCount());
        // Deleting the last note empties the list, so the start button comes back.
        list.getChildAt(0).performLongClick();
        answer("Yes");
        assertTrue(storedNotes().isEmpty());
        assertEquals(View.VISIBLE, notes.getAddNoteStartButtonBV().getVisibility());
    }

    @Test
    public void quotesFromTheShippedFileStepWrapCopyAndShare() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ArrayList<String[]> shipped = new ArrayList<>();
        // The expected quotes come from the shipped quotes.txt asset itself, one per line, split
        // on tabs with the quote text in column 0, so the test follows whatever the file holds.
        BufferedReader reader = new BufferedReader(new InputStreamReader(app.getAssets().open("quotes.txt")));
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            shipped.add(line.split("\t"));
        }
        Launcher launcher = Start.accepted().get();
        QuoteView quotes = (QuoteView) PanelRegistry.instance.quoteView;
        TextView text = (TextView) ((ViewGroup) quotes.getQuoteDataBV().getChildAt(0)).getChildAt(0);
        TextView author = (TextView) ((ViewGroup) quotes.getAuthorNameBV().getChildAt(0)).getChildAt(0);
        assertEquals(shipped.get(0)[0], text.getText().toString());
        // The author view shows the fixed default author text.
        assertEquals("Revolutionary Launcher", author.getText().toString());

        // Previous from the first quote wraps to the last; two Nexts then wrap back to the first
        // and step on to the second.
        quotes.getPreviousButtonBV().performClick();
        assertEquals(shipped.get(shipped.size() - 1)[0], text.getText().toString());
        quotes.getNextButtonBV().performClick();
        quotes.getNextButtonBV().performClick();
        assertEquals(shipped.get(1)[0], text.getText().toString());
        quotes.getCopyButtonBV().performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shipped.get(1)[0], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Share starts a chooser whose wrapped intent carries the quote, " - " and the author as
        // its text.
        quotes.getShareButtonBV().performClick();
        Intent chooser = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(shipped.get(1)[0] + " - Revolutionary Launcher", send.getStringExtra(Intent.EXTRA_TEXT));

        // the position is kept, and the reset puts the shipped quotes back
        launcher.requestReset();
        // After requestReset a new launcher still shows the second quote, so the position outlives
        // the reset.
        Start.accepted();
        quotes = (QuoteView) PanelRegistry.instance.quoteView;
        text = (TextView) ((ViewGroup) quotes.getQuoteDataBV().getChildAt(0)).getChildAt(0);
        assertEquals(shipped.get(1)[0], text.getText().toString());
    }

    /** The device's music, as the media store would answer; newest first, as the player asks. */
    public static class Songs extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Answers every query with the same three rows, whatever the uri, selection or order;
         * MatrixCursor fills values by position, so the caller's projection must name five columns
         * in the order id, title, artist, duration, then the last value, or addRow throws for a
         * length mismatch.
         */
        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[]{3, "Rain", "Ada", 180_000, 300});
            cursor.addRow(new Object[]{2, "Harbour", "Ben", 200_000, 200});
            cursor.addRow(new Object[]{1, "Dawn", "Cy", 240_000, 100});
            return cursor;
        }

        /**
         * Only query returns data; the remaining provider methods answer null or 0.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void musicListsTheMediaStoreSongsAndPlaysThem() {
        // Registers Songs under MediaStore's authority so the launcher's media queries reach it;
        // this and the two lines after must run before the launcher starts.
        Robolectric.setupContentProvider(Songs.class, MediaStore.AUTHORITY);
        // Every media source reports a 600,000 ms duration with no preparation delay, so playback
        // can start at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        // AsyncTask work runs inline on the calling thread, so song loading is done before the
        // next assertion.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Launcher launcher = Start.accepted().get();
        // Page 3 of the pager holds the music player.
        LauncherGlobals.pageState.getPager().setCurrentItem(3, false);
        MusicPlayerView player = LauncherGlobals.pageState.getMusicPlayerView();
        player.getSongListButton().performClick();
        idle(10);
        RecyclerView list = (RecyclerView) ((ViewGroup) player.getMusicSongListBackView()).getChildAt(0);
        assertEquals(View.VISIBLE, player.getMusicSongListBackView().getVisibility());
        assertEquals(0, list.getChildCount());
        // audio may not be read yet: the permission of this API level is asked for, and its grant loads the songs
        String[] asked = {Manifest.permission.READ_MEDIA_AUDIO};
        assertEquals(23, shadowOf(launcher).getLastRequestedPermission().requestCode);
        assertEquals(asked[0], shadowOf(launcher).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // The grant is reported back with the same request code 23 the launcher asked with; the
        // idle then lets the reload fill the list.
        launcher.onRequestPermissionsResult(23, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        idle(10);
        assertEquals(3, list.getChildCount());
        assertTrue(Start.withText(list.getChildAt(1), "Harbour") != null);

        // Tapping the second row plays Harbour; its end time comes from that row's 200_000 ms, not
        // the player's 600,000: 200 seconds is 3:20.
        list.getChildAt(1).performClick();
        assertEquals("Harbour", player.getSongNameView().getText().toString());
        assertEquals("Ben", player.getSingerNameView().getText().toString());
        assertEquals("3:20", player.getSongEndTimeView().getText().toString());
        // After 2.1 seconds of looper time the start time reads 0:02, whole seconds only.
        idle(2_100);
        assertEquals("0:02", player.getSongStartTimeView().getText().toString());
        // The play button pauses here, so three more seconds leave both the player stopped and the
        // clock at 0:02; the next tap resumes and the clock moves.
        player.getPlayButton().performClick();
        idle(3_000);
        assertFalse(launcher.player.mediaPlayer.isPlaying());
        assertEquals("0:02", player.getSongStartTimeView().getText().toString());
        player.getPlayButton().performClick();
        idle(1_000);
        assertTrue(launcher.player.mediaPlayer.isPlaying());
        assertNotEquals("0:02", player.getSongStartTimeView().getText().toString());
        // Next from Harbour goes to Dawn, the third row; two Previous step back through Harbour to
        // Rain.
        player.getNextButton().performClick();
        assertEquals("Dawn", player.getSongNameView().getText().toString());
        player.getPreviousButton().performClick();
        player.getPreviousButton().performClick();
        assertEquals("Rain", player.getSongNameView().getText().toString());

        // Back closes the song list before anything else.
        launcher.onBackPressed();
        assertEquals(View.GONE, player.getMusicSongListBackView().getVisibility());
        // the playing animation's bars take a new theme colour
        Start.prefs().edit().putString("THEME_COLOR", "FF8800").commit();
        // applyColors re-reads THEME_COLOR, stored as six hex digits without a leading #.
        launcher.applyColors();
        assertEquals(Color.parseColor("#FF8800"), launcher.player.shuffleView.paint.getColor());

        // with the permission granted already, the songs are loaded at once
        launcher = Start.accepted().get();
        // With audio already granted no request is made, yet all three songs are in musicPanel.
        assertNull(shadowOf(launcher).getLastRequestedPermission());
        assertEquals(3, launcher.musicPanel.songs.size());
        // a song passes whole through a Bundle, its uri too
        Bundle bundle = new Bundle();
        // Writing the Bundle to a Parcel and reading it back forces real serialization, which an
        // in-memory Bundle would skip by keeping the same object; Song's class loader lets
        // readBundle resolve the class.
        bundle.putSerializable("song", launcher.musicPanel.songs.get(1));
        Parcel parcel = Parcel.obtain();
        bundle.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle back = parcel.readBundle(Song.class.getClassLoader());
        assertEquals(launcher.musicPanel.songs.get(1).uri, ((Song) back.getSerializable("song")).uri);
    }
}

/*
 * Keeps the Launcher's favourites, quotes, shortcuts and notes in a SQLite database reached
 * through the nested SQLiteOpenHelper, and passes recent-app calls to the preference-backed
 * recent-apps record. open() must run before any table method, because it is the only place that
 * sets database. On the first open, Helper.onCreate builds the four tables and fills the quotes
 * table from the app's asset file. Readers copy each cursor row into plain objects and close the
 * cursor before returning.
 */
package com.lw.revolutionarylauncher3.database;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.material.timepicker.RecentAppsAndPatterns;
import com.lw.revolutionarylauncher3.R;
import com.lw.revolutionarylauncher3.utils.AppShortcut;
import com.lw.revolutionarylauncher3.utils.LauncherUtils;

import app.listener.NoteItem;
import app.model.AppEntry;
import app.theme.AppRepository;
import app.theme.Preferences;
import app.quote.ui.Quote;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/*
 *  The Launcher's database: favourites, quotes, shortcuts and notes; and its recent apps.
 */
public class AppDatabase {
    /**
     * The helper checks the file name and version on every open; with version 1 and an empty
     * onUpgrade, table layouts never change after creation.
     */
    private static final String DATABASE_NAME = "launcher.db";
    private static final int DATABASE_VERSION = 1;
    public static final String TABLE_FAVORITES = "favorites";
    public static final String TABLE_QUOTES = "quotes";
    public static final String TABLE_SHORTCUTS = "shortcuts";
    /**
     * The notes table uses its own column names (NOTES_SEQ, NOTES_TITLE, NOTES_CONTENT), which
     * loadNotes and updateNote must match.
     */
    public static final String TABLE_NOTES = "TAB_NOTES";

    private final Context context;
    private final Preferences preferences;
    private final Helper helper;
    // public for the notes page, whose delete runs its own SQL on it
    public SQLiteDatabase database;

    public AppDatabase(Context context) {
        this.context = context;
        preferences = LauncherUtils.getPreferences(context);
        // The helper is given the application context rather than the context passed in, which is
        // kept separately for package and asset lookups.
        helper = new Helper(context.getApplicationContext());
    }

    public void open() {
        // The first call creates the file and runs Helper.onCreate; until this runs, database is
        // null and every table method would fail.
        database = helper.getWritableDatabase();
    }

    public void close() {
        // Closing the helper also closes the database that open() obtained from it.
        helper.close();
    }

    // recent app keys ("activity##package"), most recently used first; the recent apps are the
    // one record the newer screens keep (RecentAppsAndPatterns, AppRepository), not a table of
    // this database
    public List<String> getRecentApps() {
        List<String> keys = new ArrayList<>();
        // The order is whatever loadRecentApps returns; each entry is reduced to its key.
        for (AppEntry app : RecentAppsAndPatterns.loadRecentApps(preferences)) {
            keys.add(app.getKey());
        }
        return keys;
    }

    // adds an app to the recent apps, or moves it to the top when already there
    public void addRecentApp(String packageName, String activityName) {
        String label = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            // If the activity is not installed, the label stays null and the app is still recorded
            // under its package and activity names.
            label = packageManager.getActivityInfo(new ComponentName(packageName, activityName), 0).loadLabel(packageManager).toString();
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        AppRepository.addRecentApp(label, packageName, activityName);
    }

    public void addShortcut(AppShortcut shortcut) {
        ContentValues values = new ContentValues();
        values.put("app_name", shortcut.getAppName());
        values.put("package_name", shortcut.getPackageName());
        values.put("activity_name", shortcut.getActivityName());
        // SQLite has no boolean type, so pinned is stored as 1 or 0.
        values.put("pinned", shortcut.isPinned() ? 1 : 0);
        database.insert(TABLE_SHORTCUTS, null, values);
    }

    // the shortcuts kept for the home screen (Launcher result 1002), oldest first, as home icon apps
    public List<AppEntry> getShortcuts() {
        List<AppEntry> apps = new ArrayList<>();
        // Ordering by the autoincrement _id gives insertion order; the pinned column is stored but
        // not read here.
        Cursor cursor = database.query(TABLE_SHORTCUTS, new String[]{"app_name", "package_name", "activity_name"}, null, null, null, null, "_id");
        while (cursor.moveToNext()) {
            // Columns are read by position in the projection: 0 app name, 1 package, 2 activity.
            apps.add(new AppEntry(null, cursor.getString(0), cursor.getString(1), cursor.getString(2), "ICON", null, null));
        }
        cursor.close();
        return apps;
    }

    public void clearRecentApps() {
        // Recent apps live in preferences, so clearing them means storing null under their key,
        // not deleting rows.
        preferences.putString(R.string.pref_key__recent_apps, null);
    }

    public void clearFavorites() {
        // A null where clause deletes every row.
        database.delete(TABLE_FAVORITES, null, null);
    }

    public void clearQuotes() {
        database.delete(TABLE_QUOTES, null, null);
    }

    // puts the quotes the app ships back into the table
    public void addShippedQuotes() {
        // Delegates to the static form so Helper.onCreate can reuse it before this instance's
        // database field is set.
        addShippedQuotes(context, database);
    }

    // the shipped quotes (assets/quotes.txt: a quote, a tab and its author on each line)
    private static void addShippedQuotes(Context context, SQLiteDatabase db) {
        // Try-with-resources closes the asset stream on success and on error; the file is decoded
        // as UTF-8.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("quotes.txt"), StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                // A line "Be kind\tAnon" splits into ["Be kind", "Anon"]; anything after a second
                // tab is not stored.
                String[] parts = line.split("\t");
                // Values are bound as arguments, so apostrophes or quotes in the text need no
                // escaping.
                db.execSQL("INSERT INTO " + TABLE_QUOTES + " (quote, author) VALUES (?, ?)", new Object[]{parts[0], parts[1]});
            }
        } catch (IOException e) {
            // An IOException is only logged; rows inserted before it stay in the table.
            e.printStackTrace();
        }
    }

    // fills the list with the saved quotes, in table order
    public void loadQuotes(ArrayList<Quote> quotes) {
        // The list is cleared first, so repeated loads replace the contents rather than appending.
        quotes.clear();
        Cursor cursor = database.query(TABLE_QUOTES, new String[]{"quote", "author"}, null, null, null, null, "_id");
        while (cursor.moveToNext()) {
            Quote quote = new Quote();
            quote.text = cursor.getString(0);
            quote.author = cursor.getString(1);
            quotes.add(quote);
        }
        cursor.close();
    }

    // fills the list with the saved notes, oldest first
    public void loadNotes(ArrayList<NoteItem> notes) {
        notes.clear();
        Cursor cursor = database.query(TABLE_NOTES, new String[]{"NOTES_SEQ", "NOTES_TITLE", "NOTES_CONTENT"}, null, null, null, null, "NOTES_SEQ");
        while (cursor.moveToNext()) {
            NoteItem note = new NoteItem();
            // The id is NOTES_SEQ, the value updateNote later uses to find this note.
            note.id = cursor.getInt(0);
            note.title = cursor.getString(1);
            note.content = cursor.getString(2);
            notes.add(note);
        }
        cursor.close();
    }

    public void addNote(String title, String content) {
        // NOTES_SEQ is left out, so the autoincrement key assigns it.
        database.execSQL("INSERT INTO " + TABLE_NOTES + " (NOTES_TITLE, NOTES_CONTENT) VALUES (?, ?)", new Object[]{title, content});
    }

    public void updateNote(int id, String title, String content) {
        // Only the row whose NOTES_SEQ equals id changes; an unknown id updates nothing.
        database.execSQL("UPDATE " + TABLE_NOTES + " SET NOTES_TITLE = ?, NOTES_CONTENT = ? WHERE NOTES_SEQ = ?", new Object[]{title, content, id});
    }

    /**
     * Creates the schema on first open and seeds the quotes.
     */
    private static class Helper extends SQLiteOpenHelper {
        private final Context context;

        Helper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The composite primary key allows one row per package and activity pair; inserting
            // the same pair again violates the constraint.
            db.execSQL("CREATE TABLE " + TABLE_FAVORITES + " (package_name TEXT NOT NULL, activity_name TEXT NOT NULL, PRIMARY KEY (package_name, activity_name))");
            db.execSQL("CREATE TABLE " + TABLE_QUOTES + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, quote TEXT, author TEXT)");
            db.execSQL("CREATE TABLE " + TABLE_SHORTCUTS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, app_name TEXT, package_name TEXT, activity_name TEXT, pinned INTEGER NOT NULL DEFAULT 0)");
            db.execSQL("CREATE TABLE " + TABLE_NOTES + " (NOTES_SEQ INTEGER PRIMARY KEY AUTOINCREMENT, NOTES_TITLE TEXT, NOTES_CONTENT TEXT)");
            // Uses the db handed to onCreate, since the outer database field is not yet assigned
            // at this point.
            addShippedQuotes(context, db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}

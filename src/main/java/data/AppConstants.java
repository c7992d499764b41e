package data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lw.revolutionarylauncher3.Launcher;

import java.util.ArrayList;

/**
 * The newer screens' database, kept open while the app runs. It is made the first time a screen
 * reaches instance, by then the Launcher has started.
 */
public final class AppConstants extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "apps.db";
    private static final int DATABASE_VERSION = 1;

    /**
     * Built from the application context, so the open database does not keep the Launcher activity
     * alive.
     */
    public static AppConstants instance = new AppConstants(Launcher.instance.getApplicationContext());

    public final SQLiteDatabase database;

    public AppConstants(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // Opening here runs onCreate on a first install, so the tables exist before any query. The
        // same connection then stays open.
        database = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // apps that ask for the passcode before they open
        db.execSQL("CREATE TABLE TAB_LOCKED_APPS (COL_HIDDEN_APP_NAME TEXT, COL_ALL_APPS_PACKG TEXT NOT NULL, COL_ALL_APPS_ACTIVITY TEXT NOT NULL)");
        // apps left out of the app lists
        db.execSQL("CREATE TABLE TAB_HIDDEN_APPS (COL_HIDDEN_APP_NAME TEXT, COL_HIDDEN_APPS_PACKG TEXT NOT NULL, COL_HIDDEN_APPS_ACTIVITY TEXT NOT NULL)");
        // the apps of each home folder, in their order (TaggedHolder, FolderListDialog)
        db.execSQL("CREATE TABLE TAB_APP_FOLDER (FOLDER_ID TEXT NOT NULL, SEQ_NO INTEGER, APP_NAME TEXT, PACKAGE_NAME TEXT NOT NULL, COL_ACTIVITY_NAME TEXT NOT NULL)");
    }

    /**
     * Nothing runs on an upgrade; the version 1 tables are kept as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The locked apps' keys ("activity##package"), in table order.
     */
    public ArrayList<String> getLockedApps() {
        ArrayList<String> keys = new ArrayList<>();
        Cursor cursor = database.query("TAB_LOCKED_APPS", new String[]{"COL_ALL_APPS_ACTIVITY", "COL_ALL_APPS_PACKG"}, null, null, null, null, null);
        while (cursor.moveToNext()) {
            // The activity comes first and the package second, joined by "##". An empty table
            // gives an empty list.
            keys.add(cursor.getString(0) + "##" + cursor.getString(1));
        }
        // Closed once read, so each call leaves no open cursor behind.
        cursor.close();
        return keys;
    }

    /**
     * The hidden apps' keys ("activity##package"), in table order.
     */
    public ArrayList<String> getHiddenApps() {
        ArrayList<String> keys = new ArrayList<>();
        Cursor cursor = database.query("TAB_HIDDEN_APPS", new String[]{"COL_HIDDEN_APPS_ACTIVITY", "COL_HIDDEN_APPS_PACKG"}, null, null, null, null, null);
        while (cursor.moveToNext()) {
            keys.add(cursor.getString(0) + "##" + cursor.getString(1));
        }
        cursor.close();
        return keys;
    }
}

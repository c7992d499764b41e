package app.ui;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import app.dialog.FolderListDialog;
import app.model.AppEntry;
import app.theme.HexFormat;
import app.theme.Toggleable;
import app.ui.pattern.PolarMath;
import app.ui2.AppIconView;

import data.AppConstants;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * Saves an edited home folder when its editor closes: primary holds the folder's apps, secondary
 * the folder's icon. (The library internals that were merged into this class are left out of
 * the build.)
 */
public final class TaggedHolder implements Toggleable {
    public Object primary;
    public Object secondary;

    // Selects the role this holder plays; each constructor sets it.
    public int kind;

    /**
     * Saves the folder's apps when the editor closes, and puts its keyboard away; the answer is
     * always false.
     */
    @Override
    public final boolean isChecked() {
        saveFolderApps();
        HexFormat.dismissOverlay();
        return false;
    }

    /**
     * Saves the folder's apps as a side effect; the answer is always true.
     */
    @Override
    public final boolean isEnabled() {
        saveFolderApps();
        return true;
    }

    /**
     * Writes every app in primary into the folder, replacing its rows. Every entry first takes the
     * view's folder id.
     */
    public final void saveFolderApps() {
        // the editor closes; the folder takes its place, or the home screen when it was emptied
        HexFormat.hideOverlay();
        ArrayList list = new ArrayList<>();
        for (AppEntry entry : (Collection<AppEntry>) ((Map) primary).values()) {
            entry.folderId = ((AppIconView) this.secondary).getFolderId();
            list.add(entry);
        }
        // An empty folder is closed instead of being saved as empty.
        if (list.size() > 0) {
            AppIconView folderView = (AppIconView) this.secondary;
            AppConstants store = AppConstants.instance;
            String folderId = folderView.getFolderId();
            SQLiteDatabase database = store.database;
            // All old rows are deleted before insert; the two statements are not in a transaction,
            // so a failed insert leaves the folder empty.
            database.execSQL("delete from TAB_APP_FOLDER where FOLDER_ID  = ?", new Object[]{folderId});
            StringBuilder builder = new StringBuilder();
            StringBuilder values = new StringBuilder();
            for (int index = 0; index < list.size(); index++) {
                // Values are escaped and quoted because the insert is built as one literal
                // statement rather than bound arguments.
                String folder = DatabaseUtils.sqlEscapeString(((AppEntry) list.get(index)).folderId);
                String appName = DatabaseUtils.sqlEscapeString(((AppEntry) list.get(index)).label);
                String packageName = DatabaseUtils.sqlEscapeString(((AppEntry) list.get(index)).packageName);
                String activityName = DatabaseUtils.sqlEscapeString(((AppEntry) list.get(index)).activityName);
                values.append("(");
                values.append(folder);
                values.append(",");
                // SEQ_NO is the position in map iteration order, starting at 0.
                values.append(index);
                values.append(",");
                values.append(appName);
                values.append(",");
                PolarMath.appendAll(values, packageName, ",", activityName, ")");
                if (index == list.size() - 1) {
                    values.append(";");
                } else {
                    values.append(",\n");
                }
            }
            // One multi-row insert, for example (f,0,...),\n(f,1,...);.
            database.execSQL(builder.append("INSERT INTO TAB_APP_FOLDER(FOLDER_ID,SEQ_NO,APP_NAME,PACKAGE_NAME,COL_ACTIVITY_NAME) VALUES ")
                    .append(values).toString());
            AppEntry configuredApp = folderView.getConfiguredApp();
            // A copy replaces the configured app so its child list holds the new order; the extra
            // argument stays null.
            AppEntry updated = new AppEntry(configuredApp.id, configuredApp.label, configuredApp.packageName,
                    configuredApp.activityName, configuredApp.type, configuredApp.folderId, null);
            updated.children = list;
            folderView.setConfiguredApp(updated);
            HexFormat.showDialog(new FolderListDialog().createView(folderView), "DIALOG_FOLDER_LIST");
        } else {
            FolderListDialog.deleteFolder((AppIconView) this.secondary);
        }
    }

    public TaggedHolder(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }
}

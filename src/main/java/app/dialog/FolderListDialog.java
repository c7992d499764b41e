package app.dialog;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.revolutionarylauncher3.Launcher;

import app.menu.ShortcutMenu;
import app.model.AppEntry;
import app.preview.IconPreviewView;
import app.theme.LauncherUtils;
import app.ui2.AppIconView;
import app.ui2.AppsAdapter;

import data.AppConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * The dialog a tap on a home folder opens: the folder's name and its apps, four to a row; a tap
 * on an app starts it, a tap on the backdrop closes the dialog.
 */
public final class FolderListDialog {

    public View createView(AppIconView folderView) {
        Launcher launcher = Launcher.instance;
        List apps = folderView.getFolderList() == null ? new ArrayList() : new ArrayList(folderView.getFolderList());
        // e.g. on a 1080 px screen: card 900 wide, cells 225, padding 27
        int padding = launcher.screenWidth / 40;
        int width = launcher.screenWidth - (launcher.screenWidth / 6);
        int titleHeight = width / 7;
        // the drawer's cell height for a quarter of the width (AppsAdapter mode 0)
        int cellSize = width / 4;
        int inner = cellSize - cellSize * 45 / 100;
        int cellHeight = inner * 18 / 100 + inner + inner * 65 / 100;
        int rows = (apps.size() + 3) / 4;
        int height = padding * 2 + titleHeight + rows * cellHeight;

        RelativeLayout layout = new RelativeLayout(launcher);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.setBackgroundColor(Color.parseColor("#D9000000"));
        layout.setOnClickListener(new DialogButtonListener(0));

        IconPreviewView card = new IconPreviewView(width, height, 2, launcher, launcher.getThemeColorHex());
        RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(width, height);
        cardParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        card.setLayoutParams(cardParams);
        // the card takes its own taps, so they do not reach the backdrop
        card.setClickable(true);
        card.setBackgroundColor(Color.TRANSPARENT);
        layout.addView(card);

        LinearLayout column = new LinearLayout(launcher);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setLayoutParams(new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        column.setPadding(0, padding, 0, padding);
        card.addView(column);

        TextView title = new TextView(launcher);
        title.setLayoutParams(new LinearLayout.LayoutParams(width, titleHeight));
        title.setGravity(Gravity.CENTER);
        title.setText(folderView.getAppName());
        LauncherUtils.styleText(title, 16, launcher.getTextColor(), "FFFFFF", launcher.getTypeface(), 0);
        column.addView(title);

        RecyclerView grid = new RecyclerView(launcher);
        grid.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        grid.setLayoutManager(new GridLayoutManager(launcher, 4));
        grid.setAdapter(new AppsAdapter(width, 0, apps));
        column.addView(grid);
        return layout;
    }

    /**
     * Removes the folder's apps from the database and turns the icon back into an app icon: its
     * first app, or the app it was made from.
     */
    public static void deleteFolder(AppIconView folderView) {
        AppEntry folder = folderView.getConfiguredApp();
        if (folder == null) {
            return;
        }
        AppConstants.instance.database.execSQL("delete from TAB_APP_FOLDER where FOLDER_ID  = ?", new Object[]{folder.folderId});
        AppEntry app = folder;
        if (folder.children != null && !folder.children.isEmpty()) {
            app = (AppEntry) folder.children.get(0);
        }
        folderView.setConfiguredApp(new AppEntry(folder.id, app.label, app.packageName, app.activityName, "ICON", null, null));
        ShortcutMenu.closeDialog();
    }

    /**
     * The apps of a folder, in their saved order.
     */
    public static List<AppEntry> loadFolderApps(String folderId) {
        List<AppEntry> apps = new ArrayList<>();
        android.database.Cursor cursor = AppConstants.instance.database.rawQuery(
                "select APP_NAME, PACKAGE_NAME, COL_ACTIVITY_NAME from TAB_APP_FOLDER where FOLDER_ID = ? order by SEQ_NO",
                new String[]{folderId});
        while (cursor.moveToNext()) {
            AppEntry app = new AppEntry(null, cursor.getString(0), cursor.getString(1), cursor.getString(2), "ICON", folderId, null);
            apps.add(app);
        }
        cursor.close();
        return apps;
    }
}

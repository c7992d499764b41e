package app.dialog;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.R;

import app.listener.MenuItemListener;
import app.menu.ShortcutMenu;
import app.model.AppEntry;
import app.preview.IconPreviewView;
import app.theme.AppRepository;
import app.theme.HexFormat;
import app.theme.LauncherUtils;
import app.ui.TaggedHolder;
import app.ui2.AppIconView;
import app.ui2.AppsAdapter;
import app.util.DismissListener;

import data.AppConstants;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The dialog a tap on a home folder opens: the folder's name, its apps, four to a row, and the
 * entry of its editor; a tap on an app starts it, a tap on the backdrop closes the dialog.
 */
public final class FolderListDialog {

    public View createView(AppIconView folderView) {
        Launcher launcher = Launcher.instance;
        // A copy, so a folder with no list still gets an empty grid, and later changes to the
        // folder's list do not reach the adapter.
        List apps = folderView.getFolderList() == null ? new ArrayList() : new ArrayList(folderView.getFolderList());
        // e.g. on a 1080 px screen: card 900 wide, cells 225, padding 27
        int padding = launcher.screenWidth / 40;
        int width = launcher.screenWidth - (launcher.screenWidth / 6);
        int titleHeight = width / 7;
        // the drawer's cell height for a quarter of the width (AppsAdapter mode 0)
        int cellSize = width / 4;
        // The card's height is computed from this, not measured. e.g. cells 225: inner 124, cell
        // height 22 + 124 + 80 = 226.
        int inner = cellSize - cellSize * 45 / 100;
        int cellHeight = inner * 18 / 100 + inner + inner * 65 / 100;
        // Rounds up: 5 apps need 2 rows, 0 apps none.
        int rows = (apps.size() + 3) / 4;
        // Two title heights: one for the title and one for the editor entry below the grid. e.g. 5
        // apps at 1080: 54 + 256 + 452 = 762.
        int height = padding * 2 + titleHeight * 2 + rows * cellHeight;

        RelativeLayout layout = new RelativeLayout(launcher);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.setBackgroundColor(Color.parseColor("#D9000000"));
        // Kind 0, so a tap on the backdrop closes the dialog.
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

        // the folder editor's entry, under the apps
        View edit = ShortcutMenu.createMenuItem(launcher, padding, width, width - width / 5, titleHeight,
                R.drawable.ic_create_folder, launcher.getString(R.string.edit_folder));
        edit.setOnClickListener(new MenuItemListener(folderView, 1));
        column.addView(edit);
        return layout;
    }

    /**
     * The folder editor, a page over the home screen: a back arrow and the folder's name over the
     * installed apps, those of the folder marked (isSelected). A tap marks an app or clears it in
     * the map of the folder's apps, in their order, that the page's TaggedHolder holds; the page's
     * back (the arrow or the back key) saves the map as the folder.
     */
    public static View createEditor(AppIconView folderView) {
        Launcher launcher = Launcher.instance;
        // Insertion order keeps the folder's order, and the keys keep each app in the map only
        // once.
        final Map<String, AppEntry> chosen = new LinkedHashMap<>();
        for (Object app : folderView.getFolderList()) {
            chosen.put(((AppEntry) app).getKey(), (AppEntry) app);
        }
        TaggedHolder editor = new TaggedHolder(0, chosen, folderView);
        launcher.activePage = editor;
        LauncherUtils.setSystemBarColors("D9000000", "D9000000");
        int padding = launcher.screenWidth / 40;
        int rowHeight = launcher.screenWidth / 7;

        LinearLayout page = new LinearLayout(launcher);
        page.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundColor(Color.parseColor("#D9000000"));
        // The top padding is the status bar's height, so the back arrow sits below the status bar.
        page.setPadding(padding, HexFormat.getStatusBarHeight(), padding, 0);

        LinearLayout bar = new LinearLayout(launcher);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        page.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        ImageView back = new ImageView(launcher);
        back.setPadding(padding, padding, padding, padding);
        back.setImageResource(R.drawable.ic_back);
        back.setOnClickListener(new DismissListener(editor, 18));
        bar.addView(back, new LinearLayout.LayoutParams(rowHeight, rowHeight));
        TextView title = new TextView(launcher);
        title.setText(folderView.getAppName());
        LauncherUtils.styleText(title, 18, launcher.getTextColor(), "FFFFFF", launcher.getTypeface(), 1);
        bar.addView(title);

        ScrollView scroll = new ScrollView(launcher);
        // Height 0 with weight 1: the list takes all the height left under the bar.
        page.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
        LinearLayout column = new LinearLayout(launcher);
        column.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(column);
        for (final AppEntry app : AppRepository.queryApps(launcher)) {
            // The mark is matched by key, not by object.
            app.isSelected = chosen.containsKey(app.getKey());
            // the row's box is the mark; the app's icon stands before its name
            CheckBox row = new CheckBox(launcher);
            row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
            row.setText(app.label);
            row.setChecked(app.isSelected);
            row.setButtonTintList(ColorStateList.valueOf(Color.WHITE));
            LauncherUtils.styleText(row, 14, launcher.getTextColor(), "FFFFFF", launcher.getTypeface(), 0);
            row.setCompoundDrawablePadding(padding);
            if (app.icon != null) {
                // A new drawable from the constant state, so the setBounds below does not resize
                // the shared app.icon. Without a constant state, the icon itself is resized.
                Drawable rowIcon = app.icon.getConstantState() == null ? app.icon : app.icon.getConstantState().newDrawable();
                // e.g. 1080 px: rows 154, padding 27, so a 100 px icon.
                rowIcon.setBounds(0, 0, rowHeight - padding * 2, rowHeight - padding * 2);
                row.setCompoundDrawables(rowIcon, null, null, null);
            }
            row.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean checked) {
                    app.isSelected = checked;
                    if (checked) {
                        // An app that was cleared and is marked again goes to the end of the map's
                        // order. A put of a key already in the map keeps its place.
                        chosen.put(app.getKey(), app);
                    } else {
                        chosen.remove(app.getKey());
                    }
                }
            });
            column.addView(row);
        }
        return page;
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
        // The folder's rows are deleted before the icon is reset, so the new app icon has no
        // folder rows left in the database.
        AppConstants.instance.database.execSQL("delete from TAB_APP_FOLDER where FOLDER_ID  = ?", new Object[]{folder.folderId});
        AppEntry app = folder;
        if (folder.children != null && !folder.children.isEmpty()) {
            app = (AppEntry) folder.children.get(0);
        }
        // Keeps folder.id, so the same entry becomes an "ICON" with the chosen app's label,
        // package and activity.
        folderView.setConfiguredApp(new AppEntry(folder.id, app.label, app.packageName, app.activityName, "ICON", null, null));
        ShortcutMenu.closeDialog();
    }

    /**
     * The apps of a folder, in their saved order.
     */
    public static List<AppEntry> loadFolderApps(String folderId) {
        List<AppEntry> apps = new ArrayList<>();
        // SEQ_NO gives the saved order. A folder with no rows gives an empty list.
        android.database.Cursor cursor = AppConstants.instance.database.rawQuery(
                "select APP_NAME, PACKAGE_NAME, COL_ACTIVITY_NAME from TAB_APP_FOLDER where FOLDER_ID = ? order by SEQ_NO",
                new String[]{folderId});
        while (cursor.moveToNext()) {
            // Entries read here have no id of their own; they carry the folder's id.
            AppEntry app = new AppEntry(null, cursor.getString(0), cursor.getString(1), cursor.getString(2), "ICON", folderId, null);
            apps.add(app);
        }
        cursor.close();
        return apps;
    }
}

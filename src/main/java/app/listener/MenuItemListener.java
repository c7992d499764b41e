package app.listener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lw.revolutionarylauncher3.Launcher;

import app.dialog.DialogButtonListener;
import app.dialog.FolderListDialog;
import app.menu.ShortcutMenu;
import app.model.AppEntry;
import app.theme.AppRepository;
import app.theme.HexFormat;
import app.theme.LauncherUtils;
import app.ui2.AppIconView;

import widgets.AppOptionClickListener;

import java.util.Collections;

/**
 * The items of a home app icon's menu: 0 change app (opens the list of apps to choose from), 1
 * create folder (also the edit entry of an open folder), 2 app info; 3 is an app of that list,
 * chosen for the icon.
 */
public final class MenuItemListener implements View.OnClickListener {
    public final AppIconView icon;
    public final int kind;
    /**
     * Non-null only for kind 3, built by the AppEntry constructor.
     */
    public final AppEntry choice;

    public MenuItemListener(AppIconView icon, int kind) {
        this.icon = icon;
        this.kind = kind;
        this.choice = null;
    }

    public MenuItemListener(AppIconView icon, AppEntry choice) {
        this.icon = icon;
        // Always kind 3. Any kind outside 0 to 2 takes the default branch, which reads choice
        // without a null check.
        this.kind = 3;
        this.choice = choice;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // The icon menu is closed before the chooser is shown.
                ShortcutMenu.closeDialog();
                HexFormat.showDialog(createAppChooser(icon), "CHANGE_APP_DIALOG");
                return;
            case 1: {
                // The icon becomes a folder holding its app (a folder keeps its apps) and the
                // folder editor opens; closing it saves the folder and shows it.
                AppEntry app = icon.getConfiguredApp();
                ShortcutMenu.closeDialog();
                // the folder takes the home icon's id, so the home page finds it again at start
                String folderId = app.id;
                // This case reads the configured app without a null check, so the icon must
                // already have one. With no children, the folder starts as an immutable one-item
                // list of this app.
                icon.setConfiguredApp(new AppEntry(app.id, app.label, app.packageName, app.activityName, "FOLDER", folderId,
                        app.children == null ? Collections.singletonList(app) : app.children));
                HexFormat.openPage(FolderListDialog.createEditor(icon), "FOLDER_EDITOR");
                return;
            }
            case 2: {
                ShortcutMenu.closeDialog();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + icon.getPkgName()));
                // The details screen is started in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // A device without an app-details screen only logs the failure. The menu is
                // already closed by then.
                try {
                    Launcher.instance.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                AppEntry app = icon.getConfiguredApp();
                // An icon without a configured app takes the choice with null id and folderId.
                String id = app == null ? null : app.id;
                String folderId = app == null ? null : app.folderId;
                icon.setConfiguredApp(new AppEntry(id, choice.label, choice.packageName, choice.activityName, "ICON", folderId, null));
                // Without an id the choice is shown on the icon but not saved.
                if (id != null) {
                    ShortcutMenu.saveIconApp(id, choice);
                }
                ShortcutMenu.closeDialog();
            }
        }
    }

    /**
     * The installed apps, one row each with its icon and name, over a dim backdrop that closes the
     * list. The app tapped is chosen for owner: a home icon (AppIconView) or the widget named by a
     * String (its change-app dialog).
     */
    public static View createAppChooser(Object owner) {
        Launcher launcher = Launcher.instance;
        // At a 1080 px screen width, padding is 27, the list is 900 wide and each row is 128 high.
        int padding = launcher.screenWidth / 40;
        int width = launcher.screenWidth - (launcher.screenWidth / 6);
        int rowHeight = width / 7;

        RelativeLayout layout = new RelativeLayout(launcher);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.setBackgroundColor(Color.parseColor("#D9000000"));
        // Taps on the dim backdrop go to this listener. Rows take their own taps first.
        layout.setOnClickListener(new DialogButtonListener(0));
        // The system bars get the same colour as the backdrop, so the two match.
        LauncherUtils.setSystemBarColors("D9000000", "D9000000");

        ScrollView scroll = new ScrollView(launcher);
        // The list is 70 percent of the screen height and centred. Longer lists scroll.
        RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams(width, launcher.screenHeight * 70 / 100);
        scrollParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        scroll.setLayoutParams(scrollParams);
        layout.addView(scroll);

        LinearLayout column = new LinearLayout(launcher);
        column.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(column);

        AppRepository repository = AppRepository.getInstance();
        repository.loadIfEmpty(launcher);
        for (AppEntry app : repository.apps) {
            TextView row = new TextView(launcher);
            row.setLayoutParams(new LinearLayout.LayoutParams(width, rowHeight));
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setText(app.label);
            LauncherUtils.styleText(row, 14, launcher.getTextColor(), "FFFFFF", launcher.getTypeface(), 0);
            row.setPadding(padding, 0, padding, 0);
            row.setCompoundDrawablePadding(padding);
            if (app.icon != null) {
                // A fresh drawable from the constant state keeps setBounds from resizing an icon
                // used elsewhere. Without a constant state the shared one is resized.
                Drawable rowIcon = app.icon.getConstantState() == null ? app.icon : app.icon.getConstantState().newDrawable();
                rowIcon.setBounds(0, 0, rowHeight - padding, rowHeight - padding);
                row.setCompoundDrawables(rowIcon, null, null, null);
            }
            // Any owner other than an AppIconView must be a String, or the cast throws
            // ClassCastException.
            if (owner instanceof AppIconView) {
                row.setOnClickListener(new MenuItemListener((AppIconView) owner, app));
            } else {
                row.setOnClickListener(new AppOptionClickListener((String) owner, app));
            }
            column.addView(row);
        }
        return layout;
    }
}

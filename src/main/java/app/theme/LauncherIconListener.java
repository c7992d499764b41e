/*
 * Handles taps and long presses on launcher icon views. A tap on a folder icon tints the system
 * bars, hides the home view when a popup is recorded, and shows the folder list dialog built from
 * the icon; a tap on an app icon copies the icon's name, package and activity into an AppInfo and
 * launches it. A long press on an app icon shows a centered card holding a snapshot of the icon,
 * its label and three menu rows. A long press on a folder shows a card with the delete_folder text
 * and no and yes buttons. Both long-press cards first register a new ShortcutMenu as the
 * launcher's dialog handler.
 */
package app.theme;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dialog.DialogButtonListener;
import app.dialog.FolderListDialog;
import app.listener.MenuItemListener;
import app.loader.ConfirmListener;
import app.menu.ShortcutMenu;
import app.model.AppInfo;
import app.preview.IconPreviewView;
import app.ui2.AppIconView;
import app.util.DismissListener;
import app.widget.ButtonRow;

import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.R;

public final class LauncherIconListener
        implements View.OnLongClickListener, View.OnClickListener {

    /**
     * Launcher captured when the listener is created; onClick uses it for the window, while
     * onLongClick reads Launcher.instance again into a local of the same name.
     */
    public final Launcher launcher = Launcher.instance;

    @Override
    public final void onClick(View view) {

        // While the shared lock flag is set, taps are ignored entirely.
        if (ActionClickListener.locked) {
            return;
        }
        if (view == null) {
            return;
        }

        // Precondition: this listener is only attached to AppIconView instances, since the cast
        // throws ClassCastException for any other view.
        final AppIconView icon = (AppIconView) view;

        /* ================= FOLDER ================= */
        if (icon.getIconType() != null && icon.getIconType().equals("FOLDER")) {

            // A folder icon without a folder list has nothing to show, so the tap is dropped.
            if (icon.getFolderList() == null) {
                return;
            }

            Window window = launcher.getWindow();
            // Drawing system bar backgrounds must be enabled for the navigation and status bar
            // colors set next to take effect.
            window.addFlags(
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            );
            window.setNavigationBarColor(
                    Color.parseColor("#33000000")
            );
            window.setStatusBarColor(
                    Color.parseColor("#33000000")
            );

            /* hide the home view while the folder list is shown */
            if (ActionClickListener.currentPopup != null) {
                // The home view can be null, so it is checked separately before hiding.
                if (Launcher.instance.homeView != null) {
                    Launcher.instance.homeView.setVisibility(View.INVISIBLE);
                }
            }

            // The folder list view is built from the tapped icon and handed to the shared dialog
            // helper under the DIALOG_FOLDER_LIST tag.
            LauncherUtils.showDialog(
                    new FolderListDialog().createView(icon),
                    "DIALOG_FOLDER_LIST"
            );
        }

        /* ================= APP ================= */
        else {

            // Without a package name there is nothing to launch, so the tap is dropped.
            if (icon.getPkgName() == null) {
                return;
            }

            AppInfo appInfo = new AppInfo();
            appInfo.appName = icon.getAppName();
            appInfo.packageName = icon.getPkgName();
            appInfo.activityName = icon.getActivityName();
            // The hidden flag is set explicitly rather than left to the AppInfo default.
            appInfo.hidden = false;

            LauncherUtils.launchApp(
                    appInfo,
                    Launcher.instance.homeView
            );
        }
    }

    @Override
    public final boolean onLongClick(View view) {

        // Returning true even when the press is ignored marks the long click as consumed, so
        // Android does not also deliver a plain click for it.
        if (ActionClickListener.locked) {
            return true;
        }

        // Long presses are accepted only when the launcher's transition progress is exactly 0 or
        // 1; any value in between, such as 0.4, is swallowed.
        float progress = Launcher.instance.transitionProgress;
        if (progress != 0.0F && progress != 1.0F) {
            return true;
        }

        final Launcher launcher = Launcher.instance;
        final AppIconView icon = (AppIconView) view;

        /* ================= APP DIALOG ================= */
        if (icon.getAppName() != null
                && icon.getPkgName() != null
                && icon.getIconType() != null
                && icon.getIconType().equals("ICON")) {

            // App branch: requires a name, a package and the ICON type. The ShortcutMenu built
            // with argument 0 is stored as the launcher's dialog handler before the card is shown.
            ShortcutMenu bindDialog = new ShortcutMenu(0);
            Launcher.instance.dialogHandler = bindDialog;

            LauncherUtils.setSystemBarColors(
                    "D9000000",
                    "D9000000"
            );

            // Sizes derive from screen width; for a 1080 px screen, padding is 27, width is 1080 -
            // 180 = 900, height is 990, sw is 128 and sh is 720.
            int padding = Launcher.instance.screenWidth / 40;
            int width = Launcher.instance.screenWidth - (Launcher.instance.screenWidth / 6);
            int iconSize = Launcher.instance.iconSize;

            int height = width * 110 / 100;
            int sw = width / 7;
            int sh = width - (width / 5);

            RelativeLayout layout = new RelativeLayout(launcher);
            layout.setLayoutParams(
                    new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    )
            );
            layout.setBackgroundColor(Color.parseColor("#D9000000"));
            // Clicks on the full-screen backdrop go to a DismissListener bound to this
            // ShortcutMenu with argument 4.
            layout.setOnClickListener(
                    new DismissListener(bindDialog, 4)
            );

            IconPreviewView bindApp =
                    new IconPreviewView(
                            width,
                            height,
                            2,
                            launcher,
                            Launcher.instance.getThemeColorHex()
                    );

            RelativeLayout.LayoutParams bindAppParams =
                    new RelativeLayout.LayoutParams(width, height);
            bindAppParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            bindApp.setLayoutParams(bindAppParams);
            // Making the card clickable means taps on it are consumed there and never reach the
            // backdrop's listener.
            bindApp.setClickable(true);
            bindApp.setBackgroundColor(
                    android.graphics.Color.TRANSPARENT
            );

            // The icon image is one padding larger than iconSize on each side, for example
            // iconSize + 27 on a 1080 px screen, and sits two paddings below the card's top.
            ImageView bindAppIcon = new ImageView(launcher);
            RelativeLayout.LayoutParams iconParams =
                    new RelativeLayout.LayoutParams(
                            iconSize + padding,
                            iconSize + padding
                    );
            iconParams.setMargins(0, padding * 2, 0, 0);
            iconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            bindAppIcon.setLayoutParams(iconParams);

            // The drawing cache is enabled only long enough to capture the icon's current
            // rendering; createBitmap must run before it is disabled, because disabling destroys
            // the cache.
            icon.setDrawingCacheEnabled(true);
            Bitmap bitmap =
                    Bitmap.createBitmap(
                            icon.getDrawingCache()
                    );
            icon.setDrawingCacheEnabled(false);

            bindAppIcon.setImageBitmap(bitmap);
            bindApp.addView(bindAppIcon);

            TextView bindAppText = new TextView(launcher);
            RelativeLayout.LayoutParams textParams =
                    new RelativeLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
            // The label's top margin equals the image's bottom edge: image top 2*padding plus its
            // height iconSize + padding gives padding*3 + iconSize.
            textParams.setMargins(
                    padding,
                    padding * 3 + iconSize,
                    padding,
                    padding
            );
            bindAppText.setLayoutParams(textParams);
            textParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            bindAppText.setText(icon.getAppName());
            bindAppText.setGravity(Gravity.CENTER);

            LauncherUtils.styleText(
                    bindAppText,
                    16,
                    Launcher.instance.getTextColor(),
                    "FFFFFF",
                    Launcher.instance.getTypeface(),
                    1
            );
            bindApp.addView(bindAppText);

            // The three menu rows share the same size arguments; only the drawable, the label
            // string and the vertical position differ.
            View change =
                    ShortcutMenu.createMenuItem(
                            launcher,
                            padding,
                            width,
                            sh,
                            sw,
                            R.drawable.ic_change_app,
                            launcher.getResources()
                                    .getString(R.string.changeApp)
                    );
            // Rows stack upward from the card's bottom: with height 990, sw 128 and padding 27,
            // this row sits at 990 - 448 - 162 = 380, the next at 562 and the last at 744.
            change.setY(height - (3.5f * sw) - (padding * 6));
            bindApp.addView(change);

            View folder =
                    ShortcutMenu.createMenuItem(
                            launcher,
                            padding,
                            width,
                            sh,
                            sw,
                            R.drawable.ic_create_folder,
                            launcher.getResources()
                                    .getString(R.string.create_folder)
                    );
            folder.setY(height - (2.5f * sw) - (padding * 4));
            bindApp.addView(folder);

            View appinfo =
                    ShortcutMenu.createMenuItem(
                            launcher,
                            padding,
                            width,
                            sh,
                            sw,
                            R.drawable.ic_appinfo,
                            launcher.getResources()
                                    .getString(R.string.appInfo)
                    );
            appinfo.setY(height - (1.5f * sw) - (padding * 2));
            bindApp.addView(appinfo);

            // Every row gets a MenuItemListener for the same pressed icon, told apart only by
            // index 0, 1 or 2.
            change.setOnClickListener(new MenuItemListener(icon, 0));
            folder.setOnClickListener(new MenuItemListener(icon, 1));
            appinfo.setOnClickListener(new MenuItemListener(icon, 2));

            layout.addView(bindApp);

            // The backdrop, with the card centered inside it, is handed to the dialog helper under
            // the BIND_APP_DIALOG tag.
            LauncherUtils.showDialog(
                    layout,
                    "BIND_APP_DIALOG"
            );
        }

        /* ================= FOLDER DIALOG ================= */
        else if (icon.getIconType() != null
                && icon.getIconType().equals("FOLDER")
                && icon.getFolderList() != null) {

            // Folder branch: needs the FOLDER type and a non-null folder list. A ShortcutMenu with
            // argument 1 becomes the launcher's dialog handler.
            ShortcutMenu bindDialog = new ShortcutMenu(1);
            Launcher.instance.dialogHandler = bindDialog;

            LauncherUtils.setSystemBarColors(
                    "D9000000",
                    "D9000000"
            );

            // Geometry for a 1080 px screen: padding 27, width 1080 - 108 = 972, height 729, sw
            // 486 (half the card) and sh 121, which becomes the button height.
            int padding = Launcher.instance.screenWidth / 40;
            int width = Launcher.instance.screenWidth - (padding * 4);
            int height = width * 75 / 100;

            int sw = width / 2;
            int sh = width / 8;
            int iconSize = Launcher.instance.iconSize;

            RelativeLayout layout = new RelativeLayout(launcher);
            layout.setLayoutParams(
                    new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    )
            );
            layout.setBackgroundColor(Color.parseColor("#D9000000"));
            // Backdrop clicks here go to a DialogButtonListener with argument 0, the same class
            // the no label uses with argument 1.
            layout.setOnClickListener(
                    new DialogButtonListener(0)
            );

            IconPreviewView bindFolder =
                    new IconPreviewView(
                            width,
                            height,
                            2,
                            launcher,
                            Launcher.instance.getThemeColorHex()
                    );
            RelativeLayout.LayoutParams bindFolderParams =
                    new RelativeLayout.LayoutParams(width, height);
            bindFolderParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            bindFolder.setLayoutParams(bindFolderParams);
            bindFolder.setClickable(true);
            bindFolder.setBackgroundColor(
                    android.graphics.Color.TRANSPARENT
            );

            ImageView bindFolderIcon = new ImageView(launcher);
            RelativeLayout.LayoutParams iconParams =
                    new RelativeLayout.LayoutParams(
                            iconSize + padding,
                            iconSize + padding
                    );
            iconParams.setMargins(0, padding * 2, 0, 0);
            iconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            bindFolderIcon.setLayoutParams(iconParams);

            icon.setDrawingCacheEnabled(true);
            Bitmap bitmap =
                    Bitmap.createBitmap(
                            icon.getDrawingCache()
                    );
            icon.setDrawingCacheEnabled(false);

            bindFolderIcon.setImageBitmap(bitmap);
            bindFolder.addView(bindFolderIcon);

            TextView bindAppText = new TextView(launcher);
            // The message takes 80% of the card width, 777 px on a 1080 px screen, and may wrap
            // over as many lines as it needs.
            RelativeLayout.LayoutParams textParams =
                    new RelativeLayout.LayoutParams(
                            width * 80 / 100,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
            // A top margin of padding*5 + iconSize leaves two paddings between the bottom of the
            // image and the start of the text.
            textParams.setMargins(
                    padding,
                    padding * 5 + iconSize,
                    padding,
                    padding
            );
            bindAppText.setLayoutParams(textParams);
            textParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            bindAppText.setText(launcher.getResources().getString(R.string.delete_folder));
            bindAppText.setGravity(Gravity.CENTER);
            bindAppText.setPadding(5, 0, 5, 0);

            LauncherUtils.styleText(
                    bindAppText,
                    16,
                    Launcher.instance.getTextColor(),
                    "FFFFFF",
                    Launcher.instance.getTypeface(),
                    1
            );
            bindAppText.setMaxLines(Integer.MAX_VALUE);
            bindFolder.addView(bindAppText);

            ButtonRow no =
                    new ButtonRow(launcher, Launcher.instance.getThemeColorHex());
            // Each button is sw - sh wide and sh tall, for example 486 - 121 = 365 by 121.
            no.setLayoutParams(
                    new LinearLayout.LayoutParams(
                            sw - sh,
                            sh
                    )
            );
            no.setOrientation(LinearLayout.HORIZONTAL);
            // Both buttons share one row placed 1.5 button heights plus two paddings above the
            // card's bottom: 729 - 181.5 - 54 = 493.5.
            no.setY(height - sh * 1.5f - padding * 2);
            // The no button ends one padding left of the card's centre line: x = 486 - 365 - 27 =
            // 94, so its right edge is at 459.
            no.setX(((float) sw) - (sw - sh) - padding);
            no.setGravity(Gravity.CENTER_VERTICAL);
            no.setBackgroundColor(
                    android.graphics.Color.TRANSPARENT
            );
            bindFolder.addView(no);

            TextView noT = new TextView(launcher);
            noT.setLayoutParams(
                    new RelativeLayout.LayoutParams(
                            sw - sh,
                            sh
                    )
            );
            noT.setText(
                    launcher.getResources().getString(R.string.no)
            );
            noT.setGravity(Gravity.CENTER);
            LauncherUtils.styleText(
                    noT,
                    16,
                    Launcher.instance.getTextColor(),
                    "FFFFFF",
                    Launcher.instance.getTypeface(),
                    1
            );
            no.addView(noT);
            // The listener is set on the label, which fills the whole ButtonRow, so taps anywhere
            // on the button reach it.
            noT.setOnClickListener(
                    new DialogButtonListener(1)
            );

            ButtonRow yes =
                    new ButtonRow(launcher, Launcher.instance.getThemeColorHex());
            yes.setLayoutParams(
                    new LinearLayout.LayoutParams(
                            sw - sh,
                            sh
                    )
            );
            yes.setOrientation(LinearLayout.HORIZONTAL);
            yes.setY(height - sh * 1.5f - padding * 2);
            // The yes button starts one padding right of centre, at 486 + 27 = 513, mirroring the
            // no button.
            yes.setX(sw + padding);
            yes.setGravity(Gravity.CENTER_VERTICAL);
            yes.setBackgroundColor(
                    android.graphics.Color.TRANSPARENT
            );
            bindFolder.addView(yes);

            TextView yesT = new TextView(launcher);
            yesT.setLayoutParams(
                    new RelativeLayout.LayoutParams(
                            sw - sh,
                            sh
                    )
            );
            yesT.setText(
                    launcher.getResources().getString(R.string.yes)
            );
            yesT.setGravity(Gravity.CENTER);
            LauncherUtils.styleText(
                    yesT,
                    16,
                    Launcher.instance.getTextColor(),
                    "FFFFFF",
                    Launcher.instance.getTypeface(),
                    1
            );
            yes.addView(yesT);
            // Of the listeners in this card, only the yes label's ConfirmListener receives both
            // the dialog handler and the pressed icon.
            yesT.setOnClickListener(
                    new ConfirmListener(1, bindDialog, icon)
            );

            layout.addView(bindFolder);

            LauncherUtils.showDialog(
                    layout,
                    "DELETE_FOLDER_DIALOG"
            );
        }

        // Any other icon type falls through and the long press is still reported as consumed.
        return true;
    }
}

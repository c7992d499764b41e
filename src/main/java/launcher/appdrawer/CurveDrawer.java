package launcher.appdrawer;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.revolutionarylauncher3.R;

import java.util.ArrayList;

import app.preview.BasePage;
import app.preview.ItemInfo;
import app.theme.Toggleable;

/**
 * The Miscellaneous settings page: a list of actions (daily wallpaper, wallpaper brightness, dark
 * mode, time format, battery saver, restart, reset). A tap on a row opens its dialog over the page
 * (SettingsTileHolder); the dialogs are kept here while they show.
 */
public final class CurveDrawer extends BasePage implements Toggleable {

    // page width, the size every dialog is measured from
    public int size;
    // hex colours without '#': the theme colour of the dialog frames, the dialog text colour
    public String colorName;
    public String accentHex;

    public RelativeLayout wallpaperOverlay;
    public RelativeLayout darkOverlay;
    public RelativeLayout batteryOverlay;
    public RelativeLayout restartOverlay;
    public RelativeLayout resetOverlay;

    public final ArrayList<ItemInfo> items = new ArrayList<>();

    // A row: its text is shown, its key is what the tap reads back.
    public final void addItem(int icon, String text, String key) {
        ItemInfo item = new ItemInfo();
        item.name = text;
        // The key is kept in label and the icon resource id in count, so readers of ItemInfo must
        // take them from those fields.
        item.label = key;
        item.count = icon;
        items.add(item);
    }

    public final View createView() {
        prepare();
        size = screenWidth;
        colorName = themeColor;
        accentHex = "FFFFFF";
        launcher.activePage = this;

        // The rows appear in the list in the order they are added here.
        addItem(R.drawable.set_wallpaper, launcher.getResources().getString(R.string.change_wallpaper_daily), "CHANGE_WALLPAPER");
        addItem(R.drawable.ic_wallpaper, launcher.getResources().getString(R.string.wallpaper_brightness), "WALLPAPER_BRIGHTNESS");
        addItem(R.drawable.set_theme, launcher.getResources().getString(R.string.dark_mode), "DARK_MODE");
        addItem(R.drawable.set_clock, launcher.getResources().getString(R.string.time_format), "TIME_FORMAT");
        addItem(R.drawable.ic_memory_boost, launcher.getResources().getString(R.string.battery_saver_mode), "BATTERY_SAVER");
        addItem(R.drawable.settings, launcher.getResources().getString(R.string.restart), "RESTART");
        addItem(R.drawable.set_miscellaneous, launcher.getResources().getString(R.string.reset), "RESET");

        RecyclerView list = new RecyclerView(launcher);
        RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The topMargin keeps the list clear of the top of root.
        listParams.setMargins(0, topMargin, 0, 0);
        list.setLayoutParams(listParams);
        list.setBackgroundColor(Color.TRANSPARENT);
        list.setLayoutManager(new LinearLayoutManager(launcher, RecyclerView.VERTICAL, false));
        list.setAdapter(new AppListAdapter(items, activeColor, dividerColor, iconColor, root, this));
        root.addView(list);

        setTitle(launcher.getResources().getString(R.string.miscellaneous));
        // Code 9 falls to DockTouchListener's default, which closes an open dialog or else the
        // page.
        backButton.setOnClickListener(new DockTouchListener(this, 9));
        return root;
    }

    // Back closes the dialog that shows, or else the page.
    @Override
    public final boolean isChecked() {
        // The dialogs are checked in this order, and a press removes at most one of them.
        RelativeLayout[] overlays = {wallpaperOverlay, darkOverlay, batteryOverlay, restartOverlay, resetOverlay};
        for (RelativeLayout overlay : overlays) {
            // A dialog that was never built, or was already removed, is skipped.
            if (overlay != null && overlay.getParent() == root) {
                root.removeView(overlay);
                return true;
            }
        }
        // With no dialog showing, back closes the page. True always reports the key as handled.
        launcher.closePage();
        return true;
    }

    // the back key does what the page's back does: one press closes one layer
    @Override
    public final boolean isEnabled() {
        return isChecked();
    }
}

/*
 * Builds the icon pack page: a vertical container of preview, colour row and search bar under the
 * title, with a translucent wait view over it that starts hidden. loadIcons fills the preview from
 * up to the first eight launchable activities the package manager reports. createView installs an
 * IconCache made from this page as the shared icon cache's listener. reloadIcons then refreshes
 * the preview, hides the wait view and clears reloading. Swatch taps go to NoteActionListener with
 * the swatch index; the back button, the plus cell and the search bar go to ClickHandler with
 * codes 0, 1 and 2.
 */
package launcher.ui;

import app.listener.IconCache;
import app.theme.AppContainer;
import app.theme.AppRepository;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.R;

import java.util.ArrayList;
import java.util.List;

import app.dialog.ConfirmDialog;
import app.listener.NoteActionListener;
import app.preview.BasePage;
import app.preview.BottomBar;
import app.theme.HexFormat;
import app.theme.Toggleable;

/**
 * The icon pack page: a preview of app icons as the launcher draws them, the colours for the
 * white and line icon styles, a free colour, and a search for more icon packs.
 */
public final class ClickHost extends BasePage implements Toggleable {
    // the colours offered for the white and line icons, hex without '#'
    public final ArrayList<String> colors = new ArrayList<>();
    // holds the top, middle and bottom sections, rebuilt when the icons were reloaded
    public LinearLayout container;
    public IconRowView iconsView;
    /**
     * Full-page cover reading please wait. Being clickable, it keeps taps from reaching the
     * sections under it while it shows.
     */
    public TextView loadingView;
    /**
     * Cleared by reloadIcons once the preview holds the new icons.
     */
    public boolean reloading;
    public ConfirmDialog confirmDialog;

    /**
     * Eight swatch colours in a fixed order; a swatch's position in this list is the index its
     * click listener receives.
     */
    public ClickHost() {
        colors.add("FFFFFF");
        colors.add("000000");
        colors.add("FF0000");
        colors.add("FFCD02");
        colors.add("0BD318");
        colors.add("1D62F0");
        colors.add("C644FC");
        colors.add("FF9500");
    }

    public final View createView() {
        prepare();
        launcher.activePage = this;
        setTitle(launcher.getResources().getString(R.string.icon_pack));

        container = new LinearLayout(launcher);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, topMargin, 0, 0);
        container.setLayoutParams(params);
        container.setOrientation(LinearLayout.VERTICAL);
        root.addView(container);
        // The explicit indices 0 to 2 keep the sections in top, middle and bottom order inside the
        // container.
        container.addView(createTopSection(), 0);
        container.addView(createMiddleSection(), 1);
        container.addView(createBottomSection(), 2);

        loadingView = new TextView(launcher);
        RelativeLayout.LayoutParams loadingParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        loadingView.setLayoutParams(loadingParams);
        loadingView.setGravity(Gravity.CENTER);
        loadingView.setBackgroundColor(Color.parseColor("#80000000"));
        loadingView.setText(launcher.getResources().getString(R.string.please_wait));
        loadingView.setTextColor(Color.WHITE);
        loadingView.setClickable(true);
        loadingView.setVisibility(View.GONE);
        // Added after the container, so the RelativeLayout draws it above the sections.
        root.addView(loadingView);
        // the icons reloaded for a new icon colour are shown here
        AppContainer.getInstance().iconCache.listener = new IconCache(this);

        backButton.setOnClickListener(new ClickHandler(this, 0));
        return root;
    }

    // The preview: the icons of the first apps of the app list.
    public final View createTopSection() {
        // The preview is half the screen width tall (540 for a 1080 width) and gets its own copy
        // of the loaded icon list.
        iconsView = new IconRowView(launcher, launcher.getResources().getString(R.string.icon_pack), screenWidth / 2, new ArrayList(loadIcons()));
        iconsView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenWidth / 2));
        iconsView.setBackgroundColor(Color.TRANSPARENT);
        return iconsView;
    }

    // The colours of the icons, then the free colour.
    public final View createMiddleSection() {
        LinearLayout row = new LinearLayout(launcher);
        row.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenWidth / 8));
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        // Each swatch is a square one eleventh of the width (98 for 1080), so the eight colours
        // and the plus cell fit in one row together with their padding / 2 side margins.
        int cell = screenWidth / 11;
        for (int i = 0; i < colors.size(); i++) {
            View swatch = new View(launcher);
            LinearLayout.LayoutParams swatchParams = new LinearLayout.LayoutParams(cell, cell);
            swatchParams.setMargins(padding / 2, 0, padding / 2, 0);
            swatch.setLayoutParams(swatchParams);
            HexFormat.setRoundedBackground(swatch, colors.get(i), dividerColor, 2, cell / 2);
            // Passes the loop index i, which matches the colour's position in colors.
            swatch.setOnClickListener(new NoteActionListener(i, 1, this));
            row.addView(swatch);
        }
        TextView more = new TextView(launcher);
        LinearLayout.LayoutParams moreParams = new LinearLayout.LayoutParams(cell, cell);
        moreParams.setMargins(padding / 2, 0, padding / 2, 0);
        more.setLayoutParams(moreParams);
        more.setGravity(Gravity.CENTER);
        more.setText("+");
        HexFormat.setRoundedBackground(more, backgroundColor, activeColor, 2, cell / 2);
        HexFormat.styleText(more, 18, fontSize, activeColor, typeface, 0);
        more.setOnClickListener(new ClickHandler(this, 1));
        row.addView(more);
        return row;
    }

    // The search for more icon packs.
    public final View createBottomSection() {
        LinearLayout row = new LinearLayout(launcher);
        // The bottom row is a fifth of the width tall; the search bar inside it is 60% wide and an
        // eighth tall, so a 1080 width gives a 648 by 135 bar.
        row.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenWidth / 5));
        row.setGravity(Gravity.CENTER);
        BottomBar search = new BottomBar(screenWidth * 60 / 100, screenWidth / 8, launcher, themeColor);
        search.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 60 / 100, screenWidth / 8));
        search.setBackgroundColor(Color.TRANSPARENT);
        TextView label = new TextView(launcher);
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        labelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        label.setLayoutParams(labelParams);
        label.setText(launcher.getResources().getString(R.string.more_icon_packs));
        HexFormat.styleText(label, 14, fontSize, activeColor, typeface, 0);
        search.addView(label);
        search.setOnClickListener(new ClickHandler(this, 2));
        row.addView(search);
        return row;
    }

    // The icons of the first eight apps the app list shows, as the launcher draws them.
    public final List<Drawable> loadIcons() {
        PackageManager packageManager = launcher.getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        // Takes activities in the order the package manager returns them. The loop adds one entry
        // per activity until it has eight, so fewer apps give a shorter list and none gives an
        // empty one.
        List<ResolveInfo> apps = packageManager.queryIntentActivities(main, 0);
        ArrayList<Drawable> icons = new ArrayList<>();
        for (int i = 0; i < apps.size() && icons.size() < 8; i++) {
            icons.add(AppRepository.loadIcon(launcher, apps.get(i).activityInfo.packageName, apps.get(i).activityInfo.name));
        }
        return icons;
    }

    // The icons of the app list and of this page are drawn again in the chosen colour.
    public final void reloadIcons() {
        // Loads the icons afresh rather than taking a list from the caller, so the preview shows
        // whatever AppRepository returns now.
        iconsView.setIcons(loadIcons());
        loadingView.setVisibility(View.GONE);
        reloading = false;
    }

    @Override
    public final boolean isChecked() {
        // The page has no dialogs of its own, so back always closes the whole page and reports the
        // key as handled.
        launcher.closePage();
        return true;
    }
}

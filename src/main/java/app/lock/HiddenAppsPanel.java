/*
 * Shows the hidden apps page: a toolbar, a grid of the apps hidden so far, and a list of apps to
 * pick from that opens over the grid. saveHiddenApps writes the picks: it drops newly hidden apps
 * from the stored recent apps, rewrites the TAB_HIDDEN_APPS table and makes the Launcher reload
 * its apps. Menu, lock and password popups go into overlayContainer. LockClickListener opens and
 * closes them, and isEnabled removes them one at a time before closing the pick list or the page.
 * The other methods use views that buildPage creates, so it must run first.
 */
package app.lock;

import android.database.DatabaseUtils;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.R;

import app.ui.pattern.PolarMath;

import app.adapter.ListAdapter;

import data.AppConstants;

import app.model.AppEntry;

import app.preview.BasePage;
import app.preview.BottomBar;
import app.preview.ToolbarView;

import app.tasks.LoadIconsTask;

import app.theme.AppContainer;
import app.theme.IconConfig;
import app.theme.LauncherUtils;
import app.theme.Preferences;
import app.theme.QuoteRepository;
import app.theme.Toggleable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class HiddenAppsPanel extends BasePage implements Toggleable {

  public IconConfig appPrefs;
  public RecyclerView appList;
  /**
   * The AppEntry items of the pick list. buildPage resets it to empty, and saveHiddenApps reads
   * isSelected on each item to decide what to hide.
   */
  public List apps;
  public IconConfig lockPrefs;
  public ListAdapter optionsPanel;
  public RecyclerView recentAppsList;
  public RelativeLayout hiddenPopup;
  public ImageView expandIcon;
  public RelativeLayout overlayContainer;
  /**
   * Each popup field holds its view while it is shown; isEnabled clears a field when it removes
   * that view.
   */
  public RelativeLayout passwordPopup;
  public RelativeLayout menuPopup;
  public HiddenAppsPanel parentPanel;
  public RelativeLayout lockPopup;
  public TextView emptyHint;
  /**
   * Key of one entry that saveHiddenApps deselects before saving. buildPage and saveHiddenApps
   * both reset it to the empty string.
   */
  public String selectedPackage;
  public int scrollPosition;

  /**
   * Builds the page and returns the inherited container: a toolbar with back, title, the "+"
   * that opens the list of apps to choose from (expandIcon) and the lock; under it the grid of
   * hidden apps, or a hint when there are none. Popups go into overlayContainer, the page root.
   */
  public final RelativeLayout buildPage() {
    prepare();
    // On every build the page makes itself the Launcher's active page and starts with no selection
    // and an empty app list.
    Launcher.instance.activePage = this;
    selectedPackage = "";
    apps = new ArrayList();
    // Two separate IconConfig instances are built the same way, so changing one does not change
    // the other.
    appPrefs = createIconConfig();
    lockPrefs = createIconConfig();
    // The toolbar is a sixth of the page width, its icons padded by a quarter of that; e.g. on
    // 1080 a 180 px bar with 45 px of padding.
    int barHeight = pageWidth / 6;
    int iconPadding = barHeight / 4;
    // overlayContainer fills the inherited container and holds the column and, later, every popup,
    // so popups draw over the whole page.
    overlayContainer = new RelativeLayout(context);
    overlayContainer.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    overlayContainer.setBackgroundColor(Color.parseColor("#" + backgroundColor));
    container.addView(overlayContainer);
    LinearLayout column = new LinearLayout(context);
    column.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    column.setOrientation(LinearLayout.VERTICAL);
    overlayContainer.addView(column);

    ToolbarView toolbar = new ToolbarView(context, pageWidth, barHeight, theme, prefs);
    toolbar.setLayoutParams(new LinearLayout.LayoutParams(pageWidth, barHeight));
    toolbar.setOrientation(LinearLayout.HORIZONTAL);
    toolbar.setGravity(Gravity.CENTER_VERTICAL);
    column.addView(toolbar);
    ImageView back = createToolbarIcon(toolbar, R.drawable.ic_back, barHeight, iconPadding);
    // Action 2 of LockClickListener saves and closes the pick list if it is open; otherwise it
    // closes the page.
    back.setOnClickListener(new LockClickListener(this, 2));
    TextView title = new TextView(context);
    title.setLayoutParams(new LinearLayout.LayoutParams(0, barHeight, 1.0f));
    title.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    title.setSingleLine(true);
    PolarMath.setText(context, R.string.hiddenApps, title);
    LauncherUtils.styleText(title, 18, fontSize, accentColor, typeface, 1);
    toolbar.addView(title);
    expandIcon = createToolbarIcon(toolbar, R.drawable.ic_add, barHeight, iconPadding);
    expandIcon.setOnClickListener(new View.OnClickListener() {
      // Opens the list to choose from; back saves the choice and closes it again.
      @Override
      public void onClick(View view) {
        recentAppsList.setVisibility(View.VISIBLE);
        expandIcon.setVisibility(View.GONE);
      }
    });
    ImageView lock = createToolbarIcon(toolbar, R.drawable.ic_lock, barHeight, iconPadding);
    // Action 3 opens the lock popup.
    lock.setOnClickListener(new LockClickListener(this, 3));

    RelativeLayout content = new RelativeLayout(context);
    // Height 0 with weight 1 lets the content take all the height the toolbar leaves.
    content.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
    column.addView(content);
    appList = new RecyclerView(context);
    appList.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    appList.setLayoutManager(new GridLayoutManager(context, LoadIconsTask.GridAdapter.COLUMNS));
    content.addView(appList);
    emptyHint = new TextView(context);
    RelativeLayout.LayoutParams hintParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    hintParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    emptyHint.setLayoutParams(hintParams);
    emptyHint.setGravity(Gravity.CENTER);
    emptyHint.setPadding(padding * 4, 0, padding * 4, 0);
    PolarMath.setText(context, R.string.noHiddenApps, emptyHint);
    LauncherUtils.styleText(emptyHint, 14, fontSize, accentColor, typeface, 0);
    // The hint starts hidden; saveHiddenApps hides the grid and shows the hint when no app is left
    // hidden.
    emptyHint.setVisibility(View.GONE);
    content.addView(emptyHint);
    // the list to choose from lies over the grid while it is open
    recentAppsList = new RecyclerView(context);
    recentAppsList.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    recentAppsList.setBackgroundColor(Color.parseColor("#" + backgroundColor));
    recentAppsList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
    // Hidden until the + icon is tapped. Its visibility is what isEnabled and action 2 test to
    // choose between saving the picks and closing the page.
    recentAppsList.setVisibility(View.GONE);
    content.addView(recentAppsList);
    // The icon task runs in mode 0 once the grid, hint and pick list all exist; saveHiddenApps
    // starts the same task in mode 1.
    new LoadIconsTask(this, 0).execute();
    return container;
  }

  /**
   * Appends a size-by-size icon to the end of the toolbar, so call order sets the left-to-right
   * order: back, title, +, lock. With a 180 px bar and 45 px padding, 90 px is left for the image.
   */
  public final ImageView createToolbarIcon(LinearLayout toolbar, int iconRes, int size, int iconPadding) {
    ImageView icon = new ImageView(context);
    icon.setLayoutParams(new LinearLayout.LayoutParams(size, size));
    icon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
    icon.setImageResource(iconRes);
    icon.setColorFilter(Color.parseColor("#" + iconColor));
    toolbar.addView(icon);
    return icon;
  }

  // the look of the app icons in the page's lists
  public final IconConfig createIconConfig() {
    IconConfig config = new IconConfig();
    // Icons are square at an eighth of the page width, e.g. 135 px on a 1080 px page, and always
    // show a label.
    config.width = pageWidth / 8;
    config.height = pageWidth / 8;
    config.padding = padding;
    config.fontSize = fontSize;
    config.typeface = typeface;
    config.textColor = accentColor;
    // Colours are read from the app-wide icon style at call time, so a later style change does not
    // reach configs already built.
    config.primaryColor = AppContainer.getInstance().iconStyle.getPrimaryColor();
    config.secondaryColor = AppContainer.getInstance().iconStyle.getSecondaryColor();
    config.iconPackName = prefs.getIconPackName();
    config.showLabel = true;
    return config;
  }

  /**
   * Detaches a popup only when it is a direct child of overlayContainer. A null container, a null
   * popup or a popup already removed is a no-op. The field pointing at the popup is left as it is,
   * so callers clear it themselves where needed.
   */
  public static void removePopup(HiddenAppsPanel whbPage, RelativeLayout relativeLayout) {
    if (whbPage.overlayContainer != null) {
      if (relativeLayout != null) {
        ViewParent parent = relativeLayout.getParent();
        ViewGroup viewGroup = whbPage.overlayContainer;
        if (parent == viewGroup) {
          viewGroup.removeView(relativeLayout);
        }
      }
    }
  }

  @Override
  public final boolean isChecked() {
    // Flushes the shared store, reloads the Launcher's apps and always answers false.
    AppContainer.getInstance().store.flush();
    Launcher.instance.reloadApps();
    return false;
  }

  /**
   * Builds a transparent BottomBar of width by height, centred horizontally, holding a row with a
   * white icon and a white label. setX shifts the row to parentWidth/2 - width/2, e.g. 240 px for
   * a 600 px bar in a 1080 px parent. The icon is height - margin wide and half the height tall;
   * margin pushes both icon and label to the right.
   */
  public final BottomBar whb(
      int margin,
      int parentWidth,
      int width,
      int height,
      int iconRes,
      String label) {
    BottomBar whiteBottomBar2 = new BottomBar(width, height, this.context, this.theme);
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
    whiteBottomBar2.setLayoutParams(layoutParams);
    int padding = this.padding;
    whiteBottomBar2.setPadding(padding * 2, padding, padding * 2, padding);
    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
    whiteBottomBar2.setBackgroundColor(Color.TRANSPARENT);
    LinearLayout linearLayout = new LinearLayout(this.context);
    linearLayout.setLayoutParams(new LinearLayout.LayoutParams(width, height));
    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
    linearLayout.setX(parentWidth / 2.0f - width / 2.0f);
    linearLayout.setGravity(Gravity.CENTER_VERTICAL);
    whiteBottomBar2.addView(linearLayout);
    ImageView imageView = new ImageView(this.context);
    RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(height - margin, (height * 50) / 100);
    layoutParams2.setMargins(margin, 0, 0, 0);
    layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
    imageView.setLayoutParams(layoutParams2);
    imageView.setImageResource(iconRes);
    // -1 is the colour int 0xFFFFFFFF, opaque white, matching the ffffff label.
    imageView.setColorFilter(-1);
    linearLayout.addView(imageView);
    TextView textView = new TextView(this.context);
    RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
    layoutParams3.setMargins(margin, 0, 0, 0);
    textView.setLayoutParams(layoutParams3);
    textView.setText(label);
    textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
    LauncherUtils.styleText(textView, 14, this.fontSize, "ffffff", this.typeface, 1);
    linearLayout.addView(textView);
    return whiteBottomBar2;
  }

  /**
   * Undoes the topmost open step and reports whether it did so. It tries the menu popup first,
   * then the lock popup, then the password popup; each is removed only if still attached, its
   * field is cleared and Launcher is told. Next, an open pick list is saved and closed. Only when
   * none of these applies does it flush the store, close the page and return false.
   */
  @Override
  public final boolean isEnabled() {
    RelativeLayout menu;
    if (this.overlayContainer != null && (menu = this.menuPopup) != null) {
      ViewParent parent = menu.getParent();
      ViewGroup viewGroup = this.overlayContainer;
      if (parent == viewGroup) {
        viewGroup.removeView(this.menuPopup);
        this.menuPopup = null;
        Launcher.instance.onOverlayRemoved();
        return true;
      }
    }
    RelativeLayout lock = this.lockPopup;
    if (this.overlayContainer != null && lock != null) {
      ViewParent parent2 = lock.getParent();
      ViewGroup viewGroup2 = this.overlayContainer;
      if (parent2 == viewGroup2) {
        viewGroup2.removeView(this.lockPopup);
        this.lockPopup = null;
        Launcher.instance.onOverlayRemoved();
        return true;
      }
    }
    RelativeLayout password = this.passwordPopup;
    if (this.overlayContainer != null && password != null) {
      ViewParent parent3 = password.getParent();
      ViewGroup viewGroup3 = this.overlayContainer;
      if (parent3 == viewGroup3) {
        viewGroup3.removeView(this.passwordPopup);
        this.passwordPopup = null;
        Launcher.instance.onOverlayRemoved();
        return true;
      }
    }

    // recentAppsList is created in buildPage, so this throws NullPointerException if the page was
    // never built.
    if (this.recentAppsList.getVisibility() == View.VISIBLE) {
      saveHiddenApps();
      this.recentAppsList.setVisibility(View.GONE);
      this.expandIcon.setVisibility(View.VISIBLE);
      return true;
    }
    AppContainer.getInstance().store.flush();
    // Unlike action 2 of LockClickListener, this path does not reload the Launcher's apps.
    Launcher.instance.closePage();
    return false;
  }

  /**
   * Saves the picks in apps as the hidden-app set in three steps: collect the recent-app keys,
   * drop newly hidden apps from the recent list, then replace the TAB_HIDDEN_APPS table. With no
   * picks it clears the table and shows the empty hint.
   */
  public final void saveHiddenApps() {
    // Recent apps are stored as "//"-separated entries made of three "##"-separated parts.
    String recentApps = this.prefs.getRecentApps();
    HashSet recentKeys = new HashSet();
    if (recentApps != null) {
      // An entry a##b##c gives the key c##b. Entries without exactly three parts are skipped, and
      // a null preference leaves the set empty.
      String[] entries = recentApps.split("//");
      for (String entry : entries) {
        String[] parts = entry.split("##");
        if (3 == parts.length) {
          String second = parts[1];
          String third = parts[2];
          if (third != null && second != null) {
            recentKeys.add(third + "##" + second);
          }
        }
      }
    }
    ArrayList hiddenApps = new ArrayList();
    HashSet<String> hiddenRecentKeys = new HashSet<>();
    HashSet<String> hiddenKeys = new HashSet<>();
    for (int i = 0; i < this.apps.size(); i++) {
      // The entry whose key equals selectedPackage is deselected before the isSelected check, so
      // it is not saved as hidden, and the field is reset.
      if (((AppEntry) this.apps.get(i)).getKey().equals(this.selectedPackage)) {
        ((AppEntry) this.apps.get(i)).isSelected = false;
        this.selectedPackage = "";
      }
      AppEntry aap = ((AppEntry) this.apps.get(i));
      if (aap.isSelected) {
        // Only label, activity and package are copied, the three values the insert below writes.
        AppEntry
            copy =
            new AppEntry();
        copy.label = ((AppEntry) this.apps.get(i)).label;
        copy.activityName = ((AppEntry) this.apps.get(i)).activityName;
        copy.packageName = ((AppEntry) this.apps.get(i)).packageName;
        // Only hidden apps that are also in the recent list are collected here, and this set
        // decides whether the recent list is rewritten.
        if (recentKeys.contains(((AppEntry) this.apps.get(i)).getKey())) {
          hiddenRecentKeys.add(((AppEntry) this.apps.get(i)).getKey());
        }
        hiddenApps.add(copy);
        hiddenKeys.add(((AppEntry) this.apps.get(i)).getKey());
      }
    }
    // Skipped when no hidden app is among the recent apps, which leaves the preference untouched.
    if (hiddenRecentKeys.size() > 0) {
      // Rewrite the recent apps without the entries that are now hidden.
      Preferences preferences = this.prefs;
      String storedRecentApps = preferences.getRecentApps();
      HashSet keptKeys = new HashSet();
      if (storedRecentApps != null) {
        String[] entries = storedRecentApps.split("//");
        StringBuilder sb = new StringBuilder();
        for (String entry : entries) {
          String[] parts = entry.split("##");
          if (parts.length == 3) {
            String third = parts[2];
            // An entry survives only with three non-blank parts and a key that is not hidden. For
            // example, with c##b hidden, a##b##c//x##y##z// becomes x##y##z//. An entry with a
            // blank part is dropped as well.
            if (!(third == null || third.isEmpty() || parts[2].trim().equals(""))) {
              String second = parts[1];
              if (!(second == null || second.isEmpty() || parts[1].trim().equals(""))) {
                String first = parts[0];
                if (!(first == null || first.isEmpty() || parts[0].trim().equals(""))) {
                  String firstPart = parts[0];
                  String secondPart = parts[1];
                  String thirdPart = parts[2];
                  if (!hiddenRecentKeys.contains(thirdPart + "##" + secondPart)) {
                    PolarMath.appendAll(sb, firstPart, "##", secondPart, "##");
                    sb.append(thirdPart);
                    sb.append("//");
                    keptKeys.add(thirdPart + "##" + secondPart);
                  }
                }
              }
            }
          }
        }

        // The builder, the kept keys and all hidden keys pass through appendUsageApps before the
        // string is stored, so anything it appends ends up in the preference too.
        com.google.android.material.timepicker.RecentAppsAndPatterns.appendUsageApps(keptKeys, sb, hiddenKeys);
        // The trailing // does no harm, because String.split drops the trailing empty string when
        // the value is read back.
        preferences.putString(R.string.pref_key__recent_apps, sb.toString());
      }
    }
    if (hiddenApps.size() > 0) {
      // Replaces the whole table: every row is deleted, then one multi-row INSERT writes the
      // current picks.
      AppConstants.instance.database.execSQL("delete from TAB_HIDDEN_APPS");
      StringBuilder insertSql = new StringBuilder();
      StringBuilder values = new StringBuilder();
      for (int i = 0; i < hiddenApps.size(); i++) {
        // sqlEscapeString wraps each value in single quotes and doubles any quote inside, e.g.
        // Bob's becomes 'Bob''s', so a label cannot end the string literal early.
        String escapedName =
            DatabaseUtils.sqlEscapeString(((AppEntry) hiddenApps
                .get(i)).label);
        String escapedPackage =
            DatabaseUtils.sqlEscapeString(((AppEntry) hiddenApps
                .get(i)).packageName);
        String escapedActivity =
            DatabaseUtils.sqlEscapeString(((AppEntry) hiddenApps
                .get(i)).activityName);
        values.append("(");
        values.append(escapedName);
        values.append(",");
        PolarMath.appendAll(values, escapedPackage, ",", escapedActivity, ")");
        // Rows are joined by a comma and a newline, and a semicolon follows the last, e.g. two
        // apps give (n1,p1,a1), then (n2,p2,a2); on the next line.
        String separator = i == hiddenApps.size() - 1 ? ";" : ",\n";
        values.append(separator);
      }
      insertSql.append(
          "INSERT INTO TAB_HIDDEN_APPS(COL_HIDDEN_APP_NAME,COL_HIDDEN_APPS_PACKG,COL_HIDDEN_APPS_ACTIVITY) VALUES ");
      insertSql.append(
         values);
      AppConstants.instance.database.execSQL(insertSql.toString());
      // After the table is written, hiddenAppsChanged is set and the icon task runs again in mode
      // 1.
      QuoteRepository.hiddenAppsChanged = true;
      LoadIconsTask loadIconsTask = new LoadIconsTask(this, 1);
      loadIconsTask.execute(new String[0]);
      // the app lists leave the hidden apps out at once
      Launcher.instance.reloadApps();
      return;
    }else {
      // With nothing picked, the table is emptied, the grid hidden and the empty hint shown in its
      // place.
      AppConstants.instance.database.execSQL("delete from TAB_HIDDEN_APPS");
      this.appList.setVisibility(View.GONE);
      this.emptyHint.setVisibility(View.VISIBLE);
      Launcher.instance.reloadApps();
    }
  }

}

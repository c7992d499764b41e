/*
 * Builds the notification settings page and handles the boxes that can sit on top of it. buildView
 * picks a light or dark palette, then makes a full-size root layout holding a toolbar (back icon
 * and title) and a list fed with three entries through SettingsAdapter. Boxes such as the
 * badge-type chooser are added straight onto rootLayout and tracked in notificationListenerRow and
 * pendingRow. Each is set to null once removed, so isEnabled and the listeners can tell whether
 * one is showing. buildView has to run before showNotificationTypes or createDivider, because
 * those read rootLayout and the colors it sets.
 */
package app.colorpicker;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.R;

import app.ui.pattern.PolarMath;

import app.theme.HexFormat;
import app.theme.LauncherUtils;
import app.theme.Toggleable;

import app.listener.ActionClickListener;

import app.preview.BasePage;
import app.preview.ItemInfo;
import app.preview.SettingsAdapter;
import app.preview.ToolbarView;

import java.util.ArrayList;

public final class NotificationSettingsPage extends BasePage implements Toggleable {

    /**
     * Six-digit hex colors without the leading '#', which every use prepends before parsing. They
     * stay null until buildView assigns them.
     */
    public String backgroundColor;
    public String textColor;
    public String iconColor;
    public String lineColor;
    /**
     * Rows laid over rootLayout; null means that row is not showing.
     */
    public RelativeLayout notificationListenerRow;
    public RelativeLayout pendingRow;
    public RelativeLayout rootLayout;
    /**
     * Raw list of ItemInfo entries, in the order addItem appends them, handed to SettingsAdapter.
     */
    public final ArrayList items = new ArrayList();

    /**
     * Opens the system notification-listener settings screen, but only when some activity resolves
     * the intent; if none does, nothing starts and the listener row stays. Before starting, the
     * listener row is taken off rootLayout if it is a direct child there. The system bars are
     * refreshed in both cases.
     */
    public static void openNotificationListenerSettings(NotificationSettingsPage page) {
        Intent intent = new Intent();
        intent.setAction("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        // The page's context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PackageManager packageManager = page.context.getPackageManager();
        if (packageManager.resolveActivity(intent, 0) != null) {
            if (page.rootLayout != null) {
                android.view.View notificationListenerRow = page.notificationListenerRow;
                if (notificationListenerRow != null) {
                    ViewParent parent = notificationListenerRow.getParent();
                    ViewGroup rootLayout = page.rootLayout;
                    if (parent == rootLayout) {
                        rootLayout.removeView(page.notificationListenerRow);
                        page.notificationListenerRow = null;
                    }
                }
            }
            page.context.startActivity(intent);
        }
        Launcher.instance.refreshSystemBars();
    }

    /**
     * Always returns false; its only side effect is resetting the system bar colors.
     */
    @Override
    public final boolean isChecked() {
        LauncherUtils.resetSystemBarColors();
        return false;
    }

    /**
     * Closes at most one box per call and returns true when one was removed. The listener row goes
     * first, and the badge-type box only if the listener row is not attached to rootLayout. For
     * example, with both showing, the first call removes the listener row and the second the
     * badge-type box; a third finds both null and returns false. The bars are refreshed on every
     * path.
     */
    @Override
    public final boolean isEnabled() {
        if (this.notificationListenerRow != null) {
            ViewParent parent = notificationListenerRow.getParent();
            if (parent != null && parent == rootLayout) {
                rootLayout.removeView(this.notificationListenerRow);
                this.notificationListenerRow = null;
                Launcher.instance.refreshSystemBars();
                return true;
            }
        }

        if (this.pendingRow != null) {
            ViewParent parent = this.pendingRow.getParent();
            if (parent != null && parent == rootLayout) {
                rootLayout.removeView(this.pendingRow);
                this.pendingRow = null;
                Launcher.instance.refreshSystemBars();
                return true;
            }

        }
        Launcher.instance.refreshSystemBars();
        return false;
    }

    /**
     * The icon resource id is kept in the count field, the shown label in label and the key string
     * in name; both flags start false.
     */
    public final void addItem(int image, String description, String text) {
        ItemInfo notificationview = new ItemInfo();
        notificationview.label = description;
        notificationview.name = text;
        notificationview.count = image;
        notificationview.selected = false;
        notificationview.enabled = false;
        items.add(notificationview);
    }

    /**
     * A bar 3 pixels high, of the given width, in lineColor.
     */
    public final RelativeLayout createDivider(int dividerWidth) {
        RelativeLayout line = new RelativeLayout(this.context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dividerWidth, 3);
        line.setLayoutParams(layoutParams);
        line.setBackgroundColor(Color.parseColor("#" + this.lineColor));
        return line;
    }

    /**
     * The badge-type row's box over the page (pendingRow): a dot or a dot with the number, the
     * stored type checked; a choice stores it and closes the box, as does a tap beside it.
     */
    public final void showNotificationTypes() {
        // Sizes come from unit = pageWidth / 40. For pageWidth 1080 that is 27, giving 54 px
        // padding and a box 1080 - 180 = 900 px wide.
        int unit = this.pageWidth / 40;
        this.pendingRow = new RelativeLayout(this.context);
        this.pendingRow.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A translucent black layer filling the page, so taps outside the box land on it.
        this.pendingRow.setBackgroundColor(Color.parseColor("#B9000000"));
        this.pendingRow.setOnClickListener(new MenuClickListener(this, 6));
        LinearLayout box = new LinearLayout(this.context);
        RelativeLayout.LayoutParams boxParams = new RelativeLayout.LayoutParams(this.pageWidth - this.pageWidth / 6, ViewGroup.LayoutParams.WRAP_CONTENT);
        boxParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        box.setLayoutParams(boxParams);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(unit * 2, unit * 2, unit * 2, unit * 2);
        // A clickable box takes the taps made inside it, so they do not reach the layer's listener
        // and close the box.
        box.setClickable(true);
        HexFormat.setRoundedBackground(box, this.backgroundColor, this.backgroundColor, 0, unit * 3);
        this.pendingRow.addView(box);
        TextView title = new TextView(this.context);
        title.setText(Launcher.instance.getResources().getString(R.string.notification_type));
        LauncherUtils.styleText(title, 16, this.fontSize, this.textColor, this.typeface, 0);
        box.addView(title);
        AppCompatRadioButton dot = new AppCompatRadioButton(this.context);
        AppCompatRadioButton number = new AppCompatRadioButton(this.context);
        dot.setText(Launcher.instance.getResources().getString(R.string.notification_dot));
        number.setText(Launcher.instance.getResources().getString(R.string.notification_number));
        // With nothing stored, the default false checks the dot.
        boolean numberType = this.prefs.getBoolean(R.string.pref_key__notification_type, false);
        dot.setChecked(!numberType);
        number.setChecked(numberType);
        // The radios are not in a RadioGroup, so keeping only one checked is left to
        // NotificationToggleListener, which unchecks the other.
        for (AppCompatRadioButton radio : new AppCompatRadioButton[]{dot, number}) {
            radio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + this.iconColor)));
            LauncherUtils.styleText(radio, 14, this.fontSize, this.textColor, this.typeface, 0);
            box.addView(radio);
        }
        // the dot is type false, the number type true
        dot.setOnCheckedChangeListener(new NotificationToggleListener(this, dot, number, 0));
        number.setOnCheckedChangeListener(new NotificationToggleListener(this, number, dot, 1));
        // Needs rootLayout, so buildView must have run.
        this.rootLayout.addView(this.pendingRow);
    }

    /**
     * Builds the page's view tree and registers this page as Launcher.instance.activePage; the
     * colors are set before anything parses them. Each call appends three more entries to items.
     */
    public final android.view.View buildView() {
        prepare();
        if (this.prefs.isDarkMode()) {
            this.backgroundColor = "000000";
            this.textColor = "FFFFFF";
            this.iconColor = "D3D3D3";
            this.lineColor = "282828";
        } else {
            this.backgroundColor = "FFFFFF";
            this.textColor = "000000";
            this.iconColor = "000000";
            this.lineColor = "E8E8E8";
        }
        // Both system bar color arguments are the page background.
        LauncherUtils.setSystemBarColors(this.backgroundColor, this.backgroundColor);
        HexFormat.applySystemBarColors();
        addItem(R.drawable.ic_notification, Launcher.instance.getResources().getString(R.string.notification), "NOTIFICATION");
        addItem(R.drawable.set_notification_color, Launcher.instance.getResources().getString(R.string.notification_color), "NOTIFICATION_COLOR");
        addItem(R.drawable.set_notification_dot, Launcher.instance.getResources().getString(R.string.notification_type), "NOTIFICATION_TYPE");
        this.rootLayout = new RelativeLayout(Launcher.instance);
        // -1 is the value of MATCH_PARENT, so the root fills its parent in both directions.
        PolarMath.setLayoutSize(-1, -1, this.rootLayout);
        this.rootLayout.setOnClickListener(new ActionClickListener(4));
        Launcher.instance.activePage = this;
        LinearLayout mainLayout = new LinearLayout(Launcher.instance);
        RelativeLayout.LayoutParams mainParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mainLayout.setBackgroundColor(Color.parseColor("#" + this.backgroundColor));
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setLayoutParams(mainParams);
        this.rootLayout.addView(mainLayout);
        // Rows are a sixth of the page width. For pageWidth 1080, rowHeight is 180, the toolbar
        // 1036 px wide (1036.8 truncated) and shifted 21.6 px.
        int rowHeight = this.pageWidth / 6;
        // Width is 96% of the page, offset by 2% of the page width, which centers it.
        ToolbarView topToolbar = new ToolbarView(this.context, this.pageWidth * 96 / 100, rowHeight, this.theme, this.prefs);
        LinearLayout.LayoutParams topParams = new LinearLayout.LayoutParams(this.pageWidth * 96 / 100, rowHeight);
        topToolbar.setLayoutParams(topParams);
        topToolbar.setOrientation(LinearLayout.HORIZONTAL);
        topToolbar.setX((this.pageWidth * 2) / 100.0f);
        topToolbar.setBackgroundColor(Color.parseColor("#" + this.backgroundColor));
        mainLayout.addView(topToolbar);
        // A quarter of the row on each side: 45 px when rowHeight is 180, leaving a 90 px icon.
        int iconPad = rowHeight / 4;
        ImageView backIcon = new ImageView(Launcher.instance);
        LinearLayout.LayoutParams backParams = new LinearLayout.LayoutParams(rowHeight, rowHeight);
        backIcon.setLayoutParams(backParams);
        backIcon.setPadding(iconPad, iconPad, iconPad, iconPad);
        backIcon.setImageResource(R.drawable.ic_back);
        backIcon.setColorFilter(Color.parseColor("#" + this.iconColor));
        topToolbar.addView(backIcon);
        backIcon.setOnClickListener(new ActionClickListener(5));
        TextView notificationTitle = new TextView(Launcher.instance);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(this.pageWidth - (this.pageWidth / 12), rowHeight, 1.0f);
        // The right margin equals the back icon's width. With weight 1, the title takes what
        // remains, so its centered text sits in the middle of the toolbar.
        titleParams.setMargins(0, 0, rowHeight, 0);
        notificationTitle.setLayoutParams(titleParams);
        notificationTitle.setText(Launcher.instance.getResources().getString(R.string.notification) + " " + Launcher.instance.getResources().getString(R.string.settings));
        LauncherUtils.styleText(notificationTitle, 18, this.fontSize, this.textColor, this.typeface, 1);
        notificationTitle.setGravity(Gravity.CENTER);
        topToolbar.addView(notificationTitle);
        notificationTitle.setOnClickListener(new MenuClickListener(this, 4));
        LinearLayout itemLayout = new LinearLayout(Launcher.instance);
        itemLayout.setLayoutParams(new LinearLayout.LayoutParams(this.pageWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.addView(itemLayout);
        int recyclerHeight = this.pageWidth / 6;
        RecyclerView itemRecyclerView = new RecyclerView(Launcher.instance, null);
        // Height MATCH_PARENT with weight 1 lets the list take the space below the toolbar.
        LinearLayout.LayoutParams recyclerParams = new LinearLayout.LayoutParams(this.pageWidth, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        itemRecyclerView.setLayoutParams(recyclerParams);
        itemRecyclerView.setLayoutManager(new LinearLayoutManager(Launcher.instance, RecyclerView.VERTICAL, false));
        // pageWidth / 15 is passed as a size (72 for pageWidth 1080), and rootLayout and this page
        // go along with the palette.
        itemRecyclerView.setAdapter(new SettingsAdapter(this.items, Launcher.instance, this.pageWidth, this.typeface, this.fontSize, this.pageWidth / 15, this.textColor, this.lineColor, this.iconColor, this.prefs, this.rootLayout, this, this.theme));
        mainLayout.addView(itemRecyclerView);
        return this.rootLayout;
    }
}

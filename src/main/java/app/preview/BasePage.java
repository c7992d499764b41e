package app.preview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.R;

import app.theme.EmptyClickListener;
import app.theme.HexFormat;
import app.theme.Preferences;
import app.theme.Toggleable;

/**
 * Base of the settings pages shown over the home screen (in Launcher.instance.pageContainer).
 * prepare() reads the sizes, colours, font and preferences of the launcher and builds the page
 * frame: a full-screen root layout with a title bar (back button and title) at its top.
 *
 * The pages were written against differently named copies of the same members, so each value
 * is kept under every name a page reads it by; prepare() sets them all alike.
 */
public abstract class BasePage implements Toggleable {

    // the launcher the page is shown in
    public Launcher launcher;
    public Launcher context;
    public Launcher displaySize;
    public Activity activity;

    // page size in pixels
    public int screenWidth;
    public int pageWidth;
    public int width;
    public int screenHeight;
    public int pageHeight;
    public int height;

    // height of the title bar, where the page content starts
    public int topMargin;
    public int itemHeight;
    public int topOffset;

    // the spacing unit, a sixtieth of the width
    public int padding;
    public int unit;
    public int basePadding;
    public int spacing;

    // side of an icon in a settings row
    public int iconSize;

    // colours as hex without '#', light or dark by the dark-mode setting
    public String backgroundColor;
    public String backgroundHex;
    public String colorHex;
    public String activeColor;
    public String accentColor;
    public String iconColor;
    public String dividerColor;
    public String dialogColor;
    public String normalColor;
    // the theme colour
    public String inactiveColor;
    public String hexColor;
    public String highlightColor;
    public String themeColor;
    public String theme;
    public String style;
    public String pageHost;
    public String rowTitle;
    public String rowSubtitle;

    // the font size setting (FONT_SIZE, 10 is 100 %) that every text size is scaled by
    public int mode;
    public int textColor;
    public int textSize;
    public int fontSize;
    public int fontFamily;
    public int textStyle;
    public int textOffset;

    // the launcher font
    public Typeface typeface;
    public Typeface label_;
    public Typeface fontStyle;
    public Typeface font;

    // the pager animation in use
    public int animationMode;

    // the launcher preferences
    public Preferences prefs;
    public Preferences config;
    public Preferences preferences;
    public Preferences rowStyle;
    public Preferences themeSettings;

    // the page's root layout
    public RelativeLayout root;
    public RelativeLayout container;
    public RelativeLayout rootLayout;
    public RelativeLayout rootView;

    // the title bar, its back button and title
    public LinearLayout titleBar;
    public ImageView backButton;
    public ImageView clickTarget;
    public ImageView closeButton;
    public TextView titleView;
    public View header;

    // counts taps on a page title, for the dialog shown after several taps
    public TapCounter tapCounter = new TapCounter();

    /**
     * Reads the launcher's sizes, colours, font and preferences and builds the page frame.
     */
    public void prepare() {
        Launcher launcher = Launcher.instance;
        this.launcher = launcher;
        this.context = launcher;
        this.displaySize = launcher;
        this.activity = launcher;

        int w = launcher.screenWidth;
        int h = launcher.screenHeight;
        screenWidth = pageWidth = width = w;
        screenHeight = pageHeight = height = h;
        topMargin = itemHeight = topOffset = w / 6;
        padding = unit = basePadding = spacing = w / 60;
        iconSize = w / 15;

        prefs = config = preferences = rowStyle = themeSettings = Launcher.preferences;
        boolean dark = prefs.isDarkMode();
        String background = dark ? "000000" : "FFFFFF";
        String text = dark ? "FFFFFF" : "000000";
        backgroundColor = backgroundHex = colorHex = dialogColor = background;
        activeColor = accentColor = text;
        iconColor = dark ? "D3D3D3" : "000000";
        dividerColor = dark ? "282828" : "E8E8E8";
        normalColor = "787878";
        String themeHex = launcher.getThemeColorHex();
        inactiveColor = hexColor = highlightColor = themeColor = theme = style = pageHost = themeHex;
        rowTitle = themeHex;
        rowSubtitle = dividerColor;

        mode = textColor = textSize = fontSize = fontFamily = textStyle = launcher.getTextColor();
        textOffset = 0;
        typeface = label_ = fontStyle = font = launcher.getTypeface();
        animationMode = prefs.getInt(R.string.pref_key__pager_animation_number, 9);

        root = new RelativeLayout(launcher);
        root.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        root.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        // taps on empty page space must not reach the home screen below
        root.setOnClickListener(new EmptyClickListener());
        container = rootLayout = rootView = root;

        titleBar = new LinearLayout(launcher);
        titleBar.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, topMargin));
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        root.addView(titleBar);
        header = titleBar;

        int inset = topMargin / 4;
        backButton = new ImageView(launcher);
        backButton.setLayoutParams(new LinearLayout.LayoutParams(topMargin, topMargin));
        backButton.setPadding(inset, inset, inset, inset);
        backButton.setImageResource(R.drawable.ic_back);
        backButton.setColorFilter(Color.parseColor("#" + iconColor));
        titleBar.addView(backButton);
        clickTarget = closeButton = backButton;

        titleView = new TextView(launcher);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(0, topMargin, 1.0f);
        // the right margin as wide as the back button keeps the title centred on the page
        titleParams.setMargins(0, 0, topMargin, 0);
        titleView.setLayoutParams(titleParams);
        titleView.setGravity(Gravity.CENTER);
        HexFormat.styleText(titleView, 18, fontSize, activeColor, typeface, Typeface.BOLD);
        titleBar.addView(titleView);
    }

    public final void setup() {
        prepare();
    }

    public final void setupPage() {
        prepare();
    }

    public final void prepareLayout() {
        prepare();
    }

    public final void initPage() {
        prepare();
    }

    public final void initBase() {
        prepare();
    }

    /**
     * Shows the title in the title bar, above any content the page has added so far.
     */
    public final void setTitle(String title) {
        titleView.setText(title);
        titleBar.bringToFront();
    }

    public final void addTitle(String title) {
        setTitle(title);
    }

    public final View getTitleBar() {
        return titleBar;
    }

    /**
     * A line across the page under a row, in the divider colour.
     */
    public final View createDivider() {
        View divider = new View(launcher);
        divider.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 3));
        divider.setBackgroundColor(Color.parseColor("#" + dividerColor));
        return divider;
    }

    /**
     * Called when the page is taken off the screen; true when the page handled it itself.
     */
    public boolean onHide() {
        return false;
    }

    // the page's own back arrow
    @Override
    public boolean isChecked() {
        return false;
    }

    // the back key: true when the page took it, false to have the page closed
    @Override
    public boolean isEnabled() {
        return false;
    }
}

/*
 * Builds the settings page. It picks a dark or light palette from the preferences, fills a list of
 * ItemInfo entries, and lays out a root RelativeLayout that holds an optional bottom strip, a
 * toolbar with back button and title, and a RecyclerView fed by SettingsAdapter. Taps on the root,
 * back button and title go to ActionClickListener with codes 2, 3 and 4. That class later adds and
 * removes its dialog through the public rootLayout and adsContainer fields. buildView has to run
 * first, because it creates rootLayout and the colour strings that createDivider and the dialog
 * read.
 */
package app.settings;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.R;

import app.ui.pattern.PolarMath;

import app.theme.HexFormat;
import app.theme.QuoteRepository;
import app.theme.Toggleable;

import java.util.ArrayList;

import app.preview.BasePage;
import app.preview.ItemInfo;
import app.preview.SettingsAdapter;
import app.preview.ToolbarView;

public final class SettingsScreen extends BasePage implements Toggleable {

    /**
     * The colour fields hold six-digit hex strings without '#'. buildView sets them, and each use
     * adds the '#' before parsing.
     */
    public String backgroundColor;
    public String titleColor;
    public String iconColor;
    public String dividerColor;
    /**
     * Holds ItemInfo entries in display order. buildView allocates the list only when its check
     * passes, and addItem appends to whatever list is already here.
     */
    public ArrayList items;
    /**
     * buildView sets this to the result of shouldShowAds. When it is false, a bottom strip is
     * reserved and the main layout sits above it. When it is true, the main layout starts at the
     * top with no strip.
     */
    public boolean adsBelow   = true;
    public RelativeLayout rootLayout;
    /**
     * Refers to the dialog layer while it is built and shown; ActionClickListener creates it and
     * removes it again.
     */
    public RelativeLayout adsContainer;

        public final RelativeLayout createDivider(final int width) {
            final RelativeLayout divider = new RelativeLayout(this.context);
            // The height is a fixed 3 pixels whatever the density; only the width comes from the
            // caller.
            divider.setLayoutParams(new RelativeLayout.LayoutParams(width, 3));
            // Reads dividerColor, so this must run after buildView has chosen a palette. A null
            // colour would build "#null", which Color.parseColor rejects with
            // IllegalArgumentException.
            divider.setBackgroundColor(Color.parseColor("#" + this.dividerColor));
            return divider;
        }

        public final void addItem(final int n, final String label, final String name, final boolean b) {
            final ItemInfo menuInfo = new ItemInfo();
            menuInfo.name = name;
            menuInfo.label = label;
            menuInfo.count = n;
            // Every entry starts disabled. The drawable id goes into count, and the last argument
            // becomes selected. Only the DEFAULT_LAUNCHER entry passes true.
            menuInfo.enabled = false;
            menuInfo.selected = b;
            this.items.add(menuInfo);
        }

        @Override
        public final boolean isEnabled() {
            return false;
        }

        @Override
        public final boolean isChecked() {
            // Back closes the settings menu, then reports false.
            HexFormat.hideOverlay();
            return false;
        }

        public final View buildView() {
            // Called before any of the inherited fields used below, such as prefs, context and
            // pageWidth, are read.
            initPage();

            if(this.prefs.isDarkMode()) {
                this.backgroundColor = "000000";
                this.titleColor = "FFFFFF";
                this.iconColor = "D3D3D3";
                this.dividerColor = "282828";
            } else {
                this.backgroundColor = "FFFFFF";
                this.titleColor = "000000";
                this.iconColor = "000000";
                this.dividerColor = "E8E8E8";
            }
            // Both arguments get the background colour, so the page and the second colour target
            // match.
            HexFormat.applyColors(this.backgroundColor, this.backgroundColor);
            HexFormat.applySystemBarColors();

            // The item list is only created when this check passes
            if (Launcher.instance.verificationKey.equals(QuoteRepository.decode("koYTrfrNRzD2/AgvISx8P3jdrEBkfqUCd94JFRwt+lwFYhIqR71Uwo4uxYpkvdHfzwN+K1Q8DeMrMUlzh/dpRA2Hul04eMkuA5EQCp52eR1e+yIrNVvgQmlJl00KwzscwkQ6rVzuLsrSndLcBgUCy3aCSvqLiL3D06IokyqXlSs="))) {
                this.items = new ArrayList<>();
            }

            // The default-launcher entry goes first, and only when shouldShowAds holds. It is the
            // only entry added as selected.
            if ( HexFormat.shouldShowAds() ) {
                this.addItem(R.drawable.home, Launcher.instance.getResources().getString(R.string.make_default_launcher), "DEFAULT_LAUNCHER", true);
            }
            this.addItem(R.drawable.set_theme, Launcher.instance.getResources().getString(R.string.themeColor), "THEME", false);
            this.addItem(R.drawable.ic_wallpaper, Launcher.instance.getResources().getString(R.string.wallpaper), "WALLPAPER", false);
            this.addItem(R.drawable.ic_gallery, Launcher.instance.getResources().getString(R.string.select_gallery) + " (" + Launcher.instance.getResources().getString(R.string.wallpaper) + ")", "GALLERY", false);
            this.addItem(R.drawable.ic_icon_pack, Launcher.instance.getResources().getString(R.string.icon_pack), "ICONPACK", false);
            this.addItem(R.drawable.ic_keyboard, Launcher.instance.getResources().getString(R.string.keyboard), "KEYBOARD", false);
            this.addItem(R.drawable.ic_font_type, Launcher.instance.getResources().getString(R.string.font), "FONT_TYPE", false);
            this.addItem(R.drawable.set_gesture, Launcher.instance.getResources().getString(R.string.gestures) + " " + Launcher.instance.getResources().getString(R.string.settings), "GESTURE", false);
            this.addItem(R.drawable.set_hideapp, Launcher.instance.getResources().getString(R.string.hiddenApps), "HIDDEN_APPS", false);
            this.addItem(R.drawable.ic_lock, Launcher.instance.getResources().getString(R.string.locked_app), "LOCKED_APPS", false);
            this.addItem(R.drawable.set_wallpaper, Launcher.instance.getResources().getString(R.string.pager_animation), "PAGER_ANIMATION", false);
            this.addItem(R.drawable.ic_memory_boost, Launcher.instance.getResources().getString(R.string.memory_boost), "MEMORY_BOOST", false);
            this.addItem(R.drawable.ic_notification, Launcher.instance.getResources().getString(R.string.notification) + " " + Launcher.instance.getResources().getString(R.string.settings), "NOTIFICATION", false);
            this.addItem(R.drawable.set_weather_icon_white, Launcher.instance.getResources().getString(R.string.weather), "WEATHER", false);
            this.addItem(R.drawable.set_miscellaneous, Launcher.instance.getResources().getString(R.string.miscellaneous), "MISCELLANEOUS", false);
            this.addItem(R.drawable.set_language, Launcher.instance.getResources().getString(R.string.language), "LANGUAGE", false);
            this.addItem(R.drawable.set_star_rate, Launcher.instance.getResources().getString(R.string.rateUs), "RATE_US", false);
            this.addItem(R.drawable.moreapps, Launcher.instance.getResources().getString(R.string.moreApp), "MORE_APPS", false);
            this.addItem(R.drawable.set_feedback, Launcher.instance.getResources().getString(R.string.feedback), "FEEDBACK", false);
            // The privacy entry appears only when the consent library reports that privacy options
            // are required. It is added just before About, so About is always the last entry.
            if ( UserMessagingPlatform.getConsentInformation(Launcher.instance).getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
                this.addItem(R.drawable.settings, Launcher.instance.getResources().getString(R.string.privacy_setting), "PRIVACY_SETTINGS", false);
            }
            this.addItem(R.drawable.ic_about, Launcher.instance.getResources().getString(R.string.about), "ABOUT", false);


            this.rootLayout = new RelativeLayout( Launcher.instance );
            PolarMath.setLayoutSize( -1, -1, this.rootLayout );
            // Code 2 does nothing, but attaching it makes the root clickable, so taps on empty
            // areas are consumed.
            this.rootLayout.setOnClickListener(new ActionClickListener(this, 2));
            // Registers this page as the active page on the shared launcher instance.
            Launcher.instance.activePage = this;

            this.adsBelow = HexFormat.shouldShowAds() ;
            // The strip carries a fixed id so that layoutMain can be placed above it with the
            // ABOVE rule further down. Both checks read the same adsBelow value, so the rule is
            // never added without the strip.
            if ( ! this.adsBelow ) {
                // Ads below
                LinearLayout adsBelowLayout = new LinearLayout( Launcher.instance );
                RelativeLayout.LayoutParams paramLayoutLLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                paramLayoutLLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                adsBelowLayout.setLayoutParams(paramLayoutLLayout);
                adsBelowLayout.setId(R.id.ID_SETTING_ADS_BELOW_LAY);
                this.rootLayout.addView( adsBelowLayout );
            }


            LinearLayout layoutMain = new LinearLayout( Launcher.instance );
            RelativeLayout.LayoutParams paramLayoutL = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutMain.setBackgroundColor(Color.parseColor("#" + this.backgroundColor));
            layoutMain.setOrientation(LinearLayout.VERTICAL);
            if ( ! this.adsBelow )
                paramLayoutL.addRule( RelativeLayout.ABOVE, R.id.ID_SETTING_ADS_BELOW_LAY);
            layoutMain.setLayoutParams(paramLayoutL);
            this.rootLayout.addView( layoutMain );


            // The toolbar height, and the back button's side length, is one sixth of the screen
            // width. Example: 1080 gives 180. The toolbar is 96 percent wide (1036) and shifted
            // right by 2 percent of pageWidth (21.6), which centers it when pageWidth equals
            // screenWidth.
            int toolbarMargin = Launcher.instance.screenWidth / 6;
            final ToolbarView toolbarView = new ToolbarView(this.context, Launcher.instance.screenWidth * 96 / 100, toolbarMargin, this.pageHost, this.prefs);
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Launcher.instance.screenWidth * 96 / 100, toolbarMargin);
            toolbarView.setLayoutParams(layoutParams);
            toolbarView.setOrientation(LinearLayout.HORIZONTAL);
            toolbarView.setX(this.pageWidth * 2 / 100.0f);
            toolbarView.setBackgroundColor(Color.parseColor("#" + this.backgroundColor));
            layoutMain.addView(toolbarView);

            // A quarter of the toolbar height (45 for 180) pads each side, leaving a 90-pixel area
            // for the icon.
            int toolMargin = toolbarMargin / 4;
            ImageView backButton = new ImageView(Launcher.instance);
            final LinearLayout.LayoutParams backButtonParams = new LinearLayout.LayoutParams(toolbarMargin, toolbarMargin);
            backButton.setLayoutParams(backButtonParams);
            backButton.setPadding(toolMargin, toolMargin, toolMargin, toolMargin);
            backButton.setImageResource(R.drawable.ic_back);
            backButton.setColorFilter(Color.parseColor("#" + this.iconColor));
            toolbarView.addView(backButton);
            backButton.setOnClickListener(new ActionClickListener(this, 3));

            TextView toolTitle = new TextView(Launcher.instance);
            // The right margin equals the back button's width (180 in the example), so the text,
            // centered in the remaining space, sits near the middle of the toolbar.
            final LinearLayout.LayoutParams toolTitleParams = new LinearLayout.LayoutParams((Launcher.instance.screenWidth - Launcher.instance.screenWidth / 12), toolbarMargin, 1.0f);
            toolTitleParams.setMargins(0, 0, toolbarMargin, 0);
            toolTitle.setLayoutParams(toolTitleParams);
            PolarMath.setText( Launcher.instance, R.string.settings, toolTitle );
            HexFormat.styleText(toolTitle, 18, this.fontSize, this.titleColor, this.typeface, 1);
            toolTitle.setGravity(Gravity.CENTER);
            toolbarView.addView(toolTitle);

            // The title carries code 4. The dialog opens only when the tap counter allows it.
            toolTitle.setOnClickListener(new ActionClickListener(this, 4));

            RecyclerView recyclerView = new RecyclerView(Launcher.instance, null);
            // A weight of 1 gives the list the vertical space left under the toolbar.
            recyclerView.setLayoutParams(new LinearLayout.LayoutParams(Launcher.instance.screenWidth, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            // The adapter gets the items list itself, the palette strings, rootLayout and this
            // page, the same shared state that ActionClickListener uses.
            final SettingsAdapter settingsAdapter = new SettingsAdapter(items, Launcher.instance, Launcher.instance.screenWidth, this.typeface, this.fontSize, Launcher.instance.screenWidth / 15, this.titleColor, this.dividerColor, this.iconColor, this.prefs, this.rootLayout, this, this.pageHost);
            recyclerView.setLayoutManager(new LinearLayoutManager(Launcher.instance));
            recyclerView.setAdapter(settingsAdapter);
            layoutMain.addView(recyclerView);
            // Returns the root; the caller is responsible for attaching it.
            return this.rootLayout;
        }

}

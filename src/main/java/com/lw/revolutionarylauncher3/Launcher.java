package com.lw.revolutionarylauncher3;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.timepicker.RecentAppsAndPatterns;
import com.lw.revolutionarylauncher3.config.DefaultSettings;
import com.lw.revolutionarylauncher3.customkeyboard.CustomKeyboardView1;
import com.lw.revolutionarylauncher3.customkeyboard.CustomKeyboardView2;
import com.lw.revolutionarylauncher3.database.AppDatabase;
import com.lw.revolutionarylauncher3.dialog.ExitDialog;
import com.lw.revolutionarylauncher3.fragment.BackHandlerFragment;
import com.lw.revolutionarylauncher3.fragment.PageFragment;
import com.lw.revolutionarylauncher3.music.MusicCallback;
import com.lw.revolutionarylauncher3.music.MusicController;
import com.lw.revolutionarylauncher3.music.MusicPlayerView;
import com.lw.revolutionarylauncher3.notes.NotesController;
import com.lw.revolutionarylauncher3.notes.NotesListener;
import com.lw.revolutionarylauncher3.quotes.QuoteController;
import com.lw.revolutionarylauncher3.quotes.QuoteListener;
import com.lw.revolutionarylauncher3.setting.SettingActivity;
import com.lw.revolutionarylauncher3.setting.themecolor.ThemeColorActivity;
import com.lw.revolutionarylauncher3.setting.wallpaper.WallpaperActivity;
import com.lw.revolutionarylauncher3.terms.TermsDialogView;
import com.lw.revolutionarylauncher3.theme.ThemeLoader;
import com.lw.revolutionarylauncher3.utils.AppShortcut;
import com.lw.revolutionarylauncher3.utils.CustomViewPager;
import com.lw.revolutionarylauncher3.utils.LauncherGlobals;
import com.lw.revolutionarylauncher3.utils.LauncherPageState;
import com.lw.revolutionarylauncher3.utils.LauncherSettings;
import com.lw.revolutionarylauncher3.utils.LauncherUtils;
import com.lw.revolutionarylauncher3.utils.StatusUpdater;
import com.lw.revolutionarylauncher3.utils.iconpack.IconPackManager;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.brightness.HomeLayoutBuilder;
import app.home.pages.HomePagerAdapter;
import app.theme.HexFormat;
import app.theme.Preferences;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/*
 *  Launcher class is the root level class for this Launcher,
 *  it controls all the aspect of Launcher, and provides user
 *  to edit Launcher setting and enter into settings page.
 */

public class Launcher extends AppCompatActivity {
    public static Launcher instance;
    public static Preferences preferences;
    public static LauncherSettings launcherSettings;
    private static int lastMinute;
    private static int lastHour;
    private static int lastDay;
    /* requests */
    private static boolean adRequested = false;
    /* broadcast receivers */
    private static IntentFilter dateTimeFilter = new IntentFilter();
    static IntentFilter powerFilter;
    static IntentFilter bluetoothFilter;
    static IntentFilter wifiFilter;
    static IntentFilter airplaneFilter;
    static IntentFilter connectivityFilter;
    // installation time
    Calendar installationCalendar;
    DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH);
    /* UI State */
    public static SlidingUpPanelLayout slidingPanel;
    public static float scaleFactor;
    public static StatusUpdater statusUpdater;
    /* internal handler */
    private static final Handler handler = new Handler();
    private Context context;
    private Activity activity;
    // loading layout
    private RelativeLayout loadingLayout;
    // main holding layout
    private RelativeLayout mainLayout;
    private TextView themeColorText;
    private TextView wallpaperText;
    private TextView settingsText;
    // ad mob
    private InterstitialAd interstitialAd;
    // utilities
    public MusicController musicController;
    private NotesController notesController;
    /* connectivity receiver */
    private final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                // EXTRA_NO_CONNECTIVITY is true only when all connectivity is lost; the false
                // default treats a missing extra as connected.
                if (!intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
                    statusUpdater.setNetworkConnected(true);
                } else {
                    statusUpdater.setNetworkConnected(false);
                }
            }
        }
    };
    /* data and time change receiver */
    private final BroadcastReceiver dateChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // ACTION_TIME_CHANGED matches both conditions, so a manual time change updates the
            // time and calendar twice.
            if (Intent.ACTION_DATE_CHANGED.equals(action) || Intent.ACTION_TIME_CHANGED.equals(action)) {
                statusUpdater.updateTime();
                statusUpdater.updateDate();
                statusUpdater.refreshCalendar();
            }
            if (Intent.ACTION_TIME_CHANGED.equals(action) || Intent.ACTION_TIMEZONE_CHANGED.equals(action)) {
                statusUpdater.updateTime();
                statusUpdater.refreshCalendar();
            }
        }
    };
    /* power receiver */
    private final BroadcastReceiver powerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // Only plug and unplug trigger a battery refresh here; level changes are picked up by
            // the per-minute tick.
            if (Intent.ACTION_POWER_CONNECTED.equals(action) || Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
                statusUpdater.updateBattery();
            }
        }
    };

    static {
        dateTimeFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        dateTimeFilter.addAction(Intent.ACTION_TIME_CHANGED);
        dateTimeFilter.addAction(Intent.ACTION_DATE_CHANGED);
        powerFilter = new IntentFilter();
        powerFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        powerFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        bluetoothFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        wifiFilter = new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION);
        airplaneFilter = new IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED);
        connectivityFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    }

    public static void ignoreContext(Context c) {
    }

    // restore page background
    private void restoreBackground() {
        // Only an active dim is undone; it scales from 0.8 back to 1.0 and the flag is cleared at
        // once, before the animation ends.
        if (LauncherGlobals.animatingBackground) {
            animateBackground(LauncherGlobals.pageState.getPager(), 0.8f, 1.0f, false);
            LauncherGlobals.animatingBackground = false;
        }
    }

    // hide active overlay
    private void hideOverlay() {
        // check if any overlay is active
        if ((LauncherGlobals.activeOverlay != null) && (LauncherGlobals.activeOverlay.getVisibility() == View.VISIBLE)) {
            LauncherUtils.dismissKeyboard(activity);
            LauncherGlobals.pageState.getPager().setVisibility(View.VISIBLE);
            LauncherUtils.setStatusBarColor(activity, "00000000", "02000000");
            // hide the overlay
            Animation bottomDown = AnimationUtils.loadAnimation(activity, R.anim.bottom_down);
            LauncherGlobals.activeOverlay.startAnimation(bottomDown);
            // Both animation listeners clear the dialog layout; whichever ends first does the
            // work, and the second finds it already emptied.
            bottomDown.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (LauncherGlobals.dialogLayout != null) {
                        LauncherGlobals.dialogLayout.removeAllViews();
                        LauncherGlobals.activeOverlay = null;
                        LauncherGlobals.dialogLayout.setVisibility(View.GONE);
                        // The dialog backdrop is reset to its default dim color so the next dialog
                        // starts with the same look.
                        LauncherGlobals.dialogLayout.setBackgroundColor(Color.parseColor("#D9000000"));
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            AlphaAnimation animation1 = new AlphaAnimation(1.0f, 0.0f);
            animation1.setDuration(200);
            if (LauncherGlobals.dialogLayout != null) {
                LauncherGlobals.dialogLayout.startAnimation(animation1);
            }
            animation1.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (LauncherGlobals.dialogLayout != null) {
                        LauncherGlobals.dialogLayout.removeAllViews();
                        LauncherGlobals.activeOverlay = null;
                        LauncherGlobals.dialogLayout.setBackgroundColor(Color.parseColor("#D9000000"));
                        LauncherGlobals.dialogLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        } else if ((LauncherGlobals.dialogLayout != null) && (LauncherGlobals.dialogLayout.getVisibility() == View.VISIBLE)) {
            LauncherUtils.dismissKeyboard(activity);
            LauncherUtils.setStatusBarColor(activity, "00000000", "02000000");
            // hide the overlay
            LauncherGlobals.dialogLayout.removeAllViews();
            LauncherGlobals.dialogLayout.setVisibility(View.GONE);
            LauncherGlobals.dialogLayout.setBackgroundColor(Color.parseColor("#D9000000"));
        }
    }

    // dim background of Launcher
    public static void dimBackground() {
        // The flag blocks a second dim while one is active or running.
        if (!LauncherGlobals.animatingBackground) {
            animateBackground(LauncherGlobals.pageState.getPager(), 1.0f, 0.8f, true);
            LauncherGlobals.animatingBackground = true;
        }
    }

    // setup google ads
    private void setupAds() {
        // These two writes run on every create, so SHOW_ADDS is always true and SHOW_TEST_ADDS
        // always false when read below and in loadInterstitialAd.
        preferences.edit().putBoolean("SHOW_ADDS", true).apply();
        preferences.edit().putBoolean("SHOW_TEST_ADDS", false).apply();
        if (preferences.getBoolean("SHOW_ADDS", false)) {
            // Initialize the Mobile Ads SDK.
            MobileAds.initialize(Launcher.this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            // activity must already be set, because loadInterstitialAd reads resources and loads
            // through it; onCreate therefore calls initLauncher before setupAds.
            loadInterstitialAd();
            // ads cannot be shown yet
            SharedPreferences p = Launcher.preferences;
            if (p != null) {
                // CAN_SHOW_ADS starts false on every create, so no ad is shown until something
                // sets it true.
                p.edit().putBoolean("CAN_SHOW_ADS", false).apply();
            }
        }
    }

    // setup dialog layout
    private void setupDialogLayout() {
        LauncherGlobals.dialogLayout = ((RelativeLayout) findViewById(R.id.launcherActivityDialogLayout));
        pageContainer = LauncherGlobals.dialogLayout;
        LauncherGlobals.dialogLayout.setOnClickListener(new View.OnClickListener() {
            // close dialog if click on empty view
            @Override
            public void onClick(View v) {
                hideOverlay();
            }
        });
        LauncherGlobals.dialogLayout.setVisibility(View.GONE);
    }

    // setup pager and its adapter
    private void setupPager() {
        // the home pages (HomePagerAdapter, kind 0) that the page fragments show
        homeBuilder = new HomeLayoutBuilder(this);
        homePagerAdapter = new HomePagerAdapter(this);
        // the music page is the music player
        if (launcherSettings.isMusicEnabled()) {
            RelativeLayout musicPage = new RelativeLayout(this);
            musicPage.addView(LauncherGlobals.pageState.getMusicPlayerView());
            pages.set(homeBuilder.maxLevel, musicPage);
        }
        // setup pager adapter
        LauncherPagerAdapter pagerAdapter = new LauncherPagerAdapter(getSupportFragmentManager());
        LauncherGlobals.pageState.getPager().setAdapter(pagerAdapter);
        LauncherGlobals.pageState.getPager().setOffscreenPageLimit(launcherSettings.offscreenPageLimit);
        // default page to start from
        LauncherGlobals.pageState.getPager().setCurrentItem(launcherSettings.startPage);
        LauncherGlobals.pageState.getPager().setPageTransformer(true, LauncherUtils.getPageTransform(Launcher.preferences.getInt("PAGER_ANIMATION_NO", 9)));
        LauncherGlobals.pageState.getPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageSelected(int position) {
                // dismiss any active keyboard
                LauncherUtils.dismissKeyboard(activity);
                // if any component is active, hide it immediately
                launcherSettings.onPageChanged(position);
                // On a page change, fragments are notified in order until one reports it handled
                // the change.
                if (LauncherGlobals.notifyFragmentsOnPageChange) {
                    List<Fragment> frags = getSupportFragmentManager().getFragments();
                    for (Fragment frag : frags) {
                        if (frag instanceof BackHandlerFragment && ((BackHandlerFragment) frag).handlePageChange()) {
                            break;
                        }
                    }
                }
            }
        });
    }

    // show terms and condition dialog
    private void showTermsDialog() {
        // The terms view is shown while the flag is true or unset, and the flag is written true so
        // it stays shown until accepted.
        if ((LauncherGlobals.dialogLayout != null) && Launcher.preferences.getBoolean("IS_TERM_CONDITION_DIALOG_OPEN", true)) {
            LauncherGlobals.dialogLayout.removeAllViews();
            LauncherGlobals.dialogLayout.addView(TermsDialogView.create(context, activity, Launcher.preferences, LauncherGlobals.pageState.getAccentColor(), LauncherGlobals.pageState.getMainLayout(), LauncherGlobals.pageState.getFontColor(), LauncherGlobals.pageState.getIconShapeColor()));
            LauncherGlobals.dialogLayout.setVisibility(View.VISIBLE);
            Launcher.preferences.edit().putBoolean("IS_TERM_CONDITION_DIALOG_OPEN", true).apply();
        }
    }

    // initialize Launcher
    private void initLauncher() {
        // update context and activity for Launcher
        context = this;
        activity = this;
        // get app preferences
        Launcher.preferences = LauncherUtils.getPreferences(this);
        // get device co-ordinates
        int deviceWidth = LauncherUtils.getScreenWidth(context);
        int deviceHeight = LauncherUtils.getScreenHeight(context);
        // One column per 60 pixels of width; e.g. 1080 px gives 18 columns.
        int columns = deviceWidth / 60;
        Display layoutDisplay = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics layoutDisplayMetrics = new DisplayMetrics();
        layoutDisplay.getMetrics(layoutDisplayMetrics);
        // Width in dp is pixels divided by density; e.g. 1080 px at density 3.0 is 360 dp.
        int deviceWidthDp = (int) (layoutDisplayMetrics.widthPixels / layoutDisplayMetrics.density);

        // main Launcher layout
        mainLayout = ((RelativeLayout) findViewById(R.id.mainBackLauncher));

        // set loading layout, it will refresh grid and make it visible
        loadingLayout = LauncherUtils.createLoadingLayout(context, deviceWidth, columns
                , context.getResources().getString(R.string.please_wait)
                , "#80000000"
                , "#FFFFFF");
        mainLayout.addView(loadingLayout);
        loadingLayout.setVisibility(View.GONE);
        LauncherGlobals.gridReady = false;

        // flags
        LauncherGlobals.pendingRefresh = false;
        LauncherGlobals.musicRefresh = false;
        LauncherGlobals.animatingBackground = false;

        // make status bar transparent
        LauncherUtils.setStatusBarColor(activity, "00000000", "02000000");

        // set language
        LauncherUtils.applyLanguage(activity, Launcher.preferences);
        // init launcher settings
        launcherSettings = new DefaultSettings(context, activity);
        // check for preferences, and perform default initialization if required
        if (Launcher.preferences.getBoolean("IS_FIRST_TIME_INITIALIZATION", true) ||
                (LauncherUtils.getAppVersionCode(context) > Launcher.preferences.getInt("APP_STORE_VERSION_CODE", 1))) {

            // reset recent apps
            Launcher.preferences.edit().putString("RECENT_APPS", null).apply();
            // store installation time
            installationCalendar = Calendar.getInstance();
            String installationTime = dateFormat.format(installationCalendar.getTime());
            Launcher.preferences.edit().putString("INSTALLATION_TIME_STR", installationTime).apply();
            // set default preferences
            LauncherUtils.initDefaults(context, activity, launcherSettings, Launcher.preferences);
            Launcher.preferences.edit().putBoolean("IS_FIRST_TIME_INITIALIZATION", false).apply();
            // -12 delays the first ad: the counter must climb to 14 in maybeShowAds, one per
            // counted resume.
            Launcher.preferences.edit().putInt("ADS_COUNT_VALUE_KEY", -12).apply();
            // reset rate app record
            Launcher.preferences.edit().putBoolean("IS_RATING_DONE", false).apply();
            Launcher.preferences.edit().putInt("APP_RATER_RUNNING_INDEX", 1).apply();
            Launcher.preferences.edit().putInt("APP_RATER_TARGET_INDEX", 8).apply();
            Launcher.preferences.edit().putString(LauncherGlobals.keyTimeFormat, "12_HOUR").apply();
            // Storing the current version code stops this block from running again until the next
            // upgrade.
            Launcher.preferences.edit().putInt("APP_STORE_VERSION_CODE", LauncherUtils.getAppVersionCode(this)).apply();
            Launcher.preferences.edit().putBoolean("IS_LANGUAGE_CHANGED", false).apply();
            Launcher.preferences.edit().putString(LauncherGlobals.keyWallpaper, "defaultWall").apply();
            // reset default colors
            Launcher.preferences.edit().putInt(LauncherGlobals.keyColor1, LauncherUtils.getDefaultPixelSize(LauncherGlobals.valueIntA)).apply();
            Launcher.preferences.edit().putInt(LauncherGlobals.keyColor2, LauncherUtils.getDefaultPixelSize(LauncherGlobals.valueIntA)).apply();
            Launcher.preferences.edit().putInt(LauncherGlobals.keyColor3, LauncherUtils.getDefaultPixelSize(LauncherGlobals.valueIntA)).apply();
            Launcher.preferences.edit().putInt(LauncherGlobals.keyColor4, LauncherUtils.getDefaultPixelSize(LauncherGlobals.valueIntA)).apply();
            Launcher.preferences.edit().putInt(LauncherGlobals.keyColor5, LauncherUtils.getDefaultPixelSize(LauncherGlobals.valueIntA)).apply();
            Launcher.preferences.edit().putInt(LauncherGlobals.keyColor6, LauncherUtils.getDefaultPixelSize(LauncherGlobals.valueIntA)).apply();
            Launcher.preferences.edit().putInt(LauncherGlobals.keyColor7, LauncherUtils.getDefaultOffset(LauncherGlobals.valueIntA)).apply();
            Launcher.preferences.edit().putInt(LauncherGlobals.keyColor8, LauncherUtils.getDefaultOffset(LauncherGlobals.valueIntA)).apply();
            Launcher.preferences.edit().putInt(LauncherGlobals.keyColor9, LauncherUtils.getDefaultOffset(LauncherGlobals.valueIntA)).apply();
            Launcher.preferences.edit().putInt(LauncherGlobals.keyColor10, LauncherUtils.getDefaultOffset(LauncherGlobals.valueIntA)).apply();
            Launcher.preferences.edit().putInt(LauncherGlobals.keyColor11, LauncherUtils.getDefaultOffset(LauncherGlobals.valueIntA)).apply();
            Launcher.preferences.edit().putInt(LauncherGlobals.keyColor12, LauncherUtils.getDefaultOffset(LauncherGlobals.valueIntA)).apply();
        }

        // init icon pack manager
        IconPackManager.init(context);
        // get user preferences
        String themeColor = Launcher.preferences.getString("THEME_COLOR", "000000");
        Typeface selectedTypeface;
        String selectedTypefaceStr = Launcher.preferences.getString("SELECTED_TYPEFACE", "fonts/Alata-Regular.ttf");
        try {
            selectedTypeface = Typeface.createFromAsset(activity.getAssets(), selectedTypefaceStr);

        } catch (Exception e) {
            selectedTypeface = Typeface.create("sans-serif", Typeface.NORMAL);
        }
        String iconShapeColor = Launcher.preferences.getString("ICON_SHAPE_COLOR", "FF0000");
        String fontColor = Launcher.preferences.getString("FONT_COLOR", "000000");
        int fontSize = Launcher.preferences.getInt("FONT_SIZE", 10);
        // Icon sizes are percentages of screen width, and shape and image sizes are percentages of
        // those; height also scales by width, so icons keep their ratio. E.g. 20% of 1080 px gives
        // 216 px, and 80% of that gives 172 px.
        int iconWidth = ((Launcher.preferences.getInt("ICON_BASE_WIDTH_PER", launcherSettings.defaultIconWidthPer) * deviceWidth) / 100);
        int iconHeight = ((Launcher.preferences.getInt("ICON_BASE_HEIGHT_PER", launcherSettings.defaultIconHeightPer) * deviceWidth) / 100);
        String iconDesign = Launcher.preferences.getString("ICON_DESIGN_TYPE", launcherSettings.defaultIconDesign);
        int shapeWidth = ((Launcher.preferences.getInt("ICON_SHAPE_WIDTH_PER", launcherSettings.defaultShapeWidthPer) * iconWidth) / 100);
        int shapeHeight = ((Launcher.preferences.getInt("ICON_SHAPE_HEIGHT_PER", launcherSettings.defaultShapeHeightPer) * iconWidth) / 100);
        int imageWidth = ((Launcher.preferences.getInt("ICON_IMG_WIDTH_PER", launcherSettings.defaultImageWidthPer) * shapeWidth) / 100);
        int imageHeight = ((Launcher.preferences.getInt("ICON_IMG_HEIGHT_PER", launcherSettings.defaultImageHeightPer) * shapeWidth) / 100);
        int folderSize = ((Launcher.preferences.getInt("ICON_FOLDER_SIZE_PER", launcherSettings.defaultFolderSizePer) * shapeWidth) / 100);
        int shapeNumber = Launcher.preferences.getInt("ICON_SHAPE_NUMBER", launcherSettings.defaultShapeNumber);
        int maxSearchBarWidth = deviceWidth / 7;
        int wallpaperNumber = Launcher.preferences.getInt("WALLPAPER_NUMBER", 4);
        int wallpaperColorIndex = Launcher.preferences.getInt("WALLPAPER_COLOR_INDEX", 0);
        String themeName = Launcher.preferences.getString("THEME_NAME", "");
        // The bottom inset is 18% of screen height; e.g. 2400 px gives 432 px.
        int bottomHeight = deviceHeight * 18 / 100;
        // backgroundSetting
        RelativeLayout backStartSettings = ((RelativeLayout) findViewById(R.id.backgroundSetting));
        backStartSettings.setVisibility(View.GONE);
        backStartSettings.setOnClickListener(new View.OnClickListener() {
            // close dialog if click on empty view
            @Override
            public void onClick(View v) {
                restoreBackground();
            }
        });

        // themeSetting
        LinearLayout themeSettings = ((LinearLayout) findViewById(R.id.themeSetting));
        themeSettings.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // open theme color activity
                context.startActivity(new Intent(context, ThemeColorActivity.class));
            }
        });

        // wallpaperSetting
        LinearLayout wallpaperSettings = ((LinearLayout) findViewById(R.id.wallpaperSetting));
        wallpaperSettings.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // open wallpaper activity
                context.startActivity(new Intent(context, WallpaperActivity.class));
            }
        });

        // backSetting
        LinearLayout backSettings = ((LinearLayout) findViewById(R.id.backSetting));
        backSettings.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // open setting activity
                context.startActivity(new Intent(context, SettingActivity.class));
            }
        });

        // theme color and wallpaper TextViews
        themeColorText = ((TextView) findViewById(R.id.themeColorSettingTV));
        themeColorText.setText(context.getResources().getString(R.string.themeColor));
        LauncherUtils.styleTextView(themeColorText, 12, fontSize, "FFFFFF", selectedTypeface, 0);
        // wallpaper TextViews
        wallpaperText = ((TextView) findViewById(R.id.wallpaperSettingTV));
        wallpaperText.setText(context.getResources().getString(R.string.wallpaper));
        LauncherUtils.styleTextView(wallpaperText, 12, fontSize, "FFFFFF", selectedTypeface, 0);
        // enable edit mode TextView
        settingsText = ((TextView) findViewById(R.id.enableEditModeSettingTV));
        settingsText.setText(context.getResources().getString(R.string.settings));
        LauncherUtils.styleTextView(settingsText, 12, fontSize, "FFFFFF", selectedTypeface, 0);

        // pager layout setup
        CustomViewPager pager = ((CustomViewPager) findViewById(R.id.pager));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(deviceWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        pager.setLayoutParams(layoutParams);
        // init state
        LauncherGlobals.pageState = new LauncherPageState();
        LauncherGlobals.pageState.setWidth(deviceWidth);
        LauncherGlobals.pageState.setHeight(deviceHeight);
        screenWidth = deviceWidth;
        screenHeight = deviceHeight;
        iconSize = iconWidth;
        cellSize = deviceWidth;
        LauncherGlobals.pageState.setColumns(columns);
        LauncherGlobals.pageState.setIconWidth(iconWidth);
        LauncherGlobals.pageState.setIconHeight(iconHeight);
        LauncherGlobals.pageState.setIconDesign(iconDesign);
        LauncherGlobals.pageState.setShapeWidth(shapeWidth);
        LauncherGlobals.pageState.setShapeHeight(shapeHeight);
        LauncherGlobals.pageState.setImageWidth(imageWidth);
        LauncherGlobals.pageState.setImageHeight(imageHeight);
        LauncherGlobals.pageState.setFolderSize(folderSize);
        LauncherGlobals.pageState.setShapeNumber(shapeNumber);
        LauncherGlobals.pageState.setIconShapeColor(iconShapeColor);
        LauncherGlobals.pageState.setFontColor(fontColor);
        LauncherGlobals.pageState.setFontSize(fontSize);
        LauncherGlobals.pageState.setThemeColor(themeColor);
        LauncherGlobals.pageState.setWallpaperNumber(wallpaperNumber);
        LauncherGlobals.pageState.setTypeface(selectedTypeface);
        LauncherGlobals.pageState.setBusy(false);
        LauncherGlobals.pageState.setBottomInset(bottomHeight);
        LauncherGlobals.pageState.setWallpaperColorIndex(wallpaperColorIndex);
        LauncherGlobals.pageState.setThemeName(themeName);
        LauncherGlobals.pageState.setPager(pager);
        LauncherGlobals.pageState.setBackgroundLayout(backStartSettings);
        LauncherGlobals.pageState.setScreenWidthDp(deviceWidthDp);
        // init enabled utilities for this Launcher
        // musicController
        if (launcherSettings.isMusicEnabled()) {
            musicController = new MusicController(context, activity, Launcher.preferences, themeColor, deviceWidth, deviceHeight, launcherSettings.getMusicMode(), selectedTypeface, fontColor, fontSize);
            MusicCallback musicCallback = new MusicCallback(context);
            musicController.setCallback(musicCallback);
            LauncherGlobals.pageState.setMusicCallback(musicCallback);
        }
        // notesController
        if (launcherSettings.isNotesEnabled()) {
            notesController = new NotesController(context, activity, Launcher.preferences, themeColor, deviceWidth, deviceHeight, columns, selectedTypeface);
            NotesListener notesListener = new NotesListener(context);
            notesController.setListener(notesListener);
            LauncherGlobals.pageState.setNotesListener(notesListener);

        }
        // quoteController
        if (launcherSettings.isQuotesEnabled()) {
            // load quotes and its util
            QuoteController quoteController = new QuoteController(context, activity, Launcher.preferences, themeColor, deviceWidth, deviceHeight, selectedTypeface);
            QuoteListener quoteListener = new QuoteListener(context);
            quoteController.setListener(quoteListener);
            LauncherGlobals.pageState.setQuoteListener(quoteListener);

        }
        // the wallpaper pattern behind the pages, by its stored number and colour
        HexFormat.attachView(RecentAppsAndPatterns.createPattern(wallpaperNumber, this, deviceWidth, deviceHeight, getWallpaperPath(), wallpaperColorIndex, false), this, deviceWidth, deviceHeight);
        // set Launcher settings
        launcherSettings.setPageState(LauncherGlobals.pageState);
        // load recent apps keys, from given thread for fast access
        loadRecentApps();
    }

    // load recent app records from database
    private void loadRecentApps() {
        // The recent-app keys are loaded off the UI thread; LauncherGlobals.recentAppKeys stays
        // null until the thread finishes, and readers check for null.
        new Thread(new Runnable() {
            @Override
            public void run() {
                AppDatabase appDatabase = new AppDatabase(context);
                appDatabase.open();
                LauncherGlobals.recentAppKeys = appDatabase.getRecentApps();
                appDatabase.close();
            }
        }).start();
    }

    // refresh retranslated labels in Launcher
    private void refreshLabels() {
        if (themeColorText != null) {
            themeColorText.setText(context.getResources().getString(R.string.themeColor));
            themeColorText.invalidate();
        }
        if (wallpaperText != null) {
            wallpaperText.setText(context.getResources().getString(R.string.wallpaper));
            wallpaperText.invalidate();
        }
        if (settingsText != null) {
            settingsText.setText(context.getResources().getString(R.string.settings));
            settingsText.invalidate();
        }
        if (launcherSettings.isNotesEnabled() && (notesController != null)) {
            notesController.refreshLabels();
        }
        if (launcherSettings.isMusicEnabled() && (musicController != null)) {
            musicController.refreshLabels();
        }
    }

    // restart this Launcher
    private void restartLauncher() {
        // The 5 ms delay lets the current lifecycle callback finish before recreate; playing music
        // is paused first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (launcherSettings.isMusicEnabled() && (musicController != null) && musicController.mediaPlayer != null && musicController.mediaPlayer.isPlaying()) {
                    musicController.pause();
                }
                recreate();
            }
        }, 5L);
    }

    // register receiver
    private void registerReceivers() {
        if (launcherSettings.dateReceiverEnabled) {
            try {
                // Each receiver is registered in its own try block, so one failure does not stop
                // the others.
                registerReceiver(dateChangeReceiver, dateTimeFilter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (launcherSettings.powerReceiverEnabled) {
            try {
                registerReceiver(powerReceiver, powerFilter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (launcherSettings.bluetoothReceiverEnabled) {
            try {
                registerReceiver(bluetoothReceiver, bluetoothFilter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (launcherSettings.wifiReceiverEnabled) {
            try {
                registerReceiver(wifiReceiver, wifiFilter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (launcherSettings.airplaneReceiverEnabled) {
            try {
                registerReceiver(airplaneReceiver, airplaneFilter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (launcherSettings.connectivityReceiverEnabled) {
            try {
                registerReceiver(connectivityReceiver, connectivityFilter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // restore default settings
    private void resetToDefaults() {
        LauncherGlobals.resetRequested = false;
        IconPackManager.usingCustomPack = false;
        // The package name reverts to this app's own, which turns custom icon packs off.
        IconPackManager.iconPackage = "com.lw.revolutionarylauncher3";
        Launcher.preferences.edit().putString("ICON_PACKAGE", "com.lw.revolutionarylauncher3").apply();
        LauncherUtils.initDefaults(context, activity, launcherSettings, Launcher.preferences);
        Launcher.preferences.edit().putBoolean(LauncherGlobals.keyBoolA, false).apply();
        Launcher.preferences.edit().putBoolean(LauncherGlobals.keyBoolB, true).apply();
        Launcher.preferences.edit().putInt("PAGER_ANIMATION_NO", 9).apply();
        Launcher.preferences.edit().putString(LauncherGlobals.keyStringA, LauncherGlobals.valueStringA).apply();
        Launcher.preferences.edit().putString(LauncherGlobals.keyStringB, LauncherGlobals.valueStringB).apply();
        Launcher.preferences.edit().putInt(LauncherGlobals.keyIntA, LauncherGlobals.valueIntA).apply();
        Launcher.preferences.edit().putString(LauncherGlobals.keyStringC, LauncherGlobals.valueStringC).apply();
        Launcher.preferences.edit().putInt(LauncherGlobals.keyIntB, LauncherGlobals.valueIntB).apply();
        Launcher.preferences.edit().putInt(LauncherGlobals.keyIntC, LauncherGlobals.valueIntC).apply();
        Launcher.preferences.edit().putString(LauncherGlobals.keyStringD, LauncherGlobals.valueStringD).apply();
        Launcher.preferences.edit().putString("SAVED_SECURITY_ANS", null).apply();
        // The stored password returns to the built-in default and the app lock is marked off.
        Launcher.preferences.edit().putString("SAVED_PASSWORD", "aaaaa").apply(); // default password
        Launcher.preferences.edit().putBoolean("IS_APP_LOCK_DONE", false).apply();  // app lock is disabled
        Launcher.preferences.edit().putBoolean("IS_CONFIGURATION_DONE", false).apply();
        Launcher.preferences.edit().putBoolean(LauncherGlobals.keyBoolC, false).apply();
        Launcher.preferences.edit().putBoolean(LauncherGlobals.keyBoolD, false).apply();
        Launcher.preferences.edit().putInt(LauncherGlobals.keyIntD, 0).apply();
        // reset database
        AppDatabase appDatabase = new AppDatabase(context);
        appDatabase.open();
        appDatabase.clearRecentApps();
        appDatabase.clearFavorites();
        appDatabase.clearQuotes();
        appDatabase.addShippedQuotes();
        appDatabase.close();
        // The theme is reloaded from the reset preferences before recreate rebuilds the launcher.
        LauncherGlobals.themeLoader = new ThemeLoader().load(context);
        restartLauncher();
    }

    // animate Launcher background
    private static void animateBackground(final View v, float fromScale, float toScale, final boolean show) {
        // animate pager
        Animation scaleAnim = new ScaleAnimation(fromScale, toScale, fromScale, toScale, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0f);
        scaleAnim.setFillAfter(true);
        scaleAnim.setDuration(300);
        v.startAnimation(scaleAnim);
        scaleAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (show) {
                    LauncherGlobals.pageState.getPager().setBackgroundColor(Color.parseColor("#33FFFFFF"));
                    LauncherGlobals.animatingBackground = true;
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (show) {
                    LauncherGlobals.pageState.getOverlay().setVisibility(View.VISIBLE);
                }
                if (!show) {
                    LauncherGlobals.pageState.getPager().setBackgroundColor(Color.parseColor("#00FFFFFF"));
                    LauncherGlobals.animatingBackground = false;
                }
                // For a hide, the flag was just cleared, so the scale is removed and the overlay
                // hidden; for a show the flag stays true and the scaled pager is kept.
                if (!LauncherGlobals.animatingBackground) {
                    LauncherGlobals.pageState.getPager().clearAnimation();
                    LauncherGlobals.pageState.getOverlay().setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    // unregister receiver
    private void unregisterReceivers() {
        if (launcherSettings.dateReceiverEnabled) {
            try {
                unregisterReceiver(dateChangeReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (launcherSettings.powerReceiverEnabled) {
            try {
                unregisterReceiver(powerReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (launcherSettings.bluetoothReceiverEnabled) {
            try {
                unregisterReceiver(bluetoothReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (launcherSettings.wifiReceiverEnabled) {
            try {
                unregisterReceiver(wifiReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (launcherSettings.airplaneReceiverEnabled) {
            try {
                unregisterReceiver(airplaneReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (launcherSettings.connectivityReceiverEnabled) {
            try {
                unregisterReceiver(connectivityReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // if wifi state changes
    private final BroadcastReceiver wifiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // get wifi state
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
            if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
                statusUpdater.setWifiEnabled(true);
            } else {
                statusUpdater.setWifiEnabled(false);
            }
        }
    };

    // if bluetooth state changes
    private final BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // get bluetooth state
            final String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                // Turning on and turning off are ignored, so the icon changes only once the
                // adapter is fully on or off.
                switch (state) {
                    case BluetoothAdapter.STATE_ON:
                        statusUpdater.setBluetoothEnabled(true);
                        break;
                    case BluetoothAdapter.STATE_OFF:
                        statusUpdater.setBluetoothEnabled(false);
                        break;
                    default:
                        break;
                }
            }
        }
    };

    // if airplane mode state changes
    private final BroadcastReceiver airplaneReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // get airplane mode status
                boolean isEnabled = (Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0);
                statusUpdater.setAirplaneMode(isEnabled);
            } catch (Exception ignored) {
            }
        }
    };

    /* method to refresh page state status */
    private void refreshStatus() {
        // refresh datetime and battery status of Launcher
        statusUpdater.updateTime();
        statusUpdater.updateDate();
        statusUpdater.updateBattery();
        statusUpdater.onMinuteChanged();
        // refresh time
        statusUpdater.refreshCalendar();
        statusUpdater.onHourChanged();
        statusUpdater.refreshHourly();
        // refresh wifi, airplane, network, bluetooth connectivity status
        statusUpdater.setWifiEnabled(LauncherUtils.isWifiOn(context));
        statusUpdater.setAirplaneMode(LauncherUtils.isAirplaneMode(context));
        statusUpdater.setBluetoothEnabled(LauncherUtils.isBluetoothOn(context));
        statusUpdater.setNetworkConnected(LauncherUtils.isConnected(context));
    }

    // apply Launcher typeface when a font or font size was chosen since
    private void applyPendingTypeface() {
        if (LauncherGlobals.fontChanged || LauncherGlobals.typefaceChanged) {
            LauncherGlobals.fontChanged = false;
            LauncherGlobals.typefaceChanged = false;
            applyTypeface();
        }
    }

    // apply Launcher typeface
    public void applyTypeface() {
        String selectedTypefaceStr = Launcher.preferences.getString("SELECTED_TYPEFACE", "fonts/FjallaOne-Regular.ttf");
        // This has no fallback: a missing font asset throws here, unlike the guarded load in
        // initLauncher.
        Typeface selectedTypeface = Typeface.createFromAsset(getAssets(), selectedTypefaceStr);
        LauncherGlobals.pageState.setTypeface(selectedTypeface);
        int fontSize = Launcher.preferences.getInt("FONT_SIZE", 10);
        LauncherGlobals.pageState.setFontSize(fontSize);
        // apply for status updater
        statusUpdater.setTextStyle(LauncherGlobals.pageState.getFontColor(), fontSize, selectedTypeface);
        // apply for music player
        if (launcherSettings.isMusicEnabled()) {
            if (musicController != null) {
                musicController.applyTextStyle(selectedTypeface, fontSize, LauncherGlobals.pageState.getFontColor());
            }
            if (LauncherGlobals.pageState.getMusicPlayerView() != null) {
                MusicPlayerView musicPlayerView = LauncherGlobals.pageState.getMusicPlayerView();
                musicPlayerView.getSingerNameView().setTypeface(selectedTypeface);
                musicPlayerView.getSongNameView().setTypeface(selectedTypeface);
                musicPlayerView.getSongEndTimeView().setTypeface(selectedTypeface);
                musicPlayerView.getSongStartTimeView().setTypeface(selectedTypeface);
            }
        }
        // apply for quotes
        if (launcherSettings.isQuotesEnabled()) {
            // Assumes getQuoteView() and getNotesView() are non-null whenever their feature is
            // enabled; only the wrapped child views are checked.
            if (LauncherGlobals.pageState.getQuoteView().getAuthorNameBV() != null) {
                RelativeLayout authorNameLayout = (RelativeLayout) LauncherGlobals.pageState.getQuoteView().getAuthorNameBV().getChildAt(0);
                TextView authorNameView = (TextView) authorNameLayout.getChildAt(0);
                authorNameView.setTypeface(selectedTypeface);
            }
            if (LauncherGlobals.pageState.getQuoteView().getQuoteDataBV() != null) {
                RelativeLayout quoteDataLayout = (RelativeLayout) LauncherGlobals.pageState.getQuoteView().getQuoteDataBV().getChildAt(0);
                TextView quoteDataView = (TextView) quoteDataLayout.getChildAt(0);
                quoteDataView.setTypeface(selectedTypeface);
            }
        }
        // apply for notes
        if (launcherSettings.isNotesEnabled()) {
            if (LauncherGlobals.pageState.getNotesView().getAddNoteStartButtonBV() != null) {
                LinearLayout addNoteButtonLayout = (LinearLayout) LauncherGlobals.pageState.getNotesView().getAddNoteStartButtonBV().getChildAt(0);
                TextView addNoteButtonTV = (TextView) addNoteButtonLayout.getChildAt(0);
                addNoteButtonTV.setTypeface(selectedTypeface);
            }
            if (LauncherGlobals.pageState.getNotesView().getAddNotesDialogBV() != null) {
                RelativeLayout addNotesDialogLayout = (RelativeLayout) LauncherGlobals.pageState.getNotesView().getAddNotesDialogBV().getChildAt(0);
                // The first child of the notes dialog may not be a TextView, so it is type-checked
                // before the cast.
                if (addNotesDialogLayout.getChildAt(0) instanceof TextView) {
                    TextView addNotesDialogTV = (TextView) addNotesDialogLayout.getChildAt(0);
                    addNotesDialogTV.setTypeface(selectedTypeface);
                }
            }
            if (LauncherGlobals.pageState.getNotesView().getTitleEditTextBV() != null) {
                RelativeLayout addTitleLayout = (RelativeLayout) LauncherGlobals.pageState.getNotesView().getTitleEditTextBV().getChildAt(0);
                EditText addTitleET = (EditText) addTitleLayout.getChildAt(0);
                addTitleET.setTypeface(selectedTypeface);
            }
            if (LauncherGlobals.pageState.getNotesView().getDescriptionEditTextBV() != null) {
                RelativeLayout addDescriptionLayout = (RelativeLayout) LauncherGlobals.pageState.getNotesView().getDescriptionEditTextBV().getChildAt(0);
                EditText addDescriptionET = (EditText) addDescriptionLayout.getChildAt(0);
                addDescriptionET.setTypeface(selectedTypeface);
            }
            if (notesController != null) {
                notesController.applyTextStyle(LauncherGlobals.pageState.getMainLayout(), fontSize, "ffffff");
            }
        }
        // apply for theme color setting view
        if (themeColorText != null) {
            themeColorText.setTypeface(selectedTypeface);
            themeColorText.invalidate();
        }
        if (wallpaperText != null) {
            wallpaperText.setTypeface(selectedTypeface);
            wallpaperText.invalidate();
        }
        if (settingsText != null) {
            settingsText.setTypeface(selectedTypeface);
            settingsText.invalidate();
        }
    }

    // apply Launcher colors
    public void applyColors() {
        LauncherGlobals.pageState.setThemeColor(Launcher.preferences.getString("THEME_COLOR", "000000"));
        LauncherGlobals.pageState.setIconShapeColor(Launcher.preferences.getString("ICON_SHAPE_COLOR", "FF0000"));
        statusUpdater.setThemeColor(LauncherGlobals.pageState.getThemeColor());
        if (launcherSettings.isMusicEnabled() && (musicController != null)) {
            musicController.setThemeColor(LauncherGlobals.pageState.getThemeColor());
        }
        if (launcherSettings.isNotesEnabled() && (notesController != null)) {
            notesController.setThemeColor(LauncherGlobals.pageState.getThemeColor());
        }
        // The keyboard colors are set statically, so every keyboard view shares the theme color.
        CustomKeyboardView1.setColor(LauncherGlobals.pageState.getThemeColor());
        CustomKeyboardView2.setColor(LauncherGlobals.pageState.getThemeColor());
    }

    // load fullscreen interstitial ad
    public void loadInterstitialAd() {
        // Only one ad is loaded at a time; a non-null interstitialAd means one is already ready
        // and no new request is sent.
        if (interstitialAd == null) {
            String adUnitId;
            // set ad unit id
            if (Launcher.preferences.getBoolean("SHOW_TEST_ADDS", false)) {
                adUnitId = activity.getResources().getString(R.string.ads_interstitial_id_test);
            } else {
                adUnitId = activity.getResources().getString(R.string.ads_interstitial_id);
            }
            Log.d("Checkads", "Loading ads request send. ads will load in some time");
            // load ads
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(activity, adUnitId, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    // Clearing the field lets the next loadInterstitialAd call send a fresh
                    // request.
                    Launcher.this.interstitialAd = null;
                }

                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    Launcher.this.interstitialAd = ad;
                    Launcher.this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            Log.d("Checkads", "The ad was dismissed.");
                            // A new ad is requested after each dismissal so one is ready for the
                            // next showInterstitialAd call.
                            loadInterstitialAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            Log.d("Checkads", "The ad failed to show.");
                            Launcher.this.interstitialAd = null;
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            Launcher.this.interstitialAd = null;
                            Log.d("Checkads", "The ad was shown.");
                        }
                    });
                }
            });
        }
    }

    // show ads
    public void showInterstitialAd() {
        Log.d("Checkads", "Now display ads");
        // show ad
        if (interstitialAd != null) {
            interstitialAd.show(activity);
            // After a shown ad the counter restarts at 1, so about 13 more resumes pass before the
            // count reaches 14 again.
            preferences.edit().putInt("ADS_COUNT_VALUE_KEY", 1).apply();
            preferences.edit().putBoolean("CAN_SHOW_ADS", false).apply();
        } else {
            // CAN_SHOW_ADS is cleared even when no ad was ready, so the next attempt waits for the
            // flag to be set again.
            preferences.edit().putBoolean("CAN_SHOW_ADS", false).apply();
            Log.d("Checkads", "The interstitial ad wasn't ready yet.");
            // load another ads
            loadInterstitialAd();
        }
    }

    // handle dashboard activity result
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1003 and 1002 both expect result code 1001 and a non-null intent; 1003 applies the
        // selection through LauncherUtils, while 1002 stores a new unpinned shortcut.
        if ((requestCode == 1003) && (resultCode == 1001)) {
            if (data != null) {
                // show pager
                if ((LauncherGlobals.pageState != null) && (LauncherGlobals.pageState.getPager() != null)) {
                    LauncherGlobals.pageState.getPager().setVisibility(View.VISIBLE);
                }
                // The "pkgName" and "activityName" extras may be null if the returning activity
                // did not set them; they are passed on unchecked.
                String packageName = data.getStringExtra("pkgName");
                String activityName = data.getStringExtra("activityName");
                LauncherGlobals.shortcutResult = true;
                LauncherUtils.applyAppSelection(context, activity, packageName, activityName);
            }
        } else if ((requestCode == 1002) && (resultCode == 1001)) {
            if (data != null) {
                // show pager
                if ((LauncherGlobals.pageState != null) && (LauncherGlobals.pageState.getPager() != null)) {
                    LauncherGlobals.pageState.getPager().setVisibility(View.VISIBLE);
                }
                // save selected app details in database
                String packageName = data.getStringExtra("pkgName");
                String activityName = data.getStringExtra("activityName");
                String appName = data.getStringExtra("appName");
                AppShortcut shortcut = new AppShortcut();
                shortcut.setAppName(appName);
                shortcut.setPackageName(packageName);
                shortcut.setActivityName(activityName);
                shortcut.setPinned(false);
                LauncherUtils.addShortcut(context, shortcut);
            }
        } else if ((requestCode == 1004) && (resultCode == Activity.RESULT_OK)) {
            if (data != null) {
                String packageName = data.getStringExtra("pkgName");
                String activityName = data.getStringExtra("activityName");
                // update recent app entry if already known
                if ((LauncherGlobals.recentAppKeys != null) && (LauncherGlobals.recentAppKeys.size() > 0) && LauncherGlobals.recentAppKeys.contains(activityName + "##" + packageName)) {
                    AppDatabase appDatabase = new AppDatabase(context);
                    appDatabase.open();
                    appDatabase.addRecentApp(packageName, activityName);
                    // reload keys
                    LauncherGlobals.recentAppKeys = appDatabase.getRecentApps();
                    appDatabase.close();
                }
            }
        } else if ((requestCode == 1005) && (resultCode == Activity.RESULT_OK)) {
            // the screen lock was confirmed: the hidden-apps page it guards opens
            app.theme.HexFormat.openPage(new app.lock.HiddenAppsPanel().buildPage(), "HIDDEN_APPS");
        }
    }

    // handle back press
    @Override
    public void onBackPressed() {
        // Back is ignored completely while the terms dialog flag is true; the default of true
        // means back does nothing before the flag is first written false.
        if (!Launcher.preferences.getBoolean("IS_TERM_CONDITION_DIALOG_OPEN", true)) {
            LauncherUtils.dismissKeyboard(activity);
            LauncherUtils.setStatusBarColor(activity, "00000000", "02000000");
            // With no exit pending, back closes layers one at a time; with an exit pending, the
            // flag is cleared and the exit dialog opens instead.
            if (!LauncherGlobals.exitPending) {
                launcherSettings.onBackKeyPressed();
                // if any fragment is handling back press
                List<Fragment> frags = getSupportFragmentManager().getFragments();
                boolean handledBackPress = false;
                // Fragments are asked in FragmentManager order and the first that returns true
                // consumes the press; the launcher's own closing steps then do not run.
                for (Fragment frag : frags) {
                    if (frag instanceof BackHandlerFragment) {
                        handledBackPress = ((BackHandlerFragment) frag).handleBackPress();
                        if (handledBackPress) {
                            break;
                        }
                    }
                }
                if (!handledBackPress) {
                    // restore page background
                    restoreBackground();
                    // make status bar transparent again
                    LauncherUtils.setStatusBarColor(activity, "00000000", "02000000");
                    if ((LauncherGlobals.pageState != null) && LauncherGlobals.pageState.getPager() != null) {
                        LauncherGlobals.pageState.getPager().setVisibility(View.VISIBLE);
                    }
                    // close active overlay
                    if ((launcherSettings.isMusicEnabled()) && (LauncherGlobals.pageState.getMusicPlayerView().getMusicSongListBackView() != null) && (LauncherGlobals.pageState.getMusicPlayerView().getMusicSongListBackView().getVisibility() == View.VISIBLE)) {
                        LauncherGlobals.pageState.getMusicPlayerView().getMusicSongListBackView().setVisibility(View.GONE);
                    } else {
                        // The sliding panel is collapsed here before the dialog check, so the
                        // later else-if on the same panel state cannot fire in the same press.
                        if ((slidingPanel != null) && (slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED)) {
                            // collapse album sliding layout
                            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                        }
                        if ((LauncherGlobals.dialogLayout != null) && (LauncherGlobals.dialogLayout.getVisibility() == View.VISIBLE)) {
                            if ((activePage != null) && !pageStack.isEmpty() && (pageStack.peek().getParent() == pageContainer)) {
                                // the open page takes the back key first (isEnabled, true when it
                                // took it); one that did not, and did not close itself, is closed
                                int openPages = pageStack.size();
                                if (!activePage.isEnabled() && (pageStack.size() == openPages)) {
                                    closePage();
                                }
                            } else {
                                // remove background from this activity
                                LauncherGlobals.dialogLayout.removeAllViews();
                                LauncherGlobals.dialogLayout.setVisibility(View.GONE);
                            }
                        } else if ((slidingPanel != null) && (slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED)) {
                            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                        } else if ((LauncherGlobals.pageState.getPager() != null) && (LauncherGlobals.pageState.getPager().getCurrentItem() != launcherSettings.startPage)) {
                            // set required paged
                            LauncherGlobals.pageState.getPager().setCurrentItem(launcherSettings.startPage);
                        }
                    }
                }
            } else {
                LauncherGlobals.exitPending = false;
                ExitDialog.show(context, activity);
            }
        }
    }

    // create this Launcher
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // requestWindowFeature must come before setContentView, or the window has already been
        // built.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (LauncherUtils.isModernApi()) {
            setContentView(R.layout.activity_launcher);
        } else {
            setContentView(R.layout.activity_launcher_below_api);
        }
        // statusUpdater must exist before initLauncher and the receivers, which all call it.
        statusUpdater = new StatusUpdater();
        // init Launcher
        initLauncher();
        // setup google ads when required
        setupAds();
        // add listener to track keyboard visibility
        mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //r will be populated with the coordinates of your view that area still visible.
                mainLayout.getWindowVisibleDisplayFrame(r);
                // The difference between root height and the visible frame bottom is the area
                // covered from below; more than 15% of the root height counts as an open keyboard,
                // e.g. over 360 px on a 2400 px root.
                int heightDiff = mainLayout.getRootView().getHeight() - r.bottom;
                if (heightDiff > 0.15 * mainLayout.getRootView().getHeight()) {
                    // if more than 15% of the screen, its probably a keyboard
                    if (!LauncherGlobals.keyboardOpen) {
                        // keyboard visible
                        LauncherGlobals.keyboardOpen = true;
                    }
                } else {
                    if (LauncherGlobals.keyboardOpen) {
                        // keyboard hidden
                        LauncherGlobals.keyboardOpen = false;
                    }
                }
            }
        });
        // setup dialog layout
        setupDialogLayout();
        // display terms dialog if required
        showTermsDialog();
        // setup pager
        setupPager();

    }

    // destroy this Launcher
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        final Intent i = intent;
        if (Intent.ACTION_MAIN.equals(i.getAction())) {
            // FLAG_ACTIVITY_BROUGHT_TO_FRONT is set when the activity is only brought forward from
            // the background; home-key handling runs only when it is absent, that is when HOME is
            // pressed while the launcher is already in front.
            boolean isActivityNotBroughtToFront = ((i.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            if (isActivityNotBroughtToFront) {
                // no need to exit next time when back button is pressed
                LauncherGlobals.exitPending = false;
                launcherSettings.onHomePressed();
                // let fragments handle the page change
                if (LauncherGlobals.notifyFragmentsOnPageChange) {
                    List<Fragment> frags = getSupportFragmentManager().getFragments();
                    for (Fragment frag : frags) {
                        if (frag instanceof BackHandlerFragment) {
                            boolean handledBackPress = ((BackHandlerFragment) frag).handlePageChange();
                            if (handledBackPress) {
                                break;
                            }
                        }
                    }
                }
                // remove background from this activity
                if (LauncherGlobals.activeOverlay != null) {
                    // removeAllViews empties the overlay but does not null the activeOverlay
                    // reference, unlike hideOverlay.
                    LauncherGlobals.activeOverlay.removeAllViews();
                    LauncherGlobals.activeOverlay.setVisibility(View.GONE);
                }
                LauncherUtils.dismissKeyboard(activity);
                if ((LauncherGlobals.pageState.getPager() != null) && (LauncherGlobals.pageState.getPager().getVisibility() != View.VISIBLE)) {
                    LauncherGlobals.pageState.getPager().setVisibility(View.VISIBLE);
                }
                // close active overlay
                if ((launcherSettings.isMusicEnabled()) && (LauncherGlobals.pageState.getMusicPlayerView().getMusicSongListBackView() != null) && (LauncherGlobals.pageState.getMusicPlayerView().getMusicSongListBackView().getVisibility()
                        == View.VISIBLE)) {
                    LauncherGlobals.pageState.getMusicPlayerView().getMusicSongListBackView().setVisibility(View.GONE);
                }
                if ((LauncherGlobals.dialogLayout != null) && (LauncherGlobals.dialogLayout.getVisibility() == View.VISIBLE)) {
                    // remove background from this activity
                    LauncherGlobals.dialogLayout.setVisibility(View.GONE);
                }
                // goto required page
                if (LauncherGlobals.pageState.getPager() != null && (LauncherGlobals.pageState.getPager().getCurrentItem() != launcherSettings.startPage)) {
                    LauncherGlobals.pageState.getPager().setCurrentItem(launcherSettings.startPage);
                }
                // if panel is expanded, collapse it
                if ((slidingPanel != null) && (slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED)) {
                    slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
            }
        }
    }

    // pause Launcher
    @Override
    protected void onPause() {
        // Stops the per-second ticker so it does not keep running while the launcher is hidden.
        handler.removeCallbacks(clockTicker);
        // switch without animation
        overridePendingTransition(0, 0);
        super.onPause();
    }

    // post create
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // check if valid pager
        if (LauncherGlobals.pageState.getPager() != null) {
            // set required paged
            LauncherGlobals.pageState.getPager().setCurrentItem(launcherSettings.startPage);
        }
    }

    // handle request permission result
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 23 is handled; song loading starts once the audio or storage read
        // permission is granted and music is enabled.
        if (requestCode == 23) {
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                switch (permission) {
                    case Manifest.permission.READ_MEDIA_AUDIO:
                    case Manifest.permission.READ_EXTERNAL_STORAGE:
                        // grantResults is checked against i because a cancelled request can return
                        // fewer results than permissions.
                        if ((grantResults.length > i) && (grantResults[i] == PackageManager.PERMISSION_GRANTED)) {
                            if (launcherSettings.isMusicEnabled()) {
                                // musicController is only created when music is enabled, so the
                                // isMusicEnabled check also guards the inner-class construction.
                                musicController.new SongLoader(getApplicationContext(), LauncherGlobals.pageState.getThemeColor()).execute();
                            }
                        }
                    // The missing break lets the storage case fall into default, which only
                    // breaks, so the result is the same.
                    default:
                        break;
                }
            }
        }
    }

    // handle Launcher resume
    @Override
    protected void onResume() {
        super.onResume();
        // While the terms flag is true, resume only shows the terms dialog again; none of the
        // pending-change flags below are handled until the terms are accepted.
        if (!Launcher.preferences.getBoolean("IS_TERM_CONDITION_DIALOG_OPEN", true)) {
            // restore page background
            restoreBackground();
            LauncherUtils.dismissKeyboard(activity);
            // load recent apps only if required
            if (LauncherGlobals.reloadRecents) {
                LauncherGlobals.reloadRecents = false;
                if (LauncherGlobals.recentAppKeys == null) {
                    loadRecentApps();
                }
            }
            // make status bar transparent again
            if (loadingLayout.getVisibility() == View.VISIBLE) {
                LauncherUtils.setStatusBarColor(activity, "80000000", "80000000");
            } else if ((LauncherGlobals.dialogLayout != null) && (LauncherGlobals.dialogLayout.getVisibility() == View.VISIBLE)) {
                LauncherUtils.setStatusBarColor(activity, "33000000", "33000000");
            } else {
                LauncherUtils.setStatusBarColor(activity, "00000000", "02000000");
            }
            // apply language only if required
            if (Launcher.preferences != null && Launcher.preferences.getBoolean("IS_LANGUAGE_CHANGED", false)) {
                Launcher.preferences.edit().putBoolean("IS_LANGUAGE_CHANGED", false).apply();
                LauncherUtils.applyLanguage(activity, Launcher.preferences);
                // refresh labels
                refreshLabels();
                statusUpdater.refreshLanguage();
            }
            // apply typeface only if required
            applyPendingTypeface();
            // refresh music when required
            if (LauncherGlobals.musicRefresh) {
                LauncherGlobals.musicRefresh = false;
                statusUpdater.refreshMusic();
            }
            // clear pending refresh flag
            if (LauncherGlobals.pendingRefresh) {
                LauncherGlobals.pendingRefresh = false;
            }
            if (LauncherGlobals.colorChanged) {
                LauncherGlobals.colorChanged = false;
                applyColors();
            }
            // reload icons if required
            if (LauncherGlobals.iconsChanged) {
                LauncherGlobals.iconsChanged = false;
                statusUpdater.reloadIcons();
            }
            // reload settings if required
            if (LauncherGlobals.settingsChanged) {
                LauncherGlobals.settingsChanged = false;
                if (Launcher.preferences != null && Launcher.preferences.getBoolean(LauncherGlobals.keyBoolB, true)) {
                    statusUpdater.setMusicEnabled(true);
                } else {
                    statusUpdater.setMusicEnabled(false);
                }
            }
            // reset default settings when required
            if (LauncherGlobals.resetRequested) {
                resetToDefaults();
            }
            // restart Launcher if required
            if (LauncherGlobals.restartRequested) {
                LauncherGlobals.restartRequested = false;
                restartLauncher();
            }
            // The new page transformer is set and the launcher is then recreated; the recreated
            // pager reads the same preference in setupPager.
            if (LauncherGlobals.pagerAnimationChanged) {
                LauncherGlobals.pagerAnimationChanged = false;
                LauncherGlobals.pageState.getPager().setPageTransformer(true, LauncherUtils.getPageTransform(Launcher.preferences.getInt("PAGER_ANIMATION_NO", 9)));
                restartLauncher();
            }
            if (Launcher.preferences != null && Launcher.preferences.getBoolean(LauncherGlobals.keyRefreshFlag, false)) {
                Launcher.preferences.edit().putBoolean(LauncherGlobals.keyRefreshFlag, false).apply();
                statusUpdater.refreshCalendar();
            }
            // maybe show ads
            if ((LauncherGlobals.dialogLayout != null) && (LauncherGlobals.dialogLayout.getVisibility() != View.VISIBLE)) {
                maybeShowAds();
            }
        } else {
            showTermsDialog();
        }
        // start clock updater
        clockTicker.run();
    }

    // save instance state
    @Override
    public void onSaveInstanceState(Bundle b, PersistableBundle outPB) {
        super.onSaveInstanceState(b, outPB);
    }

    // handle Launcher start
    @Override
    protected void onStart() {
        // set no transition animation at start
        overridePendingTransition(0, 0);
        // register receivers
        registerReceivers();
        refreshStatus();
        super.onStart();
    }

    // handle Launcher Stop
    @Override
    protected void onStop() {
        // Unregistering uses the same enabled flags as registerReceivers; a flag that changes
        // between start and stop makes the try/catch absorb the error of unregistering a receiver
        // that was never registered.
        unregisterReceivers();
        super.onStop();
    }

    // show ads pop-up
    public void maybeShowAds() {
        // check if required add option is enabled
        if (Launcher.preferences.getBoolean("SHOW_ADDS", false)) {
            // The default of 14 applies only when the key has never been written; initLauncher
            // writes -12 on first run or upgrade.
            int adCount = Launcher.preferences.getInt("ADS_COUNT_VALUE_KEY", 14);
            boolean canShowAds = Launcher.preferences.getBoolean("CAN_SHOW_ADS", false);
            Log.d("Checkads", "Ads, CountVal=" + adCount + ", " + "canShowAds=" + canShowAds);
            // if enough time is over and ad is showable
            if ((adCount >= 14) && canShowAds) {
                if (!adRequested) {
                    // if ad is already null
                    if (interstitialAd == null) {
                        Log.d("Checkads", "Ads object become null");
                        loadInterstitialAd();
                    }
                    // now show ads
                    showInterstitialAd();
                } else {
                    // adRequested is never set to true in this class, so this branch runs only if
                    // it is set elsewhere; it counts one more resume and clears the flag.
                    adCount = adCount + 1;
                    Launcher.preferences.edit().putInt("ADS_COUNT_VALUE_KEY", adCount).apply();
                    // show window informing about loading ad after this much of time
                    LauncherUtils.showAdPopup(context, activity, Launcher.preferences, LauncherGlobals.pageState.getAccentColor(), LauncherGlobals.pageState.getThemeColor(), LauncherGlobals.pageState.getMainLayout(), LauncherGlobals.pageState.getIconShapeColor());
                    adRequested = false;
                }
            } else {
                // Every resume below the threshold adds one to the counter and clears CAN_SHOW_ADS
                // again, so the flag must be set true elsewhere between resumes for an ad to show.
                adCount = adCount + 1;
                Launcher.preferences.edit().putInt("ADS_COUNT_VALUE_KEY", adCount).apply();
                Launcher.preferences.edit().putBoolean("CAN_SHOW_ADS", false).apply();
                // show window informing about loading ad after this much of time
                LauncherUtils.showAdPopup(context, activity, Launcher.preferences, LauncherGlobals.pageState.getAccentColor(), LauncherGlobals.pageState.getThemeColor(), LauncherGlobals.pageState.getMainLayout(), LauncherGlobals.pageState.getIconShapeColor());
                adRequested = false;
            }
        }
    }

    // clock tick runnable
    private Runnable clockTicker = new Runnable() {
        // These flags are fields of the runnable, so the inner UI runnable reads the values set by
        // the same tick; a later tick resets them before the UI runnable may have run.
        boolean minuteChanged;
        boolean hourChanged;
        boolean dayChanged;

        @Override
        public void run() {
            // get current time
            minuteChanged = hourChanged = dayChanged = false;
            Calendar now = Calendar.getInstance();
            now.setTimeInMillis(System.currentTimeMillis());
            int minute = now.get(Calendar.MINUTE);
            // Hour is only checked when the minute differs, and day only when the hour differs, so
            // a change the ticker missed across paused time is caught only if the lower unit also
            // changed.
            if (minute != lastMinute) {
                lastMinute = minute;
                minuteChanged = true;
                int hour = now.get(Calendar.HOUR_OF_DAY);
                if (lastHour != hour) {
                    lastHour = hour;
                    hourChanged = true;
                    int day = now.get(Calendar.DAY_OF_MONTH);
                    if (lastDay != day) {
                        lastDay = day;
                        dayChanged = true;
                    }
                }
            }
            // The static lastMinute, lastHour and lastDay start at 0, so the first tick after
            // class load usually reports changes and refreshes everything once.
            if (minuteChanged || hourChanged || dayChanged) {
                // clockTicker runs on the thread of the static handler, which is bound to the
                // looper that loaded the class; runOnUiThread keeps the status updates on the UI
                // thread either way.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (minuteChanged) {
                            statusUpdater.updateTime();
                            statusUpdater.onMinuteChanged();
                            statusUpdater.updateBattery();
                        }
                        if (hourChanged) {
                            statusUpdater.onHourChanged();
                            statusUpdater.refreshHourly();
                        }
                        if (dayChanged) {
                            statusUpdater.updateDate();
                            statusUpdater.refreshCalendar();
                        }
                    }
                });
            }
            // run again at the start of the next second
            long uptimeMillis = SystemClock.uptimeMillis();
            // Rounds uptime down to a whole second, so the next tick lands on a second boundary;
            // e.g. uptime 12345 ms gives 12000, and the runnable is reposted for 13000.
            long delay = uptimeMillis - (uptimeMillis % 1000);
            // postAtTime uses the uptime clock, the same base as SystemClock.uptimeMillis above;
            // onPause removes this callback, so ticking stops while the launcher is not in front.
            handler.postAtTime(this, delay + 1000);
        }
    };

    // adapter for a Launcher page adapter
    private class LauncherPagerAdapter extends FragmentStatePagerAdapter {
        @Override
        public Fragment getItem(int position) {
            // Each page is a new PageFragment built only from its position; page content depends
            // on the launcher state, not on the adapter.
            return PageFragment.newInstance(position);
        }

        // pages are always recreated on data change
        @Override
        public int getItemPosition(Object object) {
            // -2 is PagerAdapter.POSITION_NONE, so every page fragment is dropped and rebuilt when
            // the adapter data changes.
            return -2;
        }

        @Override
        public int getCount() {
            // The page count equals offscreenPageLimit, the same value setupPager passes to
            // setOffscreenPageLimit, so every page stays loaded at once.
            return launcherSettings.offscreenPageLimit;
        }

        private LauncherPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);

        }

    }

    // ---- members used by the newer screens ----

    // the screen size in pixels, as LauncherGlobals.pageState keeps it
    public int screenWidth;
    public int screenHeight;

    // The newer screens' pages are shown over the home screen in the dialog layer
    // (LauncherGlobals.dialogLayout), one at a time; pageStack holds the open pages' root views,
    // the one shown on top.
    public static java.util.Stack<View> pageStack = new java.util.Stack<>();
    public android.view.ViewGroup pageContainer;
    // the page that takes the back key, the one shown
    public app.theme.Toggleable activePage;
    // the page each open page's root belongs to, so the one below takes over when the top closes
    private final java.util.IdentityHashMap<View, app.theme.Toggleable> pageOwners = new java.util.IdentityHashMap<>();

    // Shows view as a page over the home screen in place of the page shown before, which stays
    // open below it; the page that built it (activePage) takes the back key.
    public void openPage(View view, String tag) {
        if (pageContainer == null) {
            return;
        }
        view.setTag(tag);
        // a page over the home disarms the exit, as the home key does, so back closes the page
        LauncherGlobals.exitPending = false;
        // The page keeps its own touches, so a tap on it does not reach the dialog layer's
        // backdrop, which closes the whole layer.
        view.setClickable(true);
        // a layer closed another way (back, home, a tap on the backdrop) closed its pages too
        if (pageContainer.getVisibility() != View.VISIBLE) {
            pageStack.clear();
            pageOwners.clear();
        }
        pageContainer.removeAllViews();
        pageContainer.addView(view);
        pageContainer.setVisibility(View.VISIBLE);
        pageStack.push(view);
        pageOwners.put(view, activePage);
    }

    // Closes the page shown and shows the one below it again; when no page is left the dialog
    // layer is hidden and the bars are see-through again.
    public void closePage() {
        if (!pageStack.isEmpty()) {
            pageOwners.remove(pageStack.pop());
        }
        if (pageContainer != null) {
            pageContainer.removeAllViews();
        }
        if (pageStack.isEmpty()) {
            activePage = null;
            pageOwners.clear();
            if (pageContainer != null) {
                pageContainer.setVisibility(View.GONE);
            }
            LauncherUtils.setStatusBarColor(this, "00000000", "02000000");
            // a font or font size chosen on the pages reaches the home texts, as at a resume
            applyPendingTypeface();
        } else {
            View below = pageStack.peek();
            if (pageContainer != null && below.getParent() == null) {
                pageContainer.addView(below);
            }
            activePage = pageOwners.get(below);
        }
    }

    // back to the plain home screen look: background and bars as after a back press
    public void resetState() {
        restoreBackground();
        LauncherUtils.setStatusBarColor(this, "00000000", "02000000");
    }

    // The app lists are rebuilt: the installed apps are loaded again and the home pages are
    // recreated on a data change.
    public void reloadApps() {
        app.theme.AppRepository.getInstance().loader.reload();
        if ((LauncherGlobals.pageState != null) && (LauncherGlobals.pageState.getPager() != null) && (LauncherGlobals.pageState.getPager().getAdapter() != null)) {
            LauncherGlobals.pageState.getPager().getAdapter().notifyDataSetChanged();
        }
    }

    // a popup box over a page: the bars take the popup's dim backdrop colour
    public void onOverlayShown() {
        LauncherUtils.setStatusBarColor(this, "A9000000", "A9000000");
    }

    // the popup is gone: the bars are as while the dialog layer shows
    public void onOverlayRemoved() {
        LauncherUtils.setStatusBarColor(this, "33000000", "33000000");
    }

    // told when the stored weather or its unit changed (the weather page, its fetch, its unit popup)
    public static app.weather.WeatherObserver weatherObserver = new app.weather.WeatherObserver();

    // after a page's dialog or popup closed: the keyboard that its text field may have opened goes
    public void refreshUi() {
        LauncherUtils.dismissKeyboard(this);
    }

    // the bars as the home screen now shows: dimmed while a page is open, see-through otherwise
    public void refreshSystemBars() {
        if (!pageStack.isEmpty()) {
            LauncherUtils.setStatusBarColor(this, "33000000", "33000000");
        } else {
            LauncherUtils.setStatusBarColor(this, "00000000", "02000000");
        }
    }

    // the views that show the theme's colours: the home icons and the app list panel
    public static app.theme.ThemeManager themeManager = new app.theme.ThemeManager();

    // the colour of the notification badges on the app icons, hex without '#'; read from the
    // settings on first use
    public String notificationColor;

    public String getNotificationColor() {
        if (notificationColor == null) {
            notificationColor = preferences.getString(R.string.pref_key__notification_color, "FF0000");
        }
        return notificationColor;
    }

    // the kind of notification badge the icons show, as chosen on the notification page
    public void setNotificationType(boolean type) {
        preferences.putBoolean(R.string.pref_key__notification_type, type);
    }

    // the icons and the app list draw their notification badges again
    public static void refreshNotificationBadges() {
        for (Object icon : themeManager.iconViews) {
            ((View) icon).invalidate();
        }
        if (themeManager.panel != null) {
            themeManager.panel.update();
        }
    }

    // The theme colour chosen on the colour page is stored under THEME_COLOR by then: the older
    // parts take it as after a colour change in the older settings, and every home widget and label
    // in the registry is recoloured at once.
    public void applyThemeColor(String color) {
        applyColors();
        widgetRegistry.setColorHex(color);
    }

    // the stored theme is loaded again and the pager shows its pages again (the pages built at the
    // start, whose widgets applyThemeColor recoloured); the home page's round buttons take its colour
    public void reloadTheme() {
        LauncherGlobals.themeLoader = new ThemeLoader().load(this);
        for (View button : new View[]{homeBuilder.hiddenButton, homeBuilder.nextButton, homeBuilder.musicButton, homeBuilder.weatherButton}) {
            ((ImageView) button).setColorFilter(Color.parseColor("#" + getThemeColorHex()));
        }
        reloadApps();
    }

    // The notes page's panel, and the music panel with its player: the notes and music controllers
    // make them when those utilities are on.
    public app.notes.NotesPanel notesPanel;
    public app.music.list.MusicPanel musicPanel;
    public music.ListPlayer player;

    // the accent colour of dialogs and buttons (hex without '#'), as the page state keeps it
    public String getAccentColor() {
        return LauncherGlobals.pageState.getAccentColor();
    }

    // The font size setting (10 is 100 %) that the newer screens scale their text by: the int
    // the text styling helpers take after the text size.
    public int getTextColor() {
        return preferences.getInt("FONT_SIZE", 10);
    }

    // The home screen's widget views, so a change of colour, language or typeface reaches them all
    public static app.theme.WidgetRegistry widgetRegistry = new app.theme.WidgetRegistry();

    // The home pages HomePagerAdapter builds, one per position (HomeLayoutBuilder decides which
    // page sits where); the builder, and what the dock page holds: the dock's height, the pull-up
    // app drawer's layout and the holder of the drawer page.
    public java.util.ArrayList<View> pages = new java.util.ArrayList<>();
    public app.brightness.HomeLayoutBuilder homeBuilder;
    public int dockHeight;
    public RelativeLayout allAppsLayout;
    public app.loader.AppsPageHolder pageHolder;
    // the last home page built
    public int currentPage;
    // the spacing unit of the home pages (HomeLayoutBuilder sets it from the screen width)
    public int unit;

    // the theme colour (hex without '#'), as the page state keeps it
    public String getThemeColorHex() {
        return LauncherGlobals.pageState.getThemeColor();
    }

    // The chosen font (SELECTED_TYPEFACE), loaded as initLauncher loads it and kept until the
    // setting changes.
    private String typefacePath;
    private Typeface typeface;

    public Typeface getTypeface() {
        String path = preferences.getString("SELECTED_TYPEFACE", "fonts/Alata-Regular.ttf");
        if ((typeface == null) || !path.equals(typefacePath)) {
            try {
                typeface = Typeface.createFromAsset(getAssets(), path);
            } catch (Exception e) {
                typeface = Typeface.create("sans-serif", Typeface.NORMAL);
            }
            typefacePath = path;
        }
        return typeface;
    }

    // the gestures the home screen's touch handlers pass to handleGesture
    public static final int GESTURE_FLING = 1;
    public static final int GESTURE_SCROLL = 2;
    // two fingers down and up
    public static final int GESTURE_SWIPE_DOWN = 3;
    public static final int GESTURE_SWIPE_UP = 4;
    public static final int GESTURE_TAP = 5;
    public static final int GESTURE_DOUBLE_TAP = 6;

    // A gesture on the home pages or their widgets: the two-finger swipes and the double tap run
    // the shortcut chosen for them on the gestures page; taps, scrolls and flings are the pages'
    // own and need nothing more.
    public void handleGesture(int gesture) {
        String shortcut;
        switch (gesture) {
            case GESTURE_SWIPE_UP:
                shortcut = preferences.getString(R.string.pref_key__swipe_up_shortcut, "OPEN_SETTING");
                break;
            case GESTURE_SWIPE_DOWN:
                shortcut = preferences.getString(R.string.pref_key__swipe_down_shortcut, "OPEN_SETTING");
                break;
            case GESTURE_DOUBLE_TAP:
                shortcut = preferences.getString(R.string.pref_key__double_tap_shortcut, "OPEN_SETTING");
                break;
            default:
                return;
        }
        // the shortcuts the gestures page offers (GestureRowClickListener.SHORTCUTS); NONE does nothing
        switch (shortcut) {
            case "OPEN_SETTING":
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case "OPEN_APP_LIST":
                // the dock's pull-up drawer, or else the side app-list page
                if (slidingPanel != null) {
                    slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                    // the panel stops its slide at each later event of a touch that began off it
                    openDrawerOnTouchEnd = true;
                } else if ((homeBuilder != null) && (LauncherGlobals.pageState.getPager() != null)) {
                    LauncherGlobals.pageState.getPager().setCurrentItem(homeBuilder.gridSpan);
                }
                break;
            case "OPEN_NOTIFICATION":
                // the system's notification shade; StatusBarManager offers this only by reflection
                try {
                    Object statusBar = getSystemService("statusbar");
                    Class.forName("android.app.StatusBarManager").getMethod("expandNotificationsPanel").invoke(statusBar);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "OPEN_SEARCH":
                try {
                    startActivity(new Intent(android.app.SearchManager.INTENT_ACTION_GLOBAL_SEARCH).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (android.content.ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    // a gesture of the touch going on opened the drawer: it is opened again as the touch ends
    private boolean openDrawerOnTouchEnd;

    @Override
    public boolean dispatchTouchEvent(android.view.MotionEvent event) {
        if (event.getActionMasked() == android.view.MotionEvent.ACTION_DOWN) {
            openDrawerOnTouchEnd = false;
        }
        boolean handled = super.dispatchTouchEvent(event);
        if (openDrawerOnTouchEnd && (event.getActionMasked() == android.view.MotionEvent.ACTION_UP)) {
            openDrawerOnTouchEnd = false;
            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        }
        return handled;
    }

    // the home pager turns its pages with this animation from now on
    public void setPageEffect(ViewPager.PageTransformer transformer) {
        if ((LauncherGlobals.pageState != null) && (LauncherGlobals.pageState.getPager() != null)) {
            LauncherGlobals.pageState.getPager().setPageTransformer(true, transformer);
        }
    }

    // a menu page was built over the home screen: the bars are as while the dialog layer shows
    public void onMenuPageCreated() {
        LauncherUtils.setStatusBarColor(this, "33000000", "33000000");
    }

    // the home icon size (the icon width initLauncher works out) and the width the app drawer
    // lays its cells out in, both in pixels
    public int iconSize;
    public int cellSize;
    // "GRID_TYPE" or "LIST_TYPE": how the app drawer shows the apps; the drawer reads the setting
    public String appListType = "GRID_TYPE";
    // the home page under the dialogs, and how far the dock's app panel is pulled up (0 to 1)
    public View homeView;
    public float transitionProgress;
    // the open home icon dialog (an app.menu.ShortcutMenu), null while none is open
    public Object dialogHandler;
    // the open change-app dialog of a home widget (an app.util.CompatWrapper)
    public Object activeOptions;

    public String getAppListType() {
        return appListType;
    }

    // dp added to the drawer's text sizes: 0 at the font size setting's 100 %
    public int getTextSizeOffset() {
        return getTextColor() - 10;
    }

    // ---- settings menu, its pages and the language (app.settings, app.preview, app.adapter) ----

    // the app's version as the manifest names it, for the About page
    public String versionName = appVersionName();

    private static String appVersionName() {
        try {
            android.content.Context app = com.lw.revolutionarylauncher3.utils.MyApplication.appContext;
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    // The settings menu builds its list only when this equals the key it keeps encoded. The
    // verification stays in force: this build has no key of its own to give.
    public String verificationKey = "";

    // the two links the launcher keeps (UrlClickListener: 0 the first, else the second), encoded
    // as QuoteRepository.resolveUrl reads them; none is stored in this build
    public String primaryLink;
    public String secondaryLink;

    // before a settings dialog opens: the soft keyboard a page's text field may have opened goes
    public void refresh() {
        LauncherUtils.dismissKeyboard(this);
    }

    // the labels of the edit bar, retranslated after a language change
    public TextView getThemeColorLabel() {
        return themeColorText;
    }

    public TextView getWallpaperLabel() {
        return wallpaperText;
    }

    public TextView getSettingsLabel() {
        return settingsText;
    }

    // the wallpaper page is open over the home screen: the bars are as while a page shows
    public void onWallpaperPageOpened() {
        refreshSystemBars();
    }

    // the settings pages are closed, back to the home screen
    public void closeSettingsPage() {
        do {
            closePage();
        } while (!pageStack.isEmpty());
    }

    // the home screen as after a back press
    public void returnToHome() {
        resetState();
        if ((LauncherGlobals.pageState != null) && (LauncherGlobals.pageState.getPager() != null)) {
            LauncherGlobals.pageState.getPager().setVisibility(View.VISIBLE);
            LauncherGlobals.pageState.getPager().setCurrentItem(launcherSettings.startPage);
        }
    }

    // A language was chosen on the language page: its resources are applied and the launcher is
    // built again in it, as after a language change in the older settings.
    public void applyLanguageChange() {
        preferences.putBoolean(R.string.pref_key__is_language_changed, false);
        LauncherUtils.applyLanguage(this, preferences);
        restartLauncher();
    }

    // A shortcut was chosen for a gesture: the shortcut list closes, and the gestures page under
    // it is built again to show the choice (handleGesture reads it when the gesture comes).
    public void refreshShortcuts() {
        closePage();
        if (activePage instanceof app.adapter.GesturesPage) {
            closePage();
            openPage(new app.adapter.GesturesPage().createView(), "GESTURE");
        }
    }

    // the home pages show the settings just changed
    public void refreshHome() {
        reloadApps();
    }

    // the edit bar and the notes and music labels, in the language just chosen
    public void reloadViews() {
        refreshLabels();
    }

    // the Miscellaneous page's Restart and Reset, done at once rather than at the next resume
    public void requestRestart() {
        restartLauncher();
    }

    public void requestReset() {
        resetToDefaults();
    }

    // status ticks since the widgets' toggles last moved, and the widgets' animation toggles
    public static int tickCount;
    public static boolean firstToggle, firstToggleTarget;
    public static boolean secondToggle, secondToggleTarget;
    public static boolean thirdToggle, thirdToggleTarget;
    public static boolean fourthToggle, fourthToggleTarget;

    // the wallpaper pattern's colour (hex without '#'), null for the pattern's own colours
    public String getWallpaperPath() {
        return preferences.getString(R.string.pref_key__wallpaper_color, null);
    }

    // the home pages, which the page fragments show
    public HomePagerAdapter homePagerAdapter;
}

package app.theme;

import java.util.Random;

/**
 * Static helpers shared by the app's views.
 */
public final class HexFormat {

    private HexFormat() {
    }

    /**
     * The alpha byte for a percentage as two upper-case hex digits, e.g. 10 gives "1A", 20 gives
     * "33" and 50 gives "80". Values outside 0..100 give "00" or "FF".
     */
    public static String toHex(int percent) {
        int alpha = Math.round(percent * 255 / 100f);
        alpha = Math.max(0, Math.min(255, alpha));
        return String.format("%02X", alpha);
    }

    public static String alphaHex(int percent) {
        return toHex(percent);
    }

    /**
     * A random int from 0 to bound - 1.
     */
    public static int randomInt(int bound) {
        return new Random().nextInt(bound);
    }

    public static int randomUpTo(int bound) {
        return randomInt(bound);
    }

    /**
     * A Celsius temperature in Fahrenheit without the fraction, e.g. 21 gives 69 and -5 gives 23.
     */
    public static int formatTemp(int celsius) {
        return celsius * 9 / 5 + 32;
    }

    /**
     * The day's low derived from the current temperature, e.g. 7 gives 5.
     */
    public static int getMinTemp(int temperature) {
        return temperature - 2;
    }

    /**
     * The day's high derived from the current temperature, e.g. 7 gives 10.
     */
    public static int getMaxTemp(int temperature) {
        return temperature + 3;
    }

    /**
     * The title of a weather card: 1 today, 2 this week, 3 temperature, 4 summary.
     */
    public static String getTitle(int kind) {
        int id;
        switch (kind) {
            case 1:
                id = com.lw.revolutionarylauncher3.R.string.weather_today;
                break;
            case 2:
                id = com.lw.revolutionarylauncher3.R.string.weather_week;
                break;
            case 3:
                id = com.lw.revolutionarylauncher3.R.string.weather_temperature;
                break;
            default:
                id = com.lw.revolutionarylauncher3.R.string.weather_summary;
                break;
        }
        return com.lw.revolutionarylauncher3.Launcher.instance.getResources().getString(id);
    }

    /**
     * The height in pixels of the system navigation bar, 0 where the system names none.
     */
    public static int getNavigationBarHeight() {
        android.content.res.Resources resources = com.lw.revolutionarylauncher3.Launcher.instance.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    // the wallpaper pattern view now behind the home pages
    public static android.view.View wallpaperView;

    /**
     * Puts a wallpaper pattern view behind the home pages, in place of the one before. It may be
     * called off the UI thread, so the views are changed on the host's UI thread.
     */
    public static void attachView(final android.view.View view, android.content.Context context, final int width, final int height) {
        ((android.app.Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                android.widget.RelativeLayout mainLayout = com.lw.revolutionarylauncher3.utils.LauncherGlobals.pageState.getMainLayout();
                android.view.View old = wallpaperView;
                if (old != null) {
                    if (old.getParent() == mainLayout) {
                        mainLayout.removeView(old);
                    }
                    if (old instanceof app.ui.pattern.BaseColorView) {
                        ((app.ui.pattern.BaseColorView) old).release();
                    }
                }
                wallpaperView = view;
                // in the stored wallpaper brightness, once one was chosen
                int brightness = com.lw.revolutionarylauncher3.Launcher.preferences.getInt(com.lw.revolutionarylauncher3.R.string.pref_key__wallpaper_brightness, -1);
                if (brightness >= 0) {
                    setWallpaperBrightness(view, brightness);
                }
                mainLayout.addView(view, 0, new android.widget.RelativeLayout.LayoutParams(width, height));
            }
        });
    }

    /**
     * The wallpaper brightness (a percentage, the alpha in front of the pattern's colour) for a
     * pattern drawn in a chosen colour; a pattern in its preset colours (none chosen) keeps them.
     */
    public static void setWallpaperBrightness(android.view.View view, int brightness) {
        if ((view instanceof app.ui.pattern.BaseColorView) && (com.lw.revolutionarylauncher3.Launcher.instance.getWallpaperPath() != null)) {
            ((app.ui.pattern.BaseColorView) view).setBrightness(brightness);
        }
    }

    /**
     * Gives a colour swatch its colour and its border colour (hex without '#') and the inset of
     * its colour from its edges.
     */
    public static void setSwatchColor(app.swatch.ColorSwatchView swatch, String color, String borderColor, int inset) {
        swatch.color = color;
        swatch.borderColor = borderColor;
        swatch.inset = inset;
        swatch.invalidate();
    }

    /**
     * A rounded-corner background: fill and stroke colours are hex without '#', the stroke width
     * and the corner radius are pixels.
     */
    public static void setRoundedBackground(android.view.View view, String fillColor, String strokeColor, int strokeWidth, int radius) {
        android.graphics.drawable.GradientDrawable background = new android.graphics.drawable.GradientDrawable();
        background.setColor(android.graphics.Color.parseColor("#" + fillColor));
        background.setStroke(strokeWidth, android.graphics.Color.parseColor("#" + strokeColor));
        background.setCornerRadius(radius);
        view.setBackground(background);
    }

    /**
     * Makes the status and navigation bar icons dark over light bar colours and light over dark
     * ones, after the bar colours were set.
     */
    public static void applySystemBarColors() {
        android.view.Window window = com.lw.revolutionarylauncher3.Launcher.instance.getWindow();
        android.view.View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (isLightColor(window.getStatusBarColor())) {
            flags |= android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (isLightColor(window.getNavigationBarColor())) {
            flags |= android.view.View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        } else {
            flags &= ~android.view.View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    // a mostly opaque colour of more than half the full luminance
    private static boolean isLightColor(int color) {
        return android.graphics.Color.alpha(color) > 0x80 && android.graphics.Color.luminance(color) > 0.5f;
    }

    /** A Celsius temperature in Fahrenheit, e.g. 21 gives 69. */
    public static int convert(int celsius) {
        return formatTemp(celsius);
    }

    /**
     * The weekday named in English (e.g. "Monday") in the launcher's language; an unknown name is
     * returned unchanged.
     */
    public static String formatWeekday(String englishName) {
        String[] english = new java.text.DateFormatSymbols(java.util.Locale.ENGLISH).getWeekdays();
        String[] local = new java.text.DateFormatSymbols(launcherLocale()).getWeekdays();
        for (int i = 0; i < english.length; i++) {
            if (english[i].equalsIgnoreCase(englishName)) {
                return local[i];
            }
        }
        return englishName;
    }

    /**
     * The month named in English (e.g. "January") in the launcher's language; an unknown name is
     * returned unchanged.
     */
    public static String formatMonth(String englishName) {
        String[] english = new java.text.DateFormatSymbols(java.util.Locale.ENGLISH).getMonths();
        String[] local = new java.text.DateFormatSymbols(launcherLocale()).getMonths();
        for (int i = 0; i < english.length; i++) {
            if (english[i].length() > 0 && english[i].equalsIgnoreCase(englishName)) {
                return local[i];
            }
        }
        return englishName;
    }

    // the locale of the launcher's resources, which follow the chosen language
    private static java.util.Locale launcherLocale() {
        if (com.lw.revolutionarylauncher3.Launcher.instance == null) {
            return java.util.Locale.getDefault();
        }
        return com.lw.revolutionarylauncher3.Launcher.instance.getResources().getConfiguration().getLocales().get(0);
    }

    /** Starts the launch activity of the package; nothing happens when it has none. */
    public static void launchApp(String packageName) {
        android.content.Context context = com.lw.revolutionarylauncher3.Launcher.instance;
        android.content.Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /** Opens the device's calendar app. */
    public static void openCalendar() {
        android.content.Intent intent = android.content.Intent.makeMainSelectorActivity(android.content.Intent.ACTION_MAIN, android.content.Intent.CATEGORY_APP_CALENDAR);
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            com.lw.revolutionarylauncher3.Launcher.instance.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows view as the launcher's dialog, over the home screen; tag names the dialog. It is
     * shown and closed as the pages are (Launcher.openPage, closePage).
     */
    public static void showDialog(android.view.View view, String tag) {
        com.lw.revolutionarylauncher3.Launcher.instance.openPage(view, tag);
    }

    /** The height of the system status bar in pixels, 0 when the system gives none. */
    public static int getStatusBarHeight() {
        android.content.res.Resources resources = com.lw.revolutionarylauncher3.Launcher.instance.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** A page went out of sight: the soft keyboard it may have opened is put away. */
    public static void dismissOverlay() {
        com.lw.revolutionarylauncher3.utils.LauncherUtils.dismissKeyboard(com.lw.revolutionarylauncher3.Launcher.instance);
    }

    /** Asks the system to uninstall the app's package. */
    public static void uninstallApp(String packageName, String activityName) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_DELETE, android.net.Uri.parse("package:" + packageName));
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        com.lw.revolutionarylauncher3.Launcher.instance.startActivity(intent);
    }

    /** Shows view as a page over the home screen and the pages open; tag names the page. */
    public static void openPage(android.view.View view, String tag) {
        com.lw.revolutionarylauncher3.Launcher.instance.openPage(view, tag);
    }

    /**
     * Starts the app's activity. Like an app chosen through the app lock, it is recorded as a
     * recent app, unless it is hidden.
     */
    public static void launchApp(app.model.AppInfo appInfo) {
        com.lw.revolutionarylauncher3.Launcher launcher = com.lw.revolutionarylauncher3.Launcher.instance;
        if (!appInfo.hidden) {
            com.lw.revolutionarylauncher3.utils.LauncherUtils.applyAppSelection(launcher, launcher, appInfo.packageName, appInfo.activityName);
            return;
        }
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_MAIN);
        intent.addCategory(android.content.Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new android.content.ComponentName(appInfo.packageName, appInfo.activityName));
        intent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        launcher.startActivity(intent);
    }

    /**
     * Text size in sp scaled by the font size setting (10 is 100 %), colour hex without '#', the
     * typeface and the padding: the Launcher's text styling (LauncherUtils.styleTextView).
     */
    public static void styleText(android.widget.TextView textView, int textSize, int fontSize, String color, android.graphics.Typeface typeface, int padding) {
        com.lw.revolutionarylauncher3.utils.LauncherUtils.styleTextView(textView, textSize, fontSize, color, typeface, padding);
    }

    /** A song's length or position in milliseconds as minutes and seconds, e.g. 185000 gives "3:05". */
    public static String formatDuration(int millis) {
        int seconds = millis / 1000;
        return String.format(java.util.Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60);
    }

    /** Closes what is shown over the home screen on top: a dialog or a page (Launcher.closePage). */
    public static void hideOverlay() {
        com.lw.revolutionarylauncher3.Launcher.instance.closePage();
    }

    /** The page animation of the given number, as on the pager animation page; 9 is the plain slide. */
    public static androidx.viewpager.widget.ViewPager.PageTransformer getPageTransformer(int number) {
        return com.lw.revolutionarylauncher3.utils.LauncherUtils.getPageTransform(number);
    }

    /**
     * A gradient background from startColor to endColor (hex without '#'): orientation is the
     * number of a GradientDrawable.Orientation (0 top to bottom), radius the corner radius in pixels.
     */
    public static void applyGradient(android.view.ViewGroup view, String startColor, String endColor, int orientation, int radius) {
        android.graphics.drawable.GradientDrawable background = new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.values()[orientation], new int[]{android.graphics.Color.parseColor("#" + startColor), android.graphics.Color.parseColor("#" + endColor)});
        background.setCornerRadius(radius);
        view.setBackground(background);
    }

    // the drawer's and the home screen's order of apps: by label, as the locale sorts words
    public static final AppTitleComparator comparator = new AppTitleComparator();

    /**
     * Whether a touch from (downX, downY) to (upX, upY) is a tap: it was not dragged or held and
     * moved less than the system's touch slop.
     */
    public static boolean isTap(float downX, float upX, float downY, float upY, boolean dragged, boolean held) {
        if (dragged || held) {
            return false;
        }
        int slop = com.lw.revolutionarylauncher3.Launcher.instance == null ? 16
                : android.view.ViewConfiguration.get(com.lw.revolutionarylauncher3.Launcher.instance).getScaledTouchSlop();
        return Math.abs(upX - downX) < slop && Math.abs(upY - downY) < slop;
    }

    /**
     * Starts the app tapped on view (a home icon or the drawer, which passes none); a locked app
     * asks for the passcode first, while one is set (AppLockCheckFragment's "launch" starts it).
     */
    public static void launchApp(app.model.AppInfo appInfo, android.view.View view) {
        if (QuoteRepository.lockedApps.contains(appInfo.activityName + "##" + appInfo.packageName) && hasPasscode()) {
            openPage(new app.applock.AppLockCheckFragment().buildPasscodeView(appInfo.packageName, appInfo.activityName, appInfo.appName, "launch"), "APP_LOCK");
            return;
        }
        launchApp(appInfo);
    }

    /** Whether a passcode is set: none, or the "aaaaa" a reset stores, is no passcode. */
    public static boolean hasPasscode() {
        String savedPassword = com.lw.revolutionarylauncher3.Launcher.preferences.getString(com.lw.revolutionarylauncher3.R.string.pref_key__saved_password, "");
        return !savedPassword.isEmpty() && !savedPassword.equals("aaaaa");
    }

    /** Closes the launcher's dialog (showDialog) and gives the bars back their see-through look. */
    public static void dismissDialog() {
        android.widget.RelativeLayout dialogLayout = com.lw.revolutionarylauncher3.utils.LauncherGlobals.dialogLayout;
        if (dialogLayout != null) {
            dialogLayout.removeAllViews();
            dialogLayout.setVisibility(android.view.View.GONE);
        }
        LauncherUtils.resetSystemBarColors();
    }

    /** The status and navigation bar colours, hex with alpha and without '#'. */
    public static void applyColors(String statusColor, String navigationColor) {
        com.lw.revolutionarylauncher3.utils.LauncherUtils.setStatusBarColor(com.lw.revolutionarylauncher3.Launcher.instance, statusColor, navigationColor);
    }

    /** Whether ads may show now: the launcher allows them once its start is done (CAN_SHOW_ADS). */
    public static boolean shouldShowAds() {
        return com.lw.revolutionarylauncher3.Launcher.preferences.getBoolean(com.lw.revolutionarylauncher3.R.string.pref_key__can_show_ads, false);
    }

    /**
     * The text for a stored name such as a shortcut ("OPEN_SETTING"): the string resource of that
     * name in lower case, in the launcher's language, or the name itself when there is none.
     */
    public static String translate(android.content.Context context, String name) {
        int id = context.getResources().getIdentifier(name.toLowerCase(java.util.Locale.ROOT), "string", context.getPackageName());
        return id != 0 ? context.getResources().getString(id) : name;
    }

    /** The launcher's resources take the language stored under the language setting. */
    public static void reloadFonts() {
        com.lw.revolutionarylauncher3.utils.LauncherUtils.applyLanguage(com.lw.revolutionarylauncher3.Launcher.instance, com.lw.revolutionarylauncher3.Launcher.preferences);
    }

    /** The pages open over the home screen are drawn again, in the language just applied. */
    public static void refreshAll() {
        com.lw.revolutionarylauncher3.Launcher launcher = com.lw.revolutionarylauncher3.Launcher.instance;
        if (launcher.pageContainer != null) {
            launcher.pageContainer.invalidate();
        }
    }

    /** The text size of a home widget's title in pixels: 12 sp scaled by the font size setting. */
    public static float getTitleTextSize() {
        com.lw.revolutionarylauncher3.Launcher launcher = com.lw.revolutionarylauncher3.Launcher.instance;
        return android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_SP, 12 * launcher.getTextColor() / 10f, launcher.getResources().getDisplayMetrics());
    }

    /**
     * The rate prompt's counters after an answer: the count of launches so far and the count at
     * which it asks again (APP_RATER_RUNNING_INDEX, APP_RATER_TARGET_INDEX).
     */
    public static void savePromptState(int runningIndex, int targetIndex) {
        com.lw.revolutionarylauncher3.Launcher.preferences.edit()
                .putInt("APP_RATER_RUNNING_INDEX", runningIndex)
                .putInt("APP_RATER_TARGET_INDEX", targetIndex)
                .apply();
    }

    // the battery level in percent, from the sticky battery broadcast
    public static int getPercent() {
        android.content.Intent battery = com.lw.revolutionarylauncher3.Launcher.instance.registerReceiver(null,
                new android.content.IntentFilter(android.content.Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return 0;
        }
        return battery.getIntExtra(android.os.BatteryManager.EXTRA_LEVEL, 0) * 100
                / battery.getIntExtra(android.os.BatteryManager.EXTRA_SCALE, 100);
    }

    // the screen brightness, 0 to 255
    public static float getAlphaFraction() {
        return android.provider.Settings.System.getInt(com.lw.revolutionarylauncher3.Launcher.instance.getContentResolver(),
                android.provider.Settings.System.SCREEN_BRIGHTNESS, 128);
    }

    // the icon of a forecast day (1 to 6): only today's condition is stored, so each day shows the weather icon
    public static int iconDrawable(int day) {
        return com.lw.revolutionarylauncher3.R.drawable.weather;
    }
}

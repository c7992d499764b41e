/*
 * Static helpers with no state of their own, called from across the Launcher: preference and
 * screen metric access, code-built loading and ad-notice layers, locale and system-bar setup,
 * default preference values, text styling, page transforms, device radio checks, and launching an
 * app while logging it as recent. The only shared state written is LauncherGlobals.recentAppKeys
 * and the preferences passed in. Colour arguments come in two forms: some helpers prepend '#' to a
 * bare hex string, while createLoadingLayout hands its strings to Color.parseColor as given.
 */
package com.lw.revolutionarylauncher3.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lw.revolutionarylauncher3.R;
import com.lw.revolutionarylauncher3.database.AppDatabase;

import java.util.Locale;

import app.theme.Preferences;

/*
 *  Static helpers of the Launcher.
 */
public class LauncherUtils {
    /**
     * Builds a new Preferences object on every call; the application context must be a
     * MyApplication, otherwise the cast throws ClassCastException. ThemeLoader.load reads its
     * theme through this.
     */
    public static Preferences getPreferences(Context context) {
        return new Preferences((MyApplication) context.getApplicationContext(), null);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    // full-screen layer with a progress circle and a message
    public static RelativeLayout createLoadingLayout(Context context, int width, int columns, String message, String backColor, String textColor) {
        RelativeLayout layout = new RelativeLayout(context);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // Unlike the other colour helpers, no '#' is added: backColor and textColor must already
        // be in a form Color.parseColor accepts, such as "#80000000", or it throws
        // IllegalArgumentException.
        layout.setBackgroundColor(Color.parseColor(backColor));
        // the layer takes the touches, so nothing below reacts while loading
        layout.setClickable(true);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        RelativeLayout.LayoutParams boxParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        boxParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        box.setLayoutParams(boxParams);
        // the circle is two grid columns wide
        box.addView(new ProgressBar(context), new LinearLayout.LayoutParams(2 * width / columns, 2 * width / columns));
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.parseColor(textColor));
        box.addView(text);
        layout.addView(box);
        return layout;
    }

    // colours are hex without '#', alpha first
    public static void setStatusBarColor(Activity activity, String statusColor, String navigationColor) {
        Window window = activity.getWindow();
        // The '#' is added here, so callers pass bare hex such as "FF000000".
        window.setStatusBarColor(Color.parseColor("#" + statusColor));
        window.setNavigationBarColor(Color.parseColor("#" + navigationColor));
    }

    // the language stored under SELECTED_LANGUAGE, or the device's
    public static void applyLanguage(Activity activity, SharedPreferences preferences) {
        String language = preferences.getString("SELECTED_LANGUAGE", "");
        // An empty or missing value leaves the default locale and the resources untouched.
        if (language.isEmpty()) {
            return;
        }
        // a code with a region ("zh-rCN", as resource folders name it) is that language there
        String[] parts = language.split("-r");
        // Without "-r" the string is used whole as the language: "en" gives new Locale("en"), and
        // "pt-BR" stays one part, so it becomes a language with no region.
        Locale locale = (parts.length > 1) ? new Locale(parts[0], parts[1]) : new Locale(language);
        // Setting the JVM default also changes what Locale.getDefault() returns to later code,
        // such as StatusUpdater's time and date formatting.
        Locale.setDefault(locale);
        Resources resources = activity.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static int getAppVersionCode(Context context) {
        try {
            // The int cast keeps only the low 32 bits of the long version code, and
            // getLongVersionCode needs API 28; an unknown package name gives 1.
            return (int) context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }

    // writes the default look of the Launcher
    public static void initDefaults(Context context, Activity activity, LauncherSettings settings, SharedPreferences preferences) {
        // Overwrites any existing values with these defaults; apply() updates the in-memory
        // preferences at once and writes to disk in the background. The icon sizes are the
        // percentages carried by the given LauncherSettings subclass.
        preferences.edit()
                .putString("THEME_COLOR", "000000")
                .putString("ICON_SHAPE_COLOR", "FF0000")
                .putString("FONT_COLOR", "000000")
                .putInt("FONT_SIZE", 10)
                .putString("SELECTED_TYPEFACE", "fonts/Alata-Regular.ttf")
                .putInt("ICON_BASE_WIDTH_PER", settings.defaultIconWidthPer)
                .putInt("ICON_BASE_HEIGHT_PER", settings.defaultIconHeightPer)
                .putString("ICON_DESIGN_TYPE", settings.defaultIconDesign)
                .putInt("ICON_SHAPE_WIDTH_PER", settings.defaultShapeWidthPer)
                .putInt("ICON_SHAPE_HEIGHT_PER", settings.defaultShapeHeightPer)
                .putInt("ICON_IMG_WIDTH_PER", settings.defaultImageWidthPer)
                .putInt("ICON_IMG_HEIGHT_PER", settings.defaultImageHeightPer)
                .putInt("ICON_FOLDER_SIZE_PER", settings.defaultFolderSizePer)
                .putInt("ICON_SHAPE_NUMBER", settings.defaultShapeNumber)
                .putInt("WALLPAPER_NUMBER", 4)
                .putInt("WALLPAPER_COLOR_INDEX", 0)
                .putString("THEME_NAME", "")
                .apply();
    }

    // a size in dp as pixels of this device
    public static int getDefaultPixelSize(int dp) {
        // Uses the system display density, not a context's: at density 2.75, 16 dp is 44.0 and
        // rounds to 44 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    // an offset is half of the size
    public static int getDefaultOffset(int dp) {
        // Halves after rounding, with integer division: 15 dp at density 2.75 is 41.25, rounded to
        // 41, giving an offset of 20.
        return getDefaultPixelSize(dp) / 2;
    }

    // text size in sp scaled by the font size setting (10 is 100 %), colour hex without '#'
    public static void styleTextView(TextView textView, int textSize, int fontSize, String color, Typeface typeface, int padding) {
        // With textSize 14 and fontSize 12 this gives 14 * 12 / 10f = 16.8 sp; the 10f keeps the
        // division in float, so the result is not truncated.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize * fontSize / 10f);
        textView.setTextColor(Color.parseColor("#" + color));
        textView.setTypeface(typeface);
        textView.setPadding(padding, padding, padding, padding);
    }

    // the page animations, numbered as on the pager animation page; 9 is the plain slide
    public static ViewPager.PageTransformer getPageTransform(final int number) {
        // Each call returns a new transformer that captures number; any number outside 1 to 8
        // falls to default and leaves the page in its reset, untransformed state.
        return new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // ViewPager passes 0 for the centred page and -1 or 1 one page away; clamping
                // makes pages further off take the same values as at ±1.
                float abs = Math.min(Math.abs(position), 1f);
                float width = page.getWidth();
                float height = page.getHeight();
                // Every call first resets alpha, scale, rotations and translation, because pages
                // are reused and each case sets only what it changes.
                page.setAlpha(1f);
                page.setScaleX(1f);
                page.setScaleY(1f);
                page.setRotation(0f);
                page.setRotationX(0f);
                page.setRotationY(0f);
                page.setTranslationX(0f);
                switch (number) {
                    case 1: // zoom
                        // At abs 0.5 the page is scaled to 0.875 with alpha 0.75.
                        page.setScaleX(1f - 0.25f * abs);
                        page.setScaleY(1f - 0.25f * abs);
                        page.setAlpha(1f - 0.5f * abs);
                        break;
                    case 2: // gate
                        // The pivot is the page's outer edge (its left edge when left of centre);
                        // at position -0.5 it turns 45° about Y.
                        page.setPivotX(position < 0 ? 0f : width);
                        page.setRotationY(-90f * position);
                        break;
                    case 3: // depth
                        if (position > 0) {
                            // The translation cancels the slide, so the incoming right page stays
                            // in place while it shrinks and fades: at 0.5, scale 0.875 and alpha
                            // 0.5; pages on the left slide normally.
                            page.setTranslationX(-width * position);
                            page.setScaleX(1f - 0.25f * abs);
                            page.setScaleY(1f - 0.25f * abs);
                            page.setAlpha(1f - abs);
                        }
                        break;
                    case 4: // pop
                        // Scale is 1 - abs: half size at 0.5, zero size one page away.
                        page.setScaleX(1f - abs);
                        page.setScaleY(1f - abs);
                        break;
                    case 5: // vertical flip
                        // The translation cancels the slide so both pages turn in place; alpha is
                        // 1 below abs 0.5 and 0 from there, so only one face shows, for example at
                        // 0.3 the page is visible and turned 54°.
                        page.setTranslationX(-width * position);
                        page.setRotationX(180f * position);
                        page.setAlpha(abs < 0.5f ? 1f : 0f);
                        break;
                    case 6: // horizontal flip
                        page.setTranslationX(-width * position);
                        page.setRotationY(180f * position);
                        page.setAlpha(abs < 0.5f ? 1f : 0f);
                        break;
                    case 7: // clock
                        page.setPivotX(width / 2f);
                        page.setPivotY(height);
                        page.setRotation(30f * position);
                        break;
                    case 8: // cube
                        // The pivot is the edge shared with the centred page (the right edge for a
                        // page on the left), turning 45° per page of offset.
                        page.setPivotX(position < 0 ? width : 0f);
                        page.setPivotY(height / 2f);
                        page.setRotationY(45f * position);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    public static void dismissKeyboard(Activity activity) {
        // With no focused view nothing is hidden, even if the keyboard is showing.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    // once the ad count is reached, tells that an ad comes next; its button allows the ad
    public static void showAdPopup(Context context, Activity activity, final SharedPreferences preferences, String accentColor, String themeColor, final RelativeLayout mainLayout, String iconShapeColor) {
        // Below 14 under ADS_COUNT_VALUE_KEY, or with the key unset, nothing is shown; this method
        // never changes that count.
        if (preferences.getInt("ADS_COUNT_VALUE_KEY", 0) < 14) {
            return;
        }
        final LinearLayout popup = new LinearLayout(context);
        popup.setOrientation(LinearLayout.VERTICAL);
        popup.setGravity(Gravity.CENTER_HORIZONTAL);
        popup.setBackgroundColor(Color.parseColor("#" + themeColor));
        popup.setTag(R.string.ad_popup_message);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        popup.setLayoutParams(params);
        TextView message = new TextView(context);
        message.setText(R.string.ad_popup_message);
        message.setTextColor(Color.WHITE);
        popup.addView(message);
        Button ok = new Button(context);
        ok.setText(R.string.ok);
        ok.setTextColor(Color.parseColor("#" + iconShapeColor));
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button sets CAN_SHOW_ADS to true and removes only this popup; the ad count
                // is left as it was.
                preferences.edit().putBoolean("CAN_SHOW_ADS", true).apply();
                mainLayout.removeView(popup);
            }
        });
        popup.addView(ok);
        // Each call at or above the count adds a popup of its own to mainLayout.
        mainLayout.addView(popup);
    }

    public static boolean isModernApi() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isWifiOn(Context context) {
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return (manager != null) && manager.isWifiEnabled();
    }

    public static boolean isAirplaneMode(Context context) {
        // An unset setting reads as 0, meaning off.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    public static boolean isBluetoothOn(Context context) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A device without Bluetooth has no default adapter, which gives false.
        return (adapter != null) && adapter.isEnabled();
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the info is null, which gives false.
        NetworkInfo info = (manager == null) ? null : manager.getActiveNetworkInfo();
        return (info != null) && info.isConnected();
    }

    // opens the app that was selected (after the app lock let it through) and records it as recent
    public static void applyAppSelection(Context context, Activity activity, String packageName, String activityName) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // The explicit component starts exactly the named activity, and FLAG_ACTIVITY_NEW_TASK
        // puts it in a task of its own.
        intent.setComponent(new ComponentName(packageName, activityName));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If the component is not installed, startActivity throws ActivityNotFoundException and
        // the app is not recorded as recent.
        activity.startActivity(intent);
        // The database is opened and closed around the two calls each time, and recentAppKeys is
        // read only after the insert.
        AppDatabase appDatabase = new AppDatabase(context);
        appDatabase.open();
        appDatabase.addRecentApp(packageName, activityName);
        LauncherGlobals.recentAppKeys = appDatabase.getRecentApps();
        appDatabase.close();
    }

    public static void addShortcut(Context context, AppShortcut shortcut) {
        // Opens, inserts and closes the database on every call.
        AppDatabase appDatabase = new AppDatabase(context);
        appDatabase.open();
        appDatabase.addShortcut(shortcut);
        appDatabase.close();
    }
}

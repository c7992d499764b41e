/*
 * Shows a full-screen weather page: a WeatherView drawn as child 0 of the background layout, with
 * a bottom panel of three tappable cards for refreshing, changing the city and changing the
 * temperature unit. onCreate must call initialize first, because the context, preferences, screen
 * size, typeface and font size it stores in static fields are read by every builder and by the
 * static update methods. WeatherFetchTask fetches the current weather for a city from
 * OpenWeatherMap off the main thread. Depending on its flags, the result is cached in
 * SharedPreferences by saveWeatherData, shown in the city dialog by showCityLookup, or both. Views
 * and settings are static so these static methods and the nested task can reach them without an
 * activity instance; they point at whatever the most recently created activity stored.
 */
package com.lw.revolutionarylauncher3.weatheractivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lw.revolutionarylauncher3.R;
import com.lw.revolutionarylauncher3.views.WeatherView;
import com.lw.revolutionarylauncher3.utils.LauncherGlobals;
import com.lw.revolutionarylauncher3.utils.LauncherUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeatherActivity extends AppCompatActivity {

    /**
     * Text views for the current weather. This class never assigns them itself, so every method
     * that writes to them first checks them for null.
     */
    public static TextView weatherDescText;
    public static TextView tempUnitText;
    public static TextView tempRangeText;
    public static TextView headerCityText;
    public static TextView cityNameText;
    public static TextView currentTempText;
    public static TextView lastRefreshText;
    /**
     * Opened by initialize from the app's private preferences file. The same instance is handed to
     * the dialogs and to each WeatherFetchTask.
     */
    static SharedPreferences prefs;
    public static Context appContext;
    /**
     * Overlay shown while a fetch runs. It is static so the task's callbacks can show and hide it;
     * they null-check it because it is only set once setupProgressBar runs.
     */
    static RelativeLayout progressLayout;
    public static Activity activity;
    public static RelativeLayout backgroundLayout;
    /**
     * Hex colour string without '#', defaulting to "000000". It is passed to WeatherView, the
     * dialogs and the offline message helper.
     */
    public static String themeColor;
    public static int screenWidth;
    public static int screenHeight;
    /**
     * screenWidth / 40. Every card and divider is screenWidth - 4 * horizontalPadding wide; for
     * example, 1080 px gives a padding of 27 and a width of 972.
     */
    public static int horizontalPadding;
    public static WeatherView weatherView;
    /**
     * Raw JSON of the last city lookup whose "name" field parsed. It starts empty and is written
     * only by showCityLookup.
     */
    static String lastWeatherJson = "";
    /**
     * screenHeight / 3, set in buildBottomPanel and reused when updateWeather rebuilds the city
     * card so the new card has the same size.
     */
    public static int rowHeight;
    /**
     * Vertical column holding the cards and dividers. Index 2 is always the city card, which
     * updateWeather replaces in place.
     */
    private static LinearLayout panelLayout;
    public static LinearLayout refreshRow;
    public static LinearLayout tempRow;
    public static LinearLayout cityRow;
    private static LinearLayout cityCard;
    public static int fontSize;
    public static Typeface typeface;
    public static TextView lastRefreshLabel;
    /**
     * Text shown on the city card. It is loaded from the cache in initialize and replaced by
     * updateWeather, so a rebuilt card picks up the new city.
     */
    static String cityName = "";

    /**
     * Builds the change-city card, first appending a divider to the end of panelLayout.
     * panelLayout must already exist, and the caller decides where the returned card goes. Card
     * height is rowHeight / 3 - screenWidth / 200; rowHeight 600 and width 1080 give 200 - 5 = 195
     * px.
     */
    private static LinearLayout createCityRow(final RelativeLayout backgroundLayout, int rowHeight) {
        // Add divider
        addDivider(panelLayout,appContext,screenWidth-horizontalPadding*4);

        // Card layout
        cityCard = new LinearLayout(appContext);
        LinearLayout.LayoutParams cityCardParams = new LinearLayout.LayoutParams(screenWidth - horizontalPadding * 4, rowHeight / 3 - screenWidth / 200);
        cityCard.setLayoutParams(cityCardParams);
        cityCard.setGravity(Gravity.CENTER);
        cityCard.setOrientation(LinearLayout.VERTICAL);

        // Click listener
        cityCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens only when a network is available. Offline, a message appears
                // instead: a styled message over backgroundLayout on API 22 and up, and a Toast on
                // older versions.
                if (LauncherUtils.isNetworkAvailable(appContext)) {
                    // The overlay is shared by every dialog, so earlier content is cleared before
                    // the city dialog is added; otherwise both would stack.
                    LauncherGlobals.weatherDialogLayout.removeAllViews();
                    LauncherGlobals.weatherDialogLayout.addView(WeatherWidgets.createCityDialog(appContext,screenWidth,themeColor, typeface,prefs,activity,fontSize));
                    LauncherGlobals.weatherDialogLayout.setVisibility(View.VISIBLE);
                } else {
                    String connect2Internet = appContext.getResources().getString(R.string.connectToInternet);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        LauncherUtils.showMessage(
                                appContext,
                                backgroundLayout,
                                connect2Internet,
                                WeatherActivity.themeColor);
                    } else {
                        Toast.makeText(appContext, connect2Internet, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Splits the card into a label half and a value half using integer division. rowHeight 600
        // gives (200 - 3) / 2 = 98 px each.
        int childRowHeight = ((rowHeight / 3 - 3) / 2);
        // Create child section of layout
        TextView childSectionName = new TextView(appContext);
        LinearLayout.LayoutParams childSectionNameParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, childRowHeight);
        childSectionName.setLayoutParams(childSectionNameParams);
        childSectionName.setText(appContext.getResources().getString(R.string.changeCity));
        childSectionName.setPadding(20,0,0,0);
        childSectionName.setGravity(Gravity.BOTTOM);
        childSectionName.setEllipsize(TextUtils.TruncateAt.END);
        childSectionName.setMaxLines(1);
        LauncherUtils.styleTextView(childSectionName,20,fontSize,"FFFFFF",typeface,0);
        cityCard.addView(childSectionName);

        cityRow = new LinearLayout(appContext);
        LinearLayout.LayoutParams cityRowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, childRowHeight);
        cityRow.setLayoutParams(cityRowParams);
        cityRow.setOrientation(LinearLayout.HORIZONTAL);
        cityCard.addView(cityRow);

        // City Name Text
        cityNameText = new TextView(appContext);
        LinearLayout.LayoutParams cityNameTextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        cityNameTextParams.setMargins(25, 0, 0, 0);
        cityNameText.setLayoutParams(cityNameTextParams);
        // Reads cityName when the card is built, so a later change only shows if cityNameText is
        // set or the card is rebuilt, as updateWeather does.
        cityNameText.setText(cityName);
        cityNameText.setGravity(Gravity.CENTER_VERTICAL);
        LauncherUtils.styleTextView(cityNameText,12,fontSize,"80FFFFFF",typeface,0);
        cityRow.addView(cityNameText);

        return cityCard;
    }

    /**
     * Appends the temperature-unit card to the end of panelLayout, using the same sizing and
     * offline handling as the city card. A tap opens the unit dialog built by WeatherCardViews.
     */
    private void createTempRow(final RelativeLayout backgroundLayout,LinearLayout panelLayout, int rowHeight) {
        // Card layout
        LinearLayout tempCard = new LinearLayout(appContext);
        LinearLayout.LayoutParams tempCardParams = new LinearLayout.LayoutParams(screenWidth - horizontalPadding * 4, rowHeight / 3 - screenWidth / 200);
        tempCard.setLayoutParams(tempCardParams);
        tempCard.setGravity(Gravity.CENTER);
        tempCard.setOrientation(LinearLayout.VERTICAL);
        panelLayout.addView(tempCard);

        // Click listener
        tempCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LauncherUtils.isNetworkAvailable(appContext)) {
                    LauncherGlobals.weatherDialogLayout.removeAllViews();
                    LauncherGlobals.weatherDialogLayout.addView(WeatherCardViews.createTempUnitDialog(appContext,screenWidth,themeColor,typeface,prefs,fontSize));
                    LauncherGlobals.weatherDialogLayout.setVisibility(View.VISIBLE);
                } else {
                    String connect2Internet = appContext.getResources().getString(R.string.connectToInternet);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        LauncherUtils.showMessage(
                                appContext,
                                backgroundLayout,
                                connect2Internet,
                                WeatherActivity.themeColor);
                    } else {
                        Toast.makeText(appContext, connect2Internet, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        int childRowHeight = ((rowHeight / 3 - 3) / 2);
        // Create child section of layout
        TextView childSectionName = new TextView(appContext);
        LinearLayout.LayoutParams childSectionNameParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, childRowHeight);
        childSectionName.setLayoutParams(childSectionNameParams);
        childSectionName.setText(appContext.getResources().getString(R.string.tempUnit));
        childSectionName.setEllipsize(TextUtils.TruncateAt.END);
        childSectionName.setMaxLines(1);
        childSectionName.setPadding(20,0,0,0);
        childSectionName.setGravity(Gravity.BOTTOM);
        LauncherUtils.styleTextView(childSectionName,20,fontSize,"FFFFFF",typeface,0);
        tempCard.addView(childSectionName);

        tempRow = new LinearLayout(appContext);
        LinearLayout.LayoutParams tempRowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, childRowHeight);
        tempRow.setLayoutParams(tempRowParams);
        tempRow.setOrientation(LinearLayout.HORIZONTAL);
        tempCard.addView(tempRow);

        // Temperature unit text
        tempUnitText = new TextView(appContext);
        LinearLayout.LayoutParams tempUnitTextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tempUnitTextParams.setMargins(25, 0, 0, 0);
        tempUnitText.setLayoutParams(tempUnitTextParams);
        // The label uses a case-sensitive "C" check. Exactly "C" shows the Celsius string; any
        // other stored value, including "c", shows Fahrenheit.
        String tempUnit = prefs.getString(LauncherGlobals.KEY_TEMP_UNIT, LauncherGlobals.DEFAULT_TEMP_UNIT);
        if ("C".equals(tempUnit)) {
            tempUnitText.setText(appContext.getResources().getString(R.string.celsius));
        } else {
            tempUnitText.setText(appContext.getResources().getString(R.string.fahrenheit));
        }
        tempUnitText.setGravity(Gravity.CENTER_VERTICAL);
        LauncherUtils.styleTextView(tempUnitText,12,fontSize,"80FFFFFF",typeface,0);
        tempRow.addView(tempUnitText);
    }
    /**
     * Appends a line one pixel high and of the given width to the end of layout, used as a
     * separator between cards.
     */
    private static void addDivider(LinearLayout layout,Context context,int width) {
        RelativeLayout divider1;
        divider1 = new RelativeLayout(context);
        divider1.setLayoutParams(new RelativeLayout.LayoutParams(width,1));
        divider1.setBackgroundColor(Color.parseColor("#E8E8E8"));
        layout.addView(divider1);
    }

    /**
     * Inserts the refresh card at index 0 of panelLayout and then appends a divider after it. It
     * also creates lastRefreshText, which the click handler and saveWeatherData later update.
     */
    private void createRefreshRow(final RelativeLayout backgroundLayout,final LinearLayout panelLayout, int rowHeight) {
        // Card layout
        LinearLayout refreshCard = new LinearLayout(appContext);
        LinearLayout.LayoutParams refreshCardParams = new LinearLayout.LayoutParams(screenWidth - horizontalPadding * 4, rowHeight / 3 - screenWidth / 200);
        refreshCard.setLayoutParams(refreshCardParams);
        refreshCard.setGravity(Gravity.CENTER);
        refreshCard.setOrientation(LinearLayout.VERTICAL);
        // Index 0 puts this card first even if panelLayout already had children;
        // buildBottomPanel's later index-based inserts rely on it being first.
        panelLayout.addView(refreshCard,0);

        // Add divider
        addDivider(panelLayout,appContext,screenWidth-horizontalPadding*4);

        // Click listener
        refreshCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LauncherUtils.isNetworkAvailable(appContext)) {
                    // isCacheFresh is true when the last real fetch is more than two hours old or
                    // its stamp can't be parsed. Otherwise only KEY_LAST_REFRESH is stamped and
                    // KEY_LAST_WEATHER_UPDATE stays as it was, so taps inside the window never
                    // push the two-hour threshold forward.
                    if (isCacheFresh(prefs)) { // If refresh takes 2 hrs or older - update current weather info
                        String cachedCity = prefs.getString(LauncherGlobals.KEY_CITY, LauncherGlobals.DEFAULT_CITY);
                        // updateCache true saves the response, and showCityResult false leaves the
                        // city dialog alone. The query is the city stored by the last successful
                        // save.
                        new WeatherActivity.WeatherFetchTask(appContext, prefs, true, false) {
                            @Override
                            protected void onPostExecute(String result) {
                                // super runs first so saveWeatherData has written the new values
                                // before the weather view is rebuilt. The rebuild assumes child 0
                                // of backgroundLayout is the weather view, as onCreate placed it.
                                super.onPostExecute(result);
                                // Redraw weather view
                                if (WeatherActivity.backgroundLayout != null && WeatherActivity.backgroundLayout.getChildAt(0) != null) {
                                    WeatherActivity.backgroundLayout.removeViewAt(0);
                                    WeatherActivity.backgroundLayout.addView(createWeatherView(), 0);
                                }
                            }
                        }.execute(cachedCity);
                    } else {
                        // Just change last refresh date
                        Date currentDateTime = Calendar.getInstance().getTime();
                        // Uses the same English-locale, 12-hour pattern with AM/PM marker as every
                        // other stamp here, so all stored times share one format.
                        SimpleDateFormat lastWeatherRefreshSdf = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
                        String lastWeatherRefresh = lastWeatherRefreshSdf.format(currentDateTime);
                        prefs.edit().putString(LauncherGlobals.KEY_LAST_REFRESH, lastWeatherRefresh).apply();
                        // Update last refresh time on screen
                        lastRefreshText.setText(lastWeatherRefresh);
                    }
                } else {
                    String connect2Internet = appContext.getResources().getString(R.string.connectToInternet);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        LauncherUtils.showMessage(
                                appContext,
                                backgroundLayout,
                                connect2Internet,
                                WeatherActivity.themeColor);
                    } else {
                        Toast.makeText(appContext, connect2Internet, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        int childRowHeight = ((rowHeight / 3 - 3) / 2);
        // Create child section of layout
        TextView childSectionName = new TextView(appContext);
        LinearLayout.LayoutParams childSectionNameParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, childRowHeight);
        childSectionName.setLayoutParams(childSectionNameParams);
        childSectionName.setText(appContext.getResources().getString(R.string.refresh));
        childSectionName.setPadding(20,0,0,0);
        childSectionName.setGravity(Gravity.BOTTOM);
        childSectionName.setEllipsize(TextUtils.TruncateAt.END);
        childSectionName.setMaxLines(1);
        LauncherUtils.styleTextView(childSectionName,20,fontSize,"FFFFFF",typeface,0);
        refreshCard.addView(childSectionName);

        refreshRow = new LinearLayout(appContext);
        LinearLayout.LayoutParams refreshRowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, childRowHeight);
        refreshRow.setLayoutParams(refreshRowParams);
        refreshRow.setOrientation(LinearLayout.HORIZONTAL);
        refreshCard.addView(refreshRow);

        // Last refresh label
        lastRefreshLabel = new TextView(appContext);
        LinearLayout.LayoutParams lastRefreshLabelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lastRefreshLabelParams.setMargins(25, 0, 0, 0);
        lastRefreshLabel.setLayoutParams(lastRefreshLabelParams);
        lastRefreshLabel.setText(appContext.getResources().getString(R.string.lastRefresh));
        lastRefreshLabel.setGravity(Gravity.CENTER_VERTICAL);
        LauncherUtils.styleTextView(lastRefreshLabel,12,fontSize,"80FFFFFF",typeface,0);
        refreshRow.addView(lastRefreshLabel);

        // Last refresh text
        String lastRefresh = prefs.getString(LauncherGlobals.KEY_LAST_REFRESH, LauncherGlobals.DEFAULT_REFRESH_DATE);
        // Shows the stored KEY_LAST_REFRESH, which both a real fetch and a skipped refresh tap
        // update.
        lastRefreshText = new TextView(appContext);
        LinearLayout.LayoutParams lastRefreshTextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lastRefreshTextParams.setMargins(10, 0, 0, 0);
        lastRefreshText.setLayoutParams(lastRefreshTextParams);
        lastRefreshText.setText(lastRefresh);
        lastRefreshText.setGravity(Gravity.CENTER_VERTICAL);
        LauncherUtils.styleTextView(lastRefreshText,12,fontSize,"80FFFFFF",typeface,0);
        refreshRow.addView(lastRefreshText);
    }

    /**
     * Makes a new full-screen WeatherView with a transparent background on each call. Callers
     * replace child 0 of backgroundLayout with it instead of updating the old view, and the static
     * weatherView field always holds the newest one.
     */
    public static RelativeLayout createWeatherView() {
        weatherView = new WeatherView(appContext,screenWidth,screenHeight,themeColor,typeface);
        RelativeLayout.LayoutParams weatherViewParams = new RelativeLayout.LayoutParams(screenWidth,screenHeight);
        weatherView.setLayoutParams(weatherViewParams);
        weatherView.setBackgroundColor(0);
        return weatherView;
    }

    /**
     * Builds the bottom panel inside a container aligned to the bottom of backgroundLayout. The
     * three row builders must run in this order for the index-based inserts to land correctly.
     */
    private void buildBottomPanel() {
        RelativeLayout bottomPanelContainerLayout = new RelativeLayout(appContext);
        RelativeLayout.LayoutParams bottomPanelContainerLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomPanelContainerLayout.setLayoutParams(bottomPanelContainerLayoutParams);
        bottomPanelContainerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomPanelContainerLayout.setGravity(Gravity.CENTER);
        bottomPanelContainerLayout.setBackgroundColor(Color.TRANSPARENT);
        // Index 1 places the panel container right after the weather view at index 0, so the panel
        // is drawn on top of the weather graphic.
        backgroundLayout.addView(bottomPanelContainerLayout,1);

        panelLayout = new LinearLayout(appContext);
        LinearLayout.LayoutParams panelLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        panelLayout.setLayoutParams(panelLayoutParams);
        panelLayout.setOrientation(LinearLayout.VERTICAL);
        panelLayout.setGravity(Gravity.CENTER);
        bottomPanelContainerLayout.addView(panelLayout);

        // Add refresh row
        rowHeight = screenHeight / 3;
        // Each card takes a third of this third; a 1800 px usable height gives rowHeight 600 and
        // cards of about 200 px.
        createRefreshRow(backgroundLayout,panelLayout, rowHeight);

        // Add temp row
        createTempRow(backgroundLayout,panelLayout,rowHeight);


        // Add city row
        RelativeLayout divider1 = new RelativeLayout(appContext);
        divider1.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth-horizontalPadding*4,1));
        divider1.setBackgroundColor(Color.parseColor("#E8E8E8"));
        // After the refresh and temp rows, the panel is [refresh, divider, temp]; inserting here
        // gives [refresh, divider, divider, temp].
        panelLayout.addView(divider1,1);
        // createCityRow appends a divider and the card goes to index 2, ending as [refresh,
        // divider, city, divider, temp, divider]. updateWeather depends on the city card being at
        // index 2.
        panelLayout.addView(createCityRow(backgroundLayout,rowHeight),2);
    }

    /**
     * Wires the overlay in LauncherGlobals that every dialog here is placed into. Tapping the
     * backdrop dismisses it, and it starts hidden.
     */
    private void setupDialog() {
        LauncherGlobals.weatherDialogLayout = findViewById(R.id.weatherActivityDialogLayout);
        LauncherGlobals.weatherDialogLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restores the backdrop colour before hiding, so the next dialog opens over the
                // same backdrop, and clears the content so it is rebuilt on the next open.
                LauncherGlobals.weatherDialogLayout.setBackgroundColor(Color.parseColor("#D9000000"));
                LauncherGlobals.weatherDialogLayout.setVisibility(View.GONE);
                LauncherGlobals.weatherDialogLayout.removeAllViews();
                // Also closes the soft keyboard when the dialog is dismissed.
                LauncherUtils.hideKeyboard(activity);
            }
        });
        LauncherGlobals.weatherDialogLayout.setVisibility(View.GONE);
    }

    private void setupProgressBar() {
        progressLayout = findViewById(R.id.weatherProgBarLay);
        // Consume clicks so they don't reach the views below the progress overlay
        progressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * Returns true when the stored KEY_LAST_WEATHER_UPDATE is earlier than the moment two hours
     * ago, or when either stamp fails to parse. It returns false when the stored time falls within
     * the last two hours, including exactly two hours ago.
     */
    public static boolean isCacheFresh(SharedPreferences prefs) {
        String lastWeatherRefreshFromCache = prefs.getString(LauncherGlobals.KEY_LAST_WEATHER_UPDATE, LauncherGlobals.DEFAULT_REFRESH_DATE);
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
            Calendar nowCal = Calendar.getInstance();
            // Calendar.HOUR with -2 moves the clock back two hours, rolling over the day or date
            // where needed.
            nowCal.add(Calendar.HOUR, -2);
            Date currentDateTime = nowCal.getTime();
            SimpleDateFormat lastWeatherRefreshSdf = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
            // The threshold is formatted and parsed back with the same pattern as the cached
            // stamp, so both sides have whole-second precision and go through the same 12-hour and
            // AM/PM parsing.
            String lastWeatherRefresh = lastWeatherRefreshSdf.format(currentDateTime);
            Date date24 = sdf.parse(lastWeatherRefresh);
            Date dateFromCache = sdf.parse(lastWeatherRefreshFromCache);
            // Example: last fetch 10:00 AM and now 12:30 PM give a threshold of 10:30 AM, which is
            // later, so the result is true. At 11:00 AM the threshold is 9:00 AM, so the result is
            // false.
            if (date24 != null && date24.compareTo(dateFromCache) > 0) {
                return true;
            } else {
                return false;
            }
        } catch (ParseException pe) {
            pe.printStackTrace();
        }
        // Reached only after a ParseException, so an unreadable stamp always counts as stale and
        // triggers a fetch.
        return true; // Default to true
    }

    /**
     * Fetches weather for the city passed as the first execute argument. The two flags decide
     * whether onPostExecute caches the result, shows it in the city dialog, or both. The context
     * is held strongly for the life of the task.
     */
    public static class WeatherFetchTask extends AsyncTask<String, String, String> {
        @SuppressLint("StaticFieldLeak")
        Context context;
        SharedPreferences preferences;
        boolean updateCache;
        boolean showCityResult;

        WeatherFetchTask(Context context, SharedPreferences preferences, boolean updateCache, boolean showCityResult) {
            this.context = context;
            this.preferences = preferences;
            this.updateCache = updateCache;
            this.showCityResult = showCityResult;
        }
        @Override
        protected void onPreExecute() {
            if (progressLayout != null) {
                progressLayout.setVisibility(View.VISIBLE);
            }
        }
        @Override
        protected String doInBackground(String... args) {
            // The result stays "" when offline or when anything in the request throws.
            // HttpURLConnection.getInputStream throws for error status codes, so an unknown city
            // also yields "".
            String result = "", line;
            if (LauncherUtils.isNetworkAvailable(context)) {
                try {
                    // The city is URL-encoded so names with spaces or accents form a valid query.
                    // units=metric makes the temperature Celsius, which is why display code only
                    // ever converts to Fahrenheit.
                    String link = "http://api.openweathermap.org/data/2.5/weather?q=" + URLEncoder.encode(args[0], "UTF-8") + "&units=metric&APPID=" + LauncherGlobals.WEATHER_API_KEY;
                    URL url = new URL(link);
                    HttpURLConnection c = (HttpURLConnection) url.openConnection();
                    c.connect();
                    InputStream inputStream = c.getInputStream();
                    BufferedReader reader;
                    // StandardCharsets is only available from API 19. Older versions name the same
                    // UTF-8 charset by string.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                        reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
                    else
                        reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));

                    StringBuilder sb = new StringBuilder();

                    // Each line is rejoined with a newline; the JSON parser ignores that
                    // whitespace.
                    while ((line = reader.readLine()) != null) {
                        sb.append(line).append("\n");
                    }
                    result = sb.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            return result;
        }
        /**
         * Runs on the main thread, so the static views can be touched here. The overlay is hidden
         * before parsing so it goes away even when the result is empty or malformed.
         */
        @Override
        protected void onPostExecute(String result) {
            // Hide progress bar
            if (progressLayout != null) {
                progressLayout.setVisibility(View.GONE);
            }
            // Parse json, save it to cache and display the data
            if (updateCache) {
                saveWeatherData(preferences, result);
            }
            if (showCityResult) {
                // Display result in the city dialog
                showCityLookup(context, result);
            }
        }
    }

    /**
     * Parses the response and caches the city, description, temperature, range and timestamps in
     * SharedPreferences, then updates any weather text views that exist. An empty string is
     * skipped entirely. A JSONException from a missing field stops at that point, so keys before
     * it may already be written.
     */
    private static void saveWeatherData(SharedPreferences preferences, String jsonResult) {
        if (!jsonResult.equals("")) {
            try {
                JSONObject JObj = new JSONObject(jsonResult);
                String responseCityName = JObj.get("name").toString();
                JSONArray jArray = JObj.getJSONArray("weather");
                JSONObject JObj2 = (JSONObject) jArray.get(0);
                String weatherDesc = JObj2.get("main").toString();
                JSONObject main = (JSONObject) JObj.get("main");
                // getInt truncates a fractional reading toward zero, so 21.7 is cached as 21.
                int currentTemp = main.getInt("temp");
                int currentMin = LauncherUtils.getMinTemperature(currentTemp);
                int currentMax = LauncherUtils.getMaxTemperature(currentTemp);

                Date currentDateTime = Calendar.getInstance().getTime();
                SimpleDateFormat lastWeatherRefreshSdf = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
                // format receives the time as milliseconds; DateFormat.format accepts a Number.
                // The same string goes into both timestamp keys below, so KEY_LAST_WEATHER_UPDATE
                // moves only when a real response is saved.
                String lastWeatherRefresh = lastWeatherRefreshSdf.format(currentDateTime.getTime());
                // Save to cache
                preferences.edit().putString(LauncherGlobals.KEY_CITY, responseCityName).apply();
                preferences.edit().putString(LauncherGlobals.KEY_WEATHER_DESC, weatherDesc).apply();
                preferences.edit().putInt(LauncherGlobals.KEY_TEMP, currentTemp).apply();
                preferences.edit().putInt(LauncherGlobals.KEY_MIN_TEMP, currentMin).apply();
                preferences.edit().putInt(LauncherGlobals.KEY_MAX_TEMP, currentMax).apply();
                preferences.edit().putString(LauncherGlobals.KEY_LAST_WEATHER_UPDATE, lastWeatherRefresh).apply();
                preferences.edit().putString(LauncherGlobals.KEY_LAST_REFRESH, lastWeatherRefresh).apply();
                preferences.edit().putBoolean(LauncherGlobals.KEY_WEATHER_AVAILABLE,true).apply();

                // All six forecast minimum slots and all six maximum slots get the same values
                // derived from the current temperature. Each put is its own edit and apply,
                // written to disk asynchronously.
                preferences.edit().putInt(LauncherGlobals.KEY_FORECAST_MIN_0,LauncherUtils.getMinTemperature(currentTemp)).apply();
                preferences.edit().putInt(LauncherGlobals.KEY_FORECAST_MIN_1,LauncherUtils.getMinTemperature(currentTemp)).apply();
                preferences.edit().putInt(LauncherGlobals.KEY_FORECAST_MIN_2,LauncherUtils.getMinTemperature(currentTemp)).apply();
                preferences.edit().putInt(LauncherGlobals.KEY_FORECAST_MIN_3,LauncherUtils.getMinTemperature(currentTemp)).apply();
                preferences.edit().putInt(LauncherGlobals.KEY_FORECAST_MIN_4,LauncherUtils.getMinTemperature(currentTemp)).apply();
                preferences.edit().putInt(LauncherGlobals.KEY_FORECAST_MIN_5,LauncherUtils.getMinTemperature(currentTemp)).apply();
                preferences.edit().putInt(LauncherGlobals.KEY_FORECAST_MAX_0,LauncherUtils.getMaxTemperature(currentTemp)).apply();
                preferences.edit().putInt(LauncherGlobals.KEY_FORECAST_MAX_1,LauncherUtils.getMaxTemperature(currentTemp)).apply();
                preferences.edit().putInt(LauncherGlobals.KEY_FORECAST_MAX_2,LauncherUtils.getMaxTemperature(currentTemp)).apply();
                preferences.edit().putInt(LauncherGlobals.KEY_FORECAST_MAX_3,LauncherUtils.getMaxTemperature(currentTemp)).apply();
                preferences.edit().putInt(LauncherGlobals.KEY_FORECAST_MAX_4,LauncherUtils.getMaxTemperature(currentTemp)).apply();
                preferences.edit().putInt(LauncherGlobals.KEY_FORECAST_MAX_5,LauncherUtils.getMaxTemperature(currentTemp)).apply();
                // Update views - if null they haven't been instantiated (yet)
                if (lastRefreshText != null && currentTempText != null && weatherDescText != null && tempRangeText != null) {
                    // Conversion changes only what is displayed; the cache stays in Celsius. The
                    // unit string is shown as stored after the degree sign, so 20 with unit "C"
                    // reads "20°C".
                    String temperatureUnit = preferences.getString(LauncherGlobals.KEY_TEMP_UNIT, LauncherGlobals.DEFAULT_TEMP_UNIT);
                    if ("F".equalsIgnoreCase(temperatureUnit)) {
                        currentTemp = LauncherUtils.celsiusToFahrenheit(currentTemp);
                        currentMin = LauncherUtils.celsiusToFahrenheit(currentMin);
                        currentMax = LauncherUtils.celsiusToFahrenheit(currentMax);
                    }
                    // Use and update temperature views
                    String currentTempString = currentTemp + "°" + temperatureUnit;
                    currentTempText.setText(currentTempString);
                    // Use and update weather desc views
                    weatherDescText.setText(weatherDesc);
                    // Use and update temp range views
                    String currentTempRangeTextString = currentMin + " - " + currentMax + "°" + temperatureUnit;
                    tempRangeText.setText(currentTempRangeTextString);
                    // Use and update last refresh
                    String lastWeatherRefreshToDisplay = preferences.getString(LauncherGlobals.KEY_LAST_REFRESH, LauncherGlobals.DEFAULT_REFRESH_DATE);
                    lastRefreshText.setText(lastWeatherRefreshToDisplay);
                }
            } catch (JSONException je) {
                je.printStackTrace();
            }
        }
    }

    /**
     * Stores a weather response exactly as saveWeatherData does, then also rebuilds the weather
     * view, sets the city name and replaces the city card. cityNameText and panelLayout are used
     * without a null check, so the bottom panel must already be built.
     */
    public static void updateWeather(SharedPreferences preferences, String jsonResult) {
        if (!jsonResult.equals("")) {
            try {
                JSONObject JObj = new JSONObject(jsonResult);
                String responseCityName = JObj.get("name").toString();
                JSONArray jArray = JObj.getJSONArray("weather");
                JSONObject JObj2 = (JSONObject) jArray.get(0);
                String weatherDesc = JObj2.get("main").toString();
                JSONObject main = (JSONObject) JObj.get("main");
                int currentTemp = main.getInt("temp");
                int currentMin = LauncherUtils.getMinTemperature(currentTemp);
                int currentMax = LauncherUtils.getMaxTemperature(currentTemp);

                Date currentDateTime = Calendar.getInstance().getTime();
                SimpleDateFormat lastWeatherRefreshSdf = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
                String lastWeatherRefresh = lastWeatherRefreshSdf.format(currentDateTime.getTime());
                // Save to cache
                preferences.edit().putString(LauncherGlobals.KEY_CITY, responseCityName).apply();
                preferences.edit().putString(LauncherGlobals.KEY_WEATHER_DESC, weatherDesc).apply();
                preferences.edit().putInt(LauncherGlobals.KEY_TEMP, currentTemp).apply();
                preferences.edit().putInt(LauncherGlobals.KEY_MIN_TEMP, currentMin).apply();
                preferences.edit().putInt(LauncherGlobals.KEY_MAX_TEMP, currentMax).apply();
                preferences.edit().putString(LauncherGlobals.KEY_LAST_WEATHER_UPDATE, lastWeatherRefresh).apply();
                preferences.edit().putString(LauncherGlobals.KEY_LAST_REFRESH, lastWeatherRefresh).apply();
                preferences.edit().putBoolean(LauncherGlobals.KEY_WEATHER_AVAILABLE,true).apply();

                preferences.edit().putInt(LauncherGlobals.KEY_FORECAST_MIN_0,LauncherUtils.getMinTemperature(currentTemp)).apply();
                preferences.edit().putInt(LauncherGlobals.KEY_FORECAST_MIN_1,LauncherUtils.getMinTemperature(currentTemp)).apply();
                preferences.edit().putInt(LauncherGlobals.KEY_FORECAST_MIN_2,LauncherUtils.getMinTemperature(currentTemp)).apply();
                preferences.edit().putInt(LauncherGlobals.KEY_FORECAST_MIN_3,LauncherUtils.getMinTemperature(currentTemp)).apply();
                preferences.edit().putInt(LauncherGlobals.KEY_FORECAST_MIN_4,LauncherUtils.getMinTemperature(currentTemp)).apply();
                preferences.edit().putInt(LauncherGlobals.KEY_FORECAST_MIN_5,LauncherUtils.getMinTemperature(currentTemp)).apply();
                preferences.edit().putInt(LauncherGlobals.KEY_FORECAST_MAX_0,LauncherUtils.getMaxTemperature(currentTemp)).apply();
                preferences.edit().putInt(LauncherGlobals.KEY_FORECAST_MAX_1,LauncherUtils.getMaxTemperature(currentTemp)).apply();
                preferences.edit().putInt(LauncherGlobals.KEY_FORECAST_MAX_2,LauncherUtils.getMaxTemperature(currentTemp)).apply();
                preferences.edit().putInt(LauncherGlobals.KEY_FORECAST_MAX_3,LauncherUtils.getMaxTemperature(currentTemp)).apply();
                preferences.edit().putInt(LauncherGlobals.KEY_FORECAST_MAX_4,LauncherUtils.getMaxTemperature(currentTemp)).apply();
                preferences.edit().putInt(LauncherGlobals.KEY_FORECAST_MAX_5,LauncherUtils.getMaxTemperature(currentTemp)).apply();

                // Update weather graphic
                if (backgroundLayout != null && backgroundLayout.getChildAt(0) != null) {
                    // Replaces child 0, the weather view placed by onCreate, so the graphic is
                    // redrawn from the new cache.
                    backgroundLayout.removeViewAt(0);
                    backgroundLayout.addView(createWeatherView(), 0);
                }
                cityNameText.setText(responseCityName);
                cityName = responseCityName;

                // Index 2 is the city card as laid out by buildBottomPanel. createCityRow appends
                // one more divider to the end of panelLayout each time it runs.
                if (panelLayout.getChildAt(2) != null) {
                    panelLayout.removeViewAt(2);
                    panelLayout.addView(createCityRow(backgroundLayout, rowHeight), 2);
                }

                // Update views - if null they haven't been instantiated (yet)
                if (lastRefreshText != null && currentTempText != null && weatherDescText != null && tempRangeText != null && headerCityText != null && cityNameText != null) {
                    // Same display rules as saveWeatherData, with the header city text added to
                    // the set of views that must exist.
                    String temperatureUnit = preferences.getString(LauncherGlobals.KEY_TEMP_UNIT, LauncherGlobals.DEFAULT_TEMP_UNIT);
                    if ("F".equalsIgnoreCase(temperatureUnit)) {
                        currentTemp = LauncherUtils.celsiusToFahrenheit(currentTemp);
                        currentMin = LauncherUtils.celsiusToFahrenheit(currentMin);
                        currentMax = LauncherUtils.celsiusToFahrenheit(currentMax);
                    }
                    // Use and update temperature views
                    String currentTempString = currentTemp + "°" + temperatureUnit;
                    currentTempText.setText(currentTempString);
                    // Use and update weather city name view
                    headerCityText.setText(responseCityName);
                    cityName = responseCityName;
                    // Use and update weather desc views
                    weatherDescText.setText(weatherDesc);
                    // Use and update temp range views
                    String currentTempRangeTextString = currentMin + " - " + currentMax + "°" + temperatureUnit;
                    tempRangeText.setText(currentTempRangeTextString);
                    // Use and update last refresh
                    String lastWeatherRefreshToDisplay = preferences.getString(LauncherGlobals.KEY_LAST_REFRESH, LauncherGlobals.DEFAULT_REFRESH_DATE);
                    lastRefreshText.setText(lastWeatherRefreshToDisplay);
                }
            } catch (JSONException je) {
                je.printStackTrace();
            }
        }
    }

    /**
     * Fills the city dialog's result area from a lookup response. A readable "name" switches the
     * dialog to its confirm state. A JSONException leaves the dialog unchanged apart from the
     * stack trace.
     */
    private static void showCityLookup(Context context, String jsonResult) {
        if (!jsonResult.equals("")) {
            try {
                JSONObject JObj = new JSONObject(jsonResult);
                String responseCityName = JObj.get("name").toString();
                WeatherWidgets.resultTitleText.setText(responseCityName);
                WeatherWidgets.resultMessageText.setText(context.getResources().getString(R.string.is_this_correct));
                WeatherWidgets.confirmLayout.setVisibility(View.VISIBLE);
                WeatherWidgets.loadingView.setVisibility(View.GONE);
                WeatherWidgets.retryLayout.setVisibility(View.GONE);
                // Stored only after the name parsed, so lastWeatherJson never holds an empty or
                // nameless response from this path.
                lastWeatherJson = jsonResult;
            } catch (JSONException je) {
                je.printStackTrace();
            }

        } else {
            // An empty result comes from doInBackground when offline, on an HTTP error such as an
            // unknown city, or on a read failure. The dialog offers retry and shows the input
            // again.
            WeatherWidgets.resultTitleText.setText(context.getResources().getString(R.string.unableToFindCity));
            WeatherWidgets.resultMessageText.setText("");
            WeatherWidgets.loadingView.setVisibility(View.GONE);
            WeatherWidgets.retryLayout.setVisibility(View.VISIBLE);
            WeatherWidgets.cityInputLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Redraws the temperature texts from the cached Celsius values after a unit change, then
     * rebuilds the weather view at index 0.
     */
    public static void refreshTemperatureText(SharedPreferences prefs) {
        final String tempUnit = prefs.getString(LauncherGlobals.KEY_TEMP_UNIT,LauncherGlobals.DEFAULT_TEMP_UNIT);
        int temp = prefs.getInt(LauncherGlobals.KEY_TEMP, LauncherGlobals.DEFAULT_TEMP);
        int min = prefs.getInt(LauncherGlobals.KEY_MIN_TEMP, LauncherGlobals.DEFAULT_MIN_TEMP);
        int max = prefs.getInt(LauncherGlobals.KEY_MAX_TEMP, LauncherGlobals.DEFAULT_MAX_TEMP);

        if (currentTempText != null && tempRangeText != null) {
            // Unlike the other display paths, which convert only on "F", here any unit other than
            // "C" (ignoring case) is converted to Fahrenheit.
            if ("C".equalsIgnoreCase(tempUnit)) {
                currentTempText.setText(temp + "°" + tempUnit);
                tempRangeText.setText(min + " - " + max + "°" + tempUnit);
            } else {
                currentTempText.setText(LauncherUtils.celsiusToFahrenheit(temp) + "°" + tempUnit);
                tempRangeText.setText(LauncherUtils.celsiusToFahrenheit(min) + " - " + LauncherUtils.celsiusToFahrenheit(max) + "°" + tempUnit);
            }
        }

        // Redraw weather view
        if (backgroundLayout != null && backgroundLayout.getChildAt(0) != null) {
            backgroundLayout.removeViewAt(0);
            backgroundLayout.addView(createWeatherView(), 0);
        }
    }

    /**
     * Back closes layers in order: first the progress overlay, then the dialog overlay, and only
     * then the activity.
     */
    @Override
    public void onBackPressed() {
        if (progressLayout != null && progressLayout.getVisibility() == View.VISIBLE) {
            // Hiding the overlay does not cancel the running task; its onPostExecute still saves
            // and redraws when the response arrives.
            progressLayout.setVisibility(View.GONE);
        } else if (LauncherGlobals.weatherDialogLayout != null && LauncherGlobals.weatherDialogLayout.getVisibility() == View.VISIBLE) {
            LauncherGlobals.weatherDialogLayout.setVisibility(View.GONE);
        } else {
            activity.finish();
        }
    }

    /**
     * Must run before setContentView, because requestWindowFeature has to be called before any
     * content is added to the window. It fills the static fields that every builder reads.
     */
    private void initialize() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        appContext = this;
        activity = this;
        prefs = getSharedPreferences("com.lw.revolutionarylauncher3",MODE_PRIVATE);
        // Get screen dimensions
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The navigation bar height is subtracted so the full-screen weather view and the thirds
        // used for rowHeight fit in the visible area.
        screenHeight = getResources().getDisplayMetrics().heightPixels - LauncherUtils.getNavigationBarHeight(appContext);
        horizontalPadding = screenWidth / 40;
        themeColor = prefs.getString("THEME_COLOR", "000000");
        String saveFontPath = prefs.getString("SELECTED_TYPEFACE", "fonts/FjallaOne-Regular.ttf");
        // The font is loaded from the asset path stored under SELECTED_TYPEFACE, falling back to a
        // bundled font, and is used for all text built here.
        typeface = Typeface.createFromAsset(activity.getAssets(), saveFontPath);
        fontSize = prefs.getInt("FONT_SIZE", 10);
        LauncherUtils.applyPreferences(activity,prefs);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The current system UI flags are read and written back unchanged; only the bar
            // colours below are changed.
            int flags = activity.getWindow().getDecorView().getSystemUiVisibility(); // get current flag
            activity.getWindow().getDecorView().setSystemUiVisibility(flags);
            activity.getWindow().setStatusBarColor(Color.parseColor("#FFFFFF"));
            activity.getWindow().setNavigationBarColor(Color.parseColor("#FFFFFF"));
        } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // On Lollipop this flag must be set for the status and navigation bar colours below to
            // take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            window.setNavigationBarColor(Color.parseColor("#FFFFFF"));
            window.setStatusBarColor(Color.parseColor("#FFFFFF"));
        }

        // Get cached city name, weather description, temperature unit and temperature
        cityName = prefs.getString(LauncherGlobals.KEY_CITY, LauncherGlobals.DEFAULT_CITY);
        String currentWeatherDesc = prefs.getString(LauncherGlobals.KEY_WEATHER_DESC, LauncherGlobals.DEFAULT_WEATHER_DESC);
        String temperatureUnit = prefs.getString(LauncherGlobals.KEY_TEMP_UNIT, LauncherGlobals.DEFAULT_TEMP_UNIT);
        int currentTemp = prefs.getInt(LauncherGlobals.KEY_TEMP, LauncherGlobals.DEFAULT_TEMP);
    }

    /**
     * Order matters: initialize, then inflate the layout, then the dialog and progress overlays,
     * then the weather view at index 0, and finally the bottom panel.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
        // Inflate layout
        if (LauncherUtils.isApiSupported()) {
            // LauncherUtils.isApiSupported picks between two layouts; both must contain the
            // weatherBackground, dialog and progress views looked up here.
            setContentView(R.layout.activity_weather);
        } else {
            setContentView(R.layout.activity_weather_below_api);
        }

        backgroundLayout = findViewById(R.id.weatherBackground);
        backgroundLayout.setBackgroundColor(Color.parseColor("#051324"));
        // Runs after the white bar colours set in initialize, so these values are the ones applied
        // last.
        LauncherUtils.setSystemBarColors(activity,"051324","051324");

        setupDialog();
        // Setup progress bar
        setupProgressBar();
        // The weather view must be at index 0 before buildBottomPanel inserts its container at
        // index 1. Every later redraw replaces child 0 on that assumption.
        backgroundLayout.addView(createWeatherView(),0);

        buildBottomPanel();
    }

}

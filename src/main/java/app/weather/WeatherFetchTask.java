/*
 * Downloads current weather for a city on a background thread and applies the JSON reply on the UI
 * thread in up to two ways, chosen by the constructor flags. refreshWeather stores city,
 * condition, temperatures and refresh time in preferences, then updates observers and the page's
 * chart. lookupCity shows the found city name for confirmation, or an error. With both flags set,
 * both steps run on the same reply. An empty string passed between the two phases means offline or
 * failed, and onPreExecute and onPostExecute show and hide the page's progress layout around the
 * request.
 */
package app.weather;

import android.os.AsyncTask;
import android.view.View;

import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.R;

import app.ui.pattern.PolarMath;

import app.theme.LauncherUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class WeatherFetchTask extends AsyncTask {
    public final WeatherFragment page;
    /**
     * refreshWeather persists the reply and refreshes the page; lookupCity drives the city
     * confirmation views.
     */
    public final boolean refreshWeather, lookupCity;

    public WeatherFetchTask(WeatherFragment wfp, boolean refresh, boolean lookup) {
        page = wfp;
        refreshWeather = refresh;
        lookupCity = lookup;
    }

    @Override
    public final Object doInBackground(Object[] objects) {
        // Only the first element, the city query, is read. It is indexed inside the try block, so
        // an empty array is caught there and yields an empty result.
        String[] contentObj = (String[]) objects;
        StringBuilder weather = new StringBuilder();
        // When offline the builder stays empty, so "" is returned without any request.
        if (LauncherUtils.isInternetAvailable()) {
            try {
                // units=metric means the stored temperatures are Celsius regardless of the chosen
                // display unit. The service's address is a setting, by default R.string.weather_url.
                String baseUrl = page.prefs.getString(R.string.pref_key__weather_url, page.launcher.getResources().getString(R.string.weather_url));
                // The city is URL-encoded as UTF-8, so "São Paulo" is sent as S%C3%A3o+Paulo.
                String wUrl = baseUrl + "/data/2.5/weather?q=" + URLEncoder.encode(contentObj[0], "UTF-8") + "&units=metric&APPID=YOUR_OPENWEATHERMAP_APP_ID";
                HttpURLConnection httpConn = (HttpURLConnection) new URL(wUrl).openConnection();
                httpConn.connect();
                InputStream is = httpConn.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(is,
                        StandardCharsets.UTF_8));
                String strFetch;
                // Each line is appended with "\n"; the JSON parser skips that whitespace.
                while ((strFetch = br.readLine()) != null)
                weather.append(strFetch).append("\n");
            } catch (Exception e) {
                e.printStackTrace();
                // a failed request yields no partial response
                weather.setLength(0);
            }
        }
        // "" means no connection or a failed request; anything else is the raw response body.
        return weather.toString();
    }

    @Override
    public final void onPostExecute(Object object) {
        // Runs on the UI thread after doInBackground, so the view changes below are allowed.
        String result = (String) object;
        if (page.progBarLayout != null) {
            page.progBarLayout.setVisibility(View.GONE);
        }
        if (refreshWeather && !result.equals("")) {
            try {
                // Every value is read before any preference is written. A reply missing "name",
                // "weather" or "main.temp" therefore throws JSONException and leaves the stored
                // weather unchanged.
                JSONObject resultObj = new JSONObject(result);
                String cityNew = resultObj.get("name").toString();
                String condNew = ((JSONObject) resultObj.getJSONArray("weather").get(0)).get("main").toString();
                // getInt truncates a fractional reading toward zero: 21.7 becomes 21 and -3.8
                // becomes -3.
                int tempNew = ((JSONObject) resultObj.get("main")).getInt("temp");
                int minNew = LauncherUtils.minTemperature(tempNew);
                int maxNew = LauncherUtils.maxTemperature(tempNew);
                Date calendarTask = Calendar.getInstance().getTime();
                // 12-hour time with an AM/PM marker. Locale.ENGLISH keeps the digits and marker in
                // English whatever the device language.
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
                String dateTimeTask = sdf.format(calendarTask.getTime());
                page.prefs.putString(R.string.pref_key__temp_city, cityNew);
                page.prefs.putString(R.string.pref_key__temp_condition, condNew);
                page.prefs.putInt(R.string.pref_key__temp_current, tempNew);
                page.prefs.putInt(R.string.pref_key__temp_min, minNew);
                page.prefs.putInt(R.string.pref_key__temp_max, maxNew);
                page.prefs.putString(R.string.pref_key__temp_last_new_call_time, dateTimeTask);
                // The same timestamp goes to both keys.
                page.prefs.putString(R.string.pref_key__last_refresh_time, dateTimeTask);
                // Each of the six days gets the same min and max, both derived from the current
                // temperature alone.
                page.prefs.putInt(R.string.pref_key__day1_min, LauncherUtils.minTemperature(tempNew));
                page.prefs.putInt(R.string.pref_key__day2_min, LauncherUtils.minTemperature(tempNew));
                page.prefs.putInt(R.string.pref_key__day3_min, LauncherUtils.minTemperature(tempNew));
                page.prefs.putInt(R.string.pref_key__day4_min, LauncherUtils.minTemperature(tempNew));
                page.prefs.putInt(R.string.pref_key__day5_min, LauncherUtils.minTemperature(tempNew));
                page.prefs.putInt(R.string.pref_key__day6_min, LauncherUtils.minTemperature(tempNew));
                page.prefs.putInt(R.string.pref_key__day1_max, LauncherUtils.maxTemperature(tempNew));
                page.prefs.putInt(R.string.pref_key__day2_max, LauncherUtils.maxTemperature(tempNew));
                page.prefs.putInt(R.string.pref_key__day3_max, LauncherUtils.maxTemperature(tempNew));
                page.prefs.putInt(R.string.pref_key__day4_max, LauncherUtils.maxTemperature(tempNew));
                page.prefs.putInt(R.string.pref_key__day5_max, LauncherUtils.maxTemperature(tempNew));
                page.prefs.putInt(R.string.pref_key__day6_max, LauncherUtils.maxTemperature(tempNew));
                if (page.lastRefreshText != null) {
                    // Reads back the value just written, so the fallback literal is not shown on
                    // this path.
                    page.lastRefreshText.setText(page.prefs.getString(R.string.pref_key__last_refresh_time, "01-01-2019 10:10:40 AM"));
                }
                Launcher.weatherObserver.onWeatherUpdated();
                // the page's chart (child 0 of contentLayout) shows the values just stored
                if (page.contentLayout != null && page.contentLayout.getChildAt(0) != null) {
                    new androidx.activity.KindTask(page.contentLayout.getChildAt(0), 17).run();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Runs independently of the refresh block; with both flags set, the reply is parsed a
        // second time here.
        if (lookupCity) {
            if (!result.equals("")) {
                try {
                    JSONObject jsonObjectTim = new JSONObject(result);
                    String cityNewTim = jsonObjectTim.get("name").toString();
                    page.cityNameText.setText(cityNewTim);
                    page.correctPromptText.setText(page.launcher.getResources().getString(R.string.is_this_correct));
                    page.infoLayout.setVisibility(View.VISIBLE);
                    page.searchingText.setVisibility(View.GONE);
                    page.footerLayout.setVisibility(View.GONE);
                    // Keeps the raw reply on the page once the found city is shown.
                    page.lastWeatherJson = result;
                } catch (JSONException e) {
                    // A reply without "name" leaves these views as they were, with searchingText
                    // still visible.
                    e.printStackTrace();
                }
            } else {
                // An empty reply means offline or no city found. The footer and error text become
                // visible instead of infoLayout.
                PolarMath.setText(page.launcher, R.string.unableToFindCity, page.cityNameText);
                page.correctPromptText.setText("");
                page.searchingText.setVisibility(View.GONE);
                page.footerLayout.setVisibility(View.VISIBLE);
                page.errorText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onPreExecute() {
        // Null until the page has built its view; the check lets the task run without a progress
        // layout.
        if (page.progBarLayout != null) {
            page.progBarLayout.setVisibility(View.VISIBLE);
        }
    }
}

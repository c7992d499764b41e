/*
 * Builds the weather page's view and handles its back presses. buildView inflates the layout and
 * adds a hidden dim overlay and a scrolling contentLayout. Child 0 of contentLayout is the chart
 * from createChart; child 1 is a column of three buttons (refresh, change city, temperature unit),
 * each giving ActionClickListener its own code, with code 4 on the progress layout.
 * WeatherFetchTask and TempUnitListener update the page through its public fields and rely on the
 * chart staying at index 0. isEnabled answers a back press by closing the progress layout, a
 * dialog, a popup or the page itself, and isChecked sets the system bar colors by whether weather
 * has loaded.
 */
package app.weather;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.R;

import app.ui.pattern.PolarMath;

import app.preview.BasePage;
import app.preview.GlyphView;

import app.theme.EmptyClickListener;
import app.theme.LauncherUtils;
import app.theme.Toggleable;

import app.chart.WeatherChartView;

public final class WeatherFragment extends BasePage implements Toggleable {
    /**
     * Raw JSON of the last successful city lookup, written by WeatherFetchTask; empty until then.
     */
    public String lastWeatherJson = "";
    /**
     * While false, a back press may hide the progress layout or close the page, and isChecked
     * resets the bar colors. While true, the page stays open and keeps the theme colors.
     */
    public boolean weatherLoaded = false;
    /**
     * Static, so one value serves every instance; TempUnitListener writes tempUnit as "C" or "F".
     */
    public static String speedUnit, tempUnit;
    public EditText cityInput;
    public TextView lastRefreshText, searchingText, cityNameText, correctPromptText, tempUnitText, errorText;
    public LinearLayout buttonsLayout, infoLayout, contentLayout;
    public RelativeLayout rootView, dimOverlay, progBarLayout, dialogLayout, popupLayout,footerLayout;
    /**
     * buildView sets this to a third of pageHeight before any button is sized, and buildCityButton
     * depends on it.
     */
    public int rowHeight;

    // Back handling: closes the progress overlay or an open dialog first; true means handled
    @Override
    public final boolean isEnabled() {
        // The progress layout is dismissed only while weather has not loaded; otherwise the checks
        // below run.
        if (progBarLayout != null && progBarLayout.getVisibility() == View.VISIBLE && !weatherLoaded) {
            progBarLayout.setVisibility(View.GONE);
            return true;
        }
        // The checks run in order and the first open item found is closed, so one back press
        // closes at most one thing.
        if (dialogLayout != null && dialogLayout.getParent() != null) {
            hideDimOverlay();
            // Nulling the field makes the next back press skip this check.
            dialogLayout = null;
            Launcher.instance.refreshUi();
            return true;
        }
        if (popupLayout != null && popupLayout.getParent() != null) {
            hideDimOverlay();
            popupLayout = null;
            Launcher.instance.refreshUi();
            return true;
        }
        if (!weatherLoaded) {
            // When weather has not loaded, the page closes and false is returned; the same fixed
            // color string goes to both bars.
            Launcher.instance.closePage();
            LauncherUtils.setSystemBarColors("00051324", "00051324");
            return false;
        }
        // Loaded with nothing open: the press counts as handled and the page stays.
        return true;
    }

    public final GlyphView buildCityButton() {
        // Sized like the other buttons. With pageHeight 1800, rowHeight is 600 and the button is
        // 200 tall; each text row is (200 - 3) / 2 = 98 by integer division. With pageWidth 1080
        // and spacing 20, the width is 960.
        GlyphView cityButton = new GlyphView(pageWidth - (spacing * 6), rowHeight / 3, launcher, accentColor);
        cityButton.setLayoutParams(new LinearLayout.LayoutParams(pageWidth - (spacing * 6), rowHeight / 3));
        cityButton.setOrientation(LinearLayout.VERTICAL);
        cityButton.setBackgroundColor(Color.TRANSPARENT);
        // Code 2 marks this as the change-city button for ActionClickListener.
        cityButton.setOnClickListener(new ActionClickListener(this, 2));
        TextView changeCityText = new TextView(launcher);
        changeCityText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (rowHeight / 3 - 3) / 2));
        PolarMath.setText(launcher, R.string.changeCity, changeCityText);
        changeCityText.setPadding(35, 0, 0, 0);
        changeCityText.setGravity(Gravity.BOTTOM);
        LauncherUtils.styleText(changeCityText, 15, textStyle, "FFFFFF", typeface, 0);
        cityButton.addView(changeCityText);
        TextView currentCityText = new TextView(launcher);
        LinearLayout.LayoutParams currentCityParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        currentCityParams.setMargins(40, 0, 0, 0);
        currentCityText.setLayoutParams(currentCityParams);
        // The stored city is read once here, so a later change appears only when the button is
        // built again.
        currentCityText.setText(prefs.getCity());
        currentCityText.setGravity(Gravity.CENTER_VERTICAL);
        // Shifted up by spacing so the value sits closer to its label.
        currentCityText.setY(-spacing);
        LauncherUtils.styleText(currentCityText, 12, textStyle, "80FFFFFF", typeface, 0);
        cityButton.addView(currentCityText);
        return cityButton;
    }

    public final View buildView() {
        initPage();
        rootView = (RelativeLayout) ((LayoutInflater) launcher.getApplicationContext().
                getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.activity_weather, null);
        rootView.setOnClickListener(new EmptyClickListener());
        LauncherUtils.setSystemBarColors(themeColor, themeColor);
        RelativeLayout weatherBackground = rootView.findViewById(R.id.weatherBackground);
        weatherBackground.setBackgroundColor(Color.parseColor("#" + themeColor));
        // Registers this page as the launcher's active page.
        Launcher.instance.activePage = this;
        dimOverlay = new RelativeLayout(launcher);
        RelativeLayout.LayoutParams parmsDO = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        dimOverlay.setLayoutParams(parmsDO);
        // An ARGB value, mostly opaque black. Being clickable, the overlay takes touches instead
        // of the views beneath it.
        dimOverlay.setBackgroundColor(Color.parseColor("#D9000000"));
        dimOverlay.setClickable(true);
        weatherBackground.addView(dimOverlay);
        dimOverlay.setVisibility(View.GONE);
        progBarLayout = rootView.findViewById(R.id.weatherProgBarLay);
        // Code 4: a tap on the progress layout goes to ActionClickListener.
        progBarLayout.setOnClickListener(new ActionClickListener(this, 4));
        ScrollView scrollView = new ScrollView(launcher);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(pageWidth, LinearLayout.LayoutParams.MATCH_PARENT));
        weatherBackground.addView(scrollView);
        contentLayout = new LinearLayout(launcher);
        contentLayout.setLayoutParams(new LinearLayout.LayoutParams(pageWidth, LinearLayout.LayoutParams.MATCH_PARENT));
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setBackgroundColor(Color.TRANSPARENT);
        scrollView.addView(contentLayout);
        // Index 0 must stay the chart: TempUnitListener replaces child 0 and WeatherFetchTask
        // redraws it.
        contentLayout.addView(createChart(), 0);
        RelativeLayout layoutInfo = new RelativeLayout(launcher);
        layoutInfo.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        layoutInfo.setGravity(Gravity.CENTER);
        layoutInfo.setBackgroundColor(Color.TRANSPARENT);
        buttonsLayout = new LinearLayout(launcher);
        buttonsLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        buttonsLayout.setOrientation(LinearLayout.VERTICAL);
        buttonsLayout.setGravity(Gravity.CENTER);
        layoutInfo.addView(buttonsLayout);
        // A third of the page height; each button below is a third of this.
        rowHeight = pageHeight / 3;
        GlyphView refreshButton = new GlyphView(pageWidth - (spacing * 6), rowHeight / 3, launcher, accentColor);
        refreshButton.setLayoutParams(new LinearLayout.LayoutParams(pageWidth - (spacing * 6), rowHeight / 3));
        refreshButton.setGravity(Gravity.CENTER);
        refreshButton.setOrientation(LinearLayout.VERTICAL);
        refreshButton.setBackgroundColor(Color.TRANSPARENT);
        // Code 1 marks the refresh button.
        refreshButton.setOnClickListener(new ActionClickListener(this, 1));
        buttonsLayout.addView(refreshButton, 0);
        TextView textRefresh = new TextView(launcher);
        textRefresh.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (rowHeight / 3 - 3) / 2));
        textRefresh.setText(launcher.getResources().getString(R.string.refresh));
        textRefresh.setPadding(35, 0, 0, 0);
        textRefresh.setGravity(Gravity.BOTTOM);
        textRefresh.setBackgroundColor(Color.TRANSPARENT);
        LauncherUtils.styleText(textRefresh, 15, textStyle, "FFFFFF", typeface, 0);
        refreshButton.addView(textRefresh);
        LinearLayout timeLayout = new LinearLayout(launcher);
        timeLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (rowHeight / 3 - 3) / 2));
        timeLayout.setOrientation(LinearLayout.HORIZONTAL);
        timeLayout.setBackgroundColor(Color.TRANSPARENT);
        refreshButton.addView(timeLayout);
        TextView textLastRefresh = new TextView(launcher);
        LinearLayout.LayoutParams textLastRefreshParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        textLastRefreshParams.setMargins(40, 0, 0, 0);
        textLastRefresh.setLayoutParams(textLastRefreshParams);
        textLastRefresh.setText(launcher.getResources().getString(R.string.lastRefresh));
        textLastRefresh.setGravity(Gravity.CENTER_VERTICAL);
        textLastRefresh.setY(-spacing);
        LauncherUtils.styleText(textLastRefresh, 12, textStyle, "80FFFFFF", typeface, 0);
        timeLayout.addView(textLastRefresh);
        lastRefreshText = new TextView(launcher);
        LinearLayout.LayoutParams textLastRefreshTimeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        textLastRefreshTimeParams.setMargins(10, 0, 0, 0);
        lastRefreshText.setLayoutParams(textLastRefreshTimeParams);
        // Shows the stored refresh time, or the fixed fallback string before any refresh has been
        // stored.
        lastRefreshText.setText(prefs.getString(R.string.pref_key__last_refresh_time, "01-01-2019 10:10:40 AM"));
        lastRefreshText.setGravity(Gravity.CENTER_VERTICAL);
        lastRefreshText.setY(-spacing);
        LauncherUtils.styleText(lastRefreshText, 12, textStyle, "80FFFFFF", typeface, 0);
        timeLayout.addView(lastRefreshText);
        // Called only after rowHeight is set, since the button sizes itself from it.
        GlyphView cityButton=buildCityButton();
        buttonsLayout.addView(cityButton, 1);
        GlyphView tempUnitButton = new GlyphView(pageWidth - (spacing * 6), rowHeight / 3, launcher, accentColor);
        tempUnitButton.setLayoutParams(new LinearLayout.LayoutParams(pageWidth - (spacing * 6), rowHeight / 3));
        tempUnitButton.setOrientation(LinearLayout.VERTICAL);
        tempUnitButton.setBackgroundColor(Color.TRANSPARENT);
        // Code 3 marks the temperature-unit button.
        tempUnitButton.setOnClickListener(new ActionClickListener(this, 3));
        buttonsLayout.addView(tempUnitButton, 2);
        TextView textCurrentTempUnit = new TextView(launcher);
        textCurrentTempUnit.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (rowHeight / 3 - 3) / 2));
        PolarMath.setText(launcher, R.string.tempUnit, textCurrentTempUnit);
        textCurrentTempUnit.setEllipsize(TextUtils.TruncateAt.END);
        textCurrentTempUnit.setMaxLines(1);
        textCurrentTempUnit.setBackgroundColor(Color.TRANSPARENT);
        textCurrentTempUnit.setPadding(35, 0, 0, 0);
        textCurrentTempUnit.setGravity(Gravity.BOTTOM);
        LauncherUtils.styleText(textCurrentTempUnit, 15, textStyle, "FFFFFF", typeface, 0);
        tempUnitButton.addView(textCurrentTempUnit);
        tempUnitText = new TextView(launcher);
        LinearLayout.LayoutParams textCurrentTempUnitParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        textCurrentTempUnitParams.setMargins(40, 0, 0, 0);
        tempUnitText.setLayoutParams(textCurrentTempUnitParams);
        // "C".equals also covers a null unit; anything but "C" shows the Fahrenheit label.
        if ("C".equals(prefs.getUnit())) {
            PolarMath.setText(launcher, R.string.celsius, tempUnitText);
        } else {
            PolarMath.setText(launcher, R.string.fahrenheit, tempUnitText);
        }
        tempUnitText.setGravity(Gravity.CENTER_VERTICAL);
        tempUnitText.setY(-spacing);
        LauncherUtils.styleText(tempUnitText, 12, textStyle, "80FFFFFF", typeface, 0);
        tempUnitButton.addView(tempUnitText);
        // The buttons block goes at index 1, just below the chart.
        contentLayout.addView(layoutInfo, 1);
        return rootView;
    }

    public final void hideDimOverlay() {
        // Null-checked so it can be called before buildView has created the overlay.
        if (dimOverlay != null) {
            // The overlay is emptied as well as hidden, so earlier content does not reappear when
            // it is shown again.
            dimOverlay.removeAllViews();
            dimOverlay.setVisibility(View.GONE);
        }
    }

    public final WeatherChartView createChart() {
        // A new chart on every call, built with the current prefs; callers use it to replace the
        // chart at index 0.
        WeatherChartView graphicalView = new WeatherChartView(launcher, pageWidth, pageHeight, typeface, prefs);
        // Height is 66% of the page, truncated to an int: pageHeight 1800 gives 1188.
        graphicalView.setLayoutParams(new RelativeLayout.LayoutParams(pageWidth, (int) (pageHeight * 0.66f)));
        graphicalView.setBackgroundColor(Color.TRANSPARENT);
        return graphicalView;
    }

    @Override
    public final boolean isChecked() {
        // Returns whether weather has loaded, and sets the bars to the theme color when it has or
        // resets them when it has not.
        if (weatherLoaded) {
            LauncherUtils.setSystemBarColors(themeColor, themeColor);
            return true;
        }
        LauncherUtils.resetSystemBarColors();
        return false;
    }
}

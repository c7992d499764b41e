package app.weather;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.theme.LauncherUtils;
import app.ui.pattern.PolarMath;

/**
 * Clicks on the weather page, told apart by action: 1 refresh, 2 change city, 3 temperature
 * unit, 4 the progress overlay (taken so nothing below reacts), and in the city dialog 5 search,
 * 6 the found city is correct, 7 search again.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final WeatherFragment page;
    public final int action;

    public ActionClickListener(WeatherFragment page, int action) {
        this.page = page;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Action 4, like any unknown action, reaches default and does nothing. The overlay only
        // consumes the tap.
        switch (action) {
            case 1:
                // Refresh, change city and unit all stop with a toast when there is no connection.
                if (!LauncherUtils.isInternetAvailable()) {
                    showOffline();
                    return;
                }
                // A new fetch only when the last one is more than two hours old; otherwise only the
                // shown refresh time moves on.
                if (isFetchDue()) {
                    // Fetches the stored city. The flags are the pair used for "city is correct";
                    // the search uses them the other way round.
                    new WeatherFetchTask(page, true, false).execute(new String[]{page.prefs.getCity()});
                } else {
                    // Locale.ENGLISH gives the same AM/PM text on every device. The pattern is the
                    // same one isFetchDue parses.
                    String now = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH).format(Calendar.getInstance().getTime());
                    page.prefs.putString(R.string.pref_key__last_refresh_time, now);
                    page.lastRefreshText.setText(now);
                }
                return;
            case 2:
                if (!LauncherUtils.isInternetAvailable()) {
                    showOffline();
                    return;
                }
                // Built anew each time, so the page's fields point at this dialog's views.
                page.dialogLayout = buildCityDialog();
                showOverDim(page.dialogLayout);
                return;
            case 3:
                if (!LauncherUtils.isInternetAvailable()) {
                    showOffline();
                    return;
                }
                page.popupLayout = buildUnitPopup();
                showOverDim(page.popupLayout);
                return;
            case 5:
                // While the search runs, only the searching note shows: the error and the field
                // row are hidden.
                hideKeyboard();
                page.cityNameText.setText("");
                page.correctPromptText.setText("");
                page.errorText.setVisibility(View.GONE);
                page.footerLayout.setVisibility(View.GONE);
                page.searchingText.setVisibility(View.VISIBLE);
                // A String[] is passed as the whole argument array, as the task reads it.
                new WeatherFetchTask(page, false, true).execute(new String[]{page.cityInput.getText().toString()});
                return;
            case 6:
                // The looked-up response is stored as the live weather without fetching again.
                new WeatherFetchTask(page, true, false).onPostExecute(page.lastWeatherJson);
                // The city button shows the stored city, so it is built again in its place.
                if (page.buttonsLayout != null && page.buttonsLayout.getChildAt(1) != null) {
                    // Index 1 is the city button. Removing it and adding the new one at 1 keeps
                    // its place in the row.
                    page.buttonsLayout.removeViewAt(1);
                    page.buttonsLayout.addView(page.buildCityButton(), 1);
                }
                page.hideDimOverlay();
                // Dropped so that no later action acts on the closed dialog.
                page.dialogLayout = null;
                Launcher.instance.refreshUi();
                return;
            case 7:
                page.cityNameText.setText("");
                page.correctPromptText.setText("");
                // Hides the yes/no row and the error and shows the field again. The field keeps
                // its text so it can be edited.
                page.infoLayout.setVisibility(View.GONE);
                page.errorText.setVisibility(View.GONE);
                page.footerLayout.setVisibility(View.VISIBLE);
                return;
            // 4 and unknown actions land here and do nothing.
            default:
        }
    }

    /**
     * True when the time of the last fetch is more than two hours ago, or can't be read.
     */
    private boolean isFetchDue() {
        // A new formatter on every call, because SimpleDateFormat is not thread-safe when shared.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
        Calendar twoHoursAgo = Calendar.getInstance();
        // after() is strict, so a last fetch exactly two hours ago is not yet due.
        twoHoursAgo.add(Calendar.HOUR, -2);
        try {
            // The fallback time is long past, so with nothing stored a fetch is due.
            Date lastCall = sdf.parse(page.prefs.getString(R.string.pref_key__temp_last_new_call_time, "01-01-2019 10:10:40 AM"));
            // A null parse result is treated like an unreadable time: a fetch is due.
            return lastCall == null || twoHoursAgo.getTime().after(lastCall);
        } catch (ParseException e) {
            return true;
        }
    }

    private void showOffline() {
        Toast.makeText(page.launcher, page.launcher.getResources().getString(R.string.connectToInternet), Toast.LENGTH_SHORT).show();
    }

    private void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) page.launcher.getSystemService(Context.INPUT_METHOD_SERVICE);
        // If the manager or the field is missing, the keyboard is left as it is.
        if (manager != null && page.cityInput != null) {
            manager.hideSoftInputFromWindow(page.cityInput.getWindowToken(), 0);
        }
    }

    /**
     * Shows box centred on the dim overlay, which is brought above the page's content so the box
     * takes the touches.
     */
    private void showOverDim(RelativeLayout box) {
        // One box at a time: whatever the overlay held before is removed first.
        page.dimOverlay.removeAllViews();
        // Four spacings narrower than the page; centring leaves two spacings on each side.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(page.pageWidth - page.spacing * 4, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        page.dimOverlay.addView(box, params);
        page.dimOverlay.bringToFront();
        page.dimOverlay.setVisibility(View.VISIBLE);
    }

    private RelativeLayout newBox() {
        RelativeLayout box = new RelativeLayout(page.launcher);
        // themeColor is hex without '#', so the '#' is added before parsing.
        box.setBackgroundColor(Color.parseColor("#" + page.themeColor));
        box.setPadding(page.spacing * 2, page.spacing * 2, page.spacing * 2, page.spacing * 2);
        // Taps inside the box don't reach the overlay.
        box.setClickable(true);
        return box;
    }

    private TextView newText(int size, String color) {
        TextView text = new TextView(page.launcher);
        // LinearLayout params, because these texts go into the dialog's vertical column.
        text.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        text.setPadding(0, page.spacing, 0, page.spacing);
        LauncherUtils.styleText(text, size, page.textStyle, color, page.typeface, 0);
        return text;
    }

    private TextView newButton(int resId, int buttonAction) {
        TextView button = new TextView(page.launcher);
        // Width 0 with weight 1 splits the row. Beside the weight-2 field the button gets a third;
        // yes and no get half each.
        button.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        button.setGravity(Gravity.CENTER);
        PolarMath.setText(page.launcher, resId, button);
        LauncherUtils.styleText(button, 15, page.textStyle, page.accentColor, page.typeface, page.spacing);
        button.setOnClickListener(new ActionClickListener(page, buttonAction));
        return button;
    }

    /**
     * The city dialog: a name field with a search button, then either the searching note, the
     * found city with "is this correct?" and yes/no, or the not-found message over the field.
     */
    private RelativeLayout buildCityDialog() {
        RelativeLayout box = newBox();
        LinearLayout column = new LinearLayout(page.launcher);
        column.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        column.setOrientation(LinearLayout.VERTICAL);
        box.addView(column);

        // Colours are hex without '#', with an optional leading alpha pair as in "80FFFFFF".
        TextView title = newText(18, "FFFFFF");
        PolarMath.setText(page.launcher, R.string.changeCity, title);
        column.addView(title);

        // These page fields are the ones actions 5 and 7 clear, hide or show later.
        page.cityNameText = newText(16, "FFFFFF");
        column.addView(page.cityNameText);
        page.correctPromptText = newText(12, "80FFFFFF");
        column.addView(page.correctPromptText);

        page.searchingText = newText(12, "80FFFFFF");
        PolarMath.setText(page.launcher, R.string.searching, page.searchingText);
        page.searchingText.setVisibility(View.GONE);
        column.addView(page.searchingText);

        page.errorText = newText(12, "80FFFFFF");
        PolarMath.setText(page.launcher, R.string.check_city_name, page.errorText);
        page.errorText.setVisibility(View.GONE);
        column.addView(page.errorText);

        page.footerLayout = new RelativeLayout(page.launcher);
        page.footerLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout inputRow = new LinearLayout(page.launcher);
        inputRow.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        inputRow.setOrientation(LinearLayout.HORIZONTAL);
        inputRow.setGravity(Gravity.CENTER_VERTICAL);
        page.cityInput = new EditText(page.launcher);
        page.cityInput.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2.0f));
        page.cityInput.setSingleLine(true);
        page.cityInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        page.cityInput.setHint(page.launcher.getResources().getString(R.string.enter_city));
        page.cityInput.setHintTextColor(Color.parseColor("#80FFFFFF"));
        LauncherUtils.styleText(page.cityInput, 15, page.textStyle, "FFFFFF", page.typeface, page.spacing);
        inputRow.addView(page.cityInput);
        // The search button carries action 5.
        inputRow.addView(newButton(R.string.search, 5));
        page.footerLayout.addView(inputRow);
        column.addView(page.footerLayout);

        page.infoLayout = new LinearLayout(page.launcher);
        page.infoLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        page.infoLayout.setOrientation(LinearLayout.HORIZONTAL);
        // No (action 7) comes before yes (action 6) in the row.
        page.infoLayout.addView(newButton(R.string.no, 7));
        page.infoLayout.addView(newButton(R.string.yes, 6));
        // Starts hidden; action 7 hides it again for a new search.
        page.infoLayout.setVisibility(View.GONE);
        column.addView(page.infoLayout);
        return box;
    }

    /**
     * The unit popup: a Celsius and a Fahrenheit button, the stored unit checked. Each button has
     * its own listener; the second is given the pair the other way round, so a checked first
     * button of either listener means its own unit.
     */
    private RelativeLayout buildUnitPopup() {
        RelativeLayout box = newBox();
        LinearLayout column = new LinearLayout(page.launcher);
        column.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        column.setOrientation(LinearLayout.VERTICAL);
        box.addView(column);

        TextView title = newText(18, "FFFFFF");
        PolarMath.setText(page.launcher, R.string.tempUnit, title);
        column.addView(title);

        AppCompatRadioButton celsiusButton = new AppCompatRadioButton(page.launcher);
        PolarMath.setText(page.launcher, R.string.celsius, celsiusButton);
        LauncherUtils.styleText(celsiusButton, 15, page.textStyle, "FFFFFF", page.typeface, page.spacing);
        column.addView(celsiusButton);
        AppCompatRadioButton fahrenheitButton = new AppCompatRadioButton(page.launcher);
        PolarMath.setText(page.launcher, R.string.fahrenheit, fahrenheitButton);
        LauncherUtils.styleText(fahrenheitButton, 15, page.textStyle, "FFFFFF", page.typeface, page.spacing);
        column.addView(fahrenheitButton);

        // checked before the listeners are set, so showing the popup changes nothing
        if ("C".equals(page.prefs.getUnit())) {
            celsiusButton.setChecked(true);
        } else {
            fahrenheitButton.setChecked(true);
        }
        // Listener 0 belongs to Celsius and listener 1 to Fahrenheit.
        celsiusButton.setOnCheckedChangeListener(new TempUnitListener(page, celsiusButton, fahrenheitButton, 0));
        fahrenheitButton.setOnCheckedChangeListener(new TempUnitListener(page, fahrenheitButton, celsiusButton, 1));
        return box;
    }
}

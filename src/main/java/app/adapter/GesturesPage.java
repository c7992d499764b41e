/*
 * Builds the gestures settings page. createView picks dark or light colors and applies them to the
 * screen and system bars, then sizes rows from the screen width and stacks three rows inside a
 * scroll view: swipe up, swipe down and double tap. Each row comes from createGestureRow, which
 * reads the color fields and the rowHeight and iconSize fields, so createView must assign all of
 * them before any row is built. A row shows the gesture name and the translated label of its
 * stored action, and passes its behavior key to a click listener.
 */
package app.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.preview.BasePage;
import app.preview.GestureRowLayout;
import app.listener.ActionClickListener;
import app.theme.HexFormat;
import app.theme.Toggleable;

import com.google.android.material.datepicker.GestureRowClickListener;
import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.R;

/** Gestures (swipe up, swipe down, double tap) setting page */
public final class GesturesPage extends BasePage implements Toggleable {

    /**
     * Assigned in createView as a fifth of the launcher's screen width, e.g. 1080 / 5 = 216; it is
     * zero until then.
     */
    public int rowHeight;
	/**
	 * A fifteenth of the screen width, e.g. 1080 / 15 = 72 with integer division.
	 */
	public int iconSize;

    /**
     * The behavior string only reaches the click listener; actionLabel is the text the user sees,
     * after translation.
     */
    public final GestureRowLayout createGestureRow(int iconRes, String title, String behavior, String actionLabel) {
        // The row is 96 % of the page width, and the 2 % x offset below leaves 2 % on each side,
        // e.g. 1080 gives 1036 px (integer division) starting at 21.6 px.
        GestureRowLayout row = new GestureRowLayout(launcher, screenWidth * 96 / 100, rowHeight, inactiveColor, dividerColor, this.config);
        row.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth * 96 / 100, rowHeight));
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setBackgroundColor(Color.TRANSPARENT);
        row.setX(screenWidth * 2 / 100f);
        row.setGravity(Gravity.CENTER);

        ImageView icon = new ImageView(launcher);
        icon.setLayoutParams(new RelativeLayout.LayoutParams(iconSize, iconSize));
        // Shifts the icon right by 27.5 % of the row height, e.g. 216 * 27.5 / 100 = 59.4 px.
        icon.setX(rowHeight * 27.5f / 100);
        row.addView(icon);
        icon.setImageResource(iconRes);
        // Theme colors are stored as bare hex digits, so "#" is prepended before parsing.
        icon.setColorFilter(Color.parseColor("#" + iconColor));

        LinearLayout text = new LinearLayout(launcher);
        text.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        text.setOrientation(LinearLayout.VERTICAL);
        text.setBackgroundColor(Color.TRANSPARENT);
        row.addView(text);

        // Both text lines share the same layout params
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, 1);

        TextView name = new TextView(launcher);
        name.setLayoutParams(textParams);
        name.setText(title);
        // A left padding of two icon widths keeps the text clear of the icon, e.g. 144 px left and
        // 108 px right for a 72 px icon.
        name.setPadding(iconSize * 2, 0, iconSize * 3 / 2, 0);
        name.setGravity(Gravity.START);
        HexFormat.styleText(name, 14, mode, activeColor, typeface, 0);
        text.addView(name);

        TextView action = new TextView(launcher);
        action.setLayoutParams(textParams);
        action.setText(HexFormat.translate(launcher, actionLabel));
        action.setPadding(iconSize * 2, 0, iconSize * 3 / 2, 0);
        action.setGravity(Gravity.START);
        HexFormat.styleText(action, 10, mode, activeColor, typeface, 0);
        text.addView(action);

        row.setOnClickListener(new GestureRowClickListener(behavior, 4));
        return row;
    }

	public final View createView() {
		setup();
		// Theme colors for dark and light mode
		if (this.config.isDarkMode()) {
			backgroundColor = "000000";
			activeColor = "FFFFFF";
			iconColor = "D3D3D3";
			dividerColor = "282828";
		} else {
			backgroundColor = "FFFFFF";
			activeColor = "000000";
			iconColor = "000000";
			dividerColor = "E8E8E8";
		}
		// Runs only after the branch above has chosen the colors for the current mode.
		HexFormat.applyColors(backgroundColor, backgroundColor);
		HexFormat.applySystemBarColors();

		// row height and icon size derived from the display width
		rowHeight = Launcher.instance.screenWidth / 5;
		iconSize = Launcher.instance.screenWidth / 15;

		Launcher.instance.activePage = this;

		LinearLayout content = new LinearLayout(launcher);
		// content reuses root's layout params and is shifted down by topMargin.
		content.setLayoutParams(root.getLayoutParams());
		content.setOrientation(LinearLayout.VERTICAL);
		content.setY(topMargin);
		root.addView(content);

		RelativeLayout overlay = new RelativeLayout(launcher);
		overlay.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		// An ARGB value: black with partial transparency.
		overlay.setBackgroundColor(Color.parseColor("#D9000000"));
		// While shown, the clickable overlay takes the taps, so they don't reach the rows beneath
		// it.
		overlay.setClickable(true);
		root.addView(overlay);
		// Added after content so it draws above it, and it starts hidden.
		overlay.setVisibility(View.GONE);

		setTitle(launcher.getResources().getString(R.string.gestures));
		backButton.setOnClickListener(new ActionClickListener(1));

		// Center layout containing three gesture rows
		ScrollView centerScroll = new ScrollView(launcher);
		// Weight 1 lets the scroll view take the height left in the vertical content layout.
		centerScroll.setLayoutParams(new LinearLayout.LayoutParams(Launcher.instance.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT, 1f));
		centerScroll.setBackgroundColor(Color.TRANSPARENT);
		content.addView(centerScroll);

		LinearLayout rows = new LinearLayout(launcher);
		rows.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.WRAP_CONTENT));
		rows.setOrientation(LinearLayout.VERTICAL);
		centerScroll.addView(rows);

		// Swipe Up row
		rows.addView(createGestureRow(R.drawable.set_swipeup, launcher.getResources().getString(R.string.swipe_up), "SWIPE_UP", this.config.getString(R.string.pref_key__swipe_up_shortcut, "OPEN_SETTING")));

		// Swipe Down row
		rows.addView(createGestureRow(R.drawable.set_swipedown, launcher.getResources().getString(R.string.swipe_down), "SWIPE_DOWN", this.config.getString(R.string.pref_key__swipe_down_shortcut, "OPEN_SETTING")));

		// Double Tap row
		rows.addView(createGestureRow(R.drawable.set_double_tap, launcher.getResources().getString(R.string.double_tap), "DOUBLE_TAP", this.config.getString(R.string.pref_key__double_tap_shortcut, "OPEN_SETTING")));

		return root;
	}

	/**
	 * Hides the overlay through HexFormat and always reports false.
	 */
	@Override
	public final boolean isChecked() {
		HexFormat.hideOverlay();
		return false;
	}

	@Override
	public final boolean isEnabled() {
		return false;
	}
}

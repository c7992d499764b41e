/*
 * Builds one of three settings pages, chosen by kind: 1 gives a language list, 2 gives a wallpaper
 * grid, and any other value gives a font size picker with a sample text. The items field holds the
 * page's data and changes type with kind: a list of LanguageItem for 1, the integers 1 to 152 for
 * 2, and the sample TextView otherwise, so every cast on it depends on kind. isChecked and
 * isEnabled also branch on kind. Only kind 1 reads the language-changed preference, and it applies
 * the change when that flag is set.
 */
package app.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.preview.BasePage;
import app.theme.EmptyClickListener;
import app.theme.HexFormat;
import app.theme.Toggleable;
import app.listener.IconCache;
import app.ui.pattern.PolarMath;
import app.util.DismissListener;

import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.R;
import com.lw.revolutionarylauncher3.utils.WrapContentGridLayoutManager;

import app.wallpaper.WallpaperAdapter;

import app.font.RadioCheckListener;

import app.language.LanguageItem;

import java.util.ArrayList;

/** Settings related pages */
public final class SettingsPage extends BasePage implements Toggleable {

	/**
	 * Fixed at construction. It selects the page createView builds and the behavior of isChecked
	 * and isEnabled.
	 */
	public final int kind;

	/**
	 * Typed as Object because its content depends on kind. It starts as an empty list, which kinds
	 * 1 and 2 fill in place and the default kind replaces with a TextView.
	 */
	public Object items = new ArrayList<Object>();

	public SettingsPage(int kind) {
		this.kind = kind;
	}

	/**
	 * Every branch calls setup first. Kinds 1 and 2 add their views to root and return root, while
	 * the default branch returns its own top layout and never adds to root.
	 */
	public final View createView() {
		switch (kind) {
		case 1:
            setup();
			// Each entry is a display label plus a locale code, and the adapter receives the
			// entries in the order they are added here.
			PolarMath.addLanguage("\u0627\u0644\u0639\u0631\u0628\u064a\u0629(Arabic) ", "ar",  (ArrayList<LanguageItem>)items);
			PolarMath.addLanguage("Az\u0259rbaycan (Azerbaijani)", "az", (ArrayList<LanguageItem>)items);
		    PolarMath.addLanguage("\u7b80\u4f53\u4e2d\u6587 (Chinese simplified)", "zh-rCN", (ArrayList<LanguageItem>)items);
		    PolarMath.addLanguage("\u4e2d\u570b\u50b3\u7d71\u7684 (Chinese traditional)", "zh-rTW", (ArrayList<LanguageItem>)items);
		    PolarMath.addLanguage("Hrvatski (Croatian)", "hr", (ArrayList<LanguageItem>)items);
		    PolarMath.addLanguage("\u010de\u0161tina (Czech)", "cs", (ArrayList<LanguageItem>)items);
		    PolarMath.addLanguage("dansk (Danish)", "da", (ArrayList<LanguageItem>)items);
		    PolarMath.addLanguage("English", "en", (ArrayList<LanguageItem>)items);
		    PolarMath.addLanguage("Pilipino (Filipino)", "fil", (ArrayList<LanguageItem>)items);
		    PolarMath.addLanguage("Vied\u00e4 loppuun (Finish)", "fi", (ArrayList<LanguageItem>)items);
		    PolarMath.addLanguage("fran\u00e7ais (French)", "fr", (ArrayList<LanguageItem>)items);
		    PolarMath.addLanguage("\u10e5\ufffd?\u10e0\u10d7\u10e3\u10da\u10d8 (Georgian)", "ka", (ArrayList<LanguageItem>)items);
		    PolarMath.addLanguage("Deutsche (German)", "de", (ArrayList<LanguageItem>)items);
		    PolarMath.addLanguage("\u03b5\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac (Greek)", "el", (ArrayList<LanguageItem>)items);
		    PolarMath.addLanguage("\u05e2\u05b4\u05d1\u05e8\u05b4\u05d9\u05ea (Hebrew)", "iw", (ArrayList<LanguageItem>)items);
		    PolarMath.addLanguage("\u0939\u093f\u0902\u0926\u0940 (Hindi)", "hi", (ArrayList<LanguageItem>)items);
		    PolarMath.addLanguage("Magyar (Hungarian)", "hu", (ArrayList<LanguageItem>)items);
		    PolarMath.addLanguage("bahasa Indonesia (Indonesian)", "in", (ArrayList<LanguageItem>)items);
		    PolarMath.addLanguage("italiano (Italian)", "it", (ArrayList<LanguageItem>)items);
		    PolarMath.addLanguage("\u65e5\u672c\u8a9e (Japanese)", "ja", (ArrayList<LanguageItem>)items);
		    PolarMath.addLanguage("\ud55c\uad6d\uc5b4 (Korean)", "ko", (ArrayList<LanguageItem>)items);
		    PolarMath.addLanguage("\u0ea5\u0eb2\u0ea7 (Lao)", "lo", (ArrayList<LanguageItem>)items);
		    PolarMath.addLanguage("Latvietis (Latvian)", "lv", (ArrayList<LanguageItem>)items);
		    PolarMath.addLanguage("Lietuvis (Lithuanian)", "lt", (ArrayList<LanguageItem>)items);
		    PolarMath.addLanguage("\u041c\u0430\u043a\u0435\u0434\u043e\u043d\ufffd?\u043a\u0438 (Macedonian)", "mk", (ArrayList<LanguageItem>)items);
		    PolarMath.addLanguage("Melayu (Malay)", "ms", (ArrayList<LanguageItem>)items);
		    PolarMath.addLanguage("norsk (Norwegian)", "no", (ArrayList<LanguageItem>)items);
		    PolarMath.addLanguage("\ufffd?\u0627\u0631\u0633\u06cc(Persian)", "fa", (ArrayList<LanguageItem>)items);
		    PolarMath.addLanguage("Polskie (Polish)", "pl", (ArrayList<LanguageItem>)items);
		    PolarMath.addLanguage("portugu\u00eas (Portugues)", "pt",  (ArrayList<LanguageItem>)items);
		    PolarMath.addLanguage("Rom\u00e2n\u0103 (Romanian)", "ro", (ArrayList<LanguageItem>)items);
		    PolarMath.addLanguage("\u0440\u0443\ufffd?\ufffd?\u043a\u0438\u0439 (Russian)", "ru", (ArrayList<LanguageItem>)items);
		    PolarMath.addLanguage("\u0421\u0440\u043f\ufffd?\u043a\u0438 (Serbian)", "sr", (ArrayList<LanguageItem>)items);
		    PolarMath.addLanguage("slovensk\u00fd (Slovak)", "sk", (ArrayList<LanguageItem>)items);
		    PolarMath.addLanguage("svenska (Swedish)", "sv", (ArrayList<LanguageItem>)items);
		    PolarMath.addLanguage("\u0ba4\u0bae\u0bbf\u0bb4\ufffd? (Tamil)", "ta", (ArrayList<LanguageItem>)items);
		    PolarMath.addLanguage("\u0c24\u0c46\u0c32\ufffd?\u0c17\ufffd? (Telugu)", "te", (ArrayList<LanguageItem>)items);
		    PolarMath.addLanguage("Espa\u00f1ol (Spanish)", "es", (ArrayList<LanguageItem>)items);
		    PolarMath.addLanguage("\u0e44\u0e17\u0e22 (Thai)", "th", (ArrayList<LanguageItem>)items);
		    PolarMath.addLanguage("T\u00fcrk (Turkish)", "tr", (ArrayList<LanguageItem>)items);
		    // After this entry, the final one is built directly as a LanguageItem and appended,
		    // rather than going through PolarMath.addLanguage.
		    PolarMath.addLanguage("\u0443\u043a\u0440\u0430\u0457\u043d\ufffd?\u044c\u043a\u0438\u0439 (Ukrainian)", "uk", (ArrayList<LanguageItem>)items);
			((ArrayList<LanguageItem>)items).add(new LanguageItem("Ti\u1ebfng Vi\u1ec7t (Vietnamese)", "vi"));

			RelativeLayout mainLayout = new RelativeLayout(launcher);
			// Width is 96 % of the page, e.g. 1080 gives 1036 px. The centering rule and the
			// topMargin margin are added after setLayoutParams and still take effect, because the
			// view keeps this same params object.
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth * 96 / 100, RelativeLayout.LayoutParams.MATCH_PARENT);
			mainLayout.setLayoutParams(layoutParams);
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			layoutParams.setMargins(0, topMargin, 0,0);
			mainLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
			root.addView(mainLayout);
			Launcher.instance.activePage = this;
			setTitle(launcher.getResources().getString(R.string.language));
			// The RecyclerView is built with Launcher.instance as context and no attribute set.
			RecyclerView recyclerView = new RecyclerView(Launcher.instance, null);
			RelativeLayout.LayoutParams recyclerViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			recyclerView.setLayoutParams(recyclerViewParams);
			mainLayout.addView(recyclerView);
			// A single-column grid gives a plain vertical list.
			LinearLayoutManager layoutManager1 = new GridLayoutManager(Launcher.instance, 1);
			layoutManager1.setOrientation(RecyclerView.VERTICAL);
			recyclerView.setLayoutManager(layoutManager1);
			// The adapter gets the list filled above, plus the page's size, color, mode and
			// typeface values.
			ListAdapter listAdapter=new ListAdapter(launcher, displaySize, screenWidth, inactiveColor, mode,(ArrayList<LanguageItem>)items, config, typeface);
			recyclerView.setAdapter(listAdapter);
			backButton.setOnClickListener(new DismissListener(this, 14));
			return root;
		case 2:
            setup();
			// Appends 1 through 152 inclusive, 152 entries that become the wallpaper adapter's
			// items. The list is appended to and never cleared.
			for(int i = 1; i <= 152; i++) {
				((ArrayList<Integer>)items).add(i);
			}
			
			LayoutInflater  inflater  = (LayoutInflater) launcher.getApplicationContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			// Inflated with no parent, so the layout gets no params from a parent; root's params
			// are assigned by hand on the next line.
			View wallpaperRoot = inflater.inflate(R.layout.activity_wallpaper, null);
			wallpaperRoot.setLayoutParams(root.getLayoutParams());
			root.addView(wallpaperRoot);
	
			LinearLayout mainLayout2 = wallpaperRoot.findViewById(R.id.mainBackFont);
			mainLayout2.setBackgroundColor(Color.parseColor("#" + backgroundColor));
			setTitle(launcher.getResources().getString(R.string.wallpaper));
			LinearLayout wallpaperBase= wallpaperRoot.findViewById(R.id.base);
			// The icon cache is created before the adapter is built and attached.
			IconCache.getInstance().createCache();
			RecyclerView recyclerViewWallpaper = new RecyclerView(Launcher.instance, null);
			// Weight 1 with MATCH_PARENT height lets the grid fill the height left in base.
			// WRAP_CONTENT width with CENTER_HORIZONTAL gravity keeps it centered.
			LinearLayout.LayoutParams recyclerViewWallpaperParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT,1.0f);
			recyclerViewWallpaperParams.gravity = Gravity.CENTER_HORIZONTAL;
			recyclerViewWallpaper.setLayoutParams(recyclerViewWallpaperParams);
			recyclerViewWallpaper.setHasFixedSize(true);
			// Top margin is 110 % of topMargin, e.g. 200 gives 220 px. It is set after
			// setLayoutParams on the same params object, so it still applies.
			recyclerViewWallpaperParams.setMargins(0, topMargin * 110 / 100,0,0);
			wallpaperBase.addView(recyclerViewWallpaper);
			// A three-column grid that scrolls vertically.
			LinearLayoutManager layoutManager = new WrapContentGridLayoutManager(Launcher.instance, 3);
			layoutManager.setOrientation(RecyclerView.VERTICAL);
			recyclerViewWallpaper.setLayoutManager(layoutManager);
			WallpaperAdapter wallpaperAdapter=new WallpaperAdapter(Launcher.instance, Launcher.instance, (ArrayList<Integer>)items, screenWidth, screenHeight, inactiveColor, activeColor, mode, typeface);
			recyclerViewWallpaper.setAdapter(wallpaperAdapter);
	
			backButton.setOnClickListener(new DismissListener(this, 17));
			// Called only once the grid is attached and the back button is wired.
			Launcher.instance.onWallpaperPageOpened();
			return root;
		default:
            // The font page is a vertical stack. At index 0 sits a fixed-height header with a
            // sample text and a bottom divider; at index 1 sits a scrollable radio group with
            // small, medium and large options.
            setup();
			RelativeLayout fontMainLayout = new RelativeLayout(launcher);
			RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
			fontMainLayout.setLayoutParams(params4);
			LinearLayout fontLayout = new LinearLayout(launcher);
			fontLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
			fontLayout.setOrientation(LinearLayout.VERTICAL);
			fontLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
			// Setting a click listener makes the layout clickable, so taps on its empty areas stop
			// at this layout.
			fontLayout.setOnClickListener(new EmptyClickListener());
			fontMainLayout.addView(fontLayout);
			RelativeLayout fontLayout2 = new RelativeLayout(launcher);
			fontLayout2.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					screenHeight * 15 / 100));
			fontLayout2.setBackgroundColor(Color.TRANSPARENT);
			LinearLayout fontLayout3 = new LinearLayout(launcher);
			fontLayout3.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
			fontLayout2.addView(fontLayout3);
			fontLayout2.setPadding(padding, padding, padding, padding);
			fontLayout3.setOrientation(LinearLayout.VERTICAL);

			// From here on items is the sample TextView and no longer a list.
			items = new TextView(launcher);
			((TextView)items).setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT));
			fontLayout3.addView(((TextView)items));
			((TextView)items).setPadding(padding * 2, padding * 3, padding * 2, padding * 2);
			// The next line adds 10 dp of extra line spacing and scales line height by 0.8.
			PolarMath.setText(launcher, R.string.sample_text, ((TextView)items));
			((TextView)items).setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,10, launcher.getResources().getDisplayMetrics()), 0.8f);
			((TextView)items).setGravity(Gravity.CENTER);
			// The sample uses the current mode, unlike the option labels below, which fix it at
			// 10, so the sample shows the selected scale.
			HexFormat.styleText(((TextView)items), 22, mode, activeColor, typeface, 0);
			((TextView)items).setMaxLines(Integer.MAX_VALUE);
			RelativeLayout dividerLayout = new RelativeLayout(launcher);
			// The divider spans the screen width and is padding / 6 pixels tall, e.g. padding 30
			// gives 5 px. The ALIGN_PARENT_BOTTOM rule added later pins it to the header's bottom
			// edge.
			RelativeLayout.LayoutParams dividerLine = new RelativeLayout.LayoutParams(screenWidth, padding / 6);
			dividerLayout.setLayoutParams(dividerLine);
			dividerLine.setMargins(0,padding * 3, 0,0);
			dividerLayout.setBackgroundColor(Color.parseColor("#" + dividerColor));
			fontLayout2.addView(dividerLayout);
			dividerLine.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

			// Inserting at index 0 keeps the header above the options, which are inserted at index
			// 1 at the end.
			fontLayout.addView(fontLayout2, 0);

			RelativeLayout.LayoutParams layoutParams5;
			RelativeLayout canvasMainLayout = new RelativeLayout(launcher);
			 layoutParams5 = new RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
			canvasMainLayout.setBackgroundColor(Color.TRANSPARENT);
			canvasMainLayout.setLayoutParams(layoutParams5);
			ScrollView scrollView = new ScrollView(launcher);
			scrollView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
			canvasMainLayout.addView(scrollView);
			RelativeLayout fontScrollLayout = new RelativeLayout(launcher);
			fontScrollLayout.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
			fontScrollLayout.setBackgroundColor(Color.TRANSPARENT);
			scrollView.addView(fontScrollLayout);
			RadioGroup fontRadioGroup = new RadioGroup(launcher);
			fontRadioGroup.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT,
					RadioGroup.LayoutParams.WRAP_CONTENT));
			fontRadioGroup.setX(padding * 3);
			fontScrollLayout.addView(fontRadioGroup);
			AppCompatRadioButton fontAppCompatRadioButton0 = new AppCompatRadioButton(launcher);
			fontAppCompatRadioButton0.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT,
					RadioGroup.LayoutParams.WRAP_CONTENT));
			// A single-color tint. The state-based tint set near the end of this branch replaces
			// it.
			fontAppCompatRadioButton0.setButtonTintList(ColorStateList.valueOf( Color.parseColor("#" + activeColor)));
			fontAppCompatRadioButton0.setChecked(false);
			fontAppCompatRadioButton0.setText(launcher.getResources().getString(R.string.small));
			fontAppCompatRadioButton0.setPadding(padding, 0, 0, 0);
			// The labels use sizes 12, 14 and 16 at a fixed 100 % (10), so each option shows its
			// own size no matter what the current mode is.
			HexFormat.styleText( (fontAppCompatRadioButton0), 12, 10, activeColor, typeface, 0);
			fontRadioGroup.addView(fontAppCompatRadioButton0);
			AppCompatRadioButton fontAppCompatRadioButton1 = new AppCompatRadioButton(launcher);
			RadioGroup.LayoutParams layoutParams2 = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT,
					RadioGroup.LayoutParams.WRAP_CONTENT);
			// The 50 px top margin is in raw pixels, not dp, and separates this button from the
			// one above.
			layoutParams2.setMargins(0,50,0,0);
			 fontAppCompatRadioButton1.setLayoutParams(layoutParams2);
			fontAppCompatRadioButton1.setButtonTintList(ColorStateList.valueOf( Color.parseColor("#" + activeColor)));
			fontAppCompatRadioButton1.setChecked(false);
			fontAppCompatRadioButton1.setText(launcher.getResources().getString(R.string.medium));
			fontAppCompatRadioButton1.setPadding(padding, 0, 0, 0);
			HexFormat.styleText( (fontAppCompatRadioButton1), 14, 10, activeColor, typeface, 0);
			fontRadioGroup.addView(fontAppCompatRadioButton1);
			AppCompatRadioButton fontAppCompatRadioButton2 = new AppCompatRadioButton(launcher);
			RadioGroup.LayoutParams layoutParams3 = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT,
					RadioGroup.LayoutParams.WRAP_CONTENT);
			layoutParams3.setMargins(0,50,0,0);
			 fontAppCompatRadioButton2.setLayoutParams(layoutParams3);
			fontAppCompatRadioButton2.setButtonTintList(ColorStateList.valueOf( Color.parseColor("#" + activeColor)));
			fontAppCompatRadioButton2.setChecked(false);
			fontAppCompatRadioButton2.setText(launcher.getResources().getString(R.string.large));
			fontAppCompatRadioButton2.setPadding(padding, 0, 0, 0);
			HexFormat.styleText( (fontAppCompatRadioButton2), 16, 10, activeColor, typeface, 0);
			fontRadioGroup.addView(fontAppCompatRadioButton2);

			//set initial selected font
			if(mode == 10){
				fontAppCompatRadioButton0.setChecked(true);
			}else if(mode == 12){
				fontAppCompatRadioButton1.setChecked(true);
			}else{
				fontAppCompatRadioButton2.setChecked(true);
			}

			// Listeners are attached only after the initial setChecked calls, so setting the start
			// state does not fire them. Each listener gets the page, the other two buttons and its
			// own index 0, 1 or 2.
			fontAppCompatRadioButton0.setOnCheckedChangeListener(new RadioCheckListener(this,fontAppCompatRadioButton2,fontAppCompatRadioButton1,0));
			fontAppCompatRadioButton1.setOnCheckedChangeListener(new RadioCheckListener(this,fontAppCompatRadioButton0,fontAppCompatRadioButton2,1));
			fontAppCompatRadioButton2.setOnCheckedChangeListener(new RadioCheckListener(this,fontAppCompatRadioButton0,fontAppCompatRadioButton1,2));
			// Disabled buttons take inactiveColor and enabled ones take activeColor. Applied
			// through CompoundButtonCompat, this replaces the single-color tints set when the
			// buttons were created.
			ColorStateList fontColorStateList = new ColorStateList(
					new int[][]{
							new int[]{-android.R.attr.state_enabled},
							new int[]{android.R.attr.state_enabled}
					},
					new int[]{
							Color.parseColor("#" + inactiveColor),
							Color.parseColor("#" + activeColor)
					}
			);
			CompoundButtonCompat.setButtonTintList(fontAppCompatRadioButton2, fontColorStateList);
			CompoundButtonCompat.setButtonTintList(fontAppCompatRadioButton0, fontColorStateList);
			CompoundButtonCompat.setButtonTintList(fontAppCompatRadioButton1, fontColorStateList);
			// Placed at index 1, directly under the header.
			fontLayout.addView(canvasMainLayout,1 );
			return fontMainLayout;
		}
	}

	/**
	 * Kind 1 first applies a pending language change when the preference flag is set. Every kind
	 * then hides the overlay and returns false.
	 */
	@Override
	public final boolean isChecked() {
		switch (kind) {
		case 1:
			if (this.config.getBoolean(R.string.pref_key__is_language_changed,
                    false)) Launcher.instance.applyLanguageChange();
			HexFormat.hideOverlay();
			return false;
		default:
			HexFormat.hideOverlay();
			return false;
		}
	}

	/**
	 * Only kind 1 returns true: it closes the settings page, then applies the language change if
	 * the flag is set and otherwise returns home. Every other kind returns false and does nothing
	 * else.
	 */
	@Override
	public final boolean isEnabled() {
		switch (kind) {
		case 1:
			Launcher.instance.closeSettingsPage();
			if (this.config.getBoolean(R.string.pref_key__is_language_changed, false)) Launcher.instance.applyLanguageChange();
			else Launcher.instance.returnToHome();
			return true;
		default:
			return false;
		}
	}
}

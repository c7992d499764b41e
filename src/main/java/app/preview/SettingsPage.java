/*
 * Builds the launcher's settings screens in code, and pageType picks which screen createPageView
 * assembles: an about list with three rows, a font screen with a sample text header over a grid of
 * font cells, or a numeric answer screen with a next button. Sizes come from the inherited
 * screenWidth, screenHeight, unit, itemHeight and topMargin, and colors and typeface from
 * inherited fields. Each builder calls setupPage before it touches root, the title or backButton.
 * contentView and pendingView hold a different view type on each screen, so every cast must match
 * the branch that stored the value. Taps are passed to PageClickListener, FontClickListener and
 * ResetClickListener as this page plus an action code.
 */
package app.preview;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.view.Gravity;

import androidx.viewpager.widget.ViewPager;

import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.R;

import app.ui.pattern.PolarMath;

import app.theme.EmptyClickListener;
import app.theme.HexFormat;
import app.theme.QuoteRepository;
import app.theme.Toggleable;

import app.applock.ResetClickListener;

import app.fonts.FontClickListener;

import app.home.pages.HomePagerAdapter;

import java.util.ArrayList;

/**
 * A BasePage that is also Toggleable; onHide and isChecked are answered from pageType.
 */
public final class SettingsPage extends BasePage implements Toggleable {
    // 0: about page, 1: font picker, anything else: password reset page
    public final int pageType;
    /**
     * Holds a LinearLayout after createPageView types 0 and 1, and an EditText after any other
     * type; the no-argument constructor puts a color string here, so any view cast on it throws
     * ClassCastException until one of those branches replaces it.
     */
    public Object contentView;
    /**
     * Holds the overlay RelativeLayout after buildFaqList, the sample TextView in type 1 and the
     * hidden hint TextView in the default branch; each of these assignments replaces whatever was
     * stored before, including the constructor's ArrayList.
     */
    public Object pendingView;

    /**
     * Uses pageType 2, so createPageView takes the default branch and isChecked takes its
     * refresh-then-close path.
     */
    public SettingsPage() {
        this.pageType = 2;
        this.contentView = "#ffffff";
        this.pendingView = new ArrayList<String>();
    }

    /**
     * Leaves both Object fields null until createPageView or buildFaqList assigns them.
     */
    public SettingsPage(int type) {
        this.pageType = type;
    }

    /**
     * Returns a full-screen black overlay with a white rounded card centered on it, holding six
     * text rows with dividers between the last five. Tapping the black area sends code 8; the rows
     * send 9, 10, 11, 0, 1 and 2 in top-to-bottom order. The overlay is also stored in
     * pendingView.
     */
    public final RelativeLayout buildFaqList() {
        RelativeLayout.LayoutParams layoutParams;
        // Integer division throughout: at a width of 1080, margin is 27, so setRoundedBackground
        // gets 81.
        int margin = screenWidth / 40;
        // Five sixths of the width, e.g. 1080 - 180 = 900.
        int listWidth = screenWidth - (screenWidth / 6);

        // Overwrites pendingView, so whatever createPageView stored there is replaced.
        pendingView = new RelativeLayout(launcher);
        // Passes -1, -1, the MATCH_PARENT value, so the overlay covers its parent.
        PolarMath.setLayoutSize(-1, -1, (RelativeLayout) pendingView);
        ((RelativeLayout) pendingView).setBackgroundColor(Color.parseColor("#000000"));
        ((RelativeLayout) pendingView).setOnClickListener(new PageClickListener(this, 8));

        // The card that holds every row; rows and dividers are added to it in display order.
        LinearLayout container = new LinearLayout(launcher);
        layoutParams = new RelativeLayout.LayoutParams(listWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Centers the card on both axes of the overlay.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);  // CENTER_IN_PARENT
        container.setLayoutParams(layoutParams);
        // Because the card is clickable it takes taps on its blank area, so they do not reach the
        // overlay's code 8 listener.
        container.setClickable(true);
        container.setOrientation(LinearLayout.VERTICAL);
        // White fill and white second color, with 0 and margin * 3 as the last two arguments.
        HexFormat.setRoundedBackground(container, "FFFFFF", "FFFFFF", 0, margin * 3);

        ((RelativeLayout) pendingView).addView(container);

        // Two percent of the width, e.g. 21 at 1080; the first row gets twice this (42) as its top
        // margin.
        int padding = (screenWidth * 2) / 100;

        TextView faqItem1 = new TextView(launcher);
        // This single params object is created once and reused by every later row.
        layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(padding, padding * 2, padding, padding);
        faqItem1.setLayoutParams(layoutParams);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);  // CENTER_HORIZONTAL
        faqItem1.setGravity(Gravity.CENTER_HORIZONTAL);
        // The row text is produced at run time by QuoteRepository.decode from the encoded literal.
        faqItem1.setText(QuoteRepository.decode("gcBv7hGA3XwDh8+a+HJmHZE8YIV+J75tNcoK4MQUSyP1DYfPmVIXe/nsPUQRnxtATLe07tV5CA+yiS2RDAOvvYqji6QtpJU+8i8RDpjaB3NTE1mMyd0ULTtNGsccRCvbHetViEyX9Krz7hOje0tBSEjTVtl38+mDIFv9qfsBDmk="));
        // readable on the white card
        faqItem1.setTextColor(Color.BLACK);

        container.addView(faqItem1);
        faqItem1.setOnClickListener(new PageClickListener(this, 9));

        TextView faqItem2 = new TextView(launcher);
        // From here on each row resets the shared params to padding on all four sides before
        // setting them.
        layoutParams.setMargins(padding, padding, padding, padding);
        faqItem2.setLayoutParams(layoutParams);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);  // CENTER_HORIZONTAL
        faqItem2.setGravity(Gravity.CENTER_HORIZONTAL);
        faqItem2.setText(QuoteRepository.decode("bwkYFDN8CQK13K3yqoY3eVzkBW2CMYsNqsMBTgslIdRsNla2zmFkI8guoFMrvTWSwzSc+1RwbMMVvvL3dsp1xW9M+dJ5ktpsQr94tS8LRG7LivxU0qY9n2IZvPm5GBPB2yuPCrHV8I254HlUspZPk0MkyFDa6jjpvGGNCMCdQuw="));
        faqItem2.setTextColor(Color.BLACK);

        container.addView(faqItem2);
        faqItem2.setOnClickListener(new PageClickListener(this, 10));
        // The divider is requested at the full screenWidth, wider than the listWidth card.
        container.addView(createDivider(screenWidth));

        TextView faqItem3 = new TextView(launcher);
        layoutParams.setMargins(padding, padding, padding, padding);
        faqItem3.setLayoutParams(layoutParams);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);  // CENTER_HORIZONTAL
        faqItem3.setGravity(Gravity.CENTER_HORIZONTAL);
        faqItem3.setText(QuoteRepository.decode("dFBTYevmwRRCFTuutBTYqBFNSt9n/kYrmCVxJYoz6hQzLP9sHeDrXW2tlB7vjeOBjT/ehszZUR0J5yUqC6oeGa75x2i4M74sO+W2yWlaQEHdhwUFqg0N9sXdaPvIE3v7Dzx/rJjRBFbk0nCfhvxuILcl5+p3tOMHfAM5qV1BnOY="));
        faqItem3.setTextColor(Color.BLACK);
        container.addView(faqItem3);
        faqItem3.setOnClickListener(new PageClickListener(this, 11));

        container.addView(createDivider(screenWidth));

        TextView faqItem4 = new TextView(launcher);
        layoutParams.setMargins(padding, padding, padding, padding);
        faqItem4.setLayoutParams(layoutParams);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);  // CENTER_HORIZONTAL
        faqItem4.setGravity(Gravity.CENTER_HORIZONTAL);
        faqItem4.setText(QuoteRepository.decode("ZY4TTnFidxNRNetQVeyg9jq+6eF/fJs75wRn99gaAqPjML5rG13LdDm13OekEEwrSRs2R52nvfjlki4BRsgj60mgI5Oug9a5O/FPiAsSbrgDT64TbEg6rh0ES06l818GvtEFhJnNAePgqnn+rZCGKqxnRzqmZ/Q5BlAKwgLywWA="));
        faqItem4.setTextColor(Color.BLACK);
        container.addView(faqItem4);
        faqItem4.setOnClickListener(new PageClickListener(this, 0));

        container.addView(createDivider(screenWidth));

        TextView faqItem5 = new TextView(launcher);
        layoutParams.setMargins(padding, padding, padding, padding);
        faqItem5.setLayoutParams(layoutParams);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);  // CENTER_HORIZONTAL
        faqItem5.setGravity(Gravity.CENTER_HORIZONTAL);
        faqItem5.setText(QuoteRepository.decode("YzGCrKtpri1m0NoU7a+KpuVoVqJ2Q5Tt5bZllAYGv2Rj/9CI8xYAfFZhpsDtomHGfaCPzEpRId9iGW5W8EBPl4vCFI5d66UiXF4oxMJ9PIf3NAoPQERYaWsg8OQNQ6mrLzf9dq+qI1zQ9xKmJtzeiJ568dAhRyJyHG3ARPrYIXo="));
        faqItem5.setTextColor(Color.BLACK);
        container.addView(faqItem5);
        faqItem5.setOnClickListener(new PageClickListener(this, 1));

        container.addView(createDivider(screenWidth));

        TextView faqItem6 = new TextView(launcher);
        layoutParams.setMargins(padding, padding, padding, padding);
        faqItem6.setLayoutParams(layoutParams);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);  // CENTER_HORIZONTAL
        faqItem6.setGravity(Gravity.CENTER_HORIZONTAL);
        faqItem6.setText(QuoteRepository.decode("t0pEC5ktnxompMcVIEfcLcbqW+Cu41hL7y2HePubeq/G5wuCuJFRyZMjOhaC9OplpevbqAAaNsgq3jvKIMyIwi+5SumRqqDjAzfz8wOjrymx0xCBqL+PyZ7QutlmxlX9ZfsYwzphfj7ydrYIvZt5+mjkRCXXadIDREaPbBZGpwQ="));
        faqItem6.setTextColor(Color.BLACK);
        container.addView(faqItem6);
        faqItem6.setOnClickListener(new PageClickListener(this, 2));
        // The same object now held in pendingView; the caller is responsible for attaching it.
        return (RelativeLayout) pendingView;
    }

    /**
     * Builds a scrolling three-by-three grid, one cell per font path, each showing "font N" in its
     * own typeface with a check mark on the font stored in preferences. The loops are fixed at
     * three rows and three columns, so at most nine paths can appear; the size guard skips cells
     * when there are fewer.
     */
    public final RelativeLayout buildFontPicker() {
        // Position in this list is the index passed to FontClickListener and sets the label
        // number, so reordering changes both.
        ArrayList<String> fontList = new ArrayList<>();
        fontList.add("fonts/Alata-Regular.ttf");
        fontList.add("fonts/ZCOOLQingKeHuangYou-Regular.ttf");
        fontList.add("fonts/Lato-Regular.ttf");
        fontList.add("fonts/tp_dot.ttf");
        fontList.add("fonts/Quicksand-Bold.ttf");
        fontList.add("fonts/OpenSans-SemiBold.ttf");
        fontList.add("fonts/Lora-VariableFont_wght.ttf");
        fontList.add("fonts/Roboto-Regular.ttf");
        fontList.add("fonts/Montserrat-Regular.ttf");

        RelativeLayout container = new RelativeLayout(launcher);
        // Full screen width, full height, transparent.
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        container.setBackgroundColor(Color.TRANSPARENT);
        container.setLayoutParams(containerParams);
        ScrollView scrollView = new ScrollView(launcher);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(scrollView);

        LinearLayout scrollContent = new LinearLayout(launcher);
        scrollContent.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        scrollContent.setOrientation(LinearLayout.VERTICAL);
        // The ScrollView holds this one column; every row is added to it.
        scrollView.addView(scrollContent);

        // Tenth of the width, e.g. 108 at 1080: the check mark is half of it square (54) and sits
        // that far (108) below the top of its cell.
        int fontsPerRow = screenWidth / 10;
        // Advances only when a cell is created, so labels run 1 to n with no gaps.
        int labelIndex = 1;

        for (int row = 0; row < 3; row++) {

            LinearLayout rowContainer = new LinearLayout(launcher);
            // Row width leaves two units free on each side; the height comes from
            // DrawMath.scaleAndAdd on unit, 2, 3 and a fifth of the width.
            rowContainer.setLayoutParams(new LinearLayout.LayoutParams(
                    screenWidth - (unit * 4),
                    androidx.activity.DrawMath.scaleAndAdd(unit, 2, 3, screenWidth / 5)));
            rowContainer.setBackgroundColor(Color.TRANSPARENT);

            rowContainer.setOrientation(LinearLayout.HORIZONTAL);
            scrollContent.addView(rowContainer);
            // Shifting by two units centers the row: at unit 10 and width 1080 the row is 1040
            // wide at x 20, leaving 20 on the right.
            rowContainer.setX(unit * 2);
            // At width 1080 and unit 10: fontWidth 270, totalWidth 290, height 180, and each cell
            // below is 360 - 5 = 355 wide; the same values are recomputed for every row.
            int fontWidth = screenWidth / 4;
            int totalWidth = (unit * 2) + fontWidth;
            int height = screenWidth / 6;

            for (int col = 0; col < 3; col++) {

                // Row-major index: row 1, column 2 gives 5, the sixth path.
                int fontIndex = row * 3 + col;

                if (fontIndex < fontList.size()) {

                    RelativeLayout cell = new RelativeLayout(launcher);
                    cell.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth / 3 - unit / 2, height));
                    rowContainer.addView(cell);
                    cell.setBackgroundColor(Color.TRANSPARENT);

                    // The BottomBar is the cell's drawn shape and the parent of the label and
                    // check mark, so it is also the click target.
                    BottomBar curve = new BottomBar(totalWidth, height, launcher, iconColor);
                    // The width and height of the layout
                    RelativeLayout.LayoutParams paintParams = new RelativeLayout.LayoutParams(totalWidth, height);
                    curve.setLayoutParams(paintParams);
                    curve.setBackgroundColor(Color.TRANSPARENT);
                    cell.addView(curve);
                    curve.setY(0);
                    // Loads the face from the app assets for each cell; Typeface.createFromAsset
                    // throws if the path is not an asset.
                    Typeface typeface = Typeface.createFromAsset(launcher.getAssets(), fontList.get(fontIndex));

                    TextView label = new TextView(launcher);
                    // The label takes the upper half of the cell and is then pushed down by one
                    // unit.
                    RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(totalWidth, height / 2);
                    labelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);  // CENTER_HORIZONTAL
                    label.setLayoutParams(labelParams);
                    label.setY(unit);
                    // Combines the font string with the running number, e.g. the third cell ends
                    // in " 3".
                    label.setText(launcher.getResources().getString(R.string.font) + " " + labelIndex);
                    label.setGravity(Gravity.CENTER);  // Gravity.CENTER
                    curve.addView(label);
                    // Uses the launcher's current text color and this cell's own typeface.
                    HexFormat.styleText(label, 15, Launcher.instance.getTextColor(), accentColor, typeface, 0);
                    ImageView checkMark = new ImageView(launcher);
                    RelativeLayout.LayoutParams checkParams = new RelativeLayout.LayoutParams(fontsPerRow / 2, fontsPerRow / 2);
                    checkParams.addRule(RelativeLayout.CENTER_HORIZONTAL);  // CENTER_HORIZONTAL
                    checkParams.setMargins(0, fontsPerRow, 0, 0);
                    checkMark.setLayoutParams(checkParams);
                    checkMark.setImageResource(R.drawable.right_check);
                    // hexColor must be hex digits without '#', or Color.parseColor throws
                    // IllegalArgumentException.
                    checkMark.setColorFilter(Color.parseColor("#" + hexColor));
                    // Exact string match against the stored path; with nothing stored the default
                    // is the first list entry, so that cell is checked.
                    if (fontList.get(fontIndex).equals(prefs.getString(R.string.pref_key__font_name, "fonts/Alata-Regular.ttf"))) {
                        checkMark.setVisibility(View.VISIBLE);  // VISIBLE
                    } else {
                        // INVISIBLE keeps the mark's space, so every cell keeps the same layout
                        // whether checked or not.
                        checkMark.setVisibility(View.INVISIBLE);  // INVISIBLE
                    }

                    curve.addView(checkMark);
                    // The listener receives the whole list and this index to pick the chosen path.
                    curve.setOnClickListener(new FontClickListener(this, fontList, fontIndex));

                    labelIndex++;
                }
            }
        }

        return container;
    }

    /**
     * Returns a bar of the given width in pixels, fixed at 3 pixels high, colored with
     * dividerColor plus a '#' prefix.
     */
    public final RelativeLayout createDivider(int widthDp) {
        RelativeLayout divider = new RelativeLayout(launcher);
        divider.setLayoutParams(new RelativeLayout.LayoutParams(widthDp, 3));
        divider.setBackgroundColor(Color.parseColor("#" + dividerColor));
        return divider;
    }

    @Override
    public final boolean onHide() {
        switch (this.pageType) {
            case 0:
                HexFormat.dismissOverlay();
                return false;
            case 2:
                HexFormat.dismissOverlay();
                return false;
            default:
                HexFormat.dismissOverlay();
                return false;
        }
    }

    /**
     * Builds the screen for pageType: 0 is the about list, 1 the font picker, and anything else
     * the answer screen. Branches 0 and default fill the inherited root and return it; branch 1
     * returns a container of its own.
     */
    public final View createPageView() {
        switch (this.pageType) {
            case 0: {
                setupPage();
                contentView = new LinearLayout(launcher);
                // 96 percent of the width, e.g. 1036 at 1080, and -1 (MATCH_PARENT) high.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((screenWidth * 96) / 100, -1);
                ((LinearLayout) contentView).setLayoutParams(layoutParams);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);  // CENTER_HORIZONTAL
                // A top margin of itemHeight leaves the band where the title sits.
                layoutParams.setMargins(0, itemHeight, 0, 0);
                ((LinearLayout) contentView).setBackgroundColor(Color.parseColor("#" + backgroundColor));
                ((LinearLayout) contentView).setOrientation(LinearLayout.VERTICAL);
                root.addView((LinearLayout) contentView);
                addTitle(launcher.getResources().getString(R.string.about));
                // The title is placed at 1.2 row heights: itemHeight 100 gives y 120.0.
                getTitleBar().setY((itemHeight * 120) / 100f);

                // Each row is 96 percent wide and 1.2 itemHeight high (120 at itemHeight 100); the
                // row itself sends code 4.
                GestureRowLayout termsItem = new GestureRowLayout(launcher, (screenWidth * 96) / 100, (itemHeight * 120) / 100, iconColor, dividerColor, prefs);
                termsItem.setLayoutParams(new LinearLayout.LayoutParams(-1, (itemHeight * 120) / 100));
                termsItem.setBackgroundColor(Color.TRANSPARENT);
                termsItem.setOnClickListener(new PageClickListener(this, 4));
                // Three units of icon padding; the icon is shifted by a sixth of it, e.g. 30
                // padding and 5.0 shift at unit 10.
                int padding = unit * 3;
                ImageView head = new ImageView(launcher);
                // Icon width equals itemHeight and its height fills the row.
                head.setLayoutParams(new LinearLayout.LayoutParams(itemHeight, ViewGroup.LayoutParams.MATCH_PARENT));
                head.setX(padding / 6.0f);
                head.setPadding(padding, padding, padding, padding);
                head.setImageResource(R.drawable.set_terms_cond);
                termsItem.addView(head);
                TextView text = new TextView(launcher);
                // Text takes 60 percent of the width (648 at 1080) with a 2 percent left margin
                // (21).
                ViewGroup.MarginLayoutParams layoutParams1 = new RelativeLayout.LayoutParams((screenWidth * 60) / 100, (itemHeight * 120) / 100);
                layoutParams1.setMargins((screenWidth * 2) / 100, 0, 0, 0);
                text.setLayoutParams(layoutParams1);
                text.setGravity(Gravity.CENTER_VERTICAL);
                PolarMath.setText(launcher, R.string.terms_and_conditions, text);
                HexFormat.styleText(text, 18, textColor, accentColor, typeface, 0);
                termsItem.addView(text);
                ((LinearLayout) contentView).addView(termsItem);

                GestureRowLayout privacyItem = new GestureRowLayout(launcher, (screenWidth * 96) / 100, (itemHeight * 120) / 100, iconColor, dividerColor, prefs);
                privacyItem.setLayoutParams(new LinearLayout.LayoutParams(-1, (itemHeight * 120) / 100));
                privacyItem.setBackgroundColor(Color.TRANSPARENT);
                // The privacy row sends code 5; apart from its icon and string it is built like
                // the terms row.
                privacyItem.setOnClickListener(new PageClickListener(this, 5));
                int privacyPadding = unit * 3;
                ImageView imageView = new ImageView(launcher);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(itemHeight, ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setX(privacyPadding / 6.0f);
                imageView.setPadding(privacyPadding, privacyPadding, privacyPadding, privacyPadding);
                imageView.setImageResource(R.drawable.set_privacy);
                privacyItem.addView(imageView);
                TextView textView = new TextView(launcher);
                ViewGroup.MarginLayoutParams layoutParams2 = new RelativeLayout.LayoutParams((screenWidth * 60) / 100, (itemHeight * 120) / 100);
                layoutParams2.setMargins((screenWidth * 2) / 100, 0, 0, 0);
                textView.setLayoutParams(layoutParams2);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                PolarMath.setText(launcher, R.string.privacy_policy, textView);
                HexFormat.styleText(textView, 18, textColor, accentColor, typeface, 0);
                privacyItem.addView(textView);
                ((LinearLayout) contentView).addView(privacyItem);

                GestureRowLayout versionItem = new GestureRowLayout(launcher, (screenWidth * 96) / 100, (itemHeight * 120) / 100, iconColor, dividerColor, prefs);
                versionItem.setLayoutParams(new LinearLayout.LayoutParams(-1, (itemHeight * 120) / 100));
                versionItem.setBackgroundColor(Color.TRANSPARENT);
                // The version row sends code 6.
                versionItem.setOnClickListener(new PageClickListener(this, 6));
                int versionPadding = unit * 3;
                ImageView versionIcon = new ImageView(launcher);
                versionIcon.setLayoutParams(new LinearLayout.LayoutParams(itemHeight, ViewGroup.LayoutParams.MATCH_PARENT));
                versionIcon.setX(versionPadding / 6.0f);
                versionIcon.setPadding(versionPadding, versionPadding, versionPadding, versionPadding);
                versionIcon.setImageResource(R.drawable.ic_version);
                versionItem.addView(versionIcon);
                TextView version = new TextView(launcher);
                ViewGroup.MarginLayoutParams layoutParams3 = new RelativeLayout.LayoutParams((screenWidth * 60) / 100, (itemHeight * 120) / 100);
                layoutParams3.setMargins((screenWidth * 2) / 100, 0, 0, 0);
                version.setLayoutParams(layoutParams3);
                version.setGravity(Gravity.CENTER_VERTICAL);
                PolarMath.setText(launcher, R.string.version, version);
                HexFormat.styleText(version, 18, textColor, accentColor, typeface, 0);
                versionItem.addView(version);
                // A clickable label takes its own taps, so tapping the word sends code 7 while the
                // rest of the row still sends 6.
                version.setOnClickListener(new PageClickListener(this, 7));
                TextView versionNumber = new TextView(launcher);
                // The number cell is a tenth of the width, 3 percent in from the right edge (32 at
                // 1080).
                RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams((screenWidth * 10) / 100, (itemHeight * 120) / 100);
                // the version number at the right end of the row
                layoutParams4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams4.setMargins(0, 0, (screenWidth * 3) / 100, 0);
                versionNumber.setLayoutParams(layoutParams4);
                // Shows the versionName held by the running Launcher instance.
                versionNumber.setText(Launcher.instance.versionName);
                HexFormat.styleText(versionNumber, 18, textColor, accentColor, typeface, 1);
                versionNumber.setGravity(Gravity.CENTER_VERTICAL);
                versionItem.addView(versionNumber);
                ((LinearLayout) contentView).addView(versionItem);

                // Code 3 is also the back action of createFontPager.
                backButton.setOnClickListener(new PageClickListener(this, 3));
                return root;
            }
            case 1: {
                setupPage();
                // This local root shadows the inherited field, so the branch returns a new
                // container that is not added to the one setupPage prepared.
                RelativeLayout root = new RelativeLayout(launcher);
                root.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                // Holds the header and the font grid in a full-size column with the page
                // background.
                contentView = new LinearLayout(launcher);
                ((LinearLayout) contentView).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                ((LinearLayout) contentView).setBackgroundColor(Color.parseColor("#" + backgroundColor));
                ((LinearLayout) contentView).setOrientation(LinearLayout.VERTICAL);
                ((LinearLayout) contentView).setOnClickListener(new EmptyClickListener());

                root.addView((LinearLayout) contentView);

                RelativeLayout header = new RelativeLayout(launcher);
                // The header is 15 percent of the screen height, e.g. 360 at 2400.
                header.setLayoutParams(new RelativeLayout.LayoutParams(-1, (screenHeight * 15) / 100));
                header.setBackgroundColor(Color.TRANSPARENT);
                LinearLayout container = new LinearLayout(launcher);
                container.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                header.addView(container);
                header.setPadding(unit, unit, unit, unit);
                container.setOrientation(LinearLayout.VERTICAL);
                // The sample text is kept in pendingView and shown in the page typeface at size
                // 22.
                pendingView = new TextView(launcher);
                ((TextView) pendingView).setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                container.addView((TextView) pendingView);
                ((TextView) pendingView).setPadding(unit * 2, unit * 3, unit * 2, unit * 2);
                PolarMath.setText(launcher, R.string.sample_text, (TextView) pendingView);
                ((TextView) pendingView).setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, launcher.getResources().getDisplayMetrics()), 0.8f);
                ((TextView) pendingView).setGravity(Gravity.CENTER);
                HexFormat.styleText((TextView) pendingView, 22, textColor, accentColor, typeface, 0);
                ((TextView) pendingView).setMaxLines(Integer.MAX_VALUE);
                RelativeLayout divider = new RelativeLayout(launcher);
                // One sixth of a unit high: unit 10 gives 1 pixel, and any unit below 6 gives 0,
                // so the line disappears.
                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(screenWidth, unit / 6);
                divider.setLayoutParams(layoutParams1);
                // Margins set after setLayoutParams still apply because the divider keeps this
                // same params object.
                layoutParams1.setMargins(0, unit * 3, 0, 0);
                divider.setBackgroundColor(Color.parseColor("#" + dividerColor));
                header.addView(divider);
                // the divider at the bottom of the header
                layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                ((LinearLayout) contentView).addView(header);

                ((LinearLayout) contentView).addView(buildFontPicker());
                // Returns the local container, not the inherited root.
                return root;
            }
            // Builds the answer screen: a prompt, a numeric field, a hint row that starts hidden,
            // and a next button at the right edge.
            default: {
                setupPage();
                LinearLayout root1 = new LinearLayout(launcher);
                // Reuses root's own params object, so root1 is sized like the page, then sits one
                // itemHeight lower.
                root1.setLayoutParams(root.getLayoutParams());
                root1.setOrientation(LinearLayout.VERTICAL);
                root1.setY(itemHeight);
                root1.setBackgroundColor(Color.parseColor("#" + backgroundColor));
                root.addView(root1);
                addTitle(launcher.getResources().getString(R.string.resetPassw));
                TextView text = new TextView(launcher);
                text.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                PolarMath.setText(launcher, R.string.lucky_number, text);
                // Bottom padding is 1.5 units rounded down, e.g. 15 at unit 10 and 7 at unit 5.
                text.setPadding(unit * 3, unit * 8, unit, (unit * 3) / 2);
                root1.addView(text);
                HexFormat.styleText(text, 14, textColor, accentColor, typeface, 0);
                text = new TextView(launcher);
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams1.setMargins(unit, (unit * 5) / 2, unit, unit);
                text.setLayoutParams(layoutParams1);
                PolarMath.setText(launcher, R.string.answer, text);
                HexFormat.styleText(text, 14, textColor, accentColor, typeface, 0);
                int padding = unit;

                // Stored in contentView so the reset listeners can reach the typed answer.
                contentView = new EditText(launcher);
                // Input is limited to the number class; the field is 90 percent wide and offset by
                // 5 percent, e.g. 972 wide at x 54 for width 1080.
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams((screenWidth * 90) / 100, -2);
                ((EditText) contentView).setPadding(padding, padding, padding, padding);
                ((EditText) contentView).setLayoutParams(layoutParams2);
                ((EditText) contentView).setX((screenWidth * 5) / 100f);
                ((EditText) contentView).setHint(launcher.getResources().getString(R.string.writeAnswerHint));
                ((EditText) contentView).setHintTextColor(Color.GRAY);
                ((EditText) contentView).setInputType(InputType.TYPE_CLASS_NUMBER);
                root1.addView((EditText) contentView);
                HexFormat.styleText((EditText) contentView, 14, textColor, accentColor, typeface, 0);
                HexFormat.setRoundedBackground((EditText) contentView, "00000000", accentColor, 2, 10);

                // The hint row starts GONE, taking no space until it is made visible; tapping it
                // sends ResetClickListener code 0.
                pendingView = new TextView(launcher);
                LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ((TextView) pendingView).setLayoutParams(layoutParams3);
                PolarMath.setText(launcher, R.string.answerHintNeed, (TextView) pendingView);
                ((TextView) pendingView).setVisibility(View.GONE);
                ((TextView) pendingView).setGravity(Gravity.CENTER);
                root1.addView((TextView) pendingView);
                HexFormat.styleText((TextView) pendingView, 14, textColor, accentColor, typeface, 0);
                ((TextView) pendingView).setOnClickListener(new ResetClickListener(this, 0));
                // Row height is a sixth of the width; right gravity puts the next button at the
                // right end.
                LinearLayout buttonLayout = new LinearLayout(launcher);
                buttonLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenWidth / 6));
                buttonLayout.setPadding(padding, (padding * 3) / 2, padding * 3, padding);
                root1.addView(buttonLayout);
                buttonLayout.setGravity(Gravity.RIGHT);
                TextView spacer = new TextView(launcher);
                spacer.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 3, ViewGroup.LayoutParams.MATCH_PARENT));
                TextView nextButton = new TextView(launcher);
                // Side padding comes from the height, e.g. 96 at 2400, and vertical padding from
                // two units.
                int sidePadding = screenHeight / 25;
                int verticalPadding = unit * 2;
                nextButton.setPadding(sidePadding, verticalPadding, sidePadding, verticalPadding);
                nextButton.setText(launcher.getResources().getString(R.string.next));
                buttonLayout.addView(nextButton);
                HexFormat.setRoundedBackground(nextButton, "00000000", accentColor, 2, 10);
                HexFormat.styleText(nextButton, 14, textColor, accentColor, typeface, 0);
                // Next sends code 1 and back sends code 2, both to ResetClickListener rather than
                // PageClickListener.
                nextButton.setOnClickListener(new ResetClickListener(this, 1));
                backButton.setOnClickListener(new ResetClickListener(this, 2));
                return root;
            }
        }
    }

    /**
     * The font page of the no-argument instance: tabs for the font type and the font size over a
     * pager of those two pages (HomePagerAdapter kind 1, which keeps them in pendingView). Its back
     * arrow closes it as the type 2 back does.
     */
    public final View createFontPager() {
        setupPage();
        addTitle(launcher.getResources().getString(R.string.font));
        ViewPager pager = new ViewPager(launcher);
        RelativeLayout.LayoutParams pagerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The pager starts two topMargin bands down, just under the tab row placed one band down:
        // topMargin 150 gives tabs at 150 to 300 and the pager from 300.
        pagerParams.setMargins(0, topMargin * 2, 0, 0);
        pager.setLayoutParams(pagerParams);
        pager.setAdapter(new HomePagerAdapter(this));
        root.addView(pager);
        LinearLayout tabRow = new LinearLayout(launcher);
        tabRow.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, topMargin));
        tabRow.setY(topMargin);
        root.addView(tabRow);
        // tabs and labels are matched by index, and one FontTabListener handles both tab clicks
        // and page changes.
        TextView[] tabs = {new TextView(launcher), new TextView(launcher)};
        int[] labels = {R.string.font_type, R.string.font_size};
        FontTabListener tabListener = new FontTabListener(pager, tabs, accentColor, normalColor);
        for (int i = 0; i < tabs.length; i++) {
            // Zero width with weight 1 gives the two tabs equal halves of the row.
            tabs[i].setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
            tabs[i].setGravity(Gravity.CENTER);  // Gravity.CENTER
            tabs[i].setText(launcher.getResources().getString(labels[i]));
            HexFormat.styleText(tabs[i], 16, fontSize, accentColor, typeface, 0);
            tabs[i].setOnClickListener(tabListener);
            tabRow.addView(tabs[i]);
        }
        pager.addOnPageChangeListener(tabListener);
        // ViewPager does not report the current page to a listener added later, so page 0 is
        // passed in by hand to set the starting tab state.
        tabListener.onPageSelected(0);
        backButton.setOnClickListener(new PageClickListener(this, 3));
        // the font page takes the back key, not the pages in its pager
        Launcher.instance.activePage = this;
        return root;
    }

    /**
     * Answers from pageType: 0 closes the page; 2 refreshes the UI and then closes; every other
     * type returns false and does nothing.
     */
    @Override
    public final boolean isChecked() {
        switch (this.pageType) {
            case 0:
                Launcher.instance.closePage();
                return true;
            case 2:
                // The refresh runs before closePage, while this page is still open.
                Launcher.instance.refreshUi();
                Launcher.instance.closePage();
                return true;
            default:
                return false;
        }
    }
}

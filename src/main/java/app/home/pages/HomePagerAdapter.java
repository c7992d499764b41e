/*
 * Builds the page views for a ViewPager in two modes chosen by kind: the home pager, whose pages
 * are built from Launcher state, and a two-page settings pager. Both constructors build every page
 * up front and store the views in a list owned by the source object (Launcher.pages or
 * SettingsPage.pendingView). instantiateItem later fetches a view by position and attaches it, and
 * destroyItem only detaches it, so each position keeps the same view instance. The home
 * constructor also writes shared launcher state (slidingPanel, allAppsLayout, pageHolder,
 * currentPage), the keyboard on homeBuilder, registrations in Launcher.widgetRegistry, and the
 * layout of the shared notes view from PanelRegistry. A constructor must finish filling its list
 * before the pager asks for items, and getCount must agree with that list's size.
 */
package app.home.pages;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.Gravity;

import androidx.viewpager.widget.PagerAdapter;

import app.brightness.HomeLayoutBuilder;
import app.loader.AppsPageHolder;
import app.icon.IconView;
import app.icon.NotesLabelView;
import app.listener.NotesViewBase;
import app.preview.SettingsPage;
import app.theme.AppTitleComparator;
import app.theme.HexFormat;
import app.theme.PanelRegistry;
import app.theme.QuoteRepository;
import app.ui.pattern.PolarMath;
import app.widget.CircleOverlayLayout;
import app.widget.GaugeView;

import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.R;
import com.lw.revolutionarylauncher3.customkeyboard.CustomKeyboard;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;

/**
 * One adapter class serves two pagers. Every override switches on kind, and source is cast back to
 * Launcher or SettingsPage to match, so each constructor sets the two fields together.
 */
public final class HomePagerAdapter extends PagerAdapter {
    /**
     * 0 selects the home pager backed by Launcher.pages. Any other value takes the default
     * branches, and the settings constructor sets it to 1.
     */
    public final int kind;

    /**
     * Owns the prebuilt page list. Its runtime type must match kind, or the casts in getCount and
     * instantiateItem throw ClassCastException.
     */
    public final Object source;

    /**
     * Builds every home page eagerly, one per index from 0 to columnCount - 1. For each index the
     * first matching test wins: the dock or side theme at gridSpan, then rowCount, then index 0,
     * then minLevel, then maxLevel, otherwise a plain white page.
     */
    public HomePagerAdapter(Launcher launcher) {
        this.kind = 0;
        this.source = launcher;
        // Clearing first means a rebuilt adapter replaces the page list instead of appending to
        // it. Otherwise pages.get(position) would return stale views.
        launcher.pages.clear();
        // With columnCount 5 the loop visits indices 0 through 4 and adds exactly one view for
        // each.
        for (int i5 = 0; i5 < launcher.homeBuilder.columnCount; i5++) {
            ArrayList arrayList = launcher.pages;
            // The inflater is obtained through the layout inflater system service of the
            // application context. Only the dock branch uses it.
            LayoutInflater layoutInflater = (LayoutInflater) launcher.getApplicationContext().getSystemService("layout_inflater");
            RelativeLayout createDockPage = null;
            // The dock theme puts the home page and the app list inside an inflated sliding-panel
            // layout at index gridSpan.
            if (launcher.homeBuilder.themeType.equals("THEME_APP_LIST_TYPE_DOCK") && launcher.homeBuilder.gridSpan == i5) {
                createDockPage = (RelativeLayout) layoutInflater.inflate(R.layout.fragment_default_dock, null);
                launcher.getClass();
                RelativeLayout relativeLayout = createDockPage.findViewById(R.id.dockSeat);
                // The dock seat is given the same height as the panel height set below, so the
                // collapsed panel shows exactly the dock row.
                relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, launcher.dockHeight));
                ImageView imageView = new ImageView(Launcher.instance);

                // The arrow is 2 units square and sits 3 units from the top, centred. For example,
                // with unit 20 it is 40x40 and its top edge is at 60px. The 180 degree rotation
                // turns the down arrow to point upward.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        Launcher.instance.unit * 2,
                        Launcher.instance.unit * 2);
                layoutParams.setMargins(0, Launcher.instance.unit * 3, 0, 0);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                imageView.setLayoutParams(layoutParams);
                imageView.setImageResource(R.drawable.arrow_down);
                imageView.setRotation(180f);
                relativeLayout.addView(imageView);
                // the home app icons sit in the dock beside the arrow
                launcher.homeBuilder.addDockIcons(relativeLayout);
                // The panel is stored on the launcher so code outside this adapter can reach it. A
                // shadow height of 0 removes the panel's drop shadow.
                launcher.slidingPanel = (SlidingUpPanelLayout) createDockPage.findViewById(R.id.sliding_layout_base);
                launcher.slidingPanel.setPanelHeight(launcher.dockHeight);
                launcher.slidingPanel.setShadowHeight(0);
                SlidingUpPanelLayout slidingUpPanelLayout = launcher.slidingPanel;
                // The null check only skips collapsing. The two calls above already dereference
                // the panel.
                if (slidingUpPanelLayout != null) {
                    slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
                // The all-apps layout starts fully transparent while still taking part in layout.
                launcher.allAppsLayout = (RelativeLayout) createDockPage.findViewById(R.id.slidingLayoutAllApps);
                launcher.allAppsLayout.setAlpha(0.0f);
                RelativeLayout relativeLayout2 = createDockPage.findViewById(R.id.fragmentHomeBase);
                SlidingUpPanelLayout slidingUpPanelLayout2 = launcher.slidingPanel;
                // The slide listener receives the launcher and the dock seat, the view the arrow
                // and dock icons were added to.
                DockPanelSlideListener dockPanelSlideListener = new DockPanelSlideListener(launcher, relativeLayout);
                slidingUpPanelLayout2.addPanelSlideListener(dockPanelSlideListener);
                // In the dock theme the app list is hosted in the sliding all-apps layout.
                launcher.pageHolder = new AppsPageHolder(launcher.allAppsLayout);
                // The home page's own touch handler uses mode 0. The page container gets a mode 1
                // handler each time instantiateItem runs.
                View homePage = launcher.homeBuilder.createHomePage();
                relativeLayout2.addView(homePage);
                homePage.setOnTouchListener(new TouchHandler(launcher, Launcher.instance, 0));
            } else {
                // The side theme gets an empty page at gridSpan that becomes the container for the
                // app list. Here -1 is the numeric value of MATCH_PARENT.
                if (launcher.homeBuilder.themeType.equals("THEME_APP_LIST_TYPE_SIDE") && launcher.homeBuilder.gridSpan == i5) {
                    createDockPage = new RelativeLayout(Launcher.instance);
                    PolarMath.applySize(-1, -1, createDockPage);
                    launcher.pageHolder = new AppsPageHolder(createDockPage);
                } else {
                    HomeLayoutBuilder homeBuilder = launcher.homeBuilder;
                    // The rowCount test runs before the index-0 test. If rowCount is 0, index 0
                    // becomes the home page and no notes page is built.
                    if (homeBuilder.rowCount == i5) {
                        createDockPage = homeBuilder.createHomePage();
                    } else {
                        // Builds the notes page. Most of its parts are views supplied by the
                        // shared notes view and are only sized, filled and styled here.
                        if (i5 == 0) {
                            // the first page hosts the notes screen
                            homeBuilder.getClass();
                            AppTitleComparator comparator = HexFormat.comparator;
                            Activity activity = homeBuilder.activity;
                            Context context = homeBuilder.context;
                            // The keyboard is created anew each build and stored on homeBuilder.
                            // It must exist before the title and description EditTexts are
                            // registered on it further down.
                            homeBuilder.keyboard = new CustomKeyboard(activity, context, R.xml.qwerty_layout);
                            createDockPage = new RelativeLayout(context);
                            // The notes page and its slider bar are sized to the full screen.
                            createDockPage.setLayoutParams(new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, Launcher.instance.screenHeight));
                            createDockPage.addView(HomeLayoutBuilder.createSliderBar(homeBuilder.context, Launcher.instance.screenWidth, Launcher.instance.screenHeight, Launcher.instance.getThemeColorHex()));
                            Context context1 = homeBuilder.context;
                            int i6 = Launcher.instance.screenWidth;
                            int i7 = Launcher.instance.screenHeight;
                            String launcherTag = Launcher.instance.getThemeColorHex();
                            // The bottom strip is a quarter of the screen height. For example,
                            // with a 1080x2000 screen i8 is 500, the bottom IconView height i9 is
                            // 100, and each side view is 60 wide by 400 high.
                            int i8 = i7 / 4;
                            RelativeLayout relativeLayout4 = new RelativeLayout(context1);
                            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(i6, i8);
                            relativeLayout4.setLayoutParams(layoutParams1);
                            // Adding the rule after setLayoutParams still takes effect because the
                            // view holds this same params object. The rule is applied at the next
                            // layout pass.
                            layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            relativeLayout4.setBackgroundColor(Color.TRANSPARENT);
                            relativeLayout4.setX(0.0f);
                            relativeLayout4.setY(0.0f);
                            int i9 = i8 / 5;
                            // The same IconView class is used with a third argument of 0 for the
                            // bottom bar, 1 for the two sides and 2 for the dialog views further
                            // down.
                            IconView iconView = new IconView(i6, i9, 0, context1, launcherTag);
                            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(i6, i9);
                            iconView.setLayoutParams(layoutParams2);
                            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            iconView.setBackgroundColor(Color.parseColor("#00FF00FF"));
                            relativeLayout4.addView(iconView);
                            // Each custom-drawn view created here is also registered with
                            // Launcher.widgetRegistry.
                            Launcher.widgetRegistry.register(iconView);
                            // Each side piece is width/18 wide and i8 - i9 high, which fills the
                            // strip above the bottom bar. For example, 1080/18 = 60 and 500 - 100
                            // = 400.
                            int i10 = i6 / 18;
                            i7 = i8 - i9;
                            iconView = new IconView(i10, i7, 1, context1, launcherTag);
                            layoutParams2 = new RelativeLayout.LayoutParams(i10, i7);
                            iconView.setLayoutParams(layoutParams2);
                            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                            iconView.setBackgroundColor(Color.parseColor("#00FF00FF"));
                            relativeLayout4.addView(iconView);
                            Launcher.widgetRegistry.register(iconView);
                            iconView = new IconView(i10, i7, 1, context1, launcherTag);
                            layoutParams2 = new RelativeLayout.LayoutParams(i10, i7);
                            iconView.setLayoutParams(layoutParams2);
                            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            iconView.setBackgroundColor(Color.parseColor("#00FF00FF"));
                            // The right side reuses the left design, mirrored horizontally by a
                            // 180 degree Y rotation.
                            iconView.setRotationY(180.0f);
                            relativeLayout4.addView(iconView);
                            Launcher.widgetRegistry.register(iconView);
                            createDockPage.addView(relativeLayout4);
                            // The full-screen notes view is shared through PanelRegistry. It must
                            // be detached from any previous parent first, because a View can have
                            // only one parent and addView would otherwise throw
                            // IllegalStateException.
                            View notesFullScreenBV = ((NotesViewBase) PanelRegistry.instance.notesView).getNotesFullScreenBV();
                            notesFullScreenBV.setLayoutParams(new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, Launcher.instance.screenHeight));
                            if (((NotesViewBase) PanelRegistry.instance.notesView).getNotesFullScreenBV().getParent() != null) {
                                ((ViewGroup) ((NotesViewBase) PanelRegistry.instance.notesView).getNotesFullScreenBV().getParent()).removeView(((NotesViewBase) PanelRegistry.instance.notesView).getNotesFullScreenBV());
                            }
                            createDockPage.addView(notesFullScreenBV);
                            RelativeLayout addNoteStartButtonBV = ((NotesViewBase) PanelRegistry.instance.notesView).getAddNoteStartButtonBV();
                            // Both sides of the start button are derived from screen width: 35% by
                            // 25%. A 1080px screen gives 378x270, centred in the page.
                            i8 = (Launcher.instance.screenWidth * 35) / 100;
                            i6 = (Launcher.instance.screenWidth * 25) / 100;
                            layoutParams2 = new RelativeLayout.LayoutParams(i8, i6);
                            layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
                            addNoteStartButtonBV.setLayoutParams(layoutParams2);
                            LinearLayout linearLayout = new LinearLayout(context);
                            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                            linearLayout.setGravity(Gravity.CENTER);
                            int unit = Launcher.instance.unit;
                            linearLayout.setPadding(unit, unit, unit, unit);
                            linearLayout.setOrientation(LinearLayout.VERTICAL);
                            addNoteStartButtonBV.addView(linearLayout);
                            TextView textView = new TextView(context);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                            textView.setGravity(Gravity.CENTER);
                            textView.setLayoutParams(layoutParams);
                            textView.setPadding(5, Launcher.instance.unit, 5, 5);
                            textView.setText(context.getResources().getString(R.string.addnote));
                            HexFormat.styleText(textView, 20, Launcher.instance.getTextColor(), Launcher.instance.getAccentColor(), Launcher.instance.getTypeface(), 1);
                            linearLayout.addView(textView);
                            RelativeLayout td = new RelativeLayout(context);
                            // The gauge holder is a square 10% of screen width, 108px on a 1080px
                            // screen.
                            i8 = (Launcher.instance.screenWidth * 10) / 100;
                            layoutParams2 = new RelativeLayout.LayoutParams(i8, i8);
                            layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
                            td.setLayoutParams(layoutParams2);
                            // i8 is reused here as one unit of padding for the plus image added
                            // into the gauge.
                            i8 = Launcher.instance.unit;
                            linearLayout.addView(td);
                            Context context2 = homeBuilder.context;
                            String launcherTag2 = Launcher.instance.getThemeColorHex();
                            int i11 = (Launcher.instance.screenWidth * 10) / 100;
                            // The gauge is the same 10% square as its holder, and it also contains
                            // the plus image.
                            GaugeView gaugeView = new GaugeView(i11, i11, context2, launcherTag2);
                            RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams((Launcher.instance.screenWidth * 10) / 100, (Launcher.instance.screenWidth * 10) / 100);
                            gaugeView.setLayoutParams(layoutParams3);
                            layoutParams3.addRule(RelativeLayout.CENTER_IN_PARENT);
                            gaugeView.setBackgroundColor(Color.TRANSPARENT);
                            td.addView(gaugeView);
                            Launcher.widgetRegistry.register(gaugeView);
                            ImageView imageView = new ImageView(context);

                            RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(
                                    (Launcher.instance.screenWidth * 10) / 100,
                                    (Launcher.instance.screenWidth * 10) / 100);
                            layoutParams4.addRule(RelativeLayout.CENTER_IN_PARENT);
                            imageView.setLayoutParams(layoutParams4);
                            imageView.setImageResource(R.drawable.add);
                            imageView.setPadding(i8, i8, i8, i8);
                            gaugeView.addView(imageView);
                            // i8 becomes the row height of the add-note dialog, a tenth of screen
                            // height (200 on a 2000px screen). It sizes the label, the save button
                            // and the title row, and it sets the title's vertical offset.
                            i8 = Launcher.instance.screenHeight / 10;
                            RelativeLayout addNotesDialogBV = ((NotesViewBase) PanelRegistry.instance.notesView).getAddNotesDialogBV();
                            // The dialog covers the full screen in black, with a full-size mode-2
                            // IconView drawn over it.
                            addNotesDialogBV.setLayoutParams(new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, Launcher.instance.screenHeight));
                            addNotesDialogBV.setBackgroundColor(Color.BLACK);
                            IconView iconView2 = new IconView(Launcher.instance.screenWidth, Launcher.instance.screenHeight, 2, homeBuilder.context, Launcher.instance.getThemeColorHex());
                            iconView2.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                            addNotesDialogBV.addView(iconView2);
                            iconView2.setBackgroundColor(Color.TRANSPARENT);
                            Launcher.widgetRegistry.register(iconView2);
                            // The label width leaves room for the square save button on the right.
                            // For example, 1080 - 200 = 880.
                            int i12 = Launcher.instance.screenWidth - i8;
                            String launcherTag3 = Launcher.instance.getThemeColorHex();
                            Typeface typeface = Launcher.instance.getTypeface();
                            // The label's fields are assigned directly. It keeps an empty label
                            // and gets no path or paint unless at least one dimension is non-zero.
                            NotesLabelView notesLabelView = new NotesLabelView(context);
                            notesLabelView.label = "";

                            notesLabelView.attached = false;

                            notesLabelView.typeface = typeface;// font
                            // Only a zero-by-zero size skips this block. A zero width with a
                            // non-zero height still builds the path and paint.
                            if (i12 != 0 || i8 != 0) {
                                notesLabelView.context = context;

                                notesLabelView.width = i12;
                                notesLabelView.height = i8;

                                notesLabelView.textPath = new Path();
                                notesLabelView.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);// paint object for our text
                                notesLabelView.label = context.getResources().getString(R.string.notes);
                            }


                            // The same width as i12 is recomputed for the layout params.
                            i11 = Launcher.instance.screenWidth - i8;
                            notesLabelView.setLayoutParams(new RelativeLayout.LayoutParams(i11, i8));
                            notesLabelView.setGravity(Gravity.CENTER_VERTICAL);
                            i11 = Launcher.instance.unit;
                            notesLabelView.setBackgroundColor(Color.TRANSPARENT);
                            notesLabelView.setPadding(i11, i11, i11, i11);

                            addNotesDialogBV.addView(notesLabelView);
                            Launcher.widgetRegistry.register(notesLabelView);
                            // The save button is an i8 square aligned to the dialog's right edge.
                            // It holds a check image padded by one unit.
                            td = ((NotesViewBase) PanelRegistry.instance.notesView).getSaveNoteButtonBV();
                            RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(i8, i8);
                            td.setLayoutParams(layoutParams5);
                            layoutParams5.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            ImageView imageView2 = new ImageView(context);
                            RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            layoutParams6.addRule(RelativeLayout.CENTER_IN_PARENT);
                            imageView2.setLayoutParams(layoutParams6);
                            imageView2.setImageResource(R.drawable.right_check);
                            i10 = Launcher.instance.unit;
                            imageView2.setPadding(i10, i10, i10, i10);
                            td.addView(imageView2);
                            ((NotesViewBase) PanelRegistry.instance.notesView).getTitleEditTextBV().removeAllViews();
                            td = ((NotesViewBase) PanelRegistry.instance.notesView).getTitleEditTextBV();
                            td.setLayoutParams(new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, i8));
                            // The title row starts one row down, below the label and save button.
                            td.setY((float) i8);
                            IconView dialogElement = new IconView(Launcher.instance.screenWidth, i8, 2, homeBuilder.context, Launcher.instance.getThemeColorHex());
                            dialogElement.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, i8));
                            // Index 0 places the background first among the container's children,
                            // so it is drawn beneath them.
                            td.addView(dialogElement, 0);
                            dialogElement.setBackgroundColor(Color.TRANSPARENT);
                            Launcher.widgetRegistry.register(dialogElement);
                            EditText titleEditText = new EditText(context);
                            titleEditText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                            titleEditText.setHint(context.getResources().getString(R.string.title));
                            titleEditText.setHintTextColor(Color.LTGRAY);
                            titleEditText.setY(((float) Launcher.instance.unit) / 4.0f);
                            titleEditText.setTypeface(Launcher.instance.getTypeface());
                            titleEditText.setBackgroundColor(Color.TRANSPARENT);
                            titleEditText.setGravity(Gravity.CENTER_VERTICAL);
                            i10 = Launcher.instance.unit * 2;
                            titleEditText.setPadding(i10, i10, i10, i10);
                            titleEditText.setTextColor(Color.WHITE);
                            dialogElement.addView(titleEditText, 0);
                            // The title field is registered with the custom keyboard created
                            // above.
                            homeBuilder.keyboard.registerEditText(titleEditText);
                            ((NotesViewBase) PanelRegistry.instance.notesView).getDescriptionEditTextBV().removeAllViews();
                            td = ((NotesViewBase) PanelRegistry.instance.notesView).getDescriptionEditTextBV();
                            td.setLayoutParams(new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, ViewGroup.LayoutParams.MATCH_PARENT));
                            // i is two row heights, 400 on a 2000px screen. It is both the
                            // description's top offset and its minimum height, so the description
                            // begins below the label and title rows.
                            int i = i8 + i8;
                            td.setY((float) i);
                            td.setMinimumHeight(i);
                            int i13 = (Launcher.instance.screenHeight * 71) / 100;
                            // i8 now holds the result of scaleMinus on 55% of screen width and 71%
                            // of screen height, less the status bar height. This value becomes the
                            // description box height and the EditText's maximum height.
                            i8 = PolarMath.scaleMinus(Launcher.instance.screenWidth, 55, 100, i13) - HexFormat.getStatusBarHeight();
                            RelativeLayout relativeLayout5 = new RelativeLayout(context);
                            PolarMath.applySize(-1, i8, relativeLayout5);
                            td.addView(relativeLayout5, 0);
                            relativeLayout5.setBackgroundColor(Color.TRANSPARENT);
                            EditText editText = new EditText(context);
                            editText.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                            editText.setHint(context.getResources().getString(R.string.description));
                            editText.setTypeface(Launcher.instance.getTypeface());
                            editText.setHintTextColor(Color.LTGRAY);
                            editText.setBackgroundColor(Color.TRANSPARENT);
                            editText.setGravity(Gravity.START);
                            i11 = Launcher.instance.unit * 2;
                            editText.setPadding(i11, i11, i11, i11);
                            editText.setTextColor(Color.WHITE);
                            editText.setMinimumHeight(i);
                            editText.setMaxHeight(i8);
                            relativeLayout5.addView(editText, 0);
                            editText.setBackgroundColor(Color.TRANSPARENT);
                            homeBuilder.keyboard.registerEditText(editText);
                            // i8 becomes the heading button size, screenHeight/18. A 2000px screen
                            // gives 111 after integer division.
                            i8 = Launcher.instance.screenHeight / 18;
                            View showNotesBV = ((NotesViewBase) PanelRegistry.instance.notesView).getShowNotesBV();
                            // The notes list takes 95% of width and 87% of height, centred
                            // horizontally and 2 units down. A 1080x2000 screen gives 1026x1740.
                            RelativeLayout.LayoutParams layoutParams9 = new RelativeLayout.LayoutParams((Launcher.instance.screenWidth * 95) / 100, (Launcher.instance.screenHeight * 87) / 100);
                            showNotesBV.setLayoutParams(layoutParams9);
                            showNotesBV.setY((float) (Launcher.instance.unit * 2));
                            layoutParams9.addRule(RelativeLayout.CENTER_HORIZONTAL);
                            RelativeLayout addNoteHeadingButtonBV = ((NotesViewBase) PanelRegistry.instance.notesView).getAddNoteHeadingButtonBV();
                            layoutParams2 = new RelativeLayout.LayoutParams(i8, i8);
                            addNoteHeadingButtonBV.setLayoutParams(layoutParams2);
                            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            // The heading button sits half its size down from the top and is
                            // pulled 3 units left from the right edge.
                            addNoteHeadingButtonBV.setY((float) (i8 / 2));
                            addNoteHeadingButtonBV.setX((float) (-Launcher.instance.unit * 3));
                            Context context3 = homeBuilder.context;
                            String launcherTag4 = Launcher.instance.getThemeColorHex();
                            // The circular overlay fills the heading button. The plus image is
                            // inserted at index 0, so the overlay's own children come after it.
                            CircleOverlayLayout circleOverlayLayout = new CircleOverlayLayout(i8, i8, 0, context3, launcherTag4);
                            RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(i8, i8);
                            circleOverlayLayout.setLayoutParams(layoutParams7);
                            layoutParams7.addRule(RelativeLayout.CENTER_IN_PARENT);
                            layoutParams7.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            circleOverlayLayout.setBackgroundColor(Color.TRANSPARENT);
                            addNoteHeadingButtonBV.addView(circleOverlayLayout);
                            Launcher.widgetRegistry.register(circleOverlayLayout);
                            ImageView imageView3 = new ImageView(context);
                            RelativeLayout.LayoutParams layoutParams8 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            layoutParams8.addRule(RelativeLayout.CENTER_VERTICAL);
                            layoutParams8.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            imageView3.setLayoutParams(layoutParams8);
                            imageView3.setImageResource(R.drawable.add);
                            i10 = Launcher.instance.unit;
                            imageView3.setPadding(i10, i10, i10, i10);
                            circleOverlayLayout.addView(imageView3, 0);
                            // Which note entry point is shown depends on the notes list: empty
                            // shows the start button, non-empty shows the notes list; when notes
                            // is still null neither visibility is changed here.
                            ArrayList notes = QuoteRepository.notes;
                            if (notes != null) {
                                if (notes.size() == 0) {
                                    ((NotesViewBase) PanelRegistry.instance.notesView).getAddNoteStartButtonBV().setVisibility(View.VISIBLE);
                                } else {
                                    ((NotesViewBase) PanelRegistry.instance.notesView).getShowNotesBV().setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // The remaining indices are filled as follows: minLevel gets the quote
                            // panel, maxLevel an empty layout with no background set, and any
                            // other index a white layout.
                            if (homeBuilder.minLevel == i5) {
                                createDockPage = homeBuilder.createQuotePanel();
                            } else if (homeBuilder.maxLevel == i5) {
                                createDockPage = new RelativeLayout(Launcher.instance);
                            } else {
                                createDockPage = new RelativeLayout(Launcher.instance);
                                createDockPage.setBackgroundColor(Color.WHITE);
                            }
                        }
                    }
                }
            }
            // Every index gets exactly one entry, so pages.get(i) in instantiateItem lines up with the position;
            // no entry is null, so instantiateItem always adds a real view for that position.
            arrayList.add(createDockPage);
            // The value left after the loop is columnCount - 1. When columnCount is 0 the loop
            // body never runs and currentPage is not touched.
            launcher.currentPage = i5;
        }
    }

    /**
     * The settings adapter always holds exactly two pages, which matches getCount returning 2 for this
     * kind.
     */
    public HomePagerAdapter(SettingsPage settingsPage) {
        // pendingView is cast to ArrayList. Clearing before the two adds keeps exactly two entries
        // even if this SettingsPage was used before. The second page comes from a different
        // SettingsPage class and is built with argument 3.
        this.kind = 1;
        this.source = settingsPage;
        ((ArrayList) settingsPage.pendingView).clear();
        ((ArrayList) settingsPage.pendingView).add((RelativeLayout) new SettingsPage(1).createPageView());
        ((ArrayList) settingsPage.pendingView).add((RelativeLayout) new app.adapter.SettingsPage(3).createView());
    }

    /**
     * Both kinds only detach the view. The page stays in its list, so a later instantiateItem
     * re-adds the same instance with whatever state it had.
     */
    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        switch (this.kind) {
            case 0:
                viewGroup.removeView((View) obj);
                return;
            default:
                viewGroup.removeView((View) obj);
                return;
        }
    }

    /**
     * The home count reads columnCount live. columnCount must not change unless the adapter is
     * rebuilt, because pages holds one view per index counted at construction.
     */
    @Override
    public final int getCount() {
        switch (this.kind) {
            case 0:
                return ((Launcher) this.source).homeBuilder.columnCount;
            default:
                return 2;
        }
    }

    /**
     * The view itself is returned as the page key, and isViewFromObject compares by identity.
     * Adding requires the view to have no parent, which destroyItem ensures by removing it. Home
     * pages get a new mode-1 TouchHandler on every instantiation, replacing the previous one.
     */
    @Override
    public final RelativeLayout instantiateItem(ViewGroup viewGroup, int i) {
        switch (this.kind) {
            case 0:
                RelativeLayout instantiateItem2 = (RelativeLayout) ((Launcher) this.source).pages.get(i);
                viewGroup.addView(instantiateItem2);
                instantiateItem2.setOnTouchListener(new TouchHandler(this, Launcher.instance, 1));
                return instantiateItem2;
            default:
                RelativeLayout instantiateItem = (RelativeLayout) ((ArrayList) ((SettingsPage) this.source).pendingView).get(i);
                viewGroup.addView(instantiateItem);
                return instantiateItem;
        }
    }

    /**
     * Identity comparison matches because instantiateItem returns the very view it added as the
     * key for each position.
     */
    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        switch (this.kind) {
            case 0:
                if (view == obj) {
                    return true;
                }
                return false;
            default:
                if (view == obj) {
                    return true;
                }
                return false;
        }
    }

}

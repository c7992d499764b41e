package app.brightness;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.R;
import com.lw.revolutionarylauncher3.customkeyboard.CustomKeyboard;
import com.lw.revolutionarylauncher3.database.AppDatabase;

import app.dialog.FolderListDialog;
import app.icon.ArcDialView;
import app.icon.BatteryView;
import app.icon.CalendarTileView;
import app.icon.ClockView;
import app.icon.DateTimeView;
import app.icon.IconView;
import app.icon.QuotesLabelView;
import app.icon.SunTileView;
import app.icon.TickRingView;
import app.icon.WidgetTouchHandler;
import app.icon.WeatherLabelView;
import app.menu.ShortcutMenu;
import app.model.AppEntry;
import app.quote.ui.QuoteViewBase;
import app.theme.AppRepository;
import app.theme.HexFormat;
import app.theme.LauncherIconListener;
import app.theme.PanelRegistry;
import app.ui2.AppIconView;
import app.ui2.AppViewHolder;
import app.ui2.AppsAdapter;
import theme.ThemeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the launcher's home pages (HomePagerAdapter, kind 0, asks it page by page) and decides
 * which page sits where: the notes page at 0, the quote page at minLevel, the home widget page at
 * rowCount and the app list at gridSpan (in the dock of the home page, or a page of its own).
 *
 * The home widget page holds the date and time at the top and, below it, three panels of
 * widgets shown one at a time (the next and back buttons switch them, ViewSwitchClickListener):
 * the clock (volumePanel), the battery and brightness gauges (rangePanel) and the weather tiles
 * (systemPanel). The music button jumps to page 3, the weather button opens the weather screen.
 */
public final class HomeLayoutBuilder {
    /**
     * themeType is compared with equals against these values, so it must hold one of them.
     */
    public static final String THEME_APP_LIST_TYPE_DOCK = "THEME_APP_LIST_TYPE_DOCK";
    public static final String THEME_APP_LIST_TYPE_SIDE = "THEME_APP_LIST_TYPE_SIDE";

    public final Launcher launcher;
    public final Activity activity;
    public final Context context;
    // the keyboard of the note dialog, made when the notes page is built
    public CustomKeyboard keyboard;

    // the number of home pages and where each sits
    public int columnCount;
    public int rowCount;
    public int gridSpan;
    public int minLevel;
    // the page left empty here for a page made elsewhere (the music page)
    public int maxLevel;
    // where the app list is: in the home page's dock, or on a page of its own
    public String themeType;

    // the home widget page's panels and buttons, which the click listeners move
    public RelativeLayout volumePanel;
    public RelativeLayout rangePanel;
    public RelativeLayout systemPanel;
    public View musicButton;
    public View weatherButton;
    public View nextButton;
    public View hiddenButton;
    // the brightness dial, and the screen brightness (0 to 255) its buttons step
    public ArcDialView brightnessView;
    public int savedVolume;

    public HomeLayoutBuilder(Launcher launcher) {
        this.launcher = launcher;
        this.activity = launcher;
        this.context = launcher;
        // the home pages' spacing unit and the height of the dock
        launcher.unit = launcher.screenWidth / 40;
        launcher.dockHeight = launcher.screenHeight / 10;
        themeType = THEME_APP_LIST_TYPE_DOCK;
        // With startPage 2 the pages are notes 0, quotes 1, home 2 and music 3; another value
        // makes pages clash or fall outside 0 to columnCount - 1.
        rowCount = Launcher.launcherSettings.startPage;
        minLevel = rowCount - 1;
        // the music page, where the home page's music button jumps (PageJumpClickListener); the
        // music panel puts its page there
        maxLevel = 3;
        if (THEME_APP_LIST_TYPE_DOCK.equals(themeType)) {
            // notes, quotes, the home page with the app drawer in its dock, music
            gridSpan = rowCount;
            columnCount = maxLevel + 1;
        } else {
            // notes, quotes, home, music, and the app list at the right end
            gridSpan = maxLevel + 1;
            columnCount = gridSpan + 1;
        }
    }

    // Moves view to x in 300 ms.
    public static void animateToPosition(int x, View view) {
        // The animation starts from the view's current x.
        ObjectAnimator.ofFloat(view, "x", (float) x).setDuration(300).start();
    }

    // Fades the shown panel out; then it and other are hidden and next fades in.
    public static void animatePanels(RelativeLayout shown, RelativeLayout other, RelativeLayout next) {
        // fadeIn is not started here: the listener gets it to run after fadeOut.
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(next, "alpha", 0f, 1f).setDuration(200);
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(shown, "alpha", 1f, 0f).setDuration(200);
        fadeOut.addListener(new AnimationChainListener(shown, other, next, fadeIn));
        fadeOut.start();
    }

    /**
     * The top strip of the notes page: a curved banner in the theme colour over the width, a tenth
     * of the height tall.
     */
    public static View createSliderBar(Context context, int width, int height, String colorHex) {
        // E.g. 1920 high gives a banner 192 tall.
        int barHeight = height / 10;
        IconView banner = new IconView(width, barHeight, 6, context, colorHex);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, barHeight);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        banner.setLayoutParams(params);
        banner.setBackgroundColor(Color.TRANSPARENT);
        Launcher.widgetRegistry.register(banner);
        return banner;
    }

    // a centred child of the given size in parent
    private static void addCentered(RelativeLayout parent, View child, int width, int height, int rule) {
        // rule places the child across (left, right or centre); up and down it is always centred.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(rule);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        child.setLayoutParams(params);
        child.setBackgroundColor(Color.TRANSPARENT);
        parent.addView(child);
    }

    // a panel of the home page at y, width by height, shown or hidden
    private RelativeLayout createPanel(int y, int width, int height, boolean shown) {
        RelativeLayout panel = new RelativeLayout(context);
        panel.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        panel.setY(y);
        panel.setBackgroundColor(Color.TRANSPARENT);
        panel.setVisibility(shown ? View.VISIBLE : View.GONE);
        return panel;
    }

    // a round image button of side size, tinted in the theme colour
    private ImageView createButton(int imageRes, int size, float rotation) {
        ImageView button = new ImageView(context);
        button.setLayoutParams(new RelativeLayout.LayoutParams(size, size));
        button.setImageResource(imageRes);
        button.setRotation(rotation);
        // A fifth of the side on each edge: a 135 button draws its image in the middle 81.
        int padding = size / 5;
        button.setPadding(padding, padding, padding, padding);
        // The theme colour is hex without '#'; parseColor throws on a malformed value.
        button.setColorFilter(Color.parseColor("#" + launcher.getThemeColorHex()));
        return button;
    }

    /**
     * The home widget page: the date and time, the three widget panels and their buttons.
     */
    public RelativeLayout createHomePage() {
        int width = launcher.screenWidth;
        int height = launcher.screenHeight;
        int unit = launcher.unit;
        String colorHex = launcher.getThemeColorHex();
        Typeface typeface = launcher.getTypeface();

        RelativeLayout page = new RelativeLayout(context);
        page.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        page.setBackgroundColor(Color.TRANSPARENT);
        // the home page, which the home icons' dialogs hide and show again
        launcher.homeView = page;

        // date and time, a quarter of the height, under the status bar
        int top = HexFormat.getStatusBarHeight();
        int dateHeight = height / 4;
        DateTimeView dateTimeView = new DateTimeView(context, width, dateHeight, typeface);
        dateTimeView.setLayoutParams(new RelativeLayout.LayoutParams(width, dateHeight));
        dateTimeView.setY(top);
        dateTimeView.setBackgroundColor(Color.TRANSPARENT);
        dateTimeView.updateTime();
        page.addView(dateTimeView);
        Launcher.widgetRegistry.register(dateTimeView);

        // the panels share one place below the date; the widgets in them are square
        int panelTop = top + dateHeight;
        // On 1080 by 1920: panels 768 high and square widgets 513 (min(540, 768) - 27), so two fit
        // side by side in the width.
        int panelHeight = height * 2 / 5;
        int side = Math.min(width / 2, panelHeight) - unit;

        // the clock: the tick ring with the hour arc inside
        volumePanel = createPanel(panelTop, width, panelHeight, true);
        // At most 60% of the width: min(648, 768) = 648.
        int clockSide = Math.min(width * 60 / 100, panelHeight);
        TickRingView ring = new TickRingView(clockSide, clockSide, context, colorHex);
        addCentered(volumePanel, ring, clockSide, clockSide, RelativeLayout.CENTER_HORIZONTAL);
        Launcher.widgetRegistry.register(ring);
        ClockView clockView = new ClockView(context);
        // 648 / 29 gives a stroke of 22 (integer division).
        int clockStroke = clockSide / 29;
        clockView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clockView.paint.setStyle(Paint.Style.STROKE);
        clockView.paint.setStrokeWidth(clockStroke);
        // the hour arc runs just inside the ring's inner circle
        float arcInset = clockStroke * 3;
        clockView.arcBounds = new RectF(arcInset, arcInset, clockSide - arcInset, clockSide - arcInset);
        clockView.degrees = new float[3];
        clockView.timeColorHex = colorHex;
        addCentered(volumePanel, clockView, clockSide, clockSide, RelativeLayout.CENTER_HORIZONTAL);
        clockView.setOnTouchListener(new WidgetTouchHandler(clockView, context, clockSide, clockSide, context, 0));
        Launcher.widgetRegistry.register(clockView);
        page.addView(volumePanel);

        // the battery and brightness gauges, side by side
        rangePanel = createPanel(panelTop, width, panelHeight, false);
        BatteryView batteryView = new BatteryView(context);
        batteryView.context = context;
        batteryView.width = side;
        batteryView.height = side;
        batteryView.centerX = side / 2;
        batteryView.centerY = side / 2;
        // With side 513: radius 307, stroke base 20, inner radius 107.
        batteryView.radius = side * 60 / 100;
        batteryView.strokeBase = side / 25;
        batteryView.innerRadius = batteryView.radius * 35 / 100;
        batteryView.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        batteryView.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        batteryView.textPaint.setColor(Color.WHITE);
        batteryView.typeface = typeface;
        batteryView.path = new Path();
        batteryView.arcBounds = new RectF();
        batteryView.colorHex = colorHex;
        batteryView.label = context.getResources().getString(R.string.battery);
        batteryView.hourText = "";
        addCentered(rangePanel, batteryView, side, side, RelativeLayout.ALIGN_PARENT_LEFT);
        batteryView.setOnTouchListener(new WidgetTouchHandler(batteryView, context, side, side, context, 1));
        Launcher.widgetRegistry.register(batteryView);

        RelativeLayout brightnessBox = new RelativeLayout(context);
        addCentered(rangePanel, brightnessBox, side, side, RelativeLayout.ALIGN_PARENT_RIGHT);
        brightnessView = new ArcDialView(context);
        brightnessView.context = context;
        // The same numbers as the battery gauge, so both dials match: 307 across, text radius 107,
        // strokes 20.
        brightnessView.diameter = side * 60 / 100;
        brightnessView.centerX = side / 2;
        brightnessView.centerY = side / 2;
        brightnessView.strokeSize = side / 25;
        brightnessView.textRadius = brightnessView.diameter * 35 / 100;
        brightnessView.textSize = side;
        brightnessView.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        brightnessView.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        brightnessView.textPaint.setColor(Color.WHITE);
        brightnessView.textPath = new Path();
        brightnessView.arcBounds = new RectF();
        brightnessView.typeface = typeface;
        brightnessView.colorHex = colorHex;
        brightnessView.label = context.getResources().getString(R.string.brightness);
        // E.g. brightness 128 sweeps 128 / 255 * 70, about 35.1 degrees.
        savedVolume = ThemeUtils.getBrightness();
        // 0 to 255 shows as 0 to 70 degrees of the dial
        brightnessView.sweepAngle = savedVolume / 255.0f * 0.7f * 100.0f;
        brightnessView.setLayoutParams(new RelativeLayout.LayoutParams(side, side));
        brightnessView.setBackgroundColor(Color.TRANSPARENT);
        brightnessBox.addView(brightnessView);
        Launcher.widgetRegistry.register(brightnessView);
        // the brightness steps: lower on the left, brighter on the right, under the dial
        int stepSize = side / 5;
        TextView lower = new TextView(context);
        TextView brighter = new TextView(context);
        TextView[] steps = {lower, brighter};
        String[] signs = {"-", "+"};
        for (int i = 0; i < 2; i++) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(stepSize, stepSize);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(i == 0 ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT);
            steps[i].setLayoutParams(params);
            steps[i].setGravity(Gravity.CENTER);
            steps[i].setText(signs[i]);
            steps[i].setTextColor(Color.WHITE);
            steps[i].setTypeface(typeface);
            Launcher.widgetRegistry.register(steps[i]);
            steps[i].setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, stepSize * 0.7f);
            brightnessBox.addView(steps[i]);
        }
        // '+' passes 0 and '-' passes 1; the codes stay paired with these signs.
        brighter.setOnClickListener(new BrightnessClickListener(this, context, context.getContentResolver(), activity.getWindow(), 0));
        lower.setOnClickListener(new BrightnessClickListener(this, context, context.getContentResolver(), activity.getWindow(), 1));
        page.addView(rangePanel);

        // the weather: its caption over the thermometer and the C/F tile
        systemPanel = createPanel(panelTop, width, panelHeight, false);
        WeatherLabelView weatherLabel = new WeatherLabelView(context);
        // An eighth of the panel, e.g. 96, with text at 60% of it: 57.6 px.
        int labelHeight = panelHeight / 8;
        weatherLabel.context = context;
        weatherLabel.typeface = typeface;
        weatherLabel.startX = unit * 2;
        weatherLabel.baseY = labelHeight;
        weatherLabel.endX = width;
        weatherLabel.path = new Path();
        weatherLabel.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        weatherLabel.textPaint.setColor(Color.WHITE);
        weatherLabel.textPaint.setTextSize(labelHeight * 60 / 100f);
        weatherLabel.refreshLabels();
        weatherLabel.setLayoutParams(new RelativeLayout.LayoutParams(width, labelHeight));
        weatherLabel.setBackgroundColor(Color.TRANSPARENT);
        systemPanel.addView(weatherLabel);
        Launcher.widgetRegistry.register(weatherLabel);
        SunTileView thermometer = new SunTileView(context, side, side, colorHex, typeface, Launcher.preferences);
        addCentered(systemPanel, thermometer, side, side, RelativeLayout.ALIGN_PARENT_LEFT);
        Launcher.widgetRegistry.register(thermometer);
        // The tiles go to the weather observer's views as well as to the registry.
        Launcher.weatherObserver.views.add(thermometer);
        // A third of the side, e.g. 171.
        int unitTileHeight = side / 3;
        CalendarTileView unitTile = new CalendarTileView(context, side, unitTileHeight, colorHex, typeface, Launcher.preferences);
        addCentered(systemPanel, unitTile, side, unitTileHeight, RelativeLayout.ALIGN_PARENT_RIGHT);
        Launcher.widgetRegistry.register(unitTile);
        Launcher.weatherObserver.views.add(unitTile);
        page.addView(systemPanel);

        // the buttons under the panels: back and next switch the panels
        int buttonSize = width / 8;
        // Right under the panels: top + 480 + 768 on a 1920 screen, leaving 672 - top for the
        // buttons.
        int buttonTop = panelTop + panelHeight;
        hiddenButton = createButton(R.drawable.arrow_down, buttonSize, 90f);
        hiddenButton.setX(unit);
        hiddenButton.setY(buttonTop);
        // Hidden at first, since the first panel shown (the clock) has none before it.
        hiddenButton.setVisibility(View.INVISIBLE);
        page.addView(hiddenButton);
        nextButton = createButton(R.drawable.arrow_down, buttonSize, -90f);
        // 1080 - 135 - 27 = 918, one unit in from the right edge.
        nextButton.setX(width - buttonSize - unit);
        nextButton.setY(buttonTop);
        page.addView(nextButton);
        // the music button rests at distance from the left, where the panel switch puts it back
        // (at minus the distance it is given); the weather button comes in at the same place,
        // only with the weather panel
        int distance = buttonSize / 4;
        musicButton = createButton(R.drawable.music_node, buttonSize, 0f);
        musicButton.setX(distance);
        musicButton.setY(panelTop);
        musicButton.setOnClickListener(new PageJumpClickListener(0));
        page.addView(musicButton);
        weatherButton = createButton(R.drawable.weather, buttonSize, 0f);
        // 67 + 1080 = 1147, past the right edge, so the button starts off screen.
        weatherButton.setX(buttonSize / 2 + width);
        weatherButton.setY(panelTop);
        weatherButton.setOnClickListener(new PageJumpClickListener(1));
        page.addView(weatherButton);
        // Both switches get the same offset and size; only the last code tells next (0) from back
        // (1).
        nextButton.setOnClickListener(new ViewSwitchClickListener(this, -distance, buttonSize, 0));
        hiddenButton.setOnClickListener(new ViewSwitchClickListener(this, -distance, buttonSize, 1));
        return page;
    }

    /**
     * The home app icons in the dock, two at each side of the drawer's arrow: the apps kept as
     * shortcuts or, with none kept, the first installed apps. An icon shows the app chosen for it
     * (change app), or its folder when one was made from it (a folder takes its icon's id).
     */
    public void addDockIcons(RelativeLayout dock) {
        AppDatabase appDatabase = new AppDatabase(context);
        // Opened and closed around the single read of the shortcuts.
        appDatabase.open();
        List<AppEntry> apps = appDatabase.getShortcuts();
        appDatabase.close();
        AppRepository repository = AppRepository.getInstance();
        // Loaded first, so the fallback and the chosen-app lookup see the installed apps.
        repository.loadIfEmpty(context);
        if (apps.isEmpty()) {
            apps = repository.apps;
        }
        int slot = launcher.screenWidth / 5;
        // On 1080 by 1920: slots 216 wide, icons 192 (the dock height).
        int size = Math.min(slot, launcher.dockHeight);
        // the icons are drawn as the drawer's cells and take taps and long presses as home icons
        AppsAdapter cells = new AppsAdapter(size * 4, 0, new ArrayList());
        LauncherIconListener listener = new LauncherIconListener();
        // At most four icons, fewer when fewer apps are known.
        for (int i = 0; i < 4 && i < apps.size(); i++) {
            // The slot index "0" to "3" is the key for the chosen app and for the folder alike.
            String id = String.valueOf(i);
            AppEntry app = apps.get(i);
            String chosen = ShortcutMenu.getIconApp(id);
            // No break: if several installed apps match, the last one wins; a null choice matches
            // none.
            for (AppEntry installed : repository.apps) {
                if (installed.getKey().equals(chosen)) {
                    app = installed;
                }
            }
            List<AppEntry> folder = FolderListDialog.loadFolderApps(id);
            AppIconView icon = ((AppViewHolder) cells.onCreateViewHolder(dock, 0)).appView;
            // Clears any touch listener the cell came with, so the click and long-click listeners
            // take the taps.
            icon.setOnTouchListener(null);
            icon.setOnClickListener(listener);
            icon.setOnLongClickListener(listener);
            icon.setConfiguredApp(folder.isEmpty() ? new AppEntry(id, app.label, app.packageName, app.activityName, "ICON", null, null)
                    : new AppEntry(id, app.label, app.packageName, app.activityName, "FOLDER", id, folder));
            // the middle slot is the arrow's
            icon.setX((i < 2 ? i : i + 1) * slot + (slot - size) / 2);
            dock.addView(icon);
        }
    }

    /**
     * The quote page: the "today quotes" heading, and the sections of the quote view
     * (PanelRegistry.instance.quoteView, made by the quote controller) laid out below it: the
     * author's image, the quote, the author's name, the back and next buttons at the sides and
     * the share and copy buttons at the bottom.
     */
    public RelativeLayout createQuotePanel() {
        int width = launcher.screenWidth;
        int height = launcher.screenHeight;
        int unit = launcher.unit;
        String colorHex = launcher.getThemeColorHex();
        Typeface typeface = launcher.getTypeface();

        RelativeLayout page = new RelativeLayout(context);
        page.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        page.setBackgroundColor(Color.TRANSPARENT);

        int top = HexFormat.getStatusBarHeight();
        // E.g. 1920 / 12 = 160 high, with text 80.
        int headingHeight = height / 12;
        QuotesLabelView heading = new QuotesLabelView(context);
        heading.context = context;
        heading.typeface = typeface;
        heading.colorHex = colorHex;
        heading.width = width;
        heading.height = headingHeight;
        heading.strokeUnit = unit;
        heading.textSize = headingHeight / 2;
        heading.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        heading.paint.setStyle(Paint.Style.FILL);
        heading.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        heading.textPaint.setColor(Color.WHITE);
        heading.path = new Path();
        // The text runs along a line at 65% of the heading height (104), starting two units in.
        heading.path.moveTo(unit * 2, headingHeight * 65 / 100f);
        heading.path.lineTo(width, headingHeight * 65 / 100f);
        heading.refreshLabels();
        heading.setLayoutParams(new RelativeLayout.LayoutParams(width, headingHeight));
        heading.setBackgroundColor(Color.TRANSPARENT);
        Launcher.widgetRegistry.register(heading);

        QuoteViewBase quoteView = (QuoteViewBase) PanelRegistry.instance.quoteView;
        // Without the quote view's sections the page holds only the heading, placed under the
        // status bar.
        if ((quoteView == null) || (quoteView.getQuotesFullScreenBV() == null)) {
            heading.setY(top);
            page.addView(heading);
            return page;
        }
        RelativeLayout fullScreen = quoteView.getQuotesFullScreenBV();
        // the sections are made once and may still sit in a page built before
        if (fullScreen.getParent() != null) {
            ((ViewGroup) fullScreen.getParent()).removeView(fullScreen);
        }
        // height - top, so the sections end at the page bottom.
        fullScreen.setLayoutParams(new RelativeLayout.LayoutParams(width, height - top));
        fullScreen.setY(top);
        page.addView(fullScreen);

        RelativeLayout headingSection = quoteView.getQuoteHeadingBV();
        headingSection.setLayoutParams(new RelativeLayout.LayoutParams(width, headingHeight));
        // Here the heading sits at the top of the heading section, not on the page.
        headingSection.addView(heading);

        // the author's image, a third of the width, under the heading
        int imageSize = width / 3;
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(imageSize, imageSize);
        imageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        quoteView.getAuthorImageBV().setLayoutParams(imageParams);
        quoteView.getAuthorImageBV().setY(headingHeight + unit * 2);

        // the quote and the author, in the width left between the side buttons
        int buttonSize = width / 8;
        // 1080 - 2 * (135 + 27) = 756 between the side buttons.
        int textWidth = width - 2 * (buttonSize + unit);
        // 160 + 360 + 108 = 628; the quote is 576 high below that.
        int quoteTop = headingHeight + imageSize + unit * 4;
        int quoteHeight = height * 30 / 100;
        RelativeLayout.LayoutParams quoteParams = new RelativeLayout.LayoutParams(textWidth, quoteHeight);
        quoteParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        quoteView.getQuoteDataBV().setLayoutParams(quoteParams);
        quoteView.getQuoteDataBV().setY(quoteTop);
        // The section must hold a RelativeLayout whose first child is the TextView; any other
        // layout makes these casts throw.
        TextView quoteText = (TextView) ((RelativeLayout) quoteView.getQuoteDataBV().getChildAt(0)).getChildAt(0);
        quoteText.setGravity(Gravity.CENTER);
        quoteText.setTextColor(Color.WHITE);
        quoteText.setTypeface(typeface);
        RelativeLayout.LayoutParams authorParams = new RelativeLayout.LayoutParams(textWidth, height / 12);
        authorParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        quoteView.getAuthorNameBV().setLayoutParams(authorParams);
        quoteView.getAuthorNameBV().setY(quoteTop + quoteHeight);
        TextView authorText = (TextView) ((RelativeLayout) quoteView.getAuthorNameBV().getChildAt(0)).getChildAt(0);
        authorText.setGravity(Gravity.CENTER);
        authorText.setTextColor(Color.parseColor("#" + colorHex));
        authorText.setTypeface(typeface);

        // back and next at the sides of the quote, share and copy at the bottom
        placeButton(quoteView.getPreviousButtonBV(), R.drawable.arrow_down, 90f, buttonSize, unit, quoteTop + quoteHeight / 2 - buttonSize / 2);
        placeButton(quoteView.getNextButtonBV(), R.drawable.arrow_down, -90f, buttonSize, width - buttonSize - unit, quoteTop + quoteHeight / 2 - buttonSize / 2);
        // Under the author line: 628 + 576 + 160 + 54 = 1418.
        int bottomTop = quoteTop + quoteHeight + height / 12 + unit * 2;
        // Share ends a unit left of centre and copy starts a unit right of it: x 378 and 567.
        placeButton(quoteView.getShareButtonBV(), R.drawable.share, 0f, buttonSize, width / 2 - buttonSize - unit, bottomTop);
        placeButton(quoteView.getCopyButtonBV(), R.drawable.copy, 0f, buttonSize, width / 2 + unit, bottomTop);
        return page;
    }

    // gives a button section its size, place and image
    private void placeButton(RelativeLayout section, int imageRes, float rotation, int size, int x, int y) {
        section.setLayoutParams(new RelativeLayout.LayoutParams(size, size));
        section.setX(x);
        section.setY(y);
        // Emptied first, so building the page again leaves one image per section.
        section.removeAllViews();
        ImageView image = createButton(imageRes, size, rotation);
        image.setLayoutParams(new RelativeLayout.LayoutParams(size, size));
        section.addView(image);
    }
}

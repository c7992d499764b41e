/*
 * Builds the app drawer's view tree once in createView, keeping references to its parts so later
 * calls can refill them. Apps come from the shared AppRepository: whenever it reports a finished
 * load, onAppsLoaded hides the spinner and, unless a search is open, reloadAppList rebuilds the
 * recent row and the lettered sections. buildSections turns the flat, name-ordered app list into
 * title/apps maps that AppList hands to an AppsAdapter. Search state lives in searchResults: while
 * it is non-null the recent header is hidden and repository reloads leave the shown results alone.
 */
package app.loader;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.R;

import app.model.AppEntry;
import app.theme.AppRepository;
import app.theme.LauncherUtils;
import app.ui2.AppsAdapter;
import app.ui2.SearchBoxView;
import app.ui2.ViewTouchListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The app drawer shown in the dock's sliding panel: a search box with the grid, list and refresh
 * buttons, the recent apps, and the installed apps by first letter in grid or list mode. While
 * searching, the matching apps are shown as cells instead.
 */
public final class AppsPage {
    public final Launcher launcher;
    public final Context context;
    /**
     * Every size on the page is a fraction of this width, taken from the launcher's cellSize.
     */
    public final int width;

    public RelativeLayout rootView;
    public SearchBoxView searchBox;
    // the recent apps, hidden while searching
    public LinearLayout headerView;
    public TextView recentTitle;
    public RecyclerView recentAppsView;
    // shown in place of the header while searching
    public TextView searchHeaderView;
    public ProgressBar progressView;
    public AppList appList;
    // the apps matching the search text; null while no search is open
    public List searchResults;

    public final Runnable onAppsLoaded = new Runnable() {
        @Override
        public void run() {
            progressView.setVisibility(View.GONE);
            // A finished load must not replace the results of an open search; the lettered list is
            // rebuilt only while no search is open.
            if (searchResults == null) {
                reloadAppList();
            }
        }
    };

    public AppsPage(Launcher launcher) {
        this.launcher = launcher;
        this.context = launcher;
        this.width = launcher.cellSize;
        // The stored list type is read once per page; without a stored value the drawer starts in
        // grid mode.
        launcher.appListType = Launcher.preferences.getString(R.string.pref_key__selected_app_list_type, "GRID_TYPE");
    }

    public View createView() {
        // On a width of 1080 the search box is 154 high and each title 108.
        int searchHeight = width / 7;
        int titleHeight = width / 10;

        rootView = new RelativeLayout(context);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.addView(column);

        searchBox = createSearchBox();
        searchBox.setLayoutParams(new LinearLayout.LayoutParams(width, searchHeight));
        column.addView(searchBox);

        // the header and the search header share one place
        FrameLayout headerFrame = new FrameLayout(context);
        // The frame wraps its content, so it takes the height of its taller child even while that
        // child is invisible.
        headerFrame.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        column.addView(headerFrame);

        headerView = new LinearLayout(context);
        headerView.setOrientation(LinearLayout.VERTICAL);
        headerView.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        headerFrame.addView(headerView);

        recentTitle = createTitle(R.string.recent_apps, titleHeight);
        headerView.addView(recentTitle);
        recentAppsView = new RecyclerView(context);
        recentAppsView.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        recentAppsView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        headerView.addView(recentAppsView);

        searchHeaderView = createTitle(R.string.search_results, titleHeight);
        // The params that createTitle sets are LinearLayout ones; inside a FrameLayout they are
        // replaced by FrameLayout params.
        searchHeaderView.setLayoutParams(new FrameLayout.LayoutParams(width, titleHeight));
        // INVISIBLE rather than GONE keeps its space counted, so the frame's height does not jump
        // when the two headers swap.
        searchHeaderView.setVisibility(View.INVISIBLE);
        headerFrame.addView(searchHeaderView);

        appList = new AppList(context, width);
        // A height of zero with weight 1 gives the list all the space left below the search box
        // and header.
        appList.setLayoutParams(new LinearLayout.LayoutParams(width, 0, 1));
        column.addView(appList);

        progressView = new ProgressBar(context);
        RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(width / 6, width / 6);
        progressParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        progressView.setLayoutParams(progressParams);
        // The spinner starts hidden; onAppsLoaded hides it again once a load finishes.
        progressView.setVisibility(View.GONE);
        rootView.addView(progressView);

        // a change of language reaches the drawer's titles through the registry
        Launcher.widgetRegistry.appsPage = this;
        final AppRepository repository = AppRepository.getInstance();
        // The listener is registered right away and again on each attach; a detach removes it, so
        // a page out of its window stops rebuilding.
        repository.addListener(onAppsLoaded);
        // only a page in a window (not one of a launcher that restarted) follows the list
        rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                repository.addListener(onAppsLoaded);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                repository.removeListener(onAppsLoaded);
            }
        });
        // A load is started only when the repository holds no apps; the list below is built at
        // once from whatever it holds now.
        repository.loadIfEmpty(context);
        reloadAppList();
        return rootView;
    }

    public SearchBoxView createSearchBox() {
        SearchBoxView box = new SearchBoxView(context);
        box.context = context;
        box.setWillNotDraw(false);
        box.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        box.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        box.textPaint.setColor(Color.parseColor("#E8E8E8"));
        // The hint and typed text are 14 dp plus the user's text size offset.
        box.textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                14 + launcher.getTextSizeOffset(), context.getResources().getDisplayMetrics()));
        box.boxRect = new RectF();
        box.leftIconRect = new RectF();
        box.rightIconRect = new RectF();
        box.gridRect = new RectF();
        box.listRect = new RectF();
        box.sortRect = new RectF();
        box.searchIcon = context.getDrawable(R.drawable.ic_search);
        box.clearIcon = context.getDrawable(R.drawable.ic_clear);
        box.backIcon = context.getDrawable(R.drawable.ic_back);
        box.gridIcon = context.getDrawable(R.drawable.ic_grid);
        box.listIcon = context.getDrawable(R.drawable.ic_list);
        box.gridIconSelected = context.getDrawable(R.drawable.ic_grid_selected);
        box.listIconSelected = context.getDrawable(R.drawable.ic_list_selected);
        box.sortIcon = context.getDrawable(R.drawable.ic_refresh);
        box.hintText = context.getResources().getString(R.string.search_apps);
        // The box starts with the mode read in the constructor, so its grid and list buttons match
        // the list drawn.
        box.viewType = launcher.getAppListType();
        box.setOnSearchBoxButtonsListener(new SearchBoxHandler(this));
        box.setOnTouchListener(new ViewTouchListener(context, box, 1));
        return box;
    }

    public TextView createTitle(int text, int height) {
        TextView title = new TextView(context);
        title.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        title.setText(context.getResources().getString(text));
        title.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        LauncherUtils.styleText(title, 14, launcher.getTextColor(), "FFFFFF", launcher.getTypeface(), 0);
        title.setPadding(width / 20, 0, width / 20, 0);
        // Each title is registered so it can be relabelled later.
        Launcher.widgetRegistry.register(title);
        return title;
    }

    /**
     * Shows the installed apps again in the chosen mode, and the recent apps.
     */
    public void reloadAppList() {
        refreshRecentApps();
        List<HashMap> sections = buildSections(AppRepository.getInstance().apps);
        // mode 1 draws the sections as grids, mode 2 as lists
        appList.setSections("LIST_TYPE".equals(launcher.getAppListType()) ? 2 : 1, sections);
    }

    public void refreshRecentApps() {
        List<AppEntry> recent = AppRepository.getRecentApps();
        // Recent apps use cell view type 0, the same one AppList uses for search results.
        recentAppsView.setAdapter(new AppsAdapter(width, 0, recent));
        // The recent header stays hidden while a search is open, even when this runs from a
        // reload.
        headerView.setVisibility(searchResults == null ? View.VISIBLE : View.INVISIBLE);
        // With no recent apps the title is removed from layout and the empty row takes no title
        // space.
        recentTitle.setVisibility(recent.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Groups the apps, already in name order, by their first letter; anything not starting with a
     * letter goes under "#".
     */
    public static List<HashMap> buildSections(List<AppEntry> apps) {
        List<HashMap> sections = new ArrayList<>();
        HashMap section = null;
        for (AppEntry app : apps) {
            // A null or empty label, or one starting with a digit or symbol, falls under "#".
            String title = "#";
            if (app.label != null && !app.label.isEmpty() && Character.isLetter(app.label.charAt(0))) {
                // Only the first character is uppercased with the default locale, so "apps" and
                // "Alarm" both get "A".
                title = app.label.substring(0, 1).toUpperCase(Locale.getDefault());
            }
            // A new section starts only when the title differs from the previous app's, so apps
            // sharing a letter must be adjacent: "#", "A", "#" in that order give three sections.
            // An empty list gives no sections.
            if (section == null || !title.equals(section.get("title"))) {
                section = new HashMap();
                section.put("title", title);
                section.put("apps", new ArrayList<AppEntry>());
                sections.add(section);
            }
            ((List) section.get("apps")).add(app);
        }
        return sections;
    }

    /**
     * The drawer's scrolling list: sections while browsing, app cells while searching.
     */
    public static final class AppList extends RecyclerView {
        public final int width;
        public AppsAdapter adapter;

        public AppList(Context context, int width) {
            super(context);
            this.width = width;
        }

        /**
         * Shows the given apps as cells, four to a row.
         */
        public void setApps(List apps) {
            // When cells are already shown the adapter and grid are kept and only the items
            // change, so each keystroke does not rebuild the layout manager.
            if (adapter != null && adapter.viewType == 0) {
                // the adapter refills its own list, so it gets a copy
                adapter.setItems(new ArrayList(apps));
                return;
            }
            adapter = new AppsAdapter(width, 0, new ArrayList(apps));
            // Coming from sections, the vertical linear manager is replaced by a grid of four
            // columns.
            setLayoutManager(new GridLayoutManager(getContext(), 4));
            setAdapter(adapter);
        }

        public void setSections(int mode, List sections) {
            // Each call builds a new adapter and a vertical linear manager, so leaving a search
            // also ends the reuse in setApps.
            adapter = new AppsAdapter(width, mode, sections);
            setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            setAdapter(adapter);
        }
    }
}

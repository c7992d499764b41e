/*
 * Turns raw touches on four kinds of views into taps, chosen by the ViewTouchListener's kind: 0 an
 * AppIconView, 1 a SearchBoxView, 2 an AppGridView, any other value an AppListView. ACTION_DOWN
 * stores the touch point on the target view; ACTION_UP hands that point and the up point to
 * HexFormat.isTap, and on a tap the stored down point is hit-tested against the view's regions to
 * launch an app or work the search box buttons. Down must precede up on one target, since up reads
 * what down wrote. Every event then goes to the GestureDetector, whose result onTouch returns.
 */
package app.loader;

import android.content.Context;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.R;
import com.lw.revolutionarylauncher3.customkeyboard.CustomKeyboard;

import app.launch.ProxyTarget;
import app.model.AppEntry;
import app.model.AppInfo;
import app.theme.AppRepository;
import app.theme.HexFormat;
import app.theme.Preferences;
import app.ui2.AppIconView;
import app.ui2.SearchBoxView;
import app.ui2.ViewTouchListener;

import grid.AppGridView;

import list.AppListView;

import java.util.ArrayList;

/**
 * Touch listener that handles taps on the view it belongs to and then passes the event
 * on to a GestureDetector.
 */
public abstract class GestureTouchListener implements View.OnTouchListener {

    /**
     * Built once per listener and fed every event at the end of onTouch.
     */
    public final GestureDetector gestureDetector;

    public GestureTouchListener(Context context) {
        // GestureForwarder receives this listener, so gestures the detector recognizes are routed
        // through it.
        gestureDetector = new GestureDetector(context, new GestureForwarder(this));
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // onTouch treats this as a ViewTouchListener; an instance of any other subclass would
        // throw ClassCastException here. kind picks the branch and target is the view whose fields
        // are read and written.
        ViewTouchListener listener = (ViewTouchListener) this;
        View target = listener.target;
        switch (listener.kind) {
            case 0:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        AppIconView icon = (AppIconView) target;
                        // The down point is stored on the icon, because ACTION_UP reads it back to
                        // decide both the tap and the hit.
                        icon.touchX = event.getX();
                        icon.touchY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        icon = (AppIconView) target;
                        // Icons pass false where the grid and list pass their dragged flag.
                        if(HexFormat.isTap(icon.touchX, event.getX(), icon.touchY, event.getY(), false,
                                false)) {
                            AppEntry appEntry = null;
                            // The hit test uses the down point, not the up point, and both bounds
                            // are strict, so a touch exactly on an edge launches nothing. Example:
                            // iconBoxSize 200 and iconInnerSize 96 accept touchX in (100, 196).
                            if(icon.touchX > (icon.iconBoxSize / 2) && icon.touchX < (icon.iconBoxSize / 2) + icon.iconInnerSize) {
                                if(icon.touchY > icon.iconTopMargin && icon.touchY < (icon.iconTopMargin + icon.iconInnerSize)) {
                                    appEntry = icon.entry;
                                }
                            }
                            // Launch the tapped app
                            if(appEntry != null) {
                                ((ProxyTarget) icon.proxyTarget).onAppClick(appEntry);
                            }
                            break;
                        }
                }
                break;
            case 1:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        SearchBoxView searchBox = (SearchBoxView) target;
                        // Despite their names, extraWidth and extraHeight hold the down point's x
                        // and y here.
                        searchBox.extraWidth = event.getX();
                        searchBox.extraHeight = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        searchBox = (SearchBoxView) target;
                        if (HexFormat.isTap(searchBox.extraWidth, event.getX(), searchBox.extraHeight,
                                event.getY(), false, false)) {
                            float tapStartX = searchBox.extraWidth;
                            float tapStartY = searchBox.extraHeight;
                            // While the search is open only the clear and close icons respond;
                            // when it is closed the box, grid, list and sort regions are tested in
                            // that order, the first match wins, and a tap in none does nothing.
                            // Each test uses the down point with strict bounds.
                            if (searchBox.searchOpen) {
                                // clear button tapped
                                if (tapStartX > searchBox.rightIconRect.left
                                        && tapStartX < searchBox.rightIconRect.right
                                        && tapStartY > searchBox.rightIconRect.top
                                        && tapStartY < searchBox.rightIconRect.bottom) {
                                    // Clearing the text leaves the box open; only the close icon
                                    // calls closeSearchBox.
                                    searchBox.searchEditText.setText("");
                                // close button tapped
                                } else if (tapStartX > searchBox.leftIconRect.left
                                        && tapStartX < searchBox.leftIconRect.right
                                        && tapStartY > searchBox.leftIconRect.top
                                        && tapStartY < searchBox.leftIconRect.bottom) {
                                    searchBox.closeSearchBox();
                                }
                            // search button
                            } else if (tapStartX > searchBox.boxRect.left
                                    && tapStartX < searchBox.boxRect.right
                                    && tapStartY > searchBox.boxRect.top
                                    && tapStartY < searchBox.boxRect.bottom) {
                                // Setting searchOpen sends later taps to the clear and close
                                // branch; a new EditText is created and added on every opening.
                                searchBox.searchOpen = true;
                                searchBox.searchEditText = new EditText(searchBox.context);
                                searchBox.searchEditText.setBackgroundColor(0x00000000);
                                searchBox.searchEditText.setTypeface(Launcher.instance.getTypeface());
                                searchBox.searchEditText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                                searchBox.searchEditText.setMaxLines(1);
                                searchBox.searchEditText.setTextSize(14.0f);
                                // Top padding shrinks to 70% of the default, e.g. 20 becomes 14,
                                // and bottom padding becomes 0.
                                searchBox.searchEditText.setPadding(
                                        searchBox.searchEditText.getPaddingLeft(),
                                        (int) (searchBox.searchEditText.getPaddingTop() * 0.7f),
                                        searchBox.searchEditText.getPaddingRight(), 0);
                                searchBox.addView(searchBox.searchEditText);
                                searchBox.invalidate();
                                // Either the app's own keyboard is attached to the field, or the
                                // system input method is asked to show, skipped when the service
                                // is null.
                                if (!Preferences.store.isSystemKeyboard()) {
                                    new CustomKeyboard(Launcher.instance, searchBox.context, R.xml.qwerty_layout)
                                            .registerEditText(searchBox.searchEditText);
                                } else {
                                    searchBox.searchEditText.setText("");
                                    searchBox.searchEditText.requestFocus();
                                    InputMethodManager imm =
                                            (InputMethodManager) searchBox.context.getSystemService(
                                                    Context.INPUT_METHOD_SERVICE);
                                    if (imm != null) {
                                        imm.showSoftInput(searchBox.searchEditText,
                                                InputMethodManager.SHOW_IMPLICIT);
                                    }
                                }
                                // The field is cleared and focused again after either keyboard
                                // path.
                                searchBox.searchEditText.setText("");
                                searchBox.searchEditText.requestFocus();
                                SearchBoxHandler handler = (SearchBoxHandler) searchBox.buttonsListener;
                                Log.d("Rowan", "Search box searchBoxOpen");
                                AppsPage page = handler.page;
                                // searchResults starts as a copy of every loaded app, so the list
                                // shows all apps right after opening; the normal header is hidden
                                // and the search header shown.
                                page.searchResults = new ArrayList(AppRepository.getInstance().apps);
                                page.headerView.setVisibility(View.INVISIBLE);
                                page.searchHeaderView.setVisibility(View.VISIBLE);
                                page.appList.setApps(page.searchResults);
                                // The watcher is attached after the setText calls above, so those
                                // clears don't reach it.
                                searchBox.searchEditText.addTextChangedListener(new SearchTextWatcher(handler, 0));
                            // grid icon tapped
                            } else if (tapStartX > searchBox.gridRect.left
                                    && tapStartX < searchBox.gridRect.right
                                    && tapStartY > searchBox.gridRect.top
                                    && tapStartY < searchBox.gridRect.bottom) {
                                // Nothing happens if grid is already the type; otherwise the view,
                                // the launcher and the stored preference all get the new type
                                // before the page reloads its list.
                                if (!Launcher.instance.getAppListType().equals("GRID_TYPE")) {
                                    searchBox.viewType = "GRID_TYPE";
                                    Launcher.instance.appListType = "GRID_TYPE";
                                    Launcher.instance.preferences.setString(
                                            R.string.pref_key__selected_app_list_type, "GRID_TYPE");
                                    // The handler is read from buttonsListener, so that field must
                                    // hold a SearchBoxHandler whenever these buttons can be
                                    // tapped.
                                    SearchBoxHandler handler = (SearchBoxHandler) searchBox.buttonsListener;
                                    Log.d("Rowan", "Grid button clicked");
                                    handler.page.reloadAppList();
                                    searchBox.invalidate();
                                }
                            // list icon tapped
                            } else if (tapStartX > searchBox.listRect.left
                                    && tapStartX < searchBox.listRect.right
                                    && tapStartY > searchBox.listRect.top
                                    && tapStartY < searchBox.listRect.bottom) {
                                // Mirror of the grid branch for the list type.
                                if (!Launcher.instance.getAppListType().equals("LIST_TYPE")) {
                                    searchBox.viewType = "LIST_TYPE";
                                    Launcher.instance.appListType = "LIST_TYPE";
                                    Launcher.instance.preferences.setString(
                                            R.string.pref_key__selected_app_list_type, "LIST_TYPE");
                                    SearchBoxHandler handler = (SearchBoxHandler) searchBox.buttonsListener;
                                    Log.d("Rowan", "List button clicked");
                                    handler.page.reloadAppList();
                                    searchBox.invalidate();
                                }
                            // refresh icon tapped
                            } else if (tapStartX > searchBox.sortRect.left
                                    && tapStartX < searchBox.sortRect.right
                                    && tapStartY > searchBox.sortRect.top
                                    && tapStartY < searchBox.sortRect.bottom) {
                                SearchBoxHandler handler = (SearchBoxHandler) searchBox.buttonsListener;
                                Log.d("Rowan", "Refresh button clicked");
                                // The progress view is shown before the reload is started; this
                                // branch does not hide it.
                                handler.page.progressView.setVisibility(View.VISIBLE);
                                AppRepository.getInstance().loader.reload();
                            }
                        }
                        break;
                }
                break;
            case 2:
                switch (event.getAction ()) {
                    case MotionEvent.ACTION_DOWN:
                        AppGridView grid = (AppGridView) target;
                        grid.downX = event.getX();
                        grid.downY = event.getY();
                        // Clearing dragged on down stops a drag from an earlier gesture from
                        // blocking this tap.
                        grid.dragged = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        grid = (AppGridView) target;
                        if (HexFormat.isTap(grid.downX, event.getX(), grid.downY, event.getY(),
                                grid.dragged, false)) {
                            // Map tap coordinates to the grid position and launch the corresponding app
                            final int position = AppGridView.getPositionAt(grid);
                            // A position of -1 or past the end of apps gives null, and nothing
                            // launches.
                            AppEntry appEntry =
                                    position >= 0 && position < grid.apps.size() ?
                                            (AppEntry) grid.apps.get(position) : null;
                            if (appEntry != null) {
                                // Grid taps build an AppInfo marked not hidden and launch through
                                // HexFormat.launchApp, while list and icon taps hand the AppEntry
                                // to a ProxyTarget.
                                AppInfo appInfo = new AppInfo();
                                appInfo.appName = appEntry.label;
                                appInfo.packageName = appEntry.packageName;
                                appInfo.activityName = appEntry.activityName;
                                appInfo.hidden = false;
                                HexFormat.launchApp(appInfo, null);
                            }
                        }
                        break;
                }
                break;
            default:
                switch (event.getAction ()) {
                    case MotionEvent.ACTION_DOWN:
                        // Reset the drag state and capture the initial touch coordinates
                        AppListView self = (AppListView) target;
                        self.downX = event.getX();
                        self.downY = event.getY();
                        self.dragged = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        self = (AppListView) target;
                        // Same tap test as the grid, with the list's own down point and dragged
                        // flag.
                        if (HexFormat.isTap(self.downX, event.getX(), self.downY, event.getY(),
                                self.dragged, false)) {
                            // Map the tap location to the list item and pass the selected app on
                            final int position = AppListView.getPositionAt(self);
                            // Bounds check as in the grid; a valid entry goes to the host's
                            // onAppClick.
                            AppEntry appEntry =
                                    position >= 0 && position < self.apps.size() ?
                                            (AppEntry) self.apps.get(position) : null;
                            if (appEntry != null) {
                                ((ProxyTarget) self.host).onAppClick(appEntry);
                            }
                        }
                        break;
                }
        }
        // Pass the touch event to the gesture detector
        if (gestureDetector.onTouchEvent(event)) return true;

        // A false result lets the view's own onTouchEvent handle the event as well.
        return false;
    }
}

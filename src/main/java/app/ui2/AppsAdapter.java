/*
 * Builds and binds one of three item views, chosen by the viewType fixed at construction. Type 0
 * makes app icon cells bound to AppEntry items, type 1 makes four-column grid views, and type 2
 * (or any other value) makes list views, both bound to HashMap items. onCreateViewHolder sets up
 * each view's paints, its metrics derived from cellSize, and its touch and click listeners.
 * onBindViewHolder hands the item at the holder's position to that view, and setItems replaces the
 * data before calling notifyDataSetChanged.
 */
package app.ui2;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.lw.revolutionarylauncher3.Launcher;

import app.launch.ProxyTarget;
import app.model.AppEntry;

import recycler.AsyncResource;
import recycler.AsyncViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class AppsAdapter extends AsyncResource {
    public List items; // This will hold the list of items to display
    public final int viewType; // Selects which kind of item view this adapter builds
    public final int cellSize; // Size of the cell, can be used for grid or list view

    /**
     * Taken from the Launcher singleton when the adapter is built; field initializers run before
     * constructor bodies, so the no-argument constructor can already read its cellSize.
     */
    public final Launcher launcher = Launcher.instance;

    /**
     * Defaults to the app-icon type 0 with an empty list that setItems later fills in place.
     */
    public AppsAdapter() {
        this.viewType = 0;
        this.cellSize = launcher.cellSize;
        this.items = new ArrayList();
    }

    /**
     * The list is stored as given rather than copied, so later changes the caller makes to it are
     * seen by this adapter.
     */
    public AppsAdapter(int cellSize, int viewType, List items) {
        this.viewType = viewType;
        this.items = items;
        this.cellSize = cellSize;
    }

    @Override
    public int getItemCount() {
        // Every view type reports one cell per entry in items: one app for type 0, and one map
        // handed to a grid or list view for the other types.
        switch (viewType){
            case 0:
            case 1:
            default:
                return items.size(); // Number of items to display in the grid
        }
    }

    @Override
    public void onBindViewHolder(AsyncViewHolder holder, int position) {
        // The holder class and the element type both follow the adapter's viewType, so items must
        // match it: AppEntry for type 0, and HashMap for type 1, type 2 and any other value.
        switch (viewType){
            case 0:

                AppViewHolder appHolder = (AppViewHolder) holder;
                // Position is read from the holder rather than from the position argument; a null
                // list or an index outside items leaves the view showing whatever it was last
                // bound to.
                int positionA = appHolder.getPosition();
                if (items != null && positionA >= 0 && positionA < items.size()) {
                    AppEntry app = (AppEntry) items.get(positionA);
                    appHolder.appView.setConfiguredApp(app);
                }
                break;
            case 1:
                grid.AppGridHolder gridHolder = (grid.AppGridHolder) holder;
                int positionG = gridHolder.getPosition();
                if (items != null && positionG >= 0 && positionG < items.size()) {
                    HashMap app = (HashMap) items.get(positionG);
                    gridHolder.gridView.setApps(app);
                }
                break;
            case 2:
            default:
                list.AppListHolder listHolder = (list.AppListHolder) holder;
                int positionL = listHolder.getPosition();
                if (items != null && positionL >= 0 && positionL < items.size()) {
                    HashMap app = (HashMap) items.get(positionL);
                    listHolder.listView.setApps(app);
                }
        }
    }

    @Override
    public AsyncViewHolder onCreateViewHolder(ViewGroup parent, int viewTypes) {
        // Branches on the viewType field, not on the viewTypes argument, so every holder this
        // adapter creates is of one kind.
        switch (viewType){
            case 0:
                // A quarter of the cell; with cellSize 800 this is 200, and the integer steps
                // below give iconBoxSize 90, iconInnerSize 110, iconTopMargin 19 and labelTop 19 +
                // 110 + 71 = 200.
                int iconSize = cellSize / 4;

                AppIconView itemView = new AppIconView(launcher);
                // Makes sure the view's own onDraw is called, since these views paint their
                // content themselves with the paints set here.
                itemView.setWillNotDraw(false);
                itemView.iconSize = iconSize;
                itemView.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                itemView.linePaint.setStrokeWidth(2);
                itemView.linePaint.setStyle(Paint.Style.STROKE);
                itemView.linePaint.setColor(Color.WHITE);
                itemView.boxRect = new RectF();
                itemView.titlePaint = new TextPaint( Paint.ANTI_ALIAS_FLAG);
                itemView.titlePaint.setColor(Color.WHITE);
                // Title size is 11 dp plus the launcher's text-size offset, converted to pixels
                // for the display's density.
                itemView.titlePaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (Launcher.instance.getTextSizeOffset()+11), itemView.getResources().getDisplayMetrics()));
                itemView.titlePaint.setTextAlign(Paint.Align.CENTER);
                TextPaint subtitlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                itemView.subtitlePaint = subtitlePaint;
                int subtitleTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, itemView.getResources().getDisplayMetrics());
                subtitlePaint.setColor(Color.WHITE);
                subtitlePaint.setTextSize(subtitleTextSize);
                subtitlePaint.setTextAlign(Paint.Align.CENTER);
                itemView.iconBoxSize=iconSize*45/100;
                itemView.iconInnerSize=iconSize-itemView.iconBoxSize;
                itemView.iconTopMargin=itemView.iconInnerSize*18/100;
                itemView.labelTop=itemView.iconTopMargin + itemView.iconInnerSize + itemView.iconInnerSize*65/100;
                // Multiplies whatever scale the view starts with by the inner icon size, so the
                // final scale is proportional to that size.
                itemView.scale=itemView.scale*itemView.iconInnerSize;
                itemView.setOnTouchListener(new ViewTouchListener(launcher,itemView, 0));
                // Width is the icon size, and height wraps the content.
                itemView.setLayoutParams(new ViewGroup.LayoutParams((iconSize), ViewGroup.LayoutParams.WRAP_CONTENT));
                AppViewHolder appHolder = new AppViewHolder(itemView);
                appHolder.appView = itemView;
                // Clicks go through a ProxyTarget that holds the holder and the code 27; the grid
                // and list branches use 28.
                itemView.setOnClickListener(new ProxyTarget(appHolder, 27));
                return appHolder;
            case 1:
                grid.AppGridView gridView = new grid.AppGridView(launcher);
                gridView.columns=4;
                gridView.setWillNotDraw(false);
                gridView.cellSize=cellSize;
                gridView.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                gridView.linePaint.setStrokeWidth(2);
                gridView.linePaint.setStyle(Paint.Style.STROKE);
                gridView.linePaint.setColor(Color.WHITE);
                gridView.titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                gridView.titlePaint.setColor(Color.WHITE);
                gridView.applyTextSize(gridView.titlePaint, 18);
                gridView.titlePaint.setTypeface(Launcher.instance.getTypeface());
                gridView.titlePaint.setTextAlign(Paint.Align.CENTER);
                gridView.subtitlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                int fanSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11, gridView.getResources().getDisplayMetrics());
                gridView.subtitlePaint.setColor(Color.WHITE);
                gridView.subtitlePaint.setTextSize(fanSize);
                gridView.subtitlePaint.setTypeface(Launcher.instance.getTypeface());
                gridView.subtitlePaint.setTextAlign(Paint.Align.CENTER);
                gridView.detailPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                int fsize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, gridView.getResources().getDisplayMetrics());
                gridView.detailPaint.setColor(Color.WHITE);
                gridView.detailPaint.setTextSize(fsize);
                gridView.detailPaint.setTextAlign(Paint.Align.CENTER);
                gridView.boxRect = new RectF();
                // Ten percent of the cell becomes padding, and the rest is split into four columns
                // to match columns = 4. With cellSize 800 the values are padding 80, cellWidth
                // 180, imageSize 63, innerSize 117, topMargin 21 and labelTop 21 + 117 + 76 = 214.
                gridView.padding=(cellSize*10)/100;
                gridView.cellWidth=(cellSize-gridView.padding)/4;
                gridView.imageSize=gridView.cellWidth*35/100;
                gridView.innerSize=gridView.cellWidth-gridView.imageSize;
                gridView.topMargin=gridView.innerSize*18/100;
                gridView.labelTop=gridView.topMargin + gridView.innerSize + gridView.innerSize*65/100;
                gridView.scale=gridView.scale*gridView.innerSize;
                gridView.setOnTouchListener(new ViewTouchListener(launcher,gridView, 2));
                gridView.setLayoutParams(new ViewGroup.LayoutParams((cellSize), ViewGroup.LayoutParams.WRAP_CONTENT));
                grid.AppGridHolder gridItemHolder = new grid.AppGridHolder(gridView);
                gridItemHolder.gridView = gridView;
                gridView.setOnClickListener(new ProxyTarget(gridItemHolder, 28));
                return gridItemHolder;
            case 2:
            default:
                list.AppListView listView = new list.AppListView(launcher);
                listView.setWillNotDraw(false);
                listView.cellSize=cellSize;
                listView.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                listView.linePaint.setStrokeWidth(2);
                listView.linePaint.setStyle(Paint.Style.STROKE);
                listView.linePaint.setColor(Color.WHITE);
                listView.titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                listView.titlePaint.setColor(Color.WHITE);
                listView.applyTextSize(listView.titlePaint, 18);
                listView.titlePaint.setTextAlign(Paint.Align.CENTER);
                listView.subtitlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                listView.subtitlePaint.setColor(Color.WHITE);
                listView.applyTextSize(listView.subtitlePaint, 14);
                listView.subtitlePaint.setTextAlign(Paint.Align.LEFT);
                listView.detailPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                int flsize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, listView.getResources().getDisplayMetrics());
                listView.detailPaint.setColor(Color.WHITE);
                listView.detailPaint.setTextSize(flsize);
                listView.detailPaint.setTextAlign(Paint.Align.CENTER);
                listView.boxRect = new RectF();
                // With cellSize 800 the values are padding 80, contentWidth 720, rowHeight 115,
                // topMargin 20, rowTotal 115 + 2 × 20 = 155 and iconSize 23, each step truncated
                // by integer division.
                listView.padding=(cellSize*10)/100;
                listView.contentWidth=cellSize-listView.padding;
                listView.rowHeight=listView.contentWidth*16/100;
                listView.topMargin=listView.rowHeight*18/100;
                listView.rowTotal=listView.rowHeight+listView.topMargin*2;
                listView.iconSize=listView.rowHeight*20/100;
                listView.scale=listView.scale*listView.rowHeight;
                listView.setOnTouchListener(new ViewTouchListener(launcher,listView, 3));
                listView.setLayoutParams(new ViewGroup.LayoutParams((cellSize), ViewGroup.LayoutParams.WRAP_CONTENT));
                list.AppListHolder listItemHolder = new list.AppListHolder(listView);
                listItemHolder.listView = listView;
                listView.setOnClickListener(new ProxyTarget(listItemHolder, 28));
                return listItemHolder;
        }
    }

    /**
     * Type 0 copies the new entries into the list the adapter already holds, so the list made by
     * the no-argument constructor stays in use. The other types swap in the caller's list object
     * itself. Every branch then calls notifyDataSetChanged.
     */
    public void setItems(List items) {
        switch (viewType){
            case 0:
                this.items.clear();
                this.items.addAll(items);
                notifyDataSetChanged(); // Notify the adapter that the data set has changed
                break;
            case 1:
                this.items = items; this.notifyDataSetChanged(); // Notify the adapter that the data set has changed
                break;
            case 2:
            default:
                this.items = items;
                this.notifyDataSetChanged(); // Notify the adapter that the data set has changed
        }
    }
}

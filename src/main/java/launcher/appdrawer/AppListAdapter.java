package launcher.appdrawer;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.R;


import app.theme.AppContainer;
import app.theme.HexFormat;
import app.theme.Preferences;

import java.util.List;

import app.preview.GestureRowLayout;
import app.preview.ItemInfo;

/**
 * Adapter for a vertical list of fixed-height rows, each an icon followed by a label, sized from
 * the launcher's screen width.
 */
public final class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list of items to display.
     */
    public final List items;

    /**
     * Theme colour handed to each row layout, which tints a pressed row in it.
     */
    public final String textColor;

    /**
     * Reference to the main launcher activity.
     */
    public final Launcher launcher;

    /**
     * The launcher width in pixels.
     */
    public final int launcherWidth;

    /**
     * The typeface used for labels.
     */
    public final Typeface typeface;

    /**
     * The font size used for text labels.
     */
    public final int fontSize;

    /**
     * Icon size; also the unit for label padding.
     */
    public final int padding;

    /**
     * Height of each row.
     */
    public final int iconSize;

    /**
     * Passed to the label text style.
     */
    public final String label;

    /**
     * Passed to each row layout.
     */
    public final String description;

    /**
     * The hex color used to tint icons.
     */
    public final String colorHex;

    /**
     * Preferences passed to each row layout.
     */
    public final Preferences iconCache;

    public final RelativeLayout container;

    public final CurveDrawer clickListener;


    /**
     * Reads the screen width, typeface, text size and text color from Launcher.instance, so that
     * instance must already exist when the adapter is built.
     */
    public AppListAdapter(List items, String label, String description, String colorHex, RelativeLayout container, CurveDrawer clickListener) {
        this.items = items;
        launcher = Launcher.instance;
        launcherWidth = launcher.screenWidth;
        this.typeface = launcher.getTypeface();
        this.fontSize = Launcher.instance.getTextColor();
        // One fifteenth of the screen width; e.g. 1080 px gives 72 px for the icon side and the
        // label padding unit.
        this.padding = Launcher.instance.screenWidth / 15;
        // One fifth of the screen width; e.g. 1080 px gives 216 px per row.
        this.iconSize = launcherWidth / 5;
        this.label = label;
        this.description = description;
        this.colorHex = colorHex;
        iconCache = AppContainer.getInstance().store;
        this.container = container;
        this.clickListener = clickListener;
        textColor = Launcher.instance.getThemeColorHex();
    }


    /**
     * Returns the number of items in the adapter.
     *
     * @return Item count.
     */
    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Returns the view type for the given position.
     *
     * @param position Item position.
     * @return View type identifier.
     */
    @Override
    public final int getItemViewType(int position) {
        // Every row uses the same layout, so one view type serves all positions.
        return 1;
    }

    /**
     * Binds data to the view holder at the given position.
     *
     * @param holder   The view holder.
     * @param position The position.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the position argument and skips binding when it is outside the list, so such a
        // holder is left unchanged.
        int index = position;
        if (items != null && index >= 0 && index < items.size()) {
            SettingsTileHolder viewHolder = (SettingsTileHolder) holder;
            String title = ((ItemInfo) items.get(index)).name;
            viewHolder.title.setText(title);

            // The item's count field is used as a drawable resource id for the icon.
            int iconRes = ((ItemInfo) items.get(index)).count;
            viewHolder.icon.setImageResource(iconRes);

            String rowLabel = ((ItemInfo) items.get(index)).label;
            // The row keeps the item's label as a tag under TAG_CLICK, which the click handler
            // reads back.
            viewHolder.itemView.setTag(R.string.TAG_CLICK, rowLabel);
        }
    }

    /**
     * Creates a new view holder for the given view type.
     *
     * @param parent   The parent recycler view.
     * @param viewType The view type.
     * @return The created view holder.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int width = launcherWidth;
        // Rows span 96% of the screen width; e.g. 1080 px gives 1036 px wide and 216 px high.
        RelativeLayout.LayoutParams gapParams = new RelativeLayout.LayoutParams(96 * width / 100, iconSize);

        GestureRowLayout row = new GestureRowLayout(launcher, 96 * width / 100, iconSize, textColor, description, iconCache);
        row.setLayoutParams(gapParams);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setBackgroundColor(Color.TRANSPARENT);
        // Shifts the row right by 2% of the width, which centres the 96% row with 2% on each side.
        row.setX(2 * width / 100.0F);
        row.setGravity(Gravity.CENTER);

        ImageView icon = new ImageView(launcher);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(padding, padding);
        icon.setLayoutParams(iconParams);
        // Offsets the icon by 27.5% of the row height; e.g. a 216 px row gives 59.4 px.
        icon.setX(27.5F * iconSize / 100.0F);

        row.addView(icon);
        // colorHex must be six or eight hex digits with no leading '#', or Color.parseColor
        // throws.
        icon.setColorFilter(Color.parseColor("#" + colorHex));

        TextView label = new TextView(launcher);
        // Width -1 with weight 1 lets the label fill what the icon leaves free.
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F);
        label.setLayoutParams(labelParams);
        // Left padding of two units clears the icon, and the right padding is one and a half
        // units; e.g. 144 px left and 108 px right for a 72 px unit.
        label.setPadding(2 * padding, 0, 3*padding / 2, 0);
        label.setGravity(Gravity.START);
        HexFormat.styleText(label, 14, fontSize, this.label, typeface, 0);

        // The holder finds its views by child index, so the icon must be added before the label.
        row.addView(label);

        return new SettingsTileHolder(this, row);
    }

}

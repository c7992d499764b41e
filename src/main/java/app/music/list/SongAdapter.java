/*
 * Feeds a RecyclerView with one of two row kinds, chosen by mode. When mode is 0 the list holds
 * Song objects, shown as an icon, title, artist and duration row. Any other mode treats the list
 * as NoteItem objects, shown as a tinted card with a title and content. onCreateViewHolder builds
 * each row's views in code, sized from width, and caches them in a holder. onBindViewHolder then
 * fills those cached views for a position, casting the holder and the item to the type its mode
 * expects, so both methods must see the same mode.
 */
package app.music.list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.Gravity;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.revolutionarylauncher3.R;
import com.lw.revolutionarylauncher3.utils.LauncherGlobals;

import app.theme.HexFormat;

import app.ui.pattern.PolarMath;

import app.listener.IconCache;
import app.listener.NoteItem;
import app.listener.NoteViewHolder;

import app.launch.ProxyTarget;

import recycler.ClickAction;

import java.util.ArrayList;

public final class SongAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These static fields are shared by every SongAdapter instance rather than held per list.
     */
    public static ProxyTarget proxyTarget;
    public static IconCache iconCache;
    public static ClickAction clickAction;
    /**
     * Raw list cast per row: it must hold Song items when mode is 0 and NoteItem items otherwise,
     * or onBindViewHolder throws ClassCastException.
     */
    public final ArrayList items;
    public final Context context;
    /**
     * Width in pixels that row sizes are scaled from; for 1080, song icons are 135 pixels square
     * with 18 pixels of padding.
     */
    public final int width;
    public final int textColor;
    public final String fontStyle;
    /**
     * Unlike the final styling fields, colorHex and typeface can change after construction; rows
     * bound afterwards pick up the new values because onBindViewHolder reapplies both.
     */
    public String colorHex;
    public Typeface typeface;
    public final int mode;

    public SongAdapter(Context context, ArrayList items, int width, String colorHex, String fontStyle, int textColor, Typeface typeface, int mode) {
        this.mode = mode;
        this.context = context;
        this.items = items;
        this.width = width;
        this.textColor = textColor;
        this.colorHex = colorHex;
        this.typeface = typeface;
        this.fontStyle = fontStyle;
    }

    @Override
    public final int getItemCount() {
        // Both branches return the list size, so mode does not change the count.
        switch (this.mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ArrayList arrayList = this.items;
        switch (this.mode) {
            case 0:
                SongViewHolder songHolder = (SongViewHolder) viewHolder;
                // The position argument is used, and it is range-checked against the list before
                // any item is read. An out-of-range row is left with whatever text it had before.
                int songIndex = position;
                if (arrayList == null || songIndex < 0 || songIndex >= arrayList.size()) {
                    return;
                }
                // Each text is set and then the typeface is reapplied, so a recycled row takes the
                // adapter's current typeface.
                songHolder.title.setText(((Song) arrayList.get(songIndex)).title);
                songHolder.title.setTypeface(this.typeface);
                songHolder.artist.setText(((Song) arrayList.get(songIndex)).artist);
                songHolder.artist.setTypeface(this.typeface);
                int duration = 3;
                try {
                    duration = ((Song) arrayList.get(songIndex)).duration;
                } catch (NumberFormatException unused) {
                }
                songHolder.duration.setText(HexFormat.formatDuration(duration));
                songHolder.duration.setTypeface(this.typeface);
                // The icon colour is set again on every bind, so a colorHex change reaches rows as
                // they rebind; onCreateViewHolder only sets the first colour.
                songHolder.icon.setBackgroundColor(PolarMath.parseColor(new StringBuilder("#"), this.colorHex));
                return;
            default:
                NoteViewHolder noteHolder = (NoteViewHolder) viewHolder;
                int noteIndex = position;
                if (arrayList == null || noteIndex < 0 || noteIndex >= arrayList.size()) {
                    return;
                }
                noteHolder.title.setText(((NoteItem) arrayList.get(noteIndex)).title);
                noteHolder.title.setTypeface(this.typeface);
                noteHolder.content.setText(((NoteItem) arrayList.get(noteIndex)).content);
                noteHolder.content.setTypeface(this.typeface);
                // The gradient is reapplied to the whole card on each bind, using the theme colour
                // as it is at bind time.
                HexFormat.applyGradient((ViewGroup) noteHolder.itemView, "40" + LauncherGlobals.pageState.getThemeColor(), "00000000", 0, 20);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.mode) {
            case 0: {
                // For width 1080 this gives padding 18 and an icon of 135 by 135; integer division
                // truncates both.
                int iconPadding = this.width / 60;
                LinearLayout rowLayout = new LinearLayout(this.context);
                ViewGroup.MarginLayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // These row margins are fixed pixels and are not scaled from width.
                rowParams.setMargins(30, 15, 30, 15);
                rowLayout.setLayoutParams(rowParams);
                rowLayout.setGravity(Gravity.CENTER);
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                int iconSize = this.width / 8;
                ImageView imageView = new ImageView(this.context);
                RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
                // CENTER_IN_PARENT only has an effect inside a RelativeLayout, and the parent here
                // is a LinearLayout.
                iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                imageView.setLayoutParams(iconParams);
                // Color.parseColor needs colorHex to be six or eight hex digits after the hash;
                // anything else throws IllegalArgumentException while the row is being created.
                imageView.setBackgroundColor(Color.parseColor("#" + this.colorHex));
                imageView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
                imageView.setImageDrawable(this.context.getResources().getDrawable(R.drawable.music_node));
                rowLayout.addView(imageView);
                LinearLayout textLayout = new LinearLayout(this.context);
                // Zero width with weight 1 lets the text column take all the space left between
                // the icon and the duration view.
                ViewGroup.MarginLayoutParams textParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
                textLayout.setLayoutParams(textParams);
                // The margins are set after the params were attached, and they still apply because
                // the view keeps this same params object and reads it at layout.
                textParams.setMargins(30, 0, 30, 0);
                textLayout.setGravity(Gravity.CENTER);
                textLayout.setOrientation(LinearLayout.VERTICAL);
                rowLayout.addView(textLayout);
                TextView titleView = new TextView(this.context);
                titleView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                HexFormat.styleText(titleView, 8, this.textColor, this.fontStyle, this.typeface, 0);
                textLayout.addView(titleView);
                TextView artistView = new TextView(this.context);
                artistView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                textLayout.addView(artistView);
                HexFormat.styleText(artistView, 4, this.textColor, this.fontStyle, this.typeface, 0);
                TextView durationView = new TextView(this.context);
                durationView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                rowLayout.addView(durationView);
                durationView.setGravity(Gravity.CENTER);
                HexFormat.styleText(durationView, 6, this.textColor, this.fontStyle, this.typeface, 0);
                // The holder finds its views by child index, so these lookups depend on the
                // addView order above: icon 0, text column 1, duration 2, and inside the column
                // title 0, artist 1.
                SongViewHolder songHolder = new SongViewHolder(rowLayout);
                songHolder.icon = (ImageView) rowLayout.getChildAt(0);
                ViewGroup textGroup = (LinearLayout) rowLayout.getChildAt(1);
                songHolder.title = (TextView) textGroup.getChildAt(0);
                songHolder.artist = (TextView) textGroup.getChildAt(1);
                songHolder.duration = (TextView) rowLayout.getChildAt(2);
                // The holder itself is the click listener, so song-row click handling lives in
                // SongViewHolder.
                rowLayout.setOnClickListener(songHolder);
                return songHolder;
            }
            default:
                // For width 1080 this gives a side margin of 43, a top and bottom margin of 21 and
                // padding of 18.
                int margin = (this.width * 4) / 100;
                int padding = this.width / 60;
                LinearLayout linearLayout = new LinearLayout(this.context);
                ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int halfMargin = margin / 2;
                layoutParams.setMargins(margin, halfMargin, margin, halfMargin);
                linearLayout.setLayoutParams(layoutParams);
                linearLayout.setGravity(Gravity.CENTER);
                linearLayout.setPadding(padding, padding, padding, padding);
                // 26 is prepended as the alpha byte, so getThemeColor must supply six hex digits
                // for Color.parseColor to accept the eight-digit result.
                linearLayout.setBackgroundColor(Color.parseColor("#26" + LauncherGlobals.pageState.getThemeColor()));
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                TextView textView = new TextView(this.context);
                textView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                Typeface typeface = this.typeface;
                HexFormat.styleText(textView, 18, this.textColor, this.fontStyle, typeface, 1);
                linearLayout.addView(textView);
                TextView textView2 = new TextView(this.context);
                textView2.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                Typeface typeface2 = this.typeface;
                linearLayout.addView(textView2);
                HexFormat.styleText(textView2, 16, this.textColor, this.fontStyle, typeface2, 0);
                NoteViewHolder noteHolder = new NoteViewHolder(linearLayout);
                // These child indices match the addView order: title first, content second.
                noteHolder.title = (TextView) linearLayout.getChildAt(0);
                noteHolder.content = (TextView) linearLayout.getChildAt(1);
                linearLayout.setOnClickListener(noteHolder);
                // Note cards answer both click and long click through the same holder, while song
                // rows handle only clicks.
                linearLayout.setOnLongClickListener(noteHolder);
                return noteHolder;
        }
    }
}

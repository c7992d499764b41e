/*
 * Lays out a grid of wallpaper patterns and applies the one the user taps. Every cell is a
 * BottomBar holding a number label, made once in onCreateViewHolder, and a pattern preview that
 * onBindViewHolder replaces on each bind. Bind stores the pattern number as the cell's tag. The
 * Holder reads that tag on a click and passes it to applyWallpaper, which saves the choice to the
 * preferences and attaches a full-screen copy of the pattern. Creation, binding and applying all
 * read the same size and colour fields, which are fixed when the adapter is built.
 */
package app.wallpaper;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.timepicker.RecentAppsAndPatterns;
import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.R;

import java.util.ArrayList;

import app.preview.BottomBar;
import app.theme.HexFormat;

/**
 * The wallpaper grid: each cell shows a small copy of one wallpaper pattern with its number. A tap
 * stores the pattern's number and puts the pattern behind the home pages.
 */
public final class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.Holder> {

    public final Launcher launcher;
    public final Launcher host;
    // the pattern numbers, 1 to 152
    public final ArrayList<Integer> numbers;
    public final int screenWidth;
    public final int screenHeight;
    // hex colours without '#': the theme colour of the frames and patterns, the text colour
    public final String frameColor;
    public final String textColor;
    public final int fontSize;
    public final Typeface typeface;
    // a cell is a third of the width, its pattern in the screen's proportions
    public final int cellWidth;
    public final int cellHeight;

    public WallpaperAdapter(Launcher launcher, Launcher host, ArrayList<Integer> numbers, int screenWidth, int screenHeight,
                            String frameColor, String textColor, int fontSize, Typeface typeface) {
        this.launcher = launcher;
        this.host = host;
        this.numbers = numbers;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.frameColor = frameColor;
        this.textColor = textColor;
        this.fontSize = fontSize;
        this.typeface = typeface;
        // Cells are derived from the screen size, for example 1080×1920 gives cellWidth 360 and
        // cellHeight 360 * 1920 / 1080 = 640. Multiplying before dividing keeps the integer result
        // exact, and a screenWidth of zero throws ArithmeticException on the next line.
        this.cellWidth = screenWidth / 3;
        this.cellHeight = cellWidth * screenHeight / screenWidth;
    }

    @Override
    public int getItemCount() {
        return numbers.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        BottomBar cell = new BottomBar(cellWidth, cellHeight, launcher, frameColor);
        cell.setLayoutParams(new RecyclerView.LayoutParams(cellWidth, cellHeight));
        // The inset is a twentieth of the cell on each side, 18 px for a 360-wide cell. Bind
        // subtracts it twice, so the preview fits inside this padding at 324×604.
        int inset = cellWidth / 20;
        cell.setPadding(inset, inset, inset, inset);
        cell.setBackgroundColor(Color.TRANSPARENT);

        TextView number = new TextView(launcher);
        RelativeLayout.LayoutParams numberParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        numberParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        numberParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        number.setLayoutParams(numberParams);
        number.setGravity(Gravity.CENTER);
        HexFormat.styleText(number, 12, fontSize, textColor, typeface, 0);
        cell.addView(number);
        // The Holder registers itself as the cell's click listener, so each cell is wired once
        // however often it is rebound.
        return new Holder(this, cell, number);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        int index = position;
        // A position outside the list leaves the holder as it was, with the text and preview of
        // its previous bind.
        if (index < 0 || index >= numbers.size()) {
            return;
        }
        int pattern = numbers.get(index);
        holder.number.setText(String.valueOf(pattern));
        // The tag holds the pattern number, not the position. Holder.onClick reads it back from
        // the cell, which is the itemView.
        holder.itemView.setTag(R.string.TAG_POSITION, pattern);
        // A recycled holder still carries the preview from its last bind, and without this removal
        // the previews would pile up in the cell.
        if (holder.preview != null) {
            holder.cell.removeView(holder.preview);
        }
        int inset = cellWidth / 20;
        holder.preview = RecentAppsAndPatterns.createPattern(pattern, launcher, cellWidth - inset * 2, cellHeight - inset * 2, frameColor, -1, false);
        holder.preview.setLayoutParams(new RelativeLayout.LayoutParams(cellWidth - inset * 2, cellHeight - inset * 2));
        holder.preview.setBackgroundColor(Color.TRANSPARENT);
        // Adding at index 0 places the preview first among the cell's children, so the number
        // label added at creation is drawn on top of it.
        holder.cell.addView(holder.preview, 0);
    }

    /** Puts the pattern of the given number behind the home pages and stores it with its colour. */
    public final void applyWallpaper(int pattern) {
        Launcher.preferences.putInt(R.string.pref_key__wallpaper_number, pattern);
        // The colour index is stored as -1 next to the colour string itself, which is the
        // adapter's frame colour.
        Launcher.preferences.putInt(R.string.pref_key__wallpaper_color_index, -1);
        Launcher.preferences.putString(R.string.pref_key__wallpaper_color, frameColor);
        // The same pattern builder as the preview, here at full screen size.
        View wallpaper = RecentAppsAndPatterns.createPattern(pattern, launcher, screenWidth, screenHeight, frameColor, -1, false);
        wallpaper.setBackgroundColor(Color.TRANSPARENT);
        HexFormat.attachView(wallpaper, launcher, screenWidth, screenHeight);
    }

    public static final class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final WallpaperAdapter adapter;
        public final BottomBar cell;
        public final TextView number;
        /**
         * Null until the first bind, then the preview currently in the cell, so the next bind can
         * remove it.
         */
        public View preview;

        public Holder(WallpaperAdapter adapter, BottomBar cell, TextView number) {
            super(cell);
            this.adapter = adapter;
            this.cell = cell;
            this.number = number;
            cell.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The cell that was clicked carries the tag. A cell that has never been bound has no
            // tag, and the instanceof check then skips applying.
            Object pattern = view.getTag(R.string.TAG_POSITION);
            if (pattern instanceof Integer) {
                adapter.applyWallpaper((Integer) pattern);
            }
        }
    }
}

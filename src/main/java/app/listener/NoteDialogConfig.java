/*
 * State shared by the notes dialog. It holds the database helper, list views and adapter, plus the
 * context, text, typeface and dimensions fixed at construction, which NoteViewHolder uses to build
 * its delete prompt.
 */
package app.listener;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.database.AppDatabase;
import com.lw.revolutionarylauncher3.utils.WrapContentGridLayoutManager;

import app.music.list.SongAdapter;

public final class NoteDialogConfig
{

    public NoteDialogConfig(Launcher launcher, String s, int i, int j, int k, Typeface typeface1)
    {
        // Stays -1 until NoteViewHolder.onClick stores the database id of the note being edited,
        // not its list position.
        selectedIndex = -1;
        context = launcher;
        text = s;
        width = i;
        height = j;
        padding = k;
        typeface = typeface1;
    }

    public AppDatabase dbHelper;
    public RecyclerView notesList;
    public WrapContentGridLayoutManager layoutManager;
    public SongAdapter adapter;
    public TextView emptyView;
    public int selectedIndex;
    public final Context context;
    public String text;
    public Typeface typeface;
    public final int width;
    public final int height;
    public RelativeLayout topLayout;
    public RelativeLayout bottomLayout;
    public final int padding;
}

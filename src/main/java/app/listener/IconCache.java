/*
 * Holder and callback shared by several screens: its untyped cache field is read as an LruCache of
 * bitmaps, a CloseActionListener or a ClickHost, depending on which method runs, so each caller
 * must store the matching object first. createCache fills it with a bitmap cache sized from the
 * heap. applyTintColor starts a ThemeApplyTask for the chosen colour. reloadIcons reloads the icon
 * views and rebuilds the host's three sections.
 */
package app.listener;

import android.graphics.Bitmap;
import android.util.Log;
import android.util.LruCache;
import android.view.ViewGroup;
import android.view.View;

import com.lw.revolutionarylauncher3.Launcher;

import app.colorpicker.CloseActionListener;
import app.colorpicker.ThemeApplyTask;
import app.theme.BitmapLruCache;
import app.theme.ColorPickerListener;
import icons.IconsLoadedListener;
import app.ui2.AppIconView;
import launcher.ui.ClickHost;

import java.util.ArrayList;
import java.util.List;

public final class IconCache
    implements ColorPickerListener, IconsLoadedListener
{

    public IconCache(Object obj)
    {
        cache = obj;
    }

    public static IconCache getInstance()
    {
        if (instance == null)
        {
            instance = new IconCache();
        }
        return instance;
    }

    public final void createCache()
    {
        // an eighth of the maximum heap, in kilobytes
        int i = (int)(Runtime.getRuntime().maxMemory() / 1024L) / 8;
        System.out.println("cache size = " + i);
        // With a 256 MB heap that is 262144 KB / 8 = 32768, the size handed to BitmapLruCache.
        cache = new BitmapLruCache(i);
    }

    public final Bitmap getCachedBitmap(String s)
    {
        if (s != null)
        {
            return (Bitmap)((LruCache)cache).get(s);
        } else
        {
            return null;
        }
    }

    @Override
    public final void refresh()
    {
        Launcher.instance.applyColors();
    }

    public IconCache()
    {
    }

    @Override
    public final void applyTintColor(int i)
    {
        // Masking with 0xffffff drops the alpha byte, so 0xFF3366CC becomes "#3366CC" and
        // substring(1) passes "3366CC".
        String s = String.format("#%06X", Integer.valueOf(i & 0xffffff));
        new ThemeApplyTask(((CloseActionListener)cache).page, s.substring(1), 0).execute(new Void[0]);
    }

    @Override
    public final void reloadIcons(List list)
    {
        ArrayList arraylist = Launcher.themeManager.iconViews;
        if (arraylist != null)
        {
            for (Object item : arraylist)
            {
                AppIconView iconView = (AppIconView) item;
                Log.d("Marlo", "Reloading for icon: " + iconView.getConfiguredApp().label);
                iconView.reloadIcon();
            }
        }
        // The container is emptied, then the top, middle and bottom sections are re-added at
        // indexes 0, 1 and 2 in that order.
        ClickHost host = (ClickHost)cache;
        host.iconsView.setIcons(host.loadIcons());
        ViewGroup container = host.container;
        if (container != null)
        {
            container.removeAllViews();
            host.container.addView(host.createTopSection(), 0);
            host.container.addView(host.createMiddleSection(), 1);
            host.container.addView(host.createBottomSection(), 2);
        }
        // Hiding loadingView and clearing reloading undoes what NoteActionListener action 1 sets
        // before it asks for an icon reload.
        host.loadingView.setVisibility(View.GONE);
        ((ClickHost)cache).reloading = false;
    }

    public static IconCache defaultInstance;
    public static IconCache instance;
    public Object cache;

}

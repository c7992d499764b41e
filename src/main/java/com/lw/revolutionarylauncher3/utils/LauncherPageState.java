/*
 * A mutable holder of sizes, theme strings, a typeface and shared view references for the
 * Launcher's pages; code fills it through setters and reads back only the pager, the two layouts,
 * the three colours and the music, notes and quote views. Setters store their argument unchanged
 * with no checks, so zero, negative or null values are kept as given. The derived getters depend
 * on the pager: getMainLayout needs setPager to have run and the pager to sit inside a
 * RelativeLayout.
 */
package com.lw.revolutionarylauncher3.utils;

import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.revolutionarylauncher3.music.MusicCallback;
import com.lw.revolutionarylauncher3.music.MusicPlayerView;
import com.lw.revolutionarylauncher3.notes.NotesListener;
import com.lw.revolutionarylauncher3.quotes.QuoteListener;

import app.listener.NotesViewBase;
import app.quote.ui.QuoteViewBase;

/*
 *  Sizes, colours, typeface and the shared views of the Launcher's pages.
 */
public class LauncherPageState {
    private int width;
    private int height;
    /**
     * Nothing here keeps columns above zero; LauncherUtils.createLoadingLayout, which also takes a
     * column count, divides by it.
     */
    private int columns;
    private int iconWidth;
    private int iconHeight;
    private int shapeWidth;
    private int shapeHeight;
    private int imageWidth;
    private int imageHeight;
    private int folderSize;
    private int shapeNumber;
    private int fontSize;
    private int wallpaperNumber;
    private int bottomInset;
    private int wallpaperColorIndex;
    private int screenWidthDp;
    private String iconDesign;
    private String iconShapeColor;
    private String fontColor;
    private String themeColor;
    private String themeName;
    private Typeface typeface;
    private boolean busy;
    /**
     * Null until setPager; LauncherSettings.onBackKeyPressed null-checks getPager, but
     * getMainLayout does not.
     */
    private CustomViewPager pager;
    /**
     * Returned by getOverlay, so the overlay and the background layout are one and the same view.
     */
    private RelativeLayout backgroundLayout;
    private MusicCallback musicCallback;
    private MusicPlayerView musicPlayerView;
    private NotesListener notesListener;
    private NotesViewBase notesView;
    private QuoteListener quoteListener;
    private QuoteViewBase quoteView;

    public void setWidth(int width) { this.width = width; }
    public void setHeight(int height) { this.height = height; }
    public void setColumns(int columns) { this.columns = columns; }
    public void setIconWidth(int iconWidth) { this.iconWidth = iconWidth; }
    public void setIconHeight(int iconHeight) { this.iconHeight = iconHeight; }
    public void setShapeWidth(int shapeWidth) { this.shapeWidth = shapeWidth; }
    public void setShapeHeight(int shapeHeight) { this.shapeHeight = shapeHeight; }
    public void setImageWidth(int imageWidth) { this.imageWidth = imageWidth; }
    public void setImageHeight(int imageHeight) { this.imageHeight = imageHeight; }
    public void setFolderSize(int folderSize) { this.folderSize = folderSize; }
    public void setShapeNumber(int shapeNumber) { this.shapeNumber = shapeNumber; }
    public void setFontSize(int fontSize) { this.fontSize = fontSize; }
    public void setWallpaperNumber(int wallpaperNumber) { this.wallpaperNumber = wallpaperNumber; }
    public void setBottomInset(int bottomInset) { this.bottomInset = bottomInset; }
    public void setWallpaperColorIndex(int wallpaperColorIndex) { this.wallpaperColorIndex = wallpaperColorIndex; }
    public void setScreenWidthDp(int screenWidthDp) { this.screenWidthDp = screenWidthDp; }
    public void setIconDesign(String iconDesign) { this.iconDesign = iconDesign; }
    public void setIconShapeColor(String iconShapeColor) { this.iconShapeColor = iconShapeColor; }
    public void setFontColor(String fontColor) { this.fontColor = fontColor; }
    public void setThemeColor(String themeColor) { this.themeColor = themeColor; }
    public void setThemeName(String themeName) { this.themeName = themeName; }
    public void setTypeface(Typeface typeface) { this.typeface = typeface; }
    public void setBusy(boolean busy) { this.busy = busy; }
    public void setPager(CustomViewPager pager) { this.pager = pager; }
    public void setBackgroundLayout(RelativeLayout backgroundLayout) { this.backgroundLayout = backgroundLayout; }
    public void setMusicCallback(MusicCallback musicCallback) { this.musicCallback = musicCallback; }
    public void setMusicPlayerView(MusicPlayerView musicPlayerView) { this.musicPlayerView = musicPlayerView; }
    public void setNotesListener(NotesListener notesListener) { this.notesListener = notesListener; }
    public void setNotesView(NotesViewBase notesView) { this.notesView = notesView; }
    public void setQuoteListener(QuoteListener quoteListener) { this.quoteListener = quoteListener; }
    public void setQuoteView(QuoteViewBase quoteView) { this.quoteView = quoteView; }

    /**
     * LauncherSettings.onBackKeyPressed compares this pager's current item with its startPage to
     * decide whether to arm the exit.
     */
    public CustomViewPager getPager() { return pager; }
    // the edit overlay shown over the dimmed pages is the background settings layout
    public View getOverlay() { return backgroundLayout; }
    /**
     * Looks the parent up on each call instead of storing it: with no pager this throws
     * NullPointerException, with a parent of another type ClassCastException, and before the pager
     * is attached to a parent it returns null.
     */
    public RelativeLayout getMainLayout() { return (RelativeLayout) pager.getParent(); }
    public String getThemeColor() { return themeColor; }
    // the accent of dialogs and buttons is the theme colour
    public String getAccentColor() { return themeColor; }
    public String getFontColor() { return fontColor; }
    public String getIconShapeColor() { return iconShapeColor; }
    /**
     * The music, notes and quote views come back exactly as set, null before their setters run.
     */
    public MusicPlayerView getMusicPlayerView() { return musicPlayerView; }
    public NotesViewBase getNotesView() { return notesView; }
    public QuoteViewBase getQuoteView() { return quoteView; }
}

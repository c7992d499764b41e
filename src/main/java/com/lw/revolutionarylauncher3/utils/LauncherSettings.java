package com.lw.revolutionarylauncher3.utils;

import android.view.View;

import com.lw.revolutionarylauncher3.Launcher;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/*
 *  What a Launcher configuration enables (receivers, pages, utilities) and its default sizes,
 *  and how it reacts to page changes and to the back and home keys.
 */
public abstract class LauncherSettings {
    /* receivers */
    public boolean dateReceiverEnabled = true;
    public boolean powerReceiverEnabled = true;
    public boolean bluetoothReceiverEnabled = true;
    public boolean wifiReceiverEnabled = true;
    public boolean airplaneReceiverEnabled = true;
    public boolean connectivityReceiverEnabled = true;
    /* pages */
    public int offscreenPageLimit;
    public int startPage;
    /* icon defaults, in percent */
    public int defaultIconWidthPer;
    public int defaultIconHeightPer;
    public int defaultShapeWidthPer;
    public int defaultShapeHeightPer;
    public int defaultImageWidthPer;
    public int defaultImageHeightPer;
    public int defaultFolderSizePer;
    public int defaultShapeNumber;
    public String defaultIconDesign;

    /**
     * May be null, and onBackKeyPressed then counts the pager as being on the start page.
     */
    protected LauncherPageState pageState;

    public void setPageState(LauncherPageState pageState) {
        this.pageState = pageState;
    }

    /**
     * Music counts as on unless false was stored under this key. Launcher.preferences must be set
     * before the call.
     */
    public boolean isMusicEnabled() {
        return Launcher.preferences.getBoolean(LauncherGlobals.keyBoolB, true);
    }

    public abstract boolean isNotesEnabled();

    public abstract boolean isQuotesEnabled();

    public abstract int getMusicMode();

    // a page change closes the app drawer panel and disarms the exit
    public void onPageChanged(int position) {
        LauncherGlobals.exitPending = false;
        if ((Launcher.slidingPanel != null) && (Launcher.slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED)) {
            Launcher.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }

    // back on the start page with nothing open arms the exit dialog for the next back press
    public void onBackKeyPressed() {
        boolean dialogOpen = (LauncherGlobals.dialogLayout != null) && (LauncherGlobals.dialogLayout.getVisibility() == View.VISIBLE);
        boolean panelOpen = (Launcher.slidingPanel != null) && (Launcher.slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED);
        // A missing page state or pager counts as the start page, so the exit can still arm.
        boolean onStartPage = (pageState == null) || (pageState.getPager() == null) || (pageState.getPager().getCurrentItem() == startPage);
        // An animating background also blocks arming. Every case that does not arm clears an exit
        // that was already pending.
        LauncherGlobals.exitPending = onStartPage && !dialogOpen && !panelOpen && !LauncherGlobals.animatingBackground;
    }

    public void onHomePressed() {
        // A later back press has to arm the exit again from scratch.
        LauncherGlobals.exitPending = false;
    }
}

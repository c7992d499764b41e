/*
 * Cycles three panels (volumePanel, systemPanel, rangePanel). Mode 0 and any other mode pass the
 * panels to animatePanels in different orders. The panel being left is found by checking
 * volumePanel, then rangePanel, and otherwise assuming systemPanel. Each branch also slides
 * musicButton or weatherButton and sets which of nextButton and hiddenButton is visible.
 */
package app.brightness;

import android.view.View;

import com.lw.revolutionarylauncher3.Launcher;

public final class ViewSwitchClickListener implements View.OnClickListener {
    public final int mode;
    public final HomeLayoutBuilder host;
    public final int distance;
    public final int width;

    public ViewSwitchClickListener(HomeLayoutBuilder host, int distance, int width, int mode) {
        this.mode = mode;
        this.host = host;
        this.distance = distance;
        this.width = width;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        int width = this.width;
        int distance = this.distance;
        HomeLayoutBuilder host = this.host;
        // the transition depends on which panel is currently visible
        switch (mode) {
            case 0:
                if (host.volumePanel.getVisibility() == View.VISIBLE) {
                    // musicButton moves to -distance here. From either of the other two panels it
                    // moves to the negative screen width instead.
                    HomeLayoutBuilder.animateToPosition(-distance, host.musicButton);
                    HomeLayoutBuilder.animatePanels(host.volumePanel, host.systemPanel, host.rangePanel);
                    host.nextButton.setVisibility(View.VISIBLE);
                    // In mode 0, nextButton shows only when volumePanel is the panel being left.
                    host.hiddenButton.setVisibility(View.INVISIBLE);
                } else {
                    if (host.rangePanel.getVisibility() == View.VISIBLE) {
                        HomeLayoutBuilder.animateToPosition(-Launcher.instance.screenWidth, host.musicButton);
                        HomeLayoutBuilder.animatePanels(host.rangePanel, host.volumePanel, host.systemPanel);
                        // Integer division applies: distance 200 and width 101 give 200 + 50 =
                        // 250.
                        HomeLayoutBuilder.animateToPosition(distance + width / 2, host.weatherButton);
                        host.nextButton.setVisibility(View.INVISIBLE);
                        host.hiddenButton.setVisibility(View.VISIBLE);
                    } else {
                        HomeLayoutBuilder.animateToPosition(-Launcher.instance.screenWidth, host.musicButton);
                        HomeLayoutBuilder.animatePanels(host.systemPanel, host.volumePanel, host.rangePanel);
                        host.nextButton.setVisibility(View.INVISIBLE);
                        host.hiddenButton.setVisibility(View.VISIBLE);
                    }
                }

                // return works like break here, since nothing follows the switch.
                return;

            default:


                // Every branch of this mode shows nextButton and hides hiddenButton.
                if (host.rangePanel.getVisibility() == View.VISIBLE) {

                    HomeLayoutBuilder.animatePanels(host.rangePanel, host.systemPanel, host.volumePanel);
                    // weatherButton goes to distance + width / 2, the same spot mode 0 uses when
                    // leaving rangePanel.
                    HomeLayoutBuilder.animateToPosition(distance + width / 2, host.weatherButton);
                    host.nextButton.setVisibility(View.VISIBLE);
                    host.hiddenButton.setVisibility(View.INVISIBLE);
                } else {
                    if (host.volumePanel.getVisibility() == View.VISIBLE) {
                        HomeLayoutBuilder.animateToPosition(-distance, host.musicButton);
                        HomeLayoutBuilder.animatePanels(host.volumePanel, host.rangePanel, host.systemPanel);
                        // weatherButton goes half a width past the screen width: with width 100
                        // and a 1080 screen, that is 1130.
                        HomeLayoutBuilder.animateToPosition(width / 2 + Launcher.instance.screenWidth, host.weatherButton);
                        host.nextButton.setVisibility(View.VISIBLE);
                        host.hiddenButton.setVisibility(View.INVISIBLE);
                    } else {
                        HomeLayoutBuilder.animateToPosition(width / 2 + Launcher.instance.screenWidth, host.weatherButton);
                        HomeLayoutBuilder.animateToPosition(-distance, host.musicButton);
                        HomeLayoutBuilder.animatePanels(host.systemPanel, host.rangePanel, host.volumePanel);
                        host.nextButton.setVisibility(View.VISIBLE);
                        host.hiddenButton.setVisibility(View.INVISIBLE);
                    }
                }

                return;
        }
    }
}

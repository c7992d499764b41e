package app.home.pages;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lw.revolutionarylauncher3.Launcher;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Follows the dock's pull-up app drawer: the arrow in the dock turns from up (closed) to down
 * (open) and the drawer fades in as it is pulled up.
 */
public final class DockPanelSlideListener implements SlidingUpPanelLayout.PanelSlideListener {
    public final Launcher launcher;
    public final RelativeLayout dock;

    public DockPanelSlideListener(Launcher launcher, RelativeLayout dock) {
        this.launcher = launcher;
        this.dock = dock;
    }

    // the arrow is the last image the dock holds
    private ImageView arrow() {
        // Searched from the end so the last image wins; looked up on every call rather than kept,
        // and null when the dock holds no image.
        for (int i = dock.getChildCount() - 1; i >= 0; i--) {
            View child = dock.getChildAt(i);
            if (child instanceof ImageView) {
                return (ImageView) child;
            }
        }
        return null;
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        // slideOffset runs from 0 (closed) to 1 (open): the arrow turns from 180 to 0 degrees
        ImageView arrow = arrow();
        if (arrow != null) {
            // For example, an offset of 0.25 gives 135 degrees.
            arrow.setRotation(180f * (1f - slideOffset));
        }
        if (launcher.allAppsLayout != null) {
            // The drawer's alpha follows the offset directly, so it is fully transparent when
            // closed; this is skipped while allAppsLayout is null.
            launcher.allAppsLayout.setAlpha(slideOffset);
        }
        // how far the drawer is open, for the home icons' touch handling
        launcher.transitionProgress = slideOffset;
    }

    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        // a state set without sliding (setPanelState) still leaves the arrow and the drawer right
        if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
            onPanelSlide(panel, 0f);
        } else if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
            onPanelSlide(panel, 1f);
        }
    }
}

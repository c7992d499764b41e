/*
 * Gesture listener shared by size-setting views, where mode decides how the target is cast: 0 for
 * GridView, any other value for IconSizeView. Double tap and fling only cast the target and call
 * getClass, and tap and scroll are empty, so no gesture changes any state.
 */
package app.grid;

import android.widget.RelativeLayout;

import app.theme.SwipeGestureListener;

import com.lw.revolutionarylauncher3.Launcher;

import launcher.ui.IconSizeView;

public final class SizeTouchListener extends SwipeGestureListener {
    /**
     * Must match the target's type, because the handlers cast the target by mode and a mismatch
     * throws ClassCastException; GridView passes 0.
     */
    public final int mode;
    public final RelativeLayout target;

    public SizeTouchListener(RelativeLayout target, Launcher launcher, int mode) {
        super(launcher);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onDoubleTap() {
        switch (this.mode) {
            case 0:
                ((GridView) this.target).getClass();
                return;
            default:
                IconSizeView iconSizeView = (IconSizeView) this.target;
                int i = IconSizeView.DEFAULT_MODE;
                iconSizeView.getClass();
                return;
        }
    }

    @Override
    public final void onFling() {
        switch (this.mode) {
            case 0:
                ((GridView) this.target).getClass();
                return;
            default:
                IconSizeView iconSizeView = (IconSizeView) this.target;
                int i = IconSizeView.DEFAULT_MODE;
                iconSizeView.getClass();
                return;
        }
    }

    @Override
    public final void onTap() {
    }

    @Override
    public final void onScroll() {
    }
}

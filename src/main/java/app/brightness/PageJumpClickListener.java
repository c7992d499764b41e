/*
 * On click, action 0 moves the shared pager to page index 3, and any other action defers to
 * ThemeUtils.handleAction.
 */
package app.brightness;

import android.view.View;

import com.lw.revolutionarylauncher3.utils.CustomViewPager;
import com.lw.revolutionarylauncher3.utils.LauncherGlobals;

import theme.ThemeUtils;

public final class PageJumpClickListener implements View.OnClickListener {
    public final int action;

    public PageJumpClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                CustomViewPager pager = LauncherGlobals.pageState.getPager();
                // If the pager does not exist yet, the click is ignored.
                if (pager != null) pager.setCurrentItem(3);
                break;
            default:
                ThemeUtils.handleAction();
        }
    }
}

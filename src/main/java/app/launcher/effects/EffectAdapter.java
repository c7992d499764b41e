package app.launcher.effects;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.lw.revolutionarylauncher3.Launcher;

/**
 * The two pages of the pager-animation preview: a small home page in the theme colour and a dark
 * one, so a page turn between them shows the chosen effect.
 */
public final class EffectAdapter extends PagerAdapter {

    @Override
    public int getCount() {
        // Always two pages: index 0 in the theme colour, index 1 dark grey.
        return 2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RelativeLayout page = new RelativeLayout(container.getContext());
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (position == 0) {
            // The theme hex must come without a leading "#". Color.parseColor throws
            // IllegalArgumentException on a malformed colour.
            page.setBackgroundColor(Color.parseColor("#" + Launcher.instance.getThemeColorHex()));
        } else {
            page.setBackgroundColor(Color.DKGRAY);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page view itself is the key returned by instantiateItem. That is why
        // isViewFromObject compares by identity.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

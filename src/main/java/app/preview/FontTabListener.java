package app.preview;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;

/**
 * The tabs over the font page's pager (font type, font size): a tap on a tab shows its page, and
 * the tab of the page shown takes the text colour, the others grey.
 */
public final class FontTabListener extends ViewPager.SimpleOnPageChangeListener implements View.OnClickListener {
    public final ViewPager pager;
    public final TextView[] tabs;
    // hex colours without '#'
    public final String selectedColor;
    public final String otherColor;

    public FontTabListener(ViewPager pager, TextView[] tabs, String selectedColor, String otherColor) {
        this.pager = pager;
        this.tabs = tabs;
        this.selectedColor = selectedColor;
        this.otherColor = otherColor;
    }

    @Override
    public void onClick(View view) {
        pager.setCurrentItem(Arrays.asList(tabs).indexOf(view));
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(Color.parseColor("#" + (i == position ? selectedColor : otherColor)));
        }
    }
}

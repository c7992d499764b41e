/*
 * A ViewPager with no added behaviour; its (Context, AttributeSet) constructor is the one layout
 * inflation calls.
 */
package com.lw.revolutionarylauncher3.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/*
 *  The Launcher's home pager.
 */
public class CustomViewPager extends ViewPager {
    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

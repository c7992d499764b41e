/*
 * A grid layout manager that passes its context and span count straight to GridLayoutManager and
 * adds no behaviour of its own.
 */
package com.lw.revolutionarylauncher3.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/*
 *  Grid layout of the notes list.
 */
public class WrapContentGridLayoutManager extends GridLayoutManager {

    public WrapContentGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}

package com.lw.revolutionarylauncher3.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

/*
 *  One page of the Launcher's home pager.
 */
public class PageFragment extends BackHandlerFragment {
    private static final String KEY_POSITION = "position";

    public static Fragment newInstance(int position) {
        PageFragment fragment = new PageFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    public int getPosition() {
        return requireArguments().getInt(KEY_POSITION);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout page = new RelativeLayout(inflater.getContext());
        page.setTag(getPosition());
        return page;
    }
}

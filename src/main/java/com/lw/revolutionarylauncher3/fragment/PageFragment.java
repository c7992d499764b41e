package com.lw.revolutionarylauncher3.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.lw.revolutionarylauncher3.Launcher;

/*
 *  One page of the Launcher's home pager.
 */
public class PageFragment extends BackHandlerFragment {
    private static final String KEY_POSITION = "position";

    public static Fragment newInstance(int position) {
        PageFragment fragment = new PageFragment();
        Bundle args = new Bundle();
        // Kept in the arguments, which Android restores when it recreates the fragment.
        args.putInt(KEY_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    public int getPosition() {
        return requireArguments().getInt(KEY_POSITION);
    }

    // the home page at this position, as the launcher's HomePagerAdapter builds it
    private View page;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        // The adapter adds the page to the frame; the fragment's own view is only that frame.
        page = ((Launcher) requireActivity()).homePagerAdapter.instantiateItem(frame, getPosition());
        return frame;
    }

    // the page goes back to the adapter, so another fragment can show it
    @Override
    public void onDestroyView() {
        ((Launcher) requireActivity()).homePagerAdapter.destroyItem((ViewGroup) getView(), getPosition(), page);
        super.onDestroyView();
    }
}

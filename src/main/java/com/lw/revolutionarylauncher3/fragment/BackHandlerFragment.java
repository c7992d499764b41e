package com.lw.revolutionarylauncher3.fragment;

import androidx.fragment.app.Fragment;

/*
 *  A page fragment that may take the back key or a page change for itself; each returns true
 *  when it handled it.
 */
public abstract class BackHandlerFragment extends Fragment {
    /**
     * By default nothing is handled, so the caller's own handling runs.
     */
    public boolean handleBackPress() {
        return false;
    }

    public boolean handlePageChange() {
        return false;
    }
}

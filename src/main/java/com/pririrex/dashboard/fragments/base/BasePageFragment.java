package com.pririrex.dashboard.fragments.base;

import android.app.Fragment;

/**
 * A page of the dashboard. MainActivity hosts it and shows its title.
 */
public abstract class BasePageFragment extends Fragment {

    /**
     * @return the string resource of this page's title
     */
    public abstract int getTitle();
}

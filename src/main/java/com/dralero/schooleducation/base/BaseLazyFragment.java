/*
 * Fragment base that runs lazyLoadData once, the first time the fragment is both visible to the
 * user and resumed with its view in place. In a ViewPager driven by a FragmentPagerAdapter that
 * is when its page becomes the current one; elsewhere it is the first onResume.
 */
package com.dralero.schooleducation.base;

import androidx.fragment.app.Fragment;

public abstract class BaseLazyFragment extends Fragment {
    private boolean isDataLoaded;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager sets the hint before the fragment is added too; then onResume does the load.
        if (isVisibleToUser && isResumed()) {
            loadOnce();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            loadOnce();
        }
    }

    private void loadOnce() {
        if (!isDataLoaded && getView() != null) {
            isDataLoaded = true;
            lazyLoadData();
        }
    }

    protected abstract void lazyLoadData();
}

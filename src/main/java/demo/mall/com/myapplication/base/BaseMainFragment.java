package demo.mall.com.myapplication.base;

import android.support.v4.app.Fragment;

/**
 * Base of the container pages (a tab, or a product screen's host) that keep their own stack of
 * child pages, loaded with loadRootFragment in onLazyInitView or initView. Back pops that child
 * stack; at its root page, a container that is not the first of its activity's containers asks an
 * OnBackToFirstListener activity to go back to the first one.
 */
public abstract class BaseMainFragment extends BaseFragment {

    /** Implemented by host activities that know how to return to their first container. */
    public interface OnBackToFirstListener {
        void onBackToFirstFragment();
    }

    @Override
    public boolean onBackPressedSupport() {
        if (getChildFragmentManager().getBackStackEntryCount() > 1
                || !(_mActivity instanceof OnBackToFirstListener) || isFirstContainer()) {
            return false;
        }
        ((OnBackToFirstListener) _mActivity).onBackToFirstFragment();
        return true;
    }

    /** Whether this is the first fragment added to the view that holds it. */
    private boolean isFirstContainer() {
        for (Fragment f : getFragmentManager().getFragments()) {
            if (f != null && f.isAdded() && f.getId() == getId()) {
                return f == this;
            }
        }
        return true;
    }
}

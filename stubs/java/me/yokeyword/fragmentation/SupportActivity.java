/*
 * Stand-in for me.yokeyword.fragmentation.SupportActivity of YoKeyword's Fragmentation library
 * (1.x API), which no registry serves. Written here from the app's callers: only the members the
 * app uses, working on the support FragmentManager.
 */
package me.yokeyword.fragmentation;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Host of SupportFragment pages: loads root pages into the activity's containers, switches tabs,
 * rewinds the activity's page stack and routes the back key through the visible pages.
 */
public class SupportActivity extends AppCompatActivity {

    /** Loads the root page of a container (kept on the back stack), unless it holds one already. */
    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        loadRootFragment(containerId, toFragment, true, false);
    }

    /** allowAnim is accepted for compatibility; pages change without animation. */
    public void loadRootFragment(int containerId, SupportFragment toFragment, boolean addToBackStack,
                                 boolean allowAnim) {
        SupportFragment.loadRoot(getSupportFragmentManager(), containerId, toFragment, addToBackStack);
    }

    /** Adds several root pages (tabs) to one container and shows only the one at showPosition. */
    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... fragments) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            ft.add(containerId, fragments[i], SupportFragment.tag(fragments[i]));
            if (i != showPosition) {
                ft.hide(fragments[i]);
            }
        }
        ft.commitAllowingStateLoss();
    }

    /** Shows one page and hides another (a tab switch). */
    public void showHideFragment(SupportFragment show, SupportFragment hide) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction().show(show);
        if (hide != null && hide != show) {
            ft.hide(hide);
        }
        ft.commitAllowingStateLoss();
    }

    /** Pops the top page of the activity's stack; the root page stays. */
    public void pop() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStack();
        }
    }

    /** Rewinds the activity's stack to the page of class target, removing it too if asked. */
    public void popTo(Class<?> target, boolean includeTarget) {
        SupportFragment.popTo(getSupportFragmentManager(), target, includeTarget);
    }

    /** The first page of class type in the activity, searching child pages too; null if none. */
    public <T extends SupportFragment> T findFragment(Class<T> type) {
        return SupportFragment.find(getSupportFragmentManager(), type);
    }

    /**
     * The visible pages, innermost first, may consume the key; otherwise the innermost stack with
     * more than one page is popped; otherwise onBackPressedSupport decides.
     */
    @Override
    public void onBackPressed() {
        List<SupportFragment> chain = new ArrayList<>();
        for (SupportFragment f = SupportFragment.visiblePage(getSupportFragmentManager()); f != null;
             f = SupportFragment.visiblePage(f.getChildFragmentManager())) {
            chain.add(0, f);
        }
        for (SupportFragment f : chain) {
            if (f.onBackPressedSupport()) {
                return;
            }
        }
        for (SupportFragment f : chain) {
            FragmentManager fm = f.getFragmentManager();
            if (fm.getBackStackEntryCount() > 1) {
                fm.popBackStack();
                return;
            }
        }
        onBackPressedSupport();
    }

    /** Back with no page left to pop: pops the activity's stack if it can, else finishes. */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            finish();
        }
    }
}

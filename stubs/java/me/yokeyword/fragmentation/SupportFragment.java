/*
 * Stand-in for me.yokeyword.fragmentation.SupportFragment of YoKeyword's Fragmentation library
 * (1.x API), which no registry serves. Written here from the app's callers: only the members the
 * app uses, working on the support FragmentManager.
 */
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the fragment navigation. Pages live in a container view; each container is one back
 * stack of the FragmentManager that holds it (the activity's, or a parent page's child manager).
 * start puts a page on top of this page's container and hides the one shown there; pop and popTo
 * rewind. Every page is added with its class name as tag and back-stack entry name.
 *
 * The page is "support visible" while it is resumed, not hidden, the current page of a pager and
 * its parent page is visible too; onSupportVisible and onSupportInvisible report the changes.
 */
public class SupportFragment extends Fragment {

    /** The host activity, set on attach. */
    protected FragmentActivity _mActivity;

    boolean supportVisible;
    /** Set while startWithPop swaps pages: no page is reported visible meanwhile. */
    private static boolean holdShow;
    private boolean lazyInitDone;
    private Bundle savedState;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
    }

    /** Puts to on top of this page's container stack, hiding the page shown there. */
    public void start(SupportFragment to) {
        push(getFragmentManager(), getId(), to);
    }

    /** Replaces this page with to: going back from to does not come back here. */
    public void startWithPop(SupportFragment to) {
        FragmentManager fm = getFragmentManager();
        int containerId = getId();
        // The page below shows for a moment between the pop and the push: keep that quiet.
        holdShow = true;
        try {
            if (fm.getBackStackEntryCount() > 0) {
                fm.popBackStackImmediate();
            }
            push(fm, containerId, to);
            fm.executePendingTransactions();
        } finally {
            holdShow = false;
        }
        for (Fragment f : fragments(fm)) {
            if (f instanceof SupportFragment) {
                ((SupportFragment) f).updateSupportVisible();
            }
        }
    }

    /** Closes this page. On the root page of the activity's stack it closes the activity. */
    public void pop() {
        if (!isAdded()) {
            return;
        }
        FragmentManager fm = getFragmentManager();
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStack();
        } else if (getParentFragment() == null) {
            _mActivity.finish();
        }
    }

    /** Rewinds this page's child stack to the page of class target, removing it too if asked. */
    public void popToChild(Class<?> target, boolean includeTarget) {
        popTo(getChildFragmentManager(), target, includeTarget);
    }

    /** The first page of class type found among this page's children and their children. */
    public <T extends SupportFragment> T findChildFragment(Class<T> type) {
        return find(getChildFragmentManager(), type);
    }

    /** Loads the root page of a child container, unless that container already holds a page. */
    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        loadRoot(getChildFragmentManager(), containerId, toFragment, true);
    }

    /** Called once, the first time the page becomes visible (after its view exists). */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    /** Return true to consume the back key; false lets the stack or the activity handle it. */
    public boolean onBackPressedSupport() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateSupportVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateSupportVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateSupportVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            updateSupportVisible();
        }
    }

    /**
     * Recomputes visibility, reports a change (lazy init first, the first time) and then passes it
     * on to the child pages, so a parent is reported visible before its children.
     */
    void updateSupportVisible() {
        Fragment parent = getParentFragment();
        boolean parentVisible = parent == null || (parent instanceof SupportFragment
                ? ((SupportFragment) parent).supportVisible : parent.isVisible());
        boolean visible = parentVisible && isResumed() && !isHidden() && getUserVisibleHint();
        if (visible == supportVisible || (visible && holdShow)) {
            return;
        }
        if (visible) {
            if (!lazyInitDone) {
                lazyInitDone = true;
                onLazyInitView(savedState);
            }
            supportVisible = true;
            onSupportVisible();
        } else {
            supportVisible = false;
            onSupportInvisible();
        }
        for (Fragment child : fragments(getChildFragmentManager())) {
            if (child instanceof SupportFragment) {
                ((SupportFragment) child).updateSupportVisible();
            }
        }
    }

    // ---- helpers shared with SupportActivity ----

    static String tag(Fragment fragment) {
        return fragment.getClass().getName();
    }

    /** The fragments added to fm, in the order the manager keeps them. */
    static List<Fragment> fragments(FragmentManager fm) {
        List<Fragment> result = new ArrayList<>();
        List<Fragment> all = fm.getFragments();
        if (all != null) {
            for (Fragment f : all) {
                if (f != null && f.isAdded() && !f.isRemoving()) {
                    result.add(f);
                }
            }
        }
        return result;
    }

    /** Adds to on top of the container's stack and hides whatever that container shows. */
    static void push(FragmentManager fm, int containerId, SupportFragment to) {
        FragmentTransaction ft = fm.beginTransaction().add(containerId, to, tag(to));
        for (Fragment f : fragments(fm)) {
            if (f.getId() == containerId && !f.isHidden()) {
                ft.hide(f);
            }
        }
        ft.addToBackStack(tag(to)).commitAllowingStateLoss();
    }

    static void loadRoot(FragmentManager fm, int containerId, SupportFragment root, boolean addToBackStack) {
        if (fm.findFragmentById(containerId) != null) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction().add(containerId, root, tag(root));
        if (addToBackStack) {
            ft.addToBackStack(tag(root));
        }
        ft.commitAllowingStateLoss();
        // Run it now, so a second load of the same container sees the first one.
        fm.executePendingTransactions();
    }

    static void popTo(FragmentManager fm, Class<?> target, boolean includeTarget) {
        fm.popBackStack(target.getName(), includeTarget ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
    }

    /** Depth-first search of fm and the child managers of its pages. */
    static <T extends SupportFragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fragments(fm)) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inChild = find(f.getChildFragmentManager(), type);
            if (inChild != null) {
                return inChild;
            }
        }
        return null;
    }

    /** The visible page of fm (the last one if several are), or null. */
    static SupportFragment visiblePage(FragmentManager fm) {
        SupportFragment top = null;
        for (Fragment f : fragments(fm)) {
            if (f instanceof SupportFragment && ((SupportFragment) f).supportVisible) {
                top = (SupportFragment) f;
            }
        }
        return top;
    }
}

/*
 * Shows one fragment at a time in a container view, choosing among tabs registered under integer
 * ids. selectTab looks up a tab and switchTo ignores it when it is already current; otherwise
 * performSwitch hides the previous tab's fragment, creates the new one on first use or shows it
 * again, commits, then tells the listener. Each Tab caches its own fragment, so a tab's fragment
 * is built once and afterwards only hidden and shown.
 */
package app.ui.navigation;

import android.content.Context;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

//FragmentSwitcher.t表示数据类型
public class FragmentSwitcher<T> {
    private final int containerId;
    private final FragmentManager fragmentManager;
    private final Context context;
    private final SparseArray<Tab<T>> tabs = new SparseArray<>(); // 用于存放切换tab
    private final OnTabChangedListener<T> listener;  // 对应tab改变监听器
    /**
     * Null until the first successful selectTab; switchTo compares against it by reference.
     */
    private Tab<T> currentTab;  // 对应当前的tab

    public FragmentSwitcher(Context context, int containerId, FragmentManager fragmentManager, OnTabChangedListener<T> listener) {
        this.context = context;
        this.containerId = containerId;
        this.fragmentManager = fragmentManager;
        this.listener = listener;
    }

    /**
     * Adding a second tab under the same id replaces the first in the SparseArray; returning this
     * lets calls be chained.
     */
    public FragmentSwitcher<T> addTab(int id, Tab<T> tab) {
        tabs.put(id, tab);
        return this;
    }

    // public类型的才能被外部看到
    public Tab <T> getCurrentTab() {
        return currentTab;
    }

    // 根据一个ID选择指定的tab
    public boolean selectTab(int id) {
        // An unknown id returns false without touching currentTab or any fragment.
        Tab<T> tab = tabs.get(id);  // 取对应的tab
        if (tab != null) {
            switchTo(tab);
            return true;
        }
        return false;
    }

    private void switchTo(Tab<T> tab) {
        if (currentTab != null) {
            if (currentTab == tab) {
                onReselect(tab);  //重新选择tab回调
                return;
            }
        }
        // currentTab changes before the transaction is built, so getCurrentTab and the listener
        // already see the new tab.
        Tab<T> oldTab = this.currentTab;
        this.currentTab = tab;
        performSwitch(tab, oldTab);
    }

    // 重复选中当前 tab 时不做处理
    private void onReselect(Tab<T> tab) {
    }


    private void notifyListener(Tab<T> tab, Tab<T> oldTab) {
        if (this.listener != null) {
            this.listener.onTabChanged(tab, oldTab);
        }
    }

    // 执行切换
    private void performSwitch(Tab<T> tab, Tab<T> oldTab) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // Example: selecting 1, then 2, then 1 adds fragment 1; then hides 1 and adds 2; then
        // hides 2 and shows the cached fragment 1.
        if (oldTab != null) {
            Fragment fragment = Tab.getFragment(oldTab);
            if (fragment != null) {
                fragmentTransaction.hide(fragment);
            }
        }
        if (tab != null) {
            Fragment fragment = Tab.getFragment(tab);
            if (fragment == null) {
                // Built with no arguments from tabClass's name and tagged with that name; later
                // switches use the reference cached on the Tab, not the tag.
                fragment = Fragment.instantiate(context, tab.tabClass.getName(), null);
                Tab.setFragment(tab, fragment);
                fragmentTransaction.add(containerId, fragment, tab.tabClass.getName());
            } else {
                fragmentTransaction.show(fragment);
            }
        }
        // The commit is scheduled rather than run at once, so the listener below fires before the
        // hide and show are applied; the state-loss variant avoids an exception when state was
        // already saved.
        fragmentTransaction.commitAllowingStateLoss();
        notifyListener(tab, oldTab);

    }

    public interface OnTabChangedListener<T> {
        void onTabChanged(Tab<T> tab, Tab<T> oldTab);
    }

    /**
     * 每个Tab装载
     */
    public static class Tab<T> {
        public Class<?> tabClass;
        public T tabArg;
        private Fragment fragment;

        public Tab(Class<?> tabClass, T tabArg) {
            this.tabClass = tabClass;
            this.tabArg = tabArg;
        }

        public static Fragment getFragment(Tab tab) {
            return tab.fragment;
        }

        public static Fragment setFragment(Tab tab, Fragment fragment) {
            tab.fragment = fragment;
            return fragment;
        }
    }

}

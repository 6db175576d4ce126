package com.velbetix.lib.common.helper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * Fragment transactions on a container. They allow state loss, so they may run after
 * onSaveInstanceState; the Now variants execute at once instead of on the next frame.
 */
public final class FragmentHelper {
    private FragmentHelper() {
    }

    public static void replaceFragment(FragmentManager fm, Fragment fragment, int containerId) {
        fm.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    public static void replaceFragmentNow(FragmentManager fm, Fragment fragment, int containerId) {
        fm.beginTransaction().replace(containerId, fragment).commitNowAllowingStateLoss();
    }

    public static void removeFragment(FragmentManager fm, Fragment fragment) {
        fm.beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    /**
     * Adds the fragment to the container if it is not there yet, and shows it.
     */
    public static void show(FragmentManager fm, Fragment fragment, int containerId) {
        showing(fm, fragment, containerId).commitAllowingStateLoss();
    }

    public static void showNow(FragmentManager fm, Fragment fragment, int containerId) {
        showing(fm, fragment, containerId).commitNowAllowingStateLoss();
    }

    /**
     * Adds every fragment of the list to the container at once and shows only the one at index.
     */
    public static void preAddFragment(FragmentManager fm, List<Fragment> fragments, int index, int containerId) {
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (!fragment.isAdded()) {
                transaction.add(containerId, fragment);
            }
            if (i == index) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Shows the fragment at index (adding it if needed) and hides the other added ones of the list.
     */
    public static void switchFragment(FragmentManager fm, List<Fragment> fragments, int index, int containerId) {
        FragmentTransaction transaction = showing(fm, fragments.get(index), containerId);
        for (int i = 0; i < fragments.size(); i++) {
            if (i != index && fragments.get(i).isAdded()) {
                transaction.hide(fragments.get(i));
            }
        }
        transaction.commitAllowingStateLoss();
    }

    private static FragmentTransaction showing(FragmentManager fm, Fragment fragment, int containerId) {
        FragmentTransaction transaction = fm.beginTransaction();
        return fragment.isAdded() ? transaction.show(fragment) : transaction.add(containerId, fragment);
    }
}

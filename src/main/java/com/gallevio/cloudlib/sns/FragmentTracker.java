package com.gallevio.cloudlib.sns;

import android.support.v4.app.Fragment;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The SNS pages that are alive; a page leaves it when it is destroyed.
 */
public final class FragmentTracker {

    private static final FragmentTracker INSTANCE = new FragmentTracker();

    private final Set<Fragment> fragments = Collections.newSetFromMap(new WeakHashMap<Fragment, Boolean>());

    private FragmentTracker() {
    }

    public static FragmentTracker getInstance() {
        return INSTANCE;
    }

    public void unregister(Fragment fragment) {
        fragments.remove(fragment);
    }
}

/*
 * Base fragment for pages hosted by an activity that implements MainFragmentHost. onAttach binds
 * the host and the fragment manager, and swapping fragments or reading the page view does nothing
 * without that host. A swap removes the outgoing fragment through the fragment manager, tags the
 * host's page view with the incoming fragment's hashCode, and stores the header view that the
 * incoming fragment creates. switchToPrevious does the same for the host's current fragment. A
 * stored PendingReplace is replayed in onAttach while its target fragment is still reachable.
 */
package com.gallevio.cloudlib.sns.main;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.gallevio.baselib.common.AbstractFragment;
import com.gallevio.cloudlib.sns.SnsHeaderView;
import com.gallevio.cloudlib.sns.FragmentTracker;
import com.gallevio.cloudlib.sns.SnsPageController;
import com.gallevio.cloudlib.sns.scroll.ScrollUtils;

import comroidapp.baselib.util.DebugLog;

public class MainBaseFragment extends AbstractFragment {

    private FragmentManager fragmentManager;
    private boolean detached;
    protected MainFragmentHost host;
    protected SnsHeaderView headerView;
    private boolean enabled = true;
    /**
     * Integer.MIN_VALUE means that no height has been cached yet.
     */
    private int cachedHeaderHeight = Integer.MIN_VALUE;
    
    private void replaceFragment(int containerId, MainBaseFragment fragment,
                                 boolean skipRemove, boolean attachView) {
    	FragmentSwap toReplace = new FragmentSwap(containerId, skipRemove,
                this, fragment, attachView, (byte) 0);
        if (host != null) {
            // Removal is skipped when requested, or when onAttach has not yet set the fragment
            // manager. commitAllowingStateLoss lets the removal go through even after the activity
            // state was saved.
            if (!toReplace.skipRemove && fragmentManager != null) {
                fragmentManager
                        .beginTransaction()
                        .remove(toReplace.fragmentToRemove)
                        .commitAllowingStateLoss();
            }

            if (toReplace.attachView && getActivity() != null) {
                ScrollUtils.setViewTag(host.getPageView(), Integer.valueOf(toReplace.fragmentToAdd.hashCode()));
                bindHeaderView(toReplace.fragmentToAdd.createHeaderView(getActivity()), toReplace.fragmentToAdd);
            }
        }
    }

    /**
     * Only an SnsHeaderView is stored. A null view, such as the default createHeaderView result,
     * or any other view type leaves the fragment's headerView as it was.
     */
    private void bindHeaderView(View headerView, MainBaseFragment fragment) {
        if(fragment != null && headerView instanceof SnsHeaderView) {
            fragment.headerView = (SnsHeaderView)headerView;
        }
    }
    
    protected final void switchToPrevious() {
    	// Nothing happens while the host reports switching as blocked, or when the host has no
    	// current fragment.
    	if (host != null && !host.isSwitchBlocked()) {
    		MainBaseFragment previous = (MainBaseFragment)host.getCurrentFragment();
            if(previous != null)
            {
        		if (fragmentManager != null) {
        			fragmentManager.beginTransaction().remove(this).commit();
        		}
    			
            	ScrollUtils.setViewTag(host.getPageView(), Integer.valueOf(previous.hashCode()));
            	bindHeaderView(previous.createHeaderView(getActivity()), previous);
            }
    	}
    }
    
    public final int getHeaderHeight() {
    	if (hasHeader()) {
    		// The first visible page view fixes the value. For example, a layout height of 144 is
    		// cached and returned from then on, even if the layout later changes. A result of 0
    		// from a missing host, a null page view or a GONE view is not cached, so later calls
    		// try again.
    		if (cachedHeaderHeight != Integer.MIN_VALUE) {
    			return cachedHeaderHeight;
    		}
    		
    	    if (host != null) {
    	    	View pageView = host.getPageView();

    	    	if (pageView != null && pageView.getVisibility() != View.GONE) {
    	    		cachedHeaderHeight = pageView.getLayoutParams().height;
    	    		return cachedHeaderHeight;
    	    	}
    	    }
    	}

    	return 0;
    }

    private SnsPageController getPageController(boolean show) {
        return host != null ? host.getPageController() : null;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Any other context leaves host null, which turns swaps and switchToPrevious into no-ops
        // and makes getPageController return null.
        if (activity instanceof MainFragmentHost) {
            detached = false;
            host = (MainFragmentHost)activity;
            fragmentManager = getFragmentManager();
            if (pendingReplace != null && pendingReplace.fragmentRef.get() != null) {
                DebugLog.log("onAttach and replace: " + getClass().getName());
                replaceFragment(pendingReplace.containerId, pendingReplace.fragmentRef.get(),
                        pendingReplace.skipRemove, pendingReplace.attachView);
            }
        }
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FragmentTracker.getInstance().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The host's page controller is released whenever this fragment's view is destroyed.
        if (getPageController(false) != null) {
                getPageController(false).release();
        }
    }

    public View createHeaderView(Context context) {
        return null;
    }

    /**
     * Returning false makes getHeaderHeight report 0.
     */
    protected boolean hasHeader() {
        return true;
    }

    protected final View.OnClickListener backClickListener = new BackClickListener(this);

    @Override
    public void onDetach() {
        // Clearing the pending swap and marking the fragment detached before super makes isActive
        // report false until a later onAttach.
        pendingReplace = null;
        detached = true;
        super.onDetach();
    }

    public final boolean isActive() {
        return !detached && getActivity() != null && !getActivity().isFinishing();
    }

    private PendingReplace pendingReplace = null;

    static final class BackClickListener implements View.OnClickListener {

        @Override
        public final void onClick(View view) {
            fragment.switchToPrevious();
        }

        BackClickListener(MainBaseFragment fragment) {
            this.fragment = fragment;
        }

        private final MainBaseFragment fragment;
    }
}

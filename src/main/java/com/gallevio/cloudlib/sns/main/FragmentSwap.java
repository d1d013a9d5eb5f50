/*
 * Plain holder for one fragment swap: the container id, whether removing the outgoing fragment is
 * skipped, the outgoing and incoming fragments, and whether the incoming fragment's header view
 * should be bound.
 */
package com.gallevio.cloudlib.sns.main;

public final class FragmentSwap {
	
	    int containerId;
	    boolean skipRemove;
	    MainBaseFragment fragmentToRemove;
	    MainBaseFragment fragmentToAdd;
	    boolean attachView;

	    /**
	     * Package-visible constructor used by MainBaseFragment; it forwards to the private one.
	     */
	    FragmentSwap(int containerId, boolean skipRemove,
	                 MainBaseFragment fragmentToRemove, MainBaseFragment fragmentToAdd, boolean attachView, byte marker) {
	        this(containerId, skipRemove, fragmentToRemove, fragmentToAdd, attachView);
	    }

	    private FragmentSwap(int containerId, boolean skipRemove,
	                         MainBaseFragment fragmentToRemove, MainBaseFragment fragmentToAdd, boolean attachView) {
	        this.containerId = containerId;
	        this.skipRemove = skipRemove;
	        this.fragmentToRemove = fragmentToRemove;
	        this.fragmentToAdd = fragmentToAdd;
	        this.attachView = attachView;
	    }
	}

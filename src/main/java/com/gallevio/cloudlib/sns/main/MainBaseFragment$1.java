package com.gallevio.cloudlib.sns.main;

import android.view.View;

final class MainBaseFragment$1 implements View.OnClickListener {
	
    @Override
    public final void onClick(View view) {
        // Back button returns to the host's current fragment.
        fragment.switchToPrevious();
    }
    
	MainBaseFragment$1(MainBaseFragment fragment) {
        this.fragment = fragment;
    }
	
	private final MainBaseFragment fragment;
}

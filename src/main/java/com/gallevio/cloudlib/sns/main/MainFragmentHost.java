/*
 * Contract that a hosting activity implements so MainBaseFragment can reach its current fragment,
 * page controller, page view and switch-block flag.
 */
package com.gallevio.cloudlib.sns.main;

import android.support.v4.app.Fragment;
import android.view.View;

import com.gallevio.cloudlib.sns.SnsPageController;

public interface MainFragmentHost {

    Fragment getCurrentFragment();

    SnsPageController getPageController();

    View getPageView();
    
    boolean isSwitchBlocked();
}

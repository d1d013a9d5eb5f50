package com.gallevio.cloudlib.sns.main;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gallevio.baselib.pref.AppConfig;

import comroidapp.baselib.util.DebugLog;

class MainBaseWebViewFragment$4 extends WebViewClient {
	@Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
		boolean overriden = false;
		
		DebugLog.log("shouldOverrideUrlLoading url = " + url);
        if (MainBaseWebViewFragment.isMarketUrl(url)) {
			if (AppConfig.handleUrl(fragment.getActivity(), url, "", false)) {
				fragment.onMarketOpened();
			}
			overriden = true;
		}

		return overriden;
	}

	@Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {	
		// Any load error stops loading and shows the error view.
		fragment.showLoadError(view);
    }
	
	@Override
    public void onPageFinished(WebView view, String url) {
	    fragment.onPageLoaded();
		// The page title replaces the header title only when it is non-empty.
		if (fragment.headerView2 != null && view != null && !TextUtils.isEmpty(view.getTitle())) {
			fragment.headerView2.setTitleName(view.getTitle());
		}
    }

	MainBaseWebViewFragment$4(MainBaseWebViewFragment webViewFragment) {
        super();
        fragment = webViewFragment;
    }
	
	private final MainBaseWebViewFragment fragment;
}

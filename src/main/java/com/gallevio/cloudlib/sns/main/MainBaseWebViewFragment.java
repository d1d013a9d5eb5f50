/*
 * Base fragment that shows a web page under the host's header. onCreateView inflates the layout,
 * offsets the WebView by getHeaderHeight, configures it and loads the URL that a subclass supplies
 * through getUrl. InAppChromeClient drives the progress bar and turns JavaScript alerts into
 * toasts. PageWebViewClient hands market links to AppConfig, shows the error view on load errors
 * and copies the page title into the header view from createHeaderView.
 */
package com.gallevio.cloudlib.sns.main;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.gallevio.baselib.common.AppContext;
import com.gallevio.baselib.network.NetworkUtils;
import com.gallevio.baselib.pref.AppConfig;
import com.gallevio.cloudlib.R;
import com.gallevio.cloudlib.sns.SnsHeaderView;

import comroidapp.baselib.util.DebugLog;

public abstract class MainBaseWebViewFragment extends MainBaseFragment implements View.OnClickListener {
    WebView webView;
    ProgressBar progressBar;
    private View errorView;
    /**
     * Set by createHeaderView and read by PageWebViewClient to show the page title; null until the
     * header is created.
     */
    SnsHeaderView headerView2;
    
    /**
     * Called from onPageFinished for every page that finishes, before the title is updated.
     */
    protected abstract void onPageLoaded();
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cloudlib_webview_fragment, container, false);
        // The next statement gives the WebView a top margin equal to getHeaderHeight, so it starts
        // below the header, or at the top when hasHeader is false.
        webView = view.findViewById(R.id.webview_container);
        ((ViewGroup.MarginLayoutParams)webView.getLayoutParams()).setMargins(0, getHeaderHeight(), 0, 0);
        progressBar = view.findViewById(R.id.webview_loading);
        errorView = view.findViewById(R.id.webveiw_load_error);
        errorView.setOnClickListener(this);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // LOAD_NO_CACHE always fetches from the network instead of using the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= 11) {
            webSettings.setDisplayZoomControls(false);
        }
        
        webView.setWebChromeClient(new InAppChromeClient(this));
        
        // The field initializer runs when the fragment is constructed, so the client is already
        // set here even though the field is declared further down.
        if (webViewClient != null) {
        	webView.setWebViewClient(webViewClient);
        }
		
        webView.setOnKeyListener(new BackKeyListener(this));

		webView.setOnTouchListener(new ScrollNudgeTouchListener(this));
        webView.loadUrl(getUrl());
        return view;
    }
    
    protected abstract String getUrl();
    
    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.stopLoading();
            // The WebView is stopped and taken out of its parent before destroy is called. Only
            // after that does the base class release the page controller.
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.destroy();
        }
        super.onDestroyView();
    }
    
    @Override
    public final View createHeaderView(Context context) {
    	// A new header is built on each call, and its back button triggers switchToPrevious
    	// through backClickListener.
    	headerView2 = new SnsHeaderView(context);
        headerView2.setBackClickListener(backClickListener);
        return headerView2;
    }

	@Override
	public void onClick(View view) {
		if (isAdded() && !getActivity().isFinishing())
		{
			if (view.getId() == R.id.webveiw_load_error) {
				// When a connection exists nothing happens, and the error view stays visible.
				if (!NetworkUtils.hasConnectedNetwork(AppContext.getContext())) {
					NetworkUtils.showNoNetworkDialog(getActivity());
				}
			}
		}
	}
	
	WebViewClient webViewClient = new PageWebViewClient(this);
	
    public static boolean isMarketUrl(String url) {
	    return !TextUtils.isEmpty(url) && url.startsWith("market://");
    }
    
    protected void onMarketOpened() {}
    
    protected final void showLoadError(WebView view) {
        view.stopLoading();
        if(errorView != null){
        	errorView.setVisibility(View.VISIBLE);
        }
    }

    static final class InAppChromeClient extends WebChromeClient {

        @Override
        public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return true;
        }

        @Override
        public final boolean onJsAlert(WebView webView, String url,
                String message, JsResult result) {
            // Cancelling answers the page's alert at once; the message is shown as a short toast
            // instead of a dialog.
            result.cancel();
            Toast.makeText(fragment.getActivity(), message,
                    Toast.LENGTH_SHORT).show();
            return true;
        }

        @Override
        public final void onProgressChanged(WebView view, int newProgress)
        {
            // The bar is shown on every update and hidden again at 100. For example, 30 and then
            // 80 keep it visible, and 100 hides it.
            if (fragment.progressBar != null)
            {
                fragment.progressBar.setVisibility(View.VISIBLE);
                fragment.progressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    fragment.progressBar.setVisibility(View.GONE);
                }
            }
            super.onProgressChanged(view, newProgress);
        }

        InAppChromeClient(MainBaseWebViewFragment webViewFragment) {
            super();
            fragment = webViewFragment;
        }

        private final MainBaseWebViewFragment fragment;
    }

    static final class BackKeyListener implements View.OnKeyListener {
        @Override
        public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
            // For the back key, we want to handle press, instead of release
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN)
            {
                switch (keyCode)
                {
                    case KeyEvent.KEYCODE_BACK:
                        // When there is history, the WebView goes back and the key is consumed.
                        // Otherwise, returning false lets the host handle back.
                        if (fragment.webView.canGoBack())
                        {
                            fragment.webView.goBack();
                            return true;
                        }
                        break;
                }
            }
            return false;
        }

        BackKeyListener(MainBaseWebViewFragment webViewFragment) {
            fragment = webViewFragment;
        }

        private final MainBaseWebViewFragment fragment;
    }

    static final class ScrollNudgeTouchListener implements View.OnTouchListener {
        @Override
        public final boolean onTouch(View v, MotionEvent ev)
        {
            if(ev.getAction() == MotionEvent.ACTION_DOWN)
            {
                // On each touch down the page is scrolled one pixel and straight back, for example
                // scrollY 300 to 301 to 300, so the position ends where it started. Returning
                // false lets the WebView still process the touch.
                int y = fragment.webView.getScrollY();
                fragment.webView.scrollTo(fragment.webView.getScrollX(), fragment.webView.getScrollY() + 1);
                fragment.webView.scrollTo(fragment.webView.getScrollX(), y);
            }

            return false;
        }

        ScrollNudgeTouchListener(MainBaseWebViewFragment webViewFragment) {
            fragment = webViewFragment;
        }

        private final MainBaseWebViewFragment fragment;
    }

    static class PageWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean overriden = false;

            DebugLog.log("shouldOverrideUrlLoading url = " + url);
            // Market links are always kept out of the WebView, even when AppConfig.handleUrl
            // returns false. onMarketOpened runs only when handleUrl returns true. Other URLs
            // return false and load in the WebView.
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
            fragment.showLoadError(view);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            fragment.onPageLoaded();
            // The header title is updated only when the header exists and the page has a non-empty
            // title.
            if (fragment.headerView2 != null && view != null && !TextUtils.isEmpty(view.getTitle())) {
                fragment.headerView2.setTitleName(view.getTitle());
            }
        }

        PageWebViewClient(MainBaseWebViewFragment webViewFragment) {
            super();
            fragment = webViewFragment;
        }

        private final MainBaseWebViewFragment fragment;
    }
}

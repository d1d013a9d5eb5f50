package com.gallevio.cloudlib.sns.main;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.gallevio.baselib.common.AppContext;
import com.gallevio.baselib.network.NetworkUtils;
import com.gallevio.cloudlib.R;
import com.gallevio.cloudlib.sns.SnsHeaderView;

/**
 * Web page shown under a header bar; subclasses supply the URL and react when the page finishes
 * loading.
 */
public abstract class MainBaseWebViewFragment extends MainBaseFragment implements View.OnClickListener {
    WebView webView;
    ProgressBar progressBar;
    private View errorView;
    SnsHeaderView headerView2;
    
    protected abstract void onPageLoaded();
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cloudlib_webview_fragment, container, false);
        // The top margin equals getHeaderHeight(), so the page starts below the header; the layout
        // params must be MarginLayoutParams.
        webView = (WebView)view.findViewById(R.id.webview_container);
        ((ViewGroup.MarginLayoutParams)webView.getLayoutParams()).setMargins(0, getHeaderHeight(), 0, 0);
        progressBar = (ProgressBar) view.findViewById(R.id.webview_loading);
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
        // LOAD_NO_CACHE sends every load to the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // setDisplayZoomControls exists only from API 11.
        if (Build.VERSION.SDK_INT >= 11) {
            webSettings.setDisplayZoomControls(false);
        }
        
        webView.setWebChromeClient(new MainBaseWebViewFragment$1(this));
        
        // The client is a field initializer, so it is always set here unless a subclass nulls the
        // field.
        if (webViewClient != null) {
        	webView.setWebViewClient(webViewClient);
        }
		
        webView.setOnKeyListener(new MainBaseWebViewFragment$2(this));

		webView.setOnTouchListener(new MainBaseWebViewFragment$3(this));
        // The URL is fetched from the subclass and loaded again each time the view is created.
        String url = getUrl();
        webView.loadUrl(url);
        return view;
    }
    
    protected abstract String getUrl();
    
    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.stopLoading();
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
    	headerView2 = new SnsHeaderView(context);
        headerView2.setBackClickListener(backClickListener);
        return headerView2;
    }

	/**
	 * Tapping the error view only shows the no-network dialog when offline and never reloads. It
	 * is ignored once detached or while finishing.
	 */
	@Override
	public void onClick(View view) {
		if (isAdded() && !getActivity().isFinishing())
		{
			if (view.getId() == R.id.webveiw_load_error) {
				if (!NetworkUtils.hasConnectedNetwork(AppContext.getContext())) {
					NetworkUtils.showNoNetworkDialog(getActivity());
				}
			}
		}
	}
	
	WebViewClient webViewClient = new MainBaseWebViewFragment$4(this);
	
    /**
     * Null and empty URLs are not market links; the prefix match is case-sensitive.
     */
    public static boolean isMarketUrl(String url) {
	    return !TextUtils.isEmpty(url) && url.startsWith("market://");
    }
    
    protected void onMarketOpened() {}
    
    /**
     * errorView stays null until onCreateView, hence the check.
     */
    protected final void showLoadError(WebView view) {
        view.stopLoading();
        if(errorView != null){
        	errorView.setVisibility(View.VISIBLE);
        }
    }
}

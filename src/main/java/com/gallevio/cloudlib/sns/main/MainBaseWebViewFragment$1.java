package com.gallevio.cloudlib.sns.main;

import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

/**
 * Keeps console output and alerts inside the app.
 */
final class MainBaseWebViewFragment$1 extends WebChromeClient {
	
	@Override
	public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
		// true marks console messages as handled.
		return true;
	}

	@Override
	public final boolean onJsAlert(WebView webView, String url,
			String message, JsResult result) {
		// The alert is dismissed at once and its text shown as a short toast instead of a dialog.
		result.cancel();
		Toast.makeText(fragment.getActivity(), message,
				Toast.LENGTH_SHORT).show();
		return true;
	}
	
	@Override
	public final void onProgressChanged(WebView view, int newProgress)
	{
	    // The bar stays visible while loading and hides only at 100.
	    if (((MainBaseWebViewFragment)fragment).progressBar != null)
	    {
	    	((MainBaseWebViewFragment)fragment).progressBar.setVisibility(View.VISIBLE);
	    	((MainBaseWebViewFragment)fragment).progressBar.setProgress(newProgress);
	        if (newProgress == 100) {
	        	((MainBaseWebViewFragment)fragment).progressBar.setVisibility(View.GONE);
	        }
	    }
	    super.onProgressChanged(view, newProgress);
	}
	
	MainBaseWebViewFragment$1(MainBaseWebViewFragment webViewFragment) {
        super();
        fragment = webViewFragment;
    }
	
	private final MainBaseWebViewFragment fragment;
}

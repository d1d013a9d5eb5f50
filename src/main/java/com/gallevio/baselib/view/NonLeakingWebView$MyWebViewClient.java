package com.gallevio.baselib.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

public class NonLeakingWebView$MyWebViewClient extends WebViewClient {
	/**
	 * Held weakly so the client never keeps the Activity alive.
	 */
	protected WeakReference<Activity> activityRef;
	
	public NonLeakingWebView$MyWebViewClient(Activity A) {
		super();
		activityRef = new WeakReference<Activity>(A);
	}
	
	 @Override
     public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Every URL is opened externally and never loaded in the WebView. The link is ignored if
		// the Activity is gone, and launch failures such as a missing handler are swallowed.
		try {
		    Activity A = activityRef.get();
		    if (A != null) {
		    	A.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		    }
		} catch (RuntimeException e) {
		    // ignored
		}
         return true;
     }
}

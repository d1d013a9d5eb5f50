package com.gallevio.cloudlib.sns.main;

import android.view.MotionEvent;
import android.view.View;

final class MainBaseWebViewFragment$3 implements View.OnTouchListener {
	@Override
    public final boolean onTouch(View v, MotionEvent ev)
    {
        // On touch down the page scrolls down one pixel and back to the same y, so the position
        // ends unchanged.
        if(ev.getAction() == MotionEvent.ACTION_DOWN)
        {
       		int y = fragment.webView.getScrollY(); 
            fragment.webView.scrollTo(fragment.webView.getScrollX(), fragment.webView.getScrollY() + 1);
            fragment.webView.scrollTo(fragment.webView.getScrollX(), y);
        }
        
        // false lets the WebView still receive the touch.
        return false;
    }
	
    MainBaseWebViewFragment$3(MainBaseWebViewFragment webViewFragment) {
        fragment = webViewFragment;
    }
    
	private final MainBaseWebViewFragment fragment;
}

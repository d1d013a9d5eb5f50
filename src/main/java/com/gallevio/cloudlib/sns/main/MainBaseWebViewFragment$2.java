package com.gallevio.cloudlib.sns.main;

import android.view.KeyEvent;
import android.view.View;

/**
 * Back walks WebView history first. On the first page it returns false so the key falls through to
 * other handlers.
 */
final class MainBaseWebViewFragment$2 implements View.OnKeyListener {
	@Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // For the back key, we want to handle press, instead of release
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN)
        {
            switch (keyCode)
            {
                case KeyEvent.KEYCODE_BACK:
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

	MainBaseWebViewFragment$2(MainBaseWebViewFragment webViewFragment) {
        fragment = webViewFragment;
    }
	
	private final MainBaseWebViewFragment fragment;
}

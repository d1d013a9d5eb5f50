/*
 * A WebView that is built on the application context, while the context passed in must be an
 * Activity. Its client holds that Activity only weakly and opens every link through an ACTION_VIEW
 * intent rather than in the view. A reflective handle on the static sConfigCallback field of
 * android.webkit.BrowserFrame is looked up once, and that field is set to null when the view is
 * destroyed.
 */
package com.gallevio.baselib.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class NonLeakingWebView extends WebView {
    static private Field sConfigCallbackField;

    static {
        // If the lookup fails, the exception is dropped and the field handle stays null, so
        // destroy skips the reset.
        try {
            Class<?> browserFrameClazz = Class.forName("android.webkit.BrowserFrame");
            sConfigCallbackField = browserFrameClazz.getDeclaredField("sConfigCallback");
            sConfigCallbackField.setAccessible(true);
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * The cast throws ClassCastException when the given context is not an Activity.
     */
    public NonLeakingWebView(Context context) {
        super(context.getApplicationContext());
        setWebViewClient(new MyWebViewClient((Activity) context));
    }

    public NonLeakingWebView(Context context, AttributeSet attrs) {
        super(context.getApplicationContext(), attrs);
        setWebViewClient(new MyWebViewClient((Activity) context));
    }

    public NonLeakingWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context.getApplicationContext(), attrs, defStyle);
        setWebViewClient(new MyWebViewClient((Activity) context));
    }

    @Override
    public void destroy() {
        super.destroy();
        try {
            // The field is static, so null is passed as the target instance. Any reflection error
            // after a successful lookup is rethrown unchecked.
            if (sConfigCallbackField != null)
                sConfigCallbackField.set(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static class MyWebViewClient extends WebViewClient {
        protected WeakReference<Activity> activityRef;

        public MyWebViewClient(Activity A) {
            super();
            activityRef = new WeakReference<Activity>(A);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // If the Activity has been collected, the link is dropped. A RuntimeException from
            // startActivity, such as no app handling the URL, is swallowed.
            try {
                Activity A = activityRef.get();
                if (A != null) {
                    A.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            } catch (RuntimeException e) {
                // ignored
            }
            // Returning true means the WebView never loads the URL itself.
            return true;
        }
    }
}

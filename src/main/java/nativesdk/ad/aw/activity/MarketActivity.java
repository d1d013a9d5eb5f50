/*
 * Hosts the app wall as one full-screen tabbed ad fragment with no title bar. It broadcasts
 * "opened" and "closed" actions as the screen is resumed and stopped. Back presses go to the
 * fragment first, and the fragment decides whether the activity finishes.
 */
package nativesdk.ad.aw.activity;

import app.appwall.TabbedAdFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Window;

import nativesdk.ad.common.modules.activityad.BaseFragment;

public class MarketActivity extends FragmentActivity {
    /**
     * Set here only when the activity starts fresh. After recreation it stays null until
     * onBackPressed finds the restored fragment by its tag.
     */
    private BaseFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 隐藏标题栏
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // The no-title feature is requested before super.onCreate, because window features must be
        // requested before any content is added.
        super.onCreate(savedInstanceState);

        // On recreation the fragment manager restores the fragment it added earlier, so adding
        // again here would stack a second copy over it.
        if (savedInstanceState == null) {
            fragment = new TabbedAdFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // The tag "avad_fragment" is the same string that onBackPressed uses to find the
            // fragment again.
            ft.add(android.R.id.content, fragment, "avad_fragment");
            ft.commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume can follow onPause without onStop, so "opened" may be sent again without a
        // "closed" in between.
        sendBroadcast(new Intent("anative.action.appwall_opened"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        sendBroadcast(new Intent("anative.action.appwall_closed"));
    }

    @Override
    public void onBackPressed() {
        // This covers the recreated case, where onCreate skipped creating the fragment.
        if (fragment == null) {
            fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag("avad_fragment");
        }

        // notify the fragment
        if (fragment != null) {
            // A true result lets the default back handling finish the activity, and false consumes
            // the press. If no fragment is found, the press is ignored.
            if (fragment.onBackPressed()) {
                super.onBackPressed();
            }
        }
    }
}

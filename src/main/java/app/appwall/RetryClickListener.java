/*
 * Click handler for the retry control: it starts a new ad load with the context it was given,
 * using the same flags as the delayed reload.
 */
package app.appwall;

import android.content.Context;
import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    final BaseAppWallFragment fragment;
    final Context context;

    RetryClickListener(BaseAppWallFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        fragment.loadAds(context, true, false, false);
    }
}

package nativesdk.ad.common.download;

import android.content.Context;
import android.text.TextUtils;

import nativesdk.ad.common.async.AsyncTask2;
import nativesdk.ad.common.common.network.AdNetworkClient;
import nativesdk.ad.common.common.network.data.FetchAppId;
import nativesdk.ad.common.utils.SdkPreferences;

/**
 * Asks the server for the app id of the app's package, keeps it ({@code app_id}), and hands it
 * (null when there is none) to {@link #onAppIdResult} on the main thread.
 */
public abstract class AppIdTask extends AsyncTask2<Void, Void, String> {
    private final Context context;

    public AppIdTask(Context context) {
        this.context = context.getApplicationContext();
    }

    public abstract void onAppIdResult(String appId);

    @Override
    protected String doInBackground(Void... params) {
        FetchAppId result = AdNetworkClient.fetchAppId(context);
        String appId = result == null ? null : result.appId;
        if (!TextUtils.isEmpty(appId)) {
            SdkPreferences.setAppId(context, appId);
        }
        return appId;
    }

    @Override
    protected void onPostExecute(String appId) {
        onAppIdResult(appId);
    }
}

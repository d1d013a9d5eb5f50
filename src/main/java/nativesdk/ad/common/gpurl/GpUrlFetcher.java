/*
 * Keeps one fetcher for the app and starts a new background GpUrlFetchTask for each non-empty gp
 * url passed to fetch.
 */
package nativesdk.ad.common.gpurl;

import android.content.Context;
import android.text.TextUtils;

public final class GpUrlFetcher
{
    private static GpUrlFetcher instance;

    private GpUrlFetchTask task;

    /**
     * Returns null when no instance exists yet and context is null; otherwise it keeps only the
     * application context.
     */
    public static GpUrlFetcher getInstance(Context context)
    {
        if (instance == null && context != null)
        {
            instance = new GpUrlFetcher(context.getApplicationContext());
        }
        return instance;
    }

    Context context;

    private GpUrlFetcher(Context context)
    {
        this.context = context;
    }

    public synchronized void fetch(String gpurl)
    {
        if (!TextUtils.isEmpty(gpurl))
        {
            // A fresh task is needed per call because an AsyncTask2 may execute only once; the
            // field holds just the latest task.
            task = new GpUrlFetchTask(this, gpurl);
            task.execute();
        }
    }

}

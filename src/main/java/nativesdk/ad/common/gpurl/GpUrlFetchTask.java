/*
 * Background task that checks whether one gp url is reachable, using
 * AdNetworkClient.checkUrlReachable with the fetcher's application context on a pool thread. The
 * Boolean outcome goes back through the async framework, but onPostExecute is empty. Like any
 * AsyncTask2, each instance runs only once.
 */
package nativesdk.ad.common.gpurl;

import nativesdk.ad.common.async.AsyncTask2;
import nativesdk.ad.common.common.network.AdNetworkClient;

/**
 * Requests a gp url off the main thread.
 */
final class GpUrlFetchTask extends AsyncTask2<Void, Void, Boolean>
{

    final GpUrlFetcher fetcher;

    private String url;

    public GpUrlFetchTask(GpUrlFetcher fetcher, String gpurl)
    {
        super();
        this.fetcher = fetcher;
        this.url = gpurl;
    }

    @Override
    protected void onPreExecute()
    {

    }

    @Override
    protected Boolean doInBackground(Void... params)
    {
        boolean checkReachable = AdNetworkClient.checkUrlReachable(fetcher.context, url);

        return checkReachable;
    }

    @Override
    protected void onPostExecute(Boolean succ)
    {

    }
}

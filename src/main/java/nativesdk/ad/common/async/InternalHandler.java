/*
 * Delivers posted task outcomes: a result message calls onCancelled or onPostExecute with the
 * single result and then marks the task FINISHED; a progress message calls a no-op.
 */
package nativesdk.ad.common.async;

import android.os.Handler;
import android.os.Message;

final class InternalHandler extends Handler
{
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that constructs it,
     * which here is the thread that first initializes AsyncTask2.
     */
    InternalHandler()
    {

    }

    @Override
    public void handleMessage(Message msg)
    {
        @SuppressWarnings("unchecked")
        AsyncTaskResult result = (AsyncTaskResult) msg.obj;
        switch (msg.what)
        {
            case AsyncTask2.MESSAGE_POST_RESULT:
                // There is only one result
                if (result.task.cancelled.get()) {
                    result.task.onCancelled();
                } else {
                    result.task.onPostExecute(result.data[0]);
                }
                result.task.status = AsyncTaskStatus.FINISHED;
                break;
            case AsyncTask2.MESSAGE_POST_PROGRESS:
                AsyncTask2.onProgressUpdate();
                break;
            default:
                break;
        }
    }
}

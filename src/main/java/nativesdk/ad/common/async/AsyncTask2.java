/*
 * Runs one background computation per instance and hands its outcome back through a single static
 * handler. execute checks the status, calls onPreExecute on the caller's thread, stores the
 * parameters in the worker and submits a FutureTask to a shared cached pool. The worker marks
 * itself invoked and posts its own result. The future's done hook posts only when the worker never
 * ran or threw, so each task posts once. InternalHandler then calls onCancelled or onPostExecute
 * and marks the task FINISHED.
 */
package nativesdk.ad.common.async;

import android.os.Message;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Minimal AsyncTask variant: work runs on a cached thread pool and results
 * are delivered through a shared handler.
 */
public abstract class AsyncTask2<Params, Progress, Result>
{

    static final int MESSAGE_POST_RESULT = 0x1;
    static final int MESSAGE_POST_PROGRESS = 0x2;

    /**
     * Cached pool: threads are created on demand and idle ones are reused, so any number of tasks
     * can run at the same time.
     */
    public final static Executor THREAD_POOL_EXECUTOR = Executors.newCachedThreadPool();

    /**
     * One handler serves every task; each message carries its task so the handler knows which
     * instance to call back.
     */
    private static final InternalHandler sHandler = new InternalHandler();

    private static volatile Executor sDefaultExecutor = AsyncTask2.THREAD_POOL_EXECUTOR;

    /**
     * Goes from PENDING to RUNNING in execute, and to FINISHED only when the handler delivers the
     * outcome; volatile so each change is seen across threads.
     */
    volatile AsyncTaskStatus status = AsyncTaskStatus.PENDING;

    /**
     * Read by the handler to choose onCancelled over onPostExecute.
     */
    final AtomicBoolean cancelled = new AtomicBoolean();
    /**
     * Set as soon as call() starts, so done() knows the worker has already posted and skips a
     * second post.
     */
    final AtomicBoolean taskInvoked = new AtomicBoolean();

    private final WorkerRunnable<Params, Result> worker =
            new WorkerRunnable<Params, Result>()
            {
                @Override
                public Result call() throws Exception
                {
                    taskInvoked.set(true);
                    // postResult returns its argument, so the future also completes with the same
                    // value.
                    return postResult(doInBackground(params));
                }
            };
    private final FutureTask<Result> future =
            new FutureTask<Result>(worker)
            {
                @Override
                protected void done() {
                    try
                    {
                        // done() runs after completion, so get() returns at once; when the worker
                        // ran, its result was already posted and the check below does nothing.
                        postResultIfNotInvoked(get());
                    } catch (InterruptedException e) {
                        // ignore
                    } catch (ExecutionException e)
                    {
                        e.printStackTrace();
                        // call() threw before posting, so post here to let the task finish.
                        postResult(null);
                    } catch (CancellationException e) {
                        // Cancelled before call() ran: post null so the handler still calls
                        // onCancelled and sets FINISHED.
                        postResultIfNotInvoked(null);
                    }
                }
            };

    private Result postResult(Result result) {
        @SuppressWarnings("unchecked")
        Message message = sHandler.obtainMessage(MESSAGE_POST_RESULT,
                new AsyncTaskResult<>(this, result));
        message.sendToTarget();
        return result;
    }

    public final AsyncTaskStatus getStatus(){
        return status;
    }

    protected void onPreExecute()
    {

    }

    protected abstract Result doInBackground(Params... params);
    protected static void onProgressUpdate()
    {
        // progress updates are not supported
    }

    protected void onPostExecute(Result result)
    {

    }

    protected void onCancelled()
    {

    }

    /**
     * The flag is set before the future is cancelled, so any result the handler receives
     * afterwards goes to onCancelled, even one that doInBackground finished posting.
     */
    public final boolean cancel(boolean mayInterruptIfRunning) {
        cancelled.set(true);
        return future.cancel(true);
    }

    public final AsyncTask2<Params, Progress, Result> execute(Params... params) {
        Executor exec = sDefaultExecutor;
        // Only a PENDING task may start; a second execute throws, whether the first run is still
        // going or already done.
        if (status != AsyncTaskStatus.PENDING) {
            switch (status) {
                case RUNNING:
                    throw new IllegalStateException("Cannot execute task:"
                            + " the task is already running.");
                case FINISHED:
                    throw new IllegalStateException("Cannot execute task:"
                            + " the task has already been executed "
                            + "(a task can be executed only once)");
                default:
                    break;
            }
        }

        status = AsyncTaskStatus.RUNNING;

        // Runs on the calling thread before any background work starts.
        onPreExecute();

        // Params are stored before submission so the worker reads them when call() runs.
        worker.params = params;
        exec.execute(future);

        return this;
    }

    private void postResultIfNotInvoked(Result result)
    {
        final boolean wasTaskInvoked = taskInvoked.get();
        if (!wasTaskInvoked) {
            postResult(result);
        }
    }
}

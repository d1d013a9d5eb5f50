/*
 * Pairs a finished task with its result so the shared handler can call back the right task.
 */
package nativesdk.ad.common.async;

final class AsyncTaskResult<Data> {
    final AsyncTask2 task;
    final Data[] data;

    AsyncTaskResult(AsyncTask2 task, Data... data) {
        this.task = task;
        this.data = data;
    }
}

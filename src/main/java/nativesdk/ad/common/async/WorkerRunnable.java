/*
 * Callable whose params field execute fills in before the task is submitted.
 */
package nativesdk.ad.common.async;

import java.util.concurrent.Callable;

abstract class WorkerRunnable<Params, Result> implements Callable<Result>
{
    Params[] params;
}

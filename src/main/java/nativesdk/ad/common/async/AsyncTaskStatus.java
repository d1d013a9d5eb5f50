/*
 * Task lifecycle: PENDING until execute, RUNNING after it, FINISHED once the handler delivers the
 * outcome.
 */
package nativesdk.ad.common.async;

public enum AsyncTaskStatus {
    PENDING,
    RUNNING,
    FINISHED
}

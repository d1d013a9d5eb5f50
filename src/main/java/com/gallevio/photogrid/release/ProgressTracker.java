package com.gallevio.photogrid.release;

/**
 * How far a render pass has come, in percent. The step tells the pass's stage apart (the render
 * tasks report theirs as 1) and is not kept.
 */
public class ProgressTracker {
    private int percent;

    public void advance(final int percent, final int step) {
        this.percent = percent;
    }

    public int getPercent() {
        return percent;
    }
}

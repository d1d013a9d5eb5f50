package com.alterel.base.crash.util.debug;

/**
 * Told of an ANR: the path of its traces file and when it was seen (ms).
 */
public interface AnrListener {
    void onAnr(String path, long expoTs);
}

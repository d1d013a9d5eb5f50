package com.cmcm.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class IoThreadsTest {

    @Test
    public void tasksRunInOrderOnTheIoThread() throws Exception {
        final List<String> runs = Collections.synchronizedList(new ArrayList<String>());
        final CountDownLatch done = new CountDownLatch(2);
        for (final String name : Arrays.asList("first", "second")) {
            IoThreads.runOnIoThread(new Runnable() {
                @Override
                public void run() {
                    runs.add(name + " on " + Thread.currentThread().getName());
                    done.countDown();
                }
            });
        }
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("first on IOThread", "second on IOThread"), runs);
    }
}

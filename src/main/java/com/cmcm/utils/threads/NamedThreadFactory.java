package com.cmcm.utils.threads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Makes the threads of a pool, named after it and numbered: "name #1", "name #2", ... */
public final class NamedThreadFactory implements ThreadFactory {
    private final String name;
    private final AtomicInteger count = new AtomicInteger();

    private NamedThreadFactory(String name) {
        this.name = name;
    }

    public static ThreadFactory create(String name) {
        return new NamedThreadFactory(name);
    }

    @Override
    public Thread newThread(Runnable task) {
        return new Thread(task, name + " #" + count.incrementAndGet());
    }
}

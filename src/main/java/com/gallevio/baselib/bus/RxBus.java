/*
 * An event bus shared by the whole process. post pushes any object to every current subscriber,
 * and toObservable narrows that stream to one event type. A subscriber does not get events posted
 * before it subscribed.
 */
package com.gallevio.baselib.bus;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class RxBus {

    /**
     * Serialized so that post can be called from several threads at once without breaking the
     * subject's ordering contract.
     */
    private final Subject<Object, Object> subject = new SerializedSubject<>(PublishSubject.create());
    private final Map<Class<?>, Object> stickyEvents = new ConcurrentHashMap<>();
    private static volatile RxBus instance;

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public final void post(Object event) {
        subject.onNext(event);
    }

    public final <T>Observable<T> toObservable(Class<T> eventType) {
        return subject.ofType(eventType);
    }

}

/*
 * Gathers subscriptions into one static CompositeSubscription shared by all callers; a null
 * subscription is ignored rather than added.
 */
package com.gallevio.baselib.bus;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public final class SubscriptionHelper {

    private static CompositeSubscription subscriptions = new CompositeSubscription();

    public static void addSubscription(Subscription subscription) {
        if (subscription != null) {
            subscriptions.add(subscription);
        }
    }
}

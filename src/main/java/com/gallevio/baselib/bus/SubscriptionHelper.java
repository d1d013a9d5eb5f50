package com.gallevio.baselib.bus;

import rx.y;

public final class SubscriptionHelper {

    private static rx.i.b_2 subscriptions = new rx.i.b_2();

    public static void addSubscription(y subscription) {
        // Null subscriptions are skipped, and all others go to the single static subscriptions
        // object.
        if (subscription != null) {
            subscriptions.b(subscription);
        }
    }
}

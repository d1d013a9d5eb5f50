package com.gallevio.baselib.bus;

import static org.junit.Assert.assertEquals;

import com.gallevio.baselib.bus.event.SimpleEvent;
import com.gallevio.baselib.resources.ResourceInfoHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Subscription;
import rx.functions.Action1;

@RunWith(RobolectricTestRunner.class)
public class RxBusTest {

    @Test
    public void aPostedResourceInfoHolderReachesItsSubscribersOnly() {
        final List<ResourceInfoHolder> received = new ArrayList<>();
        Subscription subscription = RxBus.getInstance().toObservable(ResourceInfoHolder.class)
                .subscribe(new Action1<ResourceInfoHolder>() {
                    @Override
                    public void call(ResourceInfoHolder holder) {
                        received.add(holder);
                    }
                });
        ResourceInfoHolder holder = new ResourceInfoHolder(null, "template");

        RxBus.getInstance().post(new SimpleEvent());
        RxBus.getInstance().post(holder);
        subscription.unsubscribe();

        assertEquals(1, received.size());
        assertEquals(holder, received.get(0));
    }
}

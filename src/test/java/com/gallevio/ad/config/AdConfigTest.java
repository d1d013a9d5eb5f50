package com.gallevio.ad.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gallevio.ad.AdTests;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ad switches and limits from the cloud config, with their defaults. */
@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {

    @Before
    public void startAfresh() throws Exception {
        AdTests.reset();
    }

    @Test
    public void withoutConfigTheDefaultsHoldAndANegativeLimitFallsBackToThem() {
        assertEquals(5, AdConfig.getIAdLimit());
        assertArrayEquals(new String[] {"i", "fn"}, AdConfig.getAdOrder());
        assertTrue(AdConfig.isContentUrlEnabled());

        AdTests.preResultPageConfig("{\"i_limit\":-3,\"fn_limit\":0}");
        assertEquals(5, AdConfig.getIAdLimit());
        assertEquals(0, AdConfig.getFnAdLimit());
    }
}

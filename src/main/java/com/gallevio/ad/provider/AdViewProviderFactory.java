/*
 * Creates an AdViewProvider for a Context; AdViewProviderRegistry holds one.
 */
package com.gallevio.ad.provider;

import android.content.Context;

public interface AdViewProviderFactory {

    AdViewProvider createProvider(Context ctx);

}

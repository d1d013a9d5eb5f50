package nativesdk.ad.common.facebook;

import java.util.List;

/**
 * The ads of one native or reward preload, as the preload listeners get them.
 */
public final class AdInfo<T> {
    public List<T> ads;
}

package com.cmcm.adsdk.loader;

/** The owner of an ad source's requests, whose failures its ReportCallback reports. */
public abstract class AdLoader {
}

/*
 * The ad source kinds that AdSourceMapper resolves codes to.
 */
package com.gallevio.ad.manager;

public enum AdSourceType
{
    picks,
    fb,
    mopub,
    admob,
    pubmatic,
    loopme,
    vungle,
    vast,
    fbvideo,
    mpvideo,
    intowow,
    yh,
    all;
}

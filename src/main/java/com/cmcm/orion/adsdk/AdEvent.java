package com.cmcm.orion.adsdk;

/**
 * Steps of an ad's life that are reported; the constant's name is what the report carries.
 */
public enum AdEvent {
    CLICKED,
    CREATE_VIEW_DETAIL_INFO,
    DATA_ERROR,
    DOWNLOAD_FAIL,
    DOWNLOAD_START,
    DOWNLOAD_SUCCESS,
    FEED_BIT_SAVE,
    FEED_BIT_SAVE_FAIL,
    FEED_BIT_SAVE_SUCCESS,
    FEED_IMAGE_LOAD,
    FEED_IMAGE_LOADED,
    FEED_IMAGE_LOADFAIL,
    GET_VIEW,
    LOAD_PICKS_AD_FAIL,
    LOAD_PICKS_AD_START,
    LOAD_PICKS_AD_SUCCESS,
    MEDIA_PLAYBACK_ERROR,
    PARSE_FAIL,
    PARSE_START,
    PARSE_SUCCESS,
    SHOW_SUCCESS
}

package com.gallevio.cloudlib.sns.api.response;

/**
 * Gson model of the twinkle image upload reply; the code reads none of its fields.
 */
public class TwinkleUploadResponse {
}

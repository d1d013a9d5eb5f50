package com.gallevio.cloudlib.sns.api.response;

/**
 * Gson model of the face mixer image upload reply; the code reads none of its fields.
 */
public class RoyalUploadResponse {
}

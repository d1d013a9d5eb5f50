package com.gallevio.cloudlib.sns.api.response;

/**
 * Gson model of the face mixer task cancel reply; the code reads none of its fields.
 */
public class RoyalCancelResponse {
}

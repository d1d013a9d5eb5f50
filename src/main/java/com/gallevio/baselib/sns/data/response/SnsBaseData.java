package com.gallevio.baselib.sns.data.response;

/**
 * Base of the "data" objects that SNS replies carry.
 */
public class SnsBaseData {
}

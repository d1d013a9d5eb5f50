package com.gallevio.baselib.sns.data.response;

/**
 * One entry of a post's comment list.
 */
public class Commentlist {
}

package com.gallevio.cloudlib.sns;

/**
 * The host's controller of the SNS page; a page lets go of it when its view goes.
 */
public interface SnsPageController {

    void release();
}

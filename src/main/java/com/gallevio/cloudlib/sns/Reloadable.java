package com.gallevio.cloudlib.sns;

/**
 * A page that its host can tell to load its content again.
 */
public interface Reloadable {

    void onReload();
}

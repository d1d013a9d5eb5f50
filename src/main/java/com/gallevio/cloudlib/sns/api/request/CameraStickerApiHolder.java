package com.gallevio.cloudlib.sns.api.request;

/**
 * Implementation of the holder pattern for CameraStickerApi object.
 */
final class CameraStickerApiHolder {

    /**
     * Created on first access to the holder class. The JVM makes that initialisation thread-safe.
     */
    static final CameraStickerApi INSTANCE = new CameraStickerApi();

}

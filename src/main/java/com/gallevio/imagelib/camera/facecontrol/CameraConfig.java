/*
 * Static camera feature checks plus a lazily created shared instance: isLegacyMode always reports
 * false, and isGlSupported needs both the session GL flag and a GL environment not marked
 * unsupported.
 */
package com.gallevio.imagelib.camera.facecontrol;

import com.gallevio.baselib.common.AppSession;
import com.gallevio.baselib.gl.GlEnvironment;

public class CameraConfig
{
    public static boolean isLegacyMode()
    {
        return false;
    }

    public static boolean isGlSupported()
    {
        return AppSession.isGlEnabled() && !GlEnvironment.getInstance().isUnsupported();
    }

    private static CameraConfig instance;

    public static CameraConfig getInstance()
    {
        // The outer test skips the lock once the instance exists; the inner test stops two threads
        // that both passed the outer one from each creating an instance.
        if (instance == null)
            synchronized (CameraConfig.class)
            {
                if (instance == null)
                    instance = new CameraConfig();
            }

        return instance;
    }
}

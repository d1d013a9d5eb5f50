package nativesdk.ad.common.utils;

import android.app.KeyguardManager;
import android.content.Context;

/**
 * Whether the lock screen covers the app.
 */
public final class KeyguardUtils {

    private KeyguardUtils() {
    }

    public static KeyguardManager getKeyguardManager(Context context) {
        return (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
    }

    public static boolean isKeyguardLocked(KeyguardManager keyguardManager) {
        return keyguardManager != null && keyguardManager.isKeyguardLocked();
    }
}

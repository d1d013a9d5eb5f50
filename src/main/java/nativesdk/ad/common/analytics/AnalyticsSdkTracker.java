/*
 * Adapts EventTracker to the external AnalyticsSdk, sending every event under the fixed category
 * anative with the event name as action and its payload as extra. Availability is probed once at
 * construction; when the library is absent, events are only logged as errors.
 */
package nativesdk.ad.common.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.stat.analytics.AnalyticsSdk;

import nativesdk.ad.common.common.logging.AdLog;

public final class AnalyticsSdkTracker implements EventTracker{

    private Context context = null;
    public static AnalyticsSdkTracker instance = null;
    private boolean sdkAvailable = false;

    private AnalyticsSdkTracker(Context context) {
        this.context = context;
        sdkAvailable = isSdkAvailable();
    }

    public synchronized static AnalyticsSdkTracker getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context so the singleton does not hold on to the caller's own
            // context.
            instance = new AnalyticsSdkTracker(context.getApplicationContext());
        }
        return instance;
    }

    private boolean isSdkAvailable(){
        try {
            // NoClassDefFoundError means the library is not on the classpath at run time; any
            // other throwable also counts as unavailable.
            if(null != AnalyticsSdk.getInstance(context)){
                return true;
            }
        } catch (NoClassDefFoundError e) {
            AdLog.logError("[Analytics]: ", "AnalyticsSdk is not exist!");
        } catch (Throwable t){
            t.printStackTrace();
        }

        return false;
    }

    @Override
    public final void trackEvent(String action, String parameter) {

        if (sdkAvailable) {
            String _cateogy = "anative";
            String _action = action;
            String _label = null;
            String _value = null;
            String _extra = parameter;

            // The category is a constant, so only an empty action can trigger this exception,
            // which reaches the caller.
            if (TextUtils.isEmpty(_cateogy) || TextUtils.isEmpty(_action)) {
                throw new IllegalArgumentException("category or action can not be empty!");
            }

            AdLog.logVerbose("[Analytics]: ", "sendEvent: category:" + _cateogy + ", action:" + _action + ", label:" + _label + ", value:" + _value + ", extra:" + _extra);
            AnalyticsSdk.getInstance(context).sendEvent(_cateogy, _action, _label, _value, _extra);
        } else {
            AdLog.logError("[Analytics]: ", "AnalyticsSdk is not exist!");
        }
    }
}

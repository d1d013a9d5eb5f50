package nativesdk.ad.common.modules.activityad;

import android.support.v4.app.Fragment;

/**
 * A screen of the ad SDK's activities, asked first when Back is pressed.
 */
public abstract class BaseFragment extends Fragment {

    /** @return true when the activity may go back, false when the press was taken here */
    public boolean onBackPressed() {
        return true;
    }
}

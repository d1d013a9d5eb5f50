/*
 * Builds the default dialog and offers delayed posting through a PhotoGridHandler created in
 * onAttach. Messages that handler receives call a static hook whose body is empty.
 */
package com.gallevio.baselib.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;

public class PhotoGridDialogFragment extends DialogFragment {
    private Handler handler = null;

    @Override
    public void onAttach(Activity act) {
        super.onAttach(act);
        handler = new PhotoGridHandler(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return  super.onCreateDialog(savedInstanceState);
    }

    /**
     * Returns false before onAttach. Otherwise it first drops any pending post of the same
     * runnable, so repeated calls reschedule it instead of queuing it twice.
     */
    public final boolean postDelayedSafely(Runnable runnable , long milliseconds) {
        if (handler == null)
            return false;
        handler.removeCallbacks(runnable);
        return handler.postDelayed(runnable, milliseconds);
    }

    public static void onMessageReceived() {

    }

    public final boolean isInactive() {
        // True when the activity is missing or finishing, or when the fragment is not added.
        return getActivity() == null || getActivity().isFinishing() || !isAdded();
    }
}

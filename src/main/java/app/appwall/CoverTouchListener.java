/*
 * Hides the fragment's cover, passing true, on a finger-down while the cover is both shown and
 * active.
 */
package app.appwall;

import android.view.MotionEvent;
import android.view.View;

final class CoverTouchListener implements View.OnTouchListener {
    final BaseAppWallFragment fragment;

    CoverTouchListener(BaseAppWallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (fragment.isCoverShown) {
            if (fragment.isCoverActive) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    fragment.hideCover(true);
                }
            }
        }
        // Returning false leaves the event unconsumed, so the touched view still handles it.
        return false;
    }
}

/*
 * Click handler for the title bar's back button: it finishes the activity that hosts the tabbed
 * fragment.
 */
package app.appwall;

import android.view.View;

final class BackButtonListener implements View.OnClickListener {
    final TabbedAdFragment fragment;

    BackButtonListener(TabbedAdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.getActivity().finish();
    }
}

/*
 * Registers itself as owner and sets source type 2 once the base creation has run.
 */
package app.appwall;

import android.os.Bundle;

public class StandaloneAdFragment extends BaseAppWallFragment {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        owner = this;
        sourceType = 2;
    }
}

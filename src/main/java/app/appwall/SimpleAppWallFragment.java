/*
 * App wall for tab 3, with owner and sourceType set before the base builds its views.
 */
package app.appwall;

import android.os.Bundle;

public class SimpleAppWallFragment extends BaseAppWallFragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		owner = this;
		sourceType = 3;
	}

}

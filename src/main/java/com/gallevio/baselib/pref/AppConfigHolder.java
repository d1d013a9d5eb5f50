/*
 * Holds AppConfig's single instance, created when this class is first used.
 */
package com.gallevio.baselib.pref;

final class AppConfigHolder {
	static final AppConfig instance = new AppConfig();
}

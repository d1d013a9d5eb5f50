/*
 * Operations CommonLibrary forwards: reporting data and debug codes, and reading cloud
 * configuration values and the request country with fallbacks.
 */
package com.gallevio.baselib.proxy;

public interface CommonLibraryDelegate {
    boolean getCloudConfigBooleanValue(Integer type, String section, String key, boolean defaultValue);

    String getCloudConfigStringValue(Integer type, String section, String key, String defaultValue);

    String getRequestCountry(boolean refresh, String defaultCountry);

    void reportData(String table, String data);

    void reportDebugCmc(int code);
}

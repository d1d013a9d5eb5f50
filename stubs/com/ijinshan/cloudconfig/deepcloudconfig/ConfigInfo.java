package com.ijinshan.cloudconfig.deepcloudconfig;

/**
 * Stand-in for the cloud-config client's {@code ConfigInfo} (the client and its config server are
 * not to be had; the obfuscated member names are those its callers use): one config entry, whose
 * {@link #a()} is the entry's JSON text.
 */
public final class ConfigInfo {

    private final String json;

    public ConfigInfo(String json) {
        this.json = json;
    }

    public String a() {
        return json;
    }
}

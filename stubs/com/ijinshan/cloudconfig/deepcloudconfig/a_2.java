package com.ijinshan.cloudconfig.deepcloudconfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the cloud-config client's entry point (the client and its config server are not
 * to be had; the obfuscated names are those its callers use): {@link #a()} is the client, and
 * {@link #a(int, String)} the entries that the server gave for a function and section. With no
 * server, no entries came, so every section is empty and the callers use their defaults.
 */
public final class a_2 {

    private static final a_2 instance = new a_2();

    private a_2() {
    }

    public static a_2 a() {
        return instance;
    }

    public List<ConfigInfo> a(int function, String section) {
        return new ArrayList<>();
    }
}

package com.ijinshan.cloudconfig.deepcloudconfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the cloud-config client's entry point (the client and its config server are not
 * to be had; the obfuscated names are those its callers use): {@link #a()} is the client, and
 * {@link #a(int, String)} the entries that the server gave for a function and section. With no
 * server, no entries came, so every section is empty and the callers use their defaults, unless
 * a test has put an entry ({@link #putEntry}).
 */
public final class a_2 {

    private static final a_2 instance = new a_2();

    private final Map<String, List<ConfigInfo>> entries = new HashMap<>();

    private a_2() {
    }

    public static a_2 a() {
        return instance;
    }

    public synchronized List<ConfigInfo> a(int function, String section) {
        List<ConfigInfo> list = entries.get(function + "/" + section);
        return list == null ? new ArrayList<ConfigInfo>() : new ArrayList<>(list);
    }

    /** Test hook: the section of the function gets an entry with this JSON text. */
    public static void putEntry(int function, String section, String json) {
        String key = function + "/" + section;
        synchronized (instance) {
            if (!instance.entries.containsKey(key)) {
                instance.entries.put(key, new ArrayList<ConfigInfo>());
            }
            instance.entries.get(key).add(new ConfigInfo(json));
        }
    }

    /** Test hook: every section is empty again. */
    public static void clearEntries() {
        synchronized (instance) {
            instance.entries.clear();
        }
    }
}

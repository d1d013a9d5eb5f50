/*
 * Forwards each CommonLibraryDelegate call to a delegate installed with setDelegate, so library
 * code can call one shared object whether or not the host has supplied an implementation. With no
 * delegate, reportData and reportDebugCmc do nothing and the three getters return the default
 * passed in. The instance comes from a Singleton subclass whose create method calls the
 * package-private constructor.
 */
package com.gallevio.baselib.proxy;

import comroidapp.baselib.util.Singleton;

public final class CommonLibrary implements CommonLibraryDelegate {
    /**
     * getInstance returns whatever this holder's get yields; InstanceSingleton.create builds the
     * object.
     */
    private static Singleton<CommonLibrary> singleton = new InstanceSingleton();
    private CommonLibraryDelegate delegate;

    // Lets the singleton holder create the instance.
    CommonLibrary(byte unused) {
        this();
    }

    private CommonLibrary() {
    }

    public static CommonLibrary getInstance() {
        return singleton.get();
    }

    public final void setDelegate(CommonLibraryDelegate commonLibraryDelegate) {
        // Replaces any earlier delegate; passing null brings back the default-returning behavior.
        this.delegate = commonLibraryDelegate;
    }

    @Override
    public final void reportData(String table, String data) {
        if (this.delegate != null) {
            this.delegate.reportData(table, data);
        }
    }

    @Override
    public final String getCloudConfigStringValue(Integer type, String section, String key, String defaultValue) {
        if (this.delegate != null) {
            return this.delegate.getCloudConfigStringValue(type, section, key, defaultValue);
        }
        // Example: with no delegate, getCloudConfigStringValue(type, section, key, "x") returns
        // "x".
        return defaultValue;
    }

    @Override
    public final boolean getCloudConfigBooleanValue(Integer type, String section, String key, boolean defaultValue) {
        if (this.delegate != null) {
            return this.delegate.getCloudConfigBooleanValue(type, section, key, defaultValue);
        }
        return defaultValue;
    }

    @Override
    public final String getRequestCountry(boolean refresh, String defaultCountry) {
        if (this.delegate != null) {
            return this.delegate.getRequestCountry(refresh, defaultCountry);
        }
        return defaultCountry;
    }

    @Override
    public final void reportDebugCmc(int code) {
        if (this.delegate != null) {
            this.delegate.reportDebugCmc(code);
        }
    }

    static final class InstanceSingleton extends Singleton {
        InstanceSingleton() {
        }

        @Override
        protected final Object create() {
            // The byte argument only selects the package-private constructor, which calls the
            // private one.
            return new CommonLibrary((byte) 0);
        }
    }
}

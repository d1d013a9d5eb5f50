package com.gallevio.baselib.common;

import android.app.Application;

/**
 * The process's Application, for code that has no Context of its own. The Application sets it
 * in onCreate (init); before that, or in a process whose Application doesn't, it is looked up
 * from the running process. Every getter returns the same object.
 */
public final class AppContext {

    private static volatile Application application;

    private AppContext() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static Application getContext() {
        Application app = application;
        if (app == null) {
            app = currentApplication();
            application = app;
        }
        return app;
    }

    public static Application getAppContext() {
        return getContext();
    }

    public static Application getApplication() {
        return getContext();
    }

    public static Application getApp() {
        return getContext();
    }

    public static Application getApplicationContext() {
        return getContext();
    }

    public static Application get() {
        return getContext();
    }

    public static Application getInstance() {
        return getContext();
    }

    // ActivityThread is the platform's own record of the running process.
    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}

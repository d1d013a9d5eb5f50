/*
 * Reports a permission action as a permission type, an access byte and an act byte. send either
 * maps an Android permission name to a type code or takes the code directly; both overloads pass 0
 * for access.
 */
package com.gallevio.baselib.gridlite;

/**
 * Supported permissions
 * WRITE_EXTERNAL_STORAGE
 * CAMERA
 * RECORD_AUDIO
 */
public final class PermissionEvent extends GridliteEvent {

    private byte permissionType;
    private byte access;
    private byte act;

    public PermissionEvent(byte permissiontype, byte access, byte act) {
        this.permissionType = permissiontype;
        this.access = access;
        this.act = act;
    }

    @Override
    public final String getEventName() {
        return EVENT_NAME;
    }

    @Override
    public final String toString() {
        return "permissiontype="+this.permissionType+"&access="+this.access+"&act="+this.act;
    }

    public static void send( String permission, byte act) {
        PermissionEvent event = new PermissionEvent(toPermissionType(permission), (byte)0, act);
        event.report();
    }

    public static void send(byte type, byte act) {
        PermissionEvent event = new PermissionEvent(type, (byte)0, act);
        event.report();
    }

    /**
     * Maps the three listed permission names to 1, 2 and 3, and any other name to 0. A null
     * permission throws NullPointerException, because a switch on a String calls hashCode on it.
     */
    public static byte toPermissionType(String permission) {
        byte ret = 0;
        switch (permission) {
        case "android.permission.WRITE_EXTERNAL_STORAGE":
            ret = 1;
            break;
        case "android.permission.CAMERA":
            ret = 2;
            break;
        case "android.permission.RECORD_AUDIO":
            ret = 3;
            break;
        }
        return ret;
    }

    private static final String EVENT_NAME = "gridlite_permission_android";
}

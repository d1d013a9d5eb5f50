/*
 * Reports material interactions as key=value pairs that the constructor puts into a ContentValues
 * map. The public send, send2 and send3 overloads differ in the fixed operation code they pass
 * (21, 22, 51, 52, 41, 42, 2 or 1). They also differ in where buy_type and ma_type come from: the
 * BaseResourcesInfo overloads derive them through ResourceCodeHelper. Each event also records
 * show_member: 1 when IabUtils.isPremiumUser() is true at construction, otherwise 2.
 */
package com.gallevio.baselib.gridlite;

import android.content.ContentValues;

import com.gallevio.baselib.resources.BaseResourcesInfo;
import com.gallevio.photogrid.iab.IabUtils;

import java.util.Map;
import java.util.Set;

public final class MaterialEvent extends GridliteEvent {

    private MaterialEvent(int type, int operation, int source, String id, int buyType, int maType) {
        // Each int is narrowed with a (byte) cast, so values outside -128..127 wrap. For example,
        // 200 is stored as -56.
        this.values.put("ma_cat", (byte) type);
        this.values.put("operation", (byte) operation);
        this.values.put("source", (byte) source);
        this.values.put("buy_type", (byte) buyType);
        this.values.put("ma_uid", id);
        this.values.put("show_member", IabUtils.isPremiumUser() ? (byte) 1 : (byte) 2);
        this.values.put("ma_type",(byte)maType);
    }

    @Override
    public final String getEventName() {
        return EVENT_NAME;
    }

    /**
     * Field initializers run before the constructor body. This is why values already exists when
     * the constructor puts into it, even though it is declared below the constructor.
     */
    private ContentValues values = new ContentValues();

    @Override
    public final String toString() {
        Set<Map.Entry<String, Object>> entrys = this.values.valueSet();
        String description = "";
        // An empty map gives the empty string. Otherwise the loop leaves a trailing & that is then
        // removed, so entries a=1 and b=2 become a=1&b=2. A null ma_uid is appended as the text
        // null.
        if (entrys.size() != 0) {
            StringBuilder sbr = new StringBuilder();
            for (Map.Entry<String, Object> entry : entrys) {
                sbr.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
            }
            sbr.deleteCharAt(sbr.lastIndexOf("&"));
            description = sbr.toString();
        }

        return description;
    }

    /**
     * The overload without a buy type uses operation 21 and buy_type 0. The overload below it,
     * which takes a byte buy type, uses operation 22.
     */
    public static void send(int maCat, int source, String maUid ,int maType) {
        MaterialEvent event = new MaterialEvent(maCat, 21, source, maUid , 0,maType);
        event.report();
    }

    public static void send(int maCat, int source, String maUid, byte buy_type,  int maType) {
        MaterialEvent event = new MaterialEvent(maCat, 22, source, maUid, buy_type,maType);
        event.report();
    }
    
    public static void send2(int maCat, int source, String maUid, byte buyType, int maType) {
        MaterialEvent event = new MaterialEvent(maCat, 51, source, maUid, buyType,maType);
        event.report();
    }
    
    public static void send3(int maCat, int source, String maUid, byte buyType, int maType) {
        MaterialEvent event = new MaterialEvent(maCat, 52, source, maUid, buyType,maType);
        event.report();
    }
    
    public static void send2(int maCat, int source, String maUid, int maType) {
        MaterialEvent event = new MaterialEvent(maCat, 41, source, maUid, 0,maType);
        event.report();
    }
    
    public static void send3(int maCat, int source, String maUid, int maType) {
        MaterialEvent event = new MaterialEvent(maCat, 42, source, maUid, 0,maType);
        event.report();
    }


    /**
     * A null item reports nothing. Operation is fixed at 2. The byte from getMaCategory fills the
     * buyType slot, and the value code from getValueCode fills maType.
     */
    public static void send(int maCat, byte source, BaseResourcesInfo baseResourcesInfo) {
        if( baseResourcesInfo != null) {
            MaterialEvent event = new MaterialEvent( maCat
                                                     , 2
                                                     , source
                                                     , baseResourcesInfo.id
                                                     , ResourceCodeHelper.getMaCategory(baseResourcesInfo)
                                                     , ResourceCodeHelper.getValueCode(baseResourcesInfo) );
            event.report();
        }
    }

    /**
     * Uses operation 1 with buy_type 0. As in the overload above, a null item reports nothing.
     */
    public static void send2(int categoryCode, byte from, BaseResourcesInfo resourceItem) {
        if(resourceItem != null) {
            MaterialEvent event = new MaterialEvent(categoryCode, 1, from, resourceItem.id, 0, ResourceCodeHelper.getValueCode(resourceItem) );
            event.report();
        }
    }

    private static final String EVENT_NAME = "gridlite_material";
}

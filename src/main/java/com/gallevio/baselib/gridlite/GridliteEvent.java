/*
 * Base for the reporting events. Each subclass supplies an event name and a query-style toString,
 * and report() passes both to CommonLibrary.reportData.
 */
package com.gallevio.baselib.gridlite;

import com.gallevio.baselib.proxy.CommonLibrary;

public abstract class GridliteEvent {

    public abstract String getEventName();

    @Override
    public abstract String toString();

    public final void report() {
        CommonLibrary.getInstance().reportData(getEventName(), this.toString());
    }
}

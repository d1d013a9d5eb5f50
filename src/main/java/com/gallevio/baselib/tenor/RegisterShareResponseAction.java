/*
 * Receives the reply of a registerShare call and does nothing with it, whatever it contains.
 */
package com.gallevio.baselib.tenor;

final class RegisterShareResponseAction implements rx.functions.Action1<Object> {
    final TenorClient client;

    RegisterShareResponseAction(TenorClient client) {
        this.client = client;
    }

    @Override
    public final void call(Object obj) {
    }
}

/*
 * Receives the error of a registerShare call and ignores it, so a failed share report stays
 * silent.
 */
package com.gallevio.baselib.tenor;

final class RegisterShareErrorAction implements rx.functions.Action1 {
    final TenorClient client;

    RegisterShareErrorAction(TenorClient client) {
        this.client = client;
    }

    @Override
    public final void call(Object obj) {
    }
}

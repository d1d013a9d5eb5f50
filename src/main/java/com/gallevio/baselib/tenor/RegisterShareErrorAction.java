package com.gallevio.baselib.tenor;

/**
 * Errors from registerShare are swallowed, so a failed share registration has no visible effect.
 */
final class RegisterShareErrorAction implements rx.c.b_2 {
    final TenorClient client;

    RegisterShareErrorAction(TenorClient client) {
        this.client = client;
    }

    @Override
    public final void call(Object obj) {
    }
}

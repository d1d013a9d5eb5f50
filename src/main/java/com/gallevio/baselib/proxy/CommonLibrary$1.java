package com.gallevio.baselib.proxy;

import comroidapp.baselib.util.Singleton;

final class CommonLibrary$1 extends Singleton {
    CommonLibrary$1() {
    }

    @Override
    protected final Object create() {
        return new CommonLibrary((byte) 0);
    }
}

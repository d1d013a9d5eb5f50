/*
 * Deferred fragment swap; the target fragment is held only through a SoftReference.
 */
package com.gallevio.cloudlib.sns.main;

import java.lang.ref.SoftReference;

 final class PendingReplace {
        int containerId;
        boolean skipRemove;
        SoftReference<MainBaseFragment> fragmentRef;
        boolean attachView;
    }

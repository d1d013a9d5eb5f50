/*
 * Maps the single XML resource to an id, read with Resources.getXml.
 */
package com.gallevio.cloudlib;

public final class R$xml {
        public static final int cloudlib_account_manage=0x7f120000;
    }

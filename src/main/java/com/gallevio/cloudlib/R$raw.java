/*
 * Maps raw resource files to ids, read as unparsed bytes through Resources.openRawResource, whose
 * returned InputStream the caller must close.
 */
package com.gallevio.cloudlib;

public final class R$raw {
        public static final int bird_eye_mapping_table=0x7f0e0001;
        public static final int filter_glossy=0x7f0e0013;
        public static final int filter_light=0x7f0e0014;
        public static final int filter_rosy3=0x7f0e0015;
        public static final int pink=0x7f0e0028;
        public static final int rose_gold_contrast=0x7f0e0032;
    }

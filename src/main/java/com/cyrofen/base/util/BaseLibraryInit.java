package com.cyrofen.base.util;

import com.tencent.mmkv.MMKV;

/**
 * Readies the base library at start (MyApplication, after MMKV.initialize): its settings and
 * flags live in the default MMKV store, which is opened here, so the screens' first reads find it
 * open.
 */
public class BaseLibraryInit {

    public static void init() {
        MMKV.defaultMMKV();
    }
}

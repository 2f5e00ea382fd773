package com.alipay.apmobilesecuritysdk.face;

import java.util.HashMap;

/** Stand-in for the Alipay security SDK's parameter map helper (payment SDK, not served): a map of key, value pairs. */
public final class ParamMapFactory {
    private ParamMapFactory() {
    }

    public static HashMap<String, Object> of(Object... keysAndValues) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(String.valueOf(keysAndValues[i]), keysAndValues[i + 1]);
        }
        return map;
    }
}

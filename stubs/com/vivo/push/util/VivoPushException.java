package com.vivo.push.util;

/** Plain stand-in for vivo push's exception (see com.vivo.push.PushClient). */
public class VivoPushException extends Exception {
    public VivoPushException(String message) {
        super(message);
    }
}

package com.xiaomi.mipush.sdk;

import java.util.List;

/** Plain stand-in for Xiaomi push's command result (see MiPushClient): command, result code and arguments. */
public class MiPushCommandMessage {
    private String command;
    private long resultCode;
    private List<String> commandArguments;

    public MiPushCommandMessage(String command, long resultCode, List<String> commandArguments) {
        this.command = command;
        this.resultCode = resultCode;
        this.commandArguments = commandArguments;
    }

    public String getCommand() {
        return command;
    }

    public long getResultCode() {
        return resultCode;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }
}

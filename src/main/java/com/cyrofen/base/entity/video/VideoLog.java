/*
 * Wraps one String of log text. The no-argument constructor leaves it null, and the other
 * constructor sets it.
 */
package com.cyrofen.base.entity.video;

public class VideoLog {

    private String logs;

    public VideoLog() {
    }

    public VideoLog(String logs) {
        this.logs = logs;
    }

    public String getLogs() {
        return logs;
    }

    public void setLogs(String logs) {
        this.logs = logs;
    }
}

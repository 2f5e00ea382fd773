package com.heytap.msp.push.mode;

/** Plain stand-in for OPPO (heytap) push's data message (see com.heytap.msp.push.HeytapPushManager). */
public class DataMessage {
    private int messageType;
    private String globalId;
    private String taskID;
    private String statisticsExtra;
    private String dataExtra;

    public int getMessageType() { return messageType; }
    public String getGlobalId() { return globalId; }
    public String getTaskID() { return taskID; }
    public String getStatisticsExtra() { return statisticsExtra; }
    public String getDataExtra() { return dataExtra; }
}

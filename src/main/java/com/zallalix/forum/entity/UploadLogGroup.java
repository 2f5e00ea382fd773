/*
 * Bundles up to four UploadLogEntity records (error, login, http and zip logs) into one holder
 * that is built through either of two constructors. The first three have getters and setters,
 * while the zip log is only ever set by a constructor.
 */
package com.zallalix.forum.entity;

public class UploadLogGroup {

    UploadLogEntity erorLog;
    UploadLogEntity loginLog;
    UploadLogEntity httpLog;
    /**
     * zipLog is assigned only by the four-argument constructor and no method in this class reads
     * it or replaces it.
     */
    UploadLogEntity zipLog;

    /**
     * This three-argument form leaves zipLog null.
     */
    public UploadLogGroup(UploadLogEntity erorLog, UploadLogEntity loginLog, UploadLogEntity httpLog) {
        this.erorLog = erorLog;
        this.loginLog = loginLog;
        this.httpLog = httpLog;
    }

    public UploadLogEntity getErorLog() {
        return erorLog;
    }

    public UploadLogEntity getHttpLog() {
        return httpLog;
    }

    public UploadLogEntity getLoginLog() {
        return loginLog;
    }

    public void setErorLog(UploadLogEntity erorLog) {
        this.erorLog = erorLog;
    }

    public void setHttpLog(UploadLogEntity httpLog) {
        this.httpLog = httpLog;
    }

    public void setLoginLog(UploadLogEntity loginLog) {
        this.loginLog = loginLog;
    }

    /**
     * Use this form when a zip log must be carried along with the other three.
     */
    public UploadLogGroup(UploadLogEntity erorLog, UploadLogEntity loginLog, UploadLogEntity httpLog, UploadLogEntity zipLog) {
        this.erorLog = erorLog;
        this.loginLog = loginLog;
        this.httpLog = httpLog;
        this.zipLog = zipLog;
    }
}

/*
 * Sends push delivery status back over the push client's connection. Each of the three methods
 * builds the same envelope with the command push_report. It wraps a payload holding the task id,
 * the message id, a status code and this client's id, serializes the payload to JSON, serializes
 * the whole envelope to JSON again, and passes the string to PushClient.send. The methods differ
 * only in the code: arrived is 1, opened is 2 and click is 3. All three are synchronized on the
 * class, so reports from different threads are built and sent one at a time.
 */
package push.util;

import com.quadalio.push.bean.QFPushMsg;
import com.quadalio.push.bean.ReportPushStateBean;
import lib.common.core.util.json.JsonUtils;

public class PushStateReporter {

    public static synchronized void reportArrived(QFPushMsg qfPushMsg){
        if (qfPushMsg == null) {
            return;
        }
        PushLog.debug("reportPushState_Click getTaskId==>"+qfPushMsg.getTask_id() + "\ngetMessageId==>" + qfPushMsg.getMessage_id());
        ReportPushStateBean reportPushStateBean = new ReportPushStateBean();
        reportPushStateBean.setCmd("push_report");

        // The ids become strings by appending an empty string, so a null id becomes "null". The
        // payload is carried as JSON text, nested as a string inside the outer JSON.
        ReportPushStateBean.PayLoad payLoad = new ReportPushStateBean.PayLoad(qfPushMsg.getTask_id()+"",qfPushMsg.getMessage_id()+"",1, PushClient.getInstance().getClientId());
        reportPushStateBean.setPayload(JsonUtils.toJson(payLoad));

        String str = JsonUtils.toJson(reportPushStateBean);
        PushClient.getInstance().send(str);
    }


    public static synchronized void reportClick(QFPushMsg qfPushMsg){
        if (qfPushMsg == null) {
            return;
        }
        PushLog.debug("reportPushState_Click getTaskId==>"+qfPushMsg.getTask_id() + "\ngetMessageId==>" + qfPushMsg.getMessage_id());
        ReportPushStateBean reportPushStateBean = new ReportPushStateBean();
        reportPushStateBean.setCmd("push_report");

        ReportPushStateBean.PayLoad payLoad = new ReportPushStateBean.PayLoad(qfPushMsg.getTask_id()+"",qfPushMsg.getMessage_id()+"",3, PushClient.getInstance().getClientId());
        reportPushStateBean.setPayload(JsonUtils.toJson(payLoad));

        String str = JsonUtils.toJson(reportPushStateBean);
        PushClient.getInstance().send(str);
    }


    public static synchronized void reportOpened(QFPushMsg qfPushMsg){
        if (qfPushMsg == null) {
            return;
        }
        PushLog.debug("reportPushState_Click getTaskId==>"+qfPushMsg.getTask_id() + "\ngetMessageId==>" + qfPushMsg.getMessage_id());
        ReportPushStateBean reportPushStateBean = new ReportPushStateBean();
        reportPushStateBean.setCmd("push_report");

        ReportPushStateBean.PayLoad payLoad = new ReportPushStateBean.PayLoad(qfPushMsg.getTask_id()+"",qfPushMsg.getMessage_id()+"",2, PushClient.getInstance().getClientId());
        reportPushStateBean.setPayload(JsonUtils.toJson(payLoad));

        String str = JsonUtils.toJson(reportPushStateBean);
        PushClient.getInstance().send(str);
    }

}

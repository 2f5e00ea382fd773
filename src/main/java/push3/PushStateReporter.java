/*
 * Reports the state of a push message back over the push socket. Each method wraps the message's
 * task and message ids and the current push channel in a payload, serialises that payload to a
 * JSON string, places the string in a "push_report" command, serialises the command and hands it
 * to PushSocketManager.sendMessage, which queues it when no socket accepts it. The methods differ
 * only in the status number. All are static synchronized, so they run one at a time.
 */
package push3;

import com.quadalio.push.bean.QFPushMsg;
import com.quadalio.push.bean.ReportPushStateBean;

import json.JsonUtil;

public class PushStateReporter {

    /**
     * 通知已经收到消息
     */
    public static synchronized void reportReceived(QFPushMsg msg) {

        // A null message sends and queues nothing.
        if (msg == null) {
            return;
        }
        PushLogger.logMessage("reportPushState_Click getTaskId==>" + msg.getTask_id() + "\ngetMessageId==>" + msg.getMessage_id());

        ReportPushStateBean reportPushStateBean = new ReportPushStateBean();
        reportPushStateBean.setCmd("push_report");
        // Status 1 marks receipt. The payload travels as a JSON string nested inside the outer
        // JSON, and the ids become strings by concatenation, so a null id is sent as "null".
        reportPushStateBean.setPayload(JsonUtil.toJson(new ReportPushStateBean.PayLoad("" + msg.getTask_id(), "" + msg.getMessage_id(), 1, PushSocketManager.getInstance().getPushChannel())));
        String message = JsonUtil.toJson(reportPushStateBean);
        PushSocketManager.getInstance().sendMessage(message);

    }


    /**
     * 通知已经点击消息
     */
    public static synchronized void reportClicked(QFPushMsg msg) {

        if (msg == null) {
            return;
        }
        PushLogger.logMessage("reportPushState_Click getTaskId==>" + msg.getTask_id() + "\ngetMessageId==>" + msg.getMessage_id());

        ReportPushStateBean reportPushStateBean = new ReportPushStateBean();
        reportPushStateBean.setCmd("push_report");
        // Status 3 marks a click; the rest matches reportReceived.
        reportPushStateBean.setPayload(JsonUtil.toJson(new ReportPushStateBean.PayLoad("" + msg.getTask_id(), "" + msg.getMessage_id(), 3, PushSocketManager.getInstance().getPushChannel())));
        String message = JsonUtil.toJson(reportPushStateBean);
        PushSocketManager.getInstance().sendMessage(message);

    }

    /**
     * 通知已经展示消息
     */
    public static synchronized void reportShown(QFPushMsg msg) {

        if (msg == null) {
            return;
        }
        PushLogger.logMessage("reportPushState_Click getTaskId==>" + msg.getTask_id() + "\ngetMessageId==>" + msg.getMessage_id());

        ReportPushStateBean reportPushStateBean = new ReportPushStateBean();
        reportPushStateBean.setCmd("push_report");
        // Status 2 marks display; the rest matches reportReceived.
        reportPushStateBean.setPayload(JsonUtil.toJson(new ReportPushStateBean.PayLoad("" + msg.getTask_id(), "" + msg.getMessage_id(), 2, PushSocketManager.getInstance().getPushChannel())));
        String message = JsonUtil.toJson(reportPushStateBean);
        PushSocketManager.getInstance().sendMessage(message);

    }


}

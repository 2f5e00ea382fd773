/*
 * Builds MessageStat records tagged with this app's package name and hands them as one list to
 * PushStatSubmitter.submit, returning its boolean result. The three static methods differ only in
 * how that list is filled: one plain stat, one stat enriched from a DataMessage, or one plain stat
 * per message type.
 */
package app.push.stat;

import android.content.Context;

import pushstat.PushStatSubmitter;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.mode.MessageStat;

import java.util.ArrayList;
import java.util.List;

public class PushStatReporter {

    public static boolean reportMessage(Context context, String messageType) {
        ArrayList<MessageStat> statList = new ArrayList<>();
        String packageName = context.getPackageName();
        MessageStat massageStat = new MessageStat(packageName, messageType);
        statList.add(massageStat);
        return PushStatSubmitter.submit(context, statList);
    }

    public static boolean reportDataMessage(Context context, String messageType, DataMessage dataMessage) {
        ArrayList<MessageStat> statList = new ArrayList<>();
        String packageName = context.getPackageName();
        MessageStat massageStat;
        // Without a DataMessage, the stat falls back to the same package-and-type form that
        // reportMessage builds.
        if (dataMessage == null) {
            massageStat = new MessageStat(packageName, messageType);
        } else {
            // Copies the message's type, global id, task id, statistics extra and data extra into
            // the stat, alongside the package name and the given message type.
            massageStat = new MessageStat(dataMessage.getMessageType(), packageName,
                    dataMessage.getGlobalId(), dataMessage.getTaskID(), messageType, null,
                    dataMessage.getStatisticsExtra(), dataMessage.getDataExtra());
        }
        statList.add(massageStat);
        return PushStatSubmitter.submit(context, statList);
    }

    public static boolean reportMessages(Context context, List<String> messageTypeList) {
        ArrayList<MessageStat> statList = new ArrayList<>();
        String packageName = context.getPackageName();
        // A null or empty list is not treated as an error: an empty list is still submitted, and
        // whatever submit returns for it is passed back.
        if (messageTypeList != null && messageTypeList.size() != 0) {
            for (String messageType : messageTypeList) {
                MessageStat massageStat = new MessageStat(packageName, messageType);
                statList.add(massageStat);
            }
        }
        return PushStatSubmitter.submit(context, statList);
    }
}

/*
 * Builds push statistics records and passes them to PushStatSender.sendStats, returning its
 * result. Each record is a MessageStat that uses the app's package name as its global id and
 * carries one event id. reportStatWithMessage also copies the type, ids and extras from a
 * DataMessage when one is given.
 */
package app.push.report;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.mode.MessageStat;

import java.util.ArrayList;
import java.util.List;

import pushstat.PushStatSender;

public class PushStatReporter {
    public static boolean reportStat(Context context, String eventId) {
        List<MessageStat> stats = new ArrayList<>();
        String globalId;
        globalId = context.getPackageName();
        stats.add(new MessageStat(globalId, eventId));
        return PushStatSender.sendStats(context, stats);
    }


    public static boolean reportStatWithMessage(Context context, String eventId, DataMessage message) {
        List<MessageStat> stats = new ArrayList<>();
        String globalId;
        globalId = context.getPackageName();
        // message可能是null
        MessageStat stat;
        // With no message, only the package name and event id are known, so the two-argument
        // constructor is used.
        if (message == null) {
            stat = new MessageStat(globalId, eventId);
        } else {
            stat = new MessageStat(message.getMessageType(), globalId, message.getGlobalId(),
                    message.getTaskID(), eventId, null, message.getStatisticsExtra(), message.getDataExtra());
        }
        stats.add(stat);

        return PushStatSender.sendStats(context, stats);
    }

    public static boolean reportStats(Context context, List<String> eventIds) {
        List<MessageStat> stats = new ArrayList<>();
        String globalId;

        globalId = context.getPackageName();
        // A null or empty list adds nothing, but sendStats is still called with the empty list.
        if (eventIds != null && eventIds.size() != 0) {
            for (String eventId : eventIds) {
                stats.add(new MessageStat(globalId, eventId));
            }
        }

        return PushStatSender.sendStats(context, stats);
    }
}

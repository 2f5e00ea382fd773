package com.zallalix.forum.util;

import com.miterix.utilslibrary.ActivityStackUtils;
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;
import com.zallalix.forum.R;

/**
 * A chat message as one line of text, as a quote shows it: a text as it was typed, the other kinds
 * (2 image, 3 voice, 4 video, 5 location) by their names.
 */
public class MessageTextFormatter {

    public static String format(QfMessage message) {
        switch (message.getType()) {
            case 1:
                return message.getContent();
            case 2:
                return ActivityStackUtils.getContext().getString(R.string.picture);
            case 3:
                return ActivityStackUtils.getContext().getString(R.string.voice);
            case 4:
                return ActivityStackUtils.getContext().getString(R.string.video);
            case 5:
                return ActivityStackUtils.getContext().getString(R.string.location_prefix);
            default:
                return "";
        }
    }
}

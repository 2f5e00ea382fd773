package listener;

import com.quadalio.push.bean.QFPushMsg;

/**
 * What the push service reports: its token once registered, a failure or an error with its code,
 * a pushed message, and the device channel's token.
 */
public interface PushCallback {
    void onSuccess(String qfToken);

    void onFailure(String errCode, String errMsg);

    void onError(String errCode, String errMsg);

    void onPushMessage(QFPushMsg msg);

    void onChannelToken(String token);
}

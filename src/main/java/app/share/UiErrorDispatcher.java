/*
 * Wraps an error code, message and detail in a UiError and hands it to the listener's onError.
 */
package app.share;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public final class UiErrorDispatcher {


    public static void dispatchError(int errorCode, String errorMsg, String errorDetail, IUiListener listener){
        UiError uiError = new UiError(errorCode,errorMsg,errorDetail);
        listener.onError(uiError);
    }



}

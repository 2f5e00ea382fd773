/*
 * Answers an upload token failure by posting a JsUploadEvent with status 0 to the page's callback.
 * The event carries an error JSON made of a fixed prefix plus the given message; onSuccess posts
 * nothing.
 */
package com.zallalix.forum.js;

import com.alibaba.fastjson.JSONObject;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.util.UploadUtils;
import com.cyrofen.base.entity.event.webview.JsUploadEvent;

class UploadTokenCallback implements UploadUtils.UploadCallback {

    final UploadSelectionCallback selectionCallback;

    public UploadTokenCallback(UploadSelectionCallback uploadSelectionCallback) {
        this.selectionCallback = uploadSelectionCallback;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(String s) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("error", "获取七牛token失败" + s);
        // The request's callback name and interface are reached through the selection callback's
        // UploadRunnable.
        UploadRunnable uploadRunnable = selectionCallback.uploadRunnable;
        MyApplication.getBus().post(new JsUploadEvent(uploadRunnable.jsCallbackName,
                WebAppInterface.getTag(uploadRunnable.webAppInterface), jsonObject.toString(), 0));
    }
}

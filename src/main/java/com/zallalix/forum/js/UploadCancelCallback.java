/*
 * Tells the web page that the user backed out of media selection. It posts a JsUploadEvent on the
 * app bus carrying the request's callback name, the interface's tag, an error JSON and status 0.
 */
package com.zallalix.forum.js;

import com.alibaba.fastjson.JSONObject;
import com.zallalix.forum.MyApplication;
import com.cyrofen.base.entity.event.webview.JsUploadEvent;

import app.upload.MediaUploader;

class UploadCancelCallback implements MediaUploader.CancelListener {

    final UploadRunnable uploadRunnable;

    public UploadCancelCallback(UploadRunnable uploadRunnable) {
        this.uploadRunnable = uploadRunnable;
    }
    @Override
    public void cancel() {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("error", "用户返回…");
        MyApplication.getBus().post(new JsUploadEvent(uploadRunnable.jsCallbackName,
                WebAppInterface.getTag(uploadRunnable.webAppInterface), jsonObject.toString(), 0));
    }
}

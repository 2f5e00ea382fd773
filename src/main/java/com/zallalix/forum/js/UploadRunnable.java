/*
 * Starts a web page's upload request. After the white-list check it parses the options JSON and
 * opens the media selector, wiring UploadCancelCallback for backing out and
 * UploadSelectionCallback for chosen files. Both callbacks read the callback name and interface
 * from this object. Nothing runs when the page's domain is not white-listed.
 */
package com.zallalix.forum.js;

import com.alibaba.fastjson.JSON;
import com.cyrofen.base.entity.js.JsUploadOptions;
import com.miterix.utilslibrary.LogUtil;

import app.upload.MediaUploader;

class UploadRunnable implements Runnable {

    final WebAppInterface webAppInterface;
    final int type;
    final String jsUploadOptions;
    final String jsCallbackName;

    public UploadRunnable(WebAppInterface webAppInterface, int type, String jsUploadOptions, String jsCallbackName) {
        this.webAppInterface = webAppInterface;
        this.type = type;
        this.jsUploadOptions = jsUploadOptions;
        this.jsCallbackName = jsCallbackName;
    }


    @Override
    public void run() {
        if (! WebAppInterface.isInWhiteList(webAppInterface)) {
            LogUtil.e("WebAppInterface","收到 uploadImageOrVideo 当前域名不在白名单中");
            return;
        }

        try {
            LogUtil.e("WebAppInterface", "收到uploadImageOrVideo\n" +
                    "type==>" + type + "\n" +
                    "jsUploadOptions==>" + jsUploadOptions + "\n" +
                    "jsCallbackName==>" + jsCallbackName
            );
            // A parse or selector error thrown here is caught below and only printed.
            JsUploadOptions options = JSON.parseObject(jsUploadOptions, JsUploadOptions.class);
            MediaUploader.create().applyOptions(options).setDirectUpload(false)
                    .setCancelListener(new UploadCancelCallback(this))
                    .startSelection(new UploadSelectionCallback(this, options));
            LogUtil.e("currentThread", Thread.currentThread().getName());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

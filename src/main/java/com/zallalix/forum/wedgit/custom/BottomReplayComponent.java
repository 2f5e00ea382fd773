/*
 * Horizontal bar of up to five buttons described by EveryButtonData; each button is either an icon
 * button or an input-style field. setData stores the web view callback and hides the bar for a
 * null or empty list. Otherwise it trims the list and calls rebuildButtons, which recreates every
 * EveryButton, binds it and then sets its layout. A tap reports back to the page through
 * WebJsBridge with the item's callback name, and an item can require the user to be logged in
 * first.
 */
package com.zallalix.forum.wedgit.custom;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.LoginActivity;
import com.cyrofen.base.entity.EveryButtonData;

import java.util.ArrayList;
import java.util.List;

import webview.IWebview;

import web.bridge.WebJsBridge;

import user.UserManager;

import app.view.debounce.NoDoubleClickListener;

public class BottomReplayComponent extends LinearLayout {
    public LinearLayout container;
    public Context context;
    public List<EveryButton> buttons;
    public List<EveryButtonData> buttonData = new ArrayList<>();
    public IWebview callback;


    public BottomReplayComponent(Context context) {
        this(context, null);
    }

    public BottomReplayComponent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        buttons = new ArrayList<>();
        initViews();
    }

    public BottomReplayComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        buttons = new ArrayList<>();
        initViews();
    }

    public final void initViews() {
        View view = View.inflate(context, R.layout.bottom_reply_component, this);
        container = view.findViewById(R.id.ll_bottom);
    }

    /**
     * The callback is stored before the empty check, so it is replaced even when the bar ends up
     * hidden.
     */
    public void setData(List<EveryButtonData> data,IWebview callback) {
        this.callback = callback;
        buttonData = data;
        if (data == null || data.size() == 0 ) {
            setVisibility(GONE);
            return;
        }


        if (data.size() > 5){
            // subList returns a view of the caller's list, not a copy; for a six-item list it
            // keeps indices 0 to 4.
            buttonData = data.subList(0,5);
        }
        setVisibility(VISIBLE);
        rebuildButtons();
    }

    public final List<EveryButtonData> createDefaultData() {
        List<EveryButtonData> list = new ArrayList<>();
        EveryButtonData d1 = new EveryButtonData();
        d1.icon = "input-pencil";
        d1.icon_url = "input";
        d1.msg = "去你大爷";
        d1.badge = "11";
        d1.login = 0;
        d1.callBack = "回调的方法名";

        list.add(d1);
        return list;
    }

    public final void rebuildButtons() {
        // Clearing both the container and the list keeps buttons index-aligned with buttonData for
        // the second loop below.
        container.removeAllViews();
        buttons.clear();
        for (int i = 0; i < buttonData.size(); i++) {
            EveryButtonData data = buttonData.get(i);
            EveryButton everyButton = new EveryButton(context);
            everyButton.bind(buttonData.size(),i,data);
            everyButton.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    // With login 0 the callback fires at once. Any other value requires a
                    // logged-in user, and a tap while logged out only opens LoginActivity without
                    // calling back. Both calls send an empty JSON object, and a null callBack is
                    // sent as the string "null".
                    if (data.login == 0){
                        JSONObject jsonObject = new JSONObject();
                        WebJsBridge.callJsCallback(callback, 1, jsonObject.toString(),data.callBack + "");
                    }else{
                        if (!UserManager.getInstance().isLogin()) {
                            Intent intent = new Intent(context, LoginActivity.class);
                            context.startActivity(intent);
                        } else {
                            JSONObject jsonObject = new JSONObject();
                            WebJsBridge.callJsCallback(callback, 1, jsonObject.toString(),data.callBack + "");
                        }
                    }
                }
            });
            buttons.add(everyButton);
            container.addView(everyButton);
        }

        // Layout is applied in a second pass because applyLayout reads the LayoutParams that
        // addView has just given each child.
        for (int i = 0; i < buttonData.size(); i++) {
            EveryButton button = buttons.get(i);
            button.applyLayout(buttonData.size(),i,buttonData.get(i));
        }
    }
}

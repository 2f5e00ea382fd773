/*
 * Settings page listing policy and disclosure entries. Each row goes through the single onClick
 * switch to a policy screen, the certificate gallery, or a web view of a bundled HTML asset or a
 * server page. The certificate row is shown only when BaseSettingUtils reports at least one
 * certificate image, the same list CredentialsImageActivity displays.
 */
package com.zallalix.forum.activity.Setting;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.zallalix.forum.R;
import com.zallalix.forum.base.retrofit.HostManager;
import com.zallalix.forum.util.NavigationUtils;
import com.zallalix.forum.webviewlibrary.SystemWebviewActivity;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;

import app.config2.AppConstants;

public class ExplainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * All rows share this activity as their click listener, so each row needs a case in onClick
     * keyed by its view id.
     */
    public RelativeLayout finishButton, xieyiItem, yinsiItem, credentialsItem, appCollectItem, permissionItem, sdkCollectItem;
    public Toolbar toolbar;


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_explain);
        initViews();
    }

    public final void initViews() {
        finishButton = (RelativeLayout) findViewById(R.id.rl_finish);
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        xieyiItem = (RelativeLayout) findViewById(R.id.explain_xieyi);
        yinsiItem = (RelativeLayout) findViewById(R.id.explain_yinsi);
        credentialsItem = findViewById(R.id.explain_credentials);
        appCollectItem = findViewById(R.id.setting_app_collect_info);
        permissionItem = findViewById(R.id.setting_permission_des);
        sdkCollectItem = findViewById(R.id.setting_sdk_collect_info);
        finishButton.setOnClickListener(this);
        xieyiItem.setOnClickListener(this);
        yinsiItem.setOnClickListener(this);
        credentialsItem.setOnClickListener(this);
        appCollectItem.setOnClickListener(this);
        permissionItem.setOnClickListener(this);
        sdkCollectItem.setOnClickListener(this);
        // A null list and an empty list both hide the row, so this page never offers the gallery
        // with nothing to show.
        if (BaseSettingUtils.getInstance().getQualityCertImages() != null && BaseSettingUtils.getInstance().getQualityCertImages().size() > 0) {
            credentialsItem.setVisibility(View.VISIBLE);
        } else {
            credentialsItem.setVisibility(View.GONE);
        }
    }


    @Override
    public void setAppTheme() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                onBackPressed();
                break;
            case R.id.explain_xieyi:
                NavigationUtils.openServicePolicy(this);
                break;
            case R.id.explain_yinsi:
                NavigationUtils.openPrivacyPolicy(this);
                break;
            case R.id.explain_credentials:
                CredentialsImageActivity.naveToActivity(this);
                break;
            case R.id.setting_app_collect_info:
                // Opens a bundled asset page in the in-app web view; the trailing arguments are
                // the same fixed values used by every jump in this switch.
                SystemWebviewActivity.jump(this, "file:///android_asset/appprivacylist.html", "", false, false, true, 0, false, "");
                break;
            case R.id.setting_permission_des:
                String htmlPath;
                // Sites 35 and 4880 each have their own permission page; every other site id uses
                // the default asset.
                if (AppConstants.siteId == 35) {
                    htmlPath = "file:///android_asset/apppermissiondes_35.html";
                } else if (AppConstants.siteId == 4880) {
                    htmlPath = "file:///android_asset/apppermissiondes_4880.html";
                } else {
                    htmlPath = "file:///android_asset/apppermissiondes.html";
                }
                SystemWebviewActivity.jump(this, htmlPath, "", false, false, true, 0, false, "");
                break;
            case R.id.setting_sdk_collect_info:
                // Unlike the other two pages, this one is loaded from the current HostManager.HOST
                // when opened, not from the bundled assets.
                SystemWebviewActivity.jump(this, HostManager.HOST + "wap/download/third-party-sdk-instruction", "", false, false, true, 0, false, "");
                break;
            default:
                break;
        }
    }

}

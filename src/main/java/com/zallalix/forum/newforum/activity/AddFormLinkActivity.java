/*
 * Lets the user enter a link address and a description, then hands the result back to whoever
 * opened the screen. navToActivity stores the caller's listener in a static field before starting
 * the screen, and init pre-fills the form from the optional "addLinkEntity" extra. Text watchers
 * copy every edit of the two fields into addLinkEntity. Complete checks the address and passes
 * that entity to the listener. The search bar and "my article" entries open
 * ChooseAndSearchArticleActivity, whose result is written into the fields and so reaches the
 * entity through the same watchers.
 */
package com.zallalix.forum.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallalix.forum.R;
import com.zallalix.forum.newforum.entity.AddLinkEntity;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.qfui.rlayout.RRelativeLayout;
import com.miterix.utilslibrary.StringUtils;

import keyboard.KeyboardUtils;

public class AddFormLinkActivity extends BaseActivity {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.rl_search_bar)
    RRelativeLayout rlSearchBar;
    @BindView(R.id.tv_to_my_article)
    TextView tvToMyArticle;
    @BindView(R.id.et_my_address)
    EditText etMyAddress;
    @BindView(R.id.et_describe_content)
    EditText etDescribeContent;
    /**
     * Static, so it is shared by every instance and outlives the screen; navToActivity sets it and
     * a successful complete clears it.
     */
    public static GetDataListener<AddLinkEntity> linkDataListener;
    /**
     * The entity being edited: the one from the intent extra, or a new one when no extra is
     * present.
     */
    AddLinkEntity addLinkEntity;

    /**
     * The listener cannot travel in the intent, so it goes into the static field; the entity goes
     * into the intent and init reads it back with getSerializableExtra.
     */
    public static void navToActivity(Context context, AddLinkEntity addLinkEntity, GetDataListener<AddLinkEntity> dataListener) {
        Intent intent = new Intent(context, AddFormLinkActivity.class);
        linkDataListener = dataListener;
        intent.putExtra("addLinkEntity", addLinkEntity);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_form_link);
        ButterKnife.bind(this);

        // The fields are pre-filled before the watchers below are attached, so this setText does
        // not fire them; the entity already holds these values.
        if (getIntent().getSerializableExtra("addLinkEntity") != null) {
            addLinkEntity = (AddLinkEntity) getIntent().getSerializableExtra("addLinkEntity");
            etMyAddress.setText(addLinkEntity.url);
            etDescribeContent.setText(addLinkEntity.introduce);
        } else {
            addLinkEntity = new AddLinkEntity();
        }

        etMyAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps url in step with each edit, including text set by the article chooser's
                // callback.
                addLinkEntity.url = s.toString();
            }
        });

        etDescribeContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same sync for the description, stored in introduce.
                addLinkEntity.introduce = s.toString();
            }
        });
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_complete, R.id.rl_search_bar, R.id.tv_to_my_article})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.tv_complete:
                // accepted: http, https or the app's own scheme
                if (StringUtils.isEmpty(addLinkEntity.url)) {
                    // Empty address shows a prompt toast and keeps the screen open.
                    showToast("请输入链接地址");
                    return;
                } else if(!addLinkEntity.url.startsWith("http://")  && !addLinkEntity.url.startsWith("https://") && ! addLinkEntity.url.startsWith(getResources().getString(R.string.app_name_pinyin))){
                    showToast("请填写正确的链接地址");
                    return;
                }
                // With no listener the click does nothing and the screen stays open.
                if (linkDataListener != null) {
                    linkDataListener.getData(addLinkEntity);
                    // Cleared after delivery so a later screen cannot hand its result to this
                    // caller.
                    linkDataListener = null;
                    KeyboardUtils.hideSoftInput(this);
                    finish();
                }
                break;
            case R.id.rl_search_bar:
            case R.id.tv_to_my_article:
                // me becomes 0 for the search bar (keyword search) and 1 for "my article" (the
                // user's own articles); the chooser switches its layout and first load on this
                // value.
                int me = 0;
                if(view.getId() == R.id.tv_to_my_article){
                    me = 1;
                }
                // The chooser's result is written into the fields rather than the entity; the
                // watchers above then copy it into addLinkEntity.
                ChooseAndSearchArticleActivity.navToActivity(mContext, me, new GetDataListener<AddLinkEntity>() {
                    @Override
                    public void getData(AddLinkEntity data) {
                        etDescribeContent.setText(data.introduce);
                        etMyAddress.setText(data.url);
                    }
                });
                break;
            default:
                break;
        }
    }
}

/*
 * Lets the user edit their signature text and save it to the server. init reads the starting
 * signature either from a VIEW intent's query parameter or from an extra, puts it in the edit box
 * and styles the save button. A text watcher restyles the button as the text moves away from or
 * back to that starting value. Saving disables the button and calls updateUserInfo. On a zero ret
 * it updates the cached user, persists it through DaoSessionManager, posts SignatureChangedEvent
 * on the app bus and closes the screen.
 */
package com.zallalix.forum.activity.My;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.entity.SimpleReplyEntity;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.my.ResultUploadAvatarEntity;
import com.cyrofen.base.util.PagedList;
import com.cyrofen.skinlibrary.resource.ResourcesHelper;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.utilslibrary.StringUtils;

import callback.ApiCallback;

import retrofit2.Call;

import event.SignatureChangedEvent;

import database.DaoSessionManager;

import user.UserManager;

/**
 * @Description 签名
 */
public class SignatureActivity extends BaseActivity {
    /**
     * Shared key, used both as the query parameter name of a VIEW link and as the intent extra
     * name.
     */
    public final static String SIGNATURE_TAG = "signature";

    @BindView(R.id.edit_signature)
    EditText edit_signature;
    @BindView(R.id.btn_save)
    Button btn_save;

    /**
     * Starting signature, kept so afterTextChanged can tell whether the text was edited; init sets
     * it to "" rather than null so the equals call there cannot throw.
     */
    public String signature = "";

    public PagedList<SimpleReplyEntity> signatureApi;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_signature);
        setSlideBack();
        ButterKnife.bind(this);
        // A VIEW intent carries the value in its data URI, and any other launch carries it as a
        // string extra; any exception is swallowed and the empty default stays.
        try {
            if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                Uri uri = getIntent().getData();
                if (null != uri) signature = uri.getQueryParameter(SIGNATURE_TAG);
            } else {
                signature = getIntent().getStringExtra(SIGNATURE_TAG);
            }
        } catch (Exception ignored) {
        }
        // getQueryParameter and getStringExtra can both return null, so an absent value is turned
        // back into "".
        if (StringUtils.isEmpty(signature)) {
            signature = "";
        }
        edit_signature.setText(signature);
        signatureApi = new PagedList<>(0);
        // A non-empty starting signature gets the skinned "can send" look at once; the button's
        // clickability is not changed here, only its style.
        if (!StringUtils.isEmpty(signature)) {
            btn_save.setBackgroundResource(R.drawable.shape_can_send_btn);
            btn_save.setBackground(ResourcesHelper.getSkinDrawableByAppResId(mContext, R.drawable.shape_can_send_btn));
            btn_save.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        }
        initListener();
    }

    private void initListener() {//监听输入
        edit_signature.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text equal to the starting signature gets the grey style, and any other text,
                // including an empty box, gets the skinned send style. For example, with a
                // starting value of "hi", typing "hi!" lights the button and deleting the "!"
                // greys it again.
                String news = s.toString();
                if (signature.equals(news)) {
                    btn_save.setBackgroundResource(R.drawable.bg_pai_detail_coner);
                    btn_save.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                } else {
                    btn_save.setBackgroundResource(R.drawable.shape_can_send_btn);
                    btn_save.setBackground(ResourcesHelper.getSkinDrawableByAppResId(mContext, R.drawable.shape_can_send_btn));
                    btn_save.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick({R.id.rl_finish, R.id.btn_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.btn_save:
                // Clicks are blocked until the request ends, so repeated taps send only one
                // update; onFail and onOtherRet re-enable the button.
                btn_save.setClickable(false);
                sendSignature();
                break;
            default:
                break;
        }
    }

    public final void sendSignature() {
        // The edit box text is sent as typed, so an empty box sends an empty signature.
        String sign = "" + edit_signature.getText().toString();
        // Calls updateUserInfo with field code 3 and the new text; the callback's sign is the
        // captured local, so the stored value matches what was sent even if the box changes
        // meanwhile.
        signatureApi.updateUserInfo(3, sign, new ApiCallback<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> call, Throwable t, int code) {
                btn_save.setClickable(true);
            }

            @Override
            public void onOtherRet(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> t, int code) {
                btn_save.setClickable(true);
            }

            @Override
            public void onSuc(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> simpleReplyEntity) {
                // Only ret 0 updates local state. An exception in this block is swallowed, and the
                // screen then stays open.
                if (simpleReplyEntity.getRet() == 0) {
                    try {
                        UserDataEntity userDataEntity = UserManager.getInstance().getUserDataEntity();
                        userDataEntity.setSign(sign);
                        DaoSessionManager.getInstance().updateUser(userDataEntity);
                        // Posted after the database write, so a listener that reloads the user
                        // sees the new sign.
                        MyApplication.getBus().post(new SignatureChangedEvent());
                        Toast.makeText(mContext, "", Toast.LENGTH_SHORT).show();
                        finish();
                    } catch (Exception ignored) {
                    }
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }

    @Override
    public void setAppTheme() {

    }
}

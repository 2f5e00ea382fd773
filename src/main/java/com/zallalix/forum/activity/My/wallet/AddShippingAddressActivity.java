/*
 * Lets the user create a new shipping address or edit and delete an existing one, chosen by a
 * boolean intent extra read in init. In edit mode, init fills the form from the passed address
 * entity before initListener attaches the watchers, so the prefilled text does not count as a
 * change. The form fields, the area picker result and the default toggle all write into the shared
 * addressData, which save and delete send to AccountApi. On success the screen sets a result code
 * and finishes. The isModified flag, raised by text changes, decides whether leaving asks for
 * confirmation first.
 */
package com.zallalix.forum.activity.My.wallet;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.ProgressDialogHelper;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.wallet.MyShippingAddressEntity;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

import callback.ApiCallback;

import api.AccountApi;

import app.dialog.ProgressDialogFactory;
import com.zallalix.forum.wedgit.ConfirmDialog;

import app.entity.ShippingAddressHolder;

import retrofit2.Call;

/**
 * 我的钱包-新建/编辑收货地址
 */
public class AddShippingAddressActivity extends BaseActivity implements View.OnClickListener {
    public Toolbar toolbar;
    public TextView tvTitle;
    public Button btnSave;
    public EditText etName;
    public EditText etPhone;
    public EditText etDetail;
    public TextView tvArea;
    public LinearLayout llArea;
    public LinearLayout llDefault;
    public LinearLayout llDelete;
    public ImageView ivDefault;
    public LinearLayout llName;
    public LinearLayout llPhone;

    //判断是编辑/新增地址 true为编辑，false为新增
    public boolean isEdit;
    //编辑地址类
    public MyShippingAddressEntity.MyShippingAddressData addressData;
    /**
     * Shared by the delete confirmation and the exit confirmation. Each caller sets both button
     * listeners again before use, so the previous caller's actions do not carry over.
     */
    public Custom2btnDialog custom2btnDialog;
    /**
     * Created by whichever request runs first, then reused by delete, edit and add.
     */
    public ProgressDialog progressDialog;
    /**
     * Fetched only on the first keyboard hide, by either the touch listener or onTouchEvent.
     */
    public InputMethodManager inputMethodManager;
    //判断是否修改内容（决定点击回退键是否有提示对话框）
    public boolean isModified;

    @Override
    public void setAppTheme() {

    }

    /**
     * 初始化控件
     */
    private void initView() {
        toolbar = findViewById(R.id.tool_bar);
        tvTitle = findViewById(R.id.tv_title);
        btnSave = findViewById(R.id.btn_save);
        etName = findViewById(R.id.et_name);
        etPhone = findViewById(R.id.et_phone);
        etDetail = findViewById(R.id.et_detail);
        tvArea = findViewById(R.id.tv_area);

        llName = findViewById(R.id.ll_name);
        llPhone = findViewById(R.id.ll_phone);
        llArea = findViewById(R.id.ll_area);
        llDefault = findViewById(R.id.ll_default);
        llDelete = findViewById(R.id.ll_delete);
        ivDefault = findViewById(R.id.iv_default);
    }

    /**
     * 初始化事件
     */
    private void initListener() {
        // Only the area row, default row, delete row and save button go through onClick. The
        // toolbar and the name and phone rows get the touch listener instead, so touching them
        // hides the keyboard.
        llArea.setOnClickListener(this);
        llDefault.setOnClickListener(this);
        llDelete.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        etName.addTextChangedListener(textWatcher);
        etPhone.addTextChangedListener(textWatcher);
        etDetail.addTextChangedListener(textWatcher);
        // tvArea is filled by onActivityResult. Watching it means that picking an area also
        // rechecks the save button and marks the form modified.
        tvArea.addTextChangedListener(textWatcher);
        toolbar.setOnTouchListener(hideKeyboardTouchListener);
        llName.setOnTouchListener(hideKeyboardTouchListener);
        llPhone.setOnTouchListener(hideKeyboardTouchListener);
    }

    /**
     * One watcher is shared by all four fields, and only afterTextChanged acts.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            checkSaveButton();
        }
    };

    /**
     * 判断保存按钮的颜色和点击后续事件
     */
    private void checkSaveButton() {
        // Save is enabled only when all four values are non-empty. For example, with name, phone
        // and detail filled but no area picked, the button stays gray and disabled.
        if (!TextUtils.isEmpty(etName.getText())
                && !TextUtils.isEmpty(etPhone.getText())
                && !TextUtils.isEmpty(etDetail.getText())
                && !TextUtils.isEmpty(tvArea.getText())) {
            btnSave.setBackgroundResource(R.drawable.corner_orange);
            btnSave.setEnabled(true);
        } else {
            btnSave.setBackgroundResource(R.drawable.corner_gray);
            btnSave.setEnabled(false);
        }

        // This is set on every text change, even one that empties a field, and nothing in this
        // class clears it. Any edit made after the listeners are attached therefore brings up the
        // exit prompt.
        isModified = true;
    }

    /**
     * 隐藏键盘
     */
    public View.OnTouchListener hideKeyboardTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only the initial press acts, not moves or releases.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Hiding needs the window token of the focused view, so nothing happens when no
                // view holds focus.
                if (AddShippingAddressActivity.this.getCurrentFocus() != null && AddShippingAddressActivity.this.getCurrentFocus().getWindowToken() != null) {
                    if (AddShippingAddressActivity.this.inputMethodManager == null) {
                        AddShippingAddressActivity.this.inputMethodManager = (InputMethodManager)AddShippingAddressActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    }
                    AddShippingAddressActivity.this.inputMethodManager.hideSoftInputFromWindow(AddShippingAddressActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            // Returning false leaves the event unconsumed, so the touched view still gets its
            // normal handling.
            return false;
        }
    };

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be set before initView looks up the views.
        setContentView(R.layout.activity_add_shipping_address);

        setSlideBack();

        initView();
        // Zeroes the toolbar's start and end content insets.
        toolbar.setContentInsetsAbsolute(0, 0);

        if (getIntent() != null) {
            // The flag defaults to false when the extra is missing, so launching without it opens
            // the add form.
            isEdit = getIntent().getBooleanExtra("type_address_edit", false);
        }

        if (isEdit) {
            //编辑地址改变标题
            tvTitle.setText("收货地址");
            // In edit mode the button starts orange and is not disabled here, since the form
            // arrives already filled.
            btnSave.setBackgroundResource(R.drawable.corner_orange);
            //编辑地址设置传过来的数据
            MyShippingAddressEntity.MyShippingAddressData data =
                    (MyShippingAddressEntity.MyShippingAddressData)getIntent().
                            getSerializableExtra("data_address_edit");
            this.addressData = data;
            if (data != null) {
                //给编辑框添值
                etName.setText(addressData.getName());
                etPhone.setText(addressData.getMobile());
                // The three parts are joined with single spaces; province "A", city "B" and area
                // "C" show as "A B C".
                tvArea.setText(addressData.getProvince().concat(" ").concat(addressData.getCity()).concat(" ").concat(addressData.getArea()));
                etDetail.setText(addressData.getDetail());
                //默认地址
                if (this.addressData.getIs_default() == 1) {
                    ivDefault.setImageResource(R.mipmap.icon_address_choose);
                }
                //删除按钮可见
                llDelete.setVisibility(View.VISIBLE);
            }
        } else {
            btnSave.setBackgroundResource(R.drawable.corner_gray);
            btnSave.setEnabled(false);
            // A fresh entity starts with is_default 0, so the first tap on the default row in
            // onClick turns it to 1.
            this.addressData = new MyShippingAddressEntity.MyShippingAddressData();
            this.addressData.setIs_default(0);
        }

        // Listeners are attached after the prefilling above, so those setText calls neither fire
        // the watcher nor set isModified.
        initListener();
    }

    //地区选择返回后更新地址
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only resultCode 103 is handled. The request code 100 used when opening the area picker
        // is not checked.
        if (resultCode == 103 && data != null) {
            // The picked names go into addressData at once, while the text fields are copied only
            // when save is pressed.
            this.addressData.setProvince(data.getStringExtra("address_province_name"));
            this.addressData.setCity(data.getStringExtra("address_city_name"));
            this.addressData.setArea(data.getStringExtra("address_area_name"));
            // Setting tvArea fires the watcher, which rechecks the save button and sets
            // isModified.
            tvArea.setText(this.addressData.getProvince().concat(" ").concat(this.addressData.getCity()).concat(" ").concat(this.addressData.getArea()));
        }
    }

    @Override
    public void onBackPressed() {
        // An unmodified form closes at once; otherwise the user must confirm leaving.
        if (!isModified) {
            finish();
        } else {
            showExitDialog();
        }
    }

    /**
     * Applies the same rule as the back key, taking a View so it can serve as a click handler.
     */
    public void finish(View view) {
        if (!isModified) {
            finish();
        } else {
            showExitDialog();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no view consumes reach the activity here. The keyboard is hidden the same
        // way as in hideKeyboardTouchListener, and the event is still passed to super.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (this.getCurrentFocus() != null && this.getCurrentFocus().getWindowToken() != null) {
                if (this.inputMethodManager == null) {
                    this.inputMethodManager = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
                }
                this.inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_default:
                //默认地址
                if (addressData.getIs_default() == 0) {
                    addressData.setIs_default(1);
                    ivDefault.setImageResource(R.mipmap.icon_address_choose);
                } else {
                    addressData.setIs_default(0);
                    ivDefault.setImageResource(R.mipmap.icon_address_unchoose);
                }
                break;
            case R.id.ll_area:
                //地址选择
                intent = new Intent(mContext, AddressProvinceActivity.class);
                // The picked province, city and area come back through onActivityResult with
                // resultCode 103.
                startActivityForResult(intent, 100);
                break;
            case R.id.ll_delete:
                //删除地址
                if (custom2btnDialog == null) {
                    custom2btnDialog = new Custom2btnDialog(mContext);
                }
                // The dialog is shown first and its buttons are wired afterwards. This replaces
                // any listeners left by the exit prompt on the shared dialog.
                custom2btnDialog.showInfo(getString(R.string.address_delete_notes),
                        "确定", "取消");
                custom2btnDialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        custom2btnDialog.dismiss();
                        //执行删除动作
                        deleteAddress();
                    }
                });
                custom2btnDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        custom2btnDialog.dismiss();
                    }
                });
                break;
            case R.id.btn_save:
                // Name, phone and detail are copied into the entity only now. The area parts were
                // already written when the picker returned.
                addressData.setName(etName.getText().toString());
                addressData.setMobile(etPhone.getText().toString());
                addressData.setDetail(etDetail.getText().toString());

                // Edit sends the request directly, while add first goes through the privacy
                // confirmation.
                if (isEdit) {
                    editAddress();
                } else {
                    showPrivacyDialogAndAdd();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The positive button closes the whole screen. The negative button closes only the dialog and
     * keeps the form.
     */
    public final void showExitDialog() {
        if (custom2btnDialog == null) {
            custom2btnDialog = new Custom2btnDialog(mContext);
        }
        custom2btnDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                custom2btnDialog.dismiss();
            }
        });
        custom2btnDialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                custom2btnDialog.dismiss();
            }
        });
        custom2btnDialog.showInfo("内容已经修改，是否继续退出？",
                "确定", "取消");
    }

    public final void deleteAddress() {
        // The aid comes from the entity passed in edit mode. The delete row is made visible only
        // in that mode.
        int aid = addressData.getAid();

        // An aid of 0 means there is no server record to delete, so the method returns without a
        // dialog or a message.
        if (aid == 0) {
            return;
        }

        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.createProgressDialog(mContext);
            progressDialog.setMessage("正在加载中");
        }
        // The helper takes the progress dialog and returns the AccountApi instance used for the
        // call.
        final AccountApi api = ProgressDialogHelper.showDialogAndRequest(progressDialog, AccountApi.class);
        api.deleteAddress(aid).enqueue(
                new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int code) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        // Among the three requests, only delete shows a message on failure.
                        Toast.makeText(mContext, "网络错误，请稍后再试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> result, int ret) {

                        progressDialog.dismiss();
                    }

                    @Override
                    public void onSuc(BaseEntity<String> result) {
                        progressDialog.dismiss();
                        Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                        // Result 106 tells the caller the address was removed, unlike 101, which
                        // follows edit and add.
                        setResult(106);
                        finish();
                    }
                }
        );
    }

    public final void editAddress() {
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.createProgressDialog(mContext);
            progressDialog.setMessage("正在加载中");
        }
        final AccountApi api = ProgressDialogHelper.showDialogAndRequest(progressDialog, AccountApi.class);
        // The aid leads the arguments. Here is_default comes before the province, which differs
        // from the order used by addShippingAddress.
        api.editShippingAddress(addressData.getAid(), addressData.getName(), addressData.getMobile(),
                addressData.getIs_default(), addressData.getProvince(), addressData.getCity(), addressData.getArea(),
                addressData.getDetail())
                .enqueue(new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int code) {

                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> result, int ret) {

                        progressDialog.dismiss();
                    }

                    @Override
                    public void onSuc(BaseEntity<String> result) {

                        progressDialog.dismiss();
                        // Wraps the edited entity and posts it on the application bus, so
                        // subscribers elsewhere receive the updated address as well as the 101
                        // result.
                        ShippingAddressHolder address = new ShippingAddressHolder(0);
                        address.address = addressData;
                        MyApplication.getBus().post(address);
                        Toast.makeText(mContext, "编辑成功", Toast.LENGTH_SHORT).show();
                        setResult(101);
                        finish();
                    }
                });
    }

    /**
     * 隐私提醒确认后新增地址
     */
    public final void showPrivacyDialogAndAdd() {
        // A new confirmation dialog is built on every save press instead of being kept in a field.
        ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
        confirmDialog.showWithButtons("隐私提醒", "我们会保存收货人的姓名、电话、地址仅用于发送货物，确定保存吗？", "确定", "取消");
        confirmDialog.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (progressDialog == null) {
                    progressDialog = ProgressDialogFactory.createProgressDialog(mContext);
                    progressDialog.setMessage("正在加载中");
                }
                final AccountApi api = ProgressDialogHelper.showDialogAndRequest(progressDialog, AccountApi.class);
                // Argument order here is name, mobile, province, is_default, city, area and
                // detail. No aid is sent, because the server creates the record.
                api.addShippingAddress(addressData.getName(), addressData.getMobile(),
                        addressData.getProvince(), addressData.getIs_default(), addressData.getCity(), addressData.getArea(), addressData.getDetail())
                        .enqueue(new ApiCallback<BaseEntity<String>>() {
                            @Override
                            public void onAfter() {

                            }

                            @Override
                            public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int code) {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                            }

                            @Override
                            public void onOtherRet(BaseEntity<String> result, int ret) {
                                progressDialog.dismiss();
                            }

                            @Override
                            public void onSuc(BaseEntity<String> result) {
                                progressDialog.dismiss();
                                Toast.makeText(mContext, "新增成功", Toast.LENGTH_SHORT).show();
                                setResult(101);
                                finish();
                            }
                        });
                // The confirmation closes right after the request is queued. The request carries
                // on under the progress dialog, and its callbacks handle the result.
                confirmDialog.dismiss();
            }
        });
        // Cancelling only closes the dialog. The form and isModified stay as they were, so saving
        // can be tried again.
        confirmDialog.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
    }
}

package com.zallalix.forum.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Paid reading of a post being published: a free summary shown to everyone and the fee for the
 * rest. The result comes back through the static dataCallBack that navToActivity sets; it is
 * cleared after use. A fee of 0 turns paid reading off. A post with a target (hasTarget) can't
 * charge: the fee field is disabled.
 */
public class PaySettingActivity extends AppCompatActivity {

    public interface DataCallBack {
        void getData(String summary, float moeny);
    }

    public static DataCallBack dataCallBack;

    public EditText summaryEdit;
    public EditText feeEdit;
    public Button saveButton;

    public static void navToActivity(Context context, String summary, float fee, boolean hasTarget, DataCallBack callBack) {
        dataCallBack = callBack;
        Intent intent = new Intent(context, PaySettingActivity.class);
        intent.putExtra("summary", summary);
        intent.putExtra("fee", fee);
        intent.putExtra("hasTarget", hasTarget);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("付费设置");
        summaryEdit = new EditText(this);
        summaryEdit.setHint("免费摘要");
        summaryEdit.setText(getIntent().getStringExtra("summary"));
        feeEdit = new EditText(this);
        feeEdit.setHint("阅读价格（元）");
        feeEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        float fee = getIntent().getFloatExtra("fee", 0f);
        if (fee > 0) {
            feeEdit.setText(String.valueOf(fee));
        }
        feeEdit.setEnabled(!getIntent().getBooleanExtra("hasTarget", false));
        saveButton = new Button(this);
        saveButton.setText("确定");
        saveButton.setOnClickListener(v -> save());
        root.addView(title);
        root.addView(summaryEdit);
        root.addView(feeEdit);
        root.addView(saveButton);
        setContentView(root);
    }

    /**
     * Hands summary and fee to the caller and closes; a fee that is not a number is refused.
     */
    public void save() {
        String feeText = feeEdit.getText().toString().trim();
        float fee = 0f;
        if (!TextUtils.isEmpty(feeText)) {
            try {
                fee = Float.parseFloat(feeText);
            } catch (NumberFormatException e) {
                Toast.makeText(this, "请输入正确的金额", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (fee < 0) {
            Toast.makeText(this, "请输入正确的金额", Toast.LENGTH_SHORT).show();
            return;
        }
        if (dataCallBack != null) {
            dataCallBack.getData(summaryEdit.getText().toString(), fee);
            dataCallBack = null;
        }
        finish();
    }
}

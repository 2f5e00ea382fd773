/*
 * Shows a phone number in a centred dialog and, when OK is pressed, passes it to the system
 * dialer. The constructor inflates the layout, sizes the window and wires both buttons. showPhone
 * stores the number, fills the text view and shows the dialog. onClick later reads that stored
 * number, so showPhone has to run before OK can dial anything.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zallalix.forum.R;
import com.miterix.utilslibrary.DensityUtils;

public class CallPhoneDialog extends Dialog implements View.OnClickListener {

    public TextView tvPhone;
    public Button btnCancel;
    public Button btnOk;
    public Context context;
    public String phoneNumber;

    public CallPhoneDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_call_phone, null);
        setContentView(view);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // The width is fixed at 270 dp converted to pixels for the current screen density, while
        // the height wraps the content.
        int mWidth = DensityUtils.dp2px(this.context, 270.0F);
        dialogWindow.setLayout(mWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        initViews(view);
    }

    public final void initViews(View view) {
        tvPhone = view.findViewById(R.id.tv_phone);
        btnCancel = view.findViewById(R.id.btn_cancel);
        btnOk = view.findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    /**
     * A null or empty number is ignored completely: the dialog is not shown and any number stored
     * earlier is kept.
     */
    public void showPhone(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            phoneNumber = phone;
            tvPhone.setText(phone);
            show();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_ok) {
            dismiss();
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            // The dialog is dismissed first, and any exception from starting the activity is
            // swallowed.
            try {
                if (!TextUtils.isEmpty(phoneNumber)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                    getContext().startActivity(intent);
                }
            } catch (Exception e) {
            }
        } else if (view.getId() == R.id.btn_cancel) {
            dismiss();
            // Context is cleared only on cancel; the OK branch starts the dialer through the
            // dialog's own context.
            context = null;
        }
    }
}

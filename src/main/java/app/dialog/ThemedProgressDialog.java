/*
 * Both constructors, with or without a theme, wrap the given context in AuthHelper.WrapperContext
 * before it reaches ProgressDialog.
 */
package app.dialog;

import android.app.ProgressDialog;
import android.content.Context;

import com.cyrofen.base.util.AuthHelper;

/**
 * 使用包装后的 Context 创建的 ProgressDialog。
 */
public class ThemedProgressDialog extends ProgressDialog {

    public ThemedProgressDialog(Context context) {
        super(new AuthHelper.WrapperContext(context));
    }

    public ThemedProgressDialog(Context context, int theme) {
        super(new AuthHelper.WrapperContext(context), theme);
    }

}

/*
 * Base class for full-screen dialogs whose content is built from a subclass layout. Each
 * constructor inflates the layout, binds views with ButterKnife, then calls initViews, initData
 * and initListener in that order. onStart sizes the window to the screen, makes its background
 * transparent, dims behind it and applies a window animation.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.zallalix.forum.R;
import com.miterix.utilslibrary.DensityUtils;

public abstract class BaseDialog extends Dialog {

    /**
     * Holds the constructor's context; onStart uses it for the screen height.
     */
    public Context context;

    public BaseDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        // initView runs inside the constructor, so subclass overrides execute before subclass
        // field initializers have run.
        initView();
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    /**
     * 布局ID
     */
    public abstract int getLayoutId();

    /**
     * 初始化控件
     */
    public abstract void initViews();

    /**
     * 初始化监听
     */
    public abstract void initListener();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * dialog准备完毕
     */
    public abstract void onDialogReady(Dialog dialog);

    /**
     * dialog创造界面
     */
    public void initView() {
        View contentView = LayoutInflater.from(getContext()).inflate(getLayoutId(), null, false);
        setContentView(contentView);
        // Binding must follow setContentView and precede initViews so bound views exist when
        // subclasses touch them.
        ButterKnife.bind(this, contentView);
        initViews();
        initData();
        initListener();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window layout is set in onStart because the window's size is applied once the dialog is
        // being shown.
        getWindow().setLayout(DensityUtils.getScreenWidth(getContext()), DensityUtils.getScreenHeight(context));
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.65f;
        getWindow().setAttributes(lp);
        getWindow().setWindowAnimations(R.style.new_gift_dialog_anim);
    }


}

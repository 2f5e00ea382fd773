/*
 * Drop-down PopupWindow that lists share entrances in a RecyclerView and dims the screen while it
 * is open. showAsDropDown lowers the window alpha to 0.7, and the dismiss listener set in init
 * restores it to 1. Each row shows either a remote icon loaded with Glide or a tinted local
 * mipmap. A tap either asks the OnShareClickListener to open the share dialog or routes to the
 * entry's link, and then closes the popup. A separate black overlay view can also be added to and
 * removed from the window manager.
 */
package share.entrance;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyrofen.base.wedgit.MainTabBar.OnShareClickListener;
import com.cyrofen.base.wedgit.divider.SimpleDivider;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;
import com.cyrofen.skinlibrary.bean.config.Entrance;
import com.zallalix.forum.R;
import com.miterix.utilslibrary.ActivityStackUtils;

import java.util.List;

import router.Router;

/**
 * 分享入口弹窗
 * 显示从皮肤配置中获取的分享入口列表，背景半透明简易阴影
 */
public class EntrancePopup extends PopupWindow {

    public Context context;
    public WindowManager windowManager;
    public View dimView;
    public RecyclerView recyclerView;
    public EntryAdapter adapter;
    /**
     * The adapter reads this list on every count and bind, so it must be non-null.
     */
    public List<Entrance> entrances;
    public OnShareClickListener shareClickListener;

    public EntrancePopup(Context context, List<Entrance> entrances) {
        super(context);
        this.context = context;
        this.entrances = entrances;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        init();
    }

    public final void init() {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // The root of the inflated layout must be a RecyclerView, because it is cast and used as
        // the whole content view.
        recyclerView = (RecyclerView) LayoutInflater.from(context).inflate(R.layout.layout_popup_take_up, null, false);
        adapter = new EntryAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        // 分割线：#efefef
        SimpleDivider divider = new SimpleDivider(Color.parseColor("#efefef"), 1, 0, 0);
        recyclerView.addItemDecoration(divider);

        setContentView(recyclerView);
        setAnimationStyle(R.style.popup_window_fade);
        // A transparent background together with the focusable and outside-touchable flags lets a
        // tap outside the popup or the back key dismiss it, and that also runs the alpha restore
        // below.
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.transparent));
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

        // 关闭弹窗时恢复窗口透明度
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                applyWindowAlpha(1f);
            }
        });
        update();
    }

    public void setShareClickListener(OnShareClickListener listener) {
        this.shareClickListener = listener;
    }

    /**
     * 添加半透明黑色蒙层
     */
    public final void showDimView(IBinder token) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        // A panel window needs the token of an existing window, here the one passed in, or addView
        // throws.
        params.token = token;
        params.windowAnimations = android.R.style.Animation_Toast;
        dimView = new View(context);
        // Alpha byte 0x7F is 127 of 255, which makes the black about half opaque.
        dimView.setBackgroundColor(0x7F000000);
        dimView.setFitsSystemWindows(false);
        windowManager.addView(dimView, params);
    }

    public final void removeDimView() {
        // The null check makes a second call, or a call before showDimView, do nothing.
        if (dimView != null) {
            windowManager.removeView(dimView);
            dimView = null;
        }
    }

    /**
     * 设置窗口透明度（用于背景变暗效果）
     */
    public final void applyWindowAlpha(float alpha) {
        // Attributes are read from the current activity and applied to the top activity. Alpha
        // runs from 0 to 1, so 0.7 draws the window 70% opaque.
        WindowManager.LayoutParams windowLp = ActivityStackUtils.getCurrentActivity().getWindow().getAttributes();
        windowLp.alpha = alpha;
        ActivityStackUtils.getTopActivity().getWindow().setAttributes(windowLp);
    }

    /**
     * 显示分享入口列表
     */
    public class EntryAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        @Override
        public int getItemCount() {
            return entrances.size();
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            final Entrance entrance = entrances.get(position);
            ImageView imageView = holder.getView(R.id.imv_entrance);
            LinearLayout llRoot = holder.getView(R.id.ll_root);
            // A non-empty icon URL takes priority; otherwise the named mipmap is used, tinted with
            // the entry's color if it has one.
            if (TextUtils.isEmpty(entrance.getIconUrl())) {
                Drawable drawable = EntranceUtils.getTintedDrawable(context, entrance.getIcon(), entrance.getTintColor());
                imageView.setImageDrawable(drawable);
            } else {
                Glide.with(context).load(entrance.getIconUrl()).into(imageView);
            }
            TextView textView = holder.getView(R.id.tv_entrance);
            textView.setText(entrance.getText());
            llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String direct = entrance.getDirect();
                    // Share-dialog links go to the listener, and when no listener is set the tap
                    // only closes the popup. Any other link goes through Router with the flag set
                    // to false.
                    if (EntranceUtils.isShareDialogUri(direct)) {
                        if (shareClickListener != null) {
                            shareClickListener.onShareClick();
                        }
                    } else {
                        Router.jumpWithLogin(context, direct, Boolean.FALSE);
                    }
                    // Dismissing here also fires the dismiss listener, which restores the window
                    // alpha.
                    dismiss();
                }
            });
            // A long press is wired only when the entry has a long-press link. Returning true from
            // it stops the click listener from firing as well.
            final String long_press_link = entrance.getLong_press_link();
            if (!TextUtils.isEmpty(long_press_link)) {
                llRoot.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        Router.jumpWithLogin(context, long_press_link, Boolean.FALSE);
                        return true;
                    }
                });
            }
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The item is inflated against parent with attachToRoot false, so it gets RecyclerView
            // layout params without being added to the parent here.
            View view = LayoutInflater.from(context).inflate(R.layout.item_take_up, parent, false);
            return new BaseViewHolder(view);
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // 弹窗展示时背景变暗（透明度 0.7）
        applyWindowAlpha(0.7f);
        // The alpha is lowered before the popup shows, so the dimming and the popup appear
        // together.
        super.showAsDropDown(anchor, xoff, yoff);
    }
}

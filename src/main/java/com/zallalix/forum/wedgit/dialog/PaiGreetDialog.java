/*
 * Bottom-anchored dialog that shows a user's avatar, name and VIP badge above a list of greeting
 * choices, and reports the chosen one through the app event bus. The constructor inflates the
 * layout, sizes the window and calls initView, which wires the RecyclerView to an adapter built
 * around the shared hiList. showGreetDialog then fills the header, gives the adapter new data plus
 * a click listener, and shows the dialog. A tap on a greeting posts a PaiGreetEvent carrying the
 * greet type, the row position and the userId given at construction, then closes the dialog.
 */
package com.zallalix.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.RecyclerViewUtil;
import com.zallalix.forum.entity.pai.PaiHiEntity;
import com.zallalix.forum.wedgit.adapter.PaiGreetAdpater;
import com.cyrofen.base.entity.event.pai.PaiGreetEvent;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import java.util.ArrayList;
import java.util.List;

public class PaiGreetDialog extends Dialog{

    public String userId;
    public Context context;
    public View contentView ;

    public ImageView avatar;
    public TextView nameText;//用户名
    public ImageView vipIcon;

    public PaiGreetAdpater adapter;
    /**
     * Passed to the adapter in initView, so the constructor must create it before calling
     * initView.
     */
    public List<PaiHiEntity.PaiHiData> hiList;

    public RelativeLayout rootLayout;
    public RecyclerView recyclerView;

    public PaiGreetDialog(Context context ,String userId) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.userId = userId;

        contentView= LayoutInflater.from(context).inflate(R.layout.dialog_pai_friend_recommend, null);
        setContentView(contentView);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.qf_anim_bottom);
        // Full width, with height fitted to the content, so the sheet sits along the bottom edge.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        hiList = new ArrayList<>();//hi 列表
        initView();
    }


    public final void initView() {

        avatar = contentView.findViewById(R.id.iv_avatar_greet);
        nameText = contentView.findViewById(R.id.tv_name_greet);
        vipIcon = contentView.findViewById(R.id.iv_vip_greet);

        adapter = new PaiGreetAdpater(context ,hiList);

        recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        RecyclerViewUtil.setDefaultAnimator(recyclerView);
        recyclerView.setAdapter(adapter);

        // Tapping the outer root layout closes the dialog, so that area acts as a tap-outside
        // zone.
        rootLayout = contentView.findViewById(R.id.root_view);//dialog 大的 布局
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     *
     * @param greetType 随事件回传的类型
     * @param data hi 列表数据
     * @param avatarUrl 用户头像
     * @param nickName  用户名
     * @param isVip     是否为vip
     */
    public void showGreetDialog(final int greetType,
                                List<PaiHiEntity.PaiHiData> data,
                                String avatarUrl,
                                String nickName ,
                                boolean isVip){
        // Any exception while setting the header is caught here, so the list is still bound and
        // the dialog is still shown.
        try {
            nameText.setText(nickName);
            if (isVip) {
                vipIcon.setVisibility(View.VISIBLE);
            }else {
                vipIcon.setVisibility(View.GONE);
            }
            // "" + avatarUrl turns the value into a String; the default avatar shows while the
            // image loads and when loading fails.
            ImageLoader.INSTANCE.loadUrlWith(
                    avatar, "" + avatarUrl,
                    ImageOptions.Companion.circleCropBuilder()
                            .error(R.mipmap.icon_default_avatar)
                            .placeholder(R.mipmap.icon_default_avatar)
                            .build());
        }catch (Exception e){}
        // The listener captures greetType from this call, so each showGreetDialog call replaces
        // the type sent by the previous one.
        adapter.setData(
                new PaiGreetAdpater.OnGreetClickListener() {

                    // position is the adapter row index, sent as-is together with the userId fixed
                    // at construction.
                    @Override
                    public void onGreetClick(int position) {
                        //点击后发送事件，关闭当前dialog
                        MyApplication.getBus().post(new PaiGreetEvent(greetType,position,userId));
                        dismiss();
                    }
                }, data
        );
        show();
    }
}

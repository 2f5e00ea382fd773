/*
 * Shows the details of one red packet: the id comes from a "pid" query parameter on a view intent
 * or from a "pid" int extra, and each request to PackageService fetches one page of detail for
 * that id. On success the response sets isOwner, fills a header view (owner, wish, amounts,
 * buttons) and hands the user list to the paging recycler. bindViews must run before initView and
 * getData, because it creates the adapter, the recycler link and the header fields they use. The
 * activity is registered on the app bus from init until onDestroy, and a PayResultEvent resets
 * paging and reloads. The shake animation is rebuilt in updateHeardData and started after every
 * response in onAfter.
 */
package com.zallalix.forum.activity.redpacket;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import network.ApiClient;

import app.view.debounce.NoDoubleClickListener;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.My.PersonHomeActivity;
import com.zallalix.forum.activity.My.RedPacketListActivity;
import com.zallalix.forum.activity.My.wallet.MyWalletDetailActivity;
import com.zallalix.forum.activity.adapter.RedPackageDetailAdapter;
import com.zallalix.forum.util.NavigationUtils;
import com.cyrofen.base.apiservice.PackageService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.my.PayResultEvent;
import com.cyrofen.base.entity.packet.PacketDetailEntity;
import com.cyrofen.base.entity.packet.SendPacketEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.qfui.recycleview.PullRefreshRecycleView;
import com.miterix.utilslibrary.SpanUtils;
import com.miterix.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;

import callback.ApiCallback;

import retrofit2.Call;

import user.UserManager;

public class RedPacketDetailsActivity extends BaseActivity {

    public Toolbar toolbar;
    public TextView toolbarTitle;
    public PullRefreshRecycleView recycleView;
    public RedPackageDetailAdapter adapter;
    public TextView rightTitle;
    /**
     * Zero means no valid id was found; initView closes the screen in that case.
     */
    public int redPacketId; // 红包id
    /**
     * Sent unchanged as the filter argument of every detail request.
     */
    public int filterType = 0; // 过滤类型
    /**
     * Read once in initView and compared with the packet owner's id to set isOwner.
     */
    public int currentUserId = 0;
    /**
     * Set on each successful response before updateHeardData runs, which uses it to decide whether
     * the add buttons show.
     */
    public boolean isOwner = false;
    public View headerView;
    public TextView packetName; // 红包所有者
    public ImageView avatarView; // 头像
    public ImageView addPacketView; // 添加红包按钮
    public ImageView pinView; // 是否是拼手气
    public TextView wishView; // 祝福语
    public TextView moneyView; // 红包金额
    public TextView myWalletView; // 我的钱包
    public TextView mostMoneyView; // 最多可领
    public TextView tipView; // 开红包tip
    public ImageView addAgainView; // 在来一个
    /**
     * The same list instance is given to the adapter, so the adapter shows whatever this list
     * holds.
     */
    public List<PacketDetailEntity.UsersBean> userList = new ArrayList<>();
    /**
     * Null until the first successful response, so onAfter skips the shake after a failure on the
     * first load.
     */
    public Animation shakeAnim;


    private void bindViews() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbarTitle = (TextView) findViewById(R.id.tv_toolbar_title);
        recycleView = (PullRefreshRecycleView) findViewById(R.id.pull_recyclerView);
        rightTitle = (TextView) findViewById(R.id.tv_right_title);

        // Pull-to-refresh is off; only load-more calls getData, which reads the page number back
        // from the recycler itself.
        recycleView.setRefreshEnabled(false).bindAdapter(adapter = new RedPackageDetailAdapter(this, userList), new PullRefreshRecycleView.RefrishAndLoadMoreListener() {
            @Override
            public void refrishOrLoadMore(int page, int pageSize) {
                getData();
            }
        }).setmPageSize(1);
        // The header is inflated here, so its view fields exist before any response reaches
        // updateHeardData.
        adapter.addHeaderView(initHeardView());
    }


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_red_packet_details);
        setSlideBack();
        // Registered before the first request, so a PayResultEvent posted while the screen is open
        // triggers a reload through onEvent.
        MyApplication.getBus().register(this);
        bindViews();
        initView();
        // mLoadingView can be null, so it is checked before showing the loading state.
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        getData();
    }


    @SuppressLint("SetTextI18n")
    private void initView() {
        setBaseBackToolbar(toolbar, "红包");


        if (getIntent() != null) {
            // A view intent carries the id in its URI, for example ?pid=42, which sets redPacketId
            // to 42.
            if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                Uri data = getIntent().getData();
                if (data != null) {
                    String pid = data.getQueryParameter("pid");
                    // Both a non-numeric value such as "abc" and a missing parameter make parseInt
                    // throw NumberFormatException, which leaves redPacketId at 0.
                    try {//用自带的函数来避免不必要的崩溃
                        redPacketId = Integer.parseInt(pid);//转化成int
                    } catch (NumberFormatException e) {
                    }
                }
            } else {
                redPacketId = getIntent().getIntExtra("pid", 0);
            }
        }

        // Reached with 0 when the parameter is missing or bad, or when the "pid" extra is absent.
        if (redPacketId == 0) {
            Toast.makeText(mContext, "pid不能为空", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        currentUserId = UserManager.getInstance().getUid();
        LogUtils.d("currentUserId" + currentUserId + "=================================");
        rightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is checked at click time, so logging in after the screen opens still leads
                // to the packet list (type 1).
                if (UserManager.getInstance().isLogin()) {
                    Intent intent = new Intent(mContext, RedPacketListActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                } else {
                    NavigationUtils.openLoginPage(mContext);
                }

            }
        });
        setUniversalTitle(toolbarTitle);
    }

    public final View initHeardView() {
        // Inflated with no parent, and attached only when it is added to the adapter as a header.
        headerView = LayoutInflater.from(this).inflate(R.layout.item_packet_detail_header, null);
        packetName = headerView.findViewById(R.id.tv_red_package_name);
        avatarView = headerView.findViewById(R.id.sdv_avatar);
        addPacketView = headerView.findViewById(R.id.iv_add_red_package);
        pinView = headerView.findViewById(R.id.iv_pin);
        wishView = headerView.findViewById(R.id.tv_user_wish);
        moneyView = headerView.findViewById(R.id.tv_money);
        myWalletView = headerView.findViewById(R.id.tv_my_wallet);
        mostMoneyView = headerView.findViewById(R.id.tv_get_most_money);
        tipView = headerView.findViewById(R.id.tv_tip);
        addAgainView = headerView.findViewById(R.id.iv_add_again);
        return headerView;
    }

    public void back(View v) {
        finish();
    }


    /**
     * The page number comes from the recycler, so after resetPage the next call asks for the first
     * page again.
     */
    public void getData() {
        ApiClient.getInstance().create(PackageService.class).getRedPackageDetail(redPacketId, recycleView.getmPage(), filterType)
                .enqueue(new ApiCallback<BaseEntity<PacketDetailEntity>>() {
                    @Override
                    public void onSuc(final BaseEntity<PacketDetailEntity> baseEntity) {
                        if (mLoadingView != null) {
                            mLoadingView.dismissLoadingView();
                        }
                        // This must come before updateHeardData, whose button visibility depends
                        // on isOwner.
                        isOwner = baseEntity.getData().getUser_id() == currentUserId;
                        adapter.setPacketDetail(baseEntity.getData());
                        recycleView.setPageData(baseEntity.getData().getUser_list());

                        updateHeardData(baseEntity.getData());


                        // Counts the entries in this page whose type is 0. If there are none,
                        // paging stops.
                        int userType = 0;
                        for (int i = 0; i < baseEntity.getData().getUser_list().size(); i++) {
                            if (baseEntity.getData().getUser_list().get(i).getType() == 0) {
                                userType += 1;
                            }
                        }
                        if (userType == 0) {
                            recycleView.setLoadMoreEnabled(false);
                        } else {
                            recycleView.setLoadMoreEnabled(true);
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<PacketDetailEntity>> call, Throwable error, int id) {
                        // Unlike onSuc, this dereferences mLoadingView without a null check.
                        mLoadingView.dismissLoadingView();
                        // On the first page the whole screen shows the failure state; on later
                        // pages only the load-more footer reports the failure.
                        if (recycleView.getmPage() == 1) {
                            mLoadingView.showFailed(0);
                        } else {
                            recycleView.loadFail();
                        }
                    }

                    @Override
                    public void onAfter() {
                        // Runs after both success and failure, so the list redraws either way.
                        adapter.notifyDataSetChanged();
                        if (addAgainView != null && shakeAnim != null) {
                            // Posting delays the start until the view has been laid out; shakeAnim
                            // is the one most recently built in updateHeardData.
                            addAgainView.post(new Runnable() {
                                @Override
                                public void run() {
                                    addAgainView.startAnimation(shakeAnim);
                                    shakeAnim.start();
                                }
                            });
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PacketDetailEntity> data, int id) {

                    }
                });
    }


    @SuppressLint({"SetTextI18n"})
    public void updateHeardData(final PacketDetailEntity packetDetailEntity) {
        AvatarLoader.loadAvatar(avatarView, Uri.parse(packetDetailEntity.getAvatar()));
        packetName.setText(packetDetailEntity.getUsername());
        // The add buttons are hidden when the packet has expired, when the viewer is not the
        // owner, or when the packet came from a chat or a group.
        if (packetDetailEntity.isExpire() || !isOwner || packetDetailEntity.getSource() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT.getIndex() || packetDetailEntity.getSource() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP.getIndex()) {
            addPacketView.setVisibility(View.GONE);
            addAgainView.setVisibility(View.GONE);
        } else {
            addPacketView.setVisibility(View.VISIBLE);
            addAgainView.setVisibility(View.VISIBLE);
        }

        // A fresh animation replaces the previous one on every response, and onAfter then starts
        // it.
        shakeAnim = shakeAnimation(1);
        addAgainView.setAnimation(shakeAnim);
        addPacketView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                {

                    // The value with a matching index is picked; if none matches it stays null,
                    // and that null is passed on to SendPacketEntity.
                    SendPacketEntity.RedPacketTargetType redPacketTargetType = null;
                    for (SendPacketEntity.RedPacketTargetType item : SendPacketEntity.RedPacketTargetType.values()) {
                        if (item.getIndex() == packetDetailEntity.getSource()) {
                            redPacketTargetType = item;
                        }
                    }

                    // The packet type is passed as a string, for example type 1 becomes "1".
                    SendPacketEntity sendPacketEntity = new SendPacketEntity(redPacketTargetType, packetDetailEntity.getSourceid(), packetDetailEntity.getType() + "");
                    Intent intent = new Intent(mContext, SendRedPacketActivity.class);
                    intent.putExtra("red_packet_entity", sendPacketEntity);
                    mContext.startActivity(intent);
                }
            }
        });

        wishView.setText(packetDetailEntity.getMsg());
        // Type 1 shows the pin marker; every other type hides it.
        if (packetDetailEntity.getType() == 1) {
            pinView.setVisibility(View.VISIBLE);
        } else {
            pinView.setVisibility(View.GONE);
        }

        myWalletView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = null;
                // Login is checked at click time, so the same button opens either the login screen
                // or the wallet detail.
                if (!UserManager.getInstance().isLogin()) {
                    intent = new Intent(mContext, LoginActivity.class);
                } else {
                    intent = new Intent(mContext, MyWalletDetailActivity.class);
                }
                mContext.startActivity(intent);
            }
        });

        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent skipIntent = new Intent(mContext, PersonHomeActivity.class);
                // The owner id is passed as a string extra.
                skipIntent.putExtra("uid", packetDetailEntity.getUser_id() + "");
                mContext.startActivity(skipIntent);
            }
        });

        if (packetDetailEntity.isNeedRead()) {
            // This is a plain string comparison, so only exactly "0.00" counts as nothing read;
            // "0" or "0.0" take the other branch.
            if ("0.00".equals(packetDetailEntity.getRead_amt())) {
                myWalletView.setVisibility(View.GONE);
                moneyView.setVisibility(View.GONE);
                mostMoneyView.setVisibility(View.GONE);
                tipView.setVisibility(View.VISIBLE);
                // This compares with the live user id rather than currentUserId; a viewer who is
                // not the owner gets no tip when status is 3.
                if (packetDetailEntity.getUser_id() != UserManager.getInstance().getUid() && packetDetailEntity.getStatus() == 3) {
                    tipView.setVisibility(View.GONE);
                } else {
                    // For example, read_time_max 24 and need_read 3 give "24小时内邀请3个好友阅读即可获得全部红包".
                    tipView.setText(packetDetailEntity.getRead_time_max() + "小时内邀请" + packetDetailEntity.getNeed_read() + "个好友阅读即可获得全部红包");
                }
            } else {
                myWalletView.setVisibility(View.VISIBLE);
                moneyView.setVisibility(View.VISIBLE);
                mostMoneyView.setVisibility(View.VISIBLE);
                mostMoneyView.setText("最多可领" + packetDetailEntity.getAmt() + "元");
                // Only the amount is drawn at 50dp; the "元" appended afterwards keeps the default
                // size.
                SpanUtils spanUtils = new SpanUtils().append(packetDetailEntity.getRead_amt() + "");
                spanUtils.fontSize = 50;
                spanUtils.fontSizeIsDp = true;
                moneyView.setText(spanUtils.append("元").create());
                tipView.setVisibility(View.GONE);
            }
        } else {
            // Without the read requirement, the wallet link and money view follow the same "0.00"
            // test, but the money view shows the full amount rather than the read amount.
            if ("0.00".equals(packetDetailEntity.getRead_amt())) {
                myWalletView.setVisibility(View.GONE);
                moneyView.setVisibility(View.GONE);
            } else {
                myWalletView.setVisibility(View.VISIBLE);
                moneyView.setVisibility(View.VISIBLE);
            }
            mostMoneyView.setVisibility(View.GONE);
            tipView.setVisibility(View.GONE);
            SpanUtils spanUtils = new SpanUtils().append(packetDetailEntity.getAmt() + "");
            spanUtils.fontSize = 50;
            spanUtils.fontSizeIsDp = true;
            moneyView.setText(spanUtils.append("元").create());
        }
    }


    @Override
    public void setAppTheme() {
        setStatusBarIconDark(false);
    }

    /**
     * The view moves up to 5 pixels along x. CycleInterpolator(n) swings it n times per 1000 ms
     * run, so the value 1 used here gives one back-and-forth each second. The run repeats 100000
     * times.
     */
    public Animation shakeAnimation(int CycleTimes) {
        Animation translateAnimation = new TranslateAnimation(0, 5, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(CycleTimes));
        translateAnimation.setRepeatCount(100000);
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in init, so no events reach this activity after it is
        // destroyed.
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(PayResultEvent payResultEvent) {
        if (payResultEvent == null) {
            return;
        }
        // Resetting first makes getData ask for the first page, so the header and list reflect the
        // payment result.
        recycleView.resetPage();
        getData();
    }

}

/*
 * Screen that shows price and validity details in two vertical lists and text views. init sets the
 * layout, registers on the application bus, binds views, configures the lists, then requests the
 * price data once. The response callback fills the status texts and hands the data to the price
 * adapter. A PayResultEvent received through the bus can close the screen, and onDestroy
 * unregisters from the bus to match the registration in init.
 */
package com.zallalix.forum.activity.My;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.My.adapter.PayForPrivilegesAdapter;
import com.zallalix.forum.activity.My.adapter.PrivilegesDetailAdapter;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.my.PayResultEvent;
import com.cyrofen.base.entity.event.pai.RewardSuccessEvent;
import com.cyrofen.base.entity.wallet.PrivilegesPayPriceEntity;
import com.cyrofen.base.wedgit.CustomRecyclerView;

import com.cyrofen.base.apiservice.UserService;
import callback.ApiCallback;
import network.ApiClient;
import app.util.date.DateUtils;

import java.text.SimpleDateFormat;
import java.util.List;

import retrofit2.Call;

public class PayForMakeFriendsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.title)
    public TextView tvTitile;
    @BindView(R.id.btn_back)
    public RelativeLayout btn_back;
    @BindView(R.id.tv_no_pay_privileges)
    public TextView tv_no_pay_privileges;
    @BindView(R.id.tv_current_validity_time)
    public TextView tv_current_validity_time;
    @BindView(R.id.rv_vip_price)
    public CustomRecyclerView rv_vip_price;
    @BindView(R.id.rv_vip_detail)
    public CustomRecyclerView rv_vip_detail;
    @BindView(R.id.tv_privileges)
    public TextView tv_privileges;


    private List<PrivilegesPayPriceEntity.PriceData> priceList;
    /**
     * Latest data from the price request; null until a response with ret 0 arrives.
     */
    private PrivilegesPayPriceEntity.PriceData priceData;
    private PayForPrivilegesAdapter priceAdapter;
    private PrivilegesDetailAdapter detailAdapter;

    @Override
    public void init(Bundle bundle) {
        // The layout must be set before ButterKnife.bind, because binding looks view ids up in the
        // window and fails on any missing required view.
        setContentView(R.layout.activity_activate_privileges_pay);
        MyApplication.getBus().register(this);
        setSlideBack();
        ButterKnife.bind(this);
        // initView runs before the request so that priceAdapter and the text views exist by the
        // time the callback uses them.
        initView();
        requestPrivilegesPrice();
    }

    private void initView() {
        // Both adapters start empty; only priceAdapter is filled later, in the request callback.
        priceAdapter = new PayForPrivilegesAdapter(mContext);
        detailAdapter = new PrivilegesDetailAdapter(mContext);
        rv_vip_price.setLayoutManager(new LinearLayoutManager(mContext));
        rv_vip_price.setHasFixedSize(true);
        rv_vip_price.setNestedScrollingEnabled(false);
        rv_vip_price.setAdapter(priceAdapter);

        rv_vip_detail.setLayoutManager(new LinearLayoutManager(mContext));
        rv_vip_detail.setHasFixedSize(true);
        rv_vip_detail.setNestedScrollingEnabled(false);
        rv_vip_detail.setAdapter(detailAdapter);

        setUniversalTitle(tvTitile);
        // The custom back button behaves the same as the system back action.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    private void requestPrivilegesPrice() {
        ApiClient.getInstance().create(UserService.class).privilegesPrice().enqueue(new ApiCallback<BaseEntity<PrivilegesPayPriceEntity.PriceData>>() {
            @Override
            public void onSuc(BaseEntity<PrivilegesPayPriceEntity.PriceData> data) {
                // Only ret 0 updates the screen; any other ret, or a null data object, leaves the
                // initial layout as it is.
                if (data.getRet() == 0) {
                    priceData = data.getData();
                    String priceString = "" + priceData;
                    if (priceData != null) {
                        String format = new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis());
                        // An is_meet_vip of 0 shows the not-afford text and hides the validity
                        // line; any other value shows the afford text plus the expiry date.
                        if (priceData.getIs_meet_vip() == 0) {
                            tv_no_pay_privileges.setText(getText(R.string.vip_not_afford));
                            tv_current_validity_time.setVisibility(View.GONE);
                        } else {
                            tv_no_pay_privileges.setText(getText(R.string.vip_afford));
                            tv_current_validity_time.setVisibility(View.VISIBLE);
                            // The server value is in seconds, so it is multiplied by 1000L to get
                            // milliseconds: 86400 becomes 86400000. The long literal makes the
                            // product a long, which avoids int overflow.
                            tv_current_validity_time.setText("当前有效期至" + DateUtils.formatTimestamp(priceData.getVip_validity_time() * 1000L, "yyyy-MM-dd"));
                        }
                        // The adapter receives the whole PriceData object, so the list is
                        // refreshed in full rather than by item.
                        priceAdapter.setPriceData(priceData);
                        priceAdapter.notifyDataSetChanged();
                    }
                }
            }

            // A failure, another ret type and the completion callback all leave the texts and
            // lists unchanged.
            @Override
            public void onFail(Call<BaseEntity<PrivilegesPayPriceEntity.PriceData>> call, Throwable t, int type) {

            }

            @Override
            public void onOtherRet(BaseEntity<PrivilegesPayPriceEntity.PriceData> data, int type) {

            }

            @Override
            public void onAfter() {

            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in init, so the bus stops delivering
        // events to a destroyed activity.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Only result code 9000 reacts: it posts a RewardSuccessEvent on the same bus and then closes
     * this screen. Any other code is ignored.
     */
    public void onEvent(PayResultEvent payResultEvent) {
        if (payResultEvent.getResultCode() == 9000) {
            MyApplication.getBus().post(new RewardSuccessEvent());
            PayForMakeFriendsActivity.this.finish();
        }
    }

    /**
     * Left empty, so this screen applies no theme of its own.
     */
    @Override
    public void setAppTheme() {
    }
}

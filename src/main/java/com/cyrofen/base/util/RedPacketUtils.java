package com.cyrofen.base.util;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.cyrofen.base.apiservice.PackageService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.packet.SendPacketEntity;
import com.cyrofen.base.entity.wallet.SendShareRedPacketEntity;
import com.cyrofen.base.router.QfRouterClass;

import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;
import router.Router;

/**
 * Sending a red packet: the server makes its order (package/add) and the pay page pays it, with
 * the packet in hand so that it can be sent into the chat once paid.
 */
public class RedPacketUtils {

    /**
     * @param type 0 fixed amount per packet, 1 lucky (random) amounts
     * @param sum  the total, as the server takes it ("1.50")
     */
    public static void startSend(Activity activity, int type, int num, String sum, SendPacketEntity packet) {
        ApiClient.getInstance().create(PackageService.class).addPackage(type, packet.getTargetType().getIndex(), packet.getTargetId(), num, sum, packet.getPacketMsg())
                .enqueue(new ApiCallback<BaseEntity<SendShareRedPacketEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<SendShareRedPacketEntity.DataEntity> response) {
                        Intent intent = new Intent(activity, Router.resolveClass(QfRouterClass.PayActivity));
                        intent.putExtra("pay_info", response.getData().getOrder_id());
                        intent.putExtra("red_packet_entity", packet);
                        activity.startActivity(intent);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<SendShareRedPacketEntity.DataEntity>> call, Throwable t, int httpCode) {
                        Toast.makeText(activity, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<SendShareRedPacketEntity.DataEntity> response, int ret) {
                        Toast.makeText(activity, response.getText(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }
}

/*
 * Binds a red packet's detail list, where each UsersBean reports an item type equal to one of
 * three layout ids: header, user row or bottom text. convert checks that type and fills the
 * matching views. setPacketDetail supplies the packet-wide detail, whose isNeedRead decides
 * whether the received icon shows and is passed to getAmt. Tapping an avatar opens
 * PersonHomeActivity with the user id as the string extra "uid".
 */
package com.zallalix.forum.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.My.PersonHomeActivity;
import com.cyrofen.base.entity.packet.PacketDetailEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.qfui.recycleview.adapter.BaseMultiItemQuickAdapter;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;
import com.miterix.utilslibrary.StringUtils;

import java.util.List;

public class RedPackageDetailAdapter extends BaseMultiItemQuickAdapter<PacketDetailEntity.UsersBean, BaseViewHolder> {
    public PacketDetailEntity packetDetail;

    public RedPackageDetailAdapter(Context context, List<PacketDetailEntity.UsersBean> data) {
        super(data);
        // The layout id is used as its own type key. Item types must therefore equal these layout
        // ids, and an item with any other type gets no view from these registrations.
        addItemType(R.layout.item_packet_detail_item_heard, R.layout.item_packet_detail_item_heard);
        addItemType(R.layout.item_packet_detail, R.layout.item_packet_detail);
        addItemType(R.layout.item_packet_detail_item_bottom, R.layout.item_packet_detail_item_bottom);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PacketDetailEntity.UsersBean item) {
        if (item.getItemType() == R.layout.item_packet_detail_item_heard) {
            final TextView tv_summary = helper.getView(R.id.tv_summary);
            // indexOf scans the data list, so the top spacer is hidden only when this header is
            // the first item in the list.
            if (getData().indexOf(item) == 0) {
                helper.setVisible(R.id.top_space, false);
            } else {
                helper.setVisible(R.id.top_space, true);
            }
            if (!TextUtils.isEmpty(item.getPackage_summary())) {
                tv_summary.setVisibility(View.VISIBLE);
                tv_summary.setText(item.getPackage_summary());
            } else {
                // INVISIBLE rather than GONE keeps the summary's space in the layout when there is
                // no summary.
                tv_summary.setVisibility(View.INVISIBLE);
            }

        }
        if (item.getItemType() == R.layout.item_packet_detail) {
            ImageView avatar_sdv = helper.getView(R.id.sdv_avatar);
            AvatarLoader.loadAvatar(avatar_sdv, Uri.parse(item.getAvatar()));
            helper.setText(R.id.tv_user_name, item.getNickname());
            helper.setText(R.id.tv_time, item.getTime());
            // packetDetail stays null until setPacketDetail is called, and null is treated like
            // isNeedRead false. In the else branch the argument to getAmt therefore always
            // evaluates to false.
            if (packetDetail != null && packetDetail.isNeedRead()) {
                helper.setVisible(R.id.iv_get, true);
                helper.setText(R.id.tv_user_money, item.getAmt(packetDetail.isNeedRead()));
            } else {
                helper.setVisible(R.id.iv_get, false);
                helper.setText(R.id.tv_user_money, item.getAmt(packetDetail != null && packetDetail.isNeedRead()));
            }
            // Only a lucky value of exactly 1 shows the luck label. Every other value hides it, so
            // recycled rows do not keep a stale label.
            if (item.getLucky() == 1) {
                helper.setVisible(R.id.tv_luck, true);
            } else {
                helper.setVisible(R.id.tv_luck, false);
            }

            // A new listener is set on each bind and captures this bind's item, so a recycled
            // avatar opens the user currently shown.
            helper.getView(R.id.sdv_avatar).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent personHomeIntent = new Intent(mContext, PersonHomeActivity.class);
                    personHomeIntent.putExtra("uid", "" + item.getUser_id());
                    mContext.startActivity(personHomeIntent);
                }
            });
        }

        if (item.getItemType() == R.layout.item_packet_detail_item_bottom) {
            // An empty or missing bottom text hides tv_bottom instead of leaving an empty line.
            if (StringUtils.isEmpty(item.getPackage_bottom())) {
                helper.setVisible(R.id.tv_bottom, false);
            } else {
                helper.setVisible(R.id.tv_bottom, true);
                helper.setText(R.id.tv_bottom, item.getPackage_bottom());
            }
        }
    }

    public void setPacketDetail(PacketDetailEntity packetDetail) {
        this.packetDetail = packetDetail;
    }
}

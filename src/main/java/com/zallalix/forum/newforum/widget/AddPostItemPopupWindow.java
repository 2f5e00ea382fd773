/*
 * Small popup menu that offers kinds of items to add to a post. Each entry dismisses the popup,
 * then builds or obtains a ForumItemEntity of a fixed type and hands it to the callback given to
 * setCallBack. Some entries pass their item on at once; others open another screen (attachment
 * picker, vote editor, goods picker or map place picker) and forward what that screen returns.
 * setCallBack must be called before any entry is tapped, since the handlers call callBack
 * directly.
 */
package com.zallalix.forum.newforum.widget;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Pai.MapLauncher;
import com.zallalix.forum.newforum.activity.AccessorySelectActivity;
import com.zallalix.forum.newforum.activity.AddGoodsActivity;
import com.zallalix.forum.newforum.activity.AddVotingActivity;
import com.cyrofen.base.QfConstant;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.MapAddressResultData;
import com.cyrofen.base.entity.forum.newforum.ForumItemEntity;
import com.miterix.utilslibrary.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import popup.BasePopup;

public class AddPostItemPopupWindow extends BasePopup<AddPostItemPopupWindow> {
    Context currentContext;
    GetDataListener<ForumItemEntity> callBack;

    public GetDataListener<ForumItemEntity> getCallBack() {
        return callBack;
    }

    public void setCallBack(GetDataListener<ForumItemEntity> callBack) {
        this.callBack = callBack;
    }

    /**
     * initAttributes reads currentContext for its dp conversion, so the field is assigned before
     * apply() is chained.
     */
    public AddPostItemPopupWindow(Context context) {
        super();
        currentContext = context;
        setContext(context).apply();
    }

    @Override
    public void initAttributes() {
        setContentView(R.layout.popupwindow_add_post_item);
        // Fixed size of 170 x 141 dp, converted to pixels for the current screen density.
        setHeight(DensityUtils.dp2px(currentContext, 141.0F));
        setWidth(DensityUtils.dp2px(currentContext, 170.0F));
        setFocusAndOutsideEnable(true);
    }

    @Override
    public void initViews(final View view, final AddPostItemPopupWindow provider) {
        view.findViewById(R.id.ll_tu_weng).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                ForumItemEntity forumItemEntity = new ForumItemEntity();
                // The type 7 item is passed on at once with an empty, non-null attaches list.
                forumItemEntity.setType(7);
                forumItemEntity.attaches = new ArrayList<>();
                callBack.getData(forumItemEntity);
            }
        });
        view.findViewById(R.id.ll_fu_jian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                ForumItemEntity forumItemEntity = new ForumItemEntity();
                forumItemEntity.setType(2);
                // A type 2 template goes to the attachment picker; a null result is dropped and
                // any other result is forwarded.
                AccessorySelectActivity.navToActivity(currentContext, false, forumItemEntity, new GetDataListener<ForumItemEntity>() {
                    @Override
                    public void getData(ForumItemEntity attachItem) {
                        if (attachItem != null) {
                            callBack.getData(attachItem);
                        }
                    }
                });
            }
        });
        view.findViewById(R.id.ll_tou_piao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                ForumItemEntity forumItemEntity = new ForumItemEntity();
                forumItemEntity.setType(3);
                // The type 3 vote result is forwarded as returned, with no null check.
                AddVotingActivity.Instance.navToActivity(currentContext, false, false, forumItemEntity, new GetDataListener<ForumItemEntity>() {
                    @Override
                    public void getData(ForumItemEntity voteAttach) {
                        callBack.getData(voteAttach);
                    }
                });
            }
        });
        view.findViewById(R.id.ll_shang_ping).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                AddGoodsActivity.Instance.navToActivity(currentContext, null, new GetDataListener<List<ForumItemEntity>>() {
                    @Override
                    public void getData(List<ForumItemEntity> goodItems) {
                        // Each picked goods item gets its id set to "0" and is forwarded on its
                        // own, so n items mean n callback calls and an empty list means none.
                        for (ForumItemEntity entity : goodItems) {
                            entity.id = "0";
                            callBack.getData(entity);
                        }
                    }
                });
            }
        });
        view.findViewById(R.id.ll_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                MapLauncher.startPoiSelection(currentContext, "", "", QfConstant.PermissionTips.PermissionTipSetB.tipTwo, new GetDataListener<MapAddressResultData>() {
                    @Override
                    public void getData(MapAddressResultData data) {
                        ForumItemEntity forumItemEntity = new ForumItemEntity();
                        forumItemEntity.setType(5);
                        // A poi_name equal to "显示位置" is stored as empty content; any other name
                        // becomes the content of the type 5 item, together with the picked
                        // coordinates.
                        if ("显示位置".equals(data.poi_name)) {
                            forumItemEntity.content = "";
                        } else {
                            forumItemEntity.content = data.poi_name;
                        }
                        forumItemEntity.latitude = data.latitude;
                        forumItemEntity.longitude = data.lontitude;
                        callBack.getData(forumItemEntity);
                    }
                });
            }
        });
        view.findViewById(R.id.ll_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // This entry only shows a toast and never calls the callback.
                Toast.makeText(view.getContext(), "活动", Toast.LENGTH_LONG).show();
            }
        });

    }
}

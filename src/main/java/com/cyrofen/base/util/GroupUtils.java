/*
 * Group-chat entry helpers that run asynchronous chat-service requests and branch on the server's
 * answer. jumpToGroupChat sends non-logged-in users to login; otherwise it shows a spinner, asks
 * whether the group can be joined, and then opens the chat, shows a toast, calls the full
 * listener, joins directly via applyAddGroup, or opens the apply page. applyAddGroup sends a join
 * request with an empty message and calls back only on success.
 */
package com.cyrofen.base.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.cyrofen.base.apiservice.ChatService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.chat.CanAddGroupEntity;
import com.cyrofen.base.router.QfRouterClass;

import network.ApiClient;
import callback.ApiCallback;
import app.dialog.ProgressDialogFactory;
import router.Navigator;
import router.Router;
import retrofit2.Call;
import user.UserManager;

public class GroupUtils {
    /**
     * Called when the server marks the group as full.
     */
    public interface GroupFullListener {

        void groupFull();
    }

    public interface AddGroupListener {
        /**
         * 加群成功
         */
        void addGroupSuccess();
    }


    /**
     * * 跳转到群聊界面
     *
     * @param context
     * @param gid        群号
     * @param uid        uid
     * @param nickname   昵称
     * @param headImage  头像
     * @param listener   群成员满回调
     */

    public static void jumpToGroupChat(Context context, int gid, String uid, String nickname, String headImage, GroupFullListener listener) {
        // Returns right after starting login; the group request isn't retried after login.
        if (!UserManager.getInstance().isLogin()) {
            Navigator.login(context);
            return;
        }
        ProgressDialog dialog = ProgressDialogFactory.createProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("加载中...");
        // The spinner is dismissed in onAfter, so it closes whatever the request outcome.
        dialog.show();
        ApiClient.getInstance().create(ChatService.class).requestCanAddGroup(gid)
                .enqueue(new ApiCallback<BaseEntity<CanAddGroupEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<CanAddGroupEntity.DataEntity> ret) {
                        try {
                            // A null data object, or a null listener in the full branch, throws;
                            // the catch below swallows it and the user sees only the spinner
                            // close.
                            CanAddGroupEntity.DataEntity canAddGroupEntity = ret.getData();
                            // Checks run in a fixed order: already a member, then closed, then
                            // full, then needs verification. Being a member wins even if the group
                            // is also marked closed or full.
                            if (canAddGroupEntity.getIn() == 1) {
                                //已经在群内无需再申请
                                Intent intent = new Intent(context, Router.resolveClass(QfRouterClass.ChatActivity));
                                // chatType 2 together with the uid, nickname and avatar extras is
                                // what the chat screen is given for a group chat.
                                intent.putExtra("chatType", 2);
                                intent.putExtra("uid", uid);
                                intent.putExtra("nickname", nickname);
                                intent.putExtra("headimagename", headImage);
                                context.startActivity(intent);
                            } else {
                                if (canAddGroupEntity.getClose() == 1) {
                                    Toast.makeText(context, "此群已被解散", Toast.LENGTH_SHORT).show();
                                } else if (canAddGroupEntity.getFull() == 1) {
                                    //群成员已满不能在进，并提示用户
                                    listener.groupFull();
                                } else {
                                    // With need_verify 0, the chat opens only after the join
                                    // request succeeds; failures show nothing.
                                    if (canAddGroupEntity.getNeed_verify() == 0) {
                                        //need_verify为0代表不需要验证，可直接加群
                                        GroupUtils.applyAddGroup(context, gid, new AddGroupListener() {

                                            @Override
                                            public void addGroupSuccess() {
                                                Intent intent = new Intent(context, Router.resolveClass(QfRouterClass.ChatActivity));
                                                intent.putExtra("chatType", 2);
                                                intent.putExtra("uid", uid);
                                                intent.putExtra("nickname", nickname);
                                                intent.putExtra("headimagename", headImage);
                                                context.startActivity(intent);
                                            }
                                        });
                                    } else {
                                        //跳转至加群申请页
                                        Intent intent = new Intent(context, Router.resolveClass(QfRouterClass.ApplyAddGroupActivity));
                                        // The apply page gets the group id and the server's tip
                                        // text to display.
                                        intent.putExtra("add_gid", gid);
                                        intent.putExtra("add_tips", canAddGroupEntity.getText());
                                        context.startActivity(intent);
                                    }
                                }
                            }
                        } catch (Exception ignored) {
                        }

                    }

                    @Override
                    public void onOtherRet(BaseEntity<CanAddGroupEntity.DataEntity> entity, int code) {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<CanAddGroupEntity.DataEntity>> call, Throwable e, int id) {

                    }

                    @Override
                    public void onAfter() {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * The join request is sent with an empty message. Only onSuc shows the toast and calls the
     * listener, so the listener must be non-null, and other results are silent.
     */
    public static void applyAddGroup(Context context, int gid, AddGroupListener listener) {
        ApiClient.getInstance().create(ChatService.class).requestApplyAdd(gid, "")
                .enqueue(new ApiCallback<BaseEntity<Void>>() {
                    @Override
                    public void onOtherRet(BaseEntity<Void> ret, int code) {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable e, int id) {

                    }

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onSuc(BaseEntity<Void> ret) {
                        Toast.makeText(context, "加入成功", Toast.LENGTH_SHORT).show();
                        listener.addGroupSuccess();
                    }
                });

    }
}

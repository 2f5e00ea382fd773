/*
 * Edits a forum item's rich-text content, pictures and reward step, then returns the edited item
 * through a static callback. navToActivity passes the item as a serializable extra and stores the
 * callback. init reads the shared publish config and hooks the RichEditor so the item's HTML and
 * plain text follow each edit. It then loads the editor page from the config's edit_url and
 * preselects the reward step whose cash equals the item's reward_cash. Toolbar buttons insert
 * mentions and topics picked in other activities, toggle the emoji panel, and undo or redo. The
 * finish button copies the editor HTML into the item, hands the item to the callback and closes
 * the screen.
 */
package com.zallalix.forum.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.My.SelectContactsActivity;
import com.zallalix.forum.activity.Pai.Pai_Publish_ChooseTopicActivity;
import com.zallalix.forum.activity.Setting.SettingRewardActivity;
import com.zallalix.forum.newforum.utils.ForumPublishDataManager;
import com.zallalix.forum.newforum.widget.ChooseImagesWithDragRecycleView;
import com.zallalix.forum.newforum.widget.PostDetailBottomTextNav;
import com.zallalix.forum.newforum.widget.RewardDialog;
import com.zallalix.forum.newforum.widget.RichEditor;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.chat.ContactsDetailEntity;
import com.cyrofen.base.entity.forum.newforum.ForumItemEntity;
import com.cyrofen.base.entity.forum.newforum.PublishInitConfig;
import com.cyrofen.base.entity.forum.newforum.RewardStepBean;
import com.cyrofen.base.entity.pai.InfoFlowTopicEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.qfui.rlayout.RLinearLayout;
import com.miterix.utilslibrary.LogUtils;

import java.util.List;

import app.dialog.MessageDialog;

import keyboard.KeyboardUtils;

public class ForumDetailEditActivity extends BaseActivity {

    /**
     * Static accessor to the selected reward step, used by the reward dialog callback.
     */
    public static RewardStepBean getCurrentReardBean(ForumDetailEditActivity activity) {
        return activity.currentReardBean;
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_go)
    ImageView ivGo;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.editor)
    RichEditor mEditor;
    @BindView(R.id.choose_pic)
    ChooseImagesWithDragRecycleView choosePic;
    @BindView(R.id.iv_at)
    ImageView ivAt;
    @BindView(R.id.iv_huati)
    ImageView ivHuati;
    @BindView(R.id.iv_biaoqing)
    ImageView ivBiaoqing;
    @BindView(R.id.tv_dashang_permission)
    TextView tvDashangPermission;
    @BindView(R.id.ll_bottom_nav)
    PostDetailBottomTextNav llBottomNav;
    @BindView(R.id.iv_dashang_tip)
    ImageView ivDashangTip;
    @BindView(R.id.rl_go_to_dashang)
    RLinearLayout rlGoToDashang;
    /**
     * The item's reward amount as it was when the screen opened. It is used only to find the
     * preselected step, and later choices write to the item instead.
     */
    private String reward_cash;

    private RewardDialog rewardDialog;
    /**
     * Selected reward step. It stays null until a configured step matches reward_cash or the user
     * picks one in the dialog.
     */
    private RewardStepBean currentReardBean;
    private String content;

    public static ForumItemEntity getForumItemEntity(ForumDetailEditActivity activity) {
        return activity.forumItemEntity;
    }

    private ForumItemEntity forumItemEntity;

    private PublishInitConfig publishInitConfig;
    private List<RewardStepBean> reward_step;

    public static void setCurrentReardBean(ForumDetailEditActivity activity, RewardStepBean currentReardBean) {
        activity.currentReardBean = currentReardBean;
    }

    /**
     * Static, so each navToActivity call replaces it; finish sets it back to null after delivering
     * the item.
     */
    public static GetDataListener<ForumItemEntity> mCallBack;

    public static void navToActivity(Context context, ForumItemEntity forumItemEntity, GetDataListener<ForumItemEntity> callback) {
        Intent intent = new Intent(context, ForumDetailEditActivity.class);
        intent.putExtra("forumItemEntity", forumItemEntity);
        mCallBack = callback;
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_post_detail_edit);
        ButterKnife.bind(this);
        // The extra and its reward_cash must both be non-null, because reward_cash is read here
        // and equals is called on it for each reward step.
        forumItemEntity = (ForumItemEntity) getIntent().getSerializableExtra("forumItemEntity");
        publishInitConfig = ForumPublishDataManager.getInstance().publishInitConfig;
        reward_cash = forumItemEntity.reward_cash;

        // When the soft keyboard opens (positive height), the emoji panel is hidden. A height of
        // zero leaves the panel as it is. The listener is removed in onDestroy.
        KeyboardUtils.registerSoftInputListener(this, new KeyboardUtils.SoftInputListener() {
            @Override
            public void onSoftInputChanged(int height) {
                if (height > 0) {
                    llBottomNav.showEmoje(false);
                }
            }
        });
        mEditor.setNeedTouchEvent(true);
        // The item's HTML is applied only once the editor reports its initial load, and focus then
        // moves into the editor.
        mEditor.setOnInitialLoadListener(new RichEditor.AfterInitialLoadListener() {
            @Override
            public void onAfterInitialLoad(boolean isReady) {
                String html = getForumItemEntity(ForumDetailEditActivity.this).content;
                mEditor.setHtml(html);
                mEditor.focusEditor();
            }
        });
        // Keeps the item's content and contentWithOutHtml in step with every edit. The title shows
        // the character count; for example, 12 becomes "12字".
        mEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                getForumItemEntity(ForumDetailEditActivity.this).content = text;
            }

            @Override
            public void onTextChangeWithoutHtml(String text) {
                getForumItemEntity(ForumDetailEditActivity.this).contentWithOutHtml = text;
            }

            @Override
            public void onTextNumber(int num) {
                tvTitle.setText(num + "字");
            }
        });
        // The page load starts only after both editor listeners are registered.
        mEditor.loadEditUrl(ForumPublishDataManager.getInstance().publishInitConfig.edit_url);
        LogUtils.d("加载url************************" + ForumPublishDataManager.getInstance().publishInitConfig.edit_url);
        choosePic.dealWithData(forumItemEntity, 10);
        llBottomNav.bindWithEditor(this, mEditor, publishInitConfig);
        reward_step = publishInitConfig.reward_step;
        // The reward entry is shown only when reward_open equals 1; any other value hides it.
        if (publishInitConfig.reward_open == 1) {
            rlGoToDashang.setVisibility(View.VISIBLE);
        } else {
            rlGoToDashang.setVisibility(View.GONE);
        }

        // The steps are the config's shared objects, so stale flags are cleared first. Every step
        // whose cash equals reward_cash is then flagged, and the last match becomes
        // currentReardBean. For example, with step cash values "0", "5" and "10" and reward_cash
        // "5", only the second step is selected.
        for (RewardStepBean rewardStepBean : reward_step) {
            rewardStepBean.isSelect = false;
        }
        for (RewardStepBean rewardStepBean : reward_step) {
            if (reward_cash.equals(rewardStepBean.cash)) {
                rewardStepBean.isSelect = true;
                currentReardBean = rewardStepBean;
            }
        }
        // When no step's cash equals the item's reward_cash, currentReardBean stays null and the
        // label stays empty until a step is chosen.
        if (currentReardBean != null) {
            tvDashangPermission.setText(currentReardBean.title);
        }

    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onDestroy() {
        // The keyboard listener is removed before the activity is torn down.
        KeyboardUtils.unregisterSoftInputListener(this);
        super.onDestroy();
    }


    @OnClick({R.id.rl_go_to_dashang, R.id.tv_dashang_permission, R.id.tv_finish, R.id.iv_dashang_tip, R.id.iv_back, R.id.iv_go, R.id.iv_at, R.id.iv_huati, R.id.iv_biaoqing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_at:
                BaseSettingUtils.integerList.clear();
                BaseSettingUtils.cachedItems.clear();
                SelectContactsActivity.navToActivityFromForum(this, new GetDataListener<List<ContactsDetailEntity>>() {
                    @Override
                    public void getData(List<ContactsDetailEntity> contactsDetailEntities) {
                        // A null result inserts nothing. Otherwise each contact becomes one
                        // mention, in list order, keyed by its user id as a string.
                        if (contactsDetailEntities == null) return;
                        for (ContactsDetailEntity contactsDetailEntity : contactsDetailEntities) {
                            mContext.getString(R.string.app_name_pinyin);
                            mEditor.insertAt("" + contactsDetailEntity.getUser_id(), contactsDetailEntity.getNickname());
                        }
                    }
                });

                break;
            case R.id.iv_huati:
                Pai_Publish_ChooseTopicActivity.navToActivity(this, new GetDataListener<InfoFlowTopicEntity>() {
                    @Override
                    public void getData(InfoFlowTopicEntity infoFlowTopicEntity) {
                        // The picked topic is inserted at the editor's cursor using its direct
                        // value and title.
                        mEditor.insertTopic(infoFlowTopicEntity.getDirect(), infoFlowTopicEntity.getTitle());
                    }
                });
                break;
            case R.id.iv_biaoqing:
                llBottomNav.showOrHideExpresssView();
                break;
            case R.id.iv_back:
                mEditor.undo();
                break;
            case R.id.iv_go:
                mEditor.redo();
                break;
            case R.id.tv_dashang_permission:
                // When rewards are disabled only the configured error text is shown
                if (ForumPublishDataManager.getInstance().publishInitConfig.reward_open == 1) {
                    rewardDialog = new RewardDialog(ForumDetailEditActivity.this);
                    // A chosen step updates currentReardBean, the label and the item's
                    // reward_cash. The reward_cash field read in init is left unchanged.
                    rewardDialog.setData(reward_step, new GetDataListener<RewardStepBean>() {
                        @Override
                        public void getData(RewardStepBean rewardStepBean) {
                            setCurrentReardBean(ForumDetailEditActivity.this, rewardStepBean);
                            tvDashangPermission.setText(getCurrentReardBean(ForumDetailEditActivity.this).title);
                            getForumItemEntity(ForumDetailEditActivity.this).setReward_cash(rewardStepBean.cash);
                        }
                    });
                    rewardDialog.show();
                } else {
                    MessageDialog customOneBtnDialog = new MessageDialog(mContext);
                    customOneBtnDialog.showInfo("", ForumPublishDataManager.getInstance().publishInitConfig.reward_err_txt, "知道了");
                    customOneBtnDialog.confirmButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customOneBtnDialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.tv_finish:
                KeyboardUtils.hideSoftInput(this);

                // Without a callback, because it was already used or never set, finish only hides
                // the keyboard and the screen stays open. The HTML is read from the editor again
                // here instead of relying on the copy kept by the text-change listener.
                if (mCallBack != null) {
                    forumItemEntity.content = mEditor.getHtml();
                    LogUtils.d("mEditor.getHtml()" + mEditor.getHtml());
                    mCallBack.getData(forumItemEntity);
                    mCallBack = null;
                    onBackPressed();
                }
                break;
            case R.id.iv_dashang_tip:
                // The cancel button only dismisses the dialog. The confirm button dismisses it and
                // opens the screen for setting the reward request text.
                Custom2btnDialog custom2btnDialog = new Custom2btnDialog(mContext);
                custom2btnDialog.showInfo("用户必须打赏后才能看到本段内容", "好的", "设置求打赏文案");
                custom2btnDialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        custom2btnDialog.dismiss();
                    }
                });
                custom2btnDialog.confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        custom2btnDialog.dismiss();
                        SettingRewardActivity.navToActivity(mContext);

                    }
                });
                break;

            default:
                break;

        }
    }
}

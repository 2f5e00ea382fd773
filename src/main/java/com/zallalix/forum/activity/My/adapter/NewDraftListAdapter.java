/*
 * Shows the user's saved drafts in a list with four kinds of row: old-style forum drafts,
 * new-style forum drafts, media post drafts and posts whose publishing failed. convert reads each
 * entry's item type and hands the entry's matching payload and its NewDraftEntity to one bind
 * method. That method fills the row's views and wires its clicks to open the matching publish
 * screen, to delete the draft or to request a refund. Deleting removes the entry from the shared
 * mData list, then from DataStore. A refund removes the entry from mData only after the server
 * reports success.
 */
package com.zallalix.forum.activity.My.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Forum.ForumPublishActivity;
import com.zallalix.forum.activity.My.MyDraftActivity;
import com.zallalix.forum.activity.Pai.PaiPublishActivity;
import com.zallalix.forum.entity.draft.NewDraftDelegateEntity;
import com.zallalix.forum.newforum.activity.NewForumPublish2Activity;
import com.zallalix.forum.newforum.entity.OldPublishForumPageData;
import com.zallalix.forum.wedgit.DraftDeleteDialog;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.cyrofen.base.BaseView;
import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.forum.newforum.PublishForumPageData;
import com.cyrofen.base.entity.my.PublishFailDraftEntity;
import com.cyrofen.base.entity.pai.PaiPublishPageData;
import com.cyrofen.base.util.BindPhoneUtils;
import com.cyrofen.base.util.DigitsUtils;
import com.cyrofen.base.util.FaceAuthLimitUtil;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.qfui.recycleview.adapter.BaseMultiItemQuickAdapter;
import com.cyrofen.qfui.rlayout.RTextView;
import com.miterix.dbhelper.model.NewDraftEntity;
import com.miterix.utilslibrary.ActivityStackUtils;

import app.data.DataStore;
import app.util.date.DateUtils;
import app.view.debounce.NoDoubleClickListener;
import network.ApiClient;
import callback.ApiCallback;
import strings.TextSubstringUtils;
import imageloader.ImageLoader;
import imageloader.ImageOptions;

import java.util.Date;
import java.util.List;

import retrofit2.Call;

/**
 * Multi-type adapter whose row layout is picked by each NewDraftDelegateEntity's getItemType
 * value, registered in the constructor.
 */
public class NewDraftListAdapter extends BaseMultiItemQuickAdapter<NewDraftDelegateEntity, BaseView> {

    /**
     * Item type values compared against NewDraftDelegateEntity.getItemType() in convert; each
     * entry should carry the payload field that matches its type.
     */
    public static final int TYPE_OLD_FORUM  = 0;
    public static final int TYPE_NEW_FORUM  = 1;
    public static final int TYPE_RESERVED   = 2;
    public static final int TYPE_PAI_IMAGE  = 3;
    public static final int TYPE_PUBLISH_FAIL = 4;
    /**
     * Hosting screen, used as the Context for starting publish activities and for building the
     * refund dialog.
     */
    public MyDraftActivity activity;

    /**
     * Both forum draft types share item_my_draft, so any view id read by bindOldForumDraft or
     * bindNewForumDraft must exist in that one layout.
     */
    public NewDraftListAdapter(MyDraftActivity myDraftActivity, List<NewDraftDelegateEntity> drafts) {
        super(drafts);
        activity = myDraftActivity;
        addItemType(TYPE_OLD_FORUM, R.layout.item_my_draft);
        addItemType(TYPE_NEW_FORUM, R.layout.item_my_draft);
        addItemType(TYPE_PAI_IMAGE, R.layout.item_my_draft_image);
        addItemType(TYPE_PUBLISH_FAIL, R.layout.item_my_draft_fail);
    }

    /**
     * The checks are separate ifs, but the type constants are distinct, so at most one bind method
     * runs per row; a type with no branch here leaves the row unbound.
     */
    @Override
    public void convert(@NonNull final BaseView holder, final NewDraftDelegateEntity entity) {
        if (entity.getItemType() == TYPE_OLD_FORUM) {
            bindOldForumDraft(holder, entity.oldPublishForumPageData, entity.draftEntity);
        }
        if (entity.getItemType() == TYPE_PAI_IMAGE) {
            bindPaiDraft(holder, entity.paiPublishPageData, entity.draftEntity);
        }
        if (entity.getItemType() == TYPE_NEW_FORUM) {
            bindNewForumDraft(holder, entity.newforumPublishData, entity.draftEntity);
        }
        if (entity.getItemType() == TYPE_PUBLISH_FAIL) {
            bindPublishFailDraft(holder, entity.publishFailDraftEntity, entity.draftEntity);
        }
    }

    /**
     * Binds a row for a post whose publishing failed. Editing and tapping the row reopen it by
     * publish_id, and draft_tuikuan asks for confirmation before refundPublishFail runs.
     */
    public final void bindPublishFailDraft(final BaseView holder, final PublishFailDraftEntity publishFailDraftEntity, NewDraftEntity draft) {
        RTextView draft_type = (RTextView) holder.getView(R.id.draft_type);
        TextView draft_title = (TextView) holder.getView(R.id.draft_title);
        TextView draft_content = (TextView) holder.getView(R.id.tv_content);
        TextView draft_time = (TextView) holder.getView(R.id.draft_time);
        TextView draft_edit = holder.getView(R.id.draft_edit);
        TextView draft_tuikuan = holder.getView(R.id.draft_tuikuan);

        draft_type.setText(publishFailDraftEntity.fname);
        draft_title.setText(publishFailDraftEntity.title);
        draft_content.setText(publishFailDraftEntity.content);
        // updated is taken as seconds and scaled to milliseconds for formatting, e.g. 60 becomes
        // 60000. Converting it through a String lets Long.valueOf accept whatever numeric type the
        // field holds, but a non-numeric value throws NumberFormatException during binding.
        draft_time.setText(DateUtils.formatTimestamp(Long.valueOf(publishFailDraftEntity.updated + "") * 1000, "yyyy-MM-dd HH:mm") + "");
        draft_edit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                NewForumPublish2Activity.navToActivityWithPublishId(activity
                        , publishFailDraftEntity.publish_id);
            }
        });
        // The whole row opens the same screen as the edit button, so both paths must stay in step
        // if the target changes.
        holder.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                NewForumPublish2Activity.navToActivityWithPublishId(activity
                        , publishFailDraftEntity.publish_id);
            }
        });
        draft_tuikuan.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                final Custom2btnDialog dialog = new Custom2btnDialog(activity);
                dialog.showInfo("", mContext.getString(R.string.ok)
                        , mContext.getString(R.string.cancel));
                // The dialog is dismissed before the refund call starts, so the network result
                // arrives with no dialog on screen.
                dialog.confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            dialog.dismiss();
                            refundPublishFail(publishFailDraftEntity, holder);
                        } catch (Exception e) {

                        }
                    }
                });
                dialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Binds a new-style forum draft. Tapping the row reopens it in NewForumPublish2Activity, and
     * the delete views route through confirmDeleteDraft.
     */
    public final void bindNewForumDraft(final BaseView holder, PublishForumPageData newforumPublishData, final NewDraftEntity draft) {
        TextView draft_title = (TextView) holder.getView(R.id.draft_title);
        if (!TextUtils.isEmpty(newforumPublishData.title)) {
            String title = newforumPublishData.title;
            draft_title.setVisibility(View.VISIBLE);
            draft_title.setText(DigitsUtils.formatDisplayText(mContext, draft_title, title, false, false));
        } else {
            draft_title.setVisibility(View.GONE);
        }
        TextView draft_content = (TextView) holder.getView(R.id.tv_content);
        // Reads the first entry of items_data without a size check, so a draft of this type must
        // hold at least one item or binding throws.
        if (!TextUtils.isEmpty(newforumPublishData.items_data.get(0).contentWithOutHtml)) {
            draft_content.setText(newforumPublishData.items_data.get(0).contentWithOutHtml);
            draft_content.setVisibility(View.VISIBLE);
        } else {
            draft_content.setVisibility(View.GONE);
        }
        TextView draft_publish = (TextView) holder.getView(R.id.draft_publish);

        // The publish button's enabled state, opacity (1.0 vs 0.3) and icon all follow
        // judgeIsPublishEnable(1), so a disabled draft looks dimmed and ignores taps.
        if (newforumPublishData.judgeIsPublishEnable(1)) {
            draft_publish.setEnabled(true);
            Drawable drawablePublishEnable = holder.itemView.getContext().getResources().getDrawable(R.mipmap.draft_publish_enable);
            draft_publish.setAlpha(1.0f);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to the drawable's minimum size before it is attached.
            drawablePublishEnable.setBounds(0, 0, drawablePublishEnable.getMinimumWidth(),
                    drawablePublishEnable.getMinimumHeight());
            draft_publish.setCompoundDrawables(drawablePublishEnable, null, null, null);
        } else {
            draft_publish.setAlpha(0.3f);
            draft_publish.setEnabled(false);
            Drawable drawablePublishUnable = holder.itemView.getContext().getResources().getDrawable(R.mipmap.draft_publish_unable);
            drawablePublishUnable.setBounds(0, 0, drawablePublishUnable.getMinimumWidth(),
                    drawablePublishUnable.getMinimumHeight());
            draft_publish.setCompoundDrawables(drawablePublishUnable, null, null, null);
        }

        TextView draft_type = (TextView) holder.getView(R.id.draft_type);
        TextView draft_time = (TextView) holder.getView(R.id.draft_time);
        final TextView draft_delete = holder.getView(R.id.draft_delete);
        final RelativeLayout rlDelete = holder.getView(R.id.rl_delete);

        // Names shorter than 8 characters are shown unchanged; longer ones, e.g. a 10-character
        // name, go through TextSubstringUtils.appendSubstring with the range 0 to 8.
        if (newforumPublishData.forum_name.length() < 8) {
            draft_type.setText(newforumPublishData.forum_name);
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            draft_type.setText(TextSubstringUtils.appendSubstring(newforumPublishData.forum_name, 0,
                    8, stringBuilder, ""));
        }
        // Uses the draft's stored save time in milliseconds, unlike failed posts, which use a
        // server timestamp in seconds.
        draft_time.setText(DateUtils.formatTimestamp(draft.getTime().getTime(), "yyyy-MM-dd HH:mm") + "");
        holder.getView(R.id.root_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any open NewForumPublish2Activity is finished first, so the draft opens in a
                // single fresh instance rather than on top of an older editor.
                ActivityStackUtils.finishActivity(NewForumPublish2Activity.class);
                NewForumPublish2Activity.navToActivityFromDraft(activity, draft);
            }
        });
        // The delete text and its surrounding layout both lead to the same confirmation, so either
        // tap target deletes the draft.
        draft_delete.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                confirmDeleteDraft(holder, draft);
            }
        });
        rlDelete.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                confirmDeleteDraft(holder, draft);
            }
        });
        draft_publish.setVisibility(View.VISIBLE);
        draft_delete.setVisibility(View.VISIBLE);
        // Casts the row root to SwipeMenuLayout, so item_my_draft's root view must be that class;
        // swiping is then turned off, and the delete views are the only ways to delete.
        final SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) holder.itemView;
        swipeMenuLayout.setSwipeEnable(false);
    }

    /**
     * Binds an old-style forum draft. The publish button and the row both call editForumDraft, and
     * the delete views route through confirmDeleteDraft.
     */
    public final void bindOldForumDraft(final BaseView holder, final OldPublishForumPageData oldPublishForumPageData, final NewDraftEntity draft) {
        TextView draft_title = (TextView) holder.getView(R.id.draft_title);
        if (!TextUtils.isEmpty(oldPublishForumPageData.publishTitle)) {
            String title = oldPublishForumPageData.publishTitle;
            draft_title.setVisibility(View.VISIBLE);
            draft_title.setText(DigitsUtils.formatDisplayText(mContext, draft_title, title, false, false));
        } else {
            draft_title.setVisibility(View.GONE);
        }
        final TextView draft_content = (TextView) holder.getView(R.id.tv_content);

        // Starts empty so that a draft with no entries in mAddList falls through to hiding the
        // content view.
        String contentString = "";
        if (oldPublishForumPageData.mAddList.size() > 0) {
            contentString = oldPublishForumPageData.mAddList.get(0).getInputContent();
        }
        if (!TextUtils.isEmpty(contentString)) {
            draft_content.setText(contentString);
            draft_content.setVisibility(View.VISIBLE);
        } else {
            draft_content.setVisibility(View.GONE);
        }

        TextView draft_publish = (TextView) holder.getView(R.id.draft_publish);

        // Unlike new-style drafts, old-style drafts have no publish-enable check here, so the
        // button is set enabled and at full opacity on every bind.
        draft_publish.setEnabled(true);
        Drawable drawablePublishEnable = holder.itemView.getContext().getResources().getDrawable(R.mipmap.draft_publish_enable);
        draft_publish.setAlpha(1.0f);
        drawablePublishEnable.setBounds(0, 0, drawablePublishEnable.getMinimumWidth(),
                drawablePublishEnable.getMinimumHeight());
        draft_publish.setCompoundDrawables(drawablePublishEnable, null, null, null);
        draft_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editForumDraft(draft, oldPublishForumPageData);
            }
        });
        TextView draft_type = (TextView) holder.getView(R.id.draft_type);
        TextView draft_time = (TextView) holder.getView(R.id.draft_time);
        final TextView draft_delete = holder.getView(R.id.draft_delete);
        final RelativeLayout rlDelete = holder.getView(R.id.rl_delete);
        // Same 8-character cut-off as forum_name for new-style drafts.
        if (oldPublishForumPageData.fname.length() < 8) {
            draft_type.setText(oldPublishForumPageData.fname);
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            draft_type.setText(TextSubstringUtils.appendSubstring(oldPublishForumPageData.fname, 0, 8
                    , stringBuilder, ""));
        }
        draft_time.setText(DateUtils.formatTimestamp(draft.getTime().getTime(), "yyyy-MM-dd HH:mm") + "");
        holder.getView(R.id.root_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editForumDraft(draft, oldPublishForumPageData);
            }
        });
        draft_delete.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                confirmDeleteDraft(holder, draft);
            }
        });
        rlDelete.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                confirmDeleteDraft(holder, draft);
            }
        });
        draft_publish.setVisibility(View.VISIBLE);
        draft_delete.setVisibility(View.VISIBLE);
        // Same SwipeMenuLayout root requirement as item_my_draft above.
        final SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) holder.itemView;
        swipeMenuLayout.setSwipeEnable(false);
    }

    /**
     * Binds a media post draft from item_my_draft_image. It shows the caption and a preview of the
     * first attached file, and tapping the row reopens the draft in PaiPublishActivity by its
     * database id.
     */
    public final void bindPaiDraft(final BaseView holder, final PaiPublishPageData paiPublishPageData, final NewDraftEntity draft) {
        final TextView draft_content = (TextView) holder.getView(R.id.draft_content);
        TextView draft_time = (TextView) holder.getView(R.id.draft_time);
        TextView draft_type = (TextView) holder.getView(R.id.draft_type);
        final TextView draft_delete = holder.getView(R.id.draft_delete);
        TextView draft_publish = (TextView) holder.getView(R.id.draft_publish);
        final RelativeLayout rlDelete = holder.getView(R.id.rl_delete);
        final ImageView draft_image = (ImageView) holder.getView(R.id.draft_image);
        final ImageView draft_image_player = (ImageView) holder.getView(R.id.draft_image_player);
        if (!TextUtils.isEmpty(paiPublishPageData.content)) {
            String content = paiPublishPageData.content;
            draft_content.setVisibility(View.VISIBLE);
            draft_content.setText(DigitsUtils.formatDisplayText(activity, draft_content, content, false, false));
        } else {
            draft_content.setVisibility(View.GONE);
        }

        draft_time.setText(DateUtils.formatTimestamp(draft.getTime().getTime(), "yyyy-MM-dd HH:mm") + "");
        draft_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Cleared explicitly because rows are recycled and this row type shows no forum name.
        draft_type.setText("");
        draft_delete.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                confirmDeleteDraft(holder, draft);
            }
        });
        rlDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDeleteDraft(holder, draft);
            }
        });

        // The media preview is updated only when the holder's current position is below the list
        // size; otherwise the recycled row keeps its previous image state.
        if (holder.getAdapterPosition() < mData.size()) {
            if (paiPublishPageData.fileEntityList.size() > 0) {
                draft_image.setVisibility(View.VISIBLE);
                // A file of type 2 shows its cover image and any other type shows its path; both
                // use the same placeholder and error image.
                if (paiPublishPageData.fileEntityList.get(0).getType() == 2) {
                    ImageLoader.INSTANCE.loadUrlWith(draft_image, paiPublishPageData.fileEntityList.get(0)
                            .getCoverImage(), ImageOptions.Companion.error(R.mipmap.bg_classify_noimage)
                            .placeholder(R.mipmap.bg_classify_noimage).build());
                } else {
                    ImageLoader.INSTANCE.loadUrlWith(draft_image, paiPublishPageData.fileEntityList.get(0)
                            .getPath(), ImageOptions.Companion.error(R.mipmap.bg_classify_noimage)
                            .placeholder(R.mipmap.bg_classify_noimage).build());
                }
                // The play overlay is hidden only for type 0 files, so type 2 and any other
                // non-zero type show it.
                if (paiPublishPageData.fileEntityList.get(0).getType() == 0) {
                    draft_image_player.setVisibility(View.GONE);
                } else {
                    draft_image_player.setVisibility(View.VISIBLE);
                }
            } else {
                draft_image_player.setVisibility(View.GONE);
                draft_image.setVisibility(View.GONE);
            }
        }
        holder.getView(R.id.root_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops silently when the phone-binding check (scene 2) fails or the face-auth
                // limit for 2 applies; those utilities decide what the user sees.
                if (!BindPhoneUtils.checkBindPhone(mContext, 2)) return;
                if (FaceAuthLimitUtil.INSTANCE.isLimited(2)) {
                    return;
                }
                Intent intent = new Intent(activity, PaiPublishActivity.class);
                intent.putExtra("long_click_publish_text", paiPublishPageData.isLongClickPublish);
                intent.putExtra("edit_draft_pai", true);
                // The PaiPublishActivity screen is given only the draft's database id, not the
                // page data, so the draft must still exist in storage when it opens.
                intent.putExtra("edit_draft_database_id", draft.getDraftId());
                intent.putExtra("need_start_photo_select_activity", false);
                activity.startActivity(intent);
            }
        });
        // Unlike forum rows, the swipe container is found by id rather than by casting itemView.
        final SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) holder.getView(R.id.swip_menu);
        swipeMenuLayout.setSwipeEnable(false);
    }

    /**
     * Removes the entry at the given position and rebinds the whole list; the position must be
     * within mData or remove throws.
     */
    public void removeItem(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Opens an old-style forum draft in ForumPublishActivity. Any NewForumPublish2Activity is
     * finished before the phone-binding (scene 1) and face-auth (0) checks, so it is closed even
     * when those checks stop the navigation.
     */
    public final void editForumDraft(NewDraftEntity draft, OldPublishForumPageData oldPublishForumPageData) {
        ActivityStackUtils.finishActivity(NewForumPublish2Activity.class);
        if (!BindPhoneUtils.checkBindPhone(mContext, 1)) return;
        if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
            return;
        }
        Intent intent = new Intent(activity, ForumPublishActivity.class);
        intent.putExtra("edit_draft_forum", true);
        intent.putExtra("edit_draft_database_id", draft.getDraftId());
        // The forum id and name are passed as strings; appending to an empty string turns a null
        // fname into the text "null" rather than a null extra.
        intent.putExtra("", oldPublishForumPageData.fid + "");
        intent.putExtra("fname", oldPublishForumPageData.fname + "");
        activity.startActivity(intent);
    }

    /**
     * Asks before deleting a draft. Tapping contentView removes the row and then the stored draft,
     * while okButton only dismisses.
     */
    public final void confirmDeleteDraft(final BaseView holder, final NewDraftEntity draft) {
        final DraftDeleteDialog dialog = new DraftDeleteDialog(holder.itemView.getContext());
        dialog.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not at bind time, so earlier removals
                // in the list do not make it point at the wrong row.
                removeItem(holder.getAdapterPosition());
                DataStore.deleteNewDraft(draft);
                dialog.dismiss();
            }
        });
        dialog.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Asks the server to refund a failed post by publish_id. On success the row is removed from
     * mData using the holder's position at response time; on failure or any other result code the
     * row stays and only a toast is shown.
     */
    public final void refundPublishFail(PublishFailDraftEntity publishFailDraftEntity, @NonNull final BaseView holder) {
        ApiClient.getInstance().create(ForumService.class).refund(publishFailDraftEntity.publish_id).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable e, int tag) {
                Toast.makeText(mContext, "", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuc(BaseEntity<String> baseEntity) {
                Toast.makeText(mContext, "", Toast.LENGTH_SHORT).show();
                // The list is reached only here, after the server's success reply, so a failed
                // refund leaves the row on screen for another try.
                mData.remove(holder.getAdapterPosition());
                notifyDataSetChanged();
            }

            @Override
            public void onOtherRet(BaseEntity<String> baseEntity, int tag) {
                Toast.makeText(mContext, "", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {

            }
        });
    }
}

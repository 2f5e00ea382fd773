/*
 * A bottom-anchored dialog fragment for composing a reply to a chat comment, with text, @-mentions
 * and sticker attachments, which it posts to the fast-reply API. A caller sets the target through
 * showForComment (or showForFloor) and adds the fragment. onCreateView then binds the views and
 * wires the hint, attachment strip, emoji panel, text watcher and send button, and onStart sizes
 * the dialog window. The attachments list is shared state: drag reordering, the emoji callback,
 * the delete button, the send-button visibility rule and submitReply all read or change it.
 * commentData must be set before the view is created, because updateHint, the emoji callback and
 * submitReply all read it.
 */
package com.zallalix.forum.activity.Chat;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zallalix.forum.R;
import com.zallalix.forum.entity.chat.ChatCommentMessageEntity;
import com.cyrofen.base.BaseView;
import com.cyrofen.base.apiservice.ReplyService;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.AttachesEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.chat.ContactsDetailEntity;
import com.cyrofen.base.entity.event.my.SelectContactsEvent;
import com.cyrofen.base.entity.pai.Fast_Reply_Content;
import com.cyrofen.base.entity.pai.Fast_Reply_Parmer_Entity;
import com.cyrofen.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.router.QfRouterClass;
import com.cyrofen.base.util.DefaultBus;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.JsReplyProgressBar;
import com.cyrofen.base.wedgit.PasteEditText;
import com.cyrofen.base.wedgit.expression.ChatExpressionView;
import com.cyrofen.base.wedgit.expression.entity.EveryBigSmileExpression;
import com.cyrofen.qfui.rlayout.RTextView;
import com.miterix.utilslibrary.ActivityStackUtils;
import keyboard.KeyboardUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.video.VideoUtils;

import user.UserManager;
import callback.ApiCallback;
import app.dialog.ProgressDialogFactory;
import imageloader.ImageLoader;
import mention.ImageItem;
import network.ApiClient;
import retrofit2.Call;
import router.Navigator;
import router.Router;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CommentListReplyView extends DialogFragment {
    public ImageView emojiButton;
    public ImageView imageButton;
    public ImageView videoButton;
    public RTextView anonymousLayout;
    public TextView anonymousPayTip;
    public PasteEditText replyEditText;
    public RTextView sendButton;
    public ChatExpressionView expressionView;
    public RelativeLayout emojiRoot;
    public RecyclerView attachRecyclerView;

    public ProgressDialog progressDialog;

    /**
     * selectedPosition and previousPosition track the floor being replied to: showForFloor moves
     * the old selectedPosition into previousPosition before storing the new one, and updateHint
     * compares the two to decide whether to clear the draft.
     */
    public int selectedPosition;
    public int previousPosition = 0;
    public int floorIndex;
    /**
     * Set by showForComment and read without a null check by updateHint, the emoji callback (its
     * type) and submitReply (ids and type), so it must be assigned before onCreateView runs.
     */
    public ChatCommentMessageEntity.ChatCommentMessageData commentData;

    public String hintText = "";
    public String draftContent = "";
    public String tagText = "";
    public String toastText = "";

    /**
     * Posted with a 100 ms delay from onResume, the show methods and mention events, so the soft
     * keyboard is requested after the dialog and edit field are attached rather than during the
     * same frame.
     */
    public Runnable showKeyboardTask = new Runnable() {
        @Override
        public void run() {
            KeyboardUtils.showSoftInput(replyEditText);
        }
    };
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, so
     * showKeyboardTask runs on that thread.
     */
    public Handler handler = new Handler();

    public static interface OnReplyListener {
        void onReply(PaiReplyCallBackEntity callBackEntity);
    }

    public OnReplyListener replyListener;
    public boolean sending = false;

    /**
     * List order is both the display order in the attachment strip and the order of image entries
     * sent in submitReply; drags in onMove reorder it in place.
     */
    public List<FileEntity> attachments = new ArrayList<>();

    public ReplyAttachAdapter attachAdapter = new ReplyAttachAdapter();

    public int attachLimit = 0;
    public int pendingCount;

    /**
     * Returns quietly when no InputMethodManager is available; when nothing in the activity has
     * focus it uses a new View, so a window token is still taken and passed to
     * hideSoftInputFromWindow.
     */
    public static void hideKeyboardFromActivity(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm == null) {
            return;
        }

        View view = activity.getCurrentFocus();

        if (view == null) {
            view = new View(activity);
        }

        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * HIDE_NOT_ALWAYS hides the keyboard only if it was not opened explicitly by the user; a null
     * view makes this a no-op.
     */
    public static void hideKeyboardFromView(Context activity, View view) {
        if (view == null) {

            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Lets attachment thumbnails be dragged left or right to reorder them; the swipe flags are 0,
     * so items cannot be swiped away.
     */
    private void setupAttachList() {
        ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                // Adjacent swaps shift every item between the two positions by one. Dragging from
                // 0 to 2 in [A,B,C] swaps (0,1) then (1,2), giving [B,C,A].
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(attachments, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(attachments, i, i - 1);
                    }
                }
                // Tells the adapter about the move only after the backing list is reordered, so
                // bound positions match the list.
                attachAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

            }
        });
        // Horizontal, non-reversed layout, so the strip scrolls sideways and index 0 is at the
        // left.
        attachRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        attachRecyclerView.setAdapter(attachAdapter);
        helper.attachToRecyclerView(attachRecyclerView);
    }

    /**
     * The hint is the fixed prefix followed by the commented user's name; getUser() is read
     * directly, so commentData needs a user.
     */
    private void updateHint() {
        replyEditText.setHint("回复" + commentData.getUser().getUsername());
        if (previousPosition != selectedPosition) {
            //切换楼层情况 清除草稿
            replyEditText.setText("");
        }
    }

    /**
     * Used after a successful send; clears both the text and the shared attachment list.
     */
    private void clearInput() {
        replyEditText.setText("");
        attachments.clear();
    }

    public final void dismissProgressDialog() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    /**
     * Runs from onStart, when the dialog window exists. It stretches the window to the display
     * width while keeping its current height, pins it to the bottom with a bottom animation and a
     * transparent background. Outside-touch cancelling is set even when the window checks fail.
     */
    public final void adjustDialogWindow() {
        Dialog dialog = getDialog();

        DisplayMetrics dm = new DisplayMetrics();
        if (getActivity() != null && getActivity().getWindowManager() != null && dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(R.style.qf_anim_bottom);
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm); //获取宽度。
            dialog.getWindow().setLayout(dm.widthPixels, dialog.getWindow().getAttributes().height);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * The send button is visible only when the text is non-empty or at least one attachment
     * exists. The emoji callback and the delete handler apply the same rule.
     */
    public final void setupTextWatcher() {
        replyEditText.setVisibility(View.VISIBLE);


        replyEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, empty text with 0 attachments hides the button, while text such as
                // "hi" or one sticker shows it. The getContext check skips the change once the
                // fragment is detached.
                if (StringUtils.isEmpty(replyEditText.getText().toString()) && attachments.size() <= 0) {
                    if (sendButton != null && getContext() != null) {
                        sendButton.setVisibility(View.GONE);
                    }
                } else {
                    if (sendButton != null && getContext() != null) {
                        sendButton.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        // Keeps the keyboard tied to focus: losing focus hides it and gaining focus shows it.
        replyEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    KeyboardUtils.hideSoftInput(replyEditText);
                } else {
                    KeyboardUtils.showSoftInput(replyEditText);
                }
            }
        });
        // Tapping the field while the emoji panel is open hides the panel, so the keyboard becomes
        // the only input area.
        replyEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emojiRoot.getVisibility() == View.VISIBLE) {
                    emojiRoot.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Connects the expression view to the edit field and this fragment's child FragmentManager. A
     * chosen big sticker becomes a type-0 attachment that carries its URL and pixel size.
     */
    public final void setupEmojiPanel() {
        emojiButton.setVisibility(View.VISIBLE);

        expressionView.init(getChildFragmentManager(), replyEditText, new GetDataListener<EveryBigSmileExpression>() {

            @Override
            public void getData(EveryBigSmileExpression expression) {
                // For comment types 1 and 3 the list is cleared first, so only one sticker is
                // kept; for other types stickers accumulate.
                if (commentData.getType() == 1 || commentData.getType() == 3) {
                    attachments.clear();
                }
                FileEntity addTag = new FileEntity();
                addTag.setPath(expression.getUrl());
                addTag.setType(0);
                addTag.setWidth(expression.getWidth());
                addTag.setHeight(expression.getHeight());
                attachments.add(addTag);
                attachAdapter.notifyDataSetChanged();
                // An item was just added, so the list is non-empty and the else branch always
                // runs, showing the send button.
                if (StringUtils.isEmpty(replyEditText.getText().toString()) && attachments.size() <= 0) {

                } else {
                    if (sendButton != null && getContext() != null) {
                        sendButton.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Toggles between the emoji panel and the keyboard: opening the panel hides the keyboard,
        // and closing it brings the keyboard back.
        emojiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emojiRoot.getVisibility() == View.VISIBLE) {
                    emojiRoot.setVisibility(View.GONE);
                    KeyboardUtils.showSoftInput(replyEditText);
                } else {
                    emojiRoot.setVisibility(View.VISIBLE);
                    KeyboardUtils.hideSoftInput(replyEditText);
                }
            }


        });
    }

    /**
     * Uses a Dialog subclass so every dismiss first hides the keyboard. It does this both from the
     * edit field and from the top activity's focused view, before the window goes away.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getContext(), R.style.DialogTheme) {
            @Override
            public void dismiss() {
                KeyboardUtils.hideSoftInput(replyEditText);
                hideKeyboardFromActivity(ActivityStackUtils.getTopActivity());
                super.dismiss();
            }
        };
    }

    /**
     * The view references are assigned before the setup calls because each of those methods
     * dereferences them. updateHint runs here, so commentData must already be set.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = inflater.inflate(R.layout.my_comment_list_pai_reply, container, false);
        emojiButton = view.findViewById(R.id.imv_emoji);
        imageButton = view.findViewById(R.id.imv_image);
        videoButton = view.findViewById(R.id.imv_video);
        anonymousLayout =view.findViewById(R.id.ll_niming);
        anonymousPayTip =view.findViewById(R.id.tv_niming_pay_tip);
        replyEditText =view.findViewById(R.id.et_reply);
        sendButton =view.findViewById(R.id.tv_send);
        expressionView =view.findViewById(R.id.emoji_viewpager);
        emojiRoot =view.findViewById(R.id.rl_emoji_root);
        attachRecyclerView =view.findViewById(R.id.recyclerView);
        // Registration here is paired with unregister in onDestroy; while registered,
        // SelectContactsEvent posts reach onEvent.
        DefaultBus.register(this);
        updateHint();
        setupAttachList();
        setupEmojiPanel();
        setupTextWatcher();
        setupSendButton();
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        DefaultBus.unregister(this);
    }

    /**
     * Releases the expression view's resources on every dismiss; the null check covers a dismiss
     * before the view was created.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (expressionView != null) {
            expressionView.release();
        }
    }

    /**
     * Handles only events whose tag matches the end of this class's full name. Any cached items
     * are appended first. Then the '@' the user typed just before the cursor is removed, and each
     * selected contact is inserted as a mention object.
     */
    public void onEvent(SelectContactsEvent event) {
        if (getClass().getName().endsWith(event.getTag())) {
            List<ImageItem> cache = BaseSettingUtils.cachedItems;
            if (cache != null) {
                for (ImageItem item : cache) {
                    replyEditText.appendObject(item);
                }
                replyEditText.postDelayed(showKeyboardTask, 100);
            }
            boolean isShowAT = true;

            int selectionStart = replyEditText.getSelectionStart();
            // With text "hi @" and the cursor at 4, cursorPos is 3 and holds '@', so the range
            // [3,4) is deleted, leaving "hi " before the mentions are added.
            int cursorPos = selectionStart - 1;
            String replyStr = replyEditText.getText().toString();
            if (cursorPos >= 0 && cursorPos < replyStr.length() && replyStr.charAt(cursorPos) == '@') {
                isShowAT = false;
            }
            if (!isShowAT) {
                replyEditText.getText().delete(cursorPos, selectionStart);
            }
            List<ContactsDetailEntity> list = event.getList();
            if (list == null) {
                return;
            }
            for (ContactsDetailEntity entity : list) {
                // Contacts whose user id is already mentioned in the field are skipped, so
                // choosing someone twice does not duplicate the mention.
                if (!replyEditText.getAtUidList().contains(entity.getUser_id())) {
                    ImageItem item = new ImageItem();
                    item.symbol = "@";
                    item.nickname = entity.getNickname();
                    item.userId = entity.getUser_id();
                    replyEditText.setObject(item);
                    replyEditText.postDelayed(showKeyboardTask, 100);
                }
            }
            // Hides the emoji panel so the keyboard, posted above, is the visible input.
            emojiRoot.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reopens the keyboard each time the dialog resumes, for example after returning from the
        // contact picker or the preview screen.
        handler.postDelayed(showKeyboardTask, 100);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window adjustments run here rather than in onCreateView because the dialog window is set
        // up and showing by onStart.
        adjustDialogWindow();
    }

    /**
     * Sending needs a logged-in user; otherwise the login screen opens and nothing is sent. Empty
     * text with no attachments shows a toast instead of calling the API.
     */
    public final void setupSendButton() {
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserManager.getInstance().isLogin()) {
                    Navigator.login(getContext());
                    return;
                }
                if (StringUtils.isEmpty(replyEditText.getText().toString()) && attachments.size() <= 0) {
                    Toast.makeText(getContext(), "请输入回复内容", Toast.LENGTH_SHORT).show();
                    return;
                }

                submitReply();
            }
        });
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // The fragment is removed in its own transaction before showing, so the same instance can
        // be shown again. Any exception from either step is swallowed, and in that case the dialog
        // simply does not appear.
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {

        }
    }

    /**
     * Builds the request from commentData's reply, target and floor ids and type. The content is a
     * JSON array with a single element: the trimmed text from getAbbContent, anonymous and
     * position both 0, and one image entry per attachment in list order.
     */
    public void submitReply() {
        try {
            showProgress("正在发送回复...");
        } catch (Exception e) {

        }
        Fast_Reply_Parmer_Entity fast_reply_parmer_entity = new Fast_Reply_Parmer_Entity();
        fast_reply_parmer_entity.reply_id = commentData.getReply_id();
        fast_reply_parmer_entity.target_id = commentData.getTarget_id();
        fast_reply_parmer_entity.floor_id = commentData.getFloor_id();
        fast_reply_parmer_entity.type = commentData.getType();

        Fast_Reply_Content fast_reply_content = new Fast_Reply_Content();
        fast_reply_content.setIs_anonymous(0);
        fast_reply_content.setPosition(0);
        fast_reply_content.setInputContent(replyEditText.getAbbContent().trim());
        ArrayList<Fast_Reply_Content.ImagePathDTO> talkImagePath = new ArrayList<>();
        for (FileEntity attach : attachments) {
            Fast_Reply_Content.ImagePathDTO talk = new Fast_Reply_Content.ImagePathDTO();
            talk.setHeight(attach.getHeight());
            talk.setWidth(attach.getWidth());
            talk.setType(attach.getType());
            talk.setUrl(attach.getPath());
            talkImagePath.add(talk);
        }
        fast_reply_content.setImagePath(talkImagePath);
        ArrayList<Fast_Reply_Content> content = new ArrayList<>();
        content.add(fast_reply_content);
        // fastjson serializes the one-element list, so the server receives an array even for a
        // single reply block.
        fast_reply_parmer_entity.content = JSON.toJSONString(content);
        // onAfter always closes the progress dialog. Success shows a toast, dismisses and clears
        // the input. Failure and non-success replies show a toast, and those toasts are wrapped in
        // try blocks so a failure to show them is ignored.
        ApiClient.getInstance().create(ReplyService.class).fastReply(fast_reply_parmer_entity).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int statusCode) {
                try {
                    Toast.makeText(getContext(), "回复失败", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {

                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> data, int statusCode) {
                try {
                    Toast.makeText(getContext(), data.getText(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {

                }
            }

            @Override
            public void onAfter() {
                try {
                    dismissProgressDialog();
                } catch (Exception e) {

                }
            }

            @Override
            public void onSuc(BaseEntity<Void> data) {
                Toast.makeText(getContext(), "回复成功", Toast.LENGTH_SHORT).show();
                dismiss();
                clearInput();
            }
        });
    }

    public void setReplyListener(OnReplyListener replyListener) {
        this.replyListener = replyListener;
    }

    /**
     * The progress dialog is created once and reused; later calls only replace its message and
     * show it again.
     */
    public final void showProgress(String action) {
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.createProgressDialog(getContext());
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(action);
        progressDialog.show();
    }


    /**
     * Positions are updated even when the fragment is already added, visible or removing; in that
     * case it returns without adding a second copy. The tag is the floor index as a string.
     */
    public void showForFloor(FragmentManager fm, int floorIndex, int selectedPosition) {
        this.floorIndex = floorIndex;
        this.previousPosition = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        if (this.isAdded() || this.isVisible() || this.isRemoving()) return;
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(this, floorIndex + "");
        // commitAllowingStateLoss lets the add go through even after the host's state has been
        // saved, without throwing.
        ft.commitAllowingStateLoss();
        handler.postDelayed(showKeyboardTask, 100);
    }

    public void showForComment(FragmentManager fm, ChatCommentMessageEntity.ChatCommentMessageData baseEntity) {
        // Assigned before the early return, so a fragment that is already showing still sees the
        // newest comment in later sends and sticker picks.
        this.commentData = baseEntity;

        if (this.isAdded() || this.isVisible() || this.isRemoving()) return;
        FragmentTransaction ft = fm.beginTransaction();
        // The fragment tag is the comment's target id as a string.
        ft.add(this, baseEntity.getTarget_id() + "");
        ft.commitAllowingStateLoss();
        handler.postDelayed(showKeyboardTask, 100);
    }

    /**
     * Binds each entry of the shared attachments list to a thumbnail that has delete and preview
     * handlers; the item count comes directly from that list.
     */
    public class ReplyAttachAdapter extends RecyclerView.Adapter<BaseView> {
        @Override
        public void onBindViewHolder(@NonNull BaseView baseView, int position) {
            FileEntity attach = attachments.get(position);
            ImageView image = baseView.getView(R.id.sdv_attach);
            ImageView play = baseView.getView(R.id.imv_center);
            ImageView delete = baseView.getView(R.id.imv_delete);
            JsReplyProgressBar progressBar = baseView.getView(R.id.progressBar);
            ImageLoader.INSTANCE.loadUrl(image, attach.getPath());
            if (attach.getType() == 0) {
                play.setVisibility(View.GONE);
            } else {
                play.setVisibility(View.GONE);
            }
            progressBar.setVisibility(View.GONE);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is looked up when the button is clicked rather than taken from the
                    // bound position, because drags and earlier deletes shift items after binding.
                    int removedIndex = attachments.indexOf(attach);
                    attachments.remove(attach);
                    notifyItemRemoved(removedIndex);
                    // Rebinds every item after the removed one. Deleting index 0 from three items
                    // notifies removal at 0 and a change over range (0, 2).
                    notifyItemRangeChanged(removedIndex, attachments.size() - removedIndex);
                    if (StringUtils.isEmpty(replyEditText.getText().toString()) && attachments.size() <= 0) {
                        if (sendButton != null && getContext() != null) {
                            sendButton.setVisibility(View.GONE);
                        }
                    } else {
                        if (sendButton != null && getContext() != null) {
                            sendButton.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 图片预览
                    ArrayList<AttachesEntity> alphaList = new ArrayList<AttachesEntity>();
                    // Builds a preview entry for every attachment, not just the tapped one, so the
                    // viewer can page through all of them. Type-2 entries also get a video URL.
                    for (FileEntity entity : attachments) {
                        AttachesEntity ve = new AttachesEntity();
                        ve.setUrl(entity.getPath());
                        ve.setBig_url(entity.getPath());
                        ve.setType(attach.getType());
                        if (entity.getType() == 0) {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            ve.setWidth(options.outWidth);
                            ve.setHeight(options.outHeight);
                        } else {
                            // Entries that are not type 0 take their width and height from
                            // VideoUtils using the attachment path.
                            Pair<Integer, Integer> integerIntegerPair = VideoUtils.getVideoSize(entity.getPath());
                            ve.setWidth(integerIntegerPair.first);
                            ve.setHeight(integerIntegerPair.second);
                        }
                        if (entity.getType() == 2)
                            ve.setVideo_url(entity.getPath());
                        alphaList.add(ve);
                    }
                    // The viewer activity class is resolved through the router. It opens at the
                    // tapped item's adapter position, with saving and the hint turned off and the
                    // item counter turned on.
                    Intent alphaIntent = new Intent(getContext(), Router.resolveClass(QfRouterClass.PhotoSeeAndSaveActivity));
                    alphaIntent.putExtra("show_save", false);
                    alphaIntent.putExtra("show_hint", false);
                    alphaIntent.putExtra("show_num", true);
                    alphaIntent.putExtra("position", baseView.getAdapterPosition());
                    alphaIntent.putExtra("photo_list", alphaList);
                    startActivity(alphaIntent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return attachments.size();
        }

        @NonNull
        @Override
        public BaseView onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Each item inflates the attachment layout, which holds the thumbnail, the play icon,
            // the delete button and the progress bar looked up in onBindViewHolder.
            return new BaseView(LayoutInflater.from(getContext()).inflate(R.layout.item_js_reply_attach, viewGroup, false));
        }
    }

}

/*
 * Drives a publish form made of repeated blocks, each an editable text field above a horizontal
 * strip of images. Each block is backed by a NewAddImgTextEntity in the shared entities list. The
 * holder's TextWatcher writes typed text and mention content back to the entity at its adapter
 * position, and each bind gives the nested NewForumAddPhotoAdapter that entity's image paths.
 * addEntity appends a block and flags it to take focus, and a block's delete button calls
 * removeItem. Focus, clicks and first-block auto-focus go to the rest of the screen as
 * PublishFormState events on the application bus.
 */
package com.zallalix.forum.activity.Forum.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import forum.model.PublishFormState;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Forum.explosion.ExplosionField;
import com.zallalix.forum.newforum.callback.ChooseImageTouchCallbackForPublish;
import com.zallalix.forum.newforum.entity.NewAddImgTextEntity;
import com.cyrofen.base.util.MentionHelper;
import com.cyrofen.base.util.DigitsUtils;
import com.cyrofen.base.wedgit.PasteEditText;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mention.ImageItem;

import app.upload2.UploadTask;

public class NewAddImgTextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    public List<NewAddImgTextEntity> entities;
    /**
     * Set by addEntity and cleared by the first bind that finds more than one block, so focus is
     * requested once per added block.
     */
    public boolean needFocus = false; // 新增条目后需要自动获得焦点
    public List<ImageItem> imageItems = new ArrayList<>();
    public boolean showTextBlock = true;
    public boolean showImages = true;
    /**
     * Holds the last editor bound at each position; a rebind of the same position replaces the
     * entry.
     */
    public Map<Integer, PasteEditText> viewMap = new HashMap<>();// 各位置对应的输入框
    public Activity activity;
    public ExplosionField explosionField;
    public UploadTask photoListener;
    public Handler handler;
    /**
     * Read only when the list has exactly one block. It makes that block's editor take focus on
     * bind and posts "TYPE_FIRST_ITEM".
     */
    public boolean autoFocusFirst; // 首次是否获取焦点
    public int maxCount;
    public int selectedIndex;
    public int lastFocusPosition;


    public NewAddImgTextAdapter(Context c, List<NewAddImgTextEntity> data, UploadTask photoListener, boolean showTextBlock, boolean showImages,ExplosionField explosionField) {
        this.entities = data;
        this.context = c;
        // The cast requires the context to be an Activity; any other Context throws
        // ClassCastException here.
        this.activity = (Activity) c;
        this.showTextBlock = showTextBlock;
        this.showImages = showImages;
        this.explosionField=explosionField;
        this.photoListener = photoListener;
    }

    @Override
    public int getItemCount() {

        return entities.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the current position, so it moves with the item when blocks are added
        // or removed.
        return position;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new NewAddImgTextAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_add_img_text, parent, false));
    }


    public void refreshItem(int position) {
        // No partial bind is defined for the payload 0, so RecyclerView falls back to the full
        // onBindViewHolder for that row.
        notifyItemChanged(position, 0);
    }


    public void addEntity(NewAddImgTextEntity entity) {
        // Raising the flag before the insert notice ensures the bind it triggers sees it.
        needFocus = true;
        entities.add(entity);
        // Notifies at size() - 1 after the add, the new item's index, 2 for the third item at
        // index 2.
        notifyItemInserted(entities.size() - 1);
    }

    /**
     * 判断EditText是否可以滚动
     *
     * @param editText
     * @return true：可以滚动   false：不可以滚动
     */
    public final boolean isTextScrollable(EditText editText) {
        int scrollY = editText.getScrollY();
        // Scroll range is the text layout height minus the visible content height. For example,
        // layout 500, view 300 and paddings 20 and 20 give 500 - 260 = 240.
        int scrollRange = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        // A range of exactly 0 means the text fits the box with no room to scroll.
        if (scrollRange == 0) {
            return false;
        }
        // With range 240 and scrollY 0, this gives 0 < 239, so true. With short text, for example
        // range -50, it gives 0 < -51, so false.
        return scrollY > 0 || scrollY < scrollRange - 1;
    }

    public Map<Integer, PasteEditText> getViewMap() {
        return viewMap;
    }

    public int[] getImageIds(List<ImageItem> list) {
        // Copies ids in list order; an empty list yields an empty array.
        int[] tmp = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            tmp[i] = list.get(i).getId();

        }
        return tmp;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final NewAddImgTextEntity entity = entities.get(position);

        final ViewHolder viewHolder = (ViewHolder) holder;
        String contentString = entity.getAtContent();
        final PasteEditText editText = viewHolder.editText;
        // Sets the raw input first; the text is replaced further down with the formatted version,
        // or with "" when it is blank.
        editText.setText(entity.getInputContent());
        try {
            if (showTextBlock) {
                viewHolder.textRow.setVisibility(View.VISIBLE);
            } else {
                viewHolder.textRow.setVisibility(View.GONE);
            }
            if (showImages) {
                viewHolder.imageRecycler.setVisibility(View.VISIBLE);
            } else {
                viewHolder.imageRecycler.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
        // A lone block never shows its delete button, so the form always keeps at least one block.
        if (entities.size() == 1) {
            // 只有一条（这一条的删除按钮隐藏）
            viewHolder.deleteView.setVisibility(View.GONE);
            if (!StringUtils.isEmpty(entity.getHintName())) {
                editText.setHint(entity.getHintName());
            }
            if (autoFocusFirst) {
                // 进入页面就自动获得焦点
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                PublishFormState state = new PublishFormState(0);
                state.eventKind = "TYPE_FIRST_ITEM";
                state.enabled = true;
                state.rootView = editText;
                MyApplication.getBus().post(state);
            }
        } else {
            // 有多条且是第一条（第一条的删除按钮也隐藏）
            if (position != 0) {
                if (StringUtils.isEmpty(editText.getText().toString())) {
                    viewHolder.deleteView.setVisibility(View.VISIBLE);
                    editText.setHint("输入内容");
                } else {
                    viewHolder.deleteView.setVisibility(View.GONE);
                }
            } else {
                viewHolder.deleteView.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(entity.getHintName())) {
                    editText.setHint(entity.getHintName());
                }
            }
            // 获取焦点
            if (needFocus) {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                // The 500 ms delay gives the newly inserted row time to be laid out before it
                // takes focus and the soft keyboard is toggled.
                editText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        editText.requestFocus();
                        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }, 500);
                needFocus = false;
            }
        }
        // The tag is the holder; the click handler below uses the captured position rather than
        // this tag.
        viewHolder.deleteView.setTag(viewHolder);
        viewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Focus is taken and then cleared, so the editor gives up focus before its row
                    // is removed.
                    editText.setFocusable(true);
                    editText.setFocusableInTouchMode(true);
                    editText.requestFocus();
                    editText.findFocus();
                    editText.clearFocus();
                    removeItem(position);
                } catch (Exception e) {

                }

            }
        });
        if (!StringUtils.isEmpty(entity.getInputContent().trim())) {
            editText.setText(DigitsUtils.formatContent(context, editText, entity.getInputContent()));
        } else {
            editText.setText("");
        }
        // Puts the caret at the end of the text, both ends of the selection at length.
        editText.setSelection(editText.getText().length(), editText.getText().length());
        // 解决滑动冲突
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.tv_input_content) {
                    if (isTextScrollable(editText)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                // Returning false leaves normal touch handling, such as caret placement, to the
                // editor.
                return false;
            }
        });
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus is reported. The event carries the editor and holder, so the
                // receiver can act on the exact block.
                if (hasFocus) {
                    PublishFormState state = new PublishFormState(0);
                    state.eventKind = "type_focus";
                    state.enabled = hasFocus;
                    // The position field carries the row position for this topic.
                    state.position = position;
                    state.rootView = editText;
                    state.holder = viewHolder;
                    MyApplication.getBus().post(state);
                }
            }
        });

        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublishFormState state = new PublishFormState(0);
                // A tap on the editor asks the screen to hide the emoji panel.
                state.eventKind = "type_hide_emoji";
                MyApplication.getBus().post(state);
            }
        });
        viewHolder.photoAdapter.setData(entity, entity.getImagePath());
        // Scrolls the image strip to its last image, index size - 1.
        viewHolder.imageRecycler.scrollToPosition(entity.getImagePath().size() - 1);
        // After the text is set, the mention ids and short mention content are copied from the
        // editor into the entity.
        entity.setAtUidsArray(editText.getAtUid());
        entity.setAtContent(editText.getAbbContent());
        editText.setOndeleteObjectListener(new PasteEditText.OndeleteObjectListener() {
            @Override
            public void OnDelete(String atContent, int position0) {
                entity.setAtContent(editText.getAbbContent());
            }
        });
        viewMap.put(position, editText);
    }


    /**
     * An inner class, so its constructor reads activity, explosionField, photoListener and
     * entities; the adapter constructor sets all of them before any holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout textRow;
        public PasteEditText editText;
        public LinearLayout deleteView;
        public RecyclerView imageRecycler;
        public NewForumAddPhotoAdapter photoAdapter;

        public NewForumAddPhotoAdapter getPhotoAdapter() {
            return photoAdapter;
        }

        public void setPhotoAdapter(NewForumAddPhotoAdapter photoAdapter) {
            this.photoAdapter = photoAdapter;
        }

        public ViewHolder(View itemView) {
            super(itemView);
            textRow = itemView.findViewById(R.id.rl_text);
            editText = itemView.findViewById(R.id.tv_input_content);
            deleteView = itemView.findViewById(R.id.ll_delete);
            imageRecycler = itemView.findViewById(R.id.rv_image);
            // Each holder owns its own photo adapter, so image strips in different blocks do not
            // share adapter state.
            photoAdapter = new NewForumAddPhotoAdapter(activity, explosionField, photoListener, entities);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            imageRecycler.setLayoutManager(layoutManager);
            ChooseImageTouchCallbackForPublish callback = new ChooseImageTouchCallbackForPublish(photoAdapter);
            // The ItemTouchHelper, driven by ChooseImageTouchCallbackForPublish, handles touch
            // gestures on the images in this block's strip.
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(imageRecycler);
            imageRecycler.setAdapter(photoAdapter);
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Uses the holder's current adapter position, not a bound one, so typing
                    // writes to the right entity even after rows above were removed.
                    int index = getAdapterPosition();
                    String content = s.toString();
                    entities.get(index).setInputContent(content);
                    entities.get(index).setAtContent(editText.getAbbContent());
                    // Block 0 never gets a delete button, so the toggle is skipped there.
                    if (index != 0) {
                        if (StringUtils.isEmpty(content)) {
                            deleteView.setVisibility(View.VISIBLE);
                        } else {
                            deleteView.setVisibility(View.GONE);
                        }
                    }
                    // A closing bracket triggers reformatting through DigitsUtils.formatContent.
                    // The watcher is detached during setText, since setText would call
                    // afterTextChanged again and loop. The caret saved beforehand is then
                    // restored.
                    if (s.toString().endsWith("]")) {
                        int selectIndex = editText.getSelectionStart();
                        editText.removeTextChangedListener(this);
                        editText.setText(DigitsUtils.formatContent(context, editText, content));
                        editText.setSelection(selectIndex);
                        editText.addTextChangedListener(this);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String content = s.toString();
                    // Fires when one character is typed and it is '@'. For example, typing "@"
                    // after "hi " gives start 3, count 1 and charAt(3) '@'. The mention picker
                    // then opens with the block's position as text and the caret offset.
                    if (!StringUtils.isEmpty(content) && start >= 0 && start < editText.getText().length() && content.charAt(start) == '@' && count == 1) {
                        MentionHelper.startMention(context, String.valueOf(getAdapterPosition()), editText.getSelectionStart(), false);
                    }
                }
            });
        }
    }


    public void removeItem(int position) {
        // Removes the entity, then rebinds rows from position onward, so each rebound row
        // registers its new position in viewMap and its listeners.
        entities.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, entities.size());
    }


    public boolean isAutoFocusFirst() {
        return autoFocusFirst;
    }

    public void setAutoFocusFirst(boolean autoFocusFirst) {
        this.autoFocusFirst = autoFocusFirst;
    }

    public void setLastFocusPosition(int lastFocusPosition) {
        this.lastFocusPosition = lastFocusPosition;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

}

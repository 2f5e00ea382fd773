/*
 * Backs the list of content modules in a forum post composer, turning each ForumItemEntity into a
 * row whose layout is picked by its item type. convert binds the type-specific views and wires
 * add, delete, edit and tap handlers that change mData and refresh the list. Modules edited in
 * other screens come back through GetDataListener callbacks that write into mData. The rich editor
 * the user last worked in is kept in currentEdit, so mention, emoji and topic pickers outside the
 * list insert into that editor. Drag and swipe callbacks from PostItemTouchCallback reorder or
 * drop entries.
 */
package com.zallalix.forum.newforum.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.view.debounce.NoDoubleClickListener;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Pai.MapLauncher;
import com.zallalix.forum.newforum.activity.AccessorySelectActivity;
import com.zallalix.forum.newforum.activity.AddVotingActivity;
import com.zallalix.forum.newforum.activity.ForumDetailEditActivity;
import com.zallalix.forum.newforum.callback.PostItemTouchCallback;
import com.zallalix.forum.newforum.utils.ForumPublishDataManager;
import com.zallalix.forum.newforum.widget.AddPostItemPopupWindow;
import com.zallalix.forum.newforum.widget.ChooseImagesWithDragRecycleView;
import com.zallalix.forum.newforum.widget.RichEditor;
import com.cyrofen.base.QfConstant;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.MapAddressResultData;
import com.cyrofen.base.entity.chat.ContactsDetailEntity;
import com.cyrofen.base.entity.emoji.Emojicon;
import com.cyrofen.base.entity.forum.newforum.ForumItemEntity;
import com.cyrofen.base.entity.pai.InfoFlowTopicEntity;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.qfui.recycleview.adapter.BaseMultiItemQuickAdapter;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;
import com.miterix.utilslibrary.LogUtils;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import java.util.Collections;
import java.util.List;

public class ForumPublishAdapter extends BaseMultiItemQuickAdapter<ForumItemEntity, BaseViewHolder> implements PostItemTouchCallback.ItemTouchAdapter {

    /**
     * Used only to scroll to a module just added through the add-module popup.
     */
    RecyclerView recyclerView;
    /**
     * Null until some text-and-image editor reports a decoration state change; addAtPerson,
     * addEmojicon and addTopic do nothing while it is null.
     */
    RichEditor currentEdit;

    /**
     * Registers a layout for each item type: 7 is text and image, 4 is product, and 2, 3, 5 and 6
     * share the common layout.
     */
    public ForumPublishAdapter(List<ForumItemEntity> dataList, RecyclerView recyclerView) {
        super(dataList);
        this.recyclerView = recyclerView;
        addItemType(7, R.layout.item_post_text_and_image);
        addItemType(2, R.layout.item_post_common);
        addItemType(3, R.layout.item_post_common);
        addItemType(4, R.layout.item_post_product);
        addItemType(5, R.layout.item_post_common);
        addItemType(6, R.layout.item_post_common);
    }

    /**
     * Asks for confirmation before removing a module. The label is built by chained ternaries
     * where each later match replaces the earlier value, so type 3 ends as "投票模块", and a type
     * outside 2 to 7 leaves an empty label.
     */
    private void deleteModule(ForumItemEntity item) {
        Custom2btnDialog dialog = new Custom2btnDialog(mContext);
        String moduleName = item.getItemType() == 7
                ? "图文模块"
                : "";
        moduleName = item.getItemType() == 2
                ? "附件模块"
                : moduleName;
        moduleName = item.getItemType() == 3
                ? "投票模块"
                : moduleName;
        moduleName = item.getItemType() == 4
                ? "商品模块"
                : moduleName;
        moduleName = item.getItemType() == 5
                ? "地址模块"
                : moduleName;
        moduleName = item.getItemType() == 6
                ? "活动模块"
                : moduleName;
        dialog.setCancelable(true);
        dialog.showInfo("确认删除" + moduleName, "删除", "取消");
        // Cancel only closes the dialog and leaves mData untouched.
        dialog.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by object rather than by position, so the deletion still hits the right
                // entry after a drag has reordered the list.
                mData.remove(item);
                notifyDataSetChanged();
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onSwiped(int position) {
        mData.remove(position);
        notifyItemRemoved(position + getHeaderLayoutCount());
    }

    @Override
    public void onMove(int fromPosition, int toPosition, RecyclerView.ViewHolder viewHolder) {
        // Adapter positions are shifted down by one to get list indices, which assumes a single
        // header row; moving adapter row 2 to row 3 swaps mData[1] and mData[2], while
        // notifyItemMoved keeps the adapter positions.
        Collections.swap(mData, fromPosition - 1, toPosition - 1);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Drag start and finish need no extra work; reordering happens entirely in onMove.
     */
    @Override
    public void onStartDrag(int position, RecyclerView.ViewHolder viewHolder) {

    }

    @Override
    public void onFinishDrag(int position, RecyclerView.ViewHolder viewHolder) {

    }

    @Override
    public void convert(BaseViewHolder holder, final ForumItemEntity item) {

        if (item.getItemType() == 7) {
            LogUtils.d("covert======图文");
            // Opens the full edit screen for this module; BianJiClickListener writes the result
            // back into mData.
            holder.getView(R.id.iv_bianji).setOnClickListener(new BianJiClickListener(item));
            ChooseImagesWithDragRecycleView pictureRecycleView = holder.getView(R.id.choose_pic_view);
            // Hands this entity to the embedded image grid, which shows the images of this
            // text-and-image module.
            pictureRecycleView.dealWithData(item, 6);
            // Both branches amount to setGone(R.id.iv_dashang, item.isShowDaShang()), the form the
            // attachment block uses.
            if (item.isShowDaShang()) {
                holder.setGone(R.id.iv_dashang, true);
            } else {
                holder.setGone(R.id.iv_dashang, false);
            }
            RichEditor richEditor = holder.getView(R.id.et_content);
            // Copies every edit into the entity, HTML into content and plain text into
            // contentWithOutHtml, so the text lives in mData and survives view recycling.
            richEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
                @Override
                public void onTextChange(String text) {
                    item.content = text;
                }

                @Override
                public void onTextChangeWithoutHtml(String text) {
                    item.contentWithOutHtml = text;
                }

                @Override
                public void onTextNumber(int textNum) {

                }
            });
            // Restoring the saved HTML is deferred to the initial-load callback so it reaches an
            // editor whose page has loaded; both listeners are set before loadEditUrl below so
            // they are in place when loading completes.
            richEditor.setOnInitialLoadListener(new RichEditor.AfterInitialLoadListener() {
                @Override
                public void onAfterInitialLoad(boolean isReady) {
                    richEditor.setHtml(item.content);
                }
            });
            // Any formatting or cursor state change marks this editor as the insertion target for
            // the add* methods.
            richEditor.setOnDecorationChangeListener(new RichEditor.OnDecorationStateListener() {
                @Override
                public void onStateChangeListener(String text, List<RichEditor.Type> types) {
                    currentEdit = richEditor;
                }
            });
            // The editor page URL comes from the shared publish configuration, which must already
            // be loaded when rows are bound.
            richEditor.loadEditUrl(ForumPublishDataManager.getInstance().publishInitConfig.edit_url);
        }

        // Every module type has this button; the module chosen in the popup is inserted directly
        // after this one.
        ImageView iv_add_module = holder.getView(R.id.iv_add_module);
        iv_add_module.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddPostItemPopupWindow popupWindow = new AddPostItemPopupWindow(mContext);
                popupWindow.setCallBack(new GetDataListener<ForumItemEntity>() {
                    @Override
                    public void getData(ForumItemEntity forumItemEntity) {
                        // Index is looked up at click time; with this item at index 2, the new
                        // module goes to index 3 and the scroll target becomes 3 plus the header
                        // count.
                        mData.add(mData.indexOf(item) + 1, forumItemEntity);
                        notifyDataSetChanged();
                        //getHeaderLayoutCount() : RecyclerView含有头部布局,indexOf+1+getHeaderLayoutCount() 滚动到新添加的模块
                        recyclerView.smoothScrollToPosition(mData.indexOf(item) + 1 + getHeaderLayoutCount());
                    }
                });
                popupWindow.showAtAnchorView(iv_add_module, 2, 0);
            }
        });
        holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteModule(item);
            }
        });
        // Address module shows a fixed icon and the stored place name held in content.
        if (item.getItemType() == 5) {
            ImageView iconView = holder.getView(R.id.iv_icon);
            ImageOptions.Builder options = ImageOptions.Companion.placeholder(R.color.color_c3c3c3);
            options.errorId = R.color.color_c3c3c3;
            options.roundCorner(0);
            options.centerCrop = true;
            ImageLoader.INSTANCE.loadResourceWith(iconView, R.mipmap.item_address_icon, options.build());
            holder.setText(R.id.tv_content, item.content);
        }
        // Attachment module shows a fixed icon, its description from content, and toggles the
        // reward marker like the text-and-image block.
        if (item.getItemType() == 2) {
            ImageView iconView = holder.getView(R.id.iv_icon);
            ImageOptions.Builder options = ImageOptions.Companion.placeholder(R.color.color_c3c3c3);
            options.errorId = R.color.color_c3c3c3;
            options.roundCorner(0);
            options.centerCrop = true;
            ImageLoader.INSTANCE.loadResourceWith(iconView, R.mipmap.item_fujian_icon, options.build());
            holder.setText(R.id.tv_content, item.content);
            holder.setGone(R.id.iv_dashang, item.isShowDaShang());
        }
        // Product module loads its cover from a URL and shows title and price; it has no iv_icon
        // view to bind.
        if (item.getItemType() == 4) {
            ImageView coverView = holder.getView(R.id.cover);
            String cover = item.cover;
            ImageOptions.Builder options = ImageOptions.Companion.placeholder(R.color.color_c3c3c3);
            options.errorId = R.color.color_c3c3c3;
            options.roundCorner(0);
            options.centerCrop = true;
            ImageLoader.INSTANCE.loadUrlWith(coverView, cover, options.build());
            holder.setText(R.id.tv_name, item.title);
            holder.setText(R.id.tv_money, item.price);
        }
        // The vote module shows its title rather than content; type 6 gets no block and shows only
        // the shared controls.
        if (item.getItemType() == 3) {
            //投票模块
            ImageView iconView = holder.getView(R.id.iv_icon);
            ImageOptions.Builder options = ImageOptions.Companion.placeholder(R.color.color_c3c3c3);
            options.errorId = R.color.color_c3c3c3;
            options.roundCorner(0);
            options.centerCrop = true;
            ImageLoader.INSTANCE.loadResourceWith(iconView, R.mipmap.item_toupiao_icon, options.build());
            holder.setText(R.id.tv_content, item.title);
        }
        //布局点击
        holder.itemView.setOnClickListener(new ForumItemClickListener(item));
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    /**
     * Opens the edit screen for a text-and-image module and replaces the entity with the edited
     * copy it returns.
     */
    public class BianJiClickListener implements View.OnClickListener {
        private ForumItemEntity item;

        public BianJiClickListener(ForumItemEntity item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            ForumDetailEditActivity.navToActivity(mContext, item, new GetDataListener<ForumItemEntity>() {
                @Override
                public void getData(ForumItemEntity forumItemEntity) {
                    // The index is found when the result arrives, so it follows any reordering
                    // done while the edit screen was open.
                    int index = mData.indexOf(item);
                    mData.set(index, forumItemEntity);
                    notifyDataSetChanged();
                }
            });
        }
    }

    /*
    * 布局点击监听器
    * */
    public class ForumItemClickListener extends NoDoubleClickListener {
        private ForumItemEntity item;

        public ForumItemClickListener(ForumItemEntity item) {
            this.item = item;
        }

        @Override
        public void onNoDoubleClick(View v) {
            if (item.getItemType() == 2) {
                // The attachment picker returns a new entity that replaces this one at its current
                // index.
                AccessorySelectActivity.navToActivity(mContext, true, item, new GetDataListener<ForumItemEntity>() {
                    @Override
                    public void getData(ForumItemEntity forumItemEntity) {
                        int index = mData.indexOf(item);
                        mData.set(index, forumItemEntity);
                        notifyDataSetChanged();
                    }
                });
            } else if (item.getItemType() == 3) {
                // The vote editor works the same way: its result replaces this entity at its
                // current index.
                AddVotingActivity.Instance.navToActivity(mContext, true, false, item, new GetDataListener<ForumItemEntity>() {
                    @Override
                    public void getData(ForumItemEntity forumItemEntity) {
                        int index = mData.indexOf(item);
                        mData.set(index, forumItemEntity);
                        notifyDataSetChanged();
                    }
                });
            } else if (item.getItemType() == 5) {
                // Opens place selection starting from the module's stored coordinates.
                MapLauncher.startPoiSelection(mContext, item.latitude, item.longitude, QfConstant.PermissionTips.PermissionTipSetB.LOCATION_TIP, new GetDataListener<MapAddressResultData>() {
                    @Override
                    public void getData(MapAddressResultData mapAddressResultData) {
                        // The generic "显示位置" name is stored as an empty content, so the row shows
                        // no place name for it.
                        if ("显示位置".equals(mapAddressResultData.poi_name)) {
                            item.content = "";
                        } else {
                            item.content = mapAddressResultData.poi_name;
                        }
                        // Unlike the attachment and vote flows, this one changes the existing
                        // entity in place instead of replacing it in mData.
                        item.latitude = mapAddressResultData.latitude;
                        item.longitude = mapAddressResultData.lontitude;
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }

    /**
     * Focuses the field, puts the cursor after the last character and opens the keyboard. The
     * keyboard request is posted so it runs after the focus change has been handled.
     */
    private void etNameGetFocus(EditText etName) {
        etName.requestFocus();
        etName.setFocusableInTouchMode(true);
        etName.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) etName.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);

                inputManager.showSoftInput(etName, 0);
            }
        });
        etName.setSelection(etName.getText().length());
    }

    /**
     * Drops focus and hides the keyboard using the field's window token.
     */
    private void etNameLostFocus(final EditText editText) {
        editText.clearFocus();
        InputMethodManager inputManager =
                (InputMethodManager) editText.getContext().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Focuses the editor first so the mention goes in at its caret; the user id is turned into a
     * string for insertAt.
     */
    public void addAtPerson(ContactsDetailEntity selectPerson) {
        if (currentEdit != null) {
            currentEdit.focusEditor();
            mContext.getString(R.string.app_name_pinyin);
            selectPerson.getUser_id();
            currentEdit.insertAt(selectPerson.getUser_id() + "", selectPerson.getNickname());
        }
    }

    /**
     * Builds the emoji image path from the configured prefix and the emoji's own path, then
     * inserts it with its pixel size.
     */
    public void addEmojicon(Emojicon emojicon) {
        if (currentEdit != null) {
            String path = ForumPublishDataManager.getInstance().publishInitConfig.smile_prefix + emojicon.getPath();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Reads only the resource's dimensions without allocating a bitmap; outWidth and
            // outHeight are then passed so the editor can size the inserted image.
            options.inJustDecodeBounds = true;
            int emojIconId = emojicon.getResId();
            BitmapFactory.decodeResource(currentEdit.getResources(), emojIconId, options);
            int width = options.outWidth;
            int height = options.outHeight;
            LogUtils.d("outWidth" + width + "outHeight" + height + "path" + path + emojicon.getEmojiStr());

            // The emoji value, turned into a string, fills both text arguments of
            // insertExpression.
            currentEdit.insertExpression(path, emojicon.getValue() + "", emojicon.getValue() + "", width, height);
        }
    }

    /**
     * Inserts a topic link built from the topic's direct value and title into the editor last in
     * use.
     */
    public void addTopic(InfoFlowTopicEntity topicEntity) {
        if (currentEdit != null) {
            currentEdit.insertTopic(topicEntity.getDirect(), topicEntity.getTitle());
        }
    }

}

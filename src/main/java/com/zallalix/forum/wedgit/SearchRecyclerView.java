/*
 * Contact picker header that combines a horizontal strip of selected avatars, a search field and a
 * result list. The list is shown only while the trimmed query is non-empty. Typing is debounced
 * through the view's own handler: each change is queued, and one MSG_FILTER message filters
 * searchAdapter with the last queued text. Pressing delete on an empty field toggles avatar edit
 * mode. After avatar data changes, refreshIcons passes the selection to the search adapter and
 * shows the search icon only while no avatar is present.
 */
package com.zallalix.forum.wedgit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.adapter.ChatRecentlyAvatarAdapter;
import com.zallalix.forum.activity.Chat.adapter.ChatRecentlySearchAdapter;
import com.zallalix.forum.entity.chat.MyGroupEntity;
import com.zallalix.forum.entity.chat.ResultContactsEntity;
import com.cyrofen.base.entity.chat.ChatRecentlyEntity;
import com.miterix.utilslibrary.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchRecyclerView extends LinearLayout {
    public ChatRecentlyAvatarAdapter avatarAdapter;
    public ChatRecentlySearchAdapter searchAdapter;
    public MaxWidthRecyclerView avatarRecycler;
    public RecyclerView searchRecycler;
    public EditText searchEdit;
    public FrameLayout emptyContainer;
    public static final int MSG_FILTER = 100;
    /**
     * Texts seen since the last filter run; the handler reads the newest one and clears the list.
     */
    public List<String> inputHistory;
    /**
     * Loaded once with bounds already set, then reused whenever the field shows its icon again.
     */
    public Drawable searchIcon;

    public SearchRecyclerView(Context context) {
        super(context);
        initView();
    }

    public SearchRecyclerView(Context context, AttributeSet attrs) {
        // Delegates to the three-argument constructor so that initView runs only once.
        this(context, attrs, 0);
    }

    public SearchRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        View.inflate(getContext(), R.layout.item_search_recyclerview, this);
        avatarRecycler = findViewById(R.id.recyclerView_avatar);
        searchRecycler = findViewById(R.id.recyclerView_search_chat);
        searchEdit = findViewById(R.id.et_search_item);

        avatarAdapter = new ChatRecentlyAvatarAdapter(getContext());
        avatarRecycler.setItemAnimator(new DefaultItemAnimator());
        avatarRecycler.setAdapter(avatarAdapter);
        avatarRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // For example, a 1080 px wide screen at a density of 3 gives 1080 - 333 = 747 px for the
        // avatar strip.
        avatarRecycler.setMaxWidth(DensityUtils.getScreenWidth(getContext()) - DensityUtils.dp2px(getContext(), 111));


        // Field initializers run before this constructor body, so handler is already set when it
        // is passed here.
        searchAdapter = new ChatRecentlySearchAdapter(getContext(), handler);
        searchRecycler.setItemAnimator(new DefaultItemAnimator());
        searchRecycler.setAdapter(searchAdapter);
        searchRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        searchRecycler.setVisibility(GONE);
        inputHistory = new ArrayList<>();
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only text counts as empty and hides the list, but the raw text is
                // still queued for filtering below.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    searchRecycler.setVisibility(GONE);
                } else {
                    searchRecycler.setVisibility(VISIBLE);
                }
                // collect input and filter once with the latest text after a short delay
                inputHistory.add(s.toString());
                // For example, typing "a", "ab" and "abc" within 400 ms posts one message, which
                // then filters with "abc".
                if (!handler.hasMessages(MSG_FILTER)) {
                    handler.sendEmptyMessageDelayed(MSG_FILTER, 400L);
                }
                // Any text change leaves avatar edit mode.
                avatarAdapter.exitEditMode();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        searchEdit.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Checking ACTION_DOWN makes one press toggle once, not once on press and again on
                // release.
                if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (TextUtils.isEmpty(searchEdit.getText().toString().trim()) && avatarAdapter.getItemCount() > 0) {
                        avatarAdapter.toggleEditMode();
                        // Returning true consumes the delete key, so the field does not also
                        // handle it.
                        return true;
                    }
                }
                return false;
            }
        });
        searchIcon = ContextCompat.getDrawable(getContext(), R.mipmap.icon_searchbar);
        if (searchIcon != null) {
            // setCompoundDrawables draws with the drawable's existing bounds, so they must be set
            // before the icon is attached.
            searchIcon.setBounds(0, 0, searchIcon.getMinimumWidth(), searchIcon.getMinimumHeight());
        }
    }

    /**
     * dataList must be non-null because its size is read to scroll to the last avatar.
     */
    public void updateRecentAvatars(List<ChatRecentlyEntity> dataList) {
        avatarAdapter.setData(dataList);
        avatarRecycler.scrollToPosition(dataList.size() - 1);
        searchAdapter.setSelectedData(avatarAdapter.getData());
        refreshIcons();
    }

    public void refreshIcons() {
        if (avatarAdapter.getItemCount() > 0) {
            searchEdit.setCompoundDrawables(null, null, null, null);
        } else {
            searchEdit.setCompoundDrawables(searchIcon, null, null, null);
        }
        searchAdapter.setSelectedData(avatarAdapter.getData());
    }

    /**
     * Passes a caller's handler to both adapters; it is separate from this view's own handler.
     */
    public void setHandler(Handler handler) {
        avatarAdapter.setHandler(handler);
        searchAdapter.setHandler(handler);
    }

    public void setOriginData(List<String> stringList) {
        if (stringList != null) {
            searchAdapter.setOriginData(stringList);
        }
    }

    public void setChatData(ResultContactsEntity.ContactsDataEntity contactsDataEntity) {
        if (contactsDataEntity != null) {
            searchAdapter.setChatData(contactsDataEntity);
        }
    }
    public void setGroupData(List<MyGroupEntity.MyGroupList.MyGroupData> groupList){
        if (groupList != null){
            searchAdapter.setGroupData(groupList);
        }
    }

    public void setRecentlyData(List<ChatRecentlyEntity> chatData) {
        searchAdapter.setRecentlyData(chatData);
    }

    /**
     * Emptying the field also runs the watcher, which hides the result list and queues a filter
     * with "".
     */
    public void setMultiChoose(boolean mutliChoose) {
        avatarAdapter.clear();
        searchEdit.setText("");
        searchEdit.setCompoundDrawables(searchIcon, null, null, null);
        searchAdapter.setMultiChoose(mutliChoose);
    }

    public final void filterData(String filterStr) {
        searchAdapter.filter(filterStr);
    }

    /**
     * Created without an explicit looper, so it uses the looper of the thread that builds the
     * view.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_FILTER:
                    // Guards against a MSG_FILTER that arrives while nothing is queued.
                    if (inputHistory.size() > 0) {
                        filterData(inputHistory.get(inputHistory.size() - 1));
                    }
                    inputHistory.clear();
                    break;
                case 101:
                    // clears the input
                    searchEdit.setText("");
                    break;
            }
        }
    };
}

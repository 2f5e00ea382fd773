/*
 * Inflates a RecyclerView, a SideBar and its letter popup, and links them so that touching a
 * letter scrolls the list to that section. setAdapter must receive an adapter that also implements
 * SectionIndexer, because the bar's listener uses it to find positions. An optional
 * SwipeRefreshLayout is disabled while the bar is pressed, so a drag on the bar does not start a
 * refresh. toContactItems turns grouped contact data into the flat item list such an adapter
 * shows.
 */
package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zallalix.forum.R;
import com.zallalix.forum.entity.chat.AllContactsEntity;
import com.zallalix.forum.entity.chat.ResultContactsEntity;

import java.util.ArrayList;
import java.util.List;

public class IndexableRecyclerView extends RelativeLayout {

    public RecyclerView recyclerView; //列表控件
    public SwipeRefreshLayout swipeRefreshLayout;//下拉刷新布局
    public SideBar sideBar; //侧边栏
    public TextView indexDialog;//侧边栏点击展示的界面
    public LinearLayoutManager layoutManager;//布局管理器
    public RecyclerView.Adapter adapter;
    public SectionIndexer sectionIndexer;//section接口


    public IndexableRecyclerView(Context context) {
        super(context);
        initView();
    }

    public IndexableRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexableRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 数据转换
     */
    public List<AllContactsEntity> toContactItems(ResultContactsEntity.ContactsDataEntity contactsDataEntity) {
        //设置列表
        List<AllContactsEntity> contactItems = new ArrayList<>();
        //转化数据，需要显示悬浮条的为一个entity，需要显示用户名称图像的为一个entity；
        if (contactsDataEntity.getList() != null) {
            // Each letter group is flattened in order. For example, group "A" with contacts a1 and
            // a2 becomes [header(A, a1), item(A, a2)], so the header entity also carries the
            // group's first contact. A group with an empty inner list adds nothing, not even its
            // header.
            for (int i = 0; i < contactsDataEntity.getList().size(); i++) {
                String firstLetter = contactsDataEntity.getList().get(i).getLetter();
                AllContactsEntity isFirstLetterEntity = new AllContactsEntity();
                isFirstLetterEntity.setIsLetter(true);
                isFirstLetterEntity.setLetter(firstLetter);
                for (int j = 0; j < contactsDataEntity.getList().get(i).getList().size(); j++) {
                    // The first contact is attached to the header entity rather than getting its
                    // own row.
                    if (j == 0) {
                        isFirstLetterEntity.setContactsDetailEntity(contactsDataEntity.getList().get(i).getList().get(j));
                        contactItems.add(isFirstLetterEntity);
                    } else {
                        AllContactsEntity contactsListEntity = new AllContactsEntity();
                        contactsListEntity.setIsLetter(false);
                        contactsListEntity.setLetter(firstLetter);
                        contactsListEntity.setContactsDetailEntity(contactsDataEntity.getList().get(i).getList().get(j));
                        contactItems.add(contactsListEntity);
                    }
                }
            }
        }
        return contactItems;
    }

    /**
     * Every constructor ends here exactly once; the two-argument constructor delegates to the
     * three-argument one.
     */
    public final void initView() {
        View.inflate(getContext(), R.layout.item_index_recyclerview, this);
        recyclerView = findViewById(R.id.index_recyclerView);
        indexDialog = findViewById(R.id.tv_index_dialog);
        sideBar = findViewById(R.id.sideBar);
        sideBar.setTextView(indexDialog);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        //设定被选中的状态变化结果
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The first entry of SideBar.letters always jumps to the top without asking the
                // indexer.
                if (s.equals(SideBar.letters[0])) {
                    layoutManager.scrollToPositionWithOffset(0, 0);
                } else if (sectionIndexer != null) {
                    // The letter's char code is passed as the section index, for example 66 for
                    // "B", so the adapter's getPositionForSection must read sections that way.
                    int position = sectionIndexer.getPositionForSection(s.charAt(0));
                    // A result of -1 means no matching section, and the list stays where it is.
                    if (position != -1) {
                        // An offset of 0 puts the section's first row flush with the top.
                        layoutManager.scrollToPositionWithOffset(position, 0);
                    }
                }
            }
        });
        //状态监听
        sideBar.setOnTouchStateListener(new SideBar.OnTouchStateListener() {

            @Override
            public void onTouchUp() {
                // The refresh layout is optional, so both callbacks do nothing until
                // setSwipeRefreshLayout has been called.
                if (swipeRefreshLayout != null) {
                    //允许下拉刷新
                    swipeRefreshLayout.setEnabled(true);
                }
            }

            @Override
            public void onTouchDown() {
                if (swipeRefreshLayout != null) {
                    //禁止下拉刷新
                    swipeRefreshLayout.setEnabled(false);
                }
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SideBar getSideBar(){
        return sideBar;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        // An adapter that is not a SectionIndexer throws ClassCastException here, after it has
        // already been set on the RecyclerView.
        sectionIndexer = (SectionIndexer) adapter;
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

}

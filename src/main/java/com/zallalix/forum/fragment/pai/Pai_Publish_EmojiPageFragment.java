/*
 * One page of an emoji picker: a seven-column grid, built in code, whose cells insert an emoji
 * into the host activity's pai_publish_et_input field or, on a trailing delete cell, delete from
 * it. Emojis come from DisplayRules by type. When QfConstant.colorIndex is above 1, the page holds
 * the whole list for that type; otherwise it holds a 20-item slice for the page plus a delete key.
 * The page and type are kept in the arguments, so a recreated instance rebuilds the same list in
 * onCreateView.
 */
package com.zallalix.forum.fragment.pai;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import emoji.EmojiRes;

import emojiadapter.EmojiGridAdapter;

import emojiinput.EmojiInputHelper;

import com.zallalix.forum.R;
import com.quadalio.DisplayRules;
import com.cyrofen.base.QfConstant;
import com.cyrofen.base.entity.emoji.Emojicon;
import com.miterix.utilslibrary.ActivityStackUtils;

import java.util.ArrayList;
import java.util.List;

public class Pai_Publish_EmojiPageFragment extends Fragment {
    public EmojiGridAdapter adapter;
    public List<Emojicon> emojis;
    public GridView gridView;

    /**
     * The no-argument constructor, which the system uses to recreate the page, leaves emojis null;
     * onCreateView then loads them from the page and type kept in the arguments.
     */
    public Pai_Publish_EmojiPageFragment() {
    }

    /**
     * Saves page and type in the arguments and then builds the list at once, so onCreateView finds
     * emojis already set.
     */
    @SuppressLint("ValidFragment")
    public Pai_Publish_EmojiPageFragment(int page, int type) {
        Bundle arguments = new Bundle();
        arguments.putInt("page", page);
        arguments.putInt("type", type);
        setArguments(arguments);
        loadEmojis(page, type);
    }

    /**
     * Builds the list of cells for one page. For example, with 45 emojis, page 0 holds indices 0
     * to 19 plus delete (21 cells), and page 2 holds 40 to 44 plus delete (6 cells).
     */
    private void loadEmojis(int page, int type) {
        emojis = new ArrayList<>();
        // Above 1, the new ArrayList is replaced by the full list for the type, with no paging and
        // no delete key.
        if (QfConstant.colorIndex > 1) {
            emojis = DisplayRules.getAllByType(type);
        } else {
            List<Emojicon> allEmojis = DisplayRules.getAllByType(type); // 得到全部emoji

            int emojisCount = allEmojis.size(); // 总共的emoji数量
            int startIndex = page * 20;  // 起始下标
            // The end index is capped at the list size, so the last page may be shorter than 20.
            // If the start is past the end, the loop adds nothing and the page holds only the
            // delete key.
            int endIndex = Math.min((page + 1) * 20, emojisCount); // 结束下标

            for (int i = startIndex; i < endIndex; i++) {
                emojis.add(allEmojis.get(i));
            }
            // 将删除item添加进去
            emojis.add(new Emojicon(EmojiRes.deleteIcon, 1, "delete:"));
        }
    }

    public GridView getGridView() {
        return gridView;
    }

    public int getScreenWidth() {
        // Returns the full display width in pixels, which is passed to the grid adapter.
        WindowManager windowManager = getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The grid is created in code instead of being inflated, and it is returned as this
        // fragment's view.
        gridView = new GridView(getActivity());
        gridView.setNumColumns(7);
        // After the system recreates the fragment with the no-argument constructor, emojis is
        // still null here, so it is rebuilt from the saved page and type.
        if (emojis == null) {
            loadEmojis(getArguments().getInt("page"), getArguments().getInt("type"));
        }
        adapter = new EmojiGridAdapter(getActivity(), emojis, getScreenWidth());

        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // This compares 1-based positions against the list size, so only the last cell
                // deletes. The unpaged list (colorIndex above 1) has no delete key, so every cell
                // there, the last one too, inserts its emoji.
                int currentCursor = i + 1;
                // The target field is looked up in the host activity, so this page only works
                // inside an activity that has pai_publish_et_input.
                EditText editText = getActivity().findViewById(R.id.pai_publish_et_input);
                // 不是最后一个item
                if (QfConstant.colorIndex > 1 || (currentCursor) != getEmojis(Pai_Publish_EmojiPageFragment.this).size()) {
                    // With a 21-cell page, a tap at i = 20 gives a cursor of 21, which equals the
                    // size and deletes. A tap at i = 5 takes this branch and inserts the sixth
                    // emoji.
                    Emojicon emojicon = (Emojicon) adapterView.getAdapter().getItem(i);
                    EmojiInputHelper.input(editText, emojicon);
                } else {
                    EmojiInputHelper.delete(editText);
                }
            }
        });
        // 透明选择器
        gridView.setSelector(ContextCompat.getDrawable(ActivityStackUtils.getTopActivity(), R.color.transparent));
        return gridView;
    }

    /**
     * Returns the fragment's own list as a raw List; the click handler uses its size to find the
     * delete cell.
     */
    public static List getEmojis(Pai_Publish_EmojiPageFragment fragment) {
        return fragment.emojis;
    }
}

/*
 * Builds one page of an emoji picker as a seven-column grid and sends each tapped emoji either to
 * a supplied listener or onto the app-wide event bus. The constructors that take arguments fill
 * the emoji list right away, and onCreateView later builds the grid and its adapter over that same
 * list. Because of this, a tapped grid position is also an index into the list. When
 * QfConstant.colorIndex is at most 1, a page holds a slice of up to 20 emojis and then a delete
 * key.
 */
package com.zallalix.forum.fragment.forum;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import emoji.EmojiRes;

import forum.model.PublishFormState;

import emojiadapter.EmojiGridAdapter;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.quadalio.DisplayRules;
import com.cyrofen.base.QfConstant;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.emoji.Emojicon;
import com.cyrofen.base.wedgit.NoScrollGridView;
import com.miterix.utilslibrary.ActivityStackUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 得到表情的Fragment
 */
public class NewPublishEmojiPageFragment extends Fragment
{

	/**
	 * Holds the items shown in the grid, in grid order. The no-argument constructor leaves it
	 * unset.
	 */
	public List<Emojicon> emojis;
	public NoScrollGridView gridView;
	public EmojiGridAdapter adapter;
	public View emptyView;
	public GetDataListener<Emojicon> dataListener;

	public NewPublishEmojiPageFragment()
	{
	}

	//添加表情

	@SuppressLint("ValidFragment")
	public NewPublishEmojiPageFragment(int pagerPosition, int pageCount)
	{
		// The list is filled here, before any view exists, so onCreateView can hand it straight to
		// the adapter.
		loadEmojis(pagerPosition, pageCount);
	}

	@SuppressLint("ValidFragment")
	public NewPublishEmojiPageFragment(int pagerPosition, int pageCount,GetDataListener<Emojicon> dataListener) {
		this.dataListener = dataListener;
		loadEmojis(pagerPosition,pageCount);
	}

	/**
	 * 执行添加表情
	 * @param i 页码
	 * @param j 表情类型
	 */
	private void loadEmojis(int i, int j)
	{
		//初始化emojis列表
		emojis = new ArrayList<Emojicon>();

		// Above 1, the page shows every emoji of type j and adds no delete key.
		if(QfConstant.colorIndex > 1){
			emojis = DisplayRules.getAllByType(j);
		}else{
			List<Emojicon> emo = DisplayRules.getAllByType(j);
			// The slice for page i runs from index i*20 up to (i+1)*20, capped at the list size.
			// For example, i=2 with 45 emojis copies indexes 40 to 44, giving 5 emojis plus the
			// delete key. If i*20 is at or past the size, the loop copies nothing and the page
			// holds only the delete key.
			int end = Math.min(((i + 1) * 20), emo.size());
			for (int m = i * 20; m < end; m++)
			{
				emojis.add(emo.get(m));
			}
			//每页的最后一个不是表情而是删除键
			Emojicon delEmo = new Emojicon(EmojiRes.deleteIcon, 1, "delete:");
			delEmo.setDeleteIcon(true);
			emojis.add(delEmo);
		}
	}

	public GridView getGridView()
	{
		return gridView;
	}

	/**
	 * Needs the fragment to be attached, because it reads the width from the activity's default
	 * display. The result is passed to the adapter when the grid is built.
	 */
	public int getScreenWidth()
	{
		WindowManager wm = getActivity().getWindowManager();
		DisplayMetrics outMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(outMetrics);
		return outMetrics.widthPixels;
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		gridView = new NoScrollGridView(getActivity());
		gridView.setNumColumns(7);
		adapter = new EmojiGridAdapter(getActivity(), emojis, getScreenWidth());
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				if(dataListener != null){
					// The delete key is an Emojicon too, so it reaches the listener like any
					// emoji. Only its deleteIcon flag sets it apart.
					dataListener.getData(emojis.get(position));
				}else{
					PublishFormState formState = new PublishFormState(0);
					formState.eventKind = "type_emoji";
					formState.listView = parent;
					formState.emojiList = emojis;
					// The field position carries the clicked position, so a receiver can find the
					// emoji with emojiList.get(position).
					formState.position = position;

					MyApplication.getBus().post(formState);
				}
			}
		});
		//将默认选择器替换为透明
		// The transparent selector is taken from the current activity context, not from this
		// fragment's activity.
		Drawable colorDrawable = ContextCompat.getDrawable(ActivityStackUtils.getCurrentContext(),R.color.transparent);
		gridView.setSelector(colorDrawable);
		return gridView;
	}

}

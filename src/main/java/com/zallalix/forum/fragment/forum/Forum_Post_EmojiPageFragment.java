/*
 * Supplies one page of an emoji picker: the constructor picks the emojis for a page index and type
 * from DisplayRules, and onCreateView shows them in a seven-column GridView through an
 * EmojiGridAdapter sized to the screen width.
 */
package com.zallalix.forum.fragment.forum;

import android.annotation.SuppressLint;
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

import emojiadapter.EmojiGridAdapter;

import com.zallalix.forum.R;
import com.quadalio.DisplayRules;
import com.cyrofen.base.QfConstant;
import com.cyrofen.base.entity.emoji.Emojicon;
import com.miterix.utilslibrary.ActivityStackUtils;

import java.util.ArrayList;
import java.util.List;

public class Forum_Post_EmojiPageFragment extends Fragment {
	public GridView gridView;
	public EmojiGridAdapter adapter;
	public List<Emojicon> emojis;

	@SuppressLint("ValidFragment")
	public Forum_Post_EmojiPageFragment(int page,int Type) {
		// The page index is passed as loadEmojis' first argument, so the list is ready before the
		// view is created.
		loadEmojis(page,Type);
	}

	public GridView getGridView() {
		return gridView;
	}

	public int getScreenWidth(){
		// getActivity is used directly, so this is only valid while the fragment is attached.
		WindowManager wm = getActivity()
				.getWindowManager();
		DisplayMetrics outMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(outMetrics);
		return outMetrics.widthPixels;
	}

	public Forum_Post_EmojiPageFragment(){}

	public final void loadEmojis(int columns, int type) {
		emojis = new ArrayList<>();
		// With colorIndex above 1 the whole list of the type is shown and no delete icon is added.
		if (QfConstant.colorIndex > 1) {
			emojis = DisplayRules.getAllByType(type);
		} else {
			List<Emojicon> list = DisplayRules.getAllByType(type);

			// Pages hold 20 emojis; the page whose index is not below the full-page count runs to
			// the list end. For example, with 45 emojis page 1 takes indices 20 to 39, and page 2
			// takes 40 to 44.
			int total = list.size() / 20;
			int start = columns * 20;
			int end = start + 20;
			if (total < columns + 1) {
				end = list.size();
			}

			for (int i = start; i < end; i++) {
				emojis.add(list.get(i));
			}
			// Each paged list ends with a delete entry after its emojis.
			emojis.add(new Emojicon(EmojiRes.deleteIcon,1,"delete:"));
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		gridView = new GridView(getActivity());
		gridView.setNumColumns(7);

		adapter=new EmojiGridAdapter(getActivity(),emojis,getScreenWidth());
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
			}
		});
		// The selector is drawn from the top activity's resources as a transparent color, so
		// tapping a cell shows no highlight.
		gridView.setSelector(ContextCompat.getDrawable(ActivityStackUtils.getTopActivity(),R.color.transparent));
		return gridView;
	}
}

/*
 * Shows a single row that summarises one user's gender, birthday and level. getView builds a fresh
 * item_userinfo_data row on every call, ignoring convertView, and fills three text views from the
 * entity held since construction.
 */
package com.zallalix.forum.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zallalix.forum.R;
import com.zallalix.forum.entity.my.ResultUserInformationEntity;
import com.miterix.utilslibrary.StringUtils;

public class UserInfoAdapter extends BaseAdapter {
	public LayoutInflater inflater;
	public ResultUserInformationEntity.UserInformationEntity userInfo;

	public UserInfoAdapter(Context context, ResultUserInformationEntity.UserInformationEntity userInfo) {
		inflater = LayoutInflater.from(context);
		this.userInfo = userInfo;
	}

	@Override
	public int getCount() {
		// There is always exactly one row, whatever the entity contains.
		return 1;
	}

	@Override
	public Object getItem(int position) {
		// No item object is exposed, so callers get null for the single row.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try {
			View contentView = inflater.inflate(R.layout.item_userinfo_data, parent, false);
			TextView tv_gender = contentView.findViewById(R.id.tv_gender);
			TextView tv_birthday = contentView.findViewById(R.id.tv_birthday);
			TextView tv_level = contentView.findViewById(R.id.tv_level);

			// 1 = male, 2 = female, anything else is kept private
			if (userInfo.getGender() == 1) {
				tv_gender.setText("男");
			} else if (userInfo.getGender() == 2) {
				tv_gender.setText("女");
			} else {
				tv_gender.setText("保密");
			}
			String birthday = userInfo.getBirthday();
			// An empty birthday is shown with the same private marker used for an unknown gender.
			tv_birthday.setText(StringUtils.isEmpty(birthday) ? "保密": birthday);
			String level = userInfo.getLevel();
			String levelName = userInfo.getLevel_name();
			// The level and level name are joined by a space and either may be empty, so level "3"
			// with no name gives "3 ", and both empty give a lone space.
			tv_level.setText((StringUtils.isEmpty(level) ? "" : level) + " "  + (StringUtils.isEmpty(levelName) ? "" : levelName));
			return contentView;
		} catch (Exception e) {
			return null;
		}
	}
}

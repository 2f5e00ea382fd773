/*
 * A dialog listing option names that posts the chosen option on the application event bus and then
 * closes. The constructor copies the names and builds the list. showAt must be called to attach
 * the adapter, record which field the choice is for and show the dialog.
 */
package com.zallalix.forum.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.cyrofen.base.entity.my.MakeFriendsData;

import java.util.List;

import event.BusEvent;

public class OptionDialog extends Dialog {
    public Context context;
    public List<MakeFriendsData.OptionsEntity> options;
    public String[] names;
    public ListView listView;
    public int position;

    public OptionDialog(Context context, List<MakeFriendsData.OptionsEntity> options) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.options = options;
        names = new String[options.size()];
        for (int i = 0; i < options.size(); i++) {
            MakeFriendsData.OptionsEntity option = options.get(i);
            names[i] = option.getName();
        }
        initView();
    }

    public ListView getListView() {
        return listView;
    }

    public final void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_list, null);
        LinearLayout.LayoutParams params;
        // More than six options get a fixed 600x580 pixel box so the list scrolls; fewer wrap to
        // their height.
        if (options.size() > 6) {
            params = new LinearLayout.LayoutParams(600, 580);
        } else {
            params = new LinearLayout.LayoutParams(600, LinearLayout.LayoutParams.WRAP_CONTENT);
        }

        params.gravity = Gravity.CENTER_HORIZONTAL;
        setContentView(view, params);

        listView = (ListView) view.findViewById(R.id.lv_content);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MakeFriendsData.OptionsEntity option = options.get(position);
                BusEvent event = new BusEvent(0);
                // The row index parameter shadows the field, so the qualified field is the
                // caller's tag passed to showAt.
                event.type = OptionDialog.this.position;
                event.value = option.getName();
                // The option's val is converted with Integer.valueOf for the event's integer
                // value.
                event.intValue = Integer.valueOf(option.getVal());
                MyApplication.getBus().post(event);
                OptionDialog.this.dismiss();
            }
        });
    }

    public void showAt(int position) {
        // A new adapter is built on each call, so the same dialog can be reused for another field.
        ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<>(context, R.layout.item_content_detail, R.id.tv_content, names);
        listView.setAdapter(stringArrayAdapter);
        this.position = position;
        show();
    }
}

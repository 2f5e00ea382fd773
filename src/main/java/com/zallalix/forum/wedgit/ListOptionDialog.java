/*
 * Shows a list of strings in a dialog and reports a tap through the app's event bus instead of a
 * callback. A constructor stores the items and builds the view with its tap listener;
 * showWithSelection then attaches the adapter, records a tag and shows the dialog. A tap posts one
 * BusEvent carrying that tag, the tapped text and its 1-based position, then dismisses the dialog.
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
import android.widget.ListAdapter;
import android.widget.ListView;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;

import event.BusEvent;

public class ListOptionDialog extends Dialog {
    public ListView listView;
    /**
     * Set by showWithSelection and copied into event.type on each tap; it is not used to highlight
     * any row.
     */
    public int selectedIndex;
    public String[] items;
    /**
     * Kept for inflating the layout and for building the adapter in showWithSelection.
     */
    public Context context;

    public ListOptionDialog(Context context, String[] items) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initItems(items);
    }

    public ListView getListView() {
        return listView;
    }

    /**
     * itemsResId must name a string array resource; its entries become the items.
     */
    public ListOptionDialog(Context context, int itemsResId) {
        super(context, R.style.DialogTheme);
        this.context = context;
        String[] authTypes = context.getResources().getStringArray(itemsResId);
        initItems(authTypes);
    }

    /**
     * Rebuilds the whole content view, so calling it again replaces the layout, the list view and
     * the tap listener.
     */
    public final void initItems(String[] items) {
        this.items = items;

        // 创建一个View对象，并设置布局为dialog_custom_list
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_list, null);

        // 根据items的数量设置不同的布局参数
        LinearLayout.LayoutParams params;
        // With more than six items, the list gets a fixed 600 by 580 pixel box and scrolls inside
        // it. With six or fewer, it is 600 pixels wide and wraps its height.
        if (this.items.length > 6) {
            params = new LinearLayout.LayoutParams(600, 580);
        } else {
            params = new LinearLayout.LayoutParams(600, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        params.gravity = Gravity.CENTER_HORIZONTAL;
        setContentView(view, params);

        listView = view.findViewById(R.id.lv_content);

        // 直接在这里设置点击事件的监听器
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // 获取下标对应的文案
                String text = ListOptionDialog.this.items[position];

                BusEvent event = new BusEvent(0);
                event.type = selectedIndex;
                event.value = text;
                // Shifts to a 1-based number; a tap on the third row sends 3.
                event.intValue = position + 1;
                // The event is posted before dismiss, so subscribers receive it while the dialog
                // is still on screen.
                MyApplication.getBus().post(event);
                dismiss();

            }
        });
    }

    /**
     * The adapter is attached only here, so showing the dialog with a plain show() displays an
     * empty list. Each call builds a new adapter from the current items.
     */
    public void showWithSelection(int selectedIndex) {
        // 将items数组转换为ListAdapter对象，并设置给listView
        ListAdapter adapter = new ArrayAdapter<String>(context, R.layout.item_content_detail, R.id.tv_content, items);
        listView.setAdapter(adapter);

        // 保存selectedIndex的值
        this.selectedIndex = selectedIndex;

        // 显示dialog
        show();
    }
}

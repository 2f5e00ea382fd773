/*
 * Shows NetworkResultBean entries, each with its title and its parameters indented as JSON text by
 * formatJson. The base class is used as a raw type, so bindItem receives Object and casts it; any
 * other item type throws ClassCastException.
 */
package com.zallalix.forum.activity.Setting.help.adapter;

import android.content.Context;

import com.zallalix.forum.R;
import com.zallalix.forum.entity.NetworkResultBean;

import viewholder.ViewHolder;

public class NetworkResultAdapter extends ListRecyclerAdapter {

    public NetworkResultAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    /**
     * Indents by characters alone. An opening bracket is written after the current indent and is
     * followed by a newline and one more tab. A closing bracket drops one tab and starts a new
     * line, and a comma ends the line. For example, {"a":1,"b":2} becomes "{", then tab "a":1,
     * then tab "b":2, then "}" on its own line.
     */
    public static String formatJson(String json) {
        StringBuilder result = new StringBuilder();
        String tab = "";

        for (int i = 0; i < json.length(); ++i) {
            char a = json.charAt(i);
            switch (a) {
                case '[':
                case '{':
                    result.append(tab + a + "\n");
                    tab = tab + "\t";
                    result.append(tab);
                    break;
                case ']':
                case '}':
                    tab = tab.replaceFirst("\t", "");
                    result.append("\n" + tab + a);
                    break;
                case ',':
                    result.append(a + "\n" + tab);
                    break;
                default:
                    result.append(a);
            }
        }
        return result.toString();
    }

    @Override
    public void bindItem(ViewHolder holder, Object item, int position) {
        NetworkResultBean bean = (NetworkResultBean) item;
        holder.setText(R.id.item_activity_result_rv_tv, bean.getTitle());
        holder.setText(R.id.item_activity_result_rv_tv_param, formatJson(bean.getParam().toString()));
    }
}

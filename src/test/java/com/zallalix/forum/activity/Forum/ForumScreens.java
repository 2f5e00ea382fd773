/*
 * Walks a view tree depth first and collects the ModuleRowHolder rows of every shown RecyclerView,
 * in child order; postTitles maps those rows to their title text for the plate and publish tests.
 */
package com.zallalix.forum.activity.Forum;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quadalio.module.adapter.ModuleRowHolder;

import java.util.ArrayList;
import java.util.List;

/** For the forum screens' tests: reads the post rows shown. */
public final class ForumScreens {

    private ForumScreens() {
    }

    /** The post rows (list module 110) the window shows, top to bottom. */
    public static List<ModuleRowHolder> postRows(View view) {
        List<ModuleRowHolder> rows = new ArrayList<>();
        // A RecyclerView that is not shown fails this check and falls to the ViewGroup branch.
        // That branch walks its row views, so only shown lists nested inside them add rows.
        if (view instanceof RecyclerView && view.isShown()) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                // Only laid-out children are visited, so rows scrolled out of view are not
                // counted.
                RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
                if (holder instanceof ModuleRowHolder) {
                    rows.add((ModuleRowHolder) holder);
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                rows.addAll(postRows(((ViewGroup) view).getChildAt(i)));
            }
        }
        return rows;
    }

    public static List<String> postTitles(View view) {
        List<String> titles = new ArrayList<>();
        for (ModuleRowHolder row : postRows(view)) {
            // Reads the holder's title view, so a row whose holder has no title set would fail
            // here.
            titles.add(row.title.getText().toString());
        }
        return titles;
    }
}

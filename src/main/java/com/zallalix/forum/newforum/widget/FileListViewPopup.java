package com.zallalix.forum.newforum.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrofen.base.entity.photo.FileEntity;

import java.util.List;

/**
 * The files attached to a post being written, shown above the editor's bottom bar: one row a file
 * (name and size) with a button that takes it off. It works on the page's own file list, so what
 * is added or removed here is what the post sends.
 */
public class FileListViewPopup extends android.widget.PopupWindow {
    private final Context context;
    private final List<FileEntity> files;
    private final LinearLayout fileList;

    public FileListViewPopup(Context context, Activity activity, List<FileEntity> files) {
        super(context);
        this.context = context;
        this.files = files;
        fileList = new LinearLayout(context);
        fileList.setOrientation(LinearLayout.VERTICAL);
        fileList.setBackgroundColor(0xFFFFFFFF);
        setContentView(fileList);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setFocusable(true);
        bindFiles();
    }

    public void addData(FileEntity file) {
        files.add(file);
        bindFiles();
    }

    /** Shows the list right above anchor, a bar anchorHeight tall at the bottom of the screen. */
    public void showPopup(View anchor, int anchorHeight) {
        bindFiles();
        showAtLocation(anchor, Gravity.BOTTOM, 0, anchorHeight);
    }

    private void bindFiles() {
        fileList.removeAllViews();
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (final FileEntity file : files) {
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            TextView name = new TextView(context);
            name.setText(file.getFileName() + "  " + Formatter.formatFileSize(context, file.getSize()));
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView remove = new TextView(context);
            remove.setText("删除");
            remove.setTextColor(0xFFE8453C);
            remove.setOnClickListener(v -> {
                files.remove(file);
                bindFiles();
            });
            row.addView(remove);
            fileList.addView(row);
        }
    }
}

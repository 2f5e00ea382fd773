package com.zallalix.forum.newforum.widget;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.databinding.FileItemBinding;
import com.zallalix.forum.databinding.LayoutFilelistBinding;
import com.zallalix.forum.newforum.activity.NewForumPublish2Activity;
import com.cyrofen.base.entity.photo.FileEntity;

import java.util.List;

/**
 * The attachment list of the forum publish page: one row a file with a delete button, and a button
 * that opens the system picker for one more file (its result goes to the page under request code
 * 1111). It edits the page's own list, so added and deleted files end up in the page data.
 */
public class FileListViewPopup extends PopupWindow {
    private final NewForumPublish2Activity activity;
    private final List<FileEntity> files;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    public FileListViewPopup(Context context, NewForumPublish2Activity activity, List<FileEntity> files) {
        super(context);
        this.activity = activity;
        this.files = files;
        LayoutFilelistBinding binding = LayoutFilelistBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                FileItemBinding item = FileItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new RecyclerView.ViewHolder(item.getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                FileItemBinding item = FileItemBinding.bind(holder.itemView);
                item.title.setText(files.get(position).getFileName());
                item.ivDelete.setOnClickListener(v -> removeFile(holder.getAdapterPosition()));
            }

            @Override
            public int getItemCount() {
                return files.size();
            }
        };
        binding.rvList.setLayoutManager(new LinearLayoutManager(context));
        binding.rvList.setAdapter(adapter);
        binding.tvAddFile.setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            activity.startActivityForResult(intent, 1111);
        });
    }

    public void addData(FileEntity entity) {
        files.add(entity);
        adapter.notifyItemInserted(files.size() - 1);
    }

    /** Shows the list at the bottom of the window, offset above the anchor (the bottom toolbar). */
    public void showPopup(View anchor, int offset) {
        showAtLocation(anchor, Gravity.BOTTOM, 0, offset);
    }

    private void removeFile(int position) {
        if (position < 0) {
            return;
        }
        FileEntity entity = files.remove(position);
        adapter.notifyItemRemoved(position);
        if (activity.backgroundPublishTask != null) {
            activity.backgroundPublishTask.removeUploadTask(entity);
        }
        activity.updateOrInsertMyDraft();
        if (files.isEmpty()) {
            dismiss();
        }
    }
}

/*
 * Runs a single-image picker inside a RecyclerView. paths holds either the sentinel "ADD" or
 * exactly one chosen path. Tapping the "ADD" tile opens PictureSelector for one image; the chosen
 * path then replaces the list and the listener receives the FileEntity. The delete icon puts the
 * list back to just "ADD".
 */
package com.zallalix.forum.activity.Forum.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.quadalio.qfim.qiniu.uploadtoken.Position;
import com.cyrofen.base.business.photo.OnResultCallbackListener;
import com.cyrofen.base.business.photo.PictureSelector;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.qfui.rlayout.RImageView;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import java.util.ArrayList;
import java.util.List;

public class ImageSelectAdapter extends RecyclerView.Adapter {
    public List<String> paths;
    public Context context;
    public Activity activity;
    public OnImageSelectListener listener;
    public int selectionMode;

    public interface OnImageSelectListener {
        void onImageSelected(FileEntity fileEntity);
    }

    public ImageSelectAdapter(Activity context, int selectionMode) {
        this.paths = new ArrayList<>();
        this.context = context;
        this.activity = context;
        // The sentinel is added in the constructor so the picker tile is shown from the start.
        paths.add("ADD");
        this.selectionMode = selectionMode;
    }

    /**
     * Replaces the contents instead of appending: an empty list leaves no tiles at all, not even
     * "ADD".
     */
    public void addData(List<String> moreData) {
        paths.clear();
        paths.addAll(moreData);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public OnImageSelectListener getListener() {
        return listener;
    }

    public void setListener(OnImageSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        final String path = paths.get(position);
        // The sentinel is compared by value; any other string is treated as an image path.
        if ("ADD".equals(path)) {
            ImageLoader.INSTANCE
                    .loadResource(imageViewHolder.imageView, R.mipmap.ic_posting_addpictures);
            imageViewHolder.deleteIcon.setVisibility(View.GONE);
        } else {
            imageViewHolder.deleteIcon.setVisibility(View.VISIBLE);
            ImageLoader.INSTANCE
                    .loadUrlWith(imageViewHolder.imageView,
                            path, ImageOptions.Companion.newBuilder().build());
        }
        imageViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the "ADD" tile reacts to taps; a chosen image does nothing when tapped.
                if ("ADD".equals(path)) {
                    // Mode 0 with a maximum of 1 returns at most one file.
                    PictureSelector.obtain()
                            .setMode(0)
                            .setMaxNum(1)
                            .setPosition(Position.FORUM)
                            .select(new OnResultCallbackListener() {
                                @Override
                                public void onResult(List<FileEntity> list) {
                                    // An empty result keeps the "ADD" tile and shows a toast.
                                    if (list.size() > 0) {
                                        FileEntity fileEntity = list.get(0);
                                        List<String> newData = new ArrayList<>();
                                        newData.add(fileEntity.getPath());
                                        // The list is replaced before the listener is called, so
                                        // the tile already shows the new image when the callback
                                        // runs.
                                        addData(newData);

                                        if (listener != null) {
                                            listener.onImageSelected(fileEntity);
                                        }
                                    } else {
                                        Toast.makeText(context, "获取图片失败", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                }
            }
        });

        imageViewHolder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes back to the initial state. The listener is not told about the removal.
                paths.clear();
                paths.add("ADD");
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_forum_classify_image, parent, false);
        return new ImageViewHolder(view);
    }

    /**
     * Static, so a holder keeps no reference to the adapter.
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        public RImageView imageView;
        public RImageView deleteIcon;

        public ImageViewHolder(View itemView) {
            super(itemView);

            imageView = (RImageView) itemView.findViewById(R.id.item_image);
            deleteIcon = (RImageView) itemView.findViewById(R.id.icon_pic_del);
        }
    }
}

/*
 * Shows a row of square thumbnails for a list of FileEntity. The one whose path equals
 * selectedPath is outlined by a border view, and taps are reported by adapter position.
 * setSelectedPath and setFiles refresh every row. appendFiles grows the current list without
 * notifying, so the caller must notify afterwards.
 */
package com.zallalix.forum.activity.photo.refactor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.cyrofen.base.entity.photo.FileEntity;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import app.config2.AppConstants;

import java.util.List;

public class NewFilePhotoSeeSelected_RecyclerView_Adapter extends RecyclerView.Adapter<NewFilePhotoSeeSelected_RecyclerView_Adapter.SelectedViewHolder> {
    public Context context;
    public List<FileEntity> fileList;
    public RecyclerItemClickListener listener;
    public String selectedPath;

    public NewFilePhotoSeeSelected_RecyclerView_Adapter(Context context, List<FileEntity> fileList) {
        this.context = context;
        this.fileList = fileList;
    }

    public interface RecyclerItemClickListener{
        void onItemClick(int position);
    }

    /**
     * Rebinding every row moves the border from the previously selected thumbnail to the new one.
     */
    public void setSelectedPath(String screenshotPath) {
        this.selectedPath = screenshotPath;
        notifyDataSetChanged();
    }

    public void setListener(RecyclerItemClickListener listener) {
        this.listener = listener;
    }

    public void setFiles(List<FileEntity> files) {
        // Nothing changes if the argument is null or the current list is null. So an adapter built
        // with a null list ignores every later setFiles call.
        if (null != files && null != fileList) {
            this.fileList = files;
            notifyDataSetChanged();
        }
    }

    public void appendFiles(List<FileEntity> files) {
        if (null != files && null != fileList) {
            // This adds into the list object held here, which may be the caller's own list.
            // Without a notify the thumbnails are not redrawn.
            this.fileList.addAll(files);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty here, although the bind step below still reads fileList
        // directly.
        return fileList == null ? 0 : fileList.size();
    }

    @NonNull
    @Override
    public SelectedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewFilePhotoSeeSelected_RecyclerView_Adapter.SelectedViewHolder(LayoutInflater.from(context).inflate(R.layout.filephotoseeselected_recyclerview_adapter_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SelectedViewHolder holder, int position) {
        // The entity's path must not be null, or equals throws. A null selectedPath simply leaves
        // every border hidden.
        if (fileList.get(position).getPath().equals(selectedPath)) {
            SelectedViewHolder.getBorderView(holder).setVisibility(View.VISIBLE);
        } else {
            SelectedViewHolder.getBorderView(holder).setVisibility(View.GONE);
        }
        // The placeholder and the error state use the same image, and the size is fixed at 200 by
        // 200 for every thumbnail.
        ImageOptions.Builder builder = ImageOptions.Companion.placeholder(R.mipmap.pictures_no);
        builder.errorId = R.mipmap.pictures_no;
        builder.errorDrawable = null;
        builder.overrideWidth = 200;
        builder.overrideHeight = 200;
        ImageLoader.INSTANCE.loadUrlWith(SelectedViewHolder.getImageView(holder),fileList.get(position).getPath(),
                builder.build());
        // A new listener is attached on every bind and captures that bind's position. If items
        // shift without a rebind, it reports the old index.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!= null){
                    listener.onItemClick(position);
                }
            }
        });
    }

    public static class SelectedViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public View borderView;


        public SelectedViewHolder(View itemView) {
            super(itemView);


            imageView = itemView.findViewById(R.id.simpleDraweeView);
            borderView = itemView.findViewById(R.id.view_biankuang);

            // Square thumbnail sized relative to the screen width
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            // The side is 14.4 percent of the screen width, truncated to an int. For example, a
            // width of 1080 gives 155.52, which becomes 155 pixels.
            lp.height = lp.width = (int) (AppConstants.screenWidth * 0.144);
            imageView.setLayoutParams(lp);
            // The same params object goes to both views, so the border always matches the
            // thumbnail's size. The cast above requires both views to sit in a FrameLayout.
            borderView.setLayoutParams(lp);
        }

        /**
         * The static accessors just return the holder's public fields.
         */
        public static ImageView getImageView(SelectedViewHolder viewHolder) {
            return viewHolder.imageView;
        }

        public static View getBorderView(SelectedViewHolder viewHolder) {
            return viewHolder.borderView;
        }
    }
}

/*
 * Shows local media files as a square grid for picking, with an optional camera tile at position 0
 * that shifts every file index down by one. getView binds each cell by file type. Type 0 cells
 * toggle membership in the selected list, up to maxSize and subject to size checks, and open a
 * preview activity for result. Type 2 cells show a duration and pass the choice to the host
 * Handler. Selection changes reach the host as Handler messages carrying the new count, and
 * setSelected lets the host swap or clear the selection and redraw.
 */
package com.zallalix.forum.activity.photo.refactor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zallalix.forum.R;
import com.cyrofen.base.business.photo.PictureSelector.InstanceHolder;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.AppUtils;
import com.miterix.utilslibrary.ClickUtils;
import com.miterix.utilslibrary.LogUtils;

import app.config2.AppConstants;
import app.dialog.MessageDialog;
import com.bumptech.glide.disklrucache.DiskLruCache;
import app.util.DirectoryHelper;
import app.util.DirectoryUtils;
import app.util.date.DateUtils;
import image.BitmapCompressor;
import imageloader.ImageLoader;
import imageloader.ImageOptions;
import logging.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class PhotoSelectAdapter extends BaseAdapter {
    /**
     * Files of the current folder; a grid position maps to index position minus one when the
     * camera tile is on.
     */
    public List<FileEntity> files;
    public Activity activity;
    public Handler handler;
    public Context context;
    /**
     * Compared with "allimgs" when a thumbnail is tapped, to choose how the preview start position
     * is computed.
     */
    public String folderType;
    public int itemSize;
    public LayoutInflater inflater;
    /**
     * Held by reference and changed in place by the click handlers, so whoever passed this list
     * sees every add and remove.
     */
    public List<FileEntity> selected;
    /**
     * Opened in initCache and left null if opening throws, which is why close checks for null.
     */
    public DiskLruCache diskCache;
    public Executor executor;
    public int maxSize;
    public boolean takePhotoEnabled;
    /**
     * Only read for an index lookup when folderType is "allimgs", so it needs setAllFiles before a
     * thumbnail in that folder is tapped.
     */
    public List<FileEntity> allFiles;

    public PhotoSelectAdapter(Context context, List<FileEntity> files, String type, List<FileEntity> selected, Handler handler,Activity activity,int maxSize,boolean takePhotoEnabled) {
        this.context = context;
        this.activity = activity;
        this.handler = handler;
        this.folderType = type;
        this.files = files;
        this.maxSize = maxSize;
        this.takePhotoEnabled = takePhotoEnabled;
        this.selected = selected;
        // initCache reads context for the app version code, so it must run after context is
        // assigned above.
        initCache();
        executor = Executors.newFixedThreadPool(1);
        inflater = LayoutInflater.from(context);
        // A quarter of the screen width minus one pixel, so four cells fit per row: a 1080 px wide
        // screen gives 270 - 1 = 269 px cells.
        itemSize = (context.getResources().getDisplayMetrics().widthPixels / 4) - 1;
        DirectoryHelper.createNoMediaFile(AppConstants.videoCoverCacheDir);
    }

    @Override
    public int getCount() {
        // One extra slot for the camera tile at position 0.
        if(takePhotoEnabled){
            return files.size()+1;
        }
        return files.size();
    }

    @Override
    public Object getItem(int position) {
        return files.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Caches a cell's child views in the cell's tag so recycled cells skip findViewById.
     */
    public class ViewHolder {
        public ImageView imageView,takePhotoImage,videoMarkImage;
        public ImageButton selectButton;
        public TextView durationText;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh cell is inflated and forced to an itemSize square; recycled cells reuse the
        // holder stored in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_photo_activity, parent, false);
            holder = new ViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.item_image);
            holder.selectButton = (ImageButton) convertView.findViewById(R.id.id_item_select);
            holder.takePhotoImage = (ImageView) convertView.findViewById(R.id.item_take_photo_image);
            holder.videoMarkImage = (ImageView) convertView.findViewById(R.id.imv_video_mark);
            holder.durationText = (TextView) convertView.findViewById(R.id.tv_video_duration);
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(itemSize, itemSize);
            convertView.setLayoutParams(layoutParams);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        try {
            // A recycled cell may have shown a photo or video, so every child's visibility is set
            // explicitly in each branch.
            if(takePhotoEnabled&&position==0){
                holder.selectButton.setVisibility(View.GONE);
                holder.imageView.setVisibility(View.GONE);
                holder.takePhotoImage.setVisibility(View.VISIBLE);
                holder.videoMarkImage.setVisibility(View.GONE);
                holder.durationText.setVisibility(View.GONE);
                holder.takePhotoImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Debounces rapid taps, then tells the host with message code 1567.
                        if(ClickUtils.isFastClick()) return;
                        handler.sendEmptyMessage(1567);
                    }
                });
            }else{
                FileEntity file=null;
                // Undo the camera tile's shift: with the tile on, grid position 1 is files[0].
                if(takePhotoEnabled){
                   file = files.get(position-1);
                }else{
                   file = files.get(position);
                }

                // Type 0 files are the ones filterImages keeps for preview; they get a select
                // button, while type 2 files get a duration label instead.
                if(file.getType()==0){
                    holder.takePhotoImage.setVisibility(View.GONE);
                    holder.imageView.setVisibility(View.VISIBLE);
                    holder.selectButton.setVisibility(View.VISIBLE);
                    holder.videoMarkImage.setVisibility(View.GONE);
                    holder.durationText.setVisibility(View.GONE);

                    // Reset to the unselected look first because the cell may be recycled; the
                    // real state is applied after the listener is set.
                    holder.selectButton.setImageResource(R.mipmap.picture_unselected);
                    holder.imageView.setColorFilter(null);
                    String filePath = file.getPath();
                    Logger.log("file path======>"+filePath);
                    ImageOptions.Builder options = ImageOptions.Companion.placeholder(R.mipmap.pictures_no);
                    options.errorId = R.mipmap.pictures_no;
                    options.errorDrawable = null;
                    ImageLoader.INSTANCE.loadUrlWith(holder.imageView,file.getPath(),options.build());
                    // Final copies so the anonymous listeners capture this cell's file and holder.
                    FileEntity finalFile=file;
                    ViewHolder finalHolder = holder;
                    holder.selectButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Size taken before any change and only used for the cap check;
                            // removal is never blocked by it.
                            int currentSize = getSelected().size();
                            if (selected.contains(finalFile)) {
                                selected.remove(finalFile);
                                finalHolder.imageView.setColorFilter(null);
                                finalHolder.selectButton.setImageResource(R.mipmap.picture_unselected);
                                Message message=new Message();
                                message.what=5678;
                                message.arg1=selected.size();
                                handler.sendMessage(message);
                            } else {
                                // With maxSize 9 and nine already chosen, a tenth tap shows the
                                // limit toast and adds nothing.
                                if(currentSize>=maxSize){
                                    Toast.makeText(context,context.getResources().getString(R.string.add_image_tips, maxSize+""),Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // A GIF larger than the configured limit is refused with a dialog;
                                // the limit is megabytes times 1024 * 1024, so a setting of 2.0
                                // means 2097152 bytes.
                                if(finalFile.getType()==0&&BitmapCompressor.isGifFile(finalFile.getPath())&& (finalFile.getSize() > (int) (BaseSettingUtils.getInstance().getImgCompressMaxFilesize() * 1024.0f * 1024.0f))){
                                    MessageDialog dialog = new MessageDialog(ActivityStackUtils.getCurrentActivity());
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.setMessage("", BaseSettingUtils.getInstance().getGifSizeErrorMessage(), "我知道了");
                                    dialog.confirmButton.setOnClickListener(new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.show();
                                    return;
                                }
                                // An oversized non-GIF image when the singleton's compress flag is
                                // off only gets a warning toast; it is still added below.
                                if(finalFile.getType()==0&&!InstanceHolder.getInstance().compress&& (finalFile.getSize() > (int) (BaseSettingUtils.getInstance().getImgCompressMaxFilesize() * 1024.0f * 1024.0f))){
                                    Toast.makeText(context,"原图过大",Toast.LENGTH_SHORT).show();
                                }
                                // Added, dimmed with a translucent dark filter, and the new count
                                // sent to the host as message 5678 in arg1.
                                selected.add(finalFile);
                                finalHolder.imageView.setColorFilter(Color.parseColor("#77000000"));
                                finalHolder.selectButton.setImageResource(R.mipmap.pictures_selected);
                                Message message=new Message();
                                message.what=5678;
                                message.arg1=selected.size();
                                handler.sendMessage(message);
                            }
                        }
                    });
                    //已存在选择列表
                    if(selected.contains(file)){
                        LogUtils.e("filePath","存在==》"+filePath);
                        holder.imageView.setColorFilter(Color.parseColor("#77000000"));
                        holder.selectButton.setImageResource(R.mipmap.pictures_selected);
                    }else{
                        holder.imageView.setColorFilter(null);
                        holder.selectButton.setImageResource(R.mipmap.picture_unselected);
                    }
                    FileEntity finalFile1=file;
                    holder.imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the thumbnail opens a preview rather than toggling
                            // selection.
                            Intent intent=new Intent(context, NewFilePhotoSeeSelectedActivity.class);
                            // In "allimgs" the start index comes from allFiles, and is -1 if the
                            // file is absent; otherwise it is the grid position minus the camera
                            // offset.
                            if(folderType.equals("allimgs")){
                                intent.putExtra("position",allFiles.indexOf(finalFile1));
                                Logger.log("click file path====>"+finalFile1.getPath());
                            }else if(takePhotoEnabled){
                                intent.putExtra("position", position-1);
                            }else{
                                intent.putExtra("position", position);
                            }
                            intent.putExtra("max_size", maxSize);
                            // The preview's list travels through the singleton's pendingFiles,
                            // holding only type 0 files, and is set before the activity starts
                            // with request code 888.
                            InstanceHolder.getInstance().pendingFiles=filterImages(files);
                            activity.startActivityForResult(intent, 888);
                        }
                    });
                }else if(file.getType()==2){
                    holder.takePhotoImage.setVisibility(View.GONE);
                    holder.imageView.setVisibility(View.VISIBLE);
                    holder.selectButton.setVisibility(View.GONE);
                    holder.videoMarkImage.setVisibility(View.VISIBLE);
                    holder.durationText.setVisibility(View.VISIBLE);
                    Logger.log("duration====>"+file.getDuration()+"format duration====>"+ DateUtils.formatTimestamp(file.getDuration(),"mm:ss"));
                    // Duration shown in minutes and seconds.
                    holder.durationText.setText(DateUtils.formatTimestamp(file.getDuration(),"mm:ss"));
                    ImageOptions.Builder options = ImageOptions.Companion.placeholder(R.mipmap.pictures_no);
                    options.errorId = R.mipmap.pictures_no;
                    options.errorDrawable = null;
                    ImageLoader.INSTANCE.loadUrlWith(holder.imageView,file.getPath(),options.build());
                    FileEntity finalFile2 = file;
                    ViewHolder finalHolder1 = holder;
                    holder.imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<FileEntity> selectedFiles = getSelected();
                            // Tapping an already selected video removes it and reports the new
                            // count as message 5678.
                            if (selectedFiles.contains(finalFile2)) {
                                selected.remove(finalFile2);
                                finalHolder1.imageView.setColorFilter(null);
                                Message message = new Message();
                                message.what = 5678;
                                message.arg1 = selected.size();
                                handler.sendMessage(message);
                            } else {
                                // Any entry in the singleton's selectedFiles blocks choosing a
                                // video, with a toast.
                                if (InstanceHolder.getInstance().selectedFiles.size() > 0) {
                                    Toast.makeText(context, "不能同时选择图片和视频", Toast.LENGTH_SHORT).show();
                                } else {
                                    // A new video is not added here; the host gets message 888
                                    // with the file index in arg1 and the file in obj.
                                    Message message = new Message();
                                    message.what = 888;
                                    if(takePhotoEnabled){
                                        message.arg1 = position-1;
                                    }else {
                                        message.arg1 = position;
                                    }
                                    message.obj = finalFile2;
                                    handler.sendMessage(message);
                                }
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
        }
        return convertView;
    }
    /**
     * Releases the disk cache opened in the constructor; IOException on close is ignored.
     */
    public void close(){
        if(diskCache!=null){
            try {
                diskCache.close();
            } catch (IOException e) {
            }
        }
    }
    /**
     * Returns a new list of the type 0 entries in their original order; empty input gives an empty
     * list.
     */
    public final List<FileEntity> filterImages(List<FileEntity> fileEntities){
        List<FileEntity> fileEntityList=new ArrayList<>();
        for(FileEntity f:fileEntities){
            if(f.getType()==0){
                fileEntityList.add(f);
            }
        }
        return fileEntityList;
    }
    public List<FileEntity> getSelected() {
        return selected;
    }
    /**
     * Creates the directory if storage is mounted, then opens a cache keyed to the app version
     * code with one value per entry and a 10485760-byte (10 MB) cap; DiskLruCache discards its
     * contents when that version differs.
     */
    public final void initCache() {
        File cacheDir = new File(AppConstants.videoCoverCacheDir);
        DirectoryUtils.createDirsIfMounted(AppConstants.videoCoverCacheDir);
        try {
            diskCache = DiskLruCache.open(cacheDir, AppUtils.getVersionCode(context), 1, 1024 * 1024 * 10);
        } catch (IOException e) {
        }
    }
    public void setAllFiles(List<FileEntity> files){
        this.allFiles=files;
    }
    /**
     * Null clears the current list in place instead of replacing it, while a non-null list becomes
     * the list later taps change; either way the grid redraws.
     */
    public void setSelected(List<FileEntity> selected){
        if(selected!=null){
            this.selected=selected;
        }else{
            this.selected.clear();
        }
        notifyDataSetChanged();
    }
}

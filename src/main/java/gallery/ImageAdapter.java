/*
 * Shows image attachments in a RecyclerView, one image per cell, with a GIF badge on GIF URLs.
 * Tapping any cell converts the whole attachment list into AttachesEntity objects and opens the
 * photo viewer at the tapped index. Binding and the click handler read the same entities list, so
 * the viewer gets the list contents as they are at click time.
 */
package gallery;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.cyrofen.base.entity.AttachesEntity;
import com.cyrofen.base.entity.common.CommonAttachEntity;
import com.cyrofen.base.router.QfRouterClass;
import com.miterix.utilslibrary.StringUtils;

import image.GifUrlHelper;
import imageloader.ImageLoader;
import imageloader.ImageOptions;
import router.Router;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

    public Context context;
    public List<CommonAttachEntity> entities;

    /**
     * A null list becomes an empty ArrayList, so getItemCount and binding never see null. A
     * non-null list is kept by reference rather than copied.
     */
    public ImageAdapter(Context context,List<CommonAttachEntity> entities) {
        this.context = context;
        this.entities = entities;
        if (entities == null){
            this.entities = new ArrayList<>();
        }
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, final int position) {
        final CommonAttachEntity entity = entities.get(position);
        ImageOptions options = new ImageOptions.Builder().centerCrop()
                .placeholder(R.color.color_f2f2f2).error(R.color.color_f2f2f2).build();
        ImageLoader.INSTANCE.loadUrlWith(holder.imageView,entity.getUrl(),options);

        // The badge shows only for a non-empty GIF URL. The else branch must reset it because
        // holders are recycled and may still show a badge from an earlier item.
        if (!StringUtils.isEmpty(entity.getUrl()) && GifUrlHelper.isGifUrl(entity.getUrl())){
            holder.gifView.setVisibility(View.VISIBLE);
        }else{
            holder.gifView.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Every entity goes into the viewer list, not just the tapped one, so the viewer
                // can page through all images starting at position.
                Intent intent = new Intent(context, Router.resolveClass(QfRouterClass.PhotoSeeAndSaveActivity));
                List<AttachesEntity> list = new ArrayList<>();
                for (int i = 0; i < entities.size(); i++) {
                    CommonAttachEntity img = entities.get(i);
                    AttachesEntity attachesEntity = new AttachesEntity();
                    attachesEntity.setUrl(img.getUrl());
                    // The large image falls back to the display URL. For example, url "a.jpg" with
                    // an empty origin_url gives big_url "a.jpg".
                    if (StringUtils.isEmpty(img.getOrigin_url())) {
                        attachesEntity.setBig_url(img.getUrl());
                    } else {
                        attachesEntity.setBig_url(img.getOrigin_url());
                    }
                    attachesEntity.setWidth(img.getWidth());
                    attachesEntity.setHeight(img.getHeight());
                    list.add(attachesEntity);
                }
                // The cast works because the list is an ArrayList, which is Serializable.
                intent.putExtra("photo_list", (Serializable) list);
                // position is the index captured when the cell was bound, held by the listener.
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        });
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_renzheng_image_detail, parent, false);
        return new ImageViewHolder(view);
    }

    /**
     * Looks up the image and GIF-badge views once per inflated cell, so binding does not search
     * the view tree again.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ImageView gifView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.sdv_image);
            gifView = itemView.findViewById(R.id.iv_gif);
        }
    }
}

/*
 * Backs a RecyclerView grid of attachment images, loading each URL into its cell and showing a GIF
 * badge for GIF URLs. Tapping any cell rebuilds the whole attachment list as AttachesEntity items
 * and starts the photo viewer with that list and the tapped position.
 */
package attach;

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

import imageloader.ImageLoader;
import imageloader.ImageOptions;
import app.imagetype.ImageTypeChecker;
import app.router.Router;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows attached images in a grid; a tap opens the image viewer with every attachment and the
 * tapped position.
 */
public class AttachImageAdapter extends RecyclerView.Adapter<AttachImageAdapter.ImageViewHolder> {
    /**
     * Used both to inflate cells and to start the viewer activity, so it must be able to start
     * activities.
     */
    public Context context;
    public List<CommonAttachEntity> attaches;

    /**
     * A null list is replaced by an empty one, so getItemCount and binding never dereference null.
     */
    public AttachImageAdapter(Context context, List<CommonAttachEntity> attaches) {
        this.context = context;
        this.attaches = attaches;

        if (attaches == null) {
            this.attaches = new ArrayList<>();
        }

    }

    public static Context getContext(AttachImageAdapter adapter) {
        return adapter.context;
    }

    /**
     * Returns a raw List, which is why the click handler casts each element back to
     * CommonAttachEntity.
     */
    public static List getAttaches(AttachImageAdapter adapter) {
        return adapter.attaches;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_renzheng_image_detail, parent, false);

        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, final int position) {
        CommonAttachEntity entity = attaches.get(position);

        ImageLoader.INSTANCE.loadUrlWith(holder.imageView, entity.getUrl(), ImageOptions.style.builder().centerCrop()
                .placeholder(R.color.color_f2f2f2)
                .error(R.color.color_f2f2f2)
                .build());

        // The badge is set in both branches because recycled holders would otherwise keep a
        // previous item's visibility.
        if(!StringUtils.isEmpty(entity.getUrl()) && ImageTypeChecker.isGif(entity.getUrl())) {
            holder.gifBadge.setVisibility(View.VISIBLE);
        }else {
            holder.gifBadge.setVisibility(View.GONE);
        }

        // A new listener is attached on every bind, replacing the recycled holder's old one, and
        // captures this bind's position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(AttachImageAdapter.this), Router.getActivityClass(QfRouterClass.PhotoSeeAndSaveActivity));
                // The viewer gets every attachment, not just the tapped one, so it can page
                // through them starting at the given position.
                ArrayList<AttachesEntity> list = new ArrayList<>();
                for (int i = 0; i < getAttaches(AttachImageAdapter.this).size(); i++) {
                    CommonAttachEntity attachEntity = (CommonAttachEntity) getAttaches(AttachImageAdapter.this).get(i);
                    AttachesEntity attach = new AttachesEntity();
                    attach.setUrl(attachEntity.getUrl());
                    // The large image falls back to the normal URL when origin_url is empty; for
                    // example, an entry with url "a" and no origin gives big_url "a".
                    if (StringUtils.isEmpty(attachEntity.getOrigin_url())) {
                        attach.setBig_url(attachEntity.getUrl());
                    } else {
                        attach.setBig_url(attachEntity.getOrigin_url());
                    }
                    attach.setWidth(attachEntity.getWidth());
                    attach.setHeight(attachEntity.getHeight());
                    list.add(attach);
                }
                // Extras are keyed "photo_list" and "position"; the receiving activity must read
                // these exact keys.
                intent.putExtra("photo_list", list);
                intent.putExtra("position", position);
                getContext(AttachImageAdapter.this).startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return attaches.size();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView gifBadge;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.sdv_image);
            gifBadge = itemView.findViewById(R.id.iv_gif);
        }
    }
}

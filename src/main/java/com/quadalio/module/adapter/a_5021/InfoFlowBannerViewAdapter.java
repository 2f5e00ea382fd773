/*
 * Shows the items of a banner module as plain rows. Each ModuleItemEntity's data is converted to
 * an InfoFlowListEntity through BaseQfDelegateAdapter.getInfoFlowEntity and bound as title and
 * description. A tap routes to the item's direct link and passes the item's need_login value. A
 * null item list gives zero rows.
 */
package com.quadalio.module.adapter.a_5021;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowListEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.quadalio.module.adapter.ModuleRowHolder;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;

import java.util.List;

import router.Router;

/**
 * Module 5021: the banner over a list, one row an item (its title); a tap opens the item.
 */
public class InfoFlowBannerViewAdapter extends QfModuleAdapter<List<ModuleItemEntity>, ModuleRowHolder> {
    private final Context context;
    private final List<ModuleItemEntity> items;

    public InfoFlowBannerViewAdapter(Context context, List<ModuleItemEntity> items, String ratio) {
        this.context = context;
        this.items = items;
    }

    @Override
    public List<ModuleItemEntity> getModuleData() {
        return items;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // The null check lets a module arrive without items and simply show nothing.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 5021;
    }

    @NonNull
    @Override
    public ModuleRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ModuleRowHolder(parent);
    }

    @Override
    public void onQfBindViewHolder(@NonNull ModuleRowHolder holder, int position, int offsetTotal) {
        // The conversion casts data that is already an InfoFlowListEntity. Otherwise it
        // round-trips the data through fastjson, and it yields null when the data is null or fails
        // to parse.
        InfoFlowListEntity item = BaseQfDelegateAdapter.getInfoFlowEntity(items.get(position).getData(), InfoFlowListEntity.class);
        // A row whose data did not convert is bound with nulls, so it shows no text from an
        // earlier item, and binding stops there.
        if (item == null) {
            holder.bind(null, null);
            return;
        }
        holder.bind(item.getTitle(), item.getDesc());
        holder.itemView.setOnClickListener(v -> Router.jump(context, item.getDirect(), item.getNeed_login()));
    }
}

/*
 * Lists chat notification settings, one row per SettingEMChatData with a title and a toggle.
 * addData appends server results and redraws. Binding sets each toggle from isIgnore_notice, and
 * flipping a toggle sends the item and a permit value to the server through
 * UserService.changeSettingEMCha. Every position reports VIEW_TYPE_ITEM, so rows are built from
 * item_setting_emchat and filled by bindItem.
 */
package com.zallalix.forum.activity.Setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import callback.ApiCallback;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.ToggleButton;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.my.SettingEMChatEntity;
import com.miterix.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;

import network.ApiClient;

import retrofit2.Call;

public class SettingEMChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Grows only through addData, and nothing here removes entries.
     */
    public List<SettingEMChatEntity.SettingEMChatData> items;
    public String tag;

    public SettingEMChatAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
        this.tag = this.getClass().getName();
    }

    public void addData(List<SettingEMChatEntity.SettingEMChatData> result) {
        // A null or empty result adds nothing, but the list still redraws.
        if (result != null && result.size() != 0) {
            items.addAll(result);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public final int VIEW_TYPE_ITEM = 4 * 301;


    public final int VIEW_TYPE_FOOTER = 4 * 300 + 3;

    @Override
    public int getItemViewType(int position) {
        // The same type is returned for every position.
        return VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_setting_emchat, parent, false);
            return new MyViewHolder(view);
        } else if (viewType == VIEW_TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_setting_emchat_footer, parent, false);
            return new FooterViewHolder(view);
        }
        // Any other view type yields null.
        return null;
    }

    /**
     * ButterKnife.bind fills these fields from the ids in their annotations, through this holder's
     * ViewBinding class.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.setting_title)
        TextView title;
        @BindView(R.id.setting_togglebutton)
        ToggleButton setting_togglebutton;
        @BindView(R.id.line)
        View line;
        
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public final void bindItem(final MyViewHolder holder, final int position) {
        // An empty name leaves the title text as it is and only logs an error.
        if (!items.get(position).getItem_name().equals("")) {
            holder.title.setText(items.get(position).getItem_name());
        } else {
            LogUtils.error(tag, "没有获取到名称");
        }

        // A toggle that is on means notices for this item are not ignored.
        if (!items.get(position).isIgnore_notice()) {
            holder.setting_togglebutton.turnOn();
        } else {
            holder.setting_togglebutton.turnOff();
        }
        final ToggleButton toggle = holder.setting_togglebutton;
        // The listener reads items.get(position) when the toggle flips, using the position
        // captured at bind time. Turning on sends permit 0 and turning off sends permit 1, the
        // reverse of isIgnore_notice.
        holder.setting_togglebutton.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {
            @Override
            public void onToggleChanged(boolean on) {
                if (on) {
                    toggle.turnOn();
                    sendSettingChange(items.get(position).getItem(), 0);
                } else {
                    toggle.turnOff();
                    sendSettingChange(items.get(position).getItem(), 1);
                }
            }
        });
        /** 分割线逻辑 **/
        if (position == getItemCount() - 1) {
            // The divider is hidden only under the last row, so with 5 items only position 4 hides
            // it.
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends one asynchronous request per toggle change. A failed call only shows a network error
     * toast, and the toggle keeps the state the user chose.
     */
    public final void sendSettingChange(final int item, int permit) {
        UserService api = ApiClient.getInstance().create(UserService.class);
        Call<BaseEntity<SettingEMChatEntity>> call2 = api.changeSettingEMCha(item, permit);
        call2.enqueue(new ApiCallback<BaseEntity<SettingEMChatEntity>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<SettingEMChatEntity>> call2, Throwable t, int code) {
                Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuc(BaseEntity<SettingEMChatEntity> entity) {
                // A reply with a non-zero ret is only logged, and the list is not changed.
                if (entity.getRet() != 0) {
                    LogUtils.error(tag, "no such ret");
                }

            }

            @Override
            public void onOtherRet(BaseEntity<SettingEMChatEntity> entity, int code) {

            }

        });
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only a MyViewHolder is bound, and a FooterViewHolder only logs.
        if (holder instanceof MyViewHolder) {
            bindItem((MyViewHolder) holder, position);
        } else if (holder instanceof FooterViewHolder) {
            LogUtils.error("onBindViewHolder", "FooterViewHolder");
        }
    }
}

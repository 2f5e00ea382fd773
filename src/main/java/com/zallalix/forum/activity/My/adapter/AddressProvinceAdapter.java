/*
 * Shows a list of address areas as one text row each and reports the tapped area to a listener.
 * The owner fills it through addData, which swaps out the whole list and redraws it. The owner may
 * register an OnAddressSelectedListener through setListener at any time, because each click reads
 * the listener field when the tap happens, not when the row was bound.
 */
package com.zallalix.forum.activity.My.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.cyrofen.base.entity.wallet.AddressAreaEntity;

import java.util.ArrayList;
import java.util.List;

public class AddressProvinceAdapter extends RecyclerView.Adapter {
    public final static String TAG = "AddressProvinceAdapter";
    public Context context;
    public List<AddressAreaEntity.AddressAreaData> data;
    public LayoutInflater inflater;
    public OnAddressSelectedListener listener;

    public AddressProvinceAdapter(Context context) {
        this.context = context;
        this.data = new ArrayList<>();
        this.inflater = LayoutInflater.from(this.context);
    }

    /**
     * Replaces rather than appends: the old entries are cleared first, so passing the same list
     * twice still shows it once. A full notifyDataSetChanged is used because both the size and the
     * contents may change.
     */
    public void addData(List<AddressAreaEntity.AddressAreaData> allData) {
        data.clear();
        data.addAll(allData);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns AddressViewHolder, so this check always passes and
        // only guards the cast.
        if (holder instanceof AddressViewHolder) {
            AddressViewHolder viewHolder = (AddressViewHolder) holder;
            // The final local lets the click listener below report the entry bound at this moment;
            // while the listener field is null, taps do nothing.
            final AddressAreaEntity.AddressAreaData item = data.get(position);
            viewHolder.nameView.setText(item.getName());
            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAddressSelected(item);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_address_province, parent, false);
        return new AddressViewHolder(view);
    }

    public class AddressViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView nameView;

        public AddressViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.nameView = rootView.findViewById(R.id.tv_name);
        }
    }

    public interface OnAddressSelectedListener {
        void onAddressSelected(AddressAreaEntity.AddressAreaData address);
    }
}

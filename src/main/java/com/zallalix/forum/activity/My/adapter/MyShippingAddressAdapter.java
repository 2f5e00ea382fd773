/*
 * Lists shipping addresses in a swipe-menu RecyclerView for picking one, and tapping a row
 * finishes the hosting activity. In select mode, set through setSelectionParams, the tap posts an
 * address event with the row's id on the application bus. Otherwise it returns the address to the
 * caller as a result with code 107. Default addresses get a colored prefix in their address line.
 */
package com.zallalix.forum.activity.My.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.cyrofen.base.entity.event.webview.QfH5_AddressEvent;
import com.cyrofen.base.entity.wallet.MyShippingAddressEntity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Row content is inflated in onCreateContentView and passed to onCompatCreateViewHolder to build
 * the holder.
 */
public class MyShippingAddressAdapter extends SwipeMenuAdapter<RecyclerView.ViewHolder> {
    public static final String TAG = "MyShippingAddressAdapter";

    public List<MyShippingAddressEntity.MyShippingAddressData> addressList;

    public Activity activity;

    public LayoutInflater inflater;

    /**
     * A single span instance shared by every row that shows the default prefix.
     */
    public ForegroundColorSpan defaultAddressSpan = new ForegroundColorSpan(Color.parseColor("#ff8e33"));

    /**
     * Select mode, event type and event tag are set together by setSelectionParams and read when a
     * row is tapped.
     */
    public boolean selectMode = false;

    public String eventType;

    public String eventTag;

    public MyShippingAddressAdapter(Activity activity) {
        this.activity = activity;
        addressList = new ArrayList<>();
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Replaces the current rows with the elements of data.
     */
    public void addData(List<MyShippingAddressEntity.MyShippingAddressData> data) {
        addressList.clear();
        addressList.addAll(data);
        notifyDataSetChanged();
    }

    public void cleanData() {
        addressList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return addressList.size();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return inflater.inflate(R.layout.item_my_shipping_address, parent, false);
    }

    /**
     * Throws for a position outside 0 to getItemCount() - 1, just as the list does.
     */
    public MyShippingAddressEntity.MyShippingAddressData getItem(int position) {
        return addressList.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCompatCreateViewHolder(View itemView, int viewType) {
        return new AddressViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof AddressViewHolder) {
            MyShippingAddressEntity.MyShippingAddressData addressData = addressList.get(position);
            AddressViewHolder addressHolder = (AddressViewHolder) holder;

            addressHolder.nameView.setText(addressData.getName());
            addressHolder.phoneView.setText(addressData.getMobile());

            SpannableString spannableStringDetail;

            // Only an is_default of 1 adds the prefix; any other value shows the plain joined
            // address.
            if (addressData.getIs_default() == 1) {
                spannableStringDetail = new SpannableString("[默认地址]".concat(addressData.getProvince()).concat(addressData.getCity())
                        .concat(addressData.getArea()).concat(addressData.getDetail()));
                // The span runs from index 0 to 6, exclusive at the end; the bracketed prefix is
                // six characters long, so exactly the prefix is colored.
                spannableStringDetail.setSpan(defaultAddressSpan, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableStringDetail = new SpannableString(addressData.getProvince().concat(addressData.getCity())
                        .concat(addressData.getArea()).concat(addressData.getDetail()));
            }
            addressHolder.addressView.setText(spannableStringDetail);

            addressHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In select mode the choice is delivered through the bus event instead of
                    // setResult, and the method returns before the result path.
                    if (selectMode) {
                        QfH5_AddressEvent event = new QfH5_AddressEvent(eventType, eventTag);
                        event.setId(addressData.getAid());
                        MyApplication.getBus().post(event);
                        activity.finish();
                        return;
                    }
                    // The activity's own launching intent is reused as the result intent, carrying
                    // the address under address_detail.
                    Intent intent = activity.getIntent();
                    intent.putExtra("address_detail", addressData);
                    activity.setResult(107, intent);
                    activity.finish();
                }
            });
        }

    }

    public void setSelectionParams(boolean selectMode, String eventType, String eventTag) {
        this.selectMode = selectMode;
        this.eventType = eventType;
        this.eventTag = eventTag;
    }

    /**
     * Static readers of the selection fields, for code that holds the adapter.
     */
    public static boolean isSelectMode(MyShippingAddressAdapter adapter) {
        return adapter.selectMode;
    }

    public static String getEventType(MyShippingAddressAdapter adapter) {
        return adapter.eventType;
    }

    public static String getEventTag(MyShippingAddressAdapter adapter) {
        return adapter.eventTag;
    }

    /**
     * Removes a row by adapter position and refreshes the whole list; the position must be in
     * range.
     */
    public void removeItem(int adapterPosition) {
        addressList.remove(adapterPosition);
        notifyDataSetChanged();
    }

    /**
     * Holds the row root, which is the click target, and the row's three text views.
     */
    public class AddressViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView nameView;
        public TextView phoneView;
        public TextView addressView;

        public AddressViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            nameView = itemView.findViewById(R.id.tv_name);
            phoneView = itemView.findViewById(R.id.tv_phone);
            addressView = itemView.findViewById(R.id.tv_address_detail);
        }
    }
}

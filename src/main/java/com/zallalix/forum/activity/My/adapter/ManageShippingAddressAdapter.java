/*
 * Shows the user's shipping addresses in a RecyclerView, where each row can become the default,
 * open the edit screen, or be deleted after confirmation. Row clicks call setDefaultAddress or
 * openEditAddress, or reach deleteAddress through DeleteClickListener and its confirm listener.
 * Both network calls go through AccountApi behind a shared progress dialog that is created lazily.
 * On success they change addressList in place, refresh the whole list and notify the optional
 * OnAddressChangedListener. Partial rebinds with a Bundle payload update only the fields named by
 * its keys.
 */
package com.zallalix.forum.activity.My.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.ProgressDialogHelper;
import com.zallalix.forum.activity.My.wallet.AddShippingAddressActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.wallet.MyShippingAddressEntity;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

import callback.ApiCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import api.AccountApi;

import app.dialog.ProgressDialogFactory;

public class ManageShippingAddressAdapter extends RecyclerView.Adapter {
    public static final String TAG = "ManageShippingAddressAdapter";

    /**
     * Backing rows; the position captured by each row's listeners is an index into this list as of
     * the last bind.
     */
    public List<MyShippingAddressEntity.MyShippingAddressData> addressList;

    public Activity activity;
    public LayoutInflater inflater;
    public ProgressDialog progressDialog;
    /**
     * Confirmation dialog shared by every row; DeleteClickListener creates it on first use, and
     * the confirm and cancel listeners dismiss it.
     */
    public Custom2btnDialog deleteDialog;
    /**
     * Optional observer that may stay null; it is told after a successful default change or
     * deletion.
     */
    public OnAddressChangedListener listener;

    public ManageShippingAddressAdapter(Activity activity) {
        this.activity = activity;
        addressList = new ArrayList<>();
        inflater = LayoutInflater.from(activity);
    }


    /**
     * Replaces the current rows with the given list rather than appending to them; an empty list
     * leaves the adapter empty.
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

    /**
     * Deletes the address with the given id on the server and, on success, removes the row at
     * position; an id of 0 returns at once without any request.
     */
    public final void deleteAddress(int aid, int position) {
        if (aid == 0) {
            return;
        }
        // The progress dialog is built once and then reused by this method and by
        // setDefaultAddress.
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.createProgressDialog(activity);
            progressDialog.setMessage("正在加载中");
        }
        // The helper receives the progress dialog and returns the AccountApi instance used for the
        // request.
        AccountApi getTopListApi = ProgressDialogHelper.showDialogAndRequest(progressDialog, AccountApi.class);
        getTopListApi.deleteAddress(aid).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onFail(retrofit2.Call<BaseEntity<String>> call, Throwable cause, int code) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Toast.makeText(activity, "网络错误，请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuc(BaseEntity<String> data) {
                // Removes by the index captured when the row was bound; the full refresh that
                // follows rebinds every row, so the remaining listeners get current indices.
                addressList.remove(position);
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onAddressDeleted();
                }
                Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {

            }

            // The progress dialog is dismissed here once the request finishes, because onSuc does
            // not dismiss it.
            @Override
            public void onAfter() {
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Never returns null: a null list, possible after setAddressList(null), is replaced by a new
     * empty one.
     */
    public List<MyShippingAddressEntity.MyShippingAddressData> getAddressList() {
        if (addressList == null) {
            addressList = new ArrayList<>();
        }
        return addressList;
    }

    /**
     * Opens the address form in edit mode with this row's data and request code 100, so the
     * activity can receive the result.
     */
    public final void openEditAddress(MyShippingAddressEntity.MyShippingAddressData addressData) {
        Intent intent = new Intent(activity, AddShippingAddressActivity.class);
        intent.putExtra("type_address_edit", true);
        intent.putExtra("data_address_edit", addressData);
        activity.startActivityForResult(intent,100);
    }

    /**
     * Full bind: fills in name, phone and the joined address, picks the default icon and attaches
     * fresh click listeners.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ItemViewHolder) {
            MyShippingAddressEntity.MyShippingAddressData addressData = addressList.get(position);
            ItemViewHolder itemHolder = (ItemViewHolder) holder;

            itemHolder.nameView.setText(addressData.getName());
            itemHolder.phoneView.setText(addressData.getMobile());
            // Province, city, area and detail are joined with no separator, so parts X, Y, Z and W
            // show as XYZW; each part must be non-null for concat.
            itemHolder.addressView.setText(addressData.getProvince().concat(addressData.getCity())
                    .concat(addressData.getArea()).concat(addressData.getDetail()));

            // Only 0 shows the unselected icon; any other is_default value counts as default.
            if (addressData.getIs_default() == 0) {
                itemHolder.defaultIcon.setImageResource(R.mipmap.icon_address_unchoose);
            } else {
                itemHolder.defaultIcon.setImageResource(R.mipmap.icon_address_choose);
            }

            bindClickListeners(position, addressData, itemHolder);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_manage_address, parent, false));
    }

    /**
     * Attaches the row's click handlers, which capture position and addressData at bind time; both
     * the full bind and the payload bind call it.
     */
    public final void bindClickListeners(int position, MyShippingAddressEntity.MyShippingAddressData addressData, ItemViewHolder itemHolder) {
        itemHolder.defaultLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addressData.getIs_default() == 0) { // 不是已经存在的默认地址
                    setDefaultAddress(addressData.getAid(), position);
                }
            }
        });
        itemHolder.addressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEditAddress(addressData);
            }
        });
        itemHolder.editLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEditAddress(addressData);
            }
        });
        // Deletion goes through DeleteClickListener, which asks for confirmation before
        // deleteAddress runs.
        itemHolder.deleteLayout.setOnClickListener(new DeleteClickListener(this,addressData, position));
    }

    /**
     * Marks the address as default on the server, then mirrors that locally: every row with
     * is_default 1 is cleared and the row at position is set to 1.
     */
    public void setDefaultAddress(int aid, int position) {
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.createProgressDialog(activity);
            progressDialog.setMessage("正在加载中");
        }
        AccountApi accountApi = ProgressDialogHelper.showDialogAndRequest(progressDialog, AccountApi.class);

        accountApi.setDefaultAddress(aid).enqueue(new ApiCallback<BaseEntity<String>>() {

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<String>> call, Throwable cause, int code) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Toast.makeText(activity, "网络错误，请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {
                progressDialog.dismiss();
            }

            @Override
            public void onSuc(BaseEntity<String> data) {
                progressDialog.dismiss();
                // Clearing every flag first leaves exactly one default; e.g. rows [1, 0, 0] with
                // position 2 become [0, 0, 1].
                for (MyShippingAddressEntity.MyShippingAddressData tmpData : addressList) {
                    if (tmpData.getIs_default() == 1) {
                        tmpData.setIs_default(0);
                    }
                }
                addressList.get(position).setIs_default(1);
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onDefaultChanged();
                }
            }
        });

    }

    /**
     * Swaps the list reference itself, unlike addData, which copies into the existing list, and
     * triggers no refresh.
     */
    public void setAddressList(List<MyShippingAddressEntity.MyShippingAddressData> addressList) {
        this.addressList = addressList;
    }

    public void setListener(OnAddressChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks that fire after the local list has been updated and refreshed.
     */
    public interface OnAddressChangedListener {
        void onDefaultChanged();

        void onAddressDeleted();
    }

    /**
     * Holds the views of one item_manage_address row, looked up once when the holder is created.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView phoneView;
        public TextView addressView;
        public LinearLayout defaultLayout;
        public LinearLayout editLayout;
        public LinearLayout deleteLayout;
        public LinearLayout addressLayout;
        public ImageView defaultIcon;

        public ItemViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            phoneView = itemView.findViewById(R.id.tv_phone);
            addressView = itemView.findViewById(R.id.tv_address_detail);
            defaultLayout = itemView.findViewById(R.id.ll_default);
            editLayout = itemView.findViewById(R.id.ll_edit);
            deleteLayout = itemView.findViewById(R.id.ll_delete);
            addressLayout = itemView.findViewById(R.id.ll_address);
            defaultIcon = itemView.findViewById(R.id.iv_default);
        }
    }

    /**
     *  单元素刷新
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // An empty payload list means a full rebind.
        if(payloads.isEmpty()){
            onBindViewHolder(holder, position);
        } else {
            // Only the first payload is read, and it must be a Bundle whose keys name the changed
            // fields; e.g. keys city and mobile refresh the address and phone texts while the name
            // and icon stay as they were.
            Bundle bundle = (Bundle) payloads.get(0);
            if(holder instanceof ItemViewHolder) {
                MyShippingAddressEntity.MyShippingAddressData addressData = addressList.get(position);
                ItemViewHolder itemHolder = (ItemViewHolder) holder;

                // Keys that match no case are ignored, and the Bundle's values are never read; the
                // shown data comes from addressList.
                Set<String> keys = bundle.keySet();
                for(String key : keys) {
                    switch (key) {
                        case "name":
                            itemHolder.nameView.setText(addressData.getName());
                            break;
                        case "mobile":
                            itemHolder.phoneView.setText(addressData.getMobile());
                            break;
                        case "province":
                        case "detail":
                        case "area":
                        case "city":
                            itemHolder.addressView.setText(addressData.getProvince().concat(addressData.getCity())
                                    .concat(addressData.getArea()).concat(addressData.getDetail()));
                            break;
                        case "is_default":
                            if(addressData.getIs_default() == 0) {
                                itemHolder.defaultIcon.setImageResource(R.mipmap.icon_address_unchoose);
                            } else {
                                itemHolder.defaultIcon.setImageResource(R.mipmap.icon_address_choose);
                            }
                            break;
                    }
                }
                // Listeners are rebound even on partial updates, so they capture the current
                // position and data object.
                bindClickListeners(position, addressData, itemHolder);
                // 一定要记得bindClickListeners进行事件绑定
            }
        }
    }
}

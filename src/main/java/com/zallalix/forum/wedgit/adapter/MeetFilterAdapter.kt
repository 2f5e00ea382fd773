/*
 * Lists filter categories from MakeFriendsData entries, each row titled by its desc. A row shows
 * either a location picker, for the entry named "habitation", or a nested grid of options driven
 * by a MeetFilterItemAdapter. User choices leave through MeetFilterListener as picked addresses,
 * picked options and taps on the re-locate area. Rows whose option lists pass a size threshold get
 * a toggle that collapses and expands the grid. setData swaps the list and rebinds every row.
 */
package com.zallalix.forum.wedgit.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zallalix.forum.R
import com.zallalix.forum.wedgit.dialog.address.AddressPickerDialog
import com.cyrofen.base.entity.my.MakeFriendsData

/**
 * defultpro and defultcity are shown as the initial location text and are passed to the address
 * picker.
 */
class MeetFilterAdapter(
    private var context: Context,
    private var defultpro: String,
    private var defultcity: String,
    private var click: MeetFilterListener
) : RecyclerView.Adapter<MeetFilterAdapter.ItemHold>() {

    /**
     * Null until setData is called, and the adapter reports zero rows until then.
     */
    private var data: List<MakeFriendsData.ListOptionsEntity>? = null
    /**
     * Created on the first location tap and reused afterwards; its selection listener keeps the
     * holder captured when it was created.
     */
    private var addressDialog: AddressPickerDialog? = null

    /**
     * One layout serves both kinds of row, and binding shows one of locationRoot and optionList
     * while hiding the other.
     */
    inner class ItemHold(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameView: TextView = itemView.findViewById(R.id.tv_name_item_meet_filter)
        var toggleView: TextView = itemView.findViewById(R.id.tv_menu_item_meet_filter)
        var divider: View = itemView.findViewById(R.id.line_item_meet_filter)

        //地址
        var locationRoot: LinearLayout = itemView.findViewById(R.id.root_location_item_meet_filter)
        var locationLayout: LinearLayout = itemView.findViewById(R.id.ll_location_item_meet_filter)
        var locationText: TextView = itemView.findViewById(R.id.tv_location_item_meet_filter)
        var againLocationLayout: LinearLayout = itemView.findViewById(R.id.ll_again_location_item_meet_filter)
        var optionList: RecyclerView = itemView.findViewById(R.id.rv_item_meet_filter)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHold {
        return ItemHold(
            LayoutInflater.from(context).inflate(
                R.layout.item_meetfilters, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ItemHold, position: Int) {

        val item = data?.get(position)
        val nameItem = item?.name
        // 身高、收入类选项按3列显示，其余4列
        val isNeedMore = nameItem?.contains("height") == true || nameItem?.contains("income") == true
        val itemAdapter: MeetFilterItemAdapter?
        if (nameItem == "habitation"){
            holder.locationRoot.visibility = View.VISIBLE
            holder.optionList.visibility = View.GONE
            // Equal province and city names are shown once; otherwise the two are joined without a
            // separator, so "A" and "B" give "AB".
            if (defultcity == defultpro){
                holder.locationText.text = defultpro
            }else{
                holder.locationText.text = "$defultpro$defultcity"
            }
            // There is no item adapter here, so the option counts below read as 0 and the location
            // row gets no toggle.
            itemAdapter = null

            holder.locationLayout.setOnClickListener {
                if (addressDialog == null){
                    addressDialog = AddressPickerDialog(context, defultpro, defultcity).apply {
                        setOnAddressSelectedListener { result ->
                            holder.locationText.text = result
                            click.onAddressSelected(result)
                        }
                    }
                }
                addressDialog?.show()
            }

            holder.againLocationLayout.setOnClickListener {
                click.onLocationTextClicked(holder.locationText)
            }
        }else{
            holder.locationRoot.visibility = View.GONE
            holder.optionList.visibility = View.VISIBLE
            if (isNeedMore){
                holder.optionList.layoutManager = GridLayoutManager(context, 3)
            }else{
                holder.optionList.layoutManager = GridLayoutManager(context, 4)
            }

            // A new adapter is made on every bind, and a tapped option goes straight to
            // onOptionSelected.
            itemAdapter = MeetFilterItemAdapter(
                context,
                item?.name,
                item?.desc
            ) {
                click.onOptionSelected(it)
            }

            holder.optionList.adapter = itemAdapter

            itemAdapter.setData(item?.options)
        }


        // The toggle appears when a row whose name contains "height" or "income" has more than 6
        // options, or when any row not named "want_height" has more than 8. An "income" row with 7
        // options passes the first test, while an "age" row with 8 passes neither.
        val notNoMoreThanSixOptions = isNeedMore && (itemAdapter?.itemCount ?: 0) > 6
        val notNoMoreThanEightOptions = nameItem != "want_height" && (itemAdapter?.itemCount ?: 0) > 8

        if (nameItem != "habitation" && (notNoMoreThanSixOptions || notNoMoreThanEightOptions)){
            // Rows start expanded with the collapse label, and the divider shows only while the
            // grid is collapsed.
            holder.toggleView.visibility = View.VISIBLE
            holder.divider.visibility = View.GONE
            holder.toggleView.text = context.getString(R.string.plate_collapse)

            holder.toggleView.setOnClickListener {
                if (holder.optionList.visibility == View.VISIBLE){
                    holder.optionList.visibility = View.GONE
                    holder.divider.visibility = View.VISIBLE
                    holder.toggleView.text = context.getString(R.string.plate_expand)
                }else{
                    holder.optionList.visibility = View.VISIBLE
                    holder.divider.visibility = View.GONE
                    holder.toggleView.text = context.getString(R.string.plate_collapse)
                }
            }
        }else{
            // Recycled holders may carry a toggle from an earlier row, so both views are reset
            // here.
            holder.toggleView.visibility = View.GONE
            holder.divider.visibility = View.GONE
        }

        holder.nameView.text = item?.desc

    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    fun setData(list: List<MakeFriendsData.ListOptionsEntity>?){
        // Every row is rebound, which rebuilds each nested option adapter.
        this.data = list
        notifyDataSetChanged()
    }

    interface MeetFilterListener{
        fun onAddressSelected(addr: String)
        fun onOptionSelected(bean: MakeFriendsData.OptionsEntity?)
        fun onLocationTextClicked(tv: TextView)
    }
}

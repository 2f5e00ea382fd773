/*
 * Shows a list of phone number strings, one per row. updateData replaces the whole list and
 * redraws every row.
 */
package com.zallalix.forum.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zallalix.forum.R

//人脸关联的手机号列表
class FaceLinkedPhoneAdapter(mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * May be null, in which case getItemCount reports zero rows; updateData accepts null to empty
     * the list.
     */
    var data: List<String>? = null
     /**
      * Created once from the constructor's context and reused for every row inflated in
      * onCreateViewHolder.
      */
     var inflater: LayoutInflater = LayoutInflater.from(mContext)

    fun updateData(data:List<String>?){
        this.data = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val textview: TextView = (holder as ItemHolder).text
        // Falls back to an empty string if data is null when a row is bound.
        val item_text = data?.get(position) ?: ""
        textview.text = item_text
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = inflater.inflate(R.layout.item_face_linked_phone, parent, false)
        return ItemHolder(view)
    }

    override fun getItemCount(): Int {
        return if (data == null) 0 else data!!.size
    }


    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var text: TextView

        init {
            text =  itemView.findViewById(R.id.tv_item_face_linked_phone)
        }
    }
}

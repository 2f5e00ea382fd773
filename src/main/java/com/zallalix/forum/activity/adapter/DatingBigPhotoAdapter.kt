/*
 * Shows each photo at full size in a RecyclerView row, loading its big_url, with an optional menu
 * icon over it. Both clicks report through the ItemClick lambda: 0 for the menu icon and 1 for the
 * photo. The position is not passed, so the caller cannot tell which photo was tapped. The photos
 * list stays null until setData sets it, and the adapter shows nothing until then.
 */
package com.zallalix.forum.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zallalix.forum.R
import com.cyrofen.base.entity.my.PhotoInfoEntity
import imageloader.ImageLoader

class DatingBigPhotoAdapter( var mContext: Context, var showMenu: Boolean, var  ItemClick:  (Int) -> Unit) : RecyclerView.Adapter<DatingBigPhotoAdapter.ViewHolder>() {


    var photos: MutableList<PhotoInfoEntity>?= null

     override fun getItemCount(): Int {
         return photos?.size ?: 0
    }
   /**
    * Reports code 0, which is how the caller tells a menu tap from a photo tap (code 1).
    */
   private fun onMenuClick(view: View) {ItemClick.invoke(0)
   }
    override fun onBindViewHolder( holder: ViewHolder, position: Int) {
        // A null list or a null big_url passes an empty string to the loader, not null.
        ImageLoader.loadUrl(holder.photoImage,photos?.get(position)?.big_url ?: "")
        // Rows are recycled, so both branches must set visibility; otherwise a reused row could
        // keep an earlier state.
        if (showMenu){
            holder.menuImage.setVisibility(View.VISIBLE)
            holder.menuImage.setOnClickListener {  onMenuClick(it)  }
        }else{
            holder.menuImage.setVisibility(View.GONE)
        }
        holder.photoImage.setOnClickListener { onPhotoClick(it)}
    }

    private fun onPhotoClick(view: View) {
        ItemClick.invoke(1)
    }


    override fun onCreateViewHolder( parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_bigimg_dating,parent,false))
    }

    class ViewHolder( itemView: View):  RecyclerView.ViewHolder(itemView){

        var photoImage: ImageView = itemView.findViewById(R.id.iv_datingphoto)
        var menuImage: ImageView = itemView.findViewById(R.id.iv_menu_datingphoto)

    }



    /**
     * The list is stored by reference and the whole list is redrawn, so later changes to it show
     * on the next bind.
     */
    fun setData(data: MutableList<PhotoInfoEntity>?){
        photos = data
        notifyDataSetChanged()
    }

}

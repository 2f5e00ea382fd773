/*
 * Shows a modal prompt whose image and texts are picked by an integer type, and hands that type
 * back through a callback when the action button is tapped. All setup runs once in initView from
 * init, so the type and description must be final at construction. The action and cancel buttons
 * both dismiss the dialog, and tapping outside does not close it.
 */
package com.zallalix.forum.wedgit.dialog

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zallalix.forum.R
import com.miterix.utilslibrary.DensityUtils
import com.miterix.utilslibrary.LayoutUtils

class MakeFriendDialog(context: Context, private var type: Int, private var des :String = "",
                       private var btClickListener: (Int) -> Unit) : Dialog(context, R.style.DialogTheme) {


    init {
        initView()
    }


    private fun initView() {
        setContentView(R.layout.dialog_makefriend)
        val ll : LinearLayout = findViewById(R.id.ll_dialog_makefriend)
        LayoutUtils.setRoundBackground(ll, ViewGroup.LayoutParams.MATCH_PARENT,DensityUtils.dp2px(context , 10f))
        val imageView : ImageView = findViewById(R.id.iv_dialog_makefriend)
        val tipTv: TextView = findViewById(R.id.tip_dialog_makefriend)
        val desTv: TextView = findViewById(R.id.des_dialog_makefriend)
        val btTv: TextView = findViewById(R.id.bt_dialog_makefriend)
        val cancleTv: TextView = findViewById(R.id.cancle_dialog_makefriend)
        // type selects which prompt is shown; only type 3 uses the passed description
        when(type){
            // Types 0 and 1 share the same description and button text and differ only in their
            // image and tip.
            0 ->{
                imageView.setImageResource(R.mipmap.img1)
                tipTv.text = context.getString(R.string.vip_upload_img)
                desTv.text = context.getString(R.string.go_open_vip)
                btTv.text = context.getString(R.string.go_open)
            }
            1 -> {
                imageView.setImageResource(R.mipmap.img2)
                tipTv.text = context.getString(R.string.vip_chat)
                desTv.text = context.getString(R.string.go_open_vip)
                btTv.text = context.getString(R.string.go_open)
            }
            2 -> {
                imageView.setImageResource(R.mipmap.img3)
                tipTv.text = context.getString(R.string.dating_cover_sync)
                desTv.text = context.getString(R.string.synchronous_desc)
                btTv.text = context.getString(R.string.synchronous)
            }
            // Only here does desTv show the constructor's des, so with the default empty string
            // the description line is blank. A type outside 0 to 3 keeps whatever the layout
            // itself defines.
            3 -> {
                imageView.setImageResource(R.mipmap.img5)
                tipTv.text = context.getString(R.string.vip_sayhi)
                desTv.text = des
                btTv.text = context.getString(R.string.go_open)
            }
        }
        // The callback runs before dismiss and receives the same type, so one listener can branch
        // on which prompt was accepted.
        btTv.setOnClickListener {
            btClickListener(type)
            dismiss()
        }

        cancleTv.setOnClickListener {
            dismiss()
        }
        setCanceledOnTouchOutside(false)

    }
}

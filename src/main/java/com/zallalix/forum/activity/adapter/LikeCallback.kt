/*
 * Applies a like request's result to a count label and a like icon. The label shows num exactly as
 * it is returned. The other callbacks do nothing, so failures and other return codes leave both
 * views unchanged.
 */
package com.zallalix.forum.activity.adapter

import android.widget.ImageView
import android.widget.TextView
import callback.ApiCallback
import com.zallalix.forum.R
import com.zallalix.forum.entity.DeclarationLikeEntity
import com.cyrofen.base.entity.BaseEntity
import retrofit2.Call

class LikeCallback(private val textView: TextView, private val imageView: ImageView) :
    ApiCallback<BaseEntity<DeclarationLikeEntity>>() {


    override fun onSuc(response: BaseEntity<DeclarationLikeEntity>?) {
         val like = response?.data?.num
        textView.text = like
            // Only is_like equal to 1 shows ic_zan; null or any other value shows ic_unzan.
            if (response?.data?.is_like != null && response.data?.is_like == 1 ) {
                imageView.setImageResource(R.mipmap.ic_zan)
            } else {
                imageView.setImageResource(R.mipmap.ic_unzan)
            }


    }

    override fun onOtherRet(response: BaseEntity<DeclarationLikeEntity>?, ret: Int) {

    }

    override fun onAfter() {

    }

    override fun onFail(call: Call<BaseEntity<DeclarationLikeEntity>>?, t: Throwable?, httpCode: Int) {

    }
}

/*
 * Retrofit callback that writes a declaration's like count and like icon from a successful
 * response. Failures and other return codes leave both views unchanged.
 */
package com.zallalix.forum.activity.adapter

import android.widget.ImageView
import android.widget.TextView

import com.zallalix.forum.R
import com.zallalix.forum.entity.DeclarationLikeEntity
import com.cyrofen.base.entity.BaseEntity

import callback.ApiCallback

import retrofit2.Call

class LikeStatusCallback(val likeCountView: TextView, val likeImageView: ImageView) : ApiCallback<BaseEntity<DeclarationLikeEntity>>() {
    override fun onFail(call: Call<BaseEntity<DeclarationLikeEntity>>?, t: Throwable?, httpCode: Int) {

    }

    override fun onSuc(response: BaseEntity<DeclarationLikeEntity>?) {
        // A null response or null data sets null text, which clears the shown count.
        likeCountView.text = response?.data?.num
        // Only 1 shows the liked icon; null or any other value shows the unliked one.
        if(response?.data?.is_like == 1){
            likeImageView.setImageResource(R.mipmap.ic_zan)
        }else{
            likeImageView.setImageResource(R.mipmap.ic_unzan)
        }

    }

    override fun onOtherRet(response: BaseEntity<DeclarationLikeEntity>?, ret: Int) {

    }

    override fun onAfter() {
    }
}

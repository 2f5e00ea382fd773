/*
 * Lets the user choose one declaration from a list loaded by the view model and returns the choice
 * to the caller. The incoming "ai_declaration_id" extra preselects an entry in the adapter before
 * any data arrives, and tapping a row toggles the adapter's selection. Confirm sends
 * selectedMarkId back under the same key with RESULT_OK. Close finishes without setting a result.
 */
package com.zallalix.forum.activity

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import androidx.recyclerview.widget.LinearLayoutManager
import com.zallalix.forum.activity.adapter.AiDeclarationAdapter
import com.zallalix.forum.databinding.ActivityAiDeclarationBinding
import com.zallalix.forum.weboffonline.AiDeclarationViewModel
import com.zallalix.forum.base.databinding.BaseBindingActivity
import com.cyrofen.base.base.kt.LoadState
import app.extensions.addDivider
import app.extensions.setItemClickListener

class AiDeclarationActivity : BaseBindingActivity<ActivityAiDeclarationBinding, AiDeclarationViewModel>() {

    val mAdapter = AiDeclarationAdapter()

    override fun setAppTheme() {}

    override fun init(savedInstanceState: Bundle?) {
        val binding = this.binding
        // Defaults to 0 when the caller passes no extra.
        val markId = intent.getIntExtra("ai_declaration_id", 0)
        mAdapter.toggleSelect(markId)
        // Finishing without setResult leaves the caller with RESULT_CANCELED.
        binding.btnClose.setOnClickListener { finish() }
        binding.btnConfirm.setOnClickListener {
            val intent = Intent()
            intent.putExtra("ai_declaration_id", mAdapter.selectedMarkId)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        viewModel.loadState.observe(this) { state ->
            when (state) {
                is LoadState.Loading -> mLoadingView.showLoading()
                is LoadState.Empty -> mLoadingView.showEmpty(true)
                is LoadState.Error -> mLoadingView.showFailed(true, state.message)
                is LoadState.Complete -> mLoadingView.dismissLoadingView()
                else -> {}
            }
        }
        val rv = binding.recyclerView
        rv.adapter = mAdapter
        rv.layoutManager = LinearLayoutManager(mContext)
        // Turns 15dp into pixels using the system display metrics for the divider size.
        rv.addDivider(
            size = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 15f, Resources.getSystem().displayMetrics
            ).toInt()
        )
        mAdapter.setItemClickListener { item, _, _ ->
            mAdapter.toggleSelect(item.mark_id)
        }
        viewModel.items.observe(this) {
            mAdapter.submitList(it)
        }
        // The request is issued last, once the observers exist, so its states and items reach
        // them.
        viewModel.requestData()
    }
}

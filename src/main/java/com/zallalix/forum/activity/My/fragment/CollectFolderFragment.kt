/*
 * Shows the user's collect folders in a swipe-to-refresh list and keeps that list in step with the
 * view model and with bus events. init registers with DefaultBus, which onDestroy undoes. It then
 * maps loadState onto the loading view and builds the adapter: a row tap opens the folder's items
 * and the menu opens a dialog. Finally it observes folders and makes the first request. A swipe
 * and the edit, remove and move events all reload by calling requestData again. The folders
 * observer then replaces the adapter data and stops the refresh spinner.
 */
package com.zallalix.forum.activity.My.fragment

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.zallalix.forum.R
import com.zallalix.forum.activity.My.CollectFolderItemsActivity
import com.zallalix.forum.activity.My.adapter.MyCollectFolderAdapter
import com.zallalix.forum.activity.My.viewmodel.MyCollectFolderViewModel
import com.zallalix.forum.databinding.FragmentCollectFolderBinding
import com.zallalix.forum.base.databinding.BaseBindingFragment
import com.cyrofen.base.base.kt.LoadState
import com.cyrofen.base.entity.event.my.EditCollectFolderEvent
import com.cyrofen.base.entity.event.my.MoveCollectFolderEvent
import com.cyrofen.base.entity.event.my.RemoveCollectEvent
import com.cyrofen.base.util.DefaultBus
import com.cyrofen.base.wedgit.dialog.collect.CollectFolderMenuDialog

class CollectFolderFragment :
    BaseBindingFragment<FragmentCollectFolderBinding, MyCollectFolderViewModel>() {
    var adapter: MyCollectFolderAdapter? = null

    override fun init() {
        DefaultBus.register(this)
        binding.apply {
            swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light)
            swipeRefreshLayout.setOnRefreshListener {
                reloadFolders()
            }

            viewModel.loadState.observe(this@CollectFolderFragment) {
                when (it) {
                    is LoadState.Loading -> mLoadingView.showLoading()
                    is LoadState.Empty -> mLoadingView.showEmpty(false)
                    is LoadState.Error -> mLoadingView.showFailed(false, it.code)
                    is LoadState.Complete -> mLoadingView.showContent()
                }
            }
            adapter = MyCollectFolderAdapter().also {
                it.setOnRecyclerViewItemClickListener { view, i ->
                    val data = adapter!!.data[i]
                    val intent = Intent(mContext, CollectFolderItemsActivity::class.java)
                    // The tapped folder's id and name go to the item-list activity under these
                    // extra keys.
                    intent.putExtra("favorite_id", data.id)
                    intent.putExtra("favorite_name", data.name)
                    startActivity(intent)
                }
                // Opens the folder menu; removing the folder drops its row from the list
                it.onItemClick = { collectFolderEntity, i ->
                    CollectFolderMenuDialog(collectFolderEntity).apply {
                        // The position i is the one captured when the menu was opened.
                        onDelete = { adapter?.remove(i) }
                        show(this@CollectFolderFragment.childFragmentManager, "")
                    }
                }
            }
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(mContext)

            // Each delivery replaces the whole list and clears the spinner set by a swipe or by an
            // edit event.
            viewModel.folders.observe(this@CollectFolderFragment) {
                adapter?.setNewData(it)
                swipeRefreshLayout.isRefreshing = false
            }
            viewModel.requestData()
        }
    }

    private fun reloadFolders() {
        viewModel.requestData()
    }

    override fun onDestroy() {
        super.onDestroy()
        DefaultBus.unregister(this)
    }

    /**
     * An edit turns the spinner on explicitly before reloading. Remove and move events reload
     * without showing it.
     */
    fun onEvent(event: EditCollectFolderEvent) {
        binding.swipeRefreshLayout.isRefreshing = true
        viewModel.requestData()
    }

    fun onEvent(event: RemoveCollectEvent) {
        viewModel.requestData()
    }

    fun onEvent(event: MoveCollectFolderEvent) {
        viewModel.requestData()
    }
}

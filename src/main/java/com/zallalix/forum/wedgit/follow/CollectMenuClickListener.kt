/*
 * Handles taps on the two swipe-menu buttons of a favorites list, where each row is its own
 * sub-adapter inside an InfoFlowDelegateAdapter. Button 0 opens a folder chooser that writes the
 * picked folder into the row's favorite and keeps the header row above it in step, inserting a
 * header if there is none. Any other button cancels the favorite on the server; on success it
 * removes the row and its header. Both paths find the header through findCollectTopAdapter, which
 * expects it at position - 1. The progress dialog is created once and reused across deletions.
 */
package com.zallalix.forum.wedgit.follow

import android.app.ProgressDialog
import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.dialog.ProgressDialogFactory
import network.ApiClient
import com.zallalix.forum.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter
import com.cyrofen.base.apiservice.FavoriteService
import com.cyrofen.base.base.kt.NetKits
import com.cyrofen.base.base.kt.Result
import com.cyrofen.base.entity.infoflowmodule.InfoFlowListEntity
import com.cyrofen.base.module.base.QfModuleAdapter
import com.cyrofen.base.wedgit.adapter.CollectTopAdapter
import com.cyrofen.base.wedgit.dialog.collect.ChooseCollectFolderDialog
import com.miterix.utilslibrary.ActivityStackUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuBridge

class CollectMenuClickListener(
    var context: Context,
    var adapter: InfoFlowDelegateAdapter
) : OnItemMenuClickListener {

    /**
     * Created on the first deletion and reused by later ones; it is only touched on the main
     * thread.
     */
    var progressDialog: ProgressDialog? = null

    override fun onItemClick(menuBridge: SwipeMenuBridge, position: Int) {
        // position indexes the delegate's sub-adapter list directly, so the row there must be a
        // QfModuleAdapter holding an InfoFlowListEntity. Header rows get no menu from
        // CollectSwipeMenuCreator, so they never reach this line.
        val infoFlow = (adapter.getAdapters()[position] as QfModuleAdapter<*, *>).getModuleData() as InfoFlowListEntity
        // Index 0 is the first item CollectSwipeMenuCreator adds to the right menu; every other
        // index is handled as a delete.
        when (menuBridge.getPosition()) {
            0 -> showChooseFolderDialog(menuBridge, infoFlow, position)
            else -> deleteFavorite(menuBridge, infoFlow, position)
        }
    }

    /**
     * 取消收藏
     */
    fun deleteFavorite(menuBridge: SwipeMenuBridge, infoFlow: InfoFlowListEntity, position: Int) {
        // Runs off the main thread; each UI step switches back with withContext(Dispatchers.Main).
        GlobalScope.launch {
            withContext(Dispatchers.Main) {
                if (progressDialog == null) {
                    progressDialog = ProgressDialogFactory.createProgressDialog(context)
                }
                progressDialog?.apply {
                    setMessage("取消收藏中...")
                    show()
                }
            }
            // Items whose direct string contains "side" are cancelled with type 1, all others with
            // type 2.
            val type = if (infoFlow.direct.contains("side")) {
                1
            } else {
                2
            }
            val disposable = NetKits.request {
                val service = ApiClient.getInstance().create(FavoriteService::class.java)
                service.cancelFavorite(type, infoFlow.id)
            }
            // Error and Failure leave the list as it is, show no message and keep the menu open.
            when (disposable) {
                is Result.Error -> {

                }
                is Result.Success, is Result.EmptySuccess -> {
                    withContext(Dispatchers.Main) {
                        adapter.removeQfAdapter(position)
                        // The header lookup comes after the removal because removing at position
                        // leaves the header at position - 1. For example, with the header at 3 and
                        // the item at 4, index 4 is removed and then index 3.
                        val collectTopAdapter = findCollectTopAdapter(position)
                        if (collectTopAdapter != null) {
                            adapter.removeQfAdapter(position - 1)
                        }
                        Toast.makeText(context, "取消收藏成功", Toast.LENGTH_SHORT).show()
                        menuBridge.closeMenu()
                    }
                }
                is Result.Failure -> {

                }
            }
            // Runs after every Result branch, so the dialog is dismissed whether or not the cancel
            // succeeded.
            withContext(Dispatchers.Main) {
                progressDialog?.dismiss()
            }
        }
    }

    /**
     * 找到前面是否有收藏夹头
     */
    fun findCollectTopAdapter(position: Int): CollectTopAdapter? {
        // The header, when present, sits directly above the item. Position 0 has none above it.
        val top = position - 1
        // Also returns null when position is past the end of the list.
        if (top < 0 || top >= adapter.getAdapters().size) {
            return null
        }

        return if (adapter.getAdapters()[top] is CollectTopAdapter) {
            adapter.getAdapters()[top] as CollectTopAdapter
        } else {
            null
        }
    }

    /**
     * 选择收藏夹
     */
    fun showChooseFolderDialog(menuBridge: SwipeMenuBridge, infoFlow: InfoFlowListEntity, position: Int) {
        // The dialog is hosted by the activity on top of the stack, which must be an
        // AppCompatActivity for this cast to hold.
        val activity = ActivityStackUtils.getTopActivity() as AppCompatActivity
        val dialog = ChooseCollectFolderDialog()
        dialog.showDialog(infoFlow, activity.supportFragmentManager)
        // Runs later, when a folder is picked; by then the swipe menu has already been closed
        // below.
        dialog.folderClickListener = {
            if (infoFlow.favorite == null) {
                infoFlow.favorite = InfoFlowListEntity.FavoriteEntity()
            }
            infoFlow.favorite.favorite_id = it.id
            infoFlow.favorite.favorite_name = it.name
            adapter.notifyItemChanged(position)
            val collectTopAdapter = findCollectTopAdapter(position)
            if (collectTopAdapter != null) {
                val top = collectTopAdapter.infoFlowEntity
                // The header's entity is updated too, so it carries the newly chosen folder.
                top.favorite.favorite_id = it.id
                top.favorite.favorite_name = it.name
                adapter.notifyItemChanged(position)
            } else {
                // With no header above, a new one for this item is inserted at position, which
                // pushes the item down to position + 1.
                adapter.getAdapters().add(position, CollectTopAdapter(context, infoFlow))
            }
        }
        menuBridge.closeMenu()
    }
}

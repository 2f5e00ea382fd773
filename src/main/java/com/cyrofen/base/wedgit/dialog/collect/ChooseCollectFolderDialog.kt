/*
 * Fetches the folder list before the fragment is added, so the dialog is built only from a
 * successful reply; on any other reply nothing appears. onCreateDialog maps the folders to their
 * names in order, so a tapped index picks the same folder. moveTo sends the move on the main
 * thread, then calls folderClickListener and posts the reload event, or shows a toast on failure.
 */
package com.cyrofen.base.wedgit.dialog.collect

import android.app.Dialog
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.cyrofen.base.apiservice.FavoriteService
import com.cyrofen.base.base.kt.NetKits
import com.cyrofen.base.base.kt.Result
import com.cyrofen.base.entity.event.my.MoveCollectFolderEvent
import com.cyrofen.base.entity.infoflowmodule.InfoFlowListEntity
import com.cyrofen.base.entity.my.CollectFolderEntity
import com.cyrofen.base.util.DefaultBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.ApiClient

/**
 * Moves a collected item to another folder: lists the user's folders (favorite/index); the one
 * picked gets the item (favorite/post-transfer), then folderClickListener hears of it and the
 * lists reload (MoveCollectFolderEvent).
 */
class ChooseCollectFolderDialog : DialogFragment() {
    var folderClickListener: ((CollectFolderEntity) -> Unit)? = null
    private var infoFlow: InfoFlowListEntity? = null
    /**
     * Filled by showDialog before the add; while it is empty, the list has no items.
     */
    private var folders: List<CollectFolderEntity> = emptyList()

    fun showDialog(infoFlow: InfoFlowListEntity, manager: FragmentManager) {
        this.infoFlow = infoFlow
        GlobalScope.launch(Dispatchers.Main) {
            val result = NetKits.request { ApiClient.getInstance().create(FavoriteService::class.java).favoriteIndex() }
            if (result is Result.Success) {
                folders = result.data
                // commitAllowingStateLoss lets the add go through even if the reply lands after
                // the host has saved its state.
                manager.beginTransaction().add(this@ChooseCollectFolderDialog, "ChooseCollectFolderDialog").commitAllowingStateLoss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle("选择收藏夹")
            .setItems(folders.map { it.name }.toTypedArray()) { _, which -> moveTo(folders[which]) }
            .create()
    }

    private fun moveTo(folder: CollectFolderEntity) {
        // Without the item from showDialog there is nothing to move.
        val item = infoFlow ?: return
        // Taken before launching because the list closes on a tap and the fragment may be detached
        // by the time the reply arrives, when requireContext would throw; the app context can
        // still show toasts.
        val context = requireContext().applicationContext
        // Short posts (a "side" link) are favorite type 1, posts type 2, as in the cancel call.
        val type = if (item.direct.contains("side")) 1 else 2
        GlobalScope.launch(Dispatchers.Main) {
            val result = NetKits.request {
                ApiClient.getInstance().create(FavoriteService::class.java).transferFavorite(folder.id, type, item.id)
            }
            when (result) {
                is Result.Success, is Result.EmptySuccess -> {
                    folderClickListener?.invoke(folder)
                    DefaultBus.post(MoveCollectFolderEvent())
                }
                is Result.Failure -> Toast.makeText(context, result.text, Toast.LENGTH_SHORT).show()
                is Result.Error -> Toast.makeText(context, "移动失败", Toast.LENGTH_SHORT).show()
            }
        }
    }
}

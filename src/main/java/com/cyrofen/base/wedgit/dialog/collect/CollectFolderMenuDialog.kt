/*
 * Shows the folder's name over two items: index 0 deletes, index 1 only lets the list close. The
 * delete runs on the main thread and calls onDelete on either success result; otherwise it toasts
 * the server's text or a fixed message.
 */
package com.cyrofen.base.wedgit.dialog.collect

import android.app.Dialog
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.cyrofen.base.apiservice.FavoriteService
import com.cyrofen.base.base.kt.NetKits
import com.cyrofen.base.base.kt.Result
import com.cyrofen.base.entity.my.CollectFolderEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.ApiClient

/**
 * The menu of one collect folder (its row's more button): deleting the folder (favorite/delete)
 * calls onDelete once the server has removed it.
 */
class CollectFolderMenuDialog(private val folder: CollectFolderEntity) : DialogFragment() {
    /**
     * Set by the opener before the user picks delete; null means a successful delete notifies no
     * one.
     */
    var onDelete: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(folder.name)
            .setItems(arrayOf("删除收藏夹", "取消")) { _, which ->
                if (which == 0) deleteFolder()
            }
            .create()
    }

    private fun deleteFolder() {
        // The app context outlives this fragment, which the list closes on a tap and which may be
        // gone when the reply arrives.
        val context = requireContext().applicationContext
        GlobalScope.launch(Dispatchers.Main) {
            val result = NetKits.request {
                ApiClient.getInstance().create(FavoriteService::class.java).deleteFavorite(folder.id)
            }
            when (result) {
                is Result.Success, is Result.EmptySuccess -> onDelete?.invoke()
                is Result.Failure -> Toast.makeText(context, result.text, Toast.LENGTH_SHORT).show()
                is Result.Error -> Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show()
            }
        }
    }
}

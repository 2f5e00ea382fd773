/*
 * Builds its name field, default checkbox and create button in onCreate, which runs on the first
 * show. A tap checks the trimmed name, then sends the request on the main thread. Success posts
 * the reload event and closes the dialog; either failure toasts and leaves the dialog open with
 * its input for another try.
 */
package com.cyrofen.base.wedgit.dialog.collect

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import com.cyrofen.base.apiservice.FavoriteService
import com.cyrofen.base.base.kt.NetKits
import com.cyrofen.base.base.kt.Result
import com.cyrofen.base.entity.event.my.EditCollectFolderEvent
import com.cyrofen.base.util.DefaultBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.ApiClient

/**
 * Makes a new collect folder from a name, optionally the default one (favorite/create); the folder
 * lists reload (EditCollectFolderEvent).
 */
class NewCollectorFolderDialog(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("新建收藏夹")
        val name = EditText(context).apply { hint = "收藏夹名称" }
        val isDefault = CheckBox(context).apply { text = "设为默认收藏夹" }
        val create = Button(context).apply { text = "创建" }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(name)
            addView(isDefault)
            addView(create)
        })
        create.setOnClickListener {
            // Trimmed, so a name of only spaces counts as empty and nothing is sent.
            val folderName = name.text.toString().trim()
            if (folderName.isEmpty()) {
                Toast.makeText(context, "请输入收藏夹名称", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Dispatchers.Main keeps the toasts and the dismiss on the UI thread.
            GlobalScope.launch(Dispatchers.Main) {
                val result = NetKits.request {
                    ApiClient.getInstance().create(FavoriteService::class.java)
                        .createFavorite(folderName, if (isDefault.isChecked) 1 else 0)
                }
                when (result) {
                    is Result.Success, is Result.EmptySuccess -> {
                        DefaultBus.post(EditCollectFolderEvent())
                        dismiss()
                    }
                    is Result.Failure -> Toast.makeText(context, result.text, Toast.LENGTH_SHORT).show()
                    is Result.Error -> Toast.makeText(context, "创建失败", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}

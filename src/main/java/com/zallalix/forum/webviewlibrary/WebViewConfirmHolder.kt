/*
 * Decides how a web page gets loaded in the web view. buildAuthList supplies default H5 permission
 * entries for certain page URLs when the given list is empty. loadWithConfirm can hold back a load
 * behind a consent dialog that each domain shows once. For logged-in users, each entry of the
 * white-domain confirm list from BaseSettingUtils is matched against the URL. Domains the user has
 * already accepted are stored in MMKV under a key that includes the uid, so each account confirms
 * on its own. The caller passes both a load and a reload action: one of them runs, either at once
 * or after OK is tapped, and neither runs if the dialog is cancelled.
 */
package com.zallalix.forum.webviewlibrary

import com.zallalix.forum.wedgit.dialog.WhiteConfirmDialog
import com.cyrofen.base.entity.InitIndexEntity
import com.cyrofen.base.util.basesetting.BaseSettingUtils
import com.tencent.mmkv.MMKV
import com.miterix.utilslibrary.ActivityStackUtils
import user.UserManager

class WebViewConfirmHolder {
    companion object instance {
        /**
         * Returns a new list, so the caller's originAuth is never changed; the defaults are only
         * added when the server supplied no entries at all.
         */
        fun buildAuthList(
            url: String,
            originAuth: List<InitIndexEntity.H5Auth>
        ): MutableList<InitIndexEntity.H5Auth> {
            val finalAuth = mutableListOf<InitIndexEntity.H5Auth>()
            if (originAuth.isEmpty()) {
                // The URL checks are independent substring tests, so a URL matching more than one
                // pattern gets every matching group, in this order.
                if (url.contains("base-view/authentication")) {
                    InitIndexEntity.H5Auth().apply {
                        auth = 1
                        scene = "认证功能中读取本地图片/视频"
                        finalAuth.add(this)
                    }
                    InitIndexEntity.H5Auth().apply {
                        auth = 3
                        scene = "认证功能拍摄图片/视频"
                        finalAuth.add(this)
                    }
                    InitIndexEntity.H5Auth().apply {
                        auth = 2
                        scene = "认证功能拍摄视频"
                        finalAuth.add(this)
                    }
                }
                if (url.contains("xigua_hp&ac=my")) {
                    InitIndexEntity.H5Auth().apply {
                        auth = 1
                        scene = "设置名片时读取本地图片"
                        finalAuth.add(this)
                    }
                    InitIndexEntity.H5Auth().apply {
                        auth = 3
                        scene = "设置名片时拍摄图片"
                        finalAuth.add(this)
                    }
                }

                // Either of the two query fragments gives the same pair of entries.
                if (url.contains("id=xigua_hb&ac=mytx") || url.contains("id=xigua_hp&ac=join")) {
                    InitIndexEntity.H5Auth().apply {
                        auth = 1
                        scene = "设置微信收款码时读取本地图片"
                        finalAuth.add(this)
                    }
                    InitIndexEntity.H5Auth().apply {
                        auth = 3
                        scene = "设置微信收款码读时拍摄图片"
                        finalAuth.add(this)
                    }
                }
            }
            // Appended last; when the defaults were added this list is empty, so the result is
            // either the defaults or a copy of originAuth.
            finalAuth.addAll(originAuth)
            return finalAuth
        }

        /**
         * Has no condition, so it returns true in every case.
         */
        fun isConfirmEnabled(): Boolean {
            return true
        }

        /**
         * 加载弹窗，弹出后再触发Load
         */
        fun loadWithConfirm(
            reLoad: Boolean,
            url: String,
            loadBlock: () -> Unit,
            reloadBlock: () -> Unit
        ) {
            // Logged-out users are never asked; the requested action runs at once.
            if (!UserManager.getInstance().isLogin()) {
                if (reLoad) {
                    reloadBlock.invoke()
                } else {
                    loadBlock.invoke()
                }
            } else {
                // A site may list silent white domains only (no confirm list).
                val domainConfirmList =
                    BaseSettingUtils.getInstance().getWhiteDomainConfirmList() ?: emptyList()
                // The key includes the uid, so a domain confirmed by one account still prompts
                // after switching to another.
                val hasConfirmDomainSet =
                    MMKV.defaultMMKV().getStringSet(
                        "has_confirm_list_" + UserManager.getInstance().getUid(),
                        HashSet()
                    )
                var target: InitIndexEntity.WhiteDomain.Confirm? = null
                /**
                 * 取第一个与url匹配且尚未确认过的域名
                 */
                run loop@{
                    domainConfirmList.forEach { confirm ->
                        if (url.contains(confirm.domain)) {
                            if (hasConfirmDomainSet == null) {
                                target = confirm
                                return@loop
                            }
                            if (!hasConfirmDomainSet.contains(confirm.domain)) {
                                target = confirm
                                return@loop
                            }
                        }
                    }
                }
                if (target != null) {
                    // The dialog is attached to whatever activity is on top of the stack at this
                    // moment.
                    val dialog = WhiteConfirmDialog(ActivityStackUtils.getTopActivity())
                    dialog.setContent(target!!.name, target!!.content)
                    dialog.okButton.setOnClickListener {
                        //确认点过就不再拦截
                        hasConfirmDomainSet!!.add(target!!.domain)
                        MMKV.defaultMMKV().putStringSet(
                            "has_confirm_list_" + UserManager.getInstance().getUid(),
                            hasConfirmDomainSet
                        )
                        dialog.dismiss()
                        if (reLoad) {
                            reloadBlock.invoke()
                        } else {
                            loadBlock.invoke()
                        }
                    }
                    // Cancel only closes the dialog: neither block runs, so the page stays
                    // unloaded.
                    dialog.cancelButton.setOnClickListener {
                        dialog.dismiss()
                    }
                    dialog.show()
                } else {
                    // Either every matching domain is already confirmed or none matches, so the
                    // load goes ahead with no dialog.
                    if (reLoad) {
                        reloadBlock.invoke()
                    } else {
                        loadBlock.invoke()
                    }
                }
            }
        }
    }
}

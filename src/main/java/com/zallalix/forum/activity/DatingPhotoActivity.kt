/*
 * Shows the photos passed in the launching Intent in a pager, opening on the entry whose big_url
 * equals the "url" extra. init reads the extras, filters the list in a coroutine and hands the
 * result to the adapter and pager on the main thread.
 */
package com.zallalix.forum.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.zallalix.forum.activity.My.DatingalbumActivity
import com.zallalix.forum.activity.adapter.DatingBigPhotoAdapter
import com.zallalix.forum.databinding.ActivityDatingphotoBinding
import com.zallalix.forum.base.BaseActivity
import com.cyrofen.base.entity.my.PhotoInfoEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DatingPhotoActivity : BaseActivity() {

    /**
     * Inflation and setContentView happen on the first read of binding, which here is the adapter
     * assignment in init.
     */
    private val bindingLazy = lazy { (DatingPhotoBindingInitializer(this)).invoke() }

    val binding: ActivityDatingphotoBinding get() = bindingLazy.value as ActivityDatingphotoBinding

    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()
        val showMenu = intent.getBooleanExtra("showMenu", false)
        val isMySelf = intent.getBooleanExtra("isMySelf", false)
        val isAllVisible = intent.getBooleanExtra("isAllVisible", false)
        val url = intent.getStringExtra("url") ?: ""
        // The "data" extra is required: if it is absent, casting null to this non-null list type
        // throws.
        val data = intent.getSerializableExtra("data") as MutableList<PhotoInfoEntity?>
        var initPos = 0
        val allImg = arrayListOf<PhotoInfoEntity?>()
        // The callback always finishes this activity; when it receives 0, it first opens the album
        // screen with the original data and with the menu, dragging and selection turned off.
        val adapter = DatingBigPhotoAdapter(mContext, showMenu) {
            if (it == 0) {
                val intent = Intent(mContext, DatingalbumActivity::class.java)
                intent.putExtra("data", this.intent.getSerializableExtra("data"))
                intent.putExtra("showMenu", false)
                intent.putExtra("canDrag", false)
                intent.putExtra("canSelect", false)
                intent.putExtra("isAllVisible", isAllVisible)
                intent.putExtra("isMySelf", isMySelf)
                mContext.startActivity(intent)
            }
            finish()
        }
        binding.viewPager.adapter = adapter
        // Example: for data [photo A, video V, photo B whose big_url matches] with isAllVisible,
        // allImg becomes [A, B] and initPos becomes 1; without isAllVisible, only A at index 0 is
        // kept. If nothing matches, initPos stays 0, and a later match overrides an earlier one.
        GlobalScope.launch {
            data.forEachIndexed { index, photoInfoEntity ->
                if (photoInfoEntity?.big_url.equals(url) && TextUtils.isEmpty(photoInfoEntity?.video_url) && (isAllVisible || index == 0)) {
                    // initPos is an index into allImg, the list the pager shows, so it is taken
                    // only for an entry that is shown, before that entry is added.
                    initPos = allImg.size
                }
                // Only photos without a video are shown here
                if (TextUtils.isEmpty(photoInfoEntity?.video_url)) {
                    if (isAllVisible) {
                        allImg.add(photoInfoEntity)
                    } else {
                        if (index == 0) {
                            allImg.add(photoInfoEntity)
                        }
                    }
                }
            }
            // The adapter and pager are touched only on the main thread, after the whole list has
            // been built.
            withContext(Dispatchers.Main) {
                adapter.setData(allImg as MutableList<PhotoInfoEntity>)
                binding.viewPager.setCurrentItem(initPos, false)
            }
        }
    }

    override fun setAppTheme() {
    }
}

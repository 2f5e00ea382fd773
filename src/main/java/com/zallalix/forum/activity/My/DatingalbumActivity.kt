/*
 * Shows a three-column grid of the PhotoInfoEntity list passed in the intent, in one of two modes:
 * selection, where a tap records or clears a chosen url and key, or browsing, where a tap opens a
 * video or photo viewer. When canDrag is set, items can be reordered by dragging, which swaps the
 * shared photos list in step with the adapter. The activity registers on the application bus in
 * init and unregisters in onDestroy. On back press it reports reordering and selection through
 * BusEvent posts before finishing.
 */
package com.zallalix.forum.activity.My

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.zallalix.forum.MyApplication
import com.zallalix.forum.activity.DatingPhotoActivity
import com.zallalix.forum.activity.VideoFullScreenActivity
import com.zallalix.forum.activity.adapter.DatingalbumAdapter
import com.zallalix.forum.databinding.ActivityDatingalbumBinding
import com.zallalix.forum.base.BaseActivity
import com.cyrofen.base.entity.event.pai.RewardSuccessEvent
import com.cyrofen.base.entity.my.PhotoInfoEntity
import event.BusEvent
import java.io.Serializable
import java.util.ArrayList
import java.util.Collections

class DatingalbumActivity : BaseActivity() {
    override fun setAppTheme() {}

    // Inflating the binding also installs it as the content view
    private val binding: ActivityDatingalbumBinding by lazy {
        ActivityDatingalbumBinding.inflate(layoutInflater).also {
            initExtraViews()
            setContentView(it.root)
        }
    }

    lateinit var adapter: DatingalbumAdapter
    var canDrag = false
    var canSelect = false
    var hasChanged = false
    /**
     * When non-null, this same list is handed to the adapter, reordered by drags, forwarded to the
     * photo viewer and posted on back press.
     */
    var photos: List<PhotoInfoEntity>? = null
    private var touchHelper: ItemTouchHelper? = null
    var selectedUrl: String? = null
    var selectedKey: String? = null

    override fun init(savedInstanceState: Bundle?) {
        MyApplication.getBus().register(this)
        // The "data" extra must be present, since the unchecked cast to a non-null list fails when
        // it is missing.
        photos = intent.getSerializableExtra("data") as List<PhotoInfoEntity>
        canDrag = intent.getBooleanExtra("canDrag", false)
        canSelect = intent.getBooleanExtra("canSelect", false)
        val isAllVisible = intent.getBooleanExtra("isAllVisible", false)
        val isMySelf = intent.getBooleanExtra("isMySelf", false)
        val key = intent.getStringExtra("key")
        // Stays -1 when key is empty or matches nothing. The loop has no break, so the last match
        // wins: keys [a, b, b] with key b give 2. An exception inside the loop leaves whatever
        // index was reached.
        var selectedIndex = -1
        try {
            if (!TextUtils.isEmpty(key)) {
                val count = photos?.size ?: 0
                for (x in 0 until count) {
                    if (key.equals(photos?.get(x)?.key)) {
                        selectedIndex = x
                    }
                }
            }
        } catch (e: Exception) {
        }
        binding.back.setOnClickListener {
            onBackPressed()
        }
        binding.recyclerView.layoutManager = GridLayoutManager(mContext, 3)
        // In selection mode the callback only tracks the current choice and clears it on deselect.
        // Otherwise, an entity with a non-empty video_url opens full screen with big_url as its
        // cover, and any other entity opens the photo viewer with drag and select turned off. When
        // showMenu is set, this screen closes after launching the viewer.
        adapter = DatingalbumAdapter(isMySelf, isAllVisible, mContext, photos ?: ArrayList(), canSelect, selectedIndex) { entity: PhotoInfoEntity, isSelected: Boolean ->
            if (canSelect) {
                if (isSelected) {
                    selectedUrl = entity.url
                    selectedKey = entity.key
                } else {
                    selectedUrl = null
                    selectedKey = null
                }
            } else {
                val showMenu = intent.getBooleanExtra("showMenu", false)
                if (!TextUtils.isEmpty(entity.video_url)) {
                    val intent = Intent(mContext, VideoFullScreenActivity::class.java)
                    intent.putExtra("video_path", entity.video_url)
                    intent.putExtra("cover_url", entity.big_url)
                    mContext.startActivity(intent)
                } else {
                    val intent = Intent(mContext, DatingPhotoActivity::class.java)
                    intent.putExtra("url", entity.big_url)
                    intent.putExtra("data", photos as Serializable?)
                    intent.putExtra("canDrag", false)
                    intent.putExtra("canSelect", false)
                    intent.putExtra("isAllVisible", isAllVisible)
                    intent.putExtra("isMySelf", isMySelf)
                    intent.putExtra("showMenu", showMenu)
                    mContext.startActivity(intent)
                }
                if (showMenu) {
                    finish()
                }
            }
        }
        binding.recyclerView.adapter = adapter
        if (canDrag) {
            // 移动和侧滑
            var callback: ItemTouchHelper.Callback = object : ItemTouchHelper.Callback() {
                override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                    // 拖动方向
                    val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                    // 侧滑方向，不需要则传0
                    val swipeFlags = 0
                    // 构建出拖动的移动标识
                    return makeMovementFlags(dragFlags, swipeFlags)
                }

                override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                    // The item moves by adjacent swaps, which shift the ones in between: a move
                    // from 1 to 4 swaps (1,2), (2,3) and (3,4), so the item lands at 4 and the
                    // others drop one index. The list changes before notifyItemMoved so that the
                    // data and the view agree.
                    val fromPosition = viewHolder.adapterPosition
                    val toPosition = target.adapterPosition
                    if (fromPosition < toPosition) {
                        for (i in fromPosition until toPosition) {
                            Collections.swap(photos, i, i + 1)
                        }
                    } else {
                        for (i in fromPosition downTo toPosition + 1) {
                            Collections.swap(photos, i, i - 1)
                        }
                    }
                    adapter.notifyItemMoved(fromPosition, toPosition)
                    // Marks the order as changed, so back press posts the new list.
                    hasChanged = true
                    return true
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
            }
            touchHelper = ItemTouchHelper(callback)
            touchHelper?.attachToRecyclerView(binding.recyclerView)
        }
    }

    override fun onBackPressed() {
        // One BusEvent instance serves both posts: type 13 carries the reordered list, and type 24
        // carries the selected url and key, which stay null if nothing is selected. Back then
        // finishes directly instead of calling the superclass.
        val busEvent = BusEvent(0)
        if (hasChanged) {
            busEvent.type = 13
            busEvent.photos = photos
            MyApplication.getBus().post(busEvent)
        }
        if (canSelect) {
            busEvent.type = 24
            busEvent.filePath = selectedUrl
            busEvent.value = selectedKey
            MyApplication.getBus().post(busEvent)
        }
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getBus().unregister(this)
    }

    fun onEvent(event: RewardSuccessEvent?) {
        // A null event, or one without isChangliaoka set, falls through to calling
        // setAllVisible(true) on the adapter.
        if (event != null && event.isChangliaoka) {
            finish()
        } else {
            adapter.setAllVisible(true)
        }
    }
}

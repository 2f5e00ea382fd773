/*
 * Lets the user build or edit a poll held in a shared ForumItemEntity: its options, title, vote
 * type (the max field) and a deadline in seconds. navToActivity must run first, because it stores
 * the entity, the result listener and the edit and delete flags in companion fields that the new
 * activity reads in init. initView sets up the option list adapter, the deadline picker and the
 * vote-type dialog. initListeners then attaches the click handlers, which need that dialog.
 * Completing validates the entity and hands it to the listener, deleting hands the listener null,
 * and both then close the screen.
 */
package com.zallalix.forum.newforum.activity

import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Environment
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.zallalix.forum.R
import com.zallalix.forum.databinding.ActivityAddVotingBinding
import com.zallalix.forum.newforum.adapter.VoteOptionAdapter
import com.zallalix.forum.newforum.entity.ItemSelectEntity
import com.zallalix.forum.newforum.widget.RewardDialog
import com.zallalix.forum.base.BaseActivity
import com.cyrofen.base.business.newforum.GetDataListener
import com.cyrofen.base.entity.forum.newforum.ForumItemEntity
import com.miterix.utilslibrary.StringUtils
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import keyboard.KeyboardUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class AddVotingActivity : BaseActivity(), View.OnClickListener  {
    /**
     * The first access inflates the layout, runs initExtraViews and sets the layout as content, so
     * the screen is attached only once some code touches viewBinding, here in initView.
     */
    private val viewBinding: ActivityAddVotingBinding by lazy {
        val binding = ActivityAddVotingBinding.inflate(layoutInflater)
        initExtraViews()
        setContentView(binding.root)
        binding
    }

    private lateinit var pvTime: TimePickerView//选择时间
    private lateinit var voteOptionAdapter: VoteOptionAdapter
    private lateinit var bottomdialog: RewardDialog
    /**
     * Touch coordinates of the last down event (x1, y1) and up event (x2, y2), read by
     * dispatchTouchEvent to measure a vertical swipe.
     */
    var x1 :Float= 0F
    var x2 :Float = 0F
    var y1:Float = 0F
    var y2:Float = 0F

    /**
     * Holds the arguments for the next launch; every instance reads these same fields, so a later
     * navToActivity call replaces the entity and listener seen by any open instance.
     */
    companion object Instance {
        private var callBack: GetDataListener<ForumItemEntity>? = null
        private var isEdit: Boolean = false
        private var isShowDelete: Boolean = false//是否显示删除该投票的按钮
        /**
         * Given to the adapter and changed in place by the picker and dialog handlers; this same
         * object is what the listener receives on completion.
         */
        private var forumItemEntity= ForumItemEntity()
        @JvmStatic
        fun navToActivity(
            context: Context,
            isEdit: Boolean,
            isShowDelete: Boolean,
            forumItemEntity: ForumItemEntity,
            dataListener: GetDataListener<ForumItemEntity>

        ) {
            // The fields are set before startActivity so they are in place when init runs; the
            // intent carries no extras.
            val intent = Intent(context, AddVotingActivity::class.java)
            this.callBack = dataListener
            this.forumItemEntity = forumItemEntity
            this.isEdit = isEdit
            this.isShowDelete = isShowDelete
            context.startActivity(intent)
        }
    }

    override fun setAppTheme() {
    }
//上下滑动时收起软键盘
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) {
            return super.dispatchTouchEvent(null)
        }
        if (ev.action == MotionEvent.ACTION_DOWN) {
            x1 = ev.x
            y1 = ev.y
        }
        if (ev.action == MotionEvent.ACTION_UP) {
            x2 = ev.x
            y2 = ev.y
            // A vertical movement of more than 50 px between down and up, in either direction,
            // hides the soft keyboard if it is showing; taps and horizontal moves leave it alone,
            // and the event is always passed on to super.
            if (y1 - y2 > 50) {
                if (KeyboardUtils.isSoftInputActive(this, 200)) {
                    KeyboardUtils.hideSoftInput(this);
                }
            } else if (y2 - y1 > 50) {
                if (KeyboardUtils.isSoftInputActive(this, 200)) {
                    KeyboardUtils.hideSoftInput(this);
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
        initListeners()

    }

    private fun initView() {
        // The delete button appears only when both flags are set, that is, when editing a poll
        // that the caller allows to be removed.
        if (isShowDelete&&isEdit){
            viewBinding.deleteToupiao.visibility = View.VISIBLE
        }else{
            viewBinding.deleteToupiao.visibility = View.GONE
        }
        //选项
        val recyclerView = viewBinding.rvOptions
        recyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
         voteOptionAdapter = VoteOptionAdapter(mContext, forumItemEntity)
        voteOptionAdapter.setOptionListener(object : VoteOptionAdapter.OptionListener {
            override fun syncVotion(voteEntity: ForumItemEntity) {
            }

        })
        recyclerView.adapter = voteOptionAdapter
        /*
         * 截止日期中时间选择器
         */
        // 控制时间范围
        val calendar: Calendar = Calendar.getInstance()
        val endDate: Calendar = Calendar.getInstance()
        endDate.set(2099, 1, 1)
        // The picker offers year through minute, with seconds switched off, limits choices to the
        // range from now up to endDate, and shows as a dialog.
        val pvTime = TimePickerBuilder(
            this,
            OnTimeSelectListener { date, v ->
                viewBinding.tvExpirationDate.text =
                    SimpleDateFormat("yyyy-MM-dd HH:mm").format(date)
                // The deadline is stored in seconds: the picker gives milliseconds, so a pick is
                // divided by 1000, and the display code multiplies back by 1000L.
                forumItemEntity.end_at = date.time / 1000
            })
            .setRangDate(calendar, endDate)
            .isDialog(true)
            .setType(booleanArrayOf(true, true, true, true, true, false))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .isCenterLabel(false)
        // An end_at of 0 means no deadline has been set yet; otherwise the label shows the saved
        // time and the picker opens on it.
        if (forumItemEntity.end_at > 0) {
            viewBinding.tvExpirationDate.text =
                SimpleDateFormat("yyyy-MM-dd HH:mm").format(forumItemEntity.end_at * 1000L)
            val calendar = Calendar.getInstance()
            calendar.time = Date(forumItemEntity.end_at * 1000L)
            pvTime.setDate(calendar)
        }
        // Replaces the builder with the built view in the field that onClick and onDestroy read.
        this.pvTime = pvTime.build()

        //投票类型弹窗
        this.bottomdialog = RewardDialog(mContext)
        bottomdialog.setCenterTitle("请选择投票类型")

        // Editing loads the existing options; a new poll starts with two empty option rows and max
        // 1, which getVoteType shows as single choice.
        if (isEdit) {
            voteOptionAdapter.setData(forumItemEntity)
            viewBinding.tvVoteType.setText(getVoteType(forumItemEntity))
        } else {
            voteOptionAdapter.setOptionCount(2)
            forumItemEntity.max = 1
            viewBinding.tvVoteType.setText(getVoteType(forumItemEntity))
        }
    }

    /**
     * Must run after initView, which creates bottomdialog; reading it earlier would throw for an
     * uninitialised lateinit.
     */
    private fun initListeners() {
        viewBinding.tvFinish.setOnClickListener(this)
        viewBinding.tvComplete.setOnClickListener(this)
        viewBinding.llAddOption.setOnClickListener(this)
        viewBinding.llExpirationDate.setOnClickListener(this)
        viewBinding.llVoteType.setOnClickListener(this)
        viewBinding.deleteToupiao.setOnClickListener(this)
        bottomdialog.setListener(object : RewardDialog.DialogClickListener {
            override fun onItemClick(entity: ItemSelectEntity) {

            }

            // Only the first chosen item is used: its count becomes max and its text becomes the
            // label, and an empty selection changes nothing.
            override fun onConfirmClick(entities: MutableList<ItemSelectEntity>) {
                if (entities.size != 0){
                    val entity = entities.get(0)
                    forumItemEntity.max = entity.count
                    viewBinding.tvVoteType.text = entity.content
                }
            }

        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_finish -> {
                finish()
            }
            // Checks run in order and stop at the first failure: at least two options, a non-empty
            // title, no blank option text, and a deadline that, if set, is not in the past, where
            // end_at in seconds is scaled to compare with the current time in milliseconds.
            R.id.tv_complete -> { // 完成
                if (forumItemEntity.options.size < 2) {
                    Toast.makeText(mContext, "选项不得低于两个", Toast.LENGTH_SHORT).show()
                    return
                }
                if (forumItemEntity.title.isNullOrEmpty()) {
                    Toast.makeText(mContext, "请输入投票主题", Toast.LENGTH_SHORT).show()
                    return
                }
                if (hasEmptyOption()) {
                    return
                }
                if (forumItemEntity.end_at > 0 && forumItemEntity.end_at * 1000 < java.util.Date().time) {
                    Toast.makeText(mContext, "请输入正确的时间", Toast.LENGTH_SHORT).show()
                    return
                }
                KeyboardUtils.hideSoftInput(this)
                // The listener gets the same entity object that the screen edited.
                callBack?.getData(forumItemEntity)
                finish()
            }
            R.id.ll_add_option -> { // 添加选项
                voteOptionAdapter.addVoteOption()
            }
            R.id.ll_expiration_date -> { // 截止日期
                KeyboardUtils.hideSoftInput(this)
                pvTime.show()
            }
            R.id.ll_vote_type -> { // 投票类型
                // The list is rebuilt each time the dialog opens because its length follows the
                // current option count.
                bottomdialog.initData(getVoteTypes(forumItemEntity))
                if(!bottomdialog.isShowing){
                    bottomdialog.show()
                }
            }

            R.id.delete_toupiao->{
                KeyboardUtils.hideSoftInput(this);
                // The listener receives null instead of an entity when the poll is deleted.
                callBack?.getData(null)
                finish()
            }
            else -> {}
        }
    }
    /**
     * Both lateinit fields exist here because initView ran in init; any dialog still showing is
     * closed before the window goes away.
     */
    override fun onDestroy() {
        if (pvTime.isShowing) {
            pvTime.dismiss()
        }
        if(bottomdialog.isShowing){
            bottomdialog.dismiss()
        }
        super.onDestroy()
    }

    /**
     * Each time the screen resumes it requests a media scan of the external storage root path
     * before calling super.
     */
    override fun onResume() {
        // 扫描媒体文件
        MediaScannerConnection.scanFile(
            mContext, arrayOf(Environment.getExternalStorageDirectory().absolutePath),
            null, null
        )

        super.onResume()
    }
    /**
     * Maps max to its label: 0 is unlimited multiple choice, 1 is single choice, and any other
     * value is a cap, so max 3 gives the "at most 3" label.
     */
    private fun getVoteType(forumItemEntity: ForumItemEntity):String{
        var type = ""
        when (forumItemEntity.max) {
            0 -> type = "多选（无限制）"
            1 -> type = "单选"
            else -> type = "多选（最多${forumItemEntity.max}项）"
        }
        return type
    }
    /**
     * Builds one entry per option: i=1 is single choice (count 1), i=2 is unlimited (count 0), and
     * each i from 3 up gives a cap of i-1. With 4 options the list is single, unlimited, at most
     * 2, at most 3. The entry whose count equals max is preselected, and no options give an empty
     * list.
     */
    private fun getVoteTypes(forumItemEntity: ForumItemEntity): ArrayList<ItemSelectEntity> {
        val voteList: ArrayList<ItemSelectEntity> = ArrayList()
        for (i in 1 .. forumItemEntity.options.size) {
            var entity: ItemSelectEntity? = null
            when (i) {
                1 -> entity = ItemSelectEntity("单选", 1)
                2 -> entity = ItemSelectEntity("多选（无限制）", 0)
                else -> entity = ItemSelectEntity("多选（最多" + (i - 1) + "项）", (i - 1))
            }
            if (entity.count.equals(forumItemEntity.max)) {
                entity.isSelect = true
            }
            voteList.add(entity)
        }
        return voteList
    }

    /**
     * Shows a toast naming the first blank option by its 1-based number and returns true; options
     * after it are not checked.
     */
    private fun hasEmptyOption(): Boolean {
        for (i in forumItemEntity.options.indices) {
            if (StringUtils.isEmpty(forumItemEntity.options[i].content)) {
                Toast.makeText(mContext, "选项" + (i + 1) + "内容为空，请完善", Toast.LENGTH_SHORT)
                    .show()
                return true
            }
        }
        return false
    }

}

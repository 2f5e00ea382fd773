/*
 * Lets the user pick a song for a forum post and hands the chosen SongEntity back through a
 * callback kept in the companion object. navToActivity must run first: it stores the callback,
 * edit flag and position and pre-fills songEntity, and init then reads that shared state. Picking
 * a song from the list either returns it at once or, when ForumPublishDataManager has a
 * publishInitConfig, uploads the file first and sets its fileUrl. Cancel clears the shared song's
 * name and url, and confirm returns whatever songEntity holds at that moment.
 */
package com.zallalix.forum.newforum.activity

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zallalix.forum.R
import com.zallalix.forum.databinding.ActivityChooseMusicBinding
import com.zallalix.forum.newforum.adapter.ChooseMusicAdapter
import com.zallalix.forum.newforum.utils.ForumPublishDataManager
import com.quadalio.qfim.qiniu.uploadtoken.Position
import com.quadalio.qfim.qiniu.uploadtoken.QiNiuTokenProvider
import com.quadalio.qfim.qiniu.uploadtoken.QiNiuUploader
import com.quadalio.qfim.qiniu.uploadtoken.SpaceType
import com.quadalio.qfim.qiniu.uploadtoken.TokenMineType
import com.zallalix.forum.base.BaseActivity
import com.cyrofen.base.base.binding
import com.cyrofen.base.business.newforum.GetDataListener
import com.cyrofen.base.entity.forum.newforum.MusicModel
import app.log.AppLogger
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import com.miterix.dbhelper.model.SongEntity
import com.miterix.utilslibrary.MainHandler
import app.util.DirectoryUtils
import user.UserManager
import dateformat.DateFormatHelper
import java.io.File
import java.text.SimpleDateFormat

class ChooseMusicActivity : BaseActivity(), View.OnClickListener {
    private val viewBinding: ActivityChooseMusicBinding by binding()

    /**
     * With has false it shows a fixed "no music" label, drops the icon and hides cancel; with true
     * it shows the title of the shared songEntity and makes cancel visible.
     */
    private fun changeMusicState(has: Boolean) {
        if (!has) {
            viewBinding.tvMusicName.text = "无音乐"
            viewBinding.tvMusicName.setCompoundDrawables(null, null, null, null)
            viewBinding.rlCancel.visibility = View.INVISIBLE
        } else {
            viewBinding.tvMusicName.text = songEntity.title
            val drawable: Drawable = mContext.resources.getDrawable(R.mipmap.music)
            viewBinding.tvMusicName.setCompoundDrawables(drawable, null, null, null)
            viewBinding.rlCancel.visibility = View.VISIBLE
        }
    }

    private fun initListeners() {
        viewBinding.tvFinish.setOnClickListener(this)
        viewBinding.rlCancel.setOnClickListener(this)
        viewBinding.tvUploadMusic.setOnClickListener(this)
        // adapter is only created in initView, so init must call initView before this, or the safe
        // call skips setting the listener and picks do nothing.
        adapter?.setMusicLisener(object : ChooseMusicAdapter.MusicChoosedListener {
            override fun musicChoose(song: SongEntity) {
                // A null publishInitConfig selects the local path and returns the song without
                // uploading; otherwise uploadMusic sets fileUrl before returning it.
                if (ForumPublishDataManager.getInstance().publishInitConfig == null) {
                    Instance.songEntity = song
                    Instance.callBack?.getData(song)
                    finish()
                } else {
                    uploadMusic(song)
                }
            }
        })
    }

    private var adapter: ChooseMusicAdapter? = null
    private fun initView() {
        // isEdit comes from navToActivity, so the initial label reflects the song pre-filled
        // there.
        changeMusicState(isEdit)
        viewBinding.rvMusic.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        adapter = ChooseMusicAdapter(mContext)
        viewBinding.rvMusic.adapter = adapter
        adapter?.updateHistroySongs()
        viewBinding.tvConfirm.setOnClickListener {
            // Returns the current shared songEntity, which may be the pre-filled one or one whose
            // name and url cancel has cleared.
            callBack?.getData(songEntity)
            finish()
        }
    }

    private fun uploadMusic(songEntity: SongEntity) {
        var progressDialog = ProgressDialog(mContext)
        progressDialog.setMessage("正在加载...")
        progressDialog.setCancelable(true) // 设置可以取消,监听返回事件可以加入这句
        progressDialog.show()
        val config = QiNiuUploader.builder()
            .connectTimeout(30).responseTimeout(120)
            .build()
        val uploadManager = UploadManager(config)
        // The success lambda runs the upload with the fetched token; the failure lambda only
        // dismisses the dialog, leaving the activity open.
        QiNiuTokenProvider.getToken(SpaceType.PUBLIC, position, arrayOf(TokenMineType.IMG), {
            val token: String = "" + it.token
            var simpleDateFormat = SimpleDateFormat("yyyyMMdd")
            val file = File(songEntity.filePath)
            // The key has the form <yyyyMMdd>_<uid>_<epoch millis>.mp3, so two uploads by the same
            // user only share a key if they land in the same millisecond.
            val fileName1 =
                DateFormatHelper.formatNow(simpleDateFormat) + "_" + UserManager.getInstance().getUid() + "_" + System.currentTimeMillis() + ".mp3"
            uploadManager.put(songEntity.filePath, fileName1, token, { key, info, res ->
                progressDialog.dismiss()
                // Posting to the main handler makes the toast, the callback and finish run on the
                // main thread.
                MainHandler.getInstance().post {
                    if (info.isOK) {
                        try {
                            // fileUrl is the configured qiniu_prefix joined to the "name" field of
                            // the upload response; any exception here is swallowed, so the
                            // activity stays open with no message.
                            songEntity.fileUrl =
                                ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix + info.response["name"]
                            Instance.songEntity = songEntity
                            Instance.callBack?.getData(songEntity)
                            finish()
                        } catch (e: Exception) {
                        }
                    } else {
                        showToast("文件上传失败")
                        AppLogger.getSink()?.log("" + info)
                    }
                }
            }, null)
        }, {
            progressDialog.dismiss()
        })
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
        initListeners()
    }

    override fun onClick(v: View?) {
        val id = v?.id
        when {
            id == R.id.tv_finish -> {
                onBackPressed()
            }
            id == R.id.rl_cancel -> {
                // Only fileName and fileUrl are cleared and title is kept, so a later confirm
                // returns the entity with an empty url.
                songEntity.fileName = ""
                songEntity.fileUrl = ""
                changeMusicState(false)
            }
            id == R.id.tv_upload_music -> {
                // Passes the same position on, so the local music screen works in the same upload
                // context.
                LocalMusicsActivity.navToActivity(mContext, position)
            }
        }
    }

    /**
     * This state outlives the activity, so every launch overwrites callBack, isEdit and position
     * but reuses one songEntity.
     */
    companion object Instance {
        var callBack: GetDataListener<SongEntity>? = null
        var position: Position = Position.FORUM
        var songEntity: SongEntity = SongEntity()
        var isEdit: Boolean = false

        @JvmStatic
        fun navToActivity(
            context: Context,
            isEdit: Boolean,
            model: MusicModel?,
            position: Position,
            callback: GetDataListener<SongEntity>?
        ) {
            val intent = Intent(context, ChooseMusicActivity::class.java)
            this.callBack = callback
            this.isEdit = isEdit
            this.position = position
            // When model is null or has no url, songEntity keeps whatever an earlier launch or
            // pick left in it.
            if (model != null) {
                if (null != model.url) {
                    // A url starting with "http" takes the title from model.name; any other url is
                    // treated as a local path, and the title comes from its file name passed
                    // through removeExtension.
                    if (model.url!!.startsWith("http")) {
                        songEntity.title = model.name
                    } else {
                        songEntity.title = DirectoryUtils.removeExtension(File(model.url!!).name)
                    }
                    songEntity.fileUrl = model.url
                }
            }
            context.startActivity(intent)
        }
    }

    override fun setAppTheme() {

    }

}

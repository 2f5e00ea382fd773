/*
 * Lists the songs stored on the device so the user can pick one, loading them into the adapter
 * once storage permission is present or granted. A pick takes one of two paths: with no publish
 * init config, the song goes straight to ChooseMusicActivity's callback, is saved in DataStore and
 * both activities close. Otherwise the file is first uploaded with a fetched token, and its
 * fileUrl is built from the config prefix and the uploaded name before the same hand-off. The
 * companion's position is static state that the token request reads.
 */
package com.zallalix.forum.newforum.activity

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Environment
import androidx.recyclerview.widget.LinearLayoutManager
import com.zallalix.forum.databinding.ActivityLocalMusicsBinding
import com.zallalix.forum.newforum.adapter.ChooseMusicAdapter
import com.zallalix.forum.newforum.utils.ForumPublishDataManager
import com.zallalix.forum.util.LocalSongLoader
import com.quadalio.qfim.qiniu.uploadtoken.Position
import com.quadalio.qfim.qiniu.uploadtoken.QiNiuTokenProvider
import com.quadalio.qfim.qiniu.uploadtoken.QiNiuUploader
import com.quadalio.qfim.qiniu.uploadtoken.SpaceType
import com.quadalio.qfim.qiniu.uploadtoken.TokenMineType
import com.zallalix.forum.base.BaseActivity
import app.log.AppLogger
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import com.miterix.dbhelper.model.SongEntity
import com.miterix.utilslibrary.ActivityStackUtils
import com.miterix.utilslibrary.MainHandler
import permission.PermissionCallback
import permission.PermissionRequest2
import app.data.DataStore
import user.UserManager
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class LocalMusicsActivity : BaseActivity() {

    private lateinit var adapter: ChooseMusicAdapter

    /**
     * The first read of viewBinding inflates the layout, runs initExtraViews and sets the content
     * view, so initView's first line is what puts the screen on display.
     */
    private val viewBinding: ActivityLocalMusicsBinding by lazy {
        ActivityLocalMusicsBinding.inflate(layoutInflater).also {
            initExtraViews()
            setContentView(it.root)
        }
    }

    companion object Instance {
        /**
         * Static and shared by every instance; navToActivity overwrites it and uploadMusic passes
         * it to the token request. It stays FORUM until first set.
         */
        var position: Position = Position.FORUM
        @JvmStatic
        fun navToActivity(context: Context, position: Position) {
            val intent = Intent(context, LocalMusicsActivity::class.java)
            context.startActivity(intent)
            Instance.position = position
        }

    }

    private fun initListeners() {
        viewBinding.tvFinish.setOnClickListener {
            onBackPressed()
        }
    }

    private fun initView() {
        viewBinding.localMusicList.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        adapter = ChooseMusicAdapter(mContext)
        viewBinding.localMusicList.adapter = adapter

        // With permission already held, songs load at once; otherwise they load only when every
        // requested permission is granted, so a partial grant leaves the list empty without a
        // toast.
        if (LocalSongLoader.hasStoragePermission(mContext)) {
            adapter.updateLocalSongs()
        } else {
            PermissionRequest2(this)
                .permission(*LocalSongLoader.getStoragePermissions())
                .request(object : PermissionCallback {
                    override fun onGranted(
                        permissions: MutableList<String>,
                        all: Boolean
                    ) {
                        if (all) {
                            adapter.updateLocalSongs()
                        }
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        showToast("未获取音频权限，无法读取本地音乐")

                    }

                })
        }

        adapter.setMusicLisener(object : ChooseMusicAdapter.MusicChoosedListener {
            override fun musicChoose(song: SongEntity) {
                // A null config means no upload is needed and the local song entity is returned
                // unchanged.
                if (ForumPublishDataManager.getInstance().publishInitConfig == null) {
                    ChooseMusicActivity.Instance.callBack?.getData(song)
                    DataStore.saveSongIfAbsent(song)
                    ActivityStackUtils.finishActivity(ChooseMusicActivity::class.java)
                    finish()
                } else {
                    uploadMusic(song)
                }
            }
        })
    }

    /**
     * Shows a cancelable progress dialog, fetches a token, uploads the file at the song's path
     * under a generated key, and on success fills fileUrl before returning the song.
     */
    private fun uploadMusic(songEntity: SongEntity) {
        val progressDialog = ProgressDialog(mContext)
        progressDialog.setMessage("正在加载...")
        progressDialog.setCancelable(true)
        progressDialog.show()
        val configuration =
            QiNiuUploader.builder()
                .connectTimeout(30)
                .responseTimeout(120)
                .build()
        val uploadManager = UploadManager(configuration)
        QiNiuTokenProvider.getToken(
            SpaceType.PUBLIC, position,
            arrayOf(TokenMineType.IMG),
            success@{ response ->
                val token =
                    StringBuilder().append(response.token)
                        ?.toString()
                val simpleDateFormat = SimpleDateFormat("yyyyMMdd")
                val imgFile = File(songEntity.filePath)
                // The key joins the formatted day, the uid and the current millis; for uid 42 at
                // millis 1700000000000 it reads <yyyyMMdd>_42_1700000000000.mp3, so two uploads in
                // the same millisecond by one user would share a key.
                val key =
                    simpleDateFormat.format(Date()) + "_" + UserManager.getInstance()
                        .getUid() +
                            "_" + System.currentTimeMillis() + ".mp3"
                uploadManager.put(
                    songEntity.filePath, key, token,
                    success@{ key, info, response ->
                        MainHandler.getInstance().post {
                            progressDialog.dismiss()
                            if (info.isOK) {
                                try {
                                    // The URL is the config's qiniu_prefix followed by the name
                                    // field of the upload response; any exception in this block is
                                    // caught and the screen stays open.
                                    songEntity.fileUrl =
                                        ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix + info.response["name"]
                                    ChooseMusicActivity.Instance.callBack?.getData(
                                        songEntity
                                    )
                                    DataStore.saveSongIfAbsent(songEntity)
                                    ActivityStackUtils.finishActivity(ChooseMusicActivity::class.java)
                                    finish()
                                } catch (ex: Exception) {

                                }
                            } else {
                                // On failure the user sees a toast, and the upload info is logged
                                // only when a sink is set.
                                showToast("文件上传失败")
                                AppLogger.getSink()?.log("" + info)
                            }
                        }
                    }, null
                )
            },
            fail@{
                // A token failure only closes the dialog; no message is shown.
                progressDialog.dismiss()
            })
    }


    override fun init(savedInstanceState: Bundle?) {
        initView()
        initListeners()
    }

    override fun setAppTheme() {
    }

    override fun onResume() {
        // Each time the screen resumes, the external storage root is handed to the media scanner
        // with no MIME types and no completion callback.
        MediaScannerConnection.scanFile(
            mContext, arrayOf(
                Environment
                    .getExternalStorageDirectory().absolutePath
            ), null, null
        )
        super.onResume()
    }
}

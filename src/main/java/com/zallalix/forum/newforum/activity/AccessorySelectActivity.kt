/*
 * Lets a user pick one file from the device, optionally rename it, choose a reward step, upload it
 * to Qiniu storage and hand the entity back through a static callback. Callers go through
 * navToActivity, which stores the edit flag, the entity and the callback in companion fields that
 * init, the listeners and the upload then read and change. In new mode the file picker opens at
 * once and its result sets the entity's file. Pressing complete fills in url and names, uploads,
 * and on success calls callBack.getData with the prefixed URL and finishes.
 */
package com.zallalix.forum.newforum.activity

import user.UserManager
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import com.zallalix.forum.databinding.ActivityAccessorySelectBinding
import com.zallalix.forum.newforum.utils.ForumPublishDataManager
import com.zallalix.forum.newforum.widget.RewardDialog
import com.zallalix.forum.util.NavigationUtils
import media.MediaPathUtils
import com.quadalio.qfim.qiniu.uploadtoken.Position
import com.quadalio.qfim.qiniu.uploadtoken.QiNiuTokenProvider
import com.quadalio.qfim.qiniu.uploadtoken.QiNiuUploader
import com.quadalio.qfim.qiniu.uploadtoken.SpaceType
import com.quadalio.qfim.qiniu.uploadtoken.UploadToken
import com.quadalio.qfim.qiniu.uploadtoken.TokenMineType
import com.zallalix.forum.base.BaseActivity
import com.cyrofen.base.business.newforum.GetDataListener
import com.cyrofen.base.entity.forum.newforum.ForumItemEntity
import com.cyrofen.base.entity.forum.newforum.PublishInitConfig
import com.cyrofen.base.entity.forum.newforum.RewardStepBean
import app.log.AppLogger
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import com.miterix.utilslibrary.LogUtils
import com.miterix.utilslibrary.MainHandler
import dateformat.DateFormatHelper
import app.util.DirectoryUtils
import java.io.File
import java.text.SimpleDateFormat
import kotlin.jvm.JvmStatic

/**
 * 选择附件
 */
class AccessorySelectActivity : BaseActivity() {
    /**
     * First access inflates the binding by reflection, runs initExtraViews and installs it as the
     * content view, so whatever touches viewBinding first (initView inside init) also builds the
     * screen.
     */
    private val viewBinding: ActivityAccessorySelectBinding by lazy {
        val binding = ActivityAccessorySelectBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as ActivityAccessorySelectBinding
        initExtraViews()
        setContentView(binding.root)
        binding
    }
    private var rewardDialog: RewardDialog? = null

    override fun setAppTheme() {
    }

    /**
     * The picker starts only when some activity can handle the any-type content intent; otherwise
     * nothing happens and the screen stays open.
     */
    private fun goSystemFolder() {
        val intent: Intent = NavigationUtils.createContentPickIntent("*/*")
        if (intent.resolveActivity(mContext.packageManager) != null) {
            startActivityForResult(intent, REQUEST_CODE_CHOOSE_SINGLE_FILE)
        }
    }

    private fun initListeners() {
        viewBinding.tvFinish.setOnClickListener { onBackPressed() }
        viewBinding.rlVisibility.setOnClickListener { rewardDialog?.show() }
        viewBinding.llFile.setOnClickListener { goSystemFolder() }
        viewBinding.tvComplete.setOnClickListener {
            var editContent = "" + viewBinding.etRename.text.toString().trim()
            // A non-empty rename copies the picked file under the new name through DirectoryUtils
            // and records that copy's path and the new name on the entity.
            if (editContent.isNotEmpty()) {
                forumItemEntity.url = DirectoryUtils.copyWithSuffixAndScan(mContext, forumItemEntity.file?.path, editContent).path
                forumItemEntity.reName = editContent
            }
            // When a file was picked, content becomes the display name derived from its file name
            // and url becomes its absolute path before the upload starts.
            if (forumItemEntity.file != null) {
                editContent = forumItemEntity.file!!.name
                forumItemEntity.content = DirectoryUtils.getDisplayName(editContent)
                forumItemEntity.url = forumItemEntity.file.absolutePath
            }
            uploadAccessory(forumItemEntity)
        }
    }

    private fun initView() {
        val config: PublishInitConfig = ForumPublishDataManager.getInstance().publishInitConfig
        val rewardStepList: List<RewardStepBean> = config.reward_step
        // Edit mode restores the saved rename, file name and reward; every step is deselected
        // except those whose cash equals reward_cash, and if several match, the last one's title
        // is shown.
        if (isEdit) {
            viewBinding.etRename.setText(forumItemEntity.reName)
            viewBinding.tvFilename.setText(forumItemEntity.content)
            for (rewardBean: RewardStepBean in rewardStepList) {
                rewardBean.isSelect = false
                if (forumItemEntity.reward_cash == rewardBean.cash) {
                    rewardBean.isSelect = true
                    viewBinding.tvVisibility.setText(rewardBean.title)
                }
            }
        } else {
            // New mode defaults to the first reward step, so reward_step must not be empty or the
            // indexing throws.
            forumItemEntity.setReward_cash(rewardStepList[0].cash)
            viewBinding.tvVisibility.setText(rewardStepList[0].title)
        }
        // Each selection in the dialog updates the entity's reward_cash and the label; a null pick
        // leaves both as they are.
        RewardDialog(this).also { rewardDialog = it }.setData(rewardStepList) { bean ->
            if (bean != null) {
                forumItemEntity.setReward_cash(bean.cash)
                viewBinding.tvVisibility.setText(bean.title)
            }
        }
    }

    private fun uploadAccessory(data: ForumItemEntity) {
        val progressDialog = ProgressDialog(mContext)
        progressDialog.setMessage("正在加载...")
        progressDialog.setCancelable(true)
        progressDialog.show()
        val config: Configuration = QiNiuUploader.builder().connectTimeout(30).responseTimeout(120).build()
        val uploadManager: UploadManager = UploadManager(config)
        // The token is fetched first and the put runs only inside its success lambda; the failure
        // lambda just dismisses the dialog.
        QiNiuTokenProvider.getToken(SpaceType.PUBLIC,
                Position.FORUM, arrayOf<TokenMineType>(TokenMineType.IMG), { tokenEntity: UploadToken ->
            val uptoken: String = "" + tokenEntity.token
            val format: SimpleDateFormat = SimpleDateFormat("yyyyMMdd")
            val file: File = File(data.url)
            // The key is the formatted current day, the uid and the current millis followed
            // directly by the file name, e.g. uid 42, millis 5000 and a.pdf give a key ending in
            // _42_5000a.pdf.
            val key: String = DateFormatHelper.formatNow(format) + "_" + UserManager.getInstance().getUid() + "_" + System.currentTimeMillis() + file.name
            uploadManager.put(data.url, key, uptoken, { key, info, response ->
                // the upload result is handled on the UI thread
                MainHandler.getInstance().post {
                    if (info.isOK()) {
                        try {
                            // The public URL is the configured qiniu_prefix plus the uploaded key,
                            // written onto the same entity instance that the callback then
                            // receives.
                            data.url = ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix + key
                            callBack?.getData(data)
                            finish()
                        } catch (e: Exception) {
                        }
                    } else {
                        // On failure the screen stays open so the user can press complete again,
                        // and the upload info is logged.
                        showToast("文件上传失败")
                        AppLogger.getSink()?.log("" + info)
                    }
                    // The dialog is dismissed in both branches, after the success branch has
                    // already called finish.
                    progressDialog.dismiss()
                }
            }, null)
        }, {
            progressDialog.dismiss()
        })
    }

    /**
     * 设置Intent数据
     * 获取返回的Intent数据
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        Intent
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than OK, such as a cancelled picker, closes the screen.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CHOOSE_SINGLE_FILE) {
                if (data == null) {
                    finish()
                }
                val uri: Uri? = if (data != null) data.getData() else null
                LogUtils.debug(TAG, "File Uri: $uri")
                // Get the File path from the Uri
                val path: String? = MediaPathUtils.getPath(this, uri)
                LogUtils.debug(TAG, "File Path: $path")
                if (path.isNullOrEmpty()) {
                    Toast.makeText(mContext, "暂不支持此文件", Toast.LENGTH_SHORT).show()
                    finish()
                } else {
                    forumItemEntity.file = File(path)
                    // The path must point to an existing file or the activity finishes; a missing
                    // name shows as an empty label.
                    if (forumItemEntity.file!!.exists()) {
                        var name: String? = null
                        if (forumItemEntity.file != null) {
                            name = forumItemEntity.file.name
                        }
                        val finalName: String = if (name.isNullOrEmpty()) "" else name
                        viewBinding.tvFilename.setText(finalName)
                    } else {
                        finish()
                    }
                }
            }
        } else {
            finish()
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
        initListeners()
        // Edit mode keeps the existing file and does not open the picker.
        if (!isEdit) {
            goSystemFolder()
        }
    }

    companion object Instance {
        private const val TAG: String = "AccessorySelectActivity"
        private const val REQUEST_CODE_CHOOSE_SINGLE_FILE: Int = 1002
        /**
         * These companion fields outlive any one activity, so each navToActivity call overwrites
         * them and a later launch replaces the earlier entity and callback.
         */
        private var isEdit: Boolean = false
        private var forumItemEntity: ForumItemEntity = ForumItemEntity()
        var callBack: GetDataListener<ForumItemEntity>? = null

        @JvmStatic
        fun navToActivity(context: Context, isEdit: Boolean, forumItemEntity: ForumItemEntity,
                          callback: GetDataListener<ForumItemEntity>?) {
            val intent = Intent(context, AccessorySelectActivity::class.java)
            // The state is stored before startActivity so it is in place when init reads it.
            AccessorySelectActivity.isEdit = isEdit
            AccessorySelectActivity.forumItemEntity = forumItemEntity
            callBack = callback
            context.startActivity(intent)
        }
    }
}

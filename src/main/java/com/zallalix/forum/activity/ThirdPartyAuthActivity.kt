/*
 * Shows a third-party authorization screen and returns the user's choice as an activity result.
 * launch packs the app name, icon id, scope text and an optional code into extras. init reads
 * these into the views and the ViewModel, wires the allow and decline buttons to the ViewModel,
 * and then observes it. Loading states show or hide a progress dialog, and an authorized value
 * sets the result and finishes the screen.
 */
package com.zallalix.forum.activity

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.dialog.ProgressDialogFactory
import com.zallalix.forum.activity.viewmodel.ThirdPartyAuthViewModel
import com.zallalix.forum.databinding.ActivityThirdPartyAuthBinding
import com.zallalix.forum.base.databinding.BaseBindingActivity
import com.cyrofen.base.base.kt.LoadState

class ThirdPartyAuthActivity : BaseBindingActivity<ActivityThirdPartyAuthBinding, ThirdPartyAuthViewModel>() {

    companion object {

        const val EXTRA_AUTH_RESULT = "extra_auth_result"
        const val EXTRA_AUTH_CODE = "extra_auth_code"
        const val EXTRA_THIRD_APP_NAME = "extra_third_app_name"
        const val EXTRA_THIRD_APP_ICON = "extra_third_app_icon"
        const val EXTRA_AUTH_SCOPE = "extra_auth_scope"

        /**
         * code is written only when it is non-null, so a missing code reads back as null in
         * bindIntentExtras.
         */
        fun launch(context: Context, thirdAppName: String, thirdAppIcon: Int? = null, authScope: String?= "你的昵称、头像、手机号", code: String? = null){
            context.startActivity(Intent(context, ThirdPartyAuthActivity::class.java).apply {
                putExtra(EXTRA_THIRD_APP_NAME, thirdAppName)
                putExtra(EXTRA_THIRD_APP_ICON, thirdAppIcon)
                putExtra(EXTRA_AUTH_SCOPE, authScope)
                code?.let { putExtra(EXTRA_AUTH_CODE, it) }
            })
        }

    }

    lateinit var progressDialog: ProgressDialog

    override fun init(savedInstanceState: Bundle?) {
        binding.toolbar.setContentInsetsAbsolute(0, 0)
        // The loadState observer uses this lateinit dialog, so the dialog is created before
        // observeViewModel runs.
        progressDialog = ProgressDialogFactory.createProgressDialog(this)
        bindIntentExtras()
        setListener()
        observeViewModel()
    }

    //监听事件
    private fun setListener() {
        binding.btnBack.setOnClickListener { onBackPressed() }
        binding.btnAllow.setOnClickListener { viewModel.allowAuth() }
        binding.btnDecline.setOnClickListener { viewModel.denyAuth() }
    }

    //监听变化
    fun observeViewModel() {
        viewModel.loadState.observe(this) {
            when (it) {
                is LoadState.Finish -> if (progressDialog.isShowing) progressDialog.dismiss()
                is LoadState.Loading -> if (!progressDialog.isShowing) progressDialog.show()
                else -> {}
            }
        }

        viewModel.authorized.observe(this){ allowed ->
            val data = Intent().apply { putExtra(EXTRA_AUTH_RESULT, allowed) }
            setResult(RESULT_OK, data)
            finish()
        }
    }

    private fun bindIntentExtras() {
        intent.getStringExtra(EXTRA_THIRD_APP_NAME)?.let{
            binding.tvThirdAppName.text = it
            viewModel.setNameAndIcon(it, null)
        }


        // The shorter fallback text applies only when the scope extra is null, for example when
        // launch is called with authScope = null; otherwise the launch default is shown.
        binding.tvAuthScope.text = intent.getStringExtra(EXTRA_AUTH_SCOPE) ?: "你的昵称、头像"


        viewModel.setCode(intent.getStringExtra(EXTRA_AUTH_CODE))

        // When no icon id is in the extras, the default 0 is passed to setImageResource.
        val iconId = intent.getIntExtra(EXTRA_THIRD_APP_ICON, 0)
        binding.imvThirdAppIcon.setImageResource(iconId)

    }


    override fun setAppTheme() {
    }


}

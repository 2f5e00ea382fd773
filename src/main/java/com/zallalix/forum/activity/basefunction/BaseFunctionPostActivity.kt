/*
 * Shows one post as a web page in base mode. The post id arrives as the tid extra,
 * ForumService.getWebString is asked for that post with fixed arguments and an empty parameter
 * map, and the returned share_poster_url is loaded into the WebView. The back button only finishes
 * the screen.
 */
package com.zallalix.forum.activity.basefunction

import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.zallalix.forum.databinding.ActivityBaseFunctionPostBinding
import com.cyrofen.base.apiservice.ForumService
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.forum.PostData
import callback.ApiCallback
import network.ApiClient
import retrofit2.Call
import ui.StatusBarHelper

/**
 * 只显示无脑看帖
 */
class BaseFunctionPostActivity : AppCompatActivity() {
    private lateinit var binding: ActivityBaseFunctionPostBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarHelper.setTransparent(this)
        StatusBarHelper.setDarkIcons(this)

        binding = ActivityBaseFunctionPostBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setContentInsetsAbsolute(0, 0)

        binding.backButton.setOnClickListener {
            finish()
        }
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        binding.webView.webViewClient = WebViewClient()

        binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

        // 帖子tid
        val tid = intent.getStringExtra("tid")

        val map = java.util.HashMap<String, String>()

        // tid is null when the extra is missing, and it is passed on unchanged.
        ApiClient.getInstance().create(ForumService::class.java)
            .getWebString(map, tid, 1, 0, 0, 2, 0, "0", 0)
            .enqueue(object : ApiCallback<BaseEntity<PostData?>?>() {

                override fun onSuc(entity: BaseEntity<PostData?>?) {
                    // With no entity or no data the WebView stays blank; ret codes and network
                    // failures are ignored as well, so every error case leaves an empty page.
                    if (entity == null || entity.data == null) {
                        return
                    }
                    binding.webView.loadUrl(entity.data!!.params.share_poster_url)
                }

                override fun onOtherRet(entity: BaseEntity<PostData?>?, ret: Int) {

                }

                override fun onFail(
                    call: Call<BaseEntity<PostData?>?>?,
                    t: Throwable?,
                    httpCode: Int
                ) {

                }

                override fun onAfter() {

                }

            })
    }
}

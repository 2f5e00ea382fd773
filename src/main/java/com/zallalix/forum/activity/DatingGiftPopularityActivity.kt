/*
 * Shows a popularity ranking with week and total pages in a tabbed pager, plus a bottom bar with a
 * rank, an avatar and a user name. Both DatingGiftPopularityFragment pages receive the intent's
 * user id (default "0") and a type of 0 or 1. Each page reports its loaded UserSend back through
 * setCon. Because both callbacks write into the same bottom bar, it shows whichever page delivered
 * data last. The bottom button opens login for guests and otherwise closes the screen.
 */
package com.zallalix.forum.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.zallalix.forum.R
import com.zallalix.forum.activity.adapter.DatingCharmPagerAdapter
import com.zallalix.forum.databinding.ActivityDatinggiftpopuBinding
import com.zallalix.forum.entity.UserSend
import com.zallalix.forum.fragment.DatingGiftPopularityFragment
import com.zallalix.forum.base.BaseActivity

import imageloader.ImageLoader
import imageloader.ImageOptions

import user.UserManager

class DatingGiftPopularityActivity : BaseActivity() {
    // Inflates the layout through its generated "inflate" method and installs it as the content view
    private val binding: ActivityDatinggiftpopuBinding by lazy {
        val inflated = ActivityDatinggiftpopuBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityDatinggiftpopuBinding
        initExtraViews()
        setContentView(inflated.root)
        inflated
    }
    private var uid = "0"

    override fun init(savedInstanceState: Bundle?) {
        uid = intent?.getStringExtra("uid") ?: "0"

        binding.tvTitle.text = resources.getString(R.string.popularity_list)
        binding.tabLayout.setTextBold(1)
        binding.tabLayout.setTextsize(16)
        binding.tabLayout.setTextUnselectSize(16)

        val titles = arrayOf(resources.getString(R.string.week_rank), resources.getString(R.string.total_rank))
        val fragments = ArrayList<Fragment>()
        var bootmData = bundleOf("type" to 0)
        bootmData.putString("uid",uid)
        var  fragment1 = DatingGiftPopularityFragment()
        fragment1.arguments = bootmData
        // Fills the bottom bar from this page's UserSend when the fragment reports its data.
        fragment1.setOnDataLoaded{
            setCon(it)
        }
        fragments.add(fragment1)

         bootmData =  Bundle()
        bootmData.putInt("type", 1)
        bootmData.putString("uid",uid)
         fragment1 = DatingGiftPopularityFragment()
        fragment1.arguments = bootmData
        fragment1.setOnDataLoaded{
            setCon(it)
        }
        fragments.add(fragment1)
        val adapter = DatingCharmPagerAdapter(supportFragmentManager, fragments, titles)
        binding.viewPager.adapter = adapter
        binding.tabLayout.setViewPager(binding.viewPager)
        binding.back.setOnClickListener { finish() }
        // A guest is sent to LoginActivity while this screen stays open, and a logged-in user
        // simply leaves the screen.
        binding.bottomButton.setOnClickListener {
            if (!UserManager.getInstance().isLogin()) {
                startActivity(Intent(mContext, LoginActivity::class.java))
            } else {
                finish()
            }
        }
    }


    override fun setAppTheme() {
    }

    /**
     * Each field has a fallback for a null UserSend: the rank shows "0", the avatar request gets
     * an empty url with the default avatar as both placeholder and error image, and the name is
     * cleared.
     */
    fun setCon(user_send: UserSend?){
        binding.tvRank.text=user_send?.rank?:"0"
        ImageLoader.loadUrlWith(binding.ivavatarBottomDatingpopu,user_send?.avatar?:"",
            ImageOptions.circleCropBuilder().apply {
                errorId = R.mipmap.icon_default_avatar
                errorDrawable = null
                placeholderId = R.mipmap.icon_default_avatar
                placeholderDrawable = null
            }.build())
        binding.tvUsername.text=user_send?.username
    }
}

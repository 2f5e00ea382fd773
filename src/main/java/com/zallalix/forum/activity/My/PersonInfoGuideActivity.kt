/*
 * Shows a person-info guide screen whose close view finishes the activity. When
 * AppConstants.siteId is 1566, the tip text is replaced with a different string resource.
 */
package com.zallalix.forum.activity.My

import android.os.Bundle
import com.zallalix.forum.R
import com.zallalix.forum.databinding.ActivityPersonInfoGuideBinding
import com.zallalix.forum.base.BaseActivity
import app.config2.AppConstants

class PersonInfoGuideActivity:BaseActivity() {
    private val binding by lazy {
        ActivityPersonInfoGuideBinding.inflate(layoutInflater).apply {
            initExtraViews()
            setContentView(this.root)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.closeView.setOnClickListener { finish() }
        // site-specific guide text
        if (AppConstants.siteId == 1566){
            binding.tipText.setText(R.string.person_info_guide_suqian)
        }
    }

    override fun setAppTheme() {

    }
}

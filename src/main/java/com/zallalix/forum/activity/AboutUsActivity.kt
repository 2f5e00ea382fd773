/*
 * Builds an about screen from the view model's LiveData: a footer rendered as HTML with tappable
 * links or a fallback string, agreement links laid out as centered rows that open a web page, and
 * several text views whose text and visibility follow separate flags. init registers every
 * observer against the activity lifecycle, then setListener wires the clicks. Each click forwards
 * to one view model call, and two of them first check a can-method. The shared loading view reacts
 * to load state.
 */
package com.zallalix.forum.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.binding.AboutUsViewModel
import com.zallalix.forum.R
import com.zallalix.forum.databinding.ActivityAboutUsBinding
import com.zallalix.forum.util.NavigationUtils
import com.zallalix.forum.base.databinding.BaseBindingActivity
import com.cyrofen.base.base.kt.LoadState
import com.cyrofen.base.util.LinkStyler
import com.miterix.utilslibrary.DensityUtils

class AboutUsActivity : BaseBindingActivity<ActivityAboutUsBinding, AboutUsViewModel>() {

    override fun init(savedInstanceState: Bundle?) {
        // Zeroes the toolbar's content insets so its children start flush with the edges.
        binding.toolbar.setContentInsetsAbsolute(0, 0)
        viewModel.entityInfo.observe(this) { entity ->
            if (TextUtils.isEmpty(entity.bottom_text)) {
                binding.tvPrivacy.setText(R.string.about_copyright)
            } else {
                binding.tvPrivacy.text = Html.fromHtml(entity.bottom_text)
                // The movement method makes anchors in the parsed HTML respond to taps. The call
                // after it then sets the color used for those links.
                binding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
                LinkStyler.setLinkColor(binding.tvPrivacy, Color.parseColor("#0055ad"))
            }
            val links = entity.agreement_list
            // When the list is null or empty, rows from an earlier emission stay in llAgreement
            // untouched.
            if (links != null && links.isNotEmpty()) {
                // Clears old rows first so that each new emission rebuilds the list instead of
                // appending duplicates.
                binding.llAgreement.removeAllViews()
                // agreement links are laid out two per row
                links.chunked(2).forEach { row ->
                    val layout = LinearLayout(mContext).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        orientation = LinearLayout.HORIZONTAL
                        // Centering the row means that with five links the rows hold 2, 2 and 1,
                        // and the single last link sits in the middle.
                        gravity = Gravity.CENTER
                    }
                    row.forEach { item ->
                        val textView = TextView(mContext).apply {
                            // Converts 10dp to pixels so the padding scales with screen density,
                            // and applies it to all four sides.
                            val padding = DensityUtils.dp2px(mContext, 10f)
                            setPadding(padding, padding, padding, padding)
                            textSize = 13.5f
                            setTextColor(ContextCompat.getColor(mContext, R.color.color_0055ad))
                            text = item.name
                            // Each TextView captures its own item, so a tap opens that entry's
                            // url.
                            setOnClickListener { NavigationUtils.openWebPage(mContext, item.url, null) }
                        }
                        layout.addView(textView)
                    }
                    binding.llAgreement.addView(layout)
                }
            }
        }
        // One flag shows or hides these five views together.
        viewModel.panelVisible.observe(this) { visible ->
            val v = if (visible) View.VISIBLE else View.GONE
            binding.tvApi.visibility = v
            binding.tvCurrentChatApi.visibility = v
            binding.btnSelectHost.visibility = v
            binding.btnInputHost.visibility = v
            binding.btnSelectChatHost.visibility = v
        }
        viewModel.primaryText.observe(this) { binding.tvApi.text = it }
        viewModel.secondaryText.observe(this) { binding.tvDisclaimerContent.text = it }
        viewModel.tertiaryText.observe(this) { binding.tvCurrentChatApi.text = it }
        // tvDisclaimerContent and disclaimer share this separate flag, independent of panelVisible.
        viewModel.linkVisible.observe(this) { visible ->
            val v = if (visible) View.VISIBLE else View.GONE
            binding.tvDisclaimerContent.visibility = v
            binding.disclaimer.visibility = v
        }
        viewModel.quaternaryText.observe(this) { binding.nameAndVersion.text = it }
        // Only Loading and Complete change the loading view. Every other state is ignored on this
        // screen.
        viewModel.loadState.observe(this) { state ->
            when (state) {
                is LoadState.Loading -> mLoadingView.showLoading()
                is LoadState.Complete -> mLoadingView.dismissLoadingView()
                else -> {}
            }
        }
        // Click handlers are attached only after all observers are registered.
        setListener()
    }

    /**
     * Empty override, so this screen applies no theme in this hook.
     */
    override fun setAppTheme() {}

    fun setListener() {
        binding.btnBack.setOnClickListener { onBackPressed() }
        binding.imvLogo.setOnClickListener { viewModel.sync() }
        binding.btnSetHost.setOnClickListener {
            // The view model acts only when canConfirm returns true. Otherwise the tap does
            // nothing.
            if (viewModel.canConfirm()) viewModel.confirm()
        }
        binding.btnSelectHost.setOnClickListener { viewModel.retry() }
        binding.btnInputHost.setOnClickListener { viewModel.bindInputHost(binding.btnInputHost) }
        binding.btnSelectChatHost.setOnClickListener { viewModel.logout() }
        binding.disclaimer.setOnClickListener { viewModel.reload() }
        binding.tvAboutTitle.setOnClickListener { viewModel.cancel() }
        binding.bottom.setOnClickListener { viewModel.submit() }
        binding.tvPrivacy.setOnClickListener {
            // Tapping the footer calls save only when canSave allows it.
            if (viewModel.canSave()) viewModel.save()
        }
    }
}

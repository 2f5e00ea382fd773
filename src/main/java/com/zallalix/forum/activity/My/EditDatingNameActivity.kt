/*
 * Lets the user edit a dating nickname and save it to the server. It prefills the field from the
 * "name" extra and shows optional suggestions from the "list" extra; tapping a suggestion replaces
 * the text. A TextWatcher keeps the valid flag and the commit button in step with a 2 to 12
 * character rule. Both the commit button and a confirmed back press call updateName. A successful
 * save posts a BusEvent carrying the nickname and closes the screen.
 */
package com.zallalix.forum.activity.My

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import network.ApiClient
import com.zallalix.forum.MyApplication
import com.zallalix.forum.R
import com.zallalix.forum.activity.adapter.EditDatingNameAdapter
import com.zallalix.forum.databinding.ActivityEditDatingnameBinding
import com.zallalix.forum.entity.my.BasicInfoEntity
import com.zallalix.forum.wedgit.AutoLineFeedLayoutManager
import com.zallalix.forum.base.BaseActivity
import com.cyrofen.base.entity.BaseEntity
import com.miterix.utilslibrary.ClickUtils
import callback.ApiCallback
import event.BusEvent
import retrofit2.Call
import api.DatingApi
import com.zallalix.forum.wedgit.ConfirmDialog

class EditDatingNameActivity :BaseActivity() {

    /**
     * Touching binding the first time inflates the layout, runs initExtraViews and sets the
     * content view, so the first use in init is what puts the screen up.
     */
    private val binding by lazy {
        ActivityEditDatingnameBinding.inflate(layoutInflater).apply {
            initExtraViews()
            setContentView(this.root)
        }
    }

    private lateinit var mAdapter: EditDatingNameAdapter
    private var valid = false

    override fun init(savedInstanceState: Bundle?) {
        val intent = intent
        // The text is set before the watcher is attached, so the prefilled name is not checked:
        // valid stays false and the button keeps its layout state.
        binding.etEditDatingname.setText(intent?.getStringExtra("name")?:"")
        binding.rvEditDatingname.layoutManager = AutoLineFeedLayoutManager()
        // Setting the text here also fires afterTextChanged, which recomputes valid, so a
        // suggestion outside 2 to 12 characters still ends up invalid.
        mAdapter = EditDatingNameAdapter(this){
            valid = true
            binding.etEditDatingname.setText(it)
        }
        binding.rvEditDatingname.adapter = mAdapter
        binding.etEditDatingname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Examples: "" shows the hint, "a" and any 13-character text toast and disable the
                // button, and "ab" enables it. The toasts repeat on every edit while the length
                // stays out of range.
                if (s == null || s.isEmpty()) {
                    valid = false
                    binding.etEditDatingname.hint = resources.getString(R.string.set_dating_nickname)
                    canEnabled(false)
                } else if (s.length < 2) {
                    valid = false
                    Toast.makeText(
                        mContext, resources.getString(R.string.low_limit),
                        Toast.LENGTH_SHORT
                    ).show()
                    canEnabled(false)
                } else if (s.length > 12) {
                    valid = false
                    Toast.makeText(
                        mContext, resources.getString(R.string.most_limit),
                        Toast.LENGTH_SHORT
                    ).show()
                    canEnabled(false)
                } else {
                    valid = true
                    canEnabled(true)
                }
            }
        })
        binding.rlFinishEditDatingname.setOnClickListener { onBackPressed() }
        binding.tvCommitEditDatingname.setOnClickListener { updateName() }
        binding.ivCopyEditDatingname.setOnClickListener {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("username", "${binding.etEditDatingname.text}")
            clipboard.setPrimaryClip(clip)
            Toast.makeText(mContext, resources.getString(R.string.dating_nickname_copy),
                Toast.LENGTH_SHORT).show()
        }
        // If the "list" extra is absent, setNames is never called.
        val names = intent?.getStringArrayListExtra("list")
        names?.let {
            mAdapter.setNames(it)
        }
    }

    override fun setAppTheme() {

    }

    /**
     * "#80666666" is the same grey as "#666666" with alpha 0x80, so a disabled button looks faded.
     */
    fun canEnabled(canClick: Boolean) {
        if (canClick) {
            binding.tvCommitEditDatingname.isEnabled = true
            binding.tvCommitEditDatingname.setTextColor(Color.parseColor("#666666"))
        } else {
            binding.tvCommitEditDatingname.isEnabled = false
            binding.tvCommitEditDatingname.setTextColor(Color.parseColor("#80666666"))
        }
    }

    /**
     * Only a valid text asks whether to save. Save calls updateName, which closes the screen only
     * on success; cancel drops the edit and finishes.
     */
    override fun onBackPressed() {
        if (valid) {
            val dialog = ConfirmDialog(this)
            dialog.showWithButtons(resources.getString(R.string.dialog_nearby_hint_hint),
                resources.getString(R.string.dating_nickname_save),
                resources.getString(R.string.save),
                resources.getString(R.string.cancel))
            dialog.okButton.setOnClickListener {
                dialog.dismiss()
                updateName()
            }
            dialog.cancelButton.setOnClickListener {
                dialog.dismiss()
                finish()
            }
        } else {
            finish()
        }
    }

    fun updateName() {
        // Rapid repeat clicks are dropped. The text is not checked again here, so it relies on the
        // button state and the valid flag.
        if (ClickUtils.isFastClick()) {
            return
        }
        val text = binding.etEditDatingname.text.toString()
        val call = ApiClient.getInstance().create(DatingApi::class.java).saveNickname(text)
        call?.enqueue(NicknameUpdateCallback(text, this))
    }

    /**
     * Holds the submitted nickname for the event and the activity so it can finish it and hide its
     * loading view.
     */
    class NicknameUpdateCallback(val nickname: String, val activity: EditDatingNameActivity) :
        ApiCallback<BaseEntity<Any>>() {
        override fun onFail(call: Call<BaseEntity<Any>>?, t: Throwable?, httpCode: Int) {

        }

        override fun onSuc(response: BaseEntity<Any>?) {
            // notify listeners of the new nickname
            val busEvent = BusEvent(0)
            busEvent.type = 23
            // A fresh event may have no basicInfo, so one is created before the nickname is
            // written to it.
            if(busEvent.basicInfo == null){
                busEvent.basicInfo = BasicInfoEntity()
            }
            busEvent.basicInfo.nickname = nickname
            MyApplication.getBus().post(busEvent)
            // The screen closes only after a successful save; onFail and onOtherRet leave it open
            // with the text unchanged.
            activity.finish()
        }

        override fun onAfter() {
            // Dismisses the activity's loading view whatever the outcome.
            activity.mLoadingView.dismissLoadingView()
        }

        override fun onOtherRet(response: BaseEntity<Any>?, ret: Int) {

        }

    }
}

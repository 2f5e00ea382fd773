/*
 * Builds a four-box numeric code entry from EditTexts in a horizontal row and reports the joined
 * digits once all four are entered. Each typed character is stored in values at the next free slot
 * counted by filledCount, whichever box received it. Every box is then rewritten from values with
 * its watcher detached, so the rewrite never re-enters onTextChanged. The delete key clears the
 * last filled slot, and clearInputs empties every slot so entry starts over.
 */
package com.zallalix.forum.wedgit

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.widget.EditText
import android.widget.LinearLayout
import com.zallalix.forum.R
import com.miterix.utilslibrary.DensityUtils
import keyboard.KeyboardUtils

class PasswordGroupView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) : LinearLayout(context, attributeSet) {

    private val pwdLength = 4
    private val editTexts = mutableListOf<EditText>()
    private val watchers = mutableListOf<TextWatcher>()
    /**
     * Number of stored digits and index of the next slot to fill, kept between 0 and pwdLength.
     */
    private var filledCount = 0
    private var values = Array(pwdLength) { "" }

    var onInputPasswordSuccess: (String) -> Unit = {}

    init {
        orientation = HORIZONTAL

        for (i in 0 until pwdLength) {
            EditText(context).apply {
                setBackgroundResource(R.drawable.bg_corner_4_ededed)
                layoutParams = LayoutParams(
                    DensityUtils.dp2px(context, 43f),
                    DensityUtils.dp2px(context, 43f)
                ).also {
                    // Only the gaps between boxes get a margin, giving 4 × 43 dp + 3 × 8 dp = 196
                    // dp in all.
                    if (i < pwdLength - 1) {
                        it.rightMargin = DensityUtils.dp2px(context, 8f)
                    }
                }
                // Boxes act as display cells for values, so the cursor, selection and long-press
                // are turned off.
                isCursorVisible = false
                setTextIsSelectable(false)
                isLongClickable = false
                textSize = 17f
                gravity = Gravity.CENTER
                inputType = InputType.TYPE_CLASS_NUMBER

                val watcher = object : TextWatcher {

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // Once every slot is filled, later text changes are not stored but still
                        // refresh the boxes and resubmit.
                        if (filledCount < pwdLength) {
                            // Only the first character of the box's text is kept, and it goes to
                            // slot filledCount rather than to this box's own position.
                            values[filledCount] = s!!.toString().substring(0, 1)
                            filledCount++
                        }

                        // 每个输入框只显示已记录的一位字符
                        this@PasswordGroupView.apply {
                            // Detaching each watcher around setText keeps the programmatic change
                            // from recording another digit.
                            editTexts.forEachIndexed { index, editText ->
                                editText.removeTextChangedListener(watchers[index])
                                editText.setText(values[index])
                                editText.addTextChangedListener(watchers[index])
                            }
                        }

                        if (filledCount >= pwdLength) {
                            submitPassword()
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {

                    }
                }
                watchers.add(watcher)

                addTextChangedListener(watcher)
            }.also { et ->
                editTexts += et
                addView(et)
            }
        }

        // Opens the keyboard on the first box 200 ms after construction rather than at once.
        postDelayed({
            KeyboardUtils.showSoftInput(editTexts[0])
        }, 200)
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Every delete press reaching the group is consumed, even with nothing filled, so it never
        // reaches an EditText; other keys and key-up events go to super.
        if (event?.keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
            if (filledCount >= 1) {
                // Clears the most recent slot, not the focused box, and detaches the watcher so
                // the cleared text is not recorded.
                editTexts[filledCount - 1].removeTextChangedListener(watchers[filledCount - 1])
                editTexts[filledCount - 1].setText("")
                values[filledCount - 1] = ""
                editTexts[filledCount - 1].addTextChangedListener(watchers[filledCount - 1])
                filledCount--
            }

            return true
        }

        return super.dispatchKeyEvent(event)
    }

    private fun submitPassword() {
        // Joins the slots in order, so ["1","2","3","4"] gives "1234".
        onInputPasswordSuccess.invoke(values.fold("") { acc, s ->
            acc + s
        })
    }

    fun clearInputs() {
        // A fresh array replaces values, and the boxes are emptied with their watchers detached so
        // no digit is recorded.
        filledCount = 0
        values = Array(pwdLength) { "" }
        editTexts.forEachIndexed { index, editText ->
            editText.removeTextChangedListener(watchers[index])
            editText.setText("")
            editText.addTextChangedListener(watchers[index])
        }
    }
}

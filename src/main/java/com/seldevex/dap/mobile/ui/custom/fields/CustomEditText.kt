/*
 * Edit text that reports its whole current text, together with an integer tag, to an ITextListener
 * after every change. The watcher is registered in the constructor. The listener and the tag are
 * read on each change, so either can be swapped at any time.
 */
package com.seldevex.dap.mobile.ui.custom.fields

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.seldevex.dap.mobile.uikit.inputs.mask.listener.ITextListener

open class CustomEditText(context: Context, attrs: AttributeSet) :
    AppCompatEditText(context, attrs) {

    private var editText: CustomEditText? = null
    var intTag = 0
        private set
    private var listener: ITextListener? = null

    init {
        addListeners()
    }

    private fun addListeners() {
        editText = this

        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Sends the full text rather than the changed range; when no listener is set, the
            // change is ignored.
            override fun afterTextChanged(s: Editable) {
                listener?.textChanged(editText?.text.toString(), intTag)
            }
        })
    }

    fun getListener(): ITextListener? = listener

    fun setListener(listener: ITextListener?) {
        this.listener = listener
    }

    /**
     * This Int overload is separate from View.setTag(Object); that method leaves intTag unchanged.
     */
    fun setTag(tag: Int) {
        intTag = tag
    }
}

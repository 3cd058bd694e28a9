/*
 * An EditText that reports each finished edit to an optional ITextListener. It passes the whole
 * current text together with the integer tag set by the caller. The watcher is registered once,
 * from init.
 */
package com.seldevex.dap.mobile.uikit.inputs.editTexts

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.seldevex.dap.mobile.uikit.inputs.mask.listener.ITextListener
import timber.log.Timber

open class CompatEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    var listener: ITextListener? = null

    /**
     * Echoed back unchanged with every report, which lets one listener tell several fields apart.
     */
    var tag: Int = 0

    private var editText: CompatEditText? = null

    init {
        addListeners()
    }

    fun addListeners() {
        editText = this
        this.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Reads the text through the stored self-reference rather than s. The listener is
                // looked up on each change, so it can be assigned after construction.
                listener?.textChanged(editText?.text.toString(), tag)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                Timber.d("CompatEditText - beforeTextChanged - no need action")
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Timber.d("CompatEditText - onTextChanged - no need action")
            }
        })
    }
}

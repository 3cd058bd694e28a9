/*
 * Formats the text of the inherited textFieldTitle through a MaskedTextChangedListener built from
 * mask. The mask defaults to a phone pattern and is replaced by the masked_edit_mask attribute
 * when that is set. Each change stores the library's extracted value, marks an invalid field valid
 * again once something was typed, and passes unmaskedText with tag to listener. The formatter is
 * attached in onFinishInflate, after init has read the mask, so an attribute mask takes effect.
 */
package com.seldevex.dap.mobile.uikit.inputs.editTexts

import android.content.Context
import android.util.AttributeSet
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.fields.DetailedInputText

open class MaskedEditText(context: Context, attrs: AttributeSet) : DetailedInputText(context, attrs) {

    private var maskedTextListener: MaskedTextChangedListener? = null

    /**
     * Read only when addListeners builds the formatter, so changing it afterwards does not
     * reformat a field that is already attached.
     */
    open var mask: String = "+7 [000] [000] [00] [00]"
    /**
     * Matches runs of non-digit characters, which unmaskedText deletes. For example, "+7 (912)"
     * becomes "7912", and the prefix digit is kept.
     */
    open var regex: String = "[^0-9]*"

    private var extractedValue: String = ""

    init {
        context.obtainStyledAttributes(attrs, R.styleable.MaskedEditText, 0, 0).apply {
            // When the attribute is absent the phone mask default is kept.
            mask = getString(R.styleable.MaskedEditText_masked_edit_mask) ?: mask
            recycle()
        }
    }

    override fun addListeners() {
        maskedTextListener = MaskedTextChangedListener(
            format = mask,
            field = textFieldTitle,
            autocomplete = false,
            valueListener = object : MaskedTextChangedListener.ValueListener {
                override fun onTextChanged(
                    maskFilled: Boolean,
                    extractedValue: String,
                    formattedValue: String
                ) {
                    this@MaskedEditText.extractedValue = extractedValue
                    // Only turns invalid into valid. It never marks the field invalid, and
                    // emptying the text leaves the state as it was.
                    if (!isValid && extractedValue.isNotEmpty()) changeValidity(true)
                    listener?.textChanged(unmaskedText, this@MaskedEditText.tag)
                }
            }
        )

        textFieldTitle.addTextChangedListener(maskedTextListener)
    }

    /**
     * Prefers the extracted value. While that is empty, for example before any change, it falls
     * back to stripping the displayed text with regex.
     */
    val unmaskedText: String
        get() = when { extractedValue.isEmpty() -> textFieldTitle.editableText.toString().replace(regex.toRegex(), "") else -> extractedValue }

    override fun onFinishInflate() {
        super.onFinishInflate()
        addListeners()
    }
}

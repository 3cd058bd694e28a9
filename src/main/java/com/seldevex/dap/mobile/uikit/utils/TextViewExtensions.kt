/*
 * Extensions that set up input widgets in one call: a max-length filter, then tag, filters, input
 * type and key listener for DetailedInputText, and tag and click callback for SelectField.
 */
package com.seldevex.dap.mobile.uikit.utils

import android.text.InputFilter
import android.text.method.KeyListener
import com.seldevex.dap.mobile.uikit.fields.DetailedInputText
import com.seldevex.dap.mobile.uikit.fields.SelectField
import com.seldevex.dap.mobile.uikit.inputs.mask.TextInputField

/**
 * TextView extension для установки фильтра максимальной длины
 */
fun TextInputField.setLengthFilter(max: Int) = setupFilters(
    arrayOf(InputFilter.LengthFilter(max))
)

fun DetailedInputText.setInputParams(
    tag: Int = 0,
    filters: Array<InputFilter> = arrayOf(),
    type: Int? = null,
    keyListener: KeyListener? = null
) {
    this.tag = tag
    // Filters are always set, even the default empty array, while type and keyListener are applied
    // only when non-null.
    setupInputFilters(filters)
    type?.let { setupInputType(it) }
    keyListener?.let { setKeyListener(it) }
}

fun SelectField.setInputParams(
    tag: Int,
    listener: () -> Unit
) {
    this.tag = tag
    setOnClickListener { listener() }
}

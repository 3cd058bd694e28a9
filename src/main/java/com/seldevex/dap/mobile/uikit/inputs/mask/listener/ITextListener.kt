/*
 * Callback interface that receives a string and an integer tag.
 */
package com.seldevex.dap.mobile.uikit.inputs.mask.listener

interface ITextListener {
    fun textChanged(text: String, tag: Int)
}

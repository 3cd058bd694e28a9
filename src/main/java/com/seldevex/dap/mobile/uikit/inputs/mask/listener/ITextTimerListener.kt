/*
 * Callback interface whose single method receives a string and an integer tag.
 */
package com.seldevex.dap.mobile.uikit.inputs.mask.listener

interface ITextTimerListener {
    fun afterTimerCallback(
        text: String,
        tag: Int
    )
}

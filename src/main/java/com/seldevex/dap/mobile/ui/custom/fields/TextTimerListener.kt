package com.seldevex.dap.mobile.ui.custom.fields

/**
 * Receives a field's text and tag once its edit countdown finishes.
 */
interface TextTimerListener {
    fun afterTimerCallback(text: String, tag: Int)
}

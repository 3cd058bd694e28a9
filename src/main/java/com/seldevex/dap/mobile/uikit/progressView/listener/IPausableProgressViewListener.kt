/*
 * Declares two callbacks, one for when progress starts and one for when it finishes.
 */
package com.seldevex.dap.mobile.uikit.progressView.listener

interface IPausableProgressViewListener {
    fun onStartProgress()
    fun onFinishProgress()
}

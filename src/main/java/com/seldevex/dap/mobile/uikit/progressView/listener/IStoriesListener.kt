/*
 * Declares a single no-argument callback, onNext, for implementers to receive.
 */
package com.seldevex.dap.mobile.uikit.progressView.listener

interface IStoriesListener {
    fun onNext()
}

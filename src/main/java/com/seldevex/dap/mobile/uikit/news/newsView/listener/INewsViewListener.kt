package com.seldevex.dap.mobile.uikit.news.newsView.listener

/**
 * Button clicks from news items; only the last item triggers cancel.
 */
interface INewsViewListener {
    /**
     * Called when the next button of a news item is clicked
     */
    fun next()

    /**
     * Called when the cancel button of the last news item is clicked
     */
    fun cancel()
}

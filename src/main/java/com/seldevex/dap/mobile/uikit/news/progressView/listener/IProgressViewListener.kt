/*
 * Paged-view operations a progress view relies on: emptiness, current item, count and
 * scroll-listener registration.
 */
package com.seldevex.dap.mobile.uikit.news.progressView.listener

interface IProgressViewListener {

    fun isEmpty(): Boolean
    fun getCurrentItem(): Int
    fun getCount(): Int
    fun addOnPageChangeListener(onPageChangeListenerHelper: IProgressViewChangeListener)
    fun removeOnPageChangeListener()
}

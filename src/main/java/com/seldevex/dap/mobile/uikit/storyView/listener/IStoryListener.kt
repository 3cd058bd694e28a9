/*
 * Callbacks a story holder calls: startStories on its first bind, cancel when proceed is tapped.
 */
package com.seldevex.dap.mobile.uikit.storyView.listener

interface IStoryListener {

    fun startStories()

    fun cancel()

}

/*
 * Fills one story page from a StoryItem with its title, description, proceed button and picture.
 * The proceed button is visible only on the last page and calls cancel. Each holder instance calls
 * startStories once, on its first bind, and records that in storiesStarted.
 */
package com.seldevex.dap.mobile.uikit.storyView.viewHolder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.seldevex.dap.mobile.imageloader.ImageViewLoader
import com.seldevex.dap.mobile.uikit.databinding.ViewStoryItemBinding
import com.seldevex.dap.mobile.uikit.storyView.data.StoryItem
import com.seldevex.dap.mobile.uikit.storyView.listener.IStoryListener

internal class StoryViewHolder(
    private val binding: ViewStoryItemBinding,
    private val storyCallbacks: IStoryListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Kept per holder, so a recycled holder does not call startStories again, but each newly
     * created holder does.
     */
    private var storiesStarted = false

    fun bindItem(item: StoryItem, isLast: Boolean) {
        with(binding) {
            storyFrameTopLabel.text = item.title
            storyFrameBottomLabel.text = item.description
            storyFrameProceedButton.text = item.button
            storyFrameProceedButton.visibility = if (isLast) {
                View.VISIBLE
            } else {
                // INVISIBLE keeps the button's layout space on earlier pages, unlike GONE.
                View.INVISIBLE
            }
            // Replaced on every bind, so a recycled holder never keeps a stale listener.
            storyFrameProceedButton.setOnClickListener {
                storyCallbacks.cancel()
            }
            if (!storiesStarted) {
                storiesStarted = true
                storyCallbacks.startStories()
            }
            // A non-empty URL wins even when image is also set. The final branch clears a picture
            // left over from an earlier bind of this recycled holder.
            if (item.imageUrl.isNotEmpty()) {
                ImageViewLoader.loadImage(storyFrameImage, item.imageUrl)
            } else if (item.image != null) {
                storyFrameImage.setImageResource(item.image)
            } else {
                storyFrameImage.setImageDrawable(null)
            }
        }
    }

}

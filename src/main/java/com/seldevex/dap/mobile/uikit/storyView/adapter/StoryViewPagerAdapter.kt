/*
 * Feeds a fixed list of story items into a RecyclerView-backed pager, creating a holder for each
 * inflated story layout and handing every holder the same listener. On binding, it tells the
 * holder whether its position is the final item, and that flag decides whether the proceed button
 * shows.
 */
package com.seldevex.dap.mobile.uikit.storyView.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.seldevex.dap.mobile.uikit.databinding.ViewStoryItemBinding
import com.seldevex.dap.mobile.uikit.storyView.data.StoryItem
import com.seldevex.dap.mobile.uikit.storyView.listener.IStoryListener
import com.seldevex.dap.mobile.uikit.storyView.viewHolder.StoryViewHolder

internal class StoryViewPagerAdapter(
    private val items: List<StoryItem>,
    private val storyCallbacks: IStoryListener
) : RecyclerView.Adapter<StoryViewHolder>() {

    override fun getItemCount() = items.size

    override fun onBindViewHolder(
        holder: StoryViewHolder,
        position: Int
    ) {
        // With five items, only position 4 gets isLast true. An empty list never reaches this
        // method, so there is no negative index.
        holder.bindItem(
            item = items[position],
            isLast = position == items.size - 1
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StoryViewHolder =
        StoryViewHolder(
            binding = ViewStoryItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            storyCallbacks = storyCallbacks
        )

}

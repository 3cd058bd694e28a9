/*
 * Renders a date separator row by formatting the item's time in the DayWeeklyFull style with the
 * row's context.
 */
package com.seldevex.dap.mobile.feature.support.chat.ui.viewHolder

import com.seldevex.dap.mobile.core.domain.entity.models.chat.ChatMessageItem
import com.seldevex.dap.mobile.databinding.ChatHeaderLayoutBinding
import com.seldevex.dap.mobile.uikit.utils.date.formatDate
import com.seldevex.dap.mobile.uikit.utils.date.state.DateState

class HeaderChatViewHolder(private val binding: ChatHeaderLayoutBinding) : BaseChatViewHolder(binding.root) {

    private var tag: Int = 0
    override fun setTag(tag: Int) {
        this.tag = tag
    }

    override fun bindItem(item: ChatMessageItem) {
        // The formatting uses the row's context, so the text follows that context's resources.
        val date = formatDate(
            DateState.DayWeeklyFull,
            binding.root.context,
            item.time
        )

        binding.dayText.text = date
    }
}

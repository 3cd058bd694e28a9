/*
 * Binds a plain text message row, filling the avatar through the base loadAvatar, the time as
 * hours and minutes, and the message text.
 */
package com.seldevex.dap.mobile.feature.support.chat.ui.viewHolder

import com.seldevex.dap.mobile.core.domain.entity.models.chat.ChatMessageItem
import com.seldevex.dap.mobile.databinding.ChatEmploymentLayoutBinding

class EmploymentChatViewHolder(private val binding: ChatEmploymentLayoutBinding) : BaseChatViewHolder(binding.root) {

    /**
     * This tag is separate from the base class's private tag.
     */
    private var tag: Int = 0
    override fun setTag(tag: Int) {
        this.tag = tag
    }

    override fun bindItem(item: ChatMessageItem) {
        loadAvatar(item, binding.avatar)
        binding.timeText.text = item.getHoursAndMinutes()
        binding.messageText.text = item.message
    }
}

/*
 * Shows a file attachment as a tappable file name in the employment text layout. A tap builds the
 * file URL according to the chat type and passes it, together with the file name, to the click
 * callback. A missing URL or file name becomes an empty string.
 */
package com.seldevex.dap.mobile.feature.support.chat.ui.viewHolder

import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.enums.ChatType
import com.seldevex.dap.mobile.core.domain.entity.models.chat.ChatMessageItem
import com.seldevex.dap.mobile.databinding.ChatEmploymentLayoutBinding
import com.seldevex.dap.mobile.network.imageUrl
import com.seldevex.dap.mobile.uikit.utils.debounce.setDebounceOnClickListener

class FileChatViewHolder(
    private val binding: ChatEmploymentLayoutBinding,
    private val onItemClick: ((String, String) -> Unit)?,
    private val type: ChatType
) : BaseChatViewHolder(binding.root) {

    private var tag: Int = 0
    override fun setTag(tag: Int) {
        this.tag = tag
    }

    override fun bindItem(item: ChatMessageItem) {
        loadAvatar(item, binding.avatar)
        binding.timeText.text = item.getHoursAndMinutes()
        binding.messageText.apply {
            setDebounceOnClickListener {
                // For SUPPORT the stored URL is used as it is, while for JOB it is passed through
                // imageUrl(). For example, a null imageUrl gives an empty string in both cases.
                val url = when (type) {
                    ChatType.SUPPORT -> item.imageUrl ?: ""
                    ChatType.JOB -> item.imageUrl?.imageUrl() ?: ""
                }
                // The callback is nullable, so when no callback is given a tap does nothing.
                onItemClick?.invoke(url, item.fileName ?: "")
            }
            text = item.fileName ?: ""
            setTextColor(ContextCompat.getColor(context, R.color.color_barney))
        }
    }
}

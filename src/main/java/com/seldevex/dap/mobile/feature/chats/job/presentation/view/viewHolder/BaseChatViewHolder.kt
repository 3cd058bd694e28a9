/*
 * Supplies the common base for chat message rows. Each subclass fills its views from a
 * ChatMessageItem in bindItem and may react to position changes. The shared loadAvatar helper
 * chooses between a hidden avatar, initials and a remote image.
 */
package com.seldevex.dap.mobile.feature.chats.job.presentation.view.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.dap.mobile.core.domain.entity.models.chat.ChatMessageItem
import com.seldevex.dap.mobile.ui.custom.images.avatar.ChatAvatarImage
import urls.resolveMediaUrl

abstract class BaseChatViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bindItem(item: ChatMessageItem)

    /**
     * Default does nothing, and every subclass shown here overrides it with an empty body as well.
     */
    open fun onPositionChanged(position: Int) {}

    companion object {

        fun loadAvatar(item: ChatMessageItem, avatar: ChatAvatarImage) {
            if (item.showAvatar) {
                avatar.visibility = View.VISIBLE
                val url = item.avatarUrl
                if (url.isNullOrEmpty()) {
                    // The bitmap is cleared first so a recycled row does not keep the previous
                    // message's picture behind the initials.
                    avatar.setImageBitmap(null)
                    avatar.setupInitials(item.initials())
                } else {
                    // Initials are the fallback when the avatar image cannot be loaded
                    avatar.loadUrl(
                        url = resolveMediaUrl(url),
                        onError = {
                            avatar.setImageBitmap(null)
                            avatar.setupInitials(item.initials())
                        },
                        onSuccess = {
                            avatar.setupInitials("")
                        }
                    )
                }
            } else {
                // INVISIBLE rather than GONE keeps the avatar's space, so rows without an avatar
                // stay aligned with rows that have one.
                avatar.visibility = View.INVISIBLE
            }
        }
    }
}

/*
 * Base class for the chat row holders: each subclass fills its own views in bindItem, and
 * loadAvatar gives them a shared way to show an avatar image or the sender's initials.
 */
package com.seldevex.dap.mobile.feature.support.chat.ui.viewHolder

import android.view.View

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.seldevex.dap.mobile.core.domain.entity.models.chat.ChatMessageItem
import com.seldevex.dap.mobile.network.imageUrl
import com.seldevex.dap.mobile.ui.custom.images.avatar.ChatAvatarImage

abstract class BaseChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var tag: Int = 0
    open fun setTag(tag: Int) {
        this.tag = tag
    }

    abstract fun bindItem(item: ChatMessageItem)

    /**
     * When the item has an avatar URL, it is turned into a full address with imageUrl(). The first
     * callback given to loadImage clears the bitmap and shows the item's initials, and the second
     * one blanks the initials.
     */
    fun loadAvatar(item: ChatMessageItem, avatar: ChatAvatarImage) {
        if (item.showAvatar) {
            avatar.isVisible = true
            if (!item.avatarUrl.isNullOrEmpty()) {
                avatar.loadImage(
                    item.avatarUrl!!.imageUrl(),
                    {
                        avatar.setImageBitmap(null)
                        avatar.setupInitials(item.initials())
                    },
                    {
                        avatar.setupInitials("")
                    }
                )
            } else {
                avatar.setImageBitmap(null)
                avatar.setupInitials(item.initials())
            }
        } else {
            // isInvisible keeps the avatar's space in the layout, so rows without an avatar stay
            // aligned with rows that have one.
            avatar.isInvisible = true
        }
    }
}

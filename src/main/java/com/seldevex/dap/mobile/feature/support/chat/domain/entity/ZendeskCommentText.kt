/*
 * Turns a text comment into a ChatMessageItem whose type, names and sender identity all depend on
 * fromZendeskAgent. Agent comments keep their own name, surname and numeric id with an empty
 * avatar. Other comments take their name, uuid and avatar from the given UserData.
 */
package com.seldevex.dap.mobile.feature.support.chat.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.enums.ChatMessageType
import com.seldevex.dap.mobile.core.domain.entity.models.chat.ChatMessageItem
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import java.time.ZonedDateTime

class ZendeskCommentText(
    private val userId: Long,
    private val userName: String,
    private val userSurname: String,
    private val message: String,
    private val createdAt: ZonedDateTime,
    private val fromZendeskAgent: Boolean
) : ZendeskComment() {

    override fun convertToChatItem(user: UserData): ChatMessageItem {
        // There are only two outcomes here: Employment for non-agent text and Support for agent
        // text.
        val itemType = when {
            !fromZendeskAgent -> {
                ChatMessageType.Employment
            }

            else -> {
                ChatMessageType.Support
            }
        }

        // The elvis sits inside the else branch, so a null firstName or lastName on a non-agent
        // comment becomes an empty string, while agent names pass through unchanged; the fourth
        // argument is always empty here.
        val chatMessage = ChatMessageItem(
            if (fromZendeskAgent) userName else user.firstName ?: "",
            if (fromZendeskAgent) userSurname else user.lastName ?: "",
            itemType,
            "",
            createdAt,
            message,
        )

        // The sender identity is chosen from the type just built, so only the Employment and
        // Support cases are reached from this class.
        when (chatMessage.type) {
            ChatMessageType.Employment, ChatMessageType.Image, ChatMessageType.File -> {
                chatMessage.apply {
                    this.userId = user.uuid
                    this.avatarUrl = user.avatar ?: ""
                }
            }

            ChatMessageType.Support, ChatMessageType.SupportImage, ChatMessageType.SupportFile, ChatMessageType.Header -> {
                chatMessage.apply {
                    // The qualified this reads the comment's own Long userId rather than the
                    // ChatMessageItem property of the same name inside apply.
                    this.userId = this@ZendeskCommentText.userId.toString()
                    this.avatarUrl = ""
                }
            }
        }

        return chatMessage
    }
}

/*
 * Turns a file or image comment into a ChatMessageItem. It picks one of four types from whether
 * contentType mentions "image" and whether the agent sent it. The content URL and file name are
 * carried on the item, and the text body is left empty. Sender identity then follows the same rule
 * as for text comments: agent items use the comment's names and id with no avatar, while others
 * use the given UserData.
 */
package com.seldevex.dap.mobile.feature.support.chat.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.enums.ChatMessageType
import com.seldevex.dap.mobile.core.domain.entity.models.chat.ChatMessageItem
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import java.time.ZonedDateTime

class ZendeskFileComment(
    private val userId: Long,
    private val contentType: String,
    private val contentUrl: String,
    private val fileName: String,
    private val userName: String,
    private val userSurname: String,
    private val createdAt: ZonedDateTime,
    private val fromZendeskAgent: Boolean
) : ZendeskComment() {

    override fun convertToChatItem(user: UserData): ChatMessageItem {

        // Branch order matters, and the test is a case-sensitive substring match. For example,
        // "image/png" from the agent fails the first test and lands on SupportImage, while
        // "application/pdf" from the user reaches File.
        val itemType = when {
            contentType.contains("image") && !fromZendeskAgent -> {
                ChatMessageType.Image
            }

            contentType.contains("image") -> {
                ChatMessageType.SupportImage
            }

            !fromZendeskAgent -> {
                ChatMessageType.File
            }

            else -> {
                ChatMessageType.SupportFile
            }
        }

        // Both images and plain files store contentUrl in imageUrl, and the message text is passed
        // empty.
        val chatMessage = ChatMessageItem(
            if (fromZendeskAgent) userName else user.firstName ?: "",
            if (fromZendeskAgent) userSurname else user.lastName ?: "",
            itemType,
            "",
            createdAt,
            "",
            imageUrl = contentUrl,
            fileName = fileName,
        )

        // Image and File take the user's uuid and avatar; SupportImage and SupportFile take the
        // comment's id and an empty avatar.
        when (chatMessage.type) {
            ChatMessageType.Employment, ChatMessageType.Image, ChatMessageType.File -> {
                chatMessage.apply {
                    this.userId = user.uuid
                    this.avatarUrl = user.avatar ?: ""
                }
            }

            ChatMessageType.Support, ChatMessageType.SupportImage, ChatMessageType.SupportFile, ChatMessageType.Header -> {
                chatMessage.apply {
                    this.userId = this@ZendeskFileComment.userId.toString()
                    this.avatarUrl = ""
                }
            }
        }

        return chatMessage
    }
}

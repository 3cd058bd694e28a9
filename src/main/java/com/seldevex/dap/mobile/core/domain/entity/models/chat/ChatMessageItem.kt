/*
 * Holds one chat message's sender, time, text and attachment data, and formats them for display
 * through string resources fetched from ResourcesManager. The formatting methods read the mutable
 * fields on every call, so changing a field changes later output. isAdminMessage depends on the
 * chat type passed in. checkSameWithoutUri compares message content while ignoring the local
 * attachment Uri.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.chat

import android.net.Uri
import com.seldevex.dap.mobile.core.R
import com.seldevex.dap.mobile.core.domain.entity.enums.ChatMessageType
import com.seldevex.dap.mobile.core.domain.entity.enums.ChatType
import com.seldevex.dap.mobile.core.extentions.formatWithLocalTime
import com.seldevex.dap.mobile.core.extentions.getDayOfWeekName
import com.seldevex.dap.mobile.core.extentions.getMonthName
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import java.time.ZonedDateTime

data class ChatMessageItem(
    var userName: String = "",
    var userSurname: String = "",
    var type: ChatMessageType = ChatMessageType.Employment,
    var avatarUrl: String? = "",
    var time: ZonedDateTime? = null,
    var message: String = "",
    var imageUrl: String? = null,
    var imageUri: Uri? = null,
    var fileName: String? = null,
    var userId: String? = null,
    var showAvatar: Boolean = false,
) {
    fun isAdminMessage(type: ChatType): Boolean {
        return when (type) {
            ChatType.SUPPORT -> true
            // In JOB chats, a missing userId also counts as an admin message.
            ChatType.JOB -> userId == "admin_uuid" || userId == null
        }
    }

    /**
     * Leaves out imageUri, userId and showAvatar, so two items that differ only in those fields
     * count as the same.
     */
    fun checkSameWithoutUri(anotherItem: ChatMessageItem) =
        userName == anotherItem.userName && userSurname == anotherItem.userSurname && type == anotherItem.type &&
            avatarUrl == anotherItem.avatarUrl && time == anotherItem.time && message == anotherItem.message &&
            imageUrl == anotherItem.imageUrl && fileName == anotherItem.fileName

    fun initials(): String {
        // An empty name gives "" instead of a Char, so the resource format always gets two
        // arguments.
        val initialUserName = userName.firstOrNull() ?: ""
        val initialUserSurname = userSurname.firstOrNull() ?: ""
        return ResourcesManager.get(R.string.chat_message_item_initials_description, initialUserName, initialUserSurname)
    }

    fun day(): String {
        // With a null time, all three parts become "", and the format still receives three
        // arguments.
        val dayOfWeek = time?.getDayOfWeekName() ?: ""
        val dayOfMonth = time?.dayOfMonth ?: ""
        val month = time?.getMonthName() ?: ""
        return ResourcesManager.get(R.string.chat_message_item_day_description, dayOfWeek, dayOfMonth, month)
    }

    fun getHoursAndMinutes() =
        time?.formatWithLocalTime(ResourcesManager.get(R.string.chat_message_item_time_format)) ?: ""

    fun getUserNameAndSurname(): String {
        return ResourcesManager.get(R.string.chat_message_item_user_name_and_surname_description, userName, userSurname)
    }

    override fun toString(): String {
        return "ChatMessageItem(userName='$userName', userSurname='$userSurname', type=$type, " +
            "avatarUrl='$avatarUrl', time=$time, message='$message', imageUrl=$imageUrl, " +
            "imageUri=$imageUri, fileName=$fileName, userId=$userId, showAvatar=$showAvatar)"
    }
}

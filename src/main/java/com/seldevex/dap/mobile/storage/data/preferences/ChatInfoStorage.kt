/*
 * Caches chat details for support and for a room as JSON, plus a room name as plain text, in one
 * preferences file. Support details go through Gson with a ZonedDateTime adapter and room details
 * through a default Gson, so each reader must use the same setup as its writer.
 */
package com.seldevex.dap.mobile.storage.data.preferences

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.seldevex.dap.mobile.core.domain.entity.models.user.RoomUserInfoChatDetails
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserInfoChatDetails
import com.seldevex.dap.mobile.core.utils.ZonedDateTimeTypeAdapter
import com.seldevex.dap.mobile.storage.data.preferences.base.BasePreferencesStorage
import java.time.ZonedDateTime
import javax.inject.Inject

class ChatInfoStorage @Inject constructor(
    context: Context
) : BasePreferencesStorage(
    context = context,
    key = "chat_info"
) {

    companion object {
        const val SUPPORT_INFO: String = "SUPPORT_INFO"
        const val ROOM_INFO: String = "ROOM_INFO"
        const val ROOM_NAME: String = "ROOM_NAME"
    }

    fun saveSupportInfo(userInfo: UserInfoChatDetails?) {
        // Gson turns a null argument into the text "null", which getSupportInfo parses back to
        // null.
        val json = GsonBuilder()
            .registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeTypeAdapter()).create()
            .toJson(userInfo)
        return putString(key = SUPPORT_INFO, value = json)
    }

    fun getSupportInfo(): UserInfoChatDetails? {
        val gson = GsonBuilder()
            .registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeTypeAdapter()).create()
        val string = getSharedPreferences().getString(SUPPORT_INFO, null)
        // Missing or empty text returns null without calling Gson.
        if (string != null && string.isNotEmpty()) {
            return gson.fromJson(string, UserInfoChatDetails::class.java)
        }
        return null
    }

    fun saveRoomInfo(userInfo: RoomUserInfoChatDetails?) {
        val json = Gson().toJson(userInfo)
        return putString(key = ROOM_INFO, value = json)
    }

    fun getRoomInfo(): RoomUserInfoChatDetails? {
        val string = getSharedPreferences().getString(ROOM_INFO, null)
        // Here blank text counts as absent too, not just empty text.
        if (!string.isNullOrBlank()) {
            return Gson().fromJson(string, RoomUserInfoChatDetails::class.java)
        }
        return null
    }

    fun saveRoomName(roomName: String) {
        return putString(key = ROOM_NAME, value = roomName)
    }

    fun getRoomName(): String {
        val roomName = getSharedPreferences().getString(ROOM_NAME, null)
        // An unset room name reads as empty text, never null.
        return roomName ?: ""
    }

}

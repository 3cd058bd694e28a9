/*
 * Remembers, per uuid, which activity ids have already had a far-from-outlet or a no-geo message
 * sent, and, per activity id, whether the take message was sent. Each list is saved as the text of
 * a Kotlin list, such as "[3, 8]", and parsed back on read. So every save first reads the current
 * list, appends one id and writes the whole text again. Lists and take flags share one preferences
 * file.
 */
package com.seldevex.dap.mobile.storage.data.preferences

import android.content.Context
import com.seldevex.dap.mobile.storage.data.preferences.base.BasePreferencesStorage
import javax.inject.Inject

class ActivitiesSupportMessageStorage @Inject constructor(
    context: Context
) : BasePreferencesStorage(
    context = context,
    key = "activities_support_message"
) {

    companion object {
        const val ACTIVITIES_FAR_FOR_OUTLET_LIST_KEY = "ACTIVITIES_FAR_FOR_OUTLET_LIST"
        const val ACTIVITIES_NO_GEO_LIST_KEY = "ACTIVITIES_NO_GEO_LIST"
        const val ACTIVITIES_TAKE_KEY = "ACTIVITIES_TAKE_KEY"
    }

    /**
     * Strips the brackets and splits on ", ", so "[3, 8]" gives [3, 8]. With no stored value the
     * empty text splits into one empty element, toInt throws, and the catch returns an empty list.
     * Any malformed element drops the whole list the same way.
     */
    fun getActivitiesFarForOutletMessageSend(uuid: String): List<Int> {
        try {
            val string = getString(
                key = getKey(
                    key = ACTIVITIES_FAR_FOR_OUTLET_LIST_KEY,
                    uuid = uuid
                )
            )
            return (string ?: "")
                .removePrefix(prefix = "[")
                .removeSuffix(suffix = "]")
                .split(", ")
                .map { string -> string.toInt() }
                .toMutableList()
        } catch (e: NumberFormatException) {
            return emptyList()
        }
    }

    fun saveActivityFarForOutletMessageSend(uuid: String, activityId: Int) {
        // Appends without checking for duplicates: the first save of 8 writes "[8]", and saving 8
        // again writes "[8, 8]".
        val activities = getActivitiesFarForOutletMessageSend(uuid = uuid).toMutableList()
        activities.add(element = activityId)
        putString(
            key = getKey(
                key = ACTIVITIES_FAR_FOR_OUTLET_LIST_KEY,
                uuid = uuid
            ),
            value = activities.toString()
        )
    }

    /**
     * Parsed exactly like the far-for-outlet list, but under its own key.
     */
    fun getActivitiesNoGeoMessageSend(uuid: String): List<Int> {
        try {
            val string = getString(
                key = getKey(
                    key = ACTIVITIES_NO_GEO_LIST_KEY,
                    uuid = uuid
                )
            )
            return (string ?: "")
                .removePrefix(prefix = "[")
                .removeSuffix(suffix = "]")
                .split(", ")
                .map { string -> string.toInt() }
                .toMutableList()
        } catch (e: NumberFormatException) {
            return emptyList()
        }
    }

    fun saveActivityNoGeoMessageSend(uuid: String, activityId: Int) {
        val activities = getActivitiesNoGeoMessageSend(uuid = uuid).toMutableList()
        activities.add(element = activityId)
        putString(
            key = getKey(
                key = ACTIVITIES_NO_GEO_LIST_KEY,
                uuid = uuid
            ),
            value = activities.toString()
        )
    }

    fun clearActivitiesInitSupportMessages() {
        clearFile()
    }

    private fun getKey(key: String, uuid: String): String {
        // For ACTIVITIES_NO_GEO_LIST and uuid abc this yields "ACTIVITIES_NO_GEO_LIST, uuid:abc",
        // which keeps each uuid's lists apart.
        return "$key, uuid:$uuid"
    }

    fun getActivityTakeAlreadySend(activityId: Int): Boolean {
        return getBoolean(
            key = getKey(activityId = activityId),
            defaultValue = false
        )
    }

    fun saveActivityTakeAlreadySend(activityId: Int) {
        putBoolean(
            key = getKey(activityId = activityId),
            value = true
        )
    }

    private fun getKey(activityId: Int): String {
        // Activity 42 maps to "ACTIVITIES_TAKE_KEY_42". Its flag reads false until
        // saveActivityTakeAlreadySend stores true.
        return ACTIVITIES_TAKE_KEY + "_" + activityId
    }
}

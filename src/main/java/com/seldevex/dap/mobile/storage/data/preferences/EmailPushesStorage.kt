/*
 * Keeps flags in the "email_pushes" preferences for whether each of three push prompt sheets
 * should still be shown to a given uuid, plus one count of finished tasks. Each flag key comes
 * from getPushSheetKey, which joins a fixed constant with the caller's uuid, so flags for
 * different uuids never collide. A flag that was never written reads as true, so each sheet counts
 * as due until a save sets it to false.
 */
package com.seldevex.dap.mobile.storage.data.preferences

import android.content.Context
import com.seldevex.dap.mobile.storage.data.preferences.base.BasePreferencesStorage
import javax.inject.Inject

internal class EmailPushesStorage @Inject constructor(context: Context) : BasePreferencesStorage(context, "email_pushes") {

    companion object {
        const val FIRST_TASK_TAKEN_PUSH_SHEET_KEY = "FIRST_TASK_TAKEN_PUSH_SHEET_KEY"
        const val DOCS_SEND_PUSH_SHEET_KEY = "DOCS_SEND_PUSH_SHEET_KEY"
        const val SUPPORT_PUSH_SHEET_KEY = "SUPPORT_PUSH_SHEET_KEY"
        const val TASK_FINISHED_COUNT_KEY = "TASK_FINISHED_COUNT_KEY"
    }

    fun saveNeedShowSupportPushSheet(uuid: String, needShow: Boolean) {
        putBoolean(getPushSheetKey(SUPPORT_PUSH_SHEET_KEY, uuid), needShow)
    }

    fun saveNeedShowDocsSendPushSheet(uuid: String, needShow: Boolean) {
        putBoolean(getPushSheetKey(DOCS_SEND_PUSH_SHEET_KEY, uuid), needShow)
    }

    fun saveNeedShowFirstTaskTakenPushSheet(uuid: String, needShow: Boolean) {
        putBoolean(getPushSheetKey(FIRST_TASK_TAKEN_PUSH_SHEET_KEY, uuid), needShow)
    }

    /**
     * This count has no uuid in its key, so one value is shared by every uuid on the device.
     */
    fun saveTaskFinishCount(count: Int) { putInt(TASK_FINISHED_COUNT_KEY, count) }

    fun getNeedShowSupportPushSheet(uuid: String): Boolean = getBoolean(getPushSheetKey(SUPPORT_PUSH_SHEET_KEY, uuid), true)

    fun getNeedShowDocsSendPushSheet(uuid: String): Boolean = getBoolean(getPushSheetKey(DOCS_SEND_PUSH_SHEET_KEY, uuid), true)

    fun getNeedShowFirstTaskTakenPushSheet(uuid: String): Boolean = getBoolean(getPushSheetKey(FIRST_TASK_TAKEN_PUSH_SHEET_KEY, uuid), true)

    fun getTaskFinishCount(): Int = getInt(TASK_FINISHED_COUNT_KEY, 0)

    /**
     * Example: SUPPORT_PUSH_SHEET_KEY with uuid "abc" gives "SUPPORT_PUSH_SHEET_KEY, uuid:abc"; a
     * save and a get reach the same entry only if they pass the same constant and uuid.
     */
    private fun getPushSheetKey(key: String, uuid: String): String {
        return "$key, uuid:$uuid"
    }
}

/*
 * Remembers, for each activity id, that something for that activity was already sent, in the
 * "overbooking" preferences store.
 */
package com.seldevex.dap.mobile.storage.data.preferences

import android.content.Context
import androidx.core.content.edit
import com.seldevex.dap.mobile.storage.data.preferences.base.BasePreferencesStorage
import javax.inject.Inject

class OverbookingStorage @Inject constructor(
    context: Context
) : BasePreferencesStorage(context, key = "overbooking") {

    companion object {
        const val KEY = "overbooking_already_send"
    }

    /**
     * Builds one Boolean key per id, for example "overbooking_already_send_42" for id 42.
     */
    private fun getKey(id: Int) = "${KEY}_$id"

    fun getActivityAlreadySend(activityId: Int): Boolean {
        return getSharedPreferences().getBoolean(getKey(activityId), false)
    }

    /**
     * Only ever writes true, and nothing here resets an id.
     */
    fun saveActivityAlreadySend(activityId: Int) {
        getSharedPreferences().edit {
            putBoolean(getKey(activityId), true)
        }
    }
}

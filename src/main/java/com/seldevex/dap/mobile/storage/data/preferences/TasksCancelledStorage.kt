/*
 * Records, per task id, that the task was cancelled by the executor, as a boolean in the
 * "tasks_cancelled" file. Clearing is passed to the base clearFile, with no way to remove a single
 * id.
 */
package com.seldevex.dap.mobile.storage.data.preferences

import android.content.Context

import com.seldevex.dap.mobile.storage.data.preferences.base.BasePreferencesStorage
import javax.inject.Inject

class TasksCancelledStorage @Inject constructor(context: Context) : BasePreferencesStorage(context, "tasks_cancelled") {

    fun saveTaskCancelledByExecutor(id: Int) {
        putBoolean(getKey(id), true)
    }

    fun checkTaskCancelledByExecutor(id: Int): Boolean {
        return getBoolean(getKey(id))
    }

    fun clearTaskCancelledByExecutor() {
        clearFile()
    }

    /**
     * For example, id 42 gives the key "TASK_CANCELLED_BY_EXECUTOR_42".
     */
    private fun getKey(id: Int) = "${TASK_CANCELLED_BY_EXECUTOR}_$id"

    companion object {
        private const val TASK_CANCELLED_BY_EXECUTOR = "TASK_CANCELLED_BY_EXECUTOR"
    }
}

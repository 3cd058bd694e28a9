/*
 * Stores task-related UI state in the "tasks" preferences file. For each task, the TaskTimeState
 * names whose dialog has been shown are kept as a string set keyed by the bare task id. The file
 * also holds a one-shot navigation flag, a few time values, a first-finish flag, a first-opening
 * flag and per-task rating flags.
 */
package com.seldevex.dap.mobile.storage.data.preferences

import android.content.Context

import com.seldevex.dap.mobile.core.domain.entity.enums.TaskTimeState
import com.seldevex.dap.mobile.storage.data.preferences.base.BasePreferencesStorage
import javax.inject.Inject

class TasksStorage @Inject constructor(context: Context) : BasePreferencesStorage(context, "tasks") {

    /**
     * Returns true until saveShowTaskDialog has recorded this state's enum name for the task, so
     * each dialog is shown at most once per task and state.
     */
    fun checkNeedShowTaskDialog(taskId: Int, taskState: TaskTimeState): Boolean {
        val tasksSet: Set<String> = getTasks(taskId)
        return !tasksSet.contains(taskState.name)
    }

    fun saveShowTaskDialog(taskId: Int, taskState: TaskTimeState) {
        // The set is copied because the instance returned by getStringSet must not be changed in
        // place. A fresh set is then written back.
        val tasksSet: MutableSet<String> = getTasks(taskId).toMutableSet()
        tasksSet.add(taskState.name)
        sharedPreferences.edit().let {
            // The key is just the id as a string, for example task 7 is stored under "7".
            it.putStringSet(taskId.toString(), tasksSet)
            it.apply()
        }
    }

    fun setOpenedFromNearbyDistanceFilter(value: Boolean) {
        putBoolean(OPENED_FROM_NEARBY_DISTANCE_FILTER, value)
    }

    /**
     * This is a one-shot read: a true value is returned once and reset to false. The write only
     * happens when the value was true.
     */
    fun getAndClearOpenedFromNearbyDistanceFilter(): Boolean {
        val value = getBoolean(OPENED_FROM_NEARBY_DISTANCE_FILTER, false)
        if(value) {
            putBoolean(OPENED_FROM_NEARBY_DISTANCE_FILTER, false)
        }
        return value
    }

    /**
     * The finished flag is stored under SHOW_TASK_PAYMENT_INFO_KEY, and isTaskAlreadyFinished
     * reads the same key.
     */
    fun saveFirstTaskFinished() {
        putBoolean(SHOW_TASK_PAYMENT_INFO_KEY, true)
    }

    fun isTaskAlreadyFinished(): Boolean {
        return getBoolean(SHOW_TASK_PAYMENT_INFO_KEY)
    }

    fun saveTimeBefore(time: Int) {
        putInt(USER_TASK_TIME_BEFORE, time)
    }

    fun getTimeBefore(): Int {
       return getInt(USER_TASK_TIME_BEFORE)
    }

    fun saveTimeAfter(time: Int) {
        putInt(USER_TASK_TIME_AFTER, time)
    }

    fun getTimeAfter(): Int {
        return getInt(USER_TASK_TIME_AFTER)
    }

    fun saveTimeStart(time: Int) {
        putInt(USER_TASK_TIME_START, time)
    }

    fun getTimeStart(): Int {
        // Falls back to 60 when nothing was saved, while the before and after times use the base
        // getInt default.
        return getInt(USER_TASK_TIME_START, USER_TASK_TIME_START_VALUE)
    }

    /**
     * The flag is inverted: saving writes false, so isFirstTaskOpening stays true until this is
     * called once.
     */
    fun saveFirstTaskOpening() {
        putBoolean(USER_TASK_FIRST_OPENING, false)
    }

    fun isFirstTaskOpening(): Boolean {
        return getBoolean(USER_TASK_FIRST_OPENING, true)
    }

    /**
     * Saved and shown rating flags use separate prefixes, for example id 5 gives
     * "USER_TASK_SAVE_RATING_5" and "USER_TASK_SHOW_RATING_5".
     */
    fun saveTaskRating(id: Int) {
        val key = "${USER_TASK_SAVE_RATING}_$id"
        putBoolean(key, true)
    }

    fun isSaveTaskRating(id: Int): Boolean {
        val key = "${USER_TASK_SAVE_RATING}_$id"
        return getBoolean(key)
    }

    fun showTaskRating(id: Int) {
        val key = "${USER_TASK_SHOW_RATING}_$id"
        putBoolean(key, true)
    }

    fun isShowTaskRating(id: Int): Boolean {
        val key = "${USER_TASK_SHOW_RATING}_$id"
        return getBoolean(key)
    }

    private fun getTasks(taskId: Int): Set<String> {
        // The Elvis fallback turns the platform type's possible null into an empty set.
        return sharedPreferences.getStringSet(taskId.toString(), emptySet()) ?: emptySet()
    }

    companion object {
        private const val SHOW_TASK_PAYMENT_INFO_KEY = "SHOW_TASK_PAYMENT_INFO_KEY"
        private const val OPENED_FROM_NEARBY_DISTANCE_FILTER = "opened_from_nearby_distance_filter"

        private const val USER_TASK_TIME_BEFORE = "USER_TASK_TIME_BEFORE"
        private const val USER_TASK_TIME_AFTER = "USER_TASK_TIME_AFTER"
        private const val USER_TASK_FIRST_OPENING = "USER_TASK_FIRST_OPENING"
        private const val USER_TASK_SAVE_RATING = "USER_TASK_SAVE_RATING"
        private const val USER_TASK_SHOW_RATING = "USER_TASK_SHOW_RATING"
        private const val USER_TASK_TIME_START = "USER_TASK_TIME_START"

        private const val USER_TASK_TIME_START_VALUE = 60
    }
}

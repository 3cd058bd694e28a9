/*
 * Decides whether the shift confirmation dialog is due, from a period in hours and the time the
 * dialog was last marked. It also keeps an unlimited balance flag, which defaults to true.
 */
package com.seldevex.dap.mobile.storage.data.preferences

import android.content.Context
import com.seldevex.dap.mobile.storage.data.preferences.base.BasePreferencesStorage
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ClientSettingsStorage @Inject constructor(
    context: Context
) : BasePreferencesStorage(
    context = context,
    key = "confirm_shifts"
) {

    companion object {
        const val CONFIRM_PERIOD_DIALOG_KEY: String = "CONFIRM_PERIOD_DIALOG_KEY"
        const val CONFIRM_NEED_SHOW_DIALOG_KEY: String = "CONFIRM_NEED_SHOW_DIALOG_KEY"
        const val CONFIRM_LAST_TIME_DIALOG_KEY: String = "CONFIRM_LAST_TIME_DIALOG_KEY"
        const val BALANCE_UNLIMITED_KEY: String = "BALANCE_UNLIMITED_KEY"
    }

    /**
     * Stores milliseconds since the epoch, which putConfirmPeriod subtracts from the current time.
     */
    fun putConfirmLastTime() {
        val editor = getSharedPreferences().edit()
        editor.putLong(CONFIRM_LAST_TIME_DIALOG_KEY, System.currentTimeMillis())
        editor.apply()
    }

    fun putConfirmPeriod(value: Int) {
        val currentTime = System.currentTimeMillis()
        val lastTime = getSharedPreferences().getLong(CONFIRM_LAST_TIME_DIALOG_KEY, 0)
        val dialogPeriod = getSharedPreferences().getInt(CONFIRM_PERIOD_DIALOG_KEY, 0)
        // Uses the period saved by the previous call, read before the new value overwrites it.
        // With a stored period of 24 and a last mark 25 hours ago, the flag becomes true. A stored
        // period of zero or less, as on the very first call, gives false.
        val isDayNeedShowDialog: Boolean = if (dialogPeriod <= 0) {
            false
        } else {
            currentTime - lastTime > TimeUnit.HOURS.toMillis(dialogPeriod.toLong()) // Если прошло dialogPeriod часов, то показываем диалог
        }

        val editor = getSharedPreferences().edit()
        editor.putInt(CONFIRM_PERIOD_DIALOG_KEY, value)
        // The flag is recomputed only here, so getNeedShowConfirmDialog reflects the last
        // putConfirmPeriod call, not the current time.
        editor.putBoolean(CONFIRM_NEED_SHOW_DIALOG_KEY, isDayNeedShowDialog)
        editor.apply()

    }


    fun getNeedShowConfirmDialog(): Boolean {
        return getSharedPreferences().getBoolean(CONFIRM_NEED_SHOW_DIALOG_KEY, false)
    }

    fun putUnlimitedBalance(isUnlimited: Boolean) {
        putBoolean(key = BALANCE_UNLIMITED_KEY, value = isUnlimited)
    }

    fun isUnlimitedBalance(): Boolean {
        return getBoolean(key = BALANCE_UNLIMITED_KEY, defaultValue = true)
    }

}

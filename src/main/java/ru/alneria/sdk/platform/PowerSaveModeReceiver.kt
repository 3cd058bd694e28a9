/*
 * Reports whether power saving is on to a BatteryChangedListener, once at construction and again
 * on each broadcast received. On Huawei devices a system setting or the Huawei broadcast's state
 * extra decides. Elsewhere, or when that setting is absent, PowerManager decides.
 */
package ru.alneria.sdk.platform

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.PowerManager
import android.provider.Settings

class PowerSaveModeReceiver(
    private val applicationContext: Context,
    private val listener: BatteryChangedListener
) : BroadcastReceiver() {
    private val powerManager: PowerManager =
        applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager

    init {
        checkPowerSaveMode()
    }

    private fun checkPowerSaveMode() {
        listener.onPowerSavingModeChanged(isPowerSaveMode())
    }

    private fun isPowerSaveMode(): Boolean {
        return if (Build.MANUFACTURER.equals("Huawei", ignoreCase = true)) {
            isPowerSaveModeHuawei()
        } else {
            isPowerSaveModeAndroid()
        }
    }

    private fun isPowerSaveModeAndroid(): Boolean {
        return powerManager.isPowerSaveMode
    }

    /**
     * A SmartModeStatus value of 4 counts as power saving and any other value as off; a missing
     * setting falls back to PowerManager.
     */
    private fun isPowerSaveModeHuawei(): Boolean {
        return try {
            Settings.System.getInt(
                applicationContext.contentResolver,
                "SmartModeStatus"
            ) == 4
        } catch (e: Settings.SettingNotFoundException) {
            isPowerSaveModeAndroid()
        }
    }

    /**
     * A null action does not match the Huawei action, so it takes the PowerManager branch. The
     * Huawei broadcast gives true only for state 1 and sends nothing when the extra is absent.
     */
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action.equals(
                "huawei.intent.action.POWER_MODE_CHANGED_ACTION",
                ignoreCase = false
            )
        ) {
            val bundle = intent.extras
            if (bundle != null && bundle.containsKey("state")) {
                val state = bundle.getInt("state")
                listener.onPowerSavingModeChanged(state == 1)
            }
        } else {
            listener.onPowerSavingModeChanged(powerManager.isPowerSaveMode)
        }
    }
}

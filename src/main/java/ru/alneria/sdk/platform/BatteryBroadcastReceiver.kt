/*
 * Reports battery charging state and low-battery mode to a BatteryChangedListener. It does this
 * once from the sticky battery status when the receiver is constructed, then again for each
 * broadcast it receives after registration.
 */
package ru.alneria.sdk.platform

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

class BatteryBroadcastReceiver(
  applicationContext: Context,
  private val listener: BatteryChangedListener
) : BroadcastReceiver() {
  private val batteryManager: BatteryManager =
    applicationContext.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
  /**
   * Percent below which the initial reading counts as low.
   */
  private val BATTERY_LOW_LEVEL: Int = 15

  init {
    // Обновляем значение режима и зарядки батареи при создании ресивера.
    val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
    // Passing a null receiver only reads the last sticky ACTION_BATTERY_CHANGED intent and
    // subscribes to nothing.
    val batteryStatus = applicationContext.registerReceiver(null, intentFilter)!!
    val batteryChargingStatus =
      batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)
    listener.onBatteryChargingStatusChanged(batteryChargingStatus)

    val batteryLevel = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
    val batteryScale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
    // Example: level 12 with scale 100 gives 12, below 15, so the mode is reported as low; level
    // 150 with scale 1000 gives 15, which is not low.
    val batteryPercent = batteryLevel * 100 / batteryScale
    // Обновляем логику режима работы батареи
    listener.onBatteryModeChanged(batteryChargingStatus, batteryPercent < BATTERY_LOW_LEVEL)
  }

  override fun onReceive(context: Context, intent: Intent) {
    // Each flag is true only for its own action, so one intent sets at most one of them, and a
    // null action leaves all four false. Both listener calls run for every intent.
    val isBatteryLow = intent.action.equals(Intent.ACTION_BATTERY_LOW, false)
    val isBatteryOkay = intent.action.equals(Intent.ACTION_BATTERY_OKAY, false)
    val isBatteryCharging = intent.action.equals(Intent.ACTION_POWER_CONNECTED, false)
    val isBatteryDischarging = intent.action.equals(Intent.ACTION_POWER_DISCONNECTED, false)

    listener.onBatteryChargingStatusChanged(isBatteryCharging, isBatteryDischarging)
    // При получении интента на низкий/нормальный заряд батареи обновляем значение режима напрямую
    listener.onBatteryModeChanged(isBatteryLow, isBatteryOkay)
  }
}

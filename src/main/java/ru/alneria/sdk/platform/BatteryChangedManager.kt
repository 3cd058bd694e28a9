/*
 * Registers the two battery receivers for one BatteryChangedListener at a time. activate first
 * tears down any previous listener. It then builds each receiver, and the battery receiver pushes
 * the current status to the listener at construction. Each receiver is then registered on the
 * application context with its own intent filter. deactivate drops the listener and unregisters
 * both receivers.
 */
package ru.alneria.sdk.platform

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.PowerManager
import android.provider.Settings

class BatteryChangedManager(private val applicationContext: Context) {
  private var listener: BatteryChangedListener? = null
  private var batteryReceiver: BatteryBroadcastReceiver? = null
  private var powerSaveModeReceiver: PowerSaveModeReceiver? = null

  private fun activate(listener: BatteryChangedListener) {
    if (this.listener != null) {
      // Unregisters the earlier receivers so that they stop delivering to the old listener.
      deactivate()
    }
    this.listener = listener

    // Обновляем логику зарядки батареи
    batteryReceiver = BatteryBroadcastReceiver(applicationContext, listener)
    // Only these four actions reach onReceive; the starting state comes from the sticky read in
    // the receiver's constructor.
    val batteryStatusIntentFilter = IntentFilter()
    batteryStatusIntentFilter.addAction(Intent.ACTION_POWER_CONNECTED)
    batteryStatusIntentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED)
    batteryStatusIntentFilter.addAction(Intent.ACTION_BATTERY_LOW)
    batteryStatusIntentFilter.addAction(Intent.ACTION_BATTERY_OKAY)
    applicationContext.registerReceiver(batteryReceiver!!, batteryStatusIntentFilter)

    // Обновляем логику режима работы батареи
    powerSaveModeReceiver = PowerSaveModeReceiver(applicationContext, listener)
    val powerManagerIntentFilter = IntentFilter()
    powerManagerIntentFilter.addAction(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED)
    powerManagerIntentFilter.addAction("huawei.intent.action.POWER_MODE_CHANGED_ACTION")

    // This settings action is added only on API 23 and later.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      powerManagerIntentFilter.addAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
    }
    applicationContext.registerReceiver(powerSaveModeReceiver!!, powerManagerIntentFilter)
  }

  private fun deactivate() {
    listener = null

    // Each receiver is unregistered from the same application context it was registered on.
    batteryReceiver?.let { applicationContext.unregisterReceiver(it) }
    powerSaveModeReceiver?.let { applicationContext.unregisterReceiver(it) }
  }
}

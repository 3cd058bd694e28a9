package ru.alneria.sdk.platform

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import ru.alneria.sdk.DGis
import ru.alneria.sdk.Global

/**
 * Класс для совместимости с Android. Обрабатывает сигналы о недостатке памяти
 */
class LowMemoryHandler: ComponentCallbacks2 {
  /**
   * Keeps repeated register calls from adding the same callbacks twice.
   */
  private var registered: Boolean = false

  /**
   * Сокращает использование памяти, когда система сообщает уровень TRIM_MEMORY_COMPLETE.
   */
  override fun onTrimMemory(level: Int) {
    // Only TRIM_MEMORY_COMPLETE triggers reduceMemoryUsage; other trim levels leave memory use
    // unchanged.
    if (level == ComponentCallbacks2.TRIM_MEMORY_COMPLETE) {
      Global.getSystemMemoryManager(DGis.context()).reduceMemoryUsage()
    }
  }

  /**
   * Вызывается при изменении конфигурации устройства во время выполнения.
   * Нужен для реализации интерфейса.
   */
  override fun onConfigurationChanged(newConfig: Configuration) {}

  /**
   * Нужен для реализации интерфейса.
   */
  override fun onLowMemory() {}

  fun register(context: Context) {
    if (!registered) {
      context.registerComponentCallbacks(this)
      this.registered = true
    }
  }
}

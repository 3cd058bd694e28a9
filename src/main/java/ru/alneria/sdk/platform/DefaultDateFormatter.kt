package ru.alneria.sdk.platform

import java.text.SimpleDateFormat
import java.util.GregorianCalendar
import java.util.Locale

/**
 * Платформозависимый класс форматирования дат.
 * Использует стандартный класс SimpleDateFormat.
 */
internal class DefaultDateFormatter: PlatformDateFormatter {
  /**
   * @param month Месяц.
   * @param day   День.
   * @returns Строку с локализованной датой на [language].
   */
  override fun format(month: Int, day: Int, language: String): String {
    val formatter = SimpleDateFormat("d MMMM", Locale(language))
    val calendar = GregorianCalendar()
    // Calendar months are 0-based, hence month - 1. The year is irrelevant because the pattern
    // prints only day and month. Example: month 3, day 8, "en" gives "8 March".
    calendar.set(0, month - 1, day)

    return formatter.format(calendar.time)
  }
}

@file:JvmName("DurationKt")

package ru.alneria.sdk

/**
 * Метод возвращающий текущую длительность, если она больше таковой передаваемой в параметре, и возвращающий
 * длительность переданную в параметре в противном случае.
 *
 * @param a Текущая длительность.
 *
 * @param b Сравниваемая длительность.
 *
 * @return Возвращает максимальную длительность.
 */
public fun max(a: Duration, b: Duration): Duration = if (a.value > b.value) a else b
/**
 * Метод возвращающий текущую длительность, если она меньше таковой передаваемой в параметре, и возвращающий
 * длительность переданную в параметре в противном случае.
 *
 * @param a Текущая длительность.
 *
 * @param b Сравниваемая длительность.
 *
 * @return Возвращает минимальную длительность.
 */
public fun min(a: Duration, b: Duration): Duration = if (a.value < b.value) a else b

/** Возвращает значение периода [duration], умноженное на целое число. */
public operator fun Int.times(duration: Duration): Duration = duration.times(this)

/** Конвертирование [Int] в [Duration], значение рассматривается в днях. */
public val Int.days: Duration
    get() = Duration.ofDays(this.toLong())

/** Конвертирование [Int] в [Duration], значение рассматривается в часах. */
public val Int.hours: Duration
    get() = Duration.ofHours(this.toLong())

/** Конвертирование [Int] в [Duration], значение рассматривается в миллисекундах. */
public val Int.milliseconds: Duration
    get() = Duration.ofMilliseconds(this.toLong())

/** Конвертирование [Int] в [Duration], значение рассматривается в минутах. */
public val Int.minutes: Duration
    get() = Duration.ofMinutes(this.toLong())

/** Конвертирование [Int] в [Duration], значение рассматривается в секундах. */
public val Int.seconds: Duration
    get() = Duration.ofSeconds(this.toLong())

/** Возвращает значение периода [duration], умноженное на вещественное число. */
public operator fun Double.times(duration: Duration): Duration = duration.times(this)

/** Конвертирование [Long] в [Duration], значение рассматривается в днях. */
public val Long.days: Duration
    get() = Duration.ofDays(this)

/** Конвертирование [Long] в [Duration], значение рассматривается в часах. */
public val Long.hours: Duration
    get() = Duration.ofHours(this)

/** Конвертирование [Long] в [Duration], значение рассматривается в миллисекундах. */
public val Long.milliseconds: Duration
    get() = Duration.ofMilliseconds(this)

/** Конвертирование [Long] в [Duration], значение рассматривается в минутах. */
public val Long.minutes: Duration
    get() = Duration.ofMinutes(this)

/** Конвертирование [Long] в [Duration], значение рассматривается в секундах. */
public val Long.seconds: Duration
    get() = Duration.ofSeconds(this)

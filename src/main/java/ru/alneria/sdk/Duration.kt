package ru.alneria.sdk

import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import kotlin.math.abs
import kotlin.math.roundToLong

/**
 * Период времени, имеет точность до миллисекунд.
 *
 * @constructor
 *
 * @param value Значение периода времени в миллисекундах.
 */
public data class Duration(internal val value: Long) : Comparable<Duration> {

    /** Возвращает значение периода в днях. */
    public val inDays: Long
        get() = TimeUnit.MILLISECONDS.toDays(this.value)

    /** Возвращает значение периода в часах. */
    public val inHours: Long
        get() = TimeUnit.MILLISECONDS.toHours(this.value)

    /** Возвращает значение периода в миллисекундах. */
    public val inMilliseconds: Long
        get() = this.value

    /** Возвращает значение периода в минутах. */
    public val inMinutes: Long
        get() = TimeUnit.MILLISECONDS.toMinutes(this.value)

    /** Возвращает значение периода в секундах. */
    public val inSeconds: Long
        get() = TimeUnit.MILLISECONDS.toSeconds(this.value)

    /** Возвращает значение периода, которое является суммой текущего периода времени и [other]. */
    public operator fun plus(other: Duration): Duration {
        // Plain Long arithmetic: a sum beyond the Long range wraps around without an error.
        return Duration(this.value + other.value)
    }

    /**
     * Функция для унарного оператора «минус», возвращает период времени с противоположным значением
     * периода времени.
     */
    public operator fun unaryMinus(): Duration {
        return Duration(-this.value)
    }

    /** Возвращает значение периода, которое является разностью текущего периода и [other]. */
    public operator fun minus(other: Duration): Duration {
        return Duration(this.value - other.value)
    }

    /** Возвращает значение периода, которое является текущим периодом умноженным на целое [scale]. */
    public operator fun times(scale: Int): Duration {
        // The Int scale is widened to Long before multiplying, so 3 s * 2 = 6000 ms.
        return Duration(this.value * scale)
    }

    /** Возвращает значение периода, которое является текущим периодом умноженным на вещественное [scale]. */
    public operator fun times(scale: Double): Duration {
        // Rounds to the nearest millisecond, with ties going up: 5 ms * 0.5 = 2.5 gives 3 ms. A
        // NaN scale makes roundToLong throw IllegalArgumentException.
        return Duration((this.value * scale).roundToLong())
    }

    /** Возвращает значение периода, которое является текущим периодом поделенным на целое [scale]. */
    public operator fun div(scale: Int): Duration {
        // Integer division truncates toward zero: 7 ms / 2 = 3 ms and -7 ms / 2 = -3 ms. A scale
        // of 0 throws ArithmeticException.
        return Duration(this.value / scale)
    }

    /** Возвращает значение периода, которое является текущим периодом поделенным на вещественное [scale]. */
    public operator fun div(scale: Double): Duration {
        // 10 ms / 4.0 = 2.5, which rounds to 3 ms. Dividing by 0.0 gives an infinity that
        // roundToLong clamps to the Long limits. Dividing 0 ms by 0.0 gives NaN, which throws.
        return Duration((this.value / scale).roundToLong())
    }

    /**
     * Метод сравнения с учётом порядка для типа [Duration], необходим для поддержки различных функции
     * сравнения с учётом порядка над [Duration].
     */
    public override operator fun compareTo(other: Duration): Int = when {
        // Only value is compared, so the ordering agrees with the data-class equals.
        this.value < other.value -> -1
        this.value == other.value -> 0
        else -> 1
    }

    /** Текстовое представление значения периода времени.*/
    public override fun toString(): String {
        // Fields are split from the magnitude, and the sign is added once at the end.
        var msecs = abs(this.value)

        // Hours are not wrapped into days: 26 h prints as "26:00:00". %02d is only a minimum
        // width.
        val hours = TimeUnit.MILLISECONDS.toHours(msecs)
        msecs -= TimeUnit.HOURS.toMillis(hours)

        val minutes = TimeUnit.MILLISECONDS.toMinutes(msecs)
        msecs -= TimeUnit.MINUTES.toMillis(minutes)

        val seconds = TimeUnit.MILLISECONDS.toSeconds(msecs)
        msecs -= TimeUnit.SECONDS.toMillis(seconds)

        // 3723004 ms gives "01:02:03.004". For 61000 ms the fraction is 0, so the result is just
        // "00:01:01".
        var str = "%02d:%02d:%02d".format(hours, minutes, seconds)
        if (msecs != 0L) {
            str += ".%03d".format(msecs)
        }
        // -1500 ms gives "-00:00:01.500".
        if (this.value < 0) {
            return StringBuilder(str).insert(0, "-").toString()
        }
        return str
    }

    /**
     * TimeUnit.toMillis saturates at Long.MAX_VALUE or Long.MIN_VALUE instead of overflowing, so
     * ofDays with a huge count clamps.
     */
    public companion object {
        /** Нулевая длительность. **/
        @JvmField
        public val ZERO: Duration = Duration(0)

        /** Создать длительность в днях. */
        @JvmStatic
        public fun ofDays(days: Long): Duration = Duration(TimeUnit.DAYS.toMillis(days))

        /** Создать длительность в часах. */
        @JvmStatic
        public fun ofHours(hours: Long): Duration = Duration(TimeUnit.HOURS.toMillis(hours))

        /** Создать длительность в миллисекундах. */
        @JvmStatic
        public fun ofMilliseconds(milliseconds: Long): Duration = Duration(milliseconds)

        /** Создать длительность в минутах. */
        @JvmStatic
        public fun ofMinutes(minutes: Long): Duration = Duration(TimeUnit.MINUTES.toMillis(minutes))

        /** Создать длительность в секундах. */
        @JvmStatic
        public fun ofSeconds(seconds: Long): Duration = Duration(TimeUnit.SECONDS.toMillis(seconds))
    }
}

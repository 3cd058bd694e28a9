/*
 * Wraps exactly one of two alternatives, a WeekTime or an IsOpenNow, tagged by a private byte
 * index: the WeekTime constructor sets 0 and the IsOpenNow constructor sets 1. Callers test the
 * case with the is* flags, read it with the as* getters, which return null for the other case, or
 * branch once with match.
 */
package ru.alneria.sdk.directory

import ru.alneria.sdk.WeekTime

public class WorkTimeFilter private constructor(
  public val `value`: Any,
  private val index: Byte,
) {
  public val asWorkTime: WeekTime?
    get() = if (index == 0.toByte()) value as WeekTime else null

  public val asIsOpenNow: IsOpenNow?
    get() = if (index == 1.toByte()) value as IsOpenNow else null

  public val isWorkTime: Boolean
    get() = index == (0).toByte()

  public val isIsOpenNow: Boolean
    get() = index == (1).toByte()

  public override fun toString(): String = "WorkTimeFilter(${value.toString()})"

  public constructor(workTime: WeekTime) : this(workTime, 0)

  public constructor(isOpenNow: IsOpenNow) : this(isOpenNow, 1)

  /**
   * Runs only the lambda for the stored variant, because the index is set only through the two
   * public constructors to 0 or 1.
   */
  public fun <T> match(
    workTime: (WeekTime) -> T,
    isOpenNow: (IsOpenNow) -> T,
  ): T = when (index) {
    0.toByte() -> workTime(value as WeekTime)
    1.toByte() -> isOpenNow(value as IsOpenNow)
    else -> throw RuntimeException("Invalid variant index")
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is WorkTimeFilter) return false
    return index == other.index && value == other.value
  }

  public override fun hashCode(): Int = index * 31 + value.hashCode()

  public companion object
}

package ru.alneria.sdk.directory

/**
 * Parking capacity.
 *
 * @property total Amount of total parking spaces or `null` if not available.
 * @property specialSpaces Special spaces (disabled, gender specific, etc.) availability.
 */
data class ParkingCapacity(
  val total: String?,
  val specialSpaces: kotlin.collections.List<ru.alneria.sdk.directory.SpecialSpace>,
) {
  /**
   * total is a String, not a number, and is null when unavailable. Parse it before doing
   * arithmetic.
   */
  companion object {
  }
}

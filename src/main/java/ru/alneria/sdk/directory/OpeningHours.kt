/*
 * Plain value holding nested week interval lists and a round-the-clock flag.
 */
package ru.alneria.sdk.directory

data class OpeningHours(
  val weekOpeningHours: kotlin.collections.List<kotlin.collections.List<ru.alneria.sdk.WeekTimeInterval>>,
  val isOpen24x7: Boolean,
) {
  companion object {
  }
}

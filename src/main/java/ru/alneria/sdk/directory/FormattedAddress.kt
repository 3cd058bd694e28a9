package ru.alneria.sdk.directory

/**
 * Base address data.
 *
 * @property drilldownAddress "Address of the lowest level (building)"
 * @property streetAddress "Street address (street + housenumber)"
 * @property addressComment "Comment to an address"
 * @property postCode Post code
 */
data class FormattedAddress(
  val drilldownAddress: String?,
  val streetAddress: String?,
  val addressComment: String?,
  val postCode: String?,
) {
  /**
   * All four parts are nullable, so each can be absent independently of the others.
   */
  companion object {
  }
}

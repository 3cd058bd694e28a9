/*
 * Plain data holder; count is a nullable String, not a number.
 */
package ru.alneria.sdk.directory

public data class SpecialSpace(
  public val type: SpecialSpaceType,
  public val name: String,
  public val count: String?
) {
  internal companion object
}

/*
 * Pairs a directory object id with an optional label, and toString prints both fields by name.
 */
package ru.alneria.sdk.directory

public data class UIMarkerInfo(
  public val `objectId`: DirectoryObjectId,
  public val `label`: String?,
) {
  public override fun toString(): String = "UIMarkerInfo(objectId=$objectId, label=$label)"

  public companion object
}

/*
 * Holds an open flag and a description text, and toString prints both fields by name.
 */
package ru.alneria.sdk.directory

public data class WorkStatus(
  public val `isOpen`: Boolean,
  public val `description`: String,
) {
  public override fun toString(): String = "WorkStatus(isOpen=$isOpen, description=$description)"

  public companion object
}

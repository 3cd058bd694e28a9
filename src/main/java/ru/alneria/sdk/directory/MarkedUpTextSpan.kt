package ru.alneria.sdk.directory

/**
 * Marked up text part.
 *
 * @property offset "Zero-based index of matching substring start position in source text"
 * @property length "Length of matching part"
 */
data class MarkedUpTextSpan(
  val offset: Long,
  val length: Long,
) {
  /**
   * Long fields, so convert them to Int before String.substring(offset, offset + length).
   */
  companion object {
  }
}

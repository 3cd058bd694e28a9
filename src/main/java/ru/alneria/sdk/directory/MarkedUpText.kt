package ru.alneria.sdk.directory

/**
 * Marked up text.
 *
 * @property text Complete result text.
 * @property matchedParts List of text parts matching to query params.
 */
data class MarkedUpText(
  val text: String,
  val matchedParts: kotlin.collections.List<ru.alneria.sdk.directory.MarkedUpTextSpan>,
) {
  /**
   * Each span in matchedParts indexes into text by offset and length.
   */
  companion object {
  }
}

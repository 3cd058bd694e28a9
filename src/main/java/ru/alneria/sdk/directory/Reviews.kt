package ru.alneria.sdk.directory

/**
 * @property rating Рейтинг от 1 до 5
 * @property count Количество отзывов
 */
public data class Reviews(
  val rating: Float,
  val count: Int
) {
  /**
   * Rating is a plain Float, and nothing here enforces the 1 to 5 range.
   */
  internal companion object
}

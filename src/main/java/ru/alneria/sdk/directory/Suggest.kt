package ru.alneria.sdk.directory

import ru.alneria.sdk.NativeObject

/**
 * Предложенный пользователю вариант из списка подсказок поиска
 *
 */
public class Suggest(
  nativePtr: Long
) : NativeObject(nativePtr) {
  public fun finalize() {
    close()
  }

  /**
   * Возвращает handler для попытки поиска
   *
   * @return SuggestHandler handler
   */
  public fun getHandler(): SuggestHandler {
    // The handler decides what choosing this suggestion does: open an object, run a search, or
    // hand text back to the user.
    return _handler()
  }

  /**
   * Возвращает "размеченный" подзаголовок подсказки
   *
   * @return MarkedUpText "размеченный" подзаголовок для отображения подсказок
   */
  public fun getSubtitle(): MarkedUpText {
    // The title and subtitle come as marked-up text for display, not as plain strings.
    return _subtitle()
  }

  /**
   * Возвращает тип подсказки
   *
   * @return SuggestedType
   */
  public fun getSuggestedType(): SuggestedType {
    return _suggestedType()
  }

  /**
   * Возвращает "размеченный" заголовок подсказки
   *
   * @return MarkedUpText "размеченный" заголовок для отображения подсказок
   */
  public fun getTitle(): MarkedUpText {
    return _title()
  }

  private external fun _handler(): SuggestHandler

  private external fun _subtitle(): MarkedUpText

  private external fun _suggestedType(): SuggestedType

  private external fun _title(): MarkedUpText

  internal companion object
}

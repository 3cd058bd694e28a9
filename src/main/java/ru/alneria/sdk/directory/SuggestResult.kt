package ru.alneria.sdk.directory

import ru.alneria.sdk.NativeObject

/**
 * Сущность, хранящая полученные предложения по запросу
 *
 */
public class SuggestResult(
  nativePtr: Long
) : NativeObject(nativePtr) {
  public fun finalize() {
    close()
  }

  /**
   * Возвращает лист полученных предложений к запросу
   *
   * @return массив сущностей предложений
   */
  public fun getSuggests(): List<Suggest> {
    // Each call fetches the list from native code again. Every Suggest in it carries its own
    // handler for when it is chosen.
    return _suggests()
  }

  private external fun _suggests(): List<Suggest>

  internal companion object
}

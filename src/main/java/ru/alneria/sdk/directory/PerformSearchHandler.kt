package ru.alneria.sdk.directory

import ru.alneria.sdk.NativeObject

public class PerformSearchHandler(
  nativePtr: Long
) : NativeObject(nativePtr) {
  public fun finalize() {
    close()
  }

  /**
   * Запрос прямого поиска, дополненный категорией, строкой текущего запроса и границами видимости
   */
  public fun getSearchQuery(): SearchQuery {
    // Each call goes to native code. The query is not cached on the Kotlin side.
    return _searchQuery()
  }

  private external fun _searchQuery(): SearchQuery

  internal companion object
}

package ru.alneria.sdk.directory

import ru.alneria.sdk.Future
import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.geometry.Geometry

/**
 * Результат поиска. С ним работает виджет
 *
 */
public class SearchResult(
  nativePtr: Long
) : NativeObject(nativePtr) {
  public fun finalize() {
    close()
  }

  /**
   * Возвращает нужно ли открыть первый полученный виджет автоматически
   *
   * @return Нужно ли открыть первый полученный виджет
   */
  public fun getAutoUseFirstResult(): Boolean {
    return _autoUseFirstResult()
  }

  /**
   * Возвращает сразу первую страницу результатов поиска
   *
   * @return Первая страница результатов поиска
   */
  public fun getFirstPage(): Page {
    // Only the first page is returned directly. Each call reaches native code again, because
    // nothing is cached here.
    return _firstPage()
  }

  /**
   * Возвращает информацию для отображения выдачи на карте для разных по типу объектов
   *
   * @return Список всех объектов группы
   */
  public fun getItemMarkerInfos(): Future<List<ItemMarkerInfo>> {
    // Unlike the other getters this one is asynchronous. Marker data arrives later through a
    // Future instead of being returned at once.
    return _itemMarkerInfos()
  }

  /**
   * Возвращает геометрию, в которую попадают результаты поиска
   *
   * @return Геометрия, которая содержит результаты поиска
   */
  public fun getRepresentativeArea(): Geometry {
    return _representativeArea()
  }

  /**
   * Возвращает тип результата поиска
   *
   * @return Тип результатов поиска
   */
  public fun getSearchResultType(): SearchResultType {
    return _searchResultType()
  }

  /**
   * Возвращает отображаемые на маркере данные по списку объектов.
   *
   * @param objectIds Список id, для которых нужно получить данные.
   * Id, для которых данные не были получены, вернут пустой List<UIMarkerInfo>. Id в списке должны быть уникальны
   *
   * @return Отображаемые данные, соответствующие объектам из входного списка, упорядоченные по id
   */
  public external fun markerTitles(objectIds: List<DirectoryObjectId>): List<Future<List<UIMarkerInfo>>>

  /**
   * These private natives back the public getters above. Each getter forwards to its native call
   * without caching the result.
   */
  private external fun _autoUseFirstResult(): Boolean

  private external fun _firstPage(): Page

  private external fun _itemMarkerInfos(): Future<List<ItemMarkerInfo>>

  private external fun _representativeArea(): Geometry

  private external fun _searchResultType(): SearchResultType

  internal companion object
}

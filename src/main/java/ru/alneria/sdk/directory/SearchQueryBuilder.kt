package ru.alneria.sdk.directory

import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.coordinates.GeoPoint
import ru.alneria.sdk.coordinates.GeoRect

/**
 * Every setter returns a SearchQueryBuilder, so calls can be chained before build().
 * setAreaOfInterest only focuses the search. setSpatialRestriction passes a polygon that results
 * are matched against. setLocation orders results by distance to a point.
 */
public class SearchQueryBuilder(
  nativePtr: Long
) : NativeObject(nativePtr) {
  public fun finalize() {
    close()
  }

  /**
   * Метод для вызова билдера, который вернет запрос
   *
   * @return объект SearchQuery
   */
  public external fun build(): SearchQuery

  /**
   * Метод для добавления в запрос желаемых типов объектов, которые ищутся
   *
   * @param allowedResultTypes типы объектов, к которым нужно осуществляеть поиск
   *
   * @return объект SearchQueryBuilder
   */
  public external fun setAllowedResultTypes(allowedResultTypes: List<ObjectType>): SearchQueryBuilder

  /**
   * Метод для добавления в запрос зоны, на которой нужно сконцентрировать поиск
   *
   * @param rect Географический лимит
   *
   * @return объект SearchQueryBuilder
   */
  public external fun setAreaOfInterest(rect: GeoRect): SearchQueryBuilder

  /**
   * Метод для конфигурации поисковой выдачи по фильтрам и бизнес-правилам на поиск
   *
   * @param filter Фильтр поиска по каталогу
   *
   * @return объект SearchQueryBuilder
   */
  public external fun setDirectoryFilter(filter: DirectoryFilter): SearchQueryBuilder

  /**
   * Метод для добавления в запрос местоположения. Отображаемые предложения будут сортированы согласно расстоянию до этой точки.
   *
   * @param locationPoint Точка
   *
   * @return объект SearchQueryBuilder
   */
  public external fun setLocation(locationPoint: GeoPoint): SearchQueryBuilder

  /**
   * Метод для утстановки количества выдаваемых объектов в одной странице найденного запроса
   *
   * @param pageSize количество объектов на одной странице найденного запроса
   *
   * @return объект SearchQueryBuilder
   */
  public external fun setPageSize(pageSize: Int): SearchQueryBuilder

  /**
   * Метод установки типа сортировки выдаваемых объектов запроса
   *
   * @param sortingType тип сортировки
   *
   * @return объект SearchQueryBuilder
   */
  public external fun setSortingType(sortingType: SortingType): SearchQueryBuilder

  /**
   * Метод добавления в запрос условий пересечения с границами участков на карте
   *
   * @param spatialRestriction Полигон, задающий границы участка
   *
   * @return объект SearchQueryBuilder
   */
  public external fun setSpatialRestriction(spatialRestriction: List<GeoPoint>): SearchQueryBuilder

  /**
   * There are two entry points. fromQueryText starts from the user's search string. fromQuery
   * reopens an existing query so it can be adjusted and rebuilt, for example the one from
   * PerformSearchHandler.getSearchQuery.
   */
  public companion object {
    /**
     * Метод преображения запроса в билдер, для дальнейшей обработки и апдейта запроса
     *
     * @param query запрос
     *
     * @return объект SearchQueryBuilder
     */
    @JvmStatic
    public external fun fromQuery(query: SearchQuery): SearchQueryBuilder

    /**
     * Метод для инициализации и возвращения билдера запроса для поисковой строки
     *
     * @param queryText текст поискового запроса
     *
     * @return объект SearchQueryBuilder
     */
    @JvmStatic
    public external fun fromQueryText(queryText: String): SearchQueryBuilder
  }
}

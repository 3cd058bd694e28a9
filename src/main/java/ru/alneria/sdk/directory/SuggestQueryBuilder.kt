package ru.alneria.sdk.directory

import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.coordinates.GeoPoint
import ru.alneria.sdk.coordinates.GeoRect

/**
 * Every setter returns a SuggestQueryBuilder, so calls can be chained before build(). setLimit is
 * only the desired number of suggestions from the backend. setAllowedResultTypes takes
 * SuggestedType values, not the ObjectType values used by SearchQueryBuilder.
 */
public class SuggestQueryBuilder(
  nativePtr: Long
) : NativeObject(nativePtr) {
  public fun finalize() {
    close()
  }

  /**
   * Метод для вызова билдера, который вернет запрос
   *
   * @return SuggestQuery
   */
  public external fun build(): SuggestQuery

  /**
   * Метод добавления в запрос типов объектов, к которым нужно осуществлять поиск
   *
   * @param allowedResultTypes типы объектов, к которым нужно осуществляеть поиск
   *
   * @return SuggestQueryBuilder
   */
  public external fun setAllowedResultTypes(allowedResultTypes: List<SuggestedType>): SuggestQueryBuilder

  /**
   * Метод добавления в запрос зоны, на которой нужно сконцентрировать поиск
   *
   * @param rect Географический лимит
   *
   * @return SuggestQueryBuilder
   */
  public external fun setAreaOfInterest(rect: GeoRect): SuggestQueryBuilder

  /**
   * Метод, устанавливающий желаемый лимит для выдаваемых бэком объектов (подсказок)
   *
   * @param limit количество выдаваемых объектов
   *
   * @return SuggestQueryBuilder
   */
  public external fun setLimit(limit: Int): SuggestQueryBuilder

  /**
   * Метод для добавления в запрос местоположения. Отображаемые предложения будут сортированы согласно расстоянию до этой точки.
   *
   * @param locationPoint Точка
   *
   * @return SuggestQueryBuilder
   */
  public external fun setLocation(locationPoint: GeoPoint): SuggestQueryBuilder

  /**
   * Метод добавления в запрос условий пересечения с границами участков на карте
   *
   * @param spatialRestriction Полигон, задающий границы участка
   *
   * @return SuggestQueryBuilder
   */
  public external fun setSpatialRestriction(spatialRestriction: List<GeoPoint>): SuggestQueryBuilder

  /**
   * Метод установки типа подсказки
   *
   * @param suggestorType тип подсказки
   *
   * @return SuggestQueryBuilder
   */
  public external fun setSuggestorType(suggestorType: SuggestorType): SuggestQueryBuilder

  /**
   * fromQueryText starts a builder from the user's typed text. fromQuery reopens an existing
   * SuggestQuery so it can be updated, for example as the user keeps typing.
   */
  public companion object {
    /**
     * Метод преображения запроса в билдер, для дальнейшей обработки и апдейта запроса
     *
     * @param query запрос
     *
     * @return SuggestQueryBuilder
     */
    @JvmStatic
    public external fun fromQuery(query: SuggestQuery): SuggestQueryBuilder

    /**
     * Метод для инициализации и возвращения билдера запроса для поисковой строки
     *
     * @param queryText текст поискового запроса
     *
     * @return SuggestQueryBuilder
     */
    @JvmStatic
    public external fun fromQueryText(queryText: String): SuggestQueryBuilder
  }
}

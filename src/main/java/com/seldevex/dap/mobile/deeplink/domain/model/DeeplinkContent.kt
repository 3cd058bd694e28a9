/*
 * Holds a parsed deeplink as a domain, user type, content type and a map of loosely typed values
 * keyed by field, and gives typed views over that map. Each getter reads one key with a safe cast,
 * so a missing key or a value of the wrong type gives null instead of throwing. Filters are built
 * from many keys, and a list is accepted only when all its elements have the expected type.
 */
package com.seldevex.dap.mobile.deeplink.domain.model

import java.time.ZonedDateTime

/**
 * Getters read the map each time they are called, so later changes to this HashMap show up in
 * their results; as a constructor property the map also takes part in equals and hashCode.
 */
data class DeeplinkContent(
    val domain: String,
    val userType: UserType,
    val contentType: ContentType,
    val map: HashMap<DeeplinkField, Any>,
) {

    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it; it stays empty until
     * set.
     */
    var lastPathSegment: String = ""

    val id: Int?
        get() = map[DeeplinkField.Id] as? Int

    val projectId: Int?
        get() = map[DeeplinkField.ProjectId] as? Int

    val mode: Mode?
        get() = map[DeeplinkField.Mode] as? Mode

    val filter: Filter?
        get() = map[DeeplinkField.Filter] as? Filter

    val link: String?
        get() = map[DeeplinkField.Link] as? String

    /**
     * Reads the same Type key as applicationLinkType; only the getter whose cast matches the
     * stored value returns non-null.
     */
    val tutorialType: TutorialType?
        get() = map[DeeplinkField.Type] as? TutorialType

    val applicationLinkType: ApplicationLinkType?
        get() = map[DeeplinkField.Type] as? ApplicationLinkType

    /**
     * Built anew on each read; link falls back to an empty string. For meta categories and brands,
     * an Ids key holding any list wins; if that list has a non-Int element, the result is null
     * with no fallback. An empty list passes the check and stays empty.
     */
    val filters: Filters
        get() = Filters(
            link = map[DeeplinkField.DeeplinkLink] as? String ?: "",
            title = map[DeeplinkField.Title] as? String,
            onlyAvailable = map[DeeplinkField.OnlyAvailable] as? Boolean,
            quickFilters = (map[DeeplinkField.QuickFilters] as? List<*>)?.asListOfType<String>(),
            cityGroups = (map[DeeplinkField.CityGroups] as? List<*>)?.asListOfType<Int>(),
            timeStartFilters = (map[DeeplinkField.TimeStartFilters] as? List<*>)?.asListOfType<Time>(),
            timeDurationFilters = (map[DeeplinkField.TimeDurationFilters] as? List<*>)?.asListOfType<Duration>(),
            brands = (map[DeeplinkField.Brands] as? List<*>)?.asListOfType<Int>(),
            categories = (map[DeeplinkField.Categories] as? List<*>)?.asListOfType<Int>(),
            positions = (map[DeeplinkField.Positions] as? List<*>)?.asListOfType<Int>(),
            ids = (map[DeeplinkField.Ids] as? List<*>)?.asListOfType<Int>(),
            metaCategories = if (map[DeeplinkField.MetaCategoryIds] is List<*>) {
                (map[DeeplinkField.MetaCategoryIds] as List<*>).asListOfType<Int>()
            } else {
                (map[DeeplinkField.MetaCategories] as? List<*>)?.asListOfType<Int>()
            },
            metaBrands = if (map[DeeplinkField.MetaBrandsIds] is List<*>) {
                (map[DeeplinkField.MetaBrandsIds] as List<*>).asListOfType<Int>()
            } else {
                (map[DeeplinkField.MetaBrands] as? List<*>)?.asListOfType<Int>()
            },
            excludedMetaBrands = (map[DeeplinkField.ExcludeMetaBrands] as? List<*>)?.asListOfType<Int>(),
            metaBrandNames = (map[DeeplinkField.MetaBrandsNames] as? List<*>)?.asListOfType<String>(),
            metaCategoryNames = (map[DeeplinkField.MetaCategoryNames] as? List<*>)?.asListOfType<String>(),
            timeStart = map[DeeplinkField.TimeStart] as? ZonedDateTime,
            timeEnd = map[DeeplinkField.TimeEnd] as? ZonedDateTime,
            withMed = map[DeeplinkField.WithMed] as? FiltersType,
            nightShifts = map[DeeplinkField.NightShifts] as? FiltersType,
            fastPayout = map[DeeplinkField.FastPayout] as? FiltersType,
            distanceFrom = map[DeeplinkField.DistanceFrom] as? Distance,
            maxDistance = map[DeeplinkField.MaxDistance] as? Int,
            malls = (map[DeeplinkField.Malls] as? List<*>)?.asListOfType<Int>()
        )

    // Returns the list typed as List<T> only if every element is a T, otherwise null.
    private inline fun <reified T> List<*>.asListOfType(): List<T>? =
        if (all { it is T }) @Suppress("UNCHECKED_CAST") this as List<T> else null

}

/*
 * Keys for the DeeplinkContent map; Type serves two getters, and meta categories and brands each
 * have an ids key that takes precedence.
 */
package com.seldevex.dap.mobile.deeplink.domain.model

enum class DeeplinkField {
    Id,
    ProjectId,
    Mode,
    Filter,
    Type,
    Link,
    Title,
    OnlyAvailable,
    QuickFilters,
    CityGroups,
    TimeStartFilters,
    TimeDurationFilters,
    DistanceFrom,
    TimeStart,
    TimeEnd,
    Brands,
    WithMed,
    MaxDistance,
    Categories,
    Positions,
    Ids,
    NightShifts,
    FastPayout,
    MetaCategories,
    MetaBrands,
    DeeplinkLink,
    Malls,
    ExcludeMetaBrands,
    MetaBrandsIds,
    MetaBrandsNames,
    MetaCategoryIds,
    MetaCategoryNames
}

/*
 * Lists the kinds a QuickFilterItem can take; Default is what it uses when none is given.
 */
package com.seldevex.dap.mobile.uikit.block.data

enum class QuickFilterType {
    Default,
    MainFilters,
    Date,
    MetaCategory,
    MetaBrand,
    Exclusion,
    Mall,
    IsBonus,
    IsIncreased,
    IsFavorite,
    IsNearby,
    IsForYou,
    IsFirstChoice,
    DateToday,
    DateTomorrow,
    DateWeek
}

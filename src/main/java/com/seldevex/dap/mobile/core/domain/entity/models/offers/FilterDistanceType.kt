/*
 * Lists the kinds of reference point a distance filter can use, with UNDEFINED as the default in
 * FilterDistanceItem.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.offers

enum class FilterDistanceType {
    CURRENT_LOCATION,
    WORK_REGION_CENTER,
    ADDRESS,
    UNDEFINED
}

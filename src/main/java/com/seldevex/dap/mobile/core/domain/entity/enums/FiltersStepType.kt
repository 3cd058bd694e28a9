/*
 * Two step kinds, Filters and Calendar, with no attached values.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

enum class FiltersStepType {
    Filters,
    Calendar
}

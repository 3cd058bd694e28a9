/*
 * Three offer tab states, Active, Completed and Cancelled, carrying no data.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

enum class OffersTabType {
    Active,
    Completed,
    Cancelled
}

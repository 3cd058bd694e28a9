/*
 * Values for the mutable DateRequest.type field, either FULL or SHORT.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.requests

enum class DateRequestType {
    FULL,
    SHORT
}

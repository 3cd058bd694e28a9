/*
 * Tag values for DateRequestItem.type, telling header entries apart from vacancy entries.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.requests

enum class DateRequestItemType {
    HEADER,
    VACANCY
}

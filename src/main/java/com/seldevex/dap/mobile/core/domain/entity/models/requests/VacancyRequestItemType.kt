/*
 * Tells two kinds of header apart from a vacancy entry; GroupedVacancyRequestItem holds it as its
 * type.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.requests

enum class VacancyRequestItemType {
    HEADER_NEED_CONFIRM,
    HEADER_ARCHIVE,
    VACANCY
}

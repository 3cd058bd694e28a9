/*
 * Vacancy fields each numbered by tag, from ADDRESS 0 through ENDDATE 8, matching declaration
 * order.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

enum class VacancyFieldType(val tag: Int) {
    ADDRESS(0),
    COMMENT(1),
    CATEGORY(2),
    STARTTIME(3),
    ENDTIME(4),
    REQUIREMENT(5),
    COUNT(6),
    STARTDATE(7),
    ENDDATE (8)
}

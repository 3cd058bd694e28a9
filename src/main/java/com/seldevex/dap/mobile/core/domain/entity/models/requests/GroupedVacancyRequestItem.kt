/*
 * Pairs an optional vacancy with a VacancyRequestItemType and has no further logic.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.requests

class GroupedVacancyRequestItem(val vacancy: VacancyRequestItem? = null, val type: VacancyRequestItemType) {

}

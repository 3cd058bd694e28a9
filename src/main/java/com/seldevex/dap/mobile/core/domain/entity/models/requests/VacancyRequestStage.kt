package com.seldevex.dap.mobile.core.domain.entity.models.requests

import com.seldevex.dap.mobile.R
import zl.AppContextHolder

/**
 * Labels are localized strings, fixed when the enum first loads, so they do not follow a later
 * locale change and are not stable keys.
 */
enum class VacancyRequestStage(val value: String) {
    Work(AppContextHolder.getString(R.string.vacancy_request_status_stage_work)),
    Approving(AppContextHolder.getString(R.string.vacancy_request_status_stage_approving)),
    Rejected(AppContextHolder.getString(R.string.vacancy_request_status_stage_rejected)),
    Completed(AppContextHolder.getString(R.string.vacancy_request_status_stage_completed)),
    Paid(AppContextHolder.getString(R.string.vacancy_request_status_stage_paid)),
    Archived(AppContextHolder.getString(R.string.vacancy_request_status_stage_archived)),
    Expired(AppContextHolder.getString(R.string.vacancy_request_status_stage_expired)),
    Approved(AppContextHolder.getString(R.string.vacancy_request_status_stage_approved)),
    PartialityFilled(AppContextHolder.getString(R.string.vacancy_request_status_stage_partiality_filled)),
    Undefined("")
}

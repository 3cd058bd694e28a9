/*
 * Lists the stages of a vacancy request; each stage holds a display label read from string
 * resources once, when the enum class is first initialized.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.requests

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.ui.extension.getString

enum class VacancyRequestStage(val value: String) {
    Work(getString(R.string.vacancy_request_status_stage_work)),
    Approving(getString(R.string.vacancy_request_status_stage_approving)),
    Rejected(getString(R.string.vacancy_request_status_stage_rejected)),
    Completed(getString(R.string.vacancy_request_status_stage_completed)),
    Paid(getString(R.string.vacancy_request_status_stage_paid)),
    Archived(getString(R.string.vacancy_request_status_stage_archived)),
    Expired(getString(R.string.vacancy_request_status_stage_expired)),
    Approved(getString(R.string.vacancy_request_status_stage_approved)),
    PartialityFilled(getString(R.string.vacancy_request_status_stage_partiality_filled)),
    /**
     * Undefined has an empty label instead of a resource string, so a label of "" is the sign of
     * it.
     */
    Undefined("")
}

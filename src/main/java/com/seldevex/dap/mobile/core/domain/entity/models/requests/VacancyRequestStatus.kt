/*
 * Maps each VacancyRequestStatus to a coarser VacancyRequestStage for grouping, and to a localized
 * label. Both are extension functions on the enum: stage() merges several statuses into one stage,
 * and value() looks up a string resource through ResourcesManager.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.requests

import com.seldevex.dap.mobile.core.R
import com.seldevex.dap.mobile.core.domain.entity.enums.VacancyRequestStatus
import com.seldevex.dap.mobile.core.utils.ResourcesManager

/**
 * Several statuses share a stage: FILLED and ACTIVE both give Work, and COMPLETED and ACCEPTED
 * both give Completed. Any status not listed, such as CREATED, falls to the else branch and gives
 * Undefined.
 */
fun VacancyRequestStatus.stage(): VacancyRequestStage = when (this) {
    VacancyRequestStatus.PRICED -> VacancyRequestStage.Approving

    VacancyRequestStatus.REJECTED -> VacancyRequestStage.Rejected
    VacancyRequestStatus.APPROVED -> VacancyRequestStage.Approved
    VacancyRequestStatus.PARTIALLY_FILLED -> VacancyRequestStage.PartialityFilled
    VacancyRequestStatus.FILLED -> VacancyRequestStage.Work
    VacancyRequestStatus.EXPIRED -> VacancyRequestStage.Expired
    VacancyRequestStatus.ACTIVE -> VacancyRequestStage.Work
    VacancyRequestStatus.COMPLETED -> VacancyRequestStage.Completed
    VacancyRequestStatus.ACCEPTED -> VacancyRequestStage.Completed
    VacancyRequestStatus.PAID -> VacancyRequestStage.Paid
    VacancyRequestStatus.ARCHIVED -> VacancyRequestStage.Archived
    else -> VacancyRequestStage.Undefined
}

/**
 * There is no else branch, so this when must cover every status to compile. A new status therefore
 * needs its own label here, while stage() would quietly give Undefined for it.
 */
fun VacancyRequestStatus.value(): String = when (this) {
    VacancyRequestStatus.CREATED -> ResourcesManager.get(R.string.vacancy_request_status_created)
    VacancyRequestStatus.PRICED -> ResourcesManager.get(R.string.vacancy_request_status_priced)
    VacancyRequestStatus.REJECTED -> ResourcesManager.get(R.string.vacancy_request_status_rejected)
    VacancyRequestStatus.APPROVED -> ResourcesManager.get(R.string.vacancy_request_status_approved)
    VacancyRequestStatus.PARTIALLY_FILLED -> ResourcesManager.get(R.string.vacancy_request_status_partially_filled)
    VacancyRequestStatus.FILLED -> ResourcesManager.get(R.string.vacancy_request_status_filled)
    VacancyRequestStatus.EXPIRED -> ResourcesManager.get(R.string.vacancy_request_status_expired)
    VacancyRequestStatus.ACTIVE -> ResourcesManager.get(R.string.vacancy_request_status_active)
    VacancyRequestStatus.COMPLETED -> ResourcesManager.get(R.string.vacancy_request_status_completed)
    VacancyRequestStatus.ACCEPTED -> ResourcesManager.get(R.string.vacancy_request_status_accepted)
    VacancyRequestStatus.PAID -> ResourcesManager.get(R.string.vacancy_request_status_paid)
    VacancyRequestStatus.ARCHIVED -> ResourcesManager.get(R.string.vacancy_request_status_archived)
}

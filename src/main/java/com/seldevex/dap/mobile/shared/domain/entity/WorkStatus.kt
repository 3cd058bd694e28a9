/*
 * Maps work status strings to enum constants, and each constant keeps its string in value for the
 * reverse direction.
 */
package com.seldevex.dap.mobile.shared.domain.entity

enum class WorkStatus(val value: String) {
    Undefined(""),
    WorkPending(value = "WORK_PENDING"),
    WorkActive(value = "WORK_ACTIVE"),
    WorkCanceled(value = "WORK_CANCELED"),
    WorkComplete(value = "WORK_COMPLETE"),
    FundsAvailable(value = "FUNDS_AVAILABLE"),
    ClientAdjusted(value = "CLIENT_ADJUSTED"),
    WorkerDisputed(value = "WORKER_DISPUTED"),
    TimeApproved(value = "TIME_APPROVED"),
    WorkerNoShow(value = "WORKER_NO_SHOW"),
    WorkerPaidPartially(value = "WORKER_PAID_PARTIALLY"),
    WorkerPaidFully(value = "WORKER_PAID_FULLY");

    companion object {
        /**
         * Scans entries in declaration order for an exact, case-sensitive match, so "work_active"
         * finds nothing and yields Undefined rather than WorkActive.
         */
        fun getValue(value: String): WorkStatus =
            entries.find { it.value == value } ?: Undefined
    }
}

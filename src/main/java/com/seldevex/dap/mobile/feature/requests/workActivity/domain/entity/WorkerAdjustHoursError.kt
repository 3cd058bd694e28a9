/*
 * Failure case of WorkerAdjustHoursEntity, holding the error message text.
 */
package com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity

data class WorkerAdjustHoursError(val message: String) : WorkerAdjustHoursEntity()

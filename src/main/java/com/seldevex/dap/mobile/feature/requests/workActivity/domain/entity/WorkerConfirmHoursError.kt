/*
 * Failure case of WorkerConfirmHoursEntity, holding the error message text.
 */
package com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity

data class WorkerConfirmHoursError(val message: String) : WorkerConfirmHoursEntity()

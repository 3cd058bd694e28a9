/*
 * Failure case of WorkerRateEntity, holding the error message text.
 */
package com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity

data class WorkerRateError(val message: String) : WorkerRateEntity()

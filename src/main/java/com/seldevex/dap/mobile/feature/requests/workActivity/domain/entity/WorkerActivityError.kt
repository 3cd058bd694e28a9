/*
 * Failure case of WorkerActivityEntity, holding the error message text.
 */
package com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity

data class WorkerActivityError(val message: String) : WorkerActivityEntity()

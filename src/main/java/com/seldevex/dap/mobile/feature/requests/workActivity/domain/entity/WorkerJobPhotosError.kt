/*
 * Failure case of WorkerJobPhotosEntity, holding the error message text.
 */
package com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity

data class WorkerJobPhotosError(val message: String) : WorkerJobPhotosEntity()

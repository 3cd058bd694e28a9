/*
 * Failure case of WorkerCheckRatingEntity, holding the error message text.
 */
package com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity

data class WorkerCheckRatingError(val message: String) : WorkerCheckRatingEntity()

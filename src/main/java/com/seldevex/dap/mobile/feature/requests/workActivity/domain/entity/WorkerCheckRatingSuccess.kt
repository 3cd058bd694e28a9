/*
 * Stateless singleton case of WorkerCheckRatingEntity, matched with is or equality.
 */
package com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity

data object WorkerCheckRatingSuccess : WorkerCheckRatingEntity()

/*
 * Stateless singleton case of WorkerCheckRatingEntity; it carries no failure detail.
 */
package com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity

data object WorkerCheckRatingErrorLoad : WorkerCheckRatingEntity()

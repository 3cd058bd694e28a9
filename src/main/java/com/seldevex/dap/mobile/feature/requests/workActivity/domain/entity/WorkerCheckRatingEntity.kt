/*
 * Sealed root for rating check outcomes, so a when can be exhaustive.
 */
package com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity

sealed class WorkerCheckRatingEntity

/*
 * Sealed root for confirm-hours outcomes, so a when can be exhaustive.
 */
package com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity

sealed class WorkerConfirmHoursEntity

/*
 * Sealed root for adjust-hours outcomes, so a when over subtypes can be exhaustive.
 */
package com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity

sealed class WorkerAdjustHoursEntity

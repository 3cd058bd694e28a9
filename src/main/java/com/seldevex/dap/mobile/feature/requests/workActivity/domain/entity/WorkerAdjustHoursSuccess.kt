/*
 * Stateless singleton case of WorkerAdjustHoursEntity, matched with is or equality.
 */
package com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity

data object WorkerAdjustHoursSuccess : WorkerAdjustHoursEntity()

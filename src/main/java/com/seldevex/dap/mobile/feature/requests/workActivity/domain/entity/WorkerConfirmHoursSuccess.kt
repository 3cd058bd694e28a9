/*
 * Stateless singleton case of WorkerConfirmHoursEntity, matched with is or equality.
 */
package com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity

data object WorkerConfirmHoursSuccess : WorkerConfirmHoursEntity()

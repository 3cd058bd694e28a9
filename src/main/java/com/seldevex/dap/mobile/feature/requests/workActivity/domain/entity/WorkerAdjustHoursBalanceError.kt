/*
 * Stateless singleton case of WorkerAdjustHoursEntity that carries no error detail.
 */
package com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity

data object WorkerAdjustHoursBalanceError : WorkerAdjustHoursEntity()

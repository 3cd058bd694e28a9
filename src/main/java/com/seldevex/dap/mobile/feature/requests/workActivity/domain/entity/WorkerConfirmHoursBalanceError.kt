/*
 * Stateless singleton case of WorkerConfirmHoursEntity that carries no error detail.
 */
package com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity

data object WorkerConfirmHoursBalanceError : WorkerConfirmHoursEntity()

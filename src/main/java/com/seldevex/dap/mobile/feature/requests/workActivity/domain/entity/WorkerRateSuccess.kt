/*
 * Stateless singleton case of WorkerRateEntity, matched with is or equality.
 */
package com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity

data object WorkerRateSuccess : WorkerRateEntity()

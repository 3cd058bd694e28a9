/*
 * Stateless singleton case of WorkerRateEntity; it carries no failure detail.
 */
package com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity

data object WorkerRateErrorLoad : WorkerRateEntity()

/*
 * Stateless singleton case of WorkerActivityEntity; it carries no failure detail.
 */
package com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity

data object WorkerActivityErrorLoad : WorkerActivityEntity()

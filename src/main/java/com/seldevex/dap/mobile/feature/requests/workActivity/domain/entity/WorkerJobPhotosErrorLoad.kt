/*
 * Stateless singleton case of WorkerJobPhotosEntity; it carries no failure detail.
 */
package com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity

data object WorkerJobPhotosErrorLoad : WorkerJobPhotosEntity()

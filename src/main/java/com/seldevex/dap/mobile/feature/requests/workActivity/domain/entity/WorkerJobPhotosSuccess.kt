/*
 * Success case of WorkerJobPhotosEntity carrying the job photos, possibly none.
 */
package com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.photo.PhotoJobData

data class WorkerJobPhotosSuccess(val items: List<PhotoJobData>) : WorkerJobPhotosEntity()

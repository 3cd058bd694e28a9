/*
 * Success case of GetProjectState that wraps a single ProjectData value.
 */
package com.seldevex.dap.mobile.feature.clientTasksList.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData

data class GetProjectSuccess(val project: ProjectData) : GetProjectState()

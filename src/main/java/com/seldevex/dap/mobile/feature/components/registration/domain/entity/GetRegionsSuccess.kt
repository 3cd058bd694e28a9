/*
 * Success result of getWorkRegions that carries the list of WorkRegion values.
 */
package com.seldevex.dap.mobile.feature.components.registration.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkRegion

data class GetRegionsSuccess(val regions: List<WorkRegion>) : GetRegionsState()

/*
 * LoadWorkRegionEntity variant carrying a WorkRegion list; equality compares the whole list.
 */
package com.seldevex.dap.mobile.feature.onboarding.locationSelector.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkRegion

data class LoadWorkRegionSuccess(val list: List<WorkRegion>) : LoadWorkRegionEntity()

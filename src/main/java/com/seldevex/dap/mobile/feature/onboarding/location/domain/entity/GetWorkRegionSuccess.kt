/*
 * Successful work region lookup that wraps the resolved WorkRegion model.
 */
package com.seldevex.dap.mobile.feature.onboarding.location.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkRegion

data class GetWorkRegionSuccess(val workRegion: WorkRegion): GetWorkRegionEntity()

package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity

import com.seldevex.dap.mobile.shared.domain.entity.JobExtendedItem

/**
 * A full page of jobs, so more may follow.
 */
data class Jobs(val items: List<JobExtendedItem>) : JobsEntity()

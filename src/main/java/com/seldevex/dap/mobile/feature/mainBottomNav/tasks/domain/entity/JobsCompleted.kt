package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity

import com.seldevex.dap.mobile.shared.domain.entity.JobExtendedItem

/**
 * The last page of jobs: fewer than a full page came back.
 */
data class JobsCompleted(val items: List<JobExtendedItem>) : JobsEntity()

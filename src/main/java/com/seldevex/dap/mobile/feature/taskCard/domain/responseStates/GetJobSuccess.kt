/*
 * Job result that wraps a single JobExtendedItem in its workItem property.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.responseStates

import com.seldevex.dap.mobile.shared.domain.entity.JobExtendedItem

data class GetJobSuccess(val workItem: JobExtendedItem) : GetJobState()

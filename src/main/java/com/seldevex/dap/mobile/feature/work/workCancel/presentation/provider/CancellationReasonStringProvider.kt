package com.seldevex.dap.mobile.feature.work.workCancel.presentation.provider

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.recommender.RecommenderCancelTaskExecutorResource
import com.seldevex.dap.mobile.config.screens.data.resources.vacancy.TaskCancelPageResource
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.VacancyCancellationReason
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType
import javax.inject.Inject

/**
 * Texts of the executor's cancel-reason screen: the reasons to pick from and the recommender sheet
 * shown after a successful cancel.
 */
class CancellationReasonStringProvider @Inject constructor() {

    /**
     * Read afresh on each access, so remote texts loaded later are picked up.
     */
    val reasons: List<VacancyCancellationReason>
        get() = TaskCancelPageResource().reasons()

    fun getRecommenderItem(): SheetItem {
        val resource = RecommenderCancelTaskExecutorResource()
        return SheetItem(
            title = resource.title,
            text = resource.text,
            buttonMain = resource.button,
            localImage = R.drawable.recommender_task_cancel_image,
            type = SheetType.RecommenderCancelTaskExecutor,
        )
    }
}

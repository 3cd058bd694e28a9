package com.seldevex.dap.mobile.feature.requests.vacancyExecutors.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectInvites

/**
 * One page of invited executors as the repository got it: Success when the page was full (more
 * may follow), Completed when it was the last one.
 */
sealed class VacancyExecutorsSearchEntity {
    data class VacancyExecutorsError(val message: String) : VacancyExecutorsSearchEntity()

    data class VacancyExecutorsSuccess(val list: List<ProjectInvites>) : VacancyExecutorsSearchEntity()

    data class VacancyExecutorsCompleted(val list: List<ProjectInvites>) : VacancyExecutorsSearchEntity()
}

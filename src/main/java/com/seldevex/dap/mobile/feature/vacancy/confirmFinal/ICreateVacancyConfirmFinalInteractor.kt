/*
 * A single-method contract for leaving this screen with a vacancy id and its project data.
 */
package com.seldevex.dap.mobile.feature.vacancy.confirmFinal

import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData

interface ICreateVacancyConfirmFinalInteractor {
    fun goToMain(id: Int, projectData: ProjectData)
}

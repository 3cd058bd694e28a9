/*
 * Declares two routMain overloads: one takes no arguments, and the other receives a vacancy id and
 * project data.
 */
package com.seldevex.dap.mobile.feature.vacancy.confirmFinal

import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData

interface ICreateVacancyConfirmFinalRouter {
    fun routMain()
    fun routMain(id: Int, projectData: ProjectData)
}

/*
 * Chooses which router overload to call each time goToMain runs, based on whether the
 * FeatureWhiteListNewFlow toggle reports enabled. The toggle is queried on every call, so a change
 * in its state applies to the next call.
 */
package com.seldevex.dap.mobile.feature.vacancy.confirmFinal.domain

import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.feature.vacancy.confirmFinal.ICreateVacancyConfirmFinalInteractor
import com.seldevex.dap.mobile.feature.vacancy.confirmFinal.ICreateVacancyConfirmFinalRouter
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureWhiteListNewFlow
import javax.inject.Inject

class CreateVacancyConfirmFinalInteractor @Inject constructor(
    private val router: ICreateVacancyConfirmFinalRouter,
    private val featureToggleInteractor: IFeatureToggleInteractor
) : ICreateVacancyConfirmFinalInteractor {

    /**
     * The custom getter calls checkFeatureEnabled on each access instead of once at construction.
     */
    private val isWhiteListFeature
        get() = featureToggleInteractor.checkFeatureEnabled(FeatureWhiteListNewFlow)

    override fun goToMain(id: Int, projectData: ProjectData) {
        when {
            isWhiteListFeature -> {
                router.routMain(id, projectData)
            }

            else -> {
                // With the toggle off, id and projectData are dropped and only the argument-less
                // route runs.
                router.routMain()
            }
        }
    }
}

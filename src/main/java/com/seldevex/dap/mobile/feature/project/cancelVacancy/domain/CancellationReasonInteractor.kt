/*
 * Implements the interactor purely by delegation: reasons come from the string provider,
 * navigation goes to the router, and the parameter map is built locally. It holds no state of its
 * own, so its methods can be called in any order.
 */
package com.seldevex.dap.mobile.feature.project.cancelVacancy.domain

import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.VacancyCancellationReason
import com.seldevex.dap.mobile.feature.project.cancelVacancy.ICancellationReasonInteractor
import com.seldevex.dap.mobile.feature.project.cancelVacancy.ICancellationReasonRouter
import com.seldevex.dap.mobile.feature.project.cancelVacancy.presentation.provider.CancellationReasonStringProvider
import javax.inject.Inject

class CancellationReasonInteractor @Inject constructor(
    private val router: ICancellationReasonRouter,
    private val stringProvider: CancellationReasonStringProvider,
): ICancellationReasonInteractor {
    override fun getCancellationReasons(): List<VacancyCancellationReason> {
        return stringProvider.getReasons()
    }

    override fun getCancellationParams(reason: String): Map<String, String> {
        // Returns a read-only map with a single entry keyed by the CancelReason tag; for reason
        // "x" the result is {CancelReason tag to "x"}.
        return mapOf(
            ParameterType.CancelReason.tag to reason
        )
    }

    override fun goBack() {
        router.routBack()
    }

    override fun goBackWithSuccess(reason: String, comment: String) {
        router.routBackWithSuccess(reason, comment)
    }
}

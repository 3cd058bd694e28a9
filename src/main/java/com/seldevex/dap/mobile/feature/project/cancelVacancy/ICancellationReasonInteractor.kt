/*
 * Declares the screen's logic: supplying reasons, building a parameter map for a chosen reason,
 * and leaving with or without a result.
 */
package com.seldevex.dap.mobile.feature.project.cancelVacancy

import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.VacancyCancellationReason

interface ICancellationReasonInteractor {
    fun getCancellationReasons(): List<VacancyCancellationReason>

    fun getCancellationParams(reason: String): Map<String, String>

    fun goBack()

    fun goBackWithSuccess(reason: String, comment: String)
}

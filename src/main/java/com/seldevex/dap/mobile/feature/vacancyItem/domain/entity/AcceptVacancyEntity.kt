/*
 * Sealed result of accepting a vacancy: a success with no data, or an error holding message text
 * and an HttpError.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.domain.entity

import com.seldevex.dap.mobile.network.entity.enums.HttpError

sealed class AcceptVacancyEntity {
    data object AcceptVacancySuccess: AcceptVacancyEntity()
    data class AcceptVacancyError(val message: String, val type: HttpError): AcceptVacancyEntity()
}

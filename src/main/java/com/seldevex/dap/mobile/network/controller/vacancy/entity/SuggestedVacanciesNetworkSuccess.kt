/*
 * Suggested vacancies success holding a list of NetworkVacancyShort, which may be empty.
 */
package com.seldevex.dap.mobile.network.controller.vacancy.entity

import com.seldevex.dap.mobile.network.entity.NetworkVacancyShort

data class SuggestedVacanciesNetworkSuccess(
    val data: List<NetworkVacancyShort>,
) : SuggestedVacanciesNetworkEntity()

/*
 * Failure case of DeleteState, holding the error message text.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity

data class DeleteErrorState(val message: String) : DeleteState()

/*
 * State that carries the fetched user once a UserSuccess has been received.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.info.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData

data class SetupUserData(val userData: UserData) : PaymentInfoViewModelState()

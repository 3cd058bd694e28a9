/*
 * Successful payments-status result that wraps the UserPaymentsStatus that was obtained.
 */
package com.seldevex.dap.mobile.feature.marketplace.taskReview.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.user.UserPaymentsStatus

data class PaymentsStatusSuccess(val status: UserPaymentsStatus) : PaymentsStatusEntity()

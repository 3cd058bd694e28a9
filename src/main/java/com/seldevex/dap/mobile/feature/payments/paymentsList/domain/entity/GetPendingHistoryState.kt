/*
 * Sealed root for the results of loading pending history, so `when` branches over its subtypes can
 * be exhaustive.
 */
package com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity

sealed class GetPendingHistoryState

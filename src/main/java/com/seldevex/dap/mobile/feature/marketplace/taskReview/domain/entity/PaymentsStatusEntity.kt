/*
 * Sealed root for payments-status results, either a success carrying a status or an error.
 */
package com.seldevex.dap.mobile.feature.marketplace.taskReview.domain.entity

sealed class PaymentsStatusEntity

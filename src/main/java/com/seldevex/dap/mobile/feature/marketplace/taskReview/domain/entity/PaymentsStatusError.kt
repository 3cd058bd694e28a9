/*
 * Stateless singleton payments-status result that carries no status or detail.
 */
package com.seldevex.dap.mobile.feature.marketplace.taskReview.domain.entity

data object PaymentsStatusError : PaymentsStatusEntity()

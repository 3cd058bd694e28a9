/*
 * Singleton DeleteState variant that holds no data, so every reference is the same instance.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity

data object DeleteConfirmState : DeleteState()

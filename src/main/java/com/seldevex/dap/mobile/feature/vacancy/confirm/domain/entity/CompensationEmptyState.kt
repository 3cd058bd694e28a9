/*
 * A data-less singleton case of CompensationState that carries no compensation amount.
 */
package com.seldevex.dap.mobile.feature.vacancy.confirm.domain.entity

data object CompensationEmptyState : CompensationState()

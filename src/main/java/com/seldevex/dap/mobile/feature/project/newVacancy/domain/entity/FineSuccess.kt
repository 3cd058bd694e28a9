/*
 * Fine result that carries the fine as an integer amount.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity

data class FineSuccess(val fine: Int) : FineEntity()

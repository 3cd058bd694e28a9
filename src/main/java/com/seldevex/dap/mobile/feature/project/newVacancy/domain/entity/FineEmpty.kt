/*
 * Singleton fine state that carries no amount, the counterpart of FineSuccess.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity

data object FineEmpty : FineEntity()

/*
 * Error variant of FineEntity, carrying its message text.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity

data class FineError(val message: String) : FineEntity()

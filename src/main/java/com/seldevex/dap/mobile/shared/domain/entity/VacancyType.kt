/*
 * Groups a vacancy type's id, name and optional client, all kept private.
 */
package com.seldevex.dap.mobile.shared.domain.entity

data class VacancyType(
    private val id: Long,
    private val vacancyTypeName: String,
    private val client: ClientCompany?
)

/*
 * Sealed base for fine results such as FineEmpty and FineSuccess.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity

sealed class FineEntity

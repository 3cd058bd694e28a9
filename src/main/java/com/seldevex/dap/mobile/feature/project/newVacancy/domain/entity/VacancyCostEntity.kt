/*
 * Sealed base for vacancy cost results; its subclasses must share its package and module.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity

sealed class VacancyCostEntity

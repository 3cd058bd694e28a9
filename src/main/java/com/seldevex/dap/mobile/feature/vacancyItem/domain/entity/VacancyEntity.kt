/*
 * Sealed parent of vacancy load outcomes, with a success case and an error case.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.domain.entity

sealed class VacancyEntity

/*
 * A sealed base for vacancy-creation results, so a when over it can be exhaustive.
 */
package com.seldevex.dap.mobile.feature.vacancy.confirm.domain.entity

sealed class CreateVacancyEntity

/*
 * Two step kinds, Vacancy and Executors, declared without any text mapping.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

enum class VacancyExecutorStepType {
    Vacancy,
    Executors,
}

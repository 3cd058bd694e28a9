package com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.domain

/**
 * Объект для события успешного отклика на вакансию.
 */
data object VacancyResponceSuccessEntity : VacancyResponceEntity()

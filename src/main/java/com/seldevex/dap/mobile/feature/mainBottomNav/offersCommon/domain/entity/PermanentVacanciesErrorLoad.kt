/*
 * Error case of PermanentVacancyEntity; a data object that carries no fields.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.domain.entity

data object PermanentVacanciesErrorLoad : PermanentVacancyEntity()

/*
 * Empty sealed base that each vacancy card view-model state subclasses.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel

sealed class VacancyCardViewModelState
{

}

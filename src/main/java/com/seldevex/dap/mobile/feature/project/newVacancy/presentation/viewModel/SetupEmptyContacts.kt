/*
 * Data-less update with a single instance, distinct from the contacts-carrying update.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.presentation.viewModel

data object SetupEmptyContacts : NewVacancyViewModelState()

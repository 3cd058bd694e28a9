/*
 * Carries the view-ready settings list emitted when the interactor returns an
 * EnvironmentsListState.
 */
package com.seldevex.dap.mobile.developerview.presentation.viewmodel

import com.seldevex.dap.mobile.developerview.presentation.view.data.DeveloperSettings

class SetupEnvironments(val environments: List<DeveloperSettings>) : DeveloperViewViewModelState()

/*
 * Handles user actions on the login role-select screen. Showing the screen and pressing the
 * client, employee and legal-link controls each log a LOGIN_ROLE_SELECT analytics event first,
 * then hand the work to the interactor. Executor, browser and logout calls run in viewModelScope,
 * so they end when the ViewModel is cleared. Client navigation calls the interactor directly.
 */
package com.seldevex.dap.mobile.feature.onboarding.roleSelect.presentation.viewModel

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.onboarding.roleSelect.ILoginRoleSelectInteractor
import javax.inject.Inject

class LoginRoleSelectViewModel @Inject constructor(
	private val interactor: ILoginRoleSelectInteractor,
	private val analytics: IAnalyticsTrackerInteractor,
) : BaseViewModel() {

	fun isNewYear(): Boolean =  interactor.isNewYear()

	fun openScreen() {
		analytics.uiEvent(RemoteScreenType.LOGIN_ROLE_SELECT, EventType.Show)
		// Every show of the screen starts a logout. It is launched and not awaited, so openScreen
		// returns before the logout finishes.
		viewModelScope.launch { interactor.logout() }
	}

	fun navigateClient(navController: NavHostController) {
		analytics.uiEvent(RemoteScreenType.LOGIN_ROLE_SELECT, EventType.ClientButton)

		// When the interactor reports that the onboarding dialog is due, the story is shown
		// instead of navigating. Otherwise the flow goes straight to chooseClient.
		if (interactor.checkNeedShowOnboardingDialog())
			interactor.navigateClientOnboarding()
		else
			chooseClient(navController)
	}

	fun navigateExecutor(navController: NavHostController) {
		analytics.uiEvent(RemoteScreenType.LOGIN_ROLE_SELECT, EventType.EmployeeButton)
		viewModelScope.launch { interactor.navigateExecutor(navController) }
	}

	fun navigateBrowser(link: String, title: String) {
		analytics.uiEvent(RemoteScreenType.LOGIN_ROLE_SELECT, EventType.LegalLinkClick)
		viewModelScope.launch { interactor.navigateBrowser(link, title) }
	}

	/**
	 * Calls the interactor directly, without the analytics event or onboarding check that
	 * navigateClient performs.
	 */
	fun chooseClient(navController: NavHostController) {
		interactor.navigateClient(navController)
	}
}

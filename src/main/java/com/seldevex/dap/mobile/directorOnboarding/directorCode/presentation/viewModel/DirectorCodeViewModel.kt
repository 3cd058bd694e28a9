/*
 * Checks a director code typed by the user and publishes each step as a DirectorCodeViewModelState
 * through LiveData. verifyCode rejects an empty code, and otherwise verifyDirectorCode shows a
 * loader, asks the interactor to verify, hides the loader, and then shows an error, reports a
 * wrong code, or saves the code and navigates onward. The navigation methods only pass the given
 * controller on to the navigation interactor.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorCode.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.directorOnboarding.directorCode.IDirectorCodeInteractor
import com.seldevex.dap.mobile.directorOnboarding.directorCode.IDirectorCodeNavigationInteractor
import com.seldevex.dap.mobile.directorOnboarding.directorCode.domain.entity.DirectorCodeError
import com.seldevex.dap.mobile.directorOnboarding.directorCode.domain.entity.DirectorCodeVerifySuccess
import com.seldevex.dap.mobile.directorOnboarding.directorCode.domain.entity.DirectorWrongCodeError

import kotlinx.coroutines.launch
import javax.inject.Inject

class DirectorCodeViewModel @Inject constructor(
    private val interactor: IDirectorCodeInteractor,
    private val interactorNavigation: IDirectorCodeNavigationInteractor
) : ViewModel() {
	/**
	 * Written from the main thread, either directly in verifyCode or inside viewModelScope
	 * coroutines.
	 */
	private val mutableState = MutableLiveData<DirectorCodeViewModelState>()

	val state: LiveData<DirectorCodeViewModelState>
		get() = mutableState

	private fun verifyDirectorCode(code: String, hostController: NavHostController) {
		viewModelScope.launch {
			mutableState.value = ShowDirectorCodeLoader

			val state = interactor.verifyCode(code)
			when (state) {
				is DirectorCodeError -> {
					mutableState.value = HideDirectorCodeLoader
					// The loader is hidden first so that the error state is the last value
					// observers receive.
					mutableState.value = ShowDirectorCodeError(state.message)
				}
                DirectorWrongCodeError -> {
                    mutableState.value = HideDirectorCodeLoader
                    mutableState.value = ShowWrongDirectorCode
                }
            DirectorCodeVerifySuccess -> {
					mutableState.value = HideDirectorCodeLoader
					// The code is saved only after a successful check, and before navigating to
					// the next screen.
					interactor.saveCode(code)
					interactorNavigation.navigateNext(hostController)
				}
			}
		}
	}

	fun navigateBack(hostController: NavHostController) {
		interactorNavigation.navigateBack(hostController)
	}

    fun navigateRegistration(hostController: NavHostController) {
        interactorNavigation.navigateRegistration(hostController)
    }

	fun navigateSupport() {
		interactorNavigation.navigateSupport()
	}

	fun verifyCode(code: String, hostController: NavHostController) {
		// Only an empty string is rejected here, so a code of " " still goes on to verification.
		if (code.isEmpty()) {
			mutableState.value = ShowEmptyDirectorCode
		} else {
			verifyDirectorCode(code, hostController)
		}
	}
}

/*
 * Runs the director registration screen's logic. Field checks run synchronously through the
 * interactor, and each outcome is published as a state on a LiveData. A coroutine calls the
 * interactor's registration only after all checked fields pass. On success it hides the loader,
 * logs out and passes the NavHostController to the navigation interactor. On failure it hides the
 * loader and publishes the error message.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorRegister.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.directorOnboarding.directorRegister.IDirectorRegisterInteractor
import com.seldevex.dap.mobile.directorOnboarding.directorRegister.IDirectorRegisterNavigationInteractor
import com.seldevex.dap.mobile.directorOnboarding.directorRegister.domain.entity.DirectorErrorState
import com.seldevex.dap.mobile.directorOnboarding.directorRegister.domain.entity.DirectorRegisterError
import com.seldevex.dap.mobile.directorOnboarding.directorRegister.domain.entity.DirectorRegisterSuccess
import com.seldevex.dap.mobile.directorOnboarding.directorRegister.domain.entity.DirectorSuccessState
import kotlinx.coroutines.launch
import javax.inject.Inject

class DirectorRegisterViewModel @Inject constructor(
    private val interactor: IDirectorRegisterInteractor,
    private val interactorNavigation: IDirectorRegisterNavigationInteractor,
) : ViewModel() {

    /**
     * Starts with no value, so observers get nothing until registerDirector or verifyData is first
     * called.
     */
    private val _state = MutableLiveData<DirectorRegisterViewModelState>()
    val state: LiveData<DirectorRegisterViewModelState>
        get() = _state

    fun registerDirector(
        name: String,
        surname: String,
        email: String,
        job: String,
        shop: String,
        hostController: NavHostController,
    ) {

        // Shop is not among the checked fields, so an empty shop does not stop this step.
        val state = interactor.checkDirectorState(name, surname, email, job)
        when (state) {
            is DirectorErrorState -> {
                _state.value = ShowVerifyError(
                    errors = state.errors
                )
            }

            is DirectorSuccessState -> {
                // Clears any earlier field errors before register publishes
                // ShowDirectorRegisterLoader.
                _state.value = HideVerifyError
                register(
                    name = name,
                    surname = surname,
                    email = email,
                    job = job,
                    shop = shop,
                    hostController = hostController,
                )
            }
        }
    }

    /**
     * Runs the same check as registerDirector but never starts registration; only the published
     * state changes.
     */
    fun verifyData(
        name: String,
        surname: String,
        email: String,
        job: String
    ) {
        val state = interactor.checkDirectorState(name, surname, email, job)
        val result = when (state) {
            is DirectorErrorState -> ShowVerifyError(state.errors)

            is DirectorSuccessState -> HideVerifyError
        }

        _state.value = result
    }

    private fun register(
        name: String,
        surname: String,
        email: String,
        job: String,
        shop: String,
        hostController: NavHostController
    ) {
        // setValue needs the main thread, which viewModelScope's dispatcher provides; the job is
        // cancelled when the view model is cleared.
        viewModelScope.launch {
            _state.value = ShowDirectorRegisterLoader
            val result = interactor.registerDirector(
                name,
                surname,
                email,
                shop,
                job,
            )

            when (result) {
                is DirectorRegisterError -> {
                    // Two values in a row: an active observer sees both, while one that becomes
                    // active later gets only the error.
                    _state.value = HideDirectorRegisterLoader
                    _state.value = ShowDirectorRegisterError(
                        result.message
                    )
                }

                DirectorRegisterSuccess -> {
                    _state.value = HideDirectorRegisterLoader
                    // No success state is published, so the screen learns of success only through
                    // the navigation that follows logout.
                    interactor.logout()
                    interactorNavigation.navigateNext(
                        hostController = hostController
                    )
                }
            }
        }
    }

    fun navigateBack(
        hostController: NavHostController
    ) {
        interactorNavigation.navigateBack(hostController = hostController)
    }

}

/*
 * Holds the director registration logic. checkDirectorState validates the form before any request
 * is made. registerDirector reads the stored token and director code and hands them, with the form
 * fields, to the repository. Logout is delegated to StorageManager.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorRegister.domain

import androidx.core.util.PatternsCompat
import com.seldevex.dap.mobile.directorOnboarding.directorRegister.IDirectorRegisterInteractor
import com.seldevex.dap.mobile.directorOnboarding.directorRegister.IDirectorRegisterRepository
import com.seldevex.dap.mobile.directorOnboarding.directorRegister.domain.entity.DirectorDataState
import com.seldevex.dap.mobile.directorOnboarding.directorRegister.domain.entity.DirectorErrorState
import com.seldevex.dap.mobile.directorOnboarding.directorRegister.domain.entity.DirectorRegisterState
import com.seldevex.dap.mobile.directorOnboarding.directorRegister.domain.entity.DirectorSuccessState
import com.seldevex.dap.mobile.directorOnboarding.directorRegister.presentation.view.data.DirectorRegisterErrorData
import com.seldevex.dap.mobile.network.entity.NetworkDirectorRegisterData
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.LocalDirectorCode
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.LocalDirectorCodeEmpty
import com.seldevex.dap.mobile.storage.domain.StorageManager
import javax.inject.Inject

class DirectorRegisterInteractor @Inject constructor(
    private val repository: IDirectorRegisterRepository,
    private val storageManager: StorageManager
) : IDirectorRegisterInteractor {

    override fun checkDirectorState(
        name: String,
        surname: String,
        email: String,
        job: String
    ): DirectorDataState {
        // Each flag is true when its field is invalid. Only emptiness is checked, so a value of
        // just spaces passes.
        val nameState = name.isEmpty()
        val surnameState = surname.isEmpty()
        // Email is flagged if it is empty or does not match the platform email pattern; for
        // example "x" has no @ and is flagged.
        val emailState = email.isEmpty() || !PatternsCompat.EMAIL_ADDRESS.matcher(email).matches()
        val jobState = job.isEmpty()

        // The per-field map is returned only when at least one flag is set. For example, surname
        // "" and email "x" give Surname and Email true, and Name and Job false.
        return listOf(nameState, surnameState, emailState, jobState).any { it }.let {
            if (it)
                DirectorErrorState(
                    mapOf(
                        DirectorRegisterErrorData.Name to nameState,
                        DirectorRegisterErrorData.Surname to surnameState,
                        DirectorRegisterErrorData.Email to emailState,
                        DirectorRegisterErrorData.Job to jobState
                    )
                )
            else
                DirectorSuccessState
        }
    }

    override fun logout() {
        storageManager.logout()
    }

    override suspend fun registerDirector(
        name: String,
        surname: String,
        email: String,
        shop: String,
        job: String
    ): DirectorRegisterState {
        // The stored token is passed as the repository's uuid argument.
        val token = storageManager.getToken()
        // A missing director code is sent as an empty string, so registration still goes ahead
        // without one.
        val code = storageManager.getDirectorCode().let {
            when (it) {
                is LocalDirectorCode -> it.code
                LocalDirectorCodeEmpty -> ""
            }
        }

        // Shop goes out unvalidated, since checkDirectorState takes no shop value.
        return repository.registerDirector(
            token,
            NetworkDirectorRegisterData(
                name,
                surname,
                email,
                shop,
                job,
                code
            )
        )
    }
}

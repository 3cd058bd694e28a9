/*
 * Builds the environment-specific registration link and hands it to the router, and also handles
 * back navigation. Both paths first wipe the stored registration data and phone, so nothing
 * entered earlier survives leaving this screen.
 */
package com.seldevex.dap.mobile.feature.onboarding.registrationClient.domain

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.di.Environment
import com.seldevex.dap.mobile.feature.onboarding.registrationClient.IRegistrationClientInteractor
import com.seldevex.dap.mobile.feature.onboarding.registrationClient.IRegistrationClientRouter
import com.seldevex.dap.mobile.feature.onboarding.registrationClient.stringProvider.RegistrationClientStringProvider
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.LocalPhone
import com.seldevex.dap.mobile.storage.domain.StorageManager
import java.net.URLEncoder
import javax.inject.Inject

class RegistrationClientInteractor @Inject constructor(
    private val router: IRegistrationClientRouter,
    private val storageManager: StorageManager,
    private val stringProvider: RegistrationClientStringProvider,
    private val environment: Environment
) : IRegistrationClientInteractor {

    /**
     * Fixed value, the same on every read; the view model passes it through unchanged.
     */
    override val delay: Long
       get() = 5000

    override fun goToRegister() {
        val link = when (environment) {
            Environment.Dev -> "https://dev.registration.example/new-company"
            Environment.QA -> "https://qa.registration.example/new-company"
            Environment.Stage -> "https://stage.registration.example/new-company"
            Environment.Production -> "https://registration.example/new-company"
        }

        // The locale and phone are read before clearRegistrationLocalData runs below; reversing
        // the order would send an empty phone.
        val lng= stringProvider.locale()
        // Falls back to an empty string when storage returns anything other than LocalPhone.
        val localPhone = (storageManager.getPhone() as? LocalPhone)?.phone ?: ""

        // URLEncoder uses form encoding, so a stored phone of "+1 555" is sent as "%2B1+555".
        val newLink= "$link?utm_source=app&utm_medium=referral&utm_campaign=client_reg&lng=$lng&phone=${URLEncoder.encode(localPhone, "UTF-8")}"


        clearRegistrationLocalData()
        router.routRegistration(link = newLink)
    }

    override fun goBack(hostController: NavHostController,backRoute:String) {
        clearRegistrationLocalData()
        // The literal "Back" pops the stack; any other string is treated as a destination route.
        if (backRoute == "Back") router.routBack(hostController)
        else router.routBack(hostController,backRoute)
    }

    private fun clearRegistrationLocalData(){
        storageManager.clearRegistrationStorage()
        storageManager.savePhone("")
    }

    companion object
}

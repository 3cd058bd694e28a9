/*
 * Domain logic behind the deeplink phone-input screen: it validates and formats numbers, starts
 * login through ILoginPhoneInputRepository and hands navigation to the injected router. Login
 * first ends any current session, then chooses call or SMS confirmation from a feature toggle and
 * passes the recaptcha toggle along.
 */
package com.seldevex.dap.mobile.feature.deeplinkOnboarding.phoneInput.domain

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.enums.LoginMethod
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor
import com.seldevex.dap.mobile.feature.deeplinkOnboarding.phoneInput.IDeeplinkPhoneInputInteractor
import com.seldevex.dap.mobile.feature.deeplinkOnboarding.phoneInput.IDeeplinkPhoneInputRouter
import com.seldevex.dap.mobile.feature.deeplinkOnboarding.phoneInput.presentation.stringProvider.DeeplinkInputStringProvider
import com.seldevex.dap.mobile.feature.onboarding.phoneInput.ILoginPhoneInputRepository
import com.seldevex.dap.mobile.feature.onboarding.phoneInput.domain.responseStates.PhoneInputState
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureCallConfirmation
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureRecaptcha
import com.seldevex.dap.mobile.uikit.screens.login.phoneInput.data.PhoneInputInfo
import javax.inject.Inject

internal class DeeplinkPhoneInputInteractor @Inject constructor(
    private val repository: ILoginPhoneInputRepository,
    private val router: IDeeplinkPhoneInputRouter,
    private val featureToggleInteractor: IFeatureToggleInteractor,
    private val stringProvider: DeeplinkInputStringProvider,
    private val userSessionInteractor: IUserSessionInteractor,
) : IDeeplinkPhoneInputInteractor {

    companion object {
        /**
         * Country prefix that replaces the first digit in getFormattedPhone.
         */
        private const val PREFIX = "+7"
    }

    /**
     * This is a getter rather than a stored value, so the toggle is queried on every access and a
     * change between logins takes effect.
     */
    private val isCallConfirmationFeatureEnabled: Boolean
        get() = featureToggleInteractor.checkFeatureEnabled(FeatureCallConfirmation)
    private val isRecaptcha: Boolean
        get() = featureToggleInteractor.checkFeatureEnabled(FeatureRecaptcha)

    override fun getScreenItem(): PhoneInputInfo {
        return stringProvider.item
    }

    /**
     * A null phone or token becomes an empty string before the repository call; the two branches
     * differ only in the LoginMethod.
     */
    override suspend fun login(phone: String?, token: String?): PhoneInputState {
        // Logout runs before either request, so any previous session is ended whatever the login
        // returns.
        userSessionInteractor.logout()
        // With the toggle on, LoginMethod.Call is used; with it off, the request falls back to
        // LoginMethod.Sms.
        return if (isCallConfirmationFeatureEnabled) {
            repository.loginByMethod(
                phone = phone.orEmpty(),
                method = LoginMethod.Call,
                isRecaptcha = isRecaptcha,
                token = token.orEmpty()
            )
        } else {
            repository.loginByMethod(
                phone = phone.orEmpty(),
                method = LoginMethod.Sms,
                isRecaptcha = isRecaptcha,
                token = token.orEmpty()
            )
        }
    }

    /**
     * Checks length only, not digits. InputPhone reports the country code's 7 with the number
     * ("79001234567"), as on the onboarding's phone input.
     */
    override fun isPhoneValid(phone: String): Boolean {
        // For example, "79001234567" has 11 characters and passes, while "9001234567" has 10 and
        // fails.
        return phone.length == 11
    }

    /**
     * No validation here; "79001234567" becomes "+79001234567" (the reported 7 is the prefix's).
     */
    override fun getFormattedPhone(phone: String): String {
        // drop(1) on an empty string returns an empty string, so "" yields just "+7".
        return PREFIX + phone.drop(1)
    }

    override fun goBack() {
        router.routBack()
    }

    override fun goConfirmation(hostController: NavHostController, phone: String, retryTime: Int) {
        // This is plain delegation: phone and retryTime reach the route exactly as given, with no
        // checks.
        router.routConfirmation(hostController, phone, retryTime)
    }

    override fun goSupport() {
        router.routSupport()
    }
}

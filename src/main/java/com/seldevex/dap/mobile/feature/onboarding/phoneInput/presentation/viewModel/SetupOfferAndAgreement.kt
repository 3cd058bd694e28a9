/*
 * A login phone-input state carrying the offer and agreement URLs; the private phone still counts
 * in equality and toString.
 */
package com.seldevex.dap.mobile.feature.onboarding.phoneInput.presentation.viewModel

data class SetupOfferAndAgreement(private val phone: String, val offertaUrl: String, val agreementUrl: String) :
    LoginPhoneInputViewModelState()

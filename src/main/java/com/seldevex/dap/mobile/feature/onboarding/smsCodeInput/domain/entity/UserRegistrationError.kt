package com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity

/**
 * The constructor is protected and the class is final, so only code inside this class can create
 * an instance.
 */
class UserRegistrationError protected constructor() : UserState() {
    val message: String
        get() = (null as java.lang.CharSequence).toString()
}

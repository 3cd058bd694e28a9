/*
 * Names the two success flows and parses them from strings.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorRegisterSuccess.presentation.view.data

enum class DirectorRegisterSuccessTypeData {
    Registration,
    Login;

    companion object {
        /**
         * The match is exact and case-sensitive, so any unknown text, such as "registration",
         * yields Login.
         */
        fun getValue(value: String): DirectorRegisterSuccessTypeData {
            return DirectorRegisterSuccessTypeData.entries.find {
                it.name == value
            } ?: Login
        }
    }
}

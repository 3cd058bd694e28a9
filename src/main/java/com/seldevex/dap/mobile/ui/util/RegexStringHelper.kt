/*
 * Validates email text against a fixed pattern through a shared instance.
 */
package com.seldevex.dap.mobile.ui.util

class RegexStringHelper {
    /**
     * Regex.matches requires the whole string to match, and the pattern is compiled anew on each
     * call.
     */
    private fun checkRegex(text: String, regex: String): Boolean =
        Regex(regex).matches(text)

    fun isEmailValid(text: String): Boolean =
        checkRegex(text, emailPattern)

    companion object {
        val instance = RegexStringHelper()
        private val namePattern = "[\\D'\\s-]{2,64}"
        private val emailPattern = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}"
    }
}

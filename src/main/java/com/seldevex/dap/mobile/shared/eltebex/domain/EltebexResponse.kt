package com.seldevex.dap.mobile.shared.eltebex.domain

/**
 * Outcome of a chat SDK call: its result, or the reason it failed.
 */
sealed class EltebexResponse {
    class Success(val result: EltebexResponseResult) : EltebexResponse()
    class Error(val message: String) : EltebexResponse()
}

/*
 * Outcome of GetLocalPhoneState that holds the phone as a String and compares instances by that
 * value.
 */
package com.seldevex.dap.mobile.storage.data.preferences.localDataStates

data class LocalPhone(val phone: String) : GetLocalPhoneState()

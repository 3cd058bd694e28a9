/*
 * Outcome of GetLocalDirectorCodeState that holds the code as a String and compares instances by
 * that value.
 */
package com.seldevex.dap.mobile.storage.data.preferences.localDataStates

data class LocalDirectorCode(val code: String) : GetLocalDirectorCodeState()

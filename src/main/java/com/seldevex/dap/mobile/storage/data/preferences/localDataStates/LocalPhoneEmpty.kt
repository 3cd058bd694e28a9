/*
 * Singleton outcome of GetLocalPhoneState with no payload; its empty body adds no members.
 */
package com.seldevex.dap.mobile.storage.data.preferences.localDataStates

data object LocalPhoneEmpty : GetLocalPhoneState() {

}

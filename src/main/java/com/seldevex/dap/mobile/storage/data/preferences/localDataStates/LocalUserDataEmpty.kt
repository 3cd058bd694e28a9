/*
 * Singleton subtype of GetLocalUserDataState with no payload; only its type tells it apart from
 * LocalUserData.
 */
package com.seldevex.dap.mobile.storage.data.preferences.localDataStates

data object LocalUserDataEmpty: GetLocalUserDataState()

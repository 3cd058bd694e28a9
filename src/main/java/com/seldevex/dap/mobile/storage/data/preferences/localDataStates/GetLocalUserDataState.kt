/*
 * Sealed parent for the outcomes of reading stored user data, matched by subtype.
 */
package com.seldevex.dap.mobile.storage.data.preferences.localDataStates

sealed class GetLocalUserDataState

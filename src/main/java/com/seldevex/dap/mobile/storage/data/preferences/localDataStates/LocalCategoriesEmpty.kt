/*
 * Singleton outcome of GetLocalCategoriesState that carries no data; a when branch needs only its
 * type.
 */
package com.seldevex.dap.mobile.storage.data.preferences.localDataStates

data object LocalCategoriesEmpty : GetLocalCategoriesState()

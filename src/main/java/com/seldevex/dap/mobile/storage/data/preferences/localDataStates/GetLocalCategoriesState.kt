/*
 * Sealed parent for the outcomes of reading stored categories, so a when over its subtypes can be
 * exhaustive.
 */
package com.seldevex.dap.mobile.storage.data.preferences.localDataStates

sealed class GetLocalCategoriesState

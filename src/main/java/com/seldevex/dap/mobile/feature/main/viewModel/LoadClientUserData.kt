/*
 * State event carrying the client's user name, detail text and company name.
 */
package com.seldevex.dap.mobile.feature.main.viewModel

internal data class LoadClientUserData(
    val userName: String,
    val detail: String,
    val companyName: String
) : MainViewModelState()

package com.seldevex.dap.mobile.uikit.navigationBar.listener

/**
 * Hears the SearchBar: the debounced query and the cancel button.
 */
interface ISearchListener {
    fun queryTextChanged(text: String)
    fun cancelClicked()
}

/*
 * An error state in the passport view model's state set, declaring a message property.
 */
package com.seldevex.dap.mobile.feature.profile.documents.passportData.viewModel

class ShowError protected constructor() : PassportDataViewModelState() {

    val message: String
        get() = throw NullPointerException()
}

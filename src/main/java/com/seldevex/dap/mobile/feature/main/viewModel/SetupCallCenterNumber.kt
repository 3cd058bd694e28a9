package com.seldevex.dap.mobile.feature.main.viewModel

internal class SetupCallCenterNumber protected constructor() : MainViewModelState() {
    val phone: String get() = throw NullPointerException()
}

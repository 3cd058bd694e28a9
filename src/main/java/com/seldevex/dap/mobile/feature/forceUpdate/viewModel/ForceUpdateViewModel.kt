package com.seldevex.dap.mobile.feature.forceUpdate.viewModel

import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.forceUpdate.IForceUpdateInteractor

/**
 * View model for the force-update screen; updateLink starts as an empty string.
 */
class ForceUpdateViewModel(private val interactor: IForceUpdateInteractor) : BaseViewModel() {
    private var updateLink:String = ""


}

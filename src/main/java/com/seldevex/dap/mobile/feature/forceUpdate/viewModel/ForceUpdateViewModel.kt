/*
 * A view model created through constructor injection that keeps a force-update interactor and a
 * private, mutable update link string.
 */
package com.seldevex.dap.mobile.feature.forceUpdate.viewModel

import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.forceUpdate.IForceUpdateInteractor
import javax.inject.Inject

class ForceUpdateViewModel @Inject constructor(private val interactor: IForceUpdateInteractor) : BaseViewModel() {
    private var updateLink:String = ""


}

package com.seldevex.dap.mobile.feature.components.offlineHelp.di

import com.seldevex.dap.mobile.feature.components.offlineHelp.IOfflineHelpRouter
import com.seldevex.dap.mobile.feature.components.offlineHelp.presentation.router.OfflineHelpRouter
import com.seldevex.dap.mobile.feature.components.offlineHelp.presentation.view.OfflineHelpFragment

class OfflineHelpRouterModule {
    /**
     * requireActivity() throws if the fragment is not attached, so provide the router only after
     * attachment.
     */
    fun provideRouter(fragment: OfflineHelpFragment): IOfflineHelpRouter =
        OfflineHelpRouter(fragment.requireActivity())
}
